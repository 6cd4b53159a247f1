package com.dravevel.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravevel.fragment.BaseV4Fragment;

/**
 * Base support fragment on BaseV4Fragment (binding and Rx subscriptions): the view is
 * getLayoutResId inflated into the container, and init receives the saved state.
 */
public abstract class BaseFragment extends BaseV4Fragment {

    private ViewGroup container;
    private Bundle savedInstanceState;

    public abstract int getLayoutResId();

    public abstract void init(Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.container = container;
        this.savedInstanceState = savedInstanceState;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void initView(View view) {
        init(savedInstanceState);
    }
}

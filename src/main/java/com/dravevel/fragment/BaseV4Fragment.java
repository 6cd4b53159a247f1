package com.dravevel.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the app's tab and list fragments: onCreateView takes the view from getView(inflater),
 * binds ButterKnife to it and then calls initView(view). The binding is released in
 * onDestroyView; Rx subscriptions given to addDisposable are disposed in onDestroy.
 */
public abstract class BaseV4Fragment extends Fragment {

    protected View rootView;
    private Unbinder unbinder;
    private CompositeDisposable compositeDisposable;

    public abstract View getView(LayoutInflater inflater);

    /** Sets up the views after binding; subclasses that extend another fragment call super. */
    public void initView(View view) {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = getView(inflater);
        unbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        unDisposable();
        super.onDestroy();
    }

    public void addDisposable(Disposable d) {
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(d);
    }

    public void unDisposable() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}

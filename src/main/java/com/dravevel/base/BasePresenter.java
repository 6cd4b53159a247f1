package com.dravevel.base;

/**
 * Base presenter holding the view it drives.
 */
public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter {

    protected V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }
}

package com.dravevel.base;

/**
 * Marker for the presenter a BaseActivity creates in initPresenter.
 */
public interface IBasePresenter {
}

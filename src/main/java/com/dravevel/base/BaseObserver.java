package com.dravevel.base;

import android.text.TextUtils;
import android.util.Log;

import com.dravevel.http.BaseResponse;
import com.dravevel.http.ExceptionHelper;
import com.dravevel.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a Retrofit call returning the BaseResponse envelope: code 0 goes to onSuccess, any
 * other code toasts the server's message, and an error toasts a short description of it.
 */
public abstract class BaseObserver<T> implements Observer<BaseResponse<T>> {

    private static final String TAG = "BaseObserver";

    protected abstract void onSuccess(BaseResponse<T> response);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.getCode() == 0) {
            onSuccess(response);
        } else if (!TextUtils.isEmpty(response.getMessage())) {
            ToastUtils.showShortToast(response.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request failed", e);
        ToastUtils.showShortToast(ExceptionHelper.handleException(e));
    }

    @Override
    public void onComplete() {
    }
}

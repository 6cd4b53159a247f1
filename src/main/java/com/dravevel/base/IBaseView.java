package com.dravevel.base;

import android.content.Context;

/**
 * The view side of an MVP pair; BaseActivity supplies getContext.
 */
public interface IBaseView {

    Context getContext();
}

/*
 * One-method callback that hands an implementer a Context and an Intent.
 */
package com.dravevel.keepapp;

import android.content.Context;
import android.content.Intent;

public interface ForegroundNotificationClickListener{
    void foregroundNotificationClick(Context context, Intent intent);
}

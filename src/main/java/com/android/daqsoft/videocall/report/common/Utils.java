/*
 * Static helpers for moving between activities with a fixed slide animation, opening the dialer,
 * building image URLs and testing values for emptiness.
 */
package com.android.daqsoft.videocall.report.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.android.daqsoft.videocall.R;
import com.android.daqsoft.videocall.openvcall.AGApplication;

public class Utils {

    /**
     * 从本类到另一个类
     *
     * @param me  当前类
     * @param cls 要去的类
     */
    public static void goToOtherClass(Activity me, final Class<?> cls) {
        me.startActivity(new Intent(me, cls));
        // overridePendingTransition follows startActivity so the push-left animation applies to
        // this transition; every goToOtherClass overload does the same.
        me.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * 从本类到另一个类,带反回值
     *
     * @param me          当前类
     * @param cls         要去的类
     * @param requestcode
     */
    public static void goToOtherClass(Activity me, final Class<?> cls,
                                      int requestcode) {
        // requestcode is handed back to me's onActivityResult when the started activity finishes
        // with a result.
        me.startActivityForResult(new Intent(me, cls), requestcode);
        me.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * 从本类到另一个类,带参数
     *
     * @param me
     * @param cls
     * @param bundle
     */
    public static void goToOtherClass(Activity me, final Class<?> cls,
                                      Bundle bundle) {
        Intent intent = new Intent(me, cls);
        intent.putExtras(bundle);
        me.startActivity(intent);
        me.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * 从本类到另一个类,带参数,带反回值
     *
     * @param me
     * @param cls
     * @param bundle
     * @param requestcode
     */
    public static void goToOtherClass(Activity me, final Class<?> cls,
                                      Bundle bundle, int requestcode) {
        Intent intent = new Intent(me, cls);
        intent.putExtras(bundle);
        me.startActivityForResult(intent, requestcode);
        me.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * 退出当前界面
     *
     * @param activity 需要退出的当前界面
     */
    public static void exit(Activity activity) {
        activity.finish();
        // The exit-right animation is set after finish, pairing with the push-left animation used
        // when screens are opened.
        activity.overridePendingTransition(R.anim.exit_right_in,
                R.anim.exit_right_out);
    }

    /**
     * 询问是否进行拨打电话
     */
    public static void justCall(String tel) {
        if (Common.isNotNull(tel)) {
            // ACTION_DIAL only opens the dialer with the number filled in, and the user still
            // places the call. The intent starts from the static AGApplication.activity, not from
            // a parameter, so that field must hold a live activity.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
            AGApplication.activity.startActivity(intent);
        } else {
            Common.showToast("暂无联系电话");
        }
    }

    /**
     * 判断是否为网络图片
     */
    public static String isHTTPImage(String image) {
        if (Common.isNotNull(image)) {
            if (image.startsWith("http://") || image.startsWith("https://")) {
                return image;
            } else {
                return Constant.IMAGE_URL + image;
            }
        }
        return image;
    }

    /**
     * @描述： 判断对象是否为空
     */
    public static boolean isnotNull(Object obj) {
        // Rejects null, "" and any toString equal to null ignoring case, such as "NULL".
        // "undefined" is compared exactly against obj itself, so "Undefined" passes. An empty
        // JSONObject prints as {} and also passes.
        return obj != null && !obj.toString().equals("") && !obj.toString().toLowerCase().equals("null") && !"undefined".equals(obj);
    }
}

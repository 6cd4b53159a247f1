/*
 * Abstract base for blocking requests that keeps a ContentValues for subclasses and forwards each
 * constructor unchanged to NetRequest.
 */
package com.dravevel.net;

import android.content.ContentValues;

import com.dravevel.net_module.NetErrorHandle;
import com.dravevel.net_module.NetRequest;

public abstract class SuiNingNetRequest extends NetRequest {

    /**
     * Parameter map for subclasses; the default getRequestValues below does not return it.
     */
    protected ContentValues values = new ContentValues();

    public SuiNingNetRequest(String url, String method) {
        super(url, method);
    }

    public SuiNingNetRequest(String url, String method, NetErrorHandle netErrorHandle) {
        super(url, method, netErrorHandle);
    }

    public SuiNingNetRequest(String url, String method, Class clazz) {
        super(url, method, clazz);
    }

    public SuiNingNetRequest(String url, String method, Class clazz, NetErrorHandle netErrorHandle) {
        super(url, method, clazz, netErrorHandle);
    }

    /**
     * 设置http请求参数
     * @return ContentValues
     */
    @Override
    public ContentValues getRequestValues() {
        // Returns the superclass's body values rather than this class's values field; subclasses
        // override this to supply their own parameters.
        return super.getRequestBody();
    }
}

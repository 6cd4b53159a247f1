/*
 * Records the "private" flag as true in SpFile when the NoticeDialog's click fires, holding the
 * LoginActivity it was made for.
 */
package com.dravevel.activity;

import com.android.daqsoft.videocall.report.common.SpFile;
import com.dravevel.view.dialog.NoticeDialog;

class LoginNoticeClick implements NoticeDialog.OnClick {
    private final LoginActivity activity;

    @Override
    public void click() {
        SpFile.putBoolean("private", true);
    }

    public LoginNoticeClick(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }
}

package com.android.daqsoft.videocall.openvcall.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.daqsoft.videocall.R;
import com.android.daqsoft.videocall.report.common.ShowDialog;

/**
 * The meeting room (extras title, agoraType, operation, ecHANEL, xdL_encr_key_, tOK_edsx_Mode).
 * No call engine is built here: the screen shows the meeting and its channel and leaves through the
 * exit dialog.
 */
public class LiveActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
    }

    @Override
    protected void initUIandEvent() {
        ((TextView) findViewById(R.id.tv_live_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_live_channel)).setText("频道：" + getIntent().getStringExtra("ecHANEL"));
        findViewById(R.id.btn_live_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDialog.ExitMeetingDialog(LiveActivity.this, "确认退出会议?", 1);
            }
        });
    }

    @Override
    protected void deInitUIandEvent() {
    }

    @Override
    public void onBackPressed() {
        ShowDialog.ExitMeetingDialog(this, "确认退出会议?", 1);
    }
}

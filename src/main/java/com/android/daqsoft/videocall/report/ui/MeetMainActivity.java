/*
 * The layout is set in onCreate, and BaseActivity.onPostCreate then runs initUIandEvent against
 * it. That step saves the caller id, builds the meeting to show and wires the enter button.
 * Entering goes no further here: ShowDialog takes over with the Meeting.
 */
package com.android.daqsoft.videocall.report.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.daqsoft.videocall.R;
import com.android.daqsoft.videocall.openvcall.ui.BaseActivity;
import com.android.daqsoft.videocall.report.common.ShowDialog;
import com.android.daqsoft.videocall.report.common.SpFile;
import com.android.daqsoft.videocall.report.entity.Meeting;

/**
 * Video-meeting home: shows the configured meeting and the caller (extras id, name, job), and
 * enters it through ShowDialog's meeting dialog.
 */
public class MeetMainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must happen here, because initUIandEvent runs later, from onPostCreate, and looks
        // up views in this layout.
        setContentView(R.layout.activity_meet_main);
    }

    @Override
    protected void initUIandEvent() {
        // Only a non-null id extra overwrites the stored "id". Without one, the value SpFile saved
        // on an earlier launch stays.
        if (getIntent().getStringExtra("id") != null) {
            SpFile.putString("id", getIntent().getStringExtra("id"));
        }
        // The meeting comes from resources, not from a request. It is final so the click listener
        // below can capture it.
        final Meeting meeting = new Meeting();
        meeting.setId(getString(R.string.meeting_id));
        meeting.setName(getString(R.string.meeting_title));
        meeting.setHostName(getString(R.string.meeting_name));
        meeting.setAgoraType("1");
        meeting.setOperation("2");
        ((TextView) findViewById(R.id.tv_meet_title)).setText(meeting.getName());
        ((TextView) findViewById(R.id.tv_meet_user)).setText(getIntent().getStringExtra("name") + " " + getIntent().getStringExtra("job"));
        findViewById(R.id.btn_meet_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShowDialog().EnterMeetingDialog(MeetMainActivity.this, meeting);
            }
        });
    }

    @Override
    protected void deInitUIandEvent() {
    }
}

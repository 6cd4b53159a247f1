/*
 * Takes a Parcelable message from the intent and fills the title, sender, date and HTML content
 * views from it. The header's back arrow finishes the screen, and its right-hand text is hidden.
 */
package com.dravevel.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dravevel.entity.Message;
import com.dravevel.scenic.qhls.R;

/**
 * One message in full (extra "message"): title, sender, time and the content as HTML.
 */
public class MessageDetailActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_detail);
        super.onCreate(savedInstanceState);
        // Every setText below reads from this object, so the "message" extra is required.
        Message message = getIntent().getParcelableExtra("message");
        ((TextView) findViewById(R.id.headerTitleTV)).setText("消息详情");
        // GONE removes the unused right-hand header action from the layout; INVISIBLE would still
        // keep its space.
        findViewById(R.id.headerRightTV).setVisibility(View.GONE);
        findViewById(R.id.headerBackIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title_view)).setText(message.getTitle());
        ((TextView) findViewById(R.id.name_view)).setText("发布人:" + message.getAuthor());
        ((TextView) findViewById(R.id.date_view)).setText("发布日期：" + message.getPublishTime());
        ((TextView) findViewById(R.id.contentTV)).setText(Html.fromHtml(String.valueOf(message.getContent())));
    }
}

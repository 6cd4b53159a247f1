/*
 * Fills message rows with the publish time, title, info type and a text preview, and marks unread
 * messages with a red point. Taps on a row's detail area go to an OnDetailClicked callback with
 * that row's position.
 */
package com.dravevel.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.daqsoft.videocall.report.common.Utils;
import com.dravevel.entity.Message;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.StringUtils;

import java.util.List;

public class MessageAdapter extends QuickAdapter<Message> {

    public MessageAdapter(Context context, int layoutId, List<Message> data) {
        super(context, layoutId, data);
    }

    @Override
    public View getItemView(final int position, View convertView, ViewHolder holder) {
        Message m = data.get(position);
        TextView receivedTimeTV = (TextView) holder.getView(R.id.receivedTimeTV);
        TextView redPointTV = (TextView) holder.getView(R.id.redPointTV);
        TextView titleTV = (TextView) holder.getView(R.id.titleTV);
        TextView typeTV = (TextView) holder.getView(R.id.typeTV);
        TextView contentTV = (TextView) holder.getView(R.id.contentTV);
        LinearLayout llContent = (LinearLayout) holder.getView(R.id.ll_content);

        receivedTimeTV.setText(m.getPublishTime());

        if (m.isRead()) {
            // INVISIBLE rather than GONE keeps the point's space, so titles line up whether a
            // message is read or not.
            redPointTV.setVisibility(View.INVISIBLE);
        } else {
            redPointTV.setVisibility(View.VISIBLE);
        }
        titleTV.setText(m.getTitle());
        typeTV.setText(m.getInfoType());
        // The content is XML-decoded and stripped of HTML images by StringUtils. The preview block
        // shows only when Utils.isnotNull accepts the result, and is hidden otherwise.
        if (Utils.isnotNull(StringUtils.deleteHtmlImg(StringUtils.decodeXmlString(m.getContent())))){
            llContent.setVisibility(View.VISIBLE);
            contentTV.setText(StringUtils.deleteHtmlImg(StringUtils.decodeXmlString(m.getContent())));
        }else  llContent.setVisibility(View.GONE);
        LinearLayout llDetail = (LinearLayout) holder.getView(R.id.detailLL);
        // A new listener is set on each bind, so the captured position matches the row's current
        // item.
        llDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDetailClicked(position);
            }
        });
        return convertView;
    }
    /**
     * Set through setOnDetailClicked and stays null until then.
     */
    private OnDetailClicked onDetailClicked;

    /**
     * Forwards the position to the callback if one is set; with none registered, taps do nothing.
     */
    public void onDetailClicked(int position) {
        if (onDetailClicked != null) {
            onDetailClicked.onClick(position);
        }
    }

    public void setOnDetailClicked(OnDetailClicked onDetailClicked) {
        this.onDetailClicked = onDetailClicked;
    }

    public interface OnDetailClicked {
        void onClick(int position);
    }

}

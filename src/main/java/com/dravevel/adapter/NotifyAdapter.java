/*
 * Lists notices with a date and a title. The look of each row follows one adapter-wide read flag:
 * 0 means unread, anything else means read. Tapping a row opens a detail screen chosen by the
 * message's info type, then greys that row on screen.
 */
package com.dravevel.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.AnnounceInfodetailActivity;
import com.dravevel.activity.NotifyDetailActivity;
import com.dravevel.entity.Message;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ResouUtils;
import com.dravevel.util.Utils;

public class NotifyAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
    public NotifyAdapter(Context context) {
        super(R.layout.item_message_notify);
        // Shown by the base adapter when the list holds no items.
        setEmptyView(LayoutInflater.from(context).inflate(R.layout.layout_adapter_empty, null));
    }

    /**
     * Applies to every row at once, not to single messages; it changes only through setIsRead.
     */
    private int isRead = 0;

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Message item) {
        // Passing true hides the arrow view in every row.
        helper.setGone(R.id.arrow_view, true);
        // Only the characters from 0 to 10 of the publish time reach the date view, through
        // Utils.subSequence.
        helper.setText(R.id.date_view, Utils.subSequence(item.getPublishTime(), 0, 10));
        final TextView textView = (TextView) helper.getView(R.id.notify_view);
        textView.setText(item.getTitle());
        Drawable drawable = null;
        if (isRead == 0) {
            textView.setPadding(0, 0, 0, 0);
            drawable = ResouUtils.getDrawable(R.drawable.shape_circle_poi);
            textView.setTextColor(ResouUtils.getColor(R.color.blackGray));
            // Bounds must be set by hand because setCompoundDrawables draws with the bounds the
            // drawable already has.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        } else {
            // Read rows get a dp_15 left indent and no dot.
            textView.setPadding(ResouUtils.getDimension(R.dimen.dp_15), 0, 0, 0);
            textView.setTextColor(ResouUtils.getColor(R.color.textGray));
        }

        // The drawable stays null for read rows, so this also removes a dot left by a recycled
        // view.
        textView.setCompoundDrawables(drawable, null, null, null);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();

                // Info type "0" opens NotifyDetailActivity with separate extras. Any other type
                // opens AnnounceInfodetailActivity with the whole Message as "msg", which requires
                // Message to be serializable or parcelable. A null info type throws here.
                if (item.getInfoType().equals("0")) {
                    intent.setClass(view.getContext(), NotifyDetailActivity.class);
                    intent.putExtra("id", item.getId() + "");
                    intent.putExtra("time", item.getPublishTime());
                    intent.putExtra("title", item.getTitle());
                    intent.putExtra("author", item.getAuthor());
                    intent.putExtra("content", item.getContent());
                } else {
                    intent.setClass(view.getContext(), AnnounceInfodetailActivity.class);
                    intent.putExtra("msg", item);
                }
                view.getContext().startActivity(intent);

                // Only this view is changed, and the isRead flag is not. The next bind therefore
                // restores the look set by the flag.
                textView.setCompoundDrawables(null, null, null, null);
                textView.setTextColor(ResouUtils.getColor(R.color.textGray));
            }
        });
    }
}

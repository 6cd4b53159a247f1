/*
 * Fills a chat list in which each ChatEntity is drawn with one of four layouts, picked by its item
 * type. convert reads the holder's type: types 1 and 2 show a duration label and a bubble whose
 * width grows with the duration, converted from dp by dp2px. Types 4 and 3 show a thumbnail and
 * open the video player when the play view is tapped. The two pairs share their logic and differ
 * only in layout, plus the voice container id for 1 and 2.
 */
package com.dravevel.activity.police.adapter;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.police.bean.ChatEntity;
import com.dravevel.common.CommonUtils;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.LogUtils;

import java.util.List;

public class MultipleItemChatAdapter extends BaseMultiItemQuickAdapter<ChatEntity, BaseViewHolder> {

  private AnimationDrawable animas;

  /**
   * The base adapter chooses the layout from each item's type, and convert's switch has no
   * default, so a ChatEntity with a type other than these four values gets nothing filled in.
   */
  public MultipleItemChatAdapter(List<ChatEntity> data) {
    super(data);
    addItemType(1, R.layout.item_chat_master);
    addItemType(4, R.layout.item_chat_master_video);
    addItemType(2, R.layout.item_chat_me);
    addItemType(3, R.layout.item_chat_me_video);
  }

  @Override protected void convert(BaseViewHolder helper, ChatEntity item) {
    switch (helper.getItemViewType()) {
      case 1:
        helper.setText(R.id.tv_time, item.getTime());
        // The label is set before the emptiness check, so a null duration shows as "null″" and an
        // empty one as "″" alone.
        helper.setText(R.id.tv_time_voice, item.getVoicelong() + "″");
        if (EmptyUtils.isNotEmpty(item.getVoicelong())) {
          // 根据语音时间动态调整聊天框宽度
          LinearLayout linearLayout = helper.getView(R.id.ll_voice);
          LinearLayout.LayoutParams linearParams =
              (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
          // Fallback used when the duration does not parse as an integer; for example, "3.5" fails
          // and the width becomes 50 + 2 × 10 = 70 dp.
          int voiceLong = 2;
          try {
            voiceLong = Integer.parseInt(item.getVoicelong());
          } catch (Exception e) {
            e.printStackTrace();
          }
          // Width grows by 10 dp per unit from a 50 dp base: 5 gives 100 dp, 15 gives exactly 200
          // dp, and anything above 15 is capped at 200 dp.
          int result = 50 + (voiceLong * 10);

          // 宽度上限为200
          if (result > 200) {
            linearParams.width = dp2px(200);
            LogUtils.e("布局宽度-->" + linearParams.width);
            linearLayout.setLayoutParams(linearParams);
          } else {
            linearParams.width = dp2px(result);
            LogUtils.e("布局宽度-->" + linearParams.width);
            linearLayout.setLayoutParams(linearParams);
          }
        }
        break;
      case 4:
        helper.setText(R.id.tv_time, item.getTime());
        ImgUtils.showImageView(mContext, R.drawable.mis_default_error, item.getImgPath(),
            (ImageView) helper.getView(R.id.img_show));
        // The listener is set again on each bind, which replaces the one left from the view's
        // previous item; the cast requires mContext to be an Activity.
        helper.setOnClickListener(R.id.img_play, new View.OnClickListener() {
          @Override public void onClick(View view) {
            CommonUtils.goToVideoPlayer((Activity) mContext, item.getVideo(), false, "视频播放");
          }
        });
        break;
      case 2:
        helper.setText(R.id.tv_time, item.getTime());
        helper.setText(R.id.tv_time_voice, item.getVoicelong() + "″");
        if (EmptyUtils.isNotEmpty(item.getVoicelong())) {
          // 根据语音时间动态调整聊天框宽度
          LinearLayout linearLayout = helper.getView(R.id.ll_me_voice);
          LinearLayout.LayoutParams linearParams =
              (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
          int voiceLong = 2;
          try {
            voiceLong = Integer.parseInt(item.getVoicelong());
          } catch (Exception e) {
            e.printStackTrace();
          }
          int result = 50 + (voiceLong * 10);

          // 宽度上限为200
          if (result > 200) {
            linearParams.width = dp2px(200);
            LogUtils.e("布局宽度-->" + linearParams.width);
            linearLayout.setLayoutParams(linearParams);
          } else {
            linearParams.width = dp2px(result);
            LogUtils.e("布局宽度-->" + linearParams.width);
            linearLayout.setLayoutParams(linearParams);
          }
        }
        break;
      case 3:
        helper.setText(R.id.tv_time, item.getTime());
        ImgUtils.showImageView(mContext, R.drawable.mis_default_error, item.getImgPath(),
            (ImageView) helper.getView(R.id.img_show));
        helper.setOnClickListener(R.id.img_play, new View.OnClickListener() {
          @Override public void onClick(View view) {
            CommonUtils.goToVideoPlayer((Activity) mContext, item.getVideo(), false, "视频播放");
          }
        });
        break;
    }
  }

  /**
   * Multiplies by the screen density and adds 0.5 before truncating, which rounds to the nearest
   * pixel; at density 2.75, 70 dp gives 192.5 + 0.5, truncated to 193 px.
   */
  public int dp2px(float dpValue) {
    final float scale = mContext.getResources().getDisplayMetrics().density;
    return (int) (dpValue * scale + 0.5f);
  }
}

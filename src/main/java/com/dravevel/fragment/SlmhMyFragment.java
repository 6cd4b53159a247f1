/*
 * Shows the current user from SmartApplication.getUser_2 and offers public entry methods that each
 * start one screen, plus logout. logout asks for confirmation while isFirstLocation is false. On
 * confirm it sets the flag and stops SmartApplication's service, and both paths end in changeUser.
 * changeUser calls RequestData.changeUser. Only a reply whose code is 0 clears the stored "pd"
 * entry, opens LoginActivity and finishes the host.
 */
package com.dravevel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dravevel.activity.DutyActivity;
import com.dravevel.activity.LoginActivity;
import com.dravevel.activity.NotifyActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.UserInfoActivity;
import com.dravevel.activity.task.TaskManagementActivity;
import com.dravevel.activity.trajectory.TrajectoryListActivity;
import com.dravevel.entity.User;
import com.dravevel.net.RequestData;
import com.dravevel.scenic.qhls.R;
import com.dravevel.slm.SlmhVersionActivity;
import com.dravevel.util.DialogUtil;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;
import com.dravevel.view.CircleImageView;

import java.util.HashMap;

/**
 * SLMH "my" page: the user's name, position, phone and avatar, and the entries to duty, tasks,
 * track, notices, version and the user's info; the header's right text logs out.
 */
public class SlmhMyFragment extends BaseV4Fragment {
    TextView headerTitleTV;
    TextView headerRightTV;
    TextView nameView;
    TextView positionView;
    TextView phoneView;
    CircleImageView avatarView;
    AppCompatTextView guardView;
    AppCompatTextView versionView;
    RelativeLayout topBarView;
    AppCompatTextView todayTask;
    AppCompatTextView trackingView;

    @Override
    public View getView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.slmh_fragment_my, null);
    }

    @Override
    public void initView(View view) {
        User user = SmartApplication.getInstance().getUser_2();
        nameView.setText(user.getName());
        positionView.setText(user.getPosition());
        phoneView.setText(user.getPhone());
        // The default mipmap and the user's headImg both go to ImgUtils for the circular avatar
        // view.
        ImgUtils.showImageViewToCircle(getContext(), R.mipmap.user_signin_list_image_head_default_120, user.getHeadImg(), avatarView);
    }

    public void logout() {
        // While location upload is running, leaving needs confirmation, as on the settings page.
        if (!SmartApplication.isFirstLocation) {
            DialogUtil.showDialog(getActivity(), "", "确认关闭上传位置?", new DialogUtil.CallBack() {
                @Override
                public void dialogCallBack(boolean isConfirm) {
                    if (isConfirm) {
                        // The flag is set before the service stops, so a later logout goes
                        // straight to changeUser. Declining leaves upload running and the user
                        // logged in.
                        SmartApplication.isFirstLocation = true;
                        getActivity().stopService(SmartApplication.getIntent());
                        changeUser();
                    }
                }
            });
        } else {
            changeUser();
        }
    }

    private void changeUser() {
        RequestData.changeUser(new RequestData.OnDataBack() {
            @Override
            public void onSuccess(String data) {
                // Success is only code 0 in the reply. Any other code, like a network failure,
                // shows the failure toast and keeps the session.
                if (JSONObject.parseObject(data).getIntValue("code") == 0) {
                    ToastUtils.showShortToast("成功退出");
                    SPUtil.remove("pd");
                    final Activity activity = getActivity();
                    // If the fragment was detached in the meantime, the toast and the key removal
                    // still happen but no screen opens.
                    if (activity == null) return;
                    startActivity(new Intent(activity, LoginActivity.class));
                    // Finishing the host takes it off the back stack, so Back from login does not
                    // return to it.
                    activity.finish();
                } else {
                    ToastUtils.showShortToast("退出失败!!");
                }
            }

            @Override
            public void onFail() {
                ToastUtils.showShortToast("退出失败!!");
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void jumpToDuty() {
        startActivity(new Intent(getActivity(), DutyActivity.class));
    }

    public void jumpToVersion() {
        startActivity(new Intent(getActivity(), SlmhVersionActivity.class));
    }

    public void jumpTask() {
        startActivity(new Intent(getActivity(), TaskManagementActivity.class));
    }

    public void jumpTracking() {
        Intent intent = new Intent(getActivity(), TrajectoryListActivity.class);
        // personId must be a decimal integer string, or Integer.parseInt throws
        // NumberFormatException. The extra key is spelled persionid.
        intent.putExtra("persionid", Integer.parseInt(SmartApplication.getInstance().getUser_2().getPersonId()));
        startActivity(intent);
    }

    public void jumpNotify() {
        startActivity(new Intent(getActivity(), NotifyActivity.class));
    }

    public void jumpTpUser() {
        User user = SmartApplication.getInstance().getUser_2();
        HashMap<String, String> infoJo = new HashMap<>();
        infoJo.put("name", user.getName());
        infoJo.put("duty", user.getPosition());
        infoJo.put("phone", user.getPhone());
        infoJo.put("headPortrait", user.getHeadImg());
        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
        // A HashMap is Serializable, so putExtra stores it whole under infoJo; the duty key
        // carries the user's position.
        intent.putExtra("infoJo", infoJo);
        startActivity(intent);
    }
}

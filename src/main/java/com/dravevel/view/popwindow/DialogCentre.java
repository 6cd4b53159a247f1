/*
 * Shows a centred popup with a phone number and one action button whose label and action depend on
 * dialogType. The value "phone" labels the button "呼叫" and dials the number. Any other value
 * labels it "发送" and opens an SMS to the number with an empty body. Cancel dismisses the popup,
 * while the action button leaves it open.
 */
package com.dravevel.view.popwindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.dravevel.scenic.qhls.R;
import com.dravevel.util.PhoneUtils;

public class DialogCentre extends BasePopupWindow implements View.OnClickListener{
    private View popupView;
    private String mStrPhone;
    private String mDialogType;
    private TextView mTvPhone;
    private TextView mTvCall;

    /**
     * dialogType must not be null, since both initMyView and onClick call equals on it.
     */
    public DialogCentre(Activity context,String strPhone,String dialogType) {
        super(context);
        mStrPhone = strPhone;
        mDialogType = dialogType;
        initMyView();
    }

    private void initMyView() {
        if (popupView != null) {
            popupView.findViewById(R.id.dialog_centre_tv_cancle).setOnClickListener(this);
            popupView.findViewById(R.id.dialog_centre_tv_call).setOnClickListener(this);
            mTvPhone = popupView.findViewById(R.id.dialog_centre_tv_phone);
            mTvCall = popupView.findViewById(R.id.dialog_centre_tv_call);
            mTvPhone.setText(mStrPhone);
            // This check matches the one in onClick, so the button label always agrees with the
            // action it triggers.
            if (mDialogType.equals("phone")) {
                mTvCall.setText("呼叫");
            }else{
                mTvCall.setText("发送");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_centre_tv_cancle:
                dismiss();
                break;
            case R.id.dialog_centre_tv_call:
                // The action runs without calling dismiss, so the popup is still shown afterwards.
                if (mDialogType.equals("phone")) {
                    PhoneUtils.dial(mStrPhone);
                }else{
                    PhoneUtils.sendSms(mStrPhone,"");

                }
                break;
        }
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.click_to_dismissper_centre);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_centre, null);
        return popupView;
    }


    @Override
    public View initAnimaView() {
        // The animated view is a different view from the one that dismisses the popup on click.
        return popupView.findViewById(R.id.popup_animaper_centre);
    }
}

/*
 * Displays one stored car pass record: the point, car number and reason are read from the
 * launching Intent's extras and shown as text, and the image URL is loaded into an ImageView.
 * Tapping the image opens BigImgActivity with a one-item list holding that URL, and the back icon
 * finishes the activity. The view fields are filled in by CarPassInfoActivity_ViewBinding.
 */
package com.dravevel.activity.carpass;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.pic.BigImgActivity;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.ImgUtils;

import java.util.ArrayList;

public class CarPassInfoActivity extends BaseFragmentActivity {

    TextView tvTitle;
    ImageView ivHead;

    TextView tvFangxingkou;
    TextView tvCarNumber;
    TextView tvContent;
    ImageView imageView;

    /**
     * Kept so the click handler can pass the URL on. It becomes null if the "image" extra is
     * absent.
     */
    String imageUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_car_pass_info);
        super.onCreate(savedInstanceState);
        initViews();
        initDatas();
    }

    private void initDatas() {
        // The extra keys "point", "carnumber", "content" and "image" must match what the launching
        // screen puts in the Intent.
        tvFangxingkou.setText(getIntent().getStringExtra("point"));
        tvCarNumber.setText(getIntent().getStringExtra("carnumber"));
        tvContent.setText(getIntent().getStringExtra("content"));
        imageUrl = getIntent().getStringExtra("image");
        ImgUtils.showImageView(this, R.drawable.mis_default_error, imageUrl, imageView);
    }

    private void initViews() {
        tvTitle.setText("记录详情");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.iv_url:
                //  查看大图
                Bundle mBundle = new Bundle();
                ArrayList<String> imgList = new ArrayList<>();
                imgList.add(imageUrl);
                mBundle.putStringArrayList("imgList", imgList);
                ComUtils.hrefActivity(this, new BigImgActivity(), mBundle);
                break;
            default:
                break;
        }
    }
}

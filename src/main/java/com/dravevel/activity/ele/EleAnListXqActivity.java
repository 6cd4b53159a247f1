/*
 * Shows the details of one event chosen on the previous screen: its processing status and a grid
 * of its attached images. initData reads the event id and status from the launching intent, and
 * getData, which runs after it, sends both to the server. The success callback sets the status
 * icon and label from the numeric status. It then splits the comma-separated attachment string
 * into image addresses and fills a four-column grid, where tapping a cell opens that image full
 * screen. Errors while parsing or binding are logged, not shown to the user.
 */
package com.dravevel.activity.ele;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.pic.BigImgActivity;
import com.dravevel.entity.EleManagerXq;
import com.dravevel.net.RequestData;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.Consts;
import com.dravevel.util.ImgUtils;
import com.dravevel.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class EleAnListXqActivity extends BaseFragmentActivity {

    @BindView(R.id.headerBackIV)
    ImageView mImgBack;
    @BindView(R.id.headerTitleTV)
    TextView mTitleTV;
    @BindView(R.id.img_ischuli)
    ImageView mImgTop;
    @BindView(R.id.tv_statue)
    TextView mTvTop;
    @BindView(R.id.rv_img)
    RecyclerView mRvImg;
    /**
     * Event id from the intent extras; it stays empty until initData runs, and becomes null if the
     * extra is absent.
     */
    private String Id = "";
    /**
     * Status value passed unchanged to the detail request.
     */
    private String stuts = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ele_an_list_xq);
        super.onCreate(savedInstanceState);
        initViews();
        // Must come before getData, which sends the Id and stuts values read here.
        initData();
        getData();
    }

    private void initViews() {
        mTitleTV.setText("详情");
    }

    //获取数据
    private void getData() {
        RequestData.getEventListXQ(Id, stuts, new RequestData.OnDataBack() {
            @Override
            public void onSuccess(String data) {
                try {
                    EleManagerXq result = JSONObject.parseObject(data, EleManagerXq.class);
                    // Status 1 picks the yichuli image, and -1 picks the icon_weichuli image. Any
                    // other value also gets the icon_weichuli image but with the third label, so
                    // an unknown status still shows something.
                    if (result.getData().getStatus() == 1) {
                        mImgTop.setImageResource(R.mipmap.yichuli);
                        mTvTop.setText("已处理");
                    } else if (result.getData().getStatus() == -1) {
                        mImgTop.setImageResource(R.mipmap.icon_weichuli);
                        mTvTop.setText("未处理");
                    } else {
                        mImgTop.setImageResource(R.mipmap.icon_weichuli);
                        mTvTop.setText("未分配");
                    }
                    // Each comma-separated entry becomes one grid cell. For example, "a.jpg,b.jpg"
                    // gives two cells, while an empty string gives one cell with an empty address.
                    // A null attachment value throws, the exception is caught below, and the grid
                    // is left unset.
                    String[] split = result.getData().getEventAccessory().split(",");
                    List<String> list = new ArrayList<String>();
                    for (int i = 0; i < split.length; i++) {
                        list.add(split[i]);
                    }
                    // Four images per row.
                    mRvImg.setLayoutManager(new GridLayoutManager(EleAnListXqActivity.this, 4));
                    mRvImg.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ele_img, list) {
                        @Override
                        protected void convert(BaseViewHolder helper, final String item) {
                            // Loads the image into the cell, falling back to mis_default_error
                            // when it can't be shown.
                            ImgUtils.showImageView(EleAnListXqActivity.this, R.drawable.mis_default_error, item, (ImageView) helper.getView(R.id.item_ele_img));
                            helper.setOnClickListener(R.id.item_ele_img, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    // The tapped image's address is passed to the next screen
                                    // under the "ImgStr" key.
                                    bundle.putString("ImgStr", item);
                                    ComUtils.hrefActivity(EleAnListXqActivity.this, new BigImgActivity(), bundle);
                                }
                            });
                        }
                    });
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                }
                // Logged whether or not parsing succeeded.
                LogUtils.e(data);
            }

            @Override
            public void onFail() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    //获取上个界面传的值
    private void initData() {
        try {
            Id = getIntent().getStringExtra(Consts.EleId);
            stuts = getIntent().getStringExtra(Consts.EleStuts);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    @OnClick(R.id.headerBackIV)
    public void onViewClicked() {
        finish();
    }
}

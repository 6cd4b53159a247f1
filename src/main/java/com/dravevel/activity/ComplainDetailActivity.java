/*
 * Shows one complaint in detail. It reads the Complain parcel from the intent's "bundle" extra,
 * then requests the full record by id and the user's vcode through an Rx call passed to
 * addDisposable. On the main thread it fills the text views, the handled or unhandled status, and
 * the reply section. Proof image URLs from the record go into mImgList, which backs a three-column
 * grid. Tapping an image opens BigImgActivity with its position and a copy of the list.
 */
package com.dravevel.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.advice.ComplaintDetail;
import com.dravevel.activity.pic.BigImgActivity;
import com.dravevel.entity.Complain;
import com.dravevel.http.Api;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ComplainDetailActivity extends BaseFragmentActivity {

    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.txt_time)
    TextView txt_time;
    @BindView(R.id.complainProcessIV)
    ImageView complainProcessIV;
    @BindView(R.id.complainProcessTV)
    TextView complainProcessTV;
    @BindView(R.id.beComplainComTV)
    TextView beComplainComTV;
    @BindView(R.id.complainTypeTV)
    TextView complainTypeTV;
    @BindView(R.id.complainPhoneTV)
    TextView complainPhoneTV;
    @BindView(R.id.complainContentTV)
    TextView complainContentTV;
    @BindView(R.id.complainSuggestTV)
    TextView complainSuggestTV;
    @BindView(R.id.complainSuggestLL)
    LinearLayout complainSuggestLL;
    @BindView(R.id.complaintitle)
    TextView mTvTitle;
    @BindView(R.id.complainName)
    TextView mTvName;
    @BindView(R.id.complainSex)
    TextView mTvSex;
    @BindView(R.id.rv_img)
    RecyclerView mImgRv;
    /**
     * Only this parcelled summary's id feeds the detail request; the response supplies everything
     * that is shown.
     */
    private Complain complain;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    /**
     * Shared by the grid adapter and the tap handler, and filled only by the detail response.
     */
    List<String> mImgList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_complain_detail);
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        headerTitleTV.setText("投诉建议详情");
        // Throws a NullPointerException if the intent has no "bundle" extra, because
        // getBundleExtra then returns null.
        complain = getIntent().getBundleExtra("bundle").getParcelable("complain");
        LogUtils.i("complain==" + complain);
        // The request starts before the adapter is created below. That works because
        // observeOn(mainThread) delivers the result later on the main thread, after initViews has
        // returned.
        getComplainDetail();

        // Vertical scrolling is disabled for this three-column grid.
        mImgRv.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ele_img, mImgList) {
            @Override
            protected void convert(final BaseViewHolder helper, String item) {
                Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.item_ele_img));
                helper.getView(R.id.item_ele_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than captured in convert, so
                        // it matches the holder's current place.
                        int position = helper.getPosition();
                        LogUtils.e("-------图片位置" + position);
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", position);
                        // A copy is sent, so the viewer gets the list as it was at the moment of
                        // the tap.
                        bundle.putStringArrayList("imgList", new ArrayList<String>(mImgList));
                        ComUtils.hrefActivity(ComplainDetailActivity.this, new BigImgActivity(), bundle);
                    }
                });
            }
        };
        mImgRv.setAdapter(adapter);

    }

    private void getComplainDetail() {
        SmartApplication.getInstance().getUser_2().getVcode();

        // subscribeOn(io) runs the network call off the main thread, and observeOn(mainThread)
        // lets the consumer update views.
        addDisposable(Api.getInstance(2).getComplaintInfo(SmartApplication.getInstance().getUser_2().getVcode(), complain.getId() + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ComplaintDetail>() {
                    @Override
                    public void accept(ComplaintDetail complaintDetail) throws Exception {
                        List<ComplaintDetail.DatasBean> list = complaintDetail.getDatas();
                        // Only the first record is used. An empty datas list makes get(0) throw,
                        // and RxJava passes that to the error consumer, leaving the views
                        // unfilled. This local variable shadows the complain field.
                        ComplaintDetail.DatasBean complain = list.get(0);
                        // Any isHandle value other than 0 shows the handled state; only the
                        // unhandled state recolours the text.
                        if (complain.getIsHandle() == 0) {
                            complainProcessIV.setImageResource(R.mipmap.complaints_details_icon_unprocessed);
                            complainProcessTV.setText("未处理");
                            complainProcessTV.setTextColor(getResources().getColor(R.color.menuMessageRed));
                        } else {
                            complainProcessIV.setImageResource(R.mipmap.complaints_details_icon_processed);
                            complainProcessTV.setText("已处理");
                        }


                        txt_time.setText(complain.getCreateTime());
                        beComplainComTV.setText(complain.getBeComplaint());
                        complainTypeTV.setText(complain.getType());
                        complainPhoneTV.setText(complain.getComplaintphone());
                        mTvTitle.setText(complain.getComplaintTitle());
                        complainContentTV.setText(complain.getContent());

                        mTvName.setText(complain.getBeComplaint());
                        mTvSex.setText(complain.getSex());

                        // The reply section is shown only when handleContent is non-empty.
                        if (!TextUtils.isEmpty(complain.getHandleContent())) {
                            complainSuggestLL.setVisibility(View.VISIBLE);
                            complainSuggestTV.setText(complain.getHandleContent());
                        } else {
                            complainSuggestLL.setVisibility(View.GONE);
                        }
                        if (EmptyUtils.isNotEmpty(complain.getProof())) {
                            // proof holds comma-separated image URLs, so "a.jpg,b.jpg" adds two
                            // items. The grid is fully refreshed after each item is added.
                            String[] split = complain.getProof().split(",");
                            for (int i = 0; i < split.length; i++) {
                                mImgList.add(split[i]);
                                adapter.notifyDataSetChanged();

                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only logged, and the screen keeps the values from its
                        // layout.
                        LogUtils.e("getComplainDetail error: " + throwable);
                    }
                }));

    }

    public void back() {
        finish();
    }
}

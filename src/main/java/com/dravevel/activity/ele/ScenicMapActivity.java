/*
 * Shows the scenic-area map screen: a fixed map image that opens full-screen when tapped, and a
 * three-column grid of resource names with their counts. initView sets up the header, loads the
 * image, builds the adapter and then requests the data. The request's callback appends into
 * resourceList, the same list the adapter renders, and then tells the adapter to redraw. The
 * adapter must be created before the request, because the callback calls it.
 */
package com.dravevel.activity.ele;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.pic.BigImgActivity;
import com.dravevel.base.IBasePresenter;
import com.dravevel.entity.ResourceBean;
import com.dravevel.http.Api;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.EmptyUtils;
import com.dravevel.view.SuperTextView;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 景区电子地图
 */

public class ScenicMapActivity extends com.dravevel.base.BaseActivity {

    @BindView(R.id.headerBackIV)
    ImageView headerBackIV;
    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    @BindView(R.id.headerRightTV)
    TextView headerRightTV;
    @BindView(R.id.stv_waite_task)
    SuperTextView stvWaiteTask;
    @BindView(R.id.ac_electron_an_rv)
    RecyclerView acElectronAnRv;
    @BindView(R.id.iv_scenic_plgz)
    ImageView ivScenicPlgz;

    /**
     * Backing list shared with the grid adapter by reference, so adding to it and then calling
     * notifyDataSetChanged is how rows appear.
     */
    List<ResourceBean.DatasBean> resourceList = new ArrayList<>();
    /**
     * Stays null until initAdapter runs; getData's callback calls it.
     */
    BaseQuickAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initUIandEvent() {
    }

    @Override
    protected void deInitUIandEvent() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scenic_map;
    }

    @Override
    public void initView() {
        headerTitleTV.setText("景区地图");
        headerBackIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // While loading, the loading drawable is shown; a failed load shows the fail image. The
        // same URL is passed to the full-screen viewer in onViewClicked.
        Glide.with(this).load("http://files.example/uploadfile/test/ic_map_zjy.png")
                .error(R.mipmap.comimg_fail_240_180).placeholder(R.drawable.icon_state_img_loading).into(ivScenicPlgz);
        // Order matters: the adapter must exist before getData's result can arrive and call
        // notifyDataSetChanged on it.
        initAdapter();
        getData();
    }

    public void getData() {
        // The request runs on an io thread and its result is handled on the main thread, which the
        // adapter update needs. The subscription is registered through addDisposable.
        addDisposable(Api.getInstance(2).getResource(SmartApplication.getInstance().getUser_2().getVcode())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<ResourceBean>() {
                    @Override
                    public void accept(ResourceBean bean) throws Exception {
                        // Only a response with code 0 and a non-empty data list changes the grid;
                        // any other response, or an error in the second consumer, leaves it as it
                        // was. Results are appended rather than swapped, so calling getData again
                        // adds the rows a second time.
                        if (bean.getCode() == 0 && EmptyUtils.isNotEmpty(bean.getDatas()) && bean.getDatas().size() > 0) {
                            resourceList.addAll(bean.getDatas());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    public void initAdapter() {
        // Three columns, so seven resources, for example, fill two full rows and one cell of a
        // third.
        acElectronAnRv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new BaseQuickAdapter<ResourceBean.DatasBean, BaseViewHolder>(R.layout.item_scenic_map, resourceList) {
            @Override
            protected void convert(final BaseViewHolder helper, final ResourceBean.DatasBean item) {
                // Concatenating with an empty string turns the count into a string before it is
                // shown.
                helper.setText(R.id.tv_scenic_map_count, item.getNum() + "");
                helper.setText(R.id.tv_scenic_map_name, item.getName());
            }
        };
        acElectronAnRv.setAdapter(adapter);
    }

    @OnClick({R.id.iv_scenic_plgz})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_scenic_plgz) {
            Bundle bundle = new Bundle();
            // The viewer gets a one-element list holding the map URL and starts at index 0, its
            // only image.
            bundle.putInt("position", 0);
            ArrayList<String> list = new ArrayList<>();
            list.add("http://files.example/uploadfile/test/ic_map_zjy.png");
            bundle.putStringArrayList("imgList", list);
            ComUtils.hrefActivity(this, new BigImgActivity(), bundle);
        }
    }


    @Override
    public IBasePresenter initPresenter() {
        // Supplies no presenter; this screen calls the Api directly.
        return null;
    }
}

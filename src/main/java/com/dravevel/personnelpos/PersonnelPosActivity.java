/*
 * Shows field staff as markers on an AMap map and in a pull-up list, filtered by a status taken
 * from the launching intent and an optional name search. getData sends the request off the main
 * thread, and on the main thread its result replaces the list data and the map markers. Each
 * marker carries its data bean, which onMarkerClick reads back to fill a bottom dialog. The
 * dialog's buttons read the phone, id and name that the click stored in fields. The map view's
 * lifecycle is forwarded by hand from the activity callbacks.
 */
package com.dravevel.personnelpos;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.activity.BaseFragmentActivity;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.trajectory.TrajectoryMapActivity;
import com.dravevel.common.TagConstant;
import com.dravevel.entity.ElePersonBean;
import com.dravevel.http.Api;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.DialogUtil;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.PhoneUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.util.ToastUtils;
import com.dravevel.util.Utils;
import com.dravevel.view.CircleImageView;
import com.dravevel.view.dialog.BaseDialog;
import com.dravevel.view.imgselect.utils.ScreenUtils;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * @ Describe 人员定位
 */
public class PersonnelPosActivity extends BaseFragmentActivity implements View.OnKeyListener, AMap.OnMarkerClickListener {
    /**
     * Receives every lifecycle call the activity gets (create, resume, pause, destroy, save
     * state), which the map view needs in order to work.
     */
    @BindView(R.id.mapMV)
    MapView mapMV;
    @BindView(R.id.searchET)
    EditText searchET;
    /**
     * Pull-up panel holding the list; its scroll progress drives the background alpha and whether
     * text_foot is shown.
     */
    @BindView(R.id.scroll_down_layout)
    ScrollLayout mScrollLayout;
    @BindView(R.id.list_view)
    ContentRecyclerView mRv;
    @BindView(R.id.text_foot)
    TextView text_foot;
    @BindView(R.id.contact_cancel)
    TextView tvSearch;
    /**
     * Phone of the person whose marker was clicked last, read later by the dialog's call button.
     */
    private String mStrPersionPhone = "";
    private BaseQuickAdapter<ElePersonBean.DatasBean, BaseViewHolder> mAdapter;
    private BaseDialog mPersionDialog;//地图上的 地图提示弹框
    private AMap aMap;
    private TextView mPersionName, mPersionPhonee, mPersionAdress,mPersionDuty;
    private CircleImageView mHeadImg;
    private UiSettings mUiSettings;
    /**
     * Id and name of the last clicked marker's person, used by the dialog's track button; the
     * empty default makes that button do nothing until a marker is clicked.
     */
    private String mCurrentPersonId = "", mCurrentPersonName = "";
    /**
     * Status filter read from the "mLocationStatus" intent extra in initViews and sent with every
     * request.
     */
    private String mStatus = "";
    /**
     * Name filter sent with the request; startSearch sets it, and contact_cancel resets it to
     * empty.
     */
    private String mSearchName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and mapMV is dereferenced right after, so the
        // bound view fields must already be filled when super returns.
        setContentView(R.layout.activity_personnel_pos);
        super.onCreate(savedInstanceState);
        mapMV.onCreate(savedInstanceState);// 此方法必须重写
        if (aMap == null) {
            aMap = mapMV.getMap();
            mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
            mUiSettings.setZoomControlsEnabled(false);//设置缩放控件不显示
            mUiSettings.setCompassEnabled(true);//设置显示指南针
            aMap.setOnMarkerClickListener(this);

        }
        // Order matters: the adapter must exist before getData's callback calls setNewData, and
        // initViews must set mStatus before getData sends it.
        initDialog();
        initAdapter();
        initViews();
        getData();
        initSearchListener();
    }

    /**
     * Shows the contact_cancel view while the search box has text and hides it when the box is
     * empty, including when contact_cancel itself clears the box.
     */
    private void initSearchListener() {
        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    tvSearch.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(editable)) {
                    tvSearch.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 地图上的 地图提示弹框
     */
    private void initDialog() {
        mPersionDialog = new BaseDialog(this);
        mPersionDialog.contentView(R.layout.dialog_persion_posiong)
                .gravity(Gravity.BOTTOM)
                .animType(BaseDialog.AnimInType.BOTTOM)
                .layoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .canceledOnTouchOutside(true);
        // These views are looked up once and kept in fields so that onMarkerClick can refill them
        // for each marker without looking them up again.
        mPersionName = (TextView) mPersionDialog.findViewById(R.id.bpop_nameymain);
        mHeadImg = (CircleImageView) mPersionDialog.findViewById(R.id.img_head);
        mPersionPhonee = (TextView) mPersionDialog.findViewById(R.id.bopphone);
        mPersionAdress = (TextView) mPersionDialog.findViewById(R.id.loation_bop);
        mPersionDialog.findViewById(R.id.bpop_perlocation_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPersionDialog.dismiss();
            }
        });
        mPersionDialog.findViewById(R.id.tv_guiji).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens until a marker click has set an id; the id is converted to an
                // int before it is put in the bundle.
                if (EmptyUtils.isNotEmpty(mCurrentPersonId)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("persionid", Integer.valueOf(mCurrentPersonId));
                    bundle.putString("personName", mCurrentPersonName);
                    Intent intent = new Intent(PersonnelPosActivity.this, TrajectoryMapActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });//我的足迹
        mPersionDuty = (TextView) mPersionDialog.findViewById(R.id.tv_type);
        mPersionDialog.findViewById(R.id.bpop_img_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed first, and the number is dialed only after the user
                // confirms in a second dialog.
                mPersionDialog.dismiss();
                if (EmptyUtils.isNotEmpty(mStrPersionPhone)) {
                    DialogUtil.showDialog(PersonnelPosActivity.this, "", "是否要拨打" + mStrPersionPhone, new DialogUtil.CallBack() {
                        @Override
                        public void dialogCallBack(boolean isSure) {
                            if (isSure) {
                                PhoneUtils.dial(mStrPersionPhone);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds the list rows from the same beans that become map markers, with a header view above
     * the first row.
     */
    private void initAdapter() {
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<ElePersonBean.DatasBean, BaseViewHolder>(R.layout.item_persion_posiong, null) {
            @Override
            protected void convert(BaseViewHolder helper, final ElePersonBean.DatasBean item) {
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_type, item.getDepartment() + "(" + item.getDuty() + ")");
                // An empty phone or position is shown as a placeholder rather than as a blank
                // value.
                helper.setText(R.id.tv_phone, "联系电话 :  " + (EmptyUtils.isNotEmpty(item.getPhone()) ? item.getPhone() : "暂无"));
                helper.setText(R.id.tv_adress, "当前位置 :  " + (EmptyUtils.isNotEmpty(item.getPosition()) ? item.getPosition() : "暂无"));
                Glide.with(mContext).load(item.getHeadPortrait()).into((ImageView) helper.getView(R.id.img_head));
                // 拨打电话
                helper.setOnClickListener(R.id.img_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (EmptyUtils.isNotEmpty(item.getPhone())) {
                            DialogUtil.showDialog(PersonnelPosActivity.this, "", "是否要拨打" + item.getPhone(), new DialogUtil.CallBack() {
                                @Override
                                public void dialogCallBack(boolean isSure) {
                                    if (isSure) {
                                        PhoneUtils.dial(item.getPhone());
                                    }
                                }
                            });
                        }
                    }
                });
                // 跳转到轨迹页面
                helper.setOnClickListener(R.id.tv_guiji, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the dialog's track button, this one puts only "persionid" in the
                        // bundle and sends no "personName".
                        if (EmptyUtils.isNotEmpty(item.getPersonId())) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("persionid", Integer.valueOf(item.getPersonId()));
                            Intent intent = new Intent(PersonnelPosActivity.this, TrajectoryMapActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        // Inflated with a null root so that the adapter controls the header's layout parameters;
        // it is added before setAdapter.
        View viewHead = getLayoutInflater().inflate(R.layout.include_persion_location_head, null            /*root*/, false /*attachToRoot*/);
        mAdapter.addHeaderView(viewHead);
        mRv.setAdapter(mAdapter);
    }

    private void initViews() {
        mStatus = getIntent().getStringExtra("mLocationStatus");
        mScrollLayout.setMinOffset(0);
        // The panel opens to at most half the screen height; a 1920 px screen, for example, gives
        // a max offset of 960.
        mScrollLayout.setMaxOffset((int) (ScreenUtils.getScreenHeight(this) * 0.5));
        mScrollLayout.setExitOffset(ScreenUtils.dip2px(this, 100));
        mScrollLayout.setIsSupportExit(true);
        mScrollLayout.setAllowHorizontalScroll(true);
        mScrollLayout.setOnScrollChangedListener(mOnScrollChangedListener);
        // The panel starts collapsed to its exit position with a transparent background, so the
        // map is fully visible until the user pulls it up.
        mScrollLayout.setToExit();
        mScrollLayout.getBackground().setAlpha(0);
        // Centers on the user first; once data arrives, addMarkersToMap animates the camera to fit
        // the markers.
        centerMap();
        searchET.setOnKeyListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapMV.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapMV.onPause();
    }

    /**
     * Reads back the bean that addMarkersToMap attached to the marker, fills the dialog and stores
     * phone, id and name for the dialog's buttons.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (null != aMap) {
            // Collapses the list so that it does not cover the dialog.
            mScrollLayout.scrollToExit();
            ElePersonBean.DatasBean object = (ElePersonBean.DatasBean) marker.getObject();
            mPersionName.setText(object.getName());
            mPersionPhonee.setText("联系电话 : " + object.getPhone());
            mStrPersionPhone = object.getPhone();
            mPersionAdress.setText("当前位置 : " + object.getPosition());
            mCurrentPersonId = object.getPersonId();
            mCurrentPersonName = object.getName();
            mPersionDuty.setText(object.getDepartment() + "(" + object.getDuty() + ")");
            Glide.with(this).load(object.getHeadPortrait()).into(mHeadImg);
            mPersionDialog.show();
        }
        // Returns true even when aMap is null, reporting the click to the map as handled.
        return true;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        if (mapMV != null) {
            mapMV.onDestroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view save its own state in the same bundle that onCreate passes back to
        // mapMV.onCreate.
        mapMV.onSaveInstanceState(outState);
    }

    /**
     * 滚动触发接口
     **/
    private ScrollLayout.OnScrollChangedListener mOnScrollChangedListener = new ScrollLayout.OnScrollChangedListener() {
        @Override
        public void onScrollProgressChanged(float currentProgress) {
            // Maps progress to background opacity: alpha = 255 - 255·progress, clamped to 0–255.
            // Progress 0.4 gives 102 and alpha 153, and progress 1 gives alpha 0; negative
            // progress leaves the alpha unchanged.
            if (currentProgress >= 0) {
                float precent = 255 * currentProgress;
                if (precent > 255) {
                    precent = 255;
                } else if (precent < 0) {
                    precent = 0;
                }
                mScrollLayout.getBackground().setAlpha(255 - (int) precent);
            }
            // The footer is hidden as soon as any scroll starts, and onScrollFinished shows it
            // again only when the panel settles at EXIT.
            if (text_foot.getVisibility() == View.VISIBLE) {
                text_foot.setVisibility(View.GONE);
            }
        }

        @Override
        public void onScrollFinished(ScrollLayout.Status currentStatus) {
            if (currentStatus.equals(ScrollLayout.Status.EXIT)) {
                text_foot.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onChildScroll(int top) {
        }
    };

    @OnClick({R.id.img_back, R.id.text_foot, R.id.contact_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.text_foot:
                mScrollLayout.setToOpen();
                break;
            case R.id.contact_cancel:
                // Clearing the text also hides this view through the text watcher; the filter is
                // reset and the unfiltered list is reloaded.
                searchET.setText("");
                mSearchName = "";
                getData();
                break;
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only on the key-up of Enter, so one press triggers one search.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            Utils.hideInputWindow();
            startSearch();
        }
        // Returns false so that the EditText still handles the key itself.
        return false;
    }

    public void startSearch() {
        String searchKey = searchET.getText().toString().trim();
        // A blank or whitespace-only key returns early, leaving mSearchName and the shown data
        // unchanged.
        if (TextUtils.isEmpty(searchKey)) {
            LogUtils.t(this, "请输入搜索关键字");
            return;
        }
        mSearchName = searchKey;
        getData();
    }

    /**
     * 获取人员的位置信息
     */
    private void getData() {
        // The loading dialog is dismissed in both the success and the error callback.
        showDialogForLoading();
        // The stored "acc" value is sent with the user's vcode, mStatus and mSearchName.
        String acc = SPUtil.getString("acc");
        Api.getInstance(2).getElePersonLocationQionghai(SmartApplication.getInstance().getUser_2().getVcode(),
                mStatus, mSearchName, acc)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The subscription is handed to addDisposable as soon as it starts.
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ElePersonBean>() {
                    @Override
                    public void accept(ElePersonBean s) throws Exception {
                        dismissLoadingDialog();
                        // Old markers are removed before the new ones are added, so repeated
                        // searches do not pile up markers.
                        aMap.clear();
                        // An empty result hides the whole panel instead of showing an empty list.
                        if (s.getDatas().size() > 0) {
                            mScrollLayout.setVisibility(View.VISIBLE);
                        } else {
                            mScrollLayout.setVisibility(View.GONE);
                        }
                        mAdapter.setNewData(s.getDatas());
                        addMarkersToMap(s);// 在地图上标注人员
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the panel is hidden, but the previous markers stay on the
                        // map.
                        mScrollLayout.setVisibility(View.GONE);
                        dismissLoadingDialog();
                        ToastUtils.showLongToast("网络异常请检查网络!");
                    }
                });
    }

    /**
     * 在地图上添加人员标记，并移动视角以显示全部标记
     **/
    private void addMarkersToMap(ElePersonBean s) {
        // Builds one marker per bean, attaches the bean to its marker for onMarkerClick, and fits
        // the camera around all points.
        if (EmptyUtils.isNotEmpty(s.getDatas()) && s.getDatas().size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (int i = 0; i < s.getDatas().size(); i++) {
                // Latitude and longitude come as strings and are parsed here; each point widens
                // the bounds.
                double lat = Double.valueOf(s.getDatas().get(i).getLat());
                double lon = Double.valueOf(s.getDatas().get(i).getLon());
                LatLng latLng = new LatLng(lat, lon);
                // The marker's title is the item's index as text, and setObject attaches the bean
                // itself.
                builder.include(latLng);
                //在地图上添加Marker，并显示
                aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromView(getMyView(s.getDatas().get(i).getName(), s.getDatas().get(i).getType()))).title(i + "").position(latLng)
                        .draggable(false)).setObject(s.getDatas().get(i));
            }
            // Animates to the bounds of all markers with 100 px padding on each side.
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
        } else {
            LogUtils.e("获取数据失败");
        }
    }

    /**
     * 自定义view并显示
     */
    protected View getMyView(String name, String type) {
        // Inflates a fresh view for every marker, because BitmapDescriptorFactory.fromView turns
        // the view into that marker's icon.
        View view = getLayoutInflater().inflate(R.layout.item_person_overlay, null);
        mTvOverlay = (TextView) view.findViewById(R.id.item_person_tv);
        ImageView img = (ImageView) view.findViewById(R.id.item_person_img);
        // The marker image depends on the person's type through TagConstant.getMarkerByType.
        img.setImageResource(TagConstant.getMarkerByType(type));
        mTvOverlay.setText(name);
        return view;
    }

    /**
     * Overwritten on every getMyView call, so it holds only the label of the last marker built.
     */
    private TextView mTvOverlay;

    /**
     * 将地图中心移到当前用户的位置
     **/
    public void centerMap() {
        // If the user's coordinates cannot be parsed, the exception is caught and the camera stays
        // where it is.
        try {
            double lat = Double.parseDouble(SmartApplication.getInstance().getUser_2().getLatitude());
            double lon = Double.parseDouble(SmartApplication.getInstance().getUser_2().getLongitude());
            // Zoom level 14 around the user's stored position.
            changeCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lon), 14));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 中心缩放点
     **/
    private void changeCamera(CameraUpdate update) {
        // Moves at once without animation, unlike the animateCamera call in addMarkersToMap.
        aMap.moveCamera(update);
    }
}

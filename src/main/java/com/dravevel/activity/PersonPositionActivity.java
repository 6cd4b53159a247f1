/*
 * Shows the current positions of staff on a map and refreshes them every five seconds while the
 * screen is in the foreground. onCreate wires the map, a bottom sheet and the polling timer, then
 * loads positions and the scenic spot list. Each position fetch redraws the markers through
 * addMarkersToMap, which tags every marker with its person record. Tapping a marker opens a shared
 * info window that render fills and that can open a call dialog. A picker built from the spot list
 * moves the camera to the overall view or to one spot, and onPause stops the timer while onResume
 * starts a fresh one.
 */
package com.dravevel.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dravevel.activity.ele.bean.ScenicSpotBean;
import com.dravevel.activity.trajectory.TrajectoryMapActivity;
import com.dravevel.android.Config;
import com.dravevel.common.TagConstant;
import com.dravevel.entity.ElePersonBean;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.net_module.ShowToast;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ComUtils;
import com.dravevel.util.DialogUtil;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.LogUtils;
import com.dravevel.util.PhoneUtils;
import com.dravevel.view.CenterDrawableTextView;
import com.dravevel.view.CircleImageView;
import com.dravevel.view.dialog.BaseDialog;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 人员定位
 */
public class PersonPositionActivity extends BaseFragmentActivity implements AMap.OnMarkerClickListener, AMap.InfoWindowAdapter {

    @BindView(R.id.headerTitleTV)
    TextView headerTitleTV;
    /**
     * Looked up in onCreate and driven from the matching activity callbacks: onCreate, onPause,
     * onResume and onDestroy.
     */
    private TextureMapView mapView;
    @BindView(R.id.tv_count_online)
    TextView tvCountOnline;
    @BindView(R.id.tv_choose_scenic)
    CenterDrawableTextView tvChooseScenic;

    private AMap aMap;
    private UiSettings mUiSettings;

    private CircleImageView mHeadImg;
    private TextView mPersionName;
    private TextView mPersionPhonee;
    private TextView mPersionAdress;
    private TextView mPersonDistance;
    private BaseDialog mPersionDialog;
    /**
     * Number of people drawn by the last fetch that took the redraw branch; it also feeds the
     * online count text.
     */
    private int mapSize = 0;
    private String mStrPersionPhone = "";
    private int mStrPersionId = 0;
    private String mStrPersonName = "";
    /**
     * Picker labels: index 0 is the all-spots entry and index n is the name of scenicSpotBeanList
     * item n-1, so the two lists stay offset by one.
     */
    private List<String> scenicList = new ArrayList<>();
    private List<ScenicSpotBean> scenicSpotBeanList = new ArrayList<>();
    private OptionsPickerView typePickerView;

    private LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views already exist by the time the base
        // class's onCreate runs.
        setContentView(R.layout.activity_person_position);
        super.onCreate(savedInstanceState);

        mapView = (TextureMapView) findViewById(R.id.mapMV2);
        mapView.onCreate(savedInstanceState);//地图生命周期在 onResume/onPause/onDestroy 中同步
        initViews();
        initPersonDialog();
        getMapData();
        getScenicSpotData();
    }

    public void initPersonDialog() {
        mPersionDialog = new BaseDialog(this);
        // Bottom-anchored dialog that fills the width and closes on an outside touch; its child
        // views are looked up once here and reused.
        mPersionDialog.contentView(R.layout.bpop_personlocation)
                .gravity(Gravity.BOTTOM)
                .animType(BaseDialog.AnimInType.BOTTOM)
                .layoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .canceledOnTouchOutside(true);
        mPersionName = mPersionDialog.findViewById(R.id.bpop_nameymain);
        mHeadImg = mPersionDialog.findViewById(R.id.img_head);
        mPersonDistance = mPersionDialog.findViewById(R.id.bop_distance);
        mPersionPhonee = mPersionDialog.findViewById(R.id.bopphone);
        mPersionAdress = mPersionDialog.findViewById(R.id.loation_bop);
        mPersionDialog.findViewById(R.id.bpop_perlocation_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPersionDialog.dismiss();
            }
        });
        mPersionDialog.findViewById(R.id.bpop_img_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPersionDialog.dismiss();
                // The sheet is dismissed first and then a confirmation is asked for; dialing
                // happens only for a non-empty number and a confirmed answer.
                if (EmptyUtils.isNotEmpty(mStrPersionPhone)) {
                    DialogUtil.showDialog(PersonPositionActivity.this, "", "是否要拨打" + mStrPersionPhone, new DialogUtil.CallBack() {
                        @Override
                        public void dialogCallBack(boolean isConfirm) {
                            if (isConfirm) {
                                PhoneUtils.dial(mStrPersionPhone);
                            }
                        }
                    });
                }
            }
        });
        mPersionDialog.findViewById(R.id.tv_elegui).setOnClickListener(new View.OnClickListener() {//人员轨迹
            @Override
            public void onClick(View view) {
                mPersionDialog.dismiss();
                // The track screen gets the person id and name under the keys persionid and
                // personName.
                Bundle bundle = new Bundle();
                bundle.putInt("persionid", mStrPersionId);
                bundle.putString("personName", mStrPersonName);
                Intent intent = new Intent(PersonPositionActivity.this, TrajectoryMapActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    private void changeCamera(CameraUpdate update) {
        aMap.moveCamera(update);
    }

    /**
     * Created along with the activity so that initViews can schedule on it. onPause cancels and
     * nulls it, and onResume builds a new one only when it is null.
     */
    private Timer timer = new Timer();
    private TimerTask countDownTask;

    /**
     * 初始化地图
     */
    public void initViews() {
        headerTitleTV.setText("人员定位");
        // The map and its settings are fetched only once. The compass is turned on, the zoom
        // buttons are turned off, and this activity handles both marker clicks and info windows.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setZoomControlsEnabled(false);
            mUiSettings.setCompassEnabled(true);
            aMap.setOnMarkerClickListener(this);
            aMap.setInfoWindowAdapter(this);
        }
        //用于缩放地图大小（zoom 1-20 ）
        try {
            // Any exception from the initial camera move is only printed, so setup still goes on
            // to start the timer below.
            changeCamera(CameraUpdateFactory.newLatLngZoom(
                    Config.mCenterLatLng, 10));
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }

        countDownTask = new TimerTask() {
            @Override
            public void run() {
                getMapData();
            }
        };
        // The first refresh comes 5000 ms after creation and then every 5000 ms. run executes on
        // the timer's own thread, and getMapData copes with that because it subscribes on io and
        // delivers on the main thread. On the first start onResume finds this timer non-null and
        // does not add a second one.
        timer.schedule(countDownTask, 5000, 5000);

    }

    public void getMapData() {
        // Requests today's positions with the stored vcode, and the subscription goes to
        // addDisposable as soon as it starts.
        Api.getInstance(2).getElePersonLocation(SmartApplication.getInstance().getUser_2().getVcode(), ComUtils.getTodayDate())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ElePersonBean>() {
                    @Override
                    public void accept(ElePersonBean elePersonBean) throws Exception {
                        // The redraw branch runs unless both the new size and mapSize are 0, since
                        // mapSize never drops below 0. Example: previous 3 and now 3 redraws
                        // because mapSize > 0, while previous 0 and now 0 takes the else branch.
                        if (elePersonBean.getDatas().size() != mapSize || mapSize > 0) {
                            // Markers visible on screen are removed one by one before
                            // addMarkersToMap also clears the whole map.
                            List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
                            for (int i = 0; i < mapScreenMarkers.size(); i++) {
                                mapScreenMarkers.get(i).remove();
                            }
                            addMarkersToMap(elePersonBean);
                            mapSize = elePersonBean.getDatas().size();
                            tvCountOnline.setText("" + mapSize);
                        } else {
                            // The size here is always 0, so this clears the map without updating
                            // the online count.
                            if (elePersonBean.getDatas().size() == 0) {//当都没有人的时候
                                addMarkersToMap(elePersonBean);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("获取人员位置失败：" + throwable);
                        // Every failed poll shows a toast, so during an outage it repeats every
                        // five seconds while the screen is visible.
                        ShowToast.showText(PersonPositionActivity.this, "获取人员位置失败，请稍后再试");
                    }
                });
    }

    public void getScenicSpotData() {
        Api.getInstance(2).getScenicSpotsLocation(SmartApplication.getInstance().getUser_2().getVcode())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<ScenicSpotBean>>() {
                    @Override
                    public void accept(BaseResponse<ScenicSpotBean> scenicSpotBeanBaseResponse) throws Exception {
                        // Only a non-null response with at least one spot makes the picker button
                        // visible; any other response hides it.
                        if (scenicSpotBeanBaseResponse != null && scenicSpotBeanBaseResponse.getDatas().size() > 0) {
                            // Labels are appended rather than replaced, so each call of this
                            // method adds another full set.
                            scenicList.add("全部景区");
                            tvChooseScenic.setVisibility(View.VISIBLE);
                            scenicSpotBeanList.addAll(scenicSpotBeanBaseResponse.getDatas());
                            for (ScenicSpotBean scenicSpotBean : scenicSpotBeanBaseResponse.getDatas()) {
                                scenicList.add(scenicSpotBean.getName());
                                // Latitude and longitude arrive as strings, and a non-numeric
                                // value makes parseDouble throw inside the subscriber.
                                boundsBuilder.include(new LatLng(Double.parseDouble(scenicSpotBean.getLatitude()), Double.parseDouble(scenicSpotBean.getLongitude())));
                            }
                        } else {
                            tvChooseScenic.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("获取景区数据失败：" + throwable);
                        ShowToast.showText(PersonPositionActivity.this, "获取景区数据失败，请稍后再试");
                    }
                });
    }

    /**
     * 往地图上添加标记点
     * @param elePersonBean
     */
    private void addMarkersToMap(ElePersonBean elePersonBean) {
        // clear removes every marker on the map, and markerList is reset with it, so the list
        // holds only what this call draws.
        aMap.clear();
        markerList.clear();
        if (EmptyUtils.isNotEmpty(elePersonBean.getDatas()) && elePersonBean.getDatas().size() > 0) {
            for (int i = 0; i < elePersonBean.getDatas().size(); i++) {
                double latitude = Double.valueOf(elePersonBean.getDatas().get(i).getLatitude());
                double longitude = Double.valueOf(elePersonBean.getDatas().get(i).getLongitude());
                LatLng dotLatLng = new LatLng(latitude, longitude);
                // Each icon is the overlay view with the name hidden and the image for marker type
                // "1"; the title holds the list index as text.
                Marker marker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromView(getMyView(elePersonBean.getDatas().get(i).getName(), "1"))).title("" + i)
                        .position(dotLatLng)
                        .draggable(false));
                // The person record is stored on the marker so that render can read it back when
                // the info window opens.
                marker.setObject(elePersonBean.getDatas().get(i));
                markerList.add(marker);
            }
        } else {
            LogUtils.e("获取数据失败");
        }
    }

    private List<Marker> markerList = new ArrayList<>();

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Shows the tapped marker's info window directly; returning true marks the click as
        // handled, so the map does not also apply its own default response.
        if (aMap != null) {
            if (marker != null) {
                marker.showInfoWindow();
            }
        }
        return true;
    }

    /**
     * 自定义Itemmarker
     *
     * @param title
     * @param markertype
     * @return
     */
    protected View getMyView(String title, String markertype) {
        // The name is set and then hidden, so the marker icon shows only the image that
        // TagConstant picks for the type.
        View locationView = getLayoutInflater().inflate(R.layout.item_person_overlay, null);
        mTvOverlay = locationView.findViewById(R.id.item_person_tv);
        ImageView markImgView = locationView.findViewById(R.id.item_person_img);
        markImgView.setImageResource(TagConstant.getMarkerByType(markertype));
        mTvOverlay.setText(title);
        mTvOverlay.setVisibility(View.GONE);
        return locationView;
    }

    private TextView mTvOverlay;


    @OnClick({R.id.headerBackIV, R.id.tv_choose_scenic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.tv_choose_scenic:
                showScenicSpotPicker();
                break;
        }
    }

    private void showScenicSpotPicker() {
        // The picker is built on the first tap and reused afterwards, and setPicker receives
        // scenicList only at that point.
        if (typePickerView == null) {
            //选项选择器
            typePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    tvChooseScenic.setText(scenicList.get(options1));
                    // Index 0 is the all-spots entry and goes back to the default center at zoom
                    // 10. Any other index n centers on scenicSpotBeanList item n-1 at zoom 14; for
                    // example, the third label uses the second spot.
                    if (options1 == 0) {
                        changeCamera(CameraUpdateFactory.newLatLngZoom(Config.mCenterLatLng, 10f));
                    } else {
                        changeCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                                Double.parseDouble(scenicSpotBeanList.get(options1 - 1).getLatitude()),
                                Double.parseDouble(scenicSpotBeanList.get(options1 - 1).getLongitude())), 14));

                    }
                }
            }).build();

            typePickerView.setPicker(scenicList);
        }
        typePickerView.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops polling while the screen is hidden. Setting the timer to null tells onResume that
        // a new one is needed, since a cancelled Timer cannot schedule again.
        if (timer != null) {
            timer.cancel();
            timer = null;
            countDownTask = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // The timer is only null after onPause, so the first resume keeps the one started by
        // initViews and later resumes start a new five-second cycle.
        if (timer == null) {
            timer = new Timer();
            countDownTask = new TimerTask() {
                @Override
                public void run() {
                    getMapData();
                }
            };
            timer.schedule(countDownTask, 5000, 5000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    View infoWindow;

    @Override
    public View getInfoWindow(Marker marker) {
        // One info window view is inflated and reused for every marker, and render refills it each
        // time.
        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(this).inflate(R.layout.window_person_info, null);
        }
        render(marker, infoWindow);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    private void render(Marker marker, View view) {
        TextView viewById_name = view.findViewById(R.id.tv_person_name);
        TextView viewById_duty = view.findViewById(R.id.tv_person_duty);
        TextView viewById_department = view.findViewById(R.id.tv_person_department);
        TextView viewById_phone = view.findViewById(R.id.tv_person_phone);
        ImageView iv_phone = view.findViewById(R.id.iv_phone);
        // The cast depends on addMarkersToMap having stored a DatasBean on every marker. The phone
        // click listener is replaced on each render, so it calls the person currently shown.
        ElePersonBean.DatasBean bean = (ElePersonBean.DatasBean) marker.getObject();
        iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (EmptyUtils.isNotEmpty(bean.getPhone())) {
                    callPhoneDialog(bean);
                } else {
                    ShowToast.showText(PersonPositionActivity.this, "手机号码异常，请稍后再试");
                }
            }
        });
        viewById_name.setText(bean.getName());
        viewById_duty.setText(bean.getDuty());
        viewById_department.setText("部门：" + bean.getDepartment());
        viewById_phone.setText("手机：" + bean.getPhone());
    }

    public void callPhoneDialog(ElePersonBean.DatasBean bean) {
        View view = LayoutInflater.from(this).inflate(R.layout.window_person_phone, null);
        // A new dialog is built for each call. The close icon dismisses it, while the call button
        // dials without closing it.
        AlertDialog dialog = DialogUtil.createDialog(this, view);
        TextView viewById_name = view.findViewById(R.id.tv_name);
        TextView viewById_phone = view.findViewById(R.id.tv_phone);
        TextView viewById_call = view.findViewById(R.id.tv_call);
        ImageView iv_colse = view.findViewById(R.id.iv_close);
        viewById_name.setText(bean.getName());
        viewById_phone.setText(bean.getPhone());
        iv_colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        viewById_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhoneUtils.dial(bean.getPhone());
            }
        });
        dialog.show();

    }

}

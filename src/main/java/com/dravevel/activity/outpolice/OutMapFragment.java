/*
 * Shows out-of-bounds alarm events as markers on an AMap map, with alarm counts above the map. A
 * segment tab sets the `type` filter and an EventBus event sets `year`; each change calls
 * getMapData. getMapData fetches on the IO thread and registers the subscription for later
 * cancelling. On the main thread it updates the count labels, then either places one marker per
 * located event and fits the camera to them, or clears the map and centres it on a stored user
 * position. The fragment forwards its lifecycle calls to the TextureMapView.
 */
package com.dravevel.activity.outpolice;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dravevel.activity.SmartApplication;
import com.dravevel.activity.outpolice.bean.EvenbusKey;
import com.dravevel.activity.outpolice.bean.OutMap;
import com.dravevel.android.Config;
import com.dravevel.base.BaseFragment;
import com.dravevel.http.Api;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.EmptyUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.view.map.MapContainer;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OutMapFragment extends BaseFragment implements AMap.OnMapLoadedListener {

    /**
     * Taken from mapView in initMap; reset to null in onViewCreated so each new view gets its own
     * map instance.
     */
    private AMap aMap;
    private UiSettings mUiSettings;
    private TextureMapView mapView;

    @BindView(R.id.mapcontainer1)
    MapContainer mapcontainer;
    @BindView(R.id.tl_1)
    SegmentTabLayout mSegTabLayout;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_uncomplte)
    TextView tvUncomplte;
    @BindView(R.id.ll_toptag)
    LinearLayout mLL_top;

    @BindView(R.id.tv_tag)
    TextView mTv_un;
    @BindView(R.id.tv_ge)
    TextView tv_ge;
    @BindView(R.id.total_name)
    TextView total_name;
    @BindView(R.id.ll_type_bottom)
    LinearLayout ll_type_bottom;

    /**
     * Together with mImgOverlay, overwritten by every getMyView call, so it only ever refers to
     * the most recently inflated marker view.
     */
    private TextView mTvOverlay;
    private ImageView mImgOverlay;

    /**
     * Tab order must match the switch in onTabSelect: position 0, 1 and 2 map to type "", "0" and
     * "1".
     */
    private String[] mTitles = {"全部", "未查看", "已查看"};
    /**
     * Sent as the filter argument of each request and compared with the request's snapshot to drop
     * stale replies.
     */
    private String type = "";//未查看：0 已查看 ：1   全部：“”
    /**
     * Seeded from the host activity in init and replaced by each EvenbusKey event.
     */
    private String year = "";

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_out_map;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Registered before any request is made and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        mSegTabLayout.setTabData(mTitles);
        // For the one app id checked here, all filter tabs and unviewed counters are hidden,
        // leaving only the total with a different label.
        if(Config.VERSIONAPPID.equals("71181")){
            mSegTabLayout.setVisibility(View.GONE);
            mTv_un.setVisibility(View.GONE);
            tvUncomplte.setVisibility(View.GONE);
            tv_ge.setVisibility(View.GONE);
            ll_type_bottom.setVisibility(View.GONE);
            total_name.setText("越界报警数：");
        }

        // Each selection sets the filter first and then reloads, so the request always carries the
        // new filter; reselecting the current tab does nothing.
        mSegTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        type = "";//未查看：0 已查看 ：1   全部：“”
                        getMapData();
                        break;
                    case 1:
                        type = "0";//未查看：0 已查看 ：1   全部：“”
                        getMapData();
                        break;
                    case 2:
                        type = "1";//未查看：0 已查看 ：1   全部：“”
                        getMapData();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The cast requires the host to be OutPoliceMainActivity; the initial year comes from it
        // before the first load.
        year = ((OutPoliceMainActivity) getActivity()).getTime();
        getMapData();
    }

    private void addOverlayToMap() {
        // Zooms to level 18 on the configured centre before the background image is fetched and
        // laid over the map.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(Config.mCenterLatLng, 18));
        requestMapBackground();
    }

    private void requestMapBackground() {
        Glide.with(this)
                .load("http://files.example/uploadfile/test/ic_map_zjy.png")
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        // 初始化覆盖物
                        LatLngBounds mLatLngBounds = new LatLngBounds.Builder()
                                .include(Config.mSouthwestLatLng)
                                .include(Config.mNortheastLatLng)
                                .build();
                        BitmapDescriptor mBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);

                        // The bitmap is stretched over the configured south-west and north-east
                        // corners, fully opaque, at zIndex -1 so it stays beneath the markers.
                        GroundOverlayOptions overlayOptions = new GroundOverlayOptions()
                                .positionFromBounds(mLatLngBounds)
                                .image(mBitmapDescriptor)
                                .transparency(0)
                                .zIndex(-1);
                        // 添加覆盖物
                        aMap.addGroundOverlay(overlayOptions);
                    }
                });
    }

    private void getMapData() {
        // Snapshot of the filter at send time. If the user picks tab 1 (type "0") and then tab 2
        // (type "1") before the first reply arrives, that reply sees "0" != "1" and is ignored.
        final String reqType = type;
        Api.getInstance(2)
                .getOutMap(SmartApplication.getInstance().getUser_2().getVcode(), year, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Lets unDisposable in onDestroyView and onDestroy cancel a request that
                        // is still running.
                        addDisposable(disposable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OutMap>() {
                    @Override
                    public void accept(OutMap outMap) throws Exception {
                        if (!reqType.equals(type)) {
                            return;
                        }
                        // 滑动到顶部
                        ((OutPoliceMainActivity) getActivity()).scrollTotop();
                        // Filter "0" shows the unviewed count and "1" shows the viewed count, both
                        // with the top row hidden. Filter "" shows the top row with the sum plus
                        // the unviewed count.
                        if (type.equals("0")) {

                            mTv_un.setText("未查看报警数:");
                            mLL_top.setVisibility(View.GONE);
                            tvUncomplte.setText(outMap.getData().getCompletion().getUnComplete() + "");
                        } else if (type.equals("1")) {
                            mLL_top.setVisibility(View.GONE);
                            mTv_un.setText("已查看报警数:");
                            tvUncomplte.setText(outMap.getData().getCompletion().getComplete() + "");
                        } else {
                            mLL_top.setVisibility(View.VISIBLE);
                            mTv_un.setText("未查看报警数:");
                            tvAll.setText(outMap.getData().getCompletion().getSum() + "");
                            tvUncomplte.setText(outMap.getData().getCompletion().getUnComplete() + "");
                        }

                        // A non-empty event list redraws the markers; an empty one clears the old
                        // markers and recentres the map.
                        if (outMap.getData().getCountEvent().size() > 0) {
                            addMarkerToMap(outMap);
                        } else {
                            aMap.clear();

                            String targetLat = SPUtil.getString("myLat");
                            String targetLng = SPUtil.getString("myLon");
                            // The logged-in user's coordinates are preferred. The saved
                            // "myLat"/"myLon" pair is the fallback, and with neither the camera
                            // stays put.
                            if (EmptyUtils.isNotEmpty(SmartApplication.getInstance().getUser_2().getLatitude()) && EmptyUtils.isNotEmpty(SmartApplication.getInstance().getUser_2().getLongitude())) {
                                LatLng target = new LatLng(Double.parseDouble(SmartApplication.getInstance().getUser_2().getLatitude()), Double.parseDouble(SmartApplication.getInstance().getUser_2().getLongitude()));
                                aMap.moveCamera(CameraUpdateFactory.newLatLng(target));
                            } else {
                                if (EmptyUtils.isNotEmpty(targetLat)) {
                                    LatLng target = new LatLng(Double.parseDouble(targetLat), Double.parseDouble(targetLng));
                                    aMap.moveCamera(CameraUpdateFactory.newLatLng(target));
                                }
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error path applies the same stale-reply check, then clears the map
                        // and recentres it exactly as an empty result does.
                        if (!reqType.equals(type)) {
                            return;
                        }
                        // 滑动到顶部
                        ((OutPoliceMainActivity) getActivity()).scrollTotop();
                        aMap.clear();

                        String targetLat = SPUtil.getString("myLat");
                        String targetLng = SPUtil.getString("myLon");
                        if (EmptyUtils.isNotEmpty(SmartApplication.getInstance().getUser_2().getLatitude()) && EmptyUtils.isNotEmpty(SmartApplication.getInstance().getUser_2().getLongitude())) {
                            LatLng target = new LatLng(Double.parseDouble(SmartApplication.getInstance().getUser_2().getLatitude()), Double.parseDouble(SmartApplication.getInstance().getUser_2().getLongitude()));
                            aMap.moveCamera(CameraUpdateFactory.newLatLng(target));
                        } else {
                            if (EmptyUtils.isNotEmpty(targetLat)) {
                                LatLng target = new LatLng(Double.parseDouble(targetLat), Double.parseDouble(targetLng));

                                aMap.moveCamera(CameraUpdateFactory.newLatLng(target));
                            }
                        }
                    }
                });
    }

    private void addMarkerToMap(OutMap mOutMap) {
        // Removes the previous filter's markers so that only this response's events remain.
        aMap.clear();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < mOutMap.getData().getCountEvent().size(); i++) {
            // Events missing either coordinate get no marker and are left out of the camera
            // bounds.
            if (EmptyUtils.isNotEmpty(mOutMap.getData().getCountEvent().get(i).getLatitudes()) && EmptyUtils.isNotEmpty(mOutMap.getData().getCountEvent().get(i).getLongitude())) {
                LatLng latLng = new LatLng(Double.parseDouble(mOutMap.getData().getCountEvent().get(i).getLatitudes()), Double.parseDouble(mOutMap.getData().getCountEvent().get(i).getLongitude()));
                Marker marker = aMap.addMarker(new MarkerOptions()
                        .icon(BitmapDescriptorFactory.fromView(getMyView(mOutMap.getData().getCountEvent().get(i).getName(), mOutMap.getData().getCountEvent().get(i).getConfirm())))
                        .position(latLng)
                        .draggable(false));
                // Attaching the event bean lets the click listener read its id and confirm value.
                marker.setObject(mOutMap.getData().getCountEvent().get(i));
                builder.include(latLng);
            }


        }

        LatLngBounds bounds = builder.build();
        // Fits the camera to every included marker with 150 px padding.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapView = (TextureMapView) view.findViewById(R.id.map);
        // The map view needs onCreate before getMap is called in initMap.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        // Forces initMap to fetch the map from this new view rather than keep one from a previous
        // view.
        aMap = null;
        initMap();
    }

    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
            aMap.setOnMapLoadedListener(this);
            mUiSettings.setZoomControlsEnabled(false);
            // Hands the host activity's scroll view to the map container.
            mapcontainer.setScrollView(((OutPoliceMainActivity) getActivity()).getScrollView(), null);
            aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
            // Marker clicks open the detail screen only for app ids other than the one checked
            // here.
            if(!Config.VERSIONAPPID.equals("71181")){
                aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                    // marker 对象被点击时回调的接口
                    // 返回 true 则表示接口已响应事件，否则返回false
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        Bundle bundle = new Bundle();
                        bundle.putString("OutDetailId", ((OutMap.DataBean.CountEventBean) marker.getObject()).getId());
                        // The confirm value must be an integer string, since it is parsed and
                        // passed as "DetailId".
                        bundle.putInt("DetailId", Integer.parseInt(((OutMap.DataBean.CountEventBean) marker.getObject()).getConfirm()));
                        Intent intent = new Intent(getActivity(), OutPoliceDetailActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);

                        return false;
                    }
                });

            }

        }
    }

    @Override
    public void onMapLoaded() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the resume to the map and scrolls the host back to the top each time the
        // fragment returns.
        mapView.onResume();
        ((OutPoliceMainActivity) getActivity()).scrollTotop();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Cancels outstanding requests and undoes the EventBus registration made in init.
        unDisposable();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the view used as a marker icon via BitmapDescriptorFactory.fromView. A confirm of "1"
     * gets the viewed colour and icon; any other value, such as "0", gets the orange style.
     */
    protected View getMyView(String title, String confirm) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.item_outpolice_overlay, null);
        mTvOverlay = (TextView) view.findViewById(R.id.item_person_tv);
        mImgOverlay = (ImageView) view.findViewById(R.id.item_person_img);
        //0未查看 1 已查看
        if (confirm.equals("1")) {
            mTvOverlay.setTextColor(getResources().getColor(R.color.text));
            mImgOverlay.setImageResource(R.drawable.done);
        } else {
            mTvOverlay.setTextColor(getResources().getColor(R.color.orange));
            mImgOverlay.setImageResource(R.drawable.orange);
        }
        mTvOverlay.setText(title);

        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests when the view goes, so no callback updates views that no longer exist.
        unDisposable();
    }


    /**
     * Delivered on the main thread; a new year reloads with whatever filter is currently selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EvenbusKey event) {
        year = event.getYear();
        getMapData();
    }
}

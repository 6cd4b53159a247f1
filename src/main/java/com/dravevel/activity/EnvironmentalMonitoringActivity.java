/*
 * Shows environmental monitoring stations of one type at a time: a picker of station types, a
 * picker of stations within that type, a list of the chosen station's latest readings and a trend
 * line chart. initView picks the start point from the Intent extras and asks for either one
 * station's data or the station list for a type. Both requests rebuild the shared type names,
 * station list and readings from the response before redrawing the chart. The two pickers and the
 * hour/day/month tabs only change stationType, stationId or dateType and then repeat one of those
 * two requests.
 */
package com.dravevel.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.constraint.Guideline;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.daqsoft.videocall.report.common.Utils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.base.BaseActivity;
import com.dravevel.base.BaseObserver;
import com.dravevel.base.IBasePresenter;
import com.dravevel.entity.DataBean;
import com.dravevel.entity.StationListBean;
import com.dravevel.http.Api;
import com.dravevel.http.BaseResponse;
import com.dravevel.scenic.qhls.R;
import com.dravevel.util.DateUtil;
import com.dravevel.util.LogUtils;
import com.dravevel.util.SPUtil;
import com.dravevel.view.LineMarkerView;
import com.dravevel.view.LoadingDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 功能：气象水文监测页面
 */
public class EnvironmentalMonitoringActivity extends BaseActivity {

    TextView                            headerRightTV;
    ImageView                           headerBackIV;
    TextView                            headerTitleTV;
    TextView                            mNextTv;
    Guideline                           guideline;
    TextView                            mWeatherStationTv;
    TextView                            mWaterStationTv;
    View                                mDivideLine1;
    View                                mDivideLine2;
    LinearLayout                        mTimeSelectedLl;
    TextView tvHours,tvDay,tvMonth;
    TextView                            mDayTv;
    View                                mDivideLine10;
    View                                mDivideLine11;
    TextView                            mPMTextTv;
    TextView                            mWeatherRealTimeTv;
    RecyclerView                        rvData;
    LineChart lineChart;
    TextView tvUnit;

    /**
     * Picker of station type names; its selected index becomes stationType and triggers
     * getStationList.
     */
    private                             OptionsPickerView<String> weatherOptionPv;
    /**
     * Picker of station names of the current type; its selected index is looked up in water to get
     * the new stationId.
     */
    private                             OptionsPickerView<String> waterStationPv;
    /**
     * Renders each DataBean as a key/value row; bound once to the data list below, which is
     * refilled in place rather than replaced.
     */
    private                             BaseQuickAdapter<DataBean, BaseViewHolder> dataAdapter;
    /**
     * Readings shown in the list, cleared and rebuilt on every successful response; the adapter
     * holds this same instance, so it must not be reassigned.
     */
    private                             ArrayList<DataBean> data = new ArrayList<>();
    private                             Integer stationType=0;                       //1水质，其他气象
    /**
     * Index within water of the station last picked, used to preselect that row when the station
     * picker opens; reset to 0 when the type changes.
     */
    private                             int selectPosition;
    /**
     * Station whose readings are shown; null means the next response's first station is adopted
     * and stored here.
     */
    private                             Integer stationId;
    /**
     * Sent with every request; stays null until one of the hour, day or month tabs is tapped, then
     * holds "hour", "day" or "month".
     */
    private                             String dateType;     //查询日期类型
    /**
     * Type names in response order, so a picker index maps back to the same position in the
     * response's type list.
     */
    private                             List<String> weather = new ArrayList<>();
    /**
     * Stations of the current type in response order; the station picker is filled from it in the
     * same order, so picker indices index this list directly.
     */
    private                             List<StationListBean.StationListBeanX> water = new ArrayList<>();
    /**
     * Line set last drawn in the trend chart, rebuilt or refilled by initPeoPleLineChartData.
     */
    LineDataSet lineDataSet;

    @Override
    public int getLayoutId() {
        return R.layout.activity_environmental_monitoring;
    }

    @Override
    protected void initUIandEvent() {


    }

    @Override
    protected void deInitUIandEvent() {

    }

    @Override
    public IBasePresenter initPresenter() {
        // Requests are issued directly by this activity through Api, so no presenter is supplied.
        return null;
    }

    @Override
    public void initView() {
        headerTitleTV.setText("气象水文监测");
        // Pickers and adapter are created before any request is sent, because the response
        // handlers write into the adapter's list and the picker listeners.
        initOptionPickView();
        // The chart stays hidden until initPeopleLineChart has configured it and loaded data.
        lineChart.setVisibility(View.INVISIBLE);
        setAdapter();
        // Both extras arrive as strings and are parsed to Integer; a non-numeric value would make
        // parseInt throw here.
        if(Utils.isnotNull(getIntent().getStringExtra("stationType"))){
            stationType=Integer.parseInt(getIntent().getStringExtra("stationType"));
        }
        if(Utils.isnotNull(getIntent().getStringExtra("stationId"))){
            stationId=Integer.parseInt(getIntent().getStringExtra("stationId"));
        }
        LogUtils.e("推送数据为--->"+stationType+","+stationId);
        // dateType is still null here, so the first request goes out with no date type while the
        // hour tab is shown selected. A pushed station's own data is asked for; without one, the
        // type's first station is shown.
        if(Utils.isnotNull(stationId)){
            getStationRealData();
        }else{
            getStationList();
        }
        // Only the tab's appearance is set here; dateType is not changed, so it stays null.
        tvHours.setSelected(true);
        // Header date is today in local time, independent of the selected tab.
        mDayTv.setText(DateUtil.getDateTime("yyyy年MM月dd日",new Date()));
    }

    private void setAdapter() {
        // A vertical list, one row per reading.
        rvData.setLayoutManager(new LinearLayoutManager(this));
        dataAdapter = new BaseQuickAdapter<DataBean, BaseViewHolder>(R.layout.item_weather_station_data,data) {
            @Override
            protected void convert(BaseViewHolder helper, DataBean item) {
                helper.setText(R.id.tv_key,item.getKey());
                helper.setText(R.id.tv_value,item.getValue());
            }
        };
        rvData.setAdapter(dataAdapter);
    }

    private void initOptionPickView() {
        weatherOptionPv = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // A new type drops the current station so the coming list response will adopt its
                // first station; selectPosition returns to the first row.
                selectPosition=0;
                stationId=null;
                mWeatherStationTv.setText(weather.get(options1));
                // The picker index itself becomes the type, so choosing the second name (index 1)
                // leads to the water-quality labels in the response handling.
                stationType=options1;
                getStationList();
            }
        }).build();

        waterStationPv = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes both the picker rows and water, because the picker names were
                // built from water in order just before it opened.
                selectPosition=options1;
                mWaterStationTv.setText(water.get(selectPosition).getName());
                stationId=water.get(options1).getId();
                getStationRealData();
                }
        }).build();
    }

    /**
     * 切换站点查询实时数据
     */
    private void getStationRealData() {
        LoadingDialog.showDialogForLoading(this);//加载条
        Api.getInstance(2)
                .getStationRealData(SPUtil.getString("VOCODES"),stationId,dateType)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StationListBean>() {
                    @Override
                    protected void onSuccess(BaseResponse<StationListBean> baseResponse) {
                        // Both lists are rebuilt from each response, so a picker opened afterwards
                        // shows only the latest entries.
                        weather.clear();
                        water.clear();
                        //气象
                        for(StationListBean.StationTypeListBean bean: baseResponse.getData().getStationTypeList()){
                            weather.add(bean.getName());
                            // The type label shows the name whose value string equals stationType;
                            // if none matches, the label keeps its previous text.
                            if(Utils.isnotNull(stationType) && bean.getValue().equals(stationType.toString())){
                                mWeatherStationTv.setText(bean.getName());
                            }
                        }
                        //水文
                        water.addAll(baseResponse.getData().getStationList());
                        if(water.size()>0){
                            // With a station already chosen, only its label is refreshed; an id
                            // missing from the new list leaves the label and stationId unchanged.
                            if(Utils.isnotNull(stationId)){
                                for(StationListBean.StationListBeanX bean:water){
                                   if((bean.getId()+"").equals(stationId.toString())){
                                        mWaterStationTv.setText(bean.getName());
                                    }
                                }

                            }else{
                                // No station chosen yet, so the first station becomes current and
                                // later tab changes request its data.
                                stationId=water.get(0).getId();
                                mWaterStationTv.setText(water.get(0).getName());
                            }
                        }

                        data.clear();
                        // Type 1 gets the water-quality headings and six readings; any other value
                        // gets the weather headings and eight readings.
                        if(stationType==1){
                            mPMTextTv.setText("水质趋势");
                            mWeatherRealTimeTv.setText("水质实时数据");
                            data.add(new DataBean("PH",baseResponse.getData().getStationRealData().getPh()));
                            // Only dissolved oxygen and conductivity get a unit appended here; the
                            // other values are shown exactly as received.
                            data.add(new DataBean("溶解氧",baseResponse.getData().getStationRealData().getDissolvedOxygen()+"毫克/升"));
                            data.add(new DataBean("电导率",baseResponse.getData().getStationRealData().getConductivity()+"微西门子/厘米"));
                            data.add(new DataBean("水温",baseResponse.getData().getStationRealData().getWatertemp()));
                            data.add(new DataBean("浊度",baseResponse.getData().getStationRealData().getTurbidity()));
                            data.add(new DataBean("氨氮含量",baseResponse.getData().getStationRealData().getAmmonia()));
                        }else{
                            mPMTextTv.setText("PM2.5趋势");
                            mWeatherRealTimeTv.setText("气象实时数据");
                            data.add(new DataBean("PM2.5",baseResponse.getData().getStationRealData().getPm25()));
                            data.add(new DataBean("光照强度",baseResponse.getData().getStationRealData().getIllumination()));
                            data.add(new DataBean("气压",baseResponse.getData().getStationRealData().getPressure()));
                            data.add(new DataBean("温度",baseResponse.getData().getStationRealData().getTemp()));
                            data.add(new DataBean("湿度",baseResponse.getData().getStationRealData().getHumidity()));
                            data.add(new DataBean("雨量日累计",baseResponse.getData().getStationRealData().getRainfall()));
                            data.add(new DataBean("风速",baseResponse.getData().getStationRealData().getWindSpeed()));
                            data.add(new DataBean("负氧离子",baseResponse.getData().getStationRealData().getAnion()));
                        }

                        // The list is refreshed after data is fully rebuilt, so the adapter never
                        // draws a half-filled list.
                        dataAdapter.notifyDataSetChanged();
                        // The chart is redrawn from the same response, whose trend matches the
                        // requested dateType.
                        initPeopleLineChart(baseResponse.getData());
                        LoadingDialog.cancelDialogForLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The loading dialog is also closed on failure; otherwise it would stay on
                        // screen, and the lists and chart keep their previous contents.
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }

    /**
     * 切换类型查询站点
     */
    private void getStationList() {
        LoadingDialog.showDialogForLoading(this);//加载条
        Api.getInstance(2)
                .getStationList(SPUtil.getString("VOCODES"),stationType,dateType)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Same registration as in getStationRealData, so this request is also held
                        // by the base activity.
                        addDisposable(disposable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<StationListBean>() {


                    @Override
                    public void onSuccess(BaseResponse<StationListBean> baseResponse) {
                        weather.clear();
                        water.clear();
                        //气象
                        for(StationListBean.StationTypeListBean bean: baseResponse.getData().getStationTypeList()){
                            weather.add(bean.getName());
                            // Picks the type name whose value string matches stationType, as in
                            // getStationRealData.
                            if(Utils.isnotNull(stationType) && bean.getValue().equals(stationType.toString())){
                                mWeatherStationTv.setText(bean.getName());
                            }
                        }
                        //水文
                        water.addAll(baseResponse.getData().getStationList());
                        if(water.size()>0){
                            // Because the type picker cleared stationId, this usually falls to the
                            // branch that adopts the first station.
                            if(Utils.isnotNull(stationId)){
                                for(StationListBean.StationListBeanX bean:water){
                                    if((bean.getId()+"").equals(stationId.toString())){
                                        mWaterStationTv.setText(bean.getName());
                                    }
                                }
                            }else{
                                stationId=water.get(0).getId();
                                mWaterStationTv.setText(water.get(0).getName());
                            }
                        }


                        data.clear();
                        // Same split as in getStationRealData: 1 selects water-quality readings,
                        // any other type the weather readings.
                        if(stationType==1){
                            mPMTextTv.setText("水质趋势");
                            mWeatherRealTimeTv.setText("水质实时数据");
                            data.add(new DataBean("PH",baseResponse.getData().getStationRealData().getPh()));
                            data.add(new DataBean("溶解氧",baseResponse.getData().getStationRealData().getDissolvedOxygen()+"毫克/升"));
                            data.add(new DataBean("电导率",baseResponse.getData().getStationRealData().getConductivity()+"微西门子/厘米"));
                            data.add(new DataBean("水温",baseResponse.getData().getStationRealData().getWatertemp()));
                            data.add(new DataBean("浊度",baseResponse.getData().getStationRealData().getTurbidity()));
                            data.add(new DataBean("氨氮含量",baseResponse.getData().getStationRealData().getAmmonia()));
                        }else{
                            mPMTextTv.setText("PM2.5趋势");
                            mWeatherRealTimeTv.setText("气象实时数据");
                            data.add(new DataBean("PM2.5",baseResponse.getData().getStationRealData().getPm25()));
                            data.add(new DataBean("光照强度",baseResponse.getData().getStationRealData().getIllumination()));
                            data.add(new DataBean("气压",baseResponse.getData().getStationRealData().getPressure()));
                            data.add(new DataBean("温度",baseResponse.getData().getStationRealData().getTemp()));
                            data.add(new DataBean("湿度",baseResponse.getData().getStationRealData().getHumidity()));
                            data.add(new DataBean("雨量日累计",baseResponse.getData().getStationRealData().getRainfall()));
                            data.add(new DataBean("风速",baseResponse.getData().getStationRealData().getWindSpeed()));
                            data.add(new DataBean("负氧离子",baseResponse.getData().getStationRealData().getAnion()));
                        }

                        // List, chart and dialog are updated in the same order as in
                        // getStationRealData.
                        dataAdapter.notifyDataSetChanged();
                        initPeopleLineChart(baseResponse.getData());
                        LoadingDialog.cancelDialogForLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Closes the dialog on failure so it does not stay shown.
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }

    /**
     * Dispatches taps by view id: back, the next screen, the two pickers and the three time tabs.
     */
    public void click(View view){
        switch (view.getId()) {
            case R.id.headerBackIV:
                finish();
                break;
            case R.id.mNextTv:
                Intent intent = new Intent(this,EnvironmentMissionActivity.class);
                startActivity(intent);
                break;
            case R.id.mWeatherStationTv:
                // The picker is refilled from weather on every open, so it always shows the names
                // from the latest response.
                weatherOptionPv.setPicker(weather);
                weatherOptionPv.show();
                break;
            case R.id.mWaterStationTv:
                // Station names are taken from water in order, keeping picker index and list index
                // the same for the selection listener.
                List<String> w = new ArrayList<>();
                for(StationListBean.StationListBeanX b:water){
                    w.add(b.getName());
                }
                waterStationPv.setPicker(w);
                // Opens on the station picked last; after a type change this is row 0.
                waterStationPv.setSelectOptions(selectPosition);
                waterStationPv.show();
                break;
            // The three time tabs act as one choice: exactly one is selected, and each change
            // requests the chosen station's data again with the new date type.
            case R.id.tv_hours:
                tvHours.setSelected(true);
                tvDay.setSelected(false);
                tvMonth.setSelected(false);
                dateType = "hour";
                // Requests the current station again, so no new station is adopted unless
                // stationId is null.
                getStationRealData();
                break;
            case R.id.tv_day:
                tvHours.setSelected(false);
                tvDay.setSelected(true);
                tvMonth.setSelected(false);
                dateType = "day";
                getStationRealData();
                break;
            case R.id.tv_month:
                tvHours.setSelected(false);
                tvDay.setSelected(false);
                tvMonth.setSelected(true);
                dateType = "month";
                getStationRealData();
                break;
        }
    }

    /**
     * 初始化趋势折线图
     */
    public void initPeopleLineChart(StationListBean bean) {
        // The axis font is loaded from the app's assets on each redraw.
        Typeface tf = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");
        // Clears any earlier data and highlight before the chart is configured again for the new
        // response.
        lineChart.clear();
        lineChart.getDescription().setEnabled(false);   //设置描述
        lineChart.setTouchEnabled(true);  // 启用图表内的触摸交互
        // A friction of zero stops the chart at once when a drag ends, with no fling.
        lineChart.setDragDecelerationFrictionCoef(0f);
        // Dragging is off; with X scaling on and Y scaling off at the lines below, the user can
        // zoom only horizontally.
        lineChart.setDragEnabled(false);    // 启用/禁用拖动(平移)图表周围。
        // 如果zoom被启用这是false，拖动将缩放进入新区域
        lineChart.setDrawGridBackground(false); //是否应该绘制一个背景矩形。
        lineChart.setHighlightPerDragEnabled(false); //启用/禁用的突出显示时，值的拖动图表。
        lineChart.setPinchZoom(false);  // 如果设置为true,缩放在x轴和y轴上都启用。如果false,x或y轴可以被单独地启用。
        lineChart.setBackgroundColor(Color.WHITE);   //设置背景色
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);
         //动画
        lineChart.animateX(1500);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTypeface(tf);
        xAxis.setTextSize(9);
        xAxis.setLabelRotationAngle(15f);   //设置x轴的旋转角度
        // Axis starts at 0, matching the first trend point, which sits at x = 0.
        xAxis.setAxisMinimum(0f);   //设置x轴的最小值
        xAxis.setDrawLabels(true);  //启用/禁用绘制标签
        // A step of 1 keeps labels on whole indices, which is where the axis formatter returns
        // text; fractional positions get an empty label.
        xAxis.setGranularity(1f);
        xAxis.setTextColor(Color.rgb(102, 102, 102));
        xAxis.setDrawGridLines(true);    //是否应该绘制网格线
        xAxis.setDrawAxisLine(true);    //是否应该绘制轴线
        //X轴在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGridColor(getResources().getColor(R.color.b_line_gray));
        //设置左轴
        lineChart.getAxisLeft().setAxisMinimum(0);  //设置y轴的最小值
        lineChart.getAxisLeft().setEnabled(true);   //是否启用y轴
        lineChart.getAxisLeft().setTextColor(getResources().getColor(R.color.text_gray1));  //设置y轴的文字颜色
        //设置右轴
        lineChart.getAxisRight().setEnabled(false);  //禁用右侧y轴
        Legend mLegend = lineChart.getLegend();
        // No legend symbol, and white text on the white background, so the line's empty label does
        // not show.
        mLegend.setForm(Legend.LegendForm.NONE);  //设置图例形状
        mLegend.setTextColor(Color.WHITE);
        // Data is loaded only after all axis and legend settings are applied.
        initPeoPleLineChartData(bean);  //加载趋势数据

        // The chart is shown even when there is no trend, so its no-data text can appear.
        lineChart.setVisibility(View.VISIBLE);
    }

    /**
     * 加载趋势折线图数据
     */
    public void initPeoPleLineChartData(StationListBean bean) {
        lineChart.clear();
        // Any missing link from response to trend list, or an empty list, leads to the no-data
        // branch.
        if(Utils.isnotNull(bean)
                && Utils.isnotNull(bean.getStationRealData())
                && Utils.isnotNull(bean.getStationRealData().getTrendDataList())
                && bean.getStationRealData().getTrendDataList().size()>0){
            // Unit text comes from the response's getUtit value.
            tvUnit.setText("单位："+bean.getStationRealData().getUtit());
            ArrayList<Entry> yVals1 = new ArrayList<>();
            // Items with a null or empty series are skipped but keep their index, so gaps stay in
            // place: if item 1 has no series, points are drawn at x = 0 and x = 2.
            for (int j = 0; j < bean.getStationRealData().getTrendDataList().size(); j++) {
                if(Utils.isnotNull(bean.getStationRealData().getTrendDataList().get(j).getSeries())
                        && bean.getStationRealData().getTrendDataList().get(j).getSeries().size()>0){
                    // The series value is a string parsed to float; a non-numeric value makes
                    // Float.valueOf throw.
                    float random = Float.valueOf(bean.getStationRealData().getTrendDataList().get(j).getSeries().get(0));
                    yVals1.add(new Entry(j, random));
                }

            }
            // If the chart already holds a data set, its first set receives the new points;
            // otherwise a styled set is built and attached.
            if (Utils.isnotNull(lineChart.getData()) &&
                    lineChart.getData().getDataSetCount() > 0) {
                lineDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
                lineDataSet.setValues(yVals1);
            } else {
                //新建一个LineDataSet接受数据集  一个LineDataSet就是一条线
                lineDataSet = new LineDataSet(yVals1, "");
                lineDataSet.setColor(Color.rgb(253, 117, 0));
                lineDataSet.setCircleColor(Color.rgb(253, 117, 0));
                lineDataSet.setLineWidth(2f);
                lineDataSet.setCircleRadius(2f);
                lineDataSet.setCircleHoleRadius(1.5f);//设置小圆圈
                lineDataSet.setLineWidth(0.5f);
                lineDataSet.setDrawCircleHole(true); //设置是否显示圆心
                // The area under the line is filled with the fill color set just below.
                lineDataSet.setDrawFilled(true);
                // Horizontal Bezier smoothing curves the line between points without changing
                // their values.
                lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                // Point values are not drawn on the chart, so the value formatter below only comes
                // into play if drawing is turned on.
                lineDataSet.setDrawValues(false);
                lineDataSet.setHighlightLineWidth(0.5f);
                lineDataSet.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                        // Shows whole numbers with thousand separators; for example 12345.6
                        // becomes "12,346".
                        DecimalFormat format = new DecimalFormat("###,###");    //转换数据格式
                        return format.format(entry.getY());
                    }
                });
                lineDataSet.setFillColor(Color.rgb(255, 179, 128));  //设置曲线上下填充部分的颜色

                // 创建LineData 对象 属于LineChart折线图的数据集合
                LineData data = new LineData(lineDataSet);
                data.setValueTextColor(getResources().getColor(R.color.text_gray1));
                data.setValueTextSize(9f);

                // 添加到图表中
                lineChart.setData(data);
            }

            // One label per trend item, including items without a series, so label index k matches
            // point x = k.
            final List<String> values = new ArrayList();

            for(int k=0;k<bean.getStationRealData().getTrendDataList().size();k++){
                values.add(bean.getStationRealData().getTrendDataList().get(k).getYdata());
            }


            final ValueFormatter xAxisFormatter = new ValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {

                    // Positions outside the label list, or between whole indices, get an empty
                    // label.
                    if (value < 0 || value >= values.size() || value != (int)value)
                        return "";
                    if(Utils.isnotNull(values.get((int) value))){
                        // A label with exactly one space, like "<day> 08", is shown as its second
                        // part plus ":00", here "08:00"; any other label is shown unchanged.
                        String[] strings =  (values.get((int) value)).split(" ");
                        if(Utils.isnotNull(strings) && strings.length==2){
                            return (strings)[1]+":00";
                        }
                    }
                    return values.get((int) value);
                }
            };

            lineChart.getXAxis().setValueFormatter(xAxisFormatter);

            // The marker gets the same full label list, so a highlighted point at x = k shows
            // label k.
            LineMarkerView mv = new LineMarkerView(this, R.layout.include_makerview_line,values);
            mv.setChartView(lineChart); // For bounds control
            lineChart.setMarker(mv); // Set the marker to the chart
        }else{
            // This text is shown because the chart was cleared at the start of this method.
            lineChart.setNoDataText("暂无数据");
        }
    }


}

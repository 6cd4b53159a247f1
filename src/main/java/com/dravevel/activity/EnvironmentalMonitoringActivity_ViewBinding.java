/*
 * Binds the views of an environmental monitoring layout onto the fields of
 * EnvironmentalMonitoringActivity, and routes clicks from seven of those views to the activity's
 * single click(View) method. The constructor finds each view by id under a source view, casts it
 * to the field's type and assigns it. unbind undoes every assignment. Views that carry a listener
 * are also held in this class's own fields, so unbind can detach the listener after the activity's
 * fields are nulled. Construction must follow layout inflation, and unbind may run only once.
 */
package com.dravevel.activity;

import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.scenic.qhls.R;
import com.github.mikephil.charting.charts.LineChart;

public class EnvironmentalMonitoringActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also uses it to tell whether the bindings are still live.
   */
  private EnvironmentalMonitoringActivity target;

  /**
   * Holds the same view as mWeatherStationTv only so that unbind can remove its click listener.
   * The other view* fields follow the same pattern.
   */
  private View viewWeatherStationTv;

  private View viewWaterStationTv;

  private View viewHeaderBackIV;

  private View viewNextTv;

  private View viewTvHours;

  private View viewTvDay;

  private View viewTvMonth;

  public EnvironmentalMonitoringActivity_ViewBinding(EnvironmentalMonitoringActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public EnvironmentalMonitoringActivity_ViewBinding(final EnvironmentalMonitoringActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that quotes this description if the id is
    // absent. A layout missing any of these ids therefore fails at binding time, not later with a
    // null field.
    view = Utils.findRequiredView(source, R.id.mWeatherStationTv, "field 'mWeatherStationTv' and method 'click'");
    target.mWeatherStationTv = Utils.castView(view, R.id.mWeatherStationTv, "field 'mWeatherStationTv'", TextView.class);
    viewWeatherStationTv = view;
    // ButterKnife's debouncing listener drops rapid repeat taps. Every click-bound view here calls
    // the same target.click, which must tell the views apart by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call and is used for views that
    // need no listener.
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
    view = Utils.findRequiredView(source, R.id.mWaterStationTv, "field 'mWaterStationTv' and method 'click'");
    target.mWaterStationTv = Utils.castView(view, R.id.mWaterStationTv, "field 'mWaterStationTv'", TextView.class);
    viewWaterStationTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // Divider views stay plain View fields, so no cast is applied.
    target.mDivideLine1 = Utils.findRequiredView(source, R.id.mDivideLine1, "field 'mDivideLine1'");
    target.mWeatherRealTimeTv = Utils.findRequiredViewAsType(source, R.id.mWeatherRealTimeTv, "field 'mWeatherRealTimeTv'", TextView.class);
    target.mDivideLine2 = Utils.findRequiredView(source, R.id.mDivideLine2, "field 'mDivideLine2'");
    target.mDivideLine10 = Utils.findRequiredView(source, R.id.mDivideLine10, "field 'mDivideLine10'");
    target.mPMTextTv = Utils.findRequiredViewAsType(source, R.id.mPMTextTv, "field 'mPMTextTv'", TextView.class);
    target.mDivideLine11 = Utils.findRequiredView(source, R.id.mDivideLine11, "field 'mDivideLine11'");
    target.mTimeSelectedLl = Utils.findRequiredViewAsType(source, R.id.mTimeSelectedLl, "field 'mTimeSelectedLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.headerBackIV, "field 'headerBackIV' and method 'click'");
    target.headerBackIV = Utils.castView(view, R.id.headerBackIV, "field 'headerBackIV'", ImageView.class);
    viewHeaderBackIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.headerTitleTV = Utils.findRequiredViewAsType(source, R.id.headerTitleTV, "field 'headerTitleTV'", TextView.class);
    target.headerRightTV = Utils.findRequiredViewAsType(source, R.id.headerRightTV, "field 'headerRightTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mNextTv, "field 'mNextTv' and method 'click'");
    target.mNextTv = Utils.castView(view, R.id.mNextTv, "field 'mNextTv'", TextView.class);
    viewNextTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The hour, day and month range labels also report to click.
    view = Utils.findRequiredView(source, R.id.tv_hours, "field 'tvHours' and method 'click'");
    target.tvHours = Utils.castView(view, R.id.tv_hours, "field 'tvHours'", TextView.class);
    viewTvHours = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'click'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    viewTvDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'click'");
    target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
    viewTvMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The remaining list, chart and unit label are bound without listeners.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.mDayTv = Utils.findRequiredViewAsType(source, R.id.mDayTv, "field 'mDayTv'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChart.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    EnvironmentalMonitoringActivity target = this.target;
    // A second call to unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    target.mWeatherStationTv = null;
    target.guideline = null;
    target.mWaterStationTv = null;
    target.mDivideLine1 = null;
    target.mWeatherRealTimeTv = null;
    target.mDivideLine2 = null;
    target.mDivideLine10 = null;
    target.mPMTextTv = null;
    target.mDivideLine11 = null;
    target.mTimeSelectedLl = null;
    target.headerBackIV = null;
    target.headerTitleTV = null;
    target.headerRightTV = null;
    target.mNextTv = null;
    target.tvHours = null;
    target.tvDay = null;
    target.tvMonth = null;
    target.rvData = null;
    target.mDayTv = null;
    target.lineChart = null;
    target.tvUnit = null;

    // Listeners are removed through this class's own references because the activity's fields were
    // nulled above. Each reference is then dropped as well.
    viewWeatherStationTv.setOnClickListener(null);
    viewWeatherStationTv = null;
    viewWaterStationTv.setOnClickListener(null);
    viewWaterStationTv = null;
    viewHeaderBackIV.setOnClickListener(null);
    viewHeaderBackIV = null;
    viewNextTv.setOnClickListener(null);
    viewNextTv = null;
    viewTvHours.setOnClickListener(null);
    viewTvHours = null;
    viewTvDay.setOnClickListener(null);
    viewTvDay = null;
    viewTvMonth.setOnClickListener(null);
    viewTvMonth = null;
  }
}

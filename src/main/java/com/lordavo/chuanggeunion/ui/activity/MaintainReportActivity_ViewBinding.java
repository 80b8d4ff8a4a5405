/*
 * Butter Knife binder for MaintainReportActivity: the constructor finds R.id.bar_chart in the
 * given view, the window decor view by default, and stores it in mBarChart. unbind nulls the field
 * and drops its target reference.
 */
package com.lordavo.chuanggeunion.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordavo.chuanggeunion.R;
import com.github.mikephil.charting.charts.BarChart;

public class MaintainReportActivity_ViewBinding implements Unbinder {
  private MaintainReportActivity target;

  @UiThread
  public MaintainReportActivity_ViewBinding(MaintainReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintainReportActivity_ViewBinding(MaintainReportActivity target, View source) {
    this.target = target;

    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'mBarChart'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainReportActivity target = this.target;
    // A second unbind throws, since the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarChart = null;
  }
}

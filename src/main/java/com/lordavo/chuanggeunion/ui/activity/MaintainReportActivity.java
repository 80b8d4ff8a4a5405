/*
 * Shows one of four report kinds as a bar chart, chosen by the "title" intent extra. initViews
 * compares that title with four string resources, loads the matching label array, sends the
 * matching list request with this activity as callback, and draws one zero bar per label. When the
 * response arrives, onSuccess reads the title back from the inherited title view, casts the data
 * to the response type for that title and replaces the bar values. The title view must keep the
 * exact resource text, or onSuccess picks no branch.
 */
package com.lordavo.chuanggeunion.ui.activity;

import butterknife.BindView;

import com.lordavo.chuanggeunion.R;
import com.lordavo.chuanggeunion.annotation.ActivityFragmentInject;
import com.lordavo.chuanggeunion.base.BaseActivity;
import com.lordavo.chuanggeunion.bean.HealthListRsp;
import com.lordavo.chuanggeunion.bean.InspectionListRsp;
import com.lordavo.chuanggeunion.bean.InsuranceListRsp;
import com.lordavo.chuanggeunion.bean.MaintainListRsp;
import com.lordavo.chuanggeunion.bean.XAxisValueFormatter;
import com.lordavo.chuanggeunion.utils.LogUtil;
import com.lordavo.chuanggeunion.utils.MathUtil;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 保养查询
 * <p>
 */
@ActivityFragmentInject(
        contentViewId = R.layout.activity_maintain_report,
        toolbarTitle = R.string.maintain_report
)
public class MaintainReportActivity extends BaseActivity {
    /**
     * Filled by the generated MaintainReportActivity_ViewBinding, which finds R.id.bar_chart and
     * fails if it is missing.
     */
    @BindView(R.id.bar_chart)
    BarChart mBarChart;
    
    /**
     * Label for the bar at x index i; the same list instance is handed to the x-axis formatter in
     * initChart, so it is filled before initChart runs.
     */
    private List<String> mXAxisLabels = new ArrayList<>();
    /**
     * Bar heights in label order; starts as one zero per label and is cleared and refilled from
     * each successful response.
     */
    private List<Integer> mValue = new ArrayList<>();

    @Override
    public void initViews() {
        // Stays null when the title matches none of the four reports, so no request is sent and
        // the chart gets no bars.
        String[] labels = null;
        String title = getIntent().getStringExtra("title");
        mBarTitle.setText(title);
        LogUtil.i("test", "title = " + title);

        // Calling equals on the resource string keeps a missing title extra from throwing; a null
        // title simply matches nothing.
        if (getString(R.string.maintain_report).equals(title)) {
            labels = this.getResources().getStringArray(R.array.maintain_report);
            mApiManager.getMaintainList(null, this);
        } else if (getString(R.string.insurance_report).equals(title)) {
            labels = this.getResources().getStringArray(R.array.insurance_report);
            mApiManager.getInsuranceList(null, this);
        } else if (getString(R.string.inspection_report).equals(title)) {
            labels = this.getResources().getStringArray(R.array.inspection_report);
            mApiManager.getInspectionList(null, this);
        } else if (getString(R.string.health_report).equals(title)) {
            labels = this.getResources().getStringArray(R.array.health_report);
            mApiManager.getHealthList(null, this);
        }
        // Adding a zero per label makes the chart draw the right number of empty bars before any
        // data arrives.
        if (labels != null) {
            for (String label : labels) {
                mXAxisLabels.add(label);
                mValue.add(0);
            }
        }


        initChart();
    }

    @Override
    public void onSuccess(Map tag, Object data) {
        super.onSuccess(tag, data);
        String title = mBarTitle.getText().toString();
        // Values are rebuilt, not merged, so a repeated response replaces the previous bars.
        mValue.clear();
        if (getString(R.string.maintain_report).equals(title)) {
            // The cast assumes the response type matches the title; any other type throws
            // ClassCastException. Add order sets the x index, which lines up with the label at the
            // same index.
            MaintainListRsp rsp = (MaintainListRsp) data;
            mValue.add(rsp.getBefore_maintain());
            mValue.add(rsp.getBetween_maintain());
            mValue.add(rsp.getOver_maintain());
        } else if (getString(R.string.insurance_report).equals(title)) {
            InsuranceListRsp rsp = (InsuranceListRsp) data;
            mValue.add(rsp.getBefore_insurance());
            mValue.add(rsp.getNearby_insurance());
        } else if (getString(R.string.inspection_report).equals(title)) {
            InspectionListRsp rsp = (InspectionListRsp) data;
            mValue.add(rsp.getBefore_inspection());
            mValue.add(rsp.getNearby_inspection());
        } else if (getString(R.string.health_report).equals(title)) {
            HealthListRsp rsp = (HealthListRsp) data;
            mValue.add(rsp.getBelow_sixty());
            mValue.add(rsp.getBelow_seventy());
            mValue.add(rsp.getBelow_eighty());
            mValue.add(rsp.getBelow_ninety());
            mValue.add(rsp.getBelow_full());
            mValue.add(rsp.getFull_score());
        }
        setData(mValue);
    }

    /**
     * Sets up the chart once: no right axis, bottom x-axis with text labels, left y-axis starting
     * at zero, legend below the chart on the left.
     */
    private void initChart() {
        mBarChart.setDrawBarShadow(false);
        mBarChart.setDrawValueAboveBar(true);
        mBarChart.getDescription().setEnabled(false);

        mBarChart.getAxisRight().setEnabled(false);

        // maximum number of bars whose values are drawn
        mBarChart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        mBarChart.setPinchZoom(false);

        mBarChart.setDrawGridBackground(false);

        XAxisValueFormatter xAxisFormatter = new XAxisValueFormatter(mXAxisLabels);
        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps x labels at whole indices so each label sits under exactly one bar.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(6);
        xAxis.setValueFormatter(xAxisFormatter);

        YAxis leftAxis = mBarChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);

        Legend l = mBarChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);

        // Draws the initial zero bars; this first call creates the data set that later setData
        // calls reuse.
        setData(mValue);

    }

    /**
     * Turns each value into a BarEntry at x = its index and sets the y-axis top from the largest
     * value. Example: max 35 gives a top of 45; max 20 or less, including all zeros, gives a fixed
     * top of 50.
     */
    private void setData(List<Integer> values) {
        ArrayList<BarEntry> yVals1 = new ArrayList<>();

        for (int i = 0; i < values.size(); i++) {
            BarEntry barEntry = new BarEntry(i, values.get(i));
            yVals1.add(barEntry);
        }

        if (MathUtil.getIntegerMax(values) > 20) {
            mBarChart.getAxisLeft().setAxisMaximum(MathUtil.getIntegerMax(values) + 10);
        } else {
            mBarChart.getAxisLeft().setAxisMaximum(50f);
        }

        // After the first call, the existing data set at index 0 gets the new entries and both the
        // data and the chart are notified, then redrawn.
        if (mBarChart.getData() != null &&
                mBarChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mBarChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            mBarChart.getData().notifyDataChanged();
            mBarChart.notifyDataSetChanged();
            mBarChart.invalidate();
        } else {
            // Empty label, so the single data set shows no name in the legend.
            BarDataSet set1 = new BarDataSet(yVals1, "");
            set1.setDrawIcons(false);
            set1.setColor(ColorTemplate.MATERIAL_COLORS[3]);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(.3f);
            mBarChart.setData(data);
        }
    }
}

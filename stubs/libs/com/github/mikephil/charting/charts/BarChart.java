// Stand-in for MPAndroidChart's BarChart: keeps the data and draws plain bars with their x
// labels; settings it does not draw with are taken and ignored.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Unlike MPAndroidChart's BarChart, which draws axes, grid, legend, description and values and
 * handles touch, this stub draws only the first data set's bars and x labels, and most setters do
 * nothing.
 */
public class BarChart extends View {
    private final Description mDescription = new Description();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final XAxis mXAxis = new XAxis();
    private final Legend mLegend = new Legend();
    private BarData mData;
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLabelPaint.setColor(Color.DKGRAY);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        mLabelPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    public Description getDescription() {
        return mDescription;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setMaxVisibleValueCount(int count) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** The data given to setData, or null before any. */
    public BarData getData() {
        return mData;
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getDataSetCount() == 0) {
            return;
        }
        IBarDataSet set = mData.getDataSetByIndex(0);
        int count = set.getEntryCount();
        if (count == 0) {
            return;
        }
        float left = getPaddingLeft();
        float slot = (getWidth() - getPaddingRight() - left) / count;
        float labelBaseline = getHeight() - getPaddingBottom();
        float bottom = labelBaseline - mLabelPaint.getTextSize() * 1.5f;
        float height = bottom - getPaddingTop();
        // MPAndroidChart works out the range from the data when no maximum is set; here an unset
        // or non-positive maximum becomes 1, and bar heights are clamped to that maximum.
        float max = mAxisLeft.getAxisMaximum() > 0 ? mAxisLeft.getAxisMaximum() : 1f;
        IAxisValueFormatter formatter = mXAxis.getValueFormatter();
        mBarPaint.setColor(set.getColor());
        for (int i = 0; i < count; i++) {
            BarEntry entry = set.getEntryForIndex(i);
            float centre = left + slot * (i + 0.5f);
            float barHeight = height * Math.max(0f, Math.min(entry.getY() / max, 1f));
            canvas.drawRect(centre - slot / 4, bottom - barHeight, centre + slot / 4, bottom, mBarPaint);
            if (formatter != null) {
                canvas.drawText(formatter.getFormattedValue(entry.getX(), mXAxis), centre,
                        labelBaseline, mLabelPaint);
            }
        }
    }
}

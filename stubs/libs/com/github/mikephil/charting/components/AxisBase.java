// Stand-in for MPAndroidChart's AxisBase: keeps an axis's settings.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class AxisBase extends ComponentBase {
    private boolean mDrawGridLines = true;
    private float mGranularity = 1f;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private float mAxisMinimum;
    private float mAxisMaximum;
    private IAxisValueFormatter mValueFormatter;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setLabelCount(int count) {
        mLabelCount = count;
    }

    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
        mForceLabels = force;
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /** The formatter given to setValueFormatter, or null before any. */
    public IAxisValueFormatter getValueFormatter() {
        return mValueFormatter;
    }
}

// Stand-in for MPAndroidChart's AxisBase: keeps the maximum and the value formatter that the
// stand-in chart draws with; the other settings are taken and ignored.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class AxisBase extends ComponentBase {
    private float mAxisMaximum;
    private IAxisValueFormatter mValueFormatter;

    public void setDrawGridLines(boolean enabled) {
    }

    public void setGranularity(float granularity) {
    }

    public void setLabelCount(int count) {
    }

    public void setLabelCount(int count, boolean force) {
    }

    public void setAxisMinimum(float min) {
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

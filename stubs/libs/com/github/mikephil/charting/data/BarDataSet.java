// Stand-in for MPAndroidChart's BarDataSet: a list of bar entries with one colour (the label is
// not drawn).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet implements IBarDataSet {
    private List<BarEntry> mValues;
    private int mColor = Color.rgb(140, 234, 255);

    /**
     * The label is dropped here, while MPAndroidChart keeps it for the legend.
     */
    public BarDataSet(List<BarEntry> values, String label) {
        mValues = values;
    }

    public void setValues(List<BarEntry> values) {
        mValues = values;
    }

    public void setDrawIcons(boolean enabled) {
    }

    public void setColor(int color) {
        mColor = color;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return mValues.get(index);
    }
}

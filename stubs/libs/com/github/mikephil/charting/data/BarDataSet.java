// Stand-in for MPAndroidChart's BarDataSet: a labelled list of bar entries with one colour.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet implements IBarDataSet {
    private List<BarEntry> mValues;
    private final String mLabel;
    private boolean mDrawIcons = true;
    private int mColor = Color.rgb(140, 234, 255);

    public BarDataSet(List<BarEntry> values, String label) {
        mValues = values;
        mLabel = label;
    }

    public void setValues(List<BarEntry> values) {
        mValues = values;
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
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

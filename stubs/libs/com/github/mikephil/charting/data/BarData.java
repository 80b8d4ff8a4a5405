// Stand-in for MPAndroidChart's BarData: the data sets a bar chart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData {
    private final List<IBarDataSet> mDataSets;

    public BarData(List<IBarDataSet> dataSets) {
        mDataSets = dataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public IBarDataSet getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    /**
     * A no-op here, while MPAndroidChart recalculates the data's minimum and maximum.
     */
    public void notifyDataChanged() {
    }

    public void setValueTextSize(float size) {
    }

    public void setBarWidth(float width) {
    }
}

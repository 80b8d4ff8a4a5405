package com.lordavo.chuanggeunion.bean;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * Gives the bar at index i the label i of the list, and no label outside the list.
 */
public class XAxisValueFormatter implements IAxisValueFormatter {

    private List<String> mLabels;

    public XAxisValueFormatter(List<String> labels) {
        this.mLabels = labels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = (int) value;
        if (index < 0 || index >= mLabels.size()) {
            return "";
        }
        return mLabels.get(index);
    }
}

// Stand-in for MPAndroidChart's YAxis.
package com.github.mikephil.charting.components;

/**
 * The setters are ignored here, unlike MPAndroidChart's YAxis.
 */
public class YAxis extends AxisBase {
    public void setPosition(YAxisLabelPosition position) {
    }

    public void setSpaceTop(float percent) {
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART,
        INSIDE_CHART
    }
}

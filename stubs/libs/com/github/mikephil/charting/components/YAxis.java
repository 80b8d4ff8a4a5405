// Stand-in for MPAndroidChart's YAxis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private float mSpaceTop = 10f;

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART,
        INSIDE_CHART
    }
}

// Stand-in for MPAndroidChart's XAxis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /**
     * Ignored here, unlike MPAndroidChart, which moves the labels.
     */
    public void setPosition(XAxisPosition position) {
    }

    public enum XAxisPosition {
        TOP,
        BOTTOM
    }
}

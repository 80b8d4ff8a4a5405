// Stand-in for MPAndroidChart's XAxis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public enum XAxisPosition {
        TOP,
        BOTTOM
    }
}

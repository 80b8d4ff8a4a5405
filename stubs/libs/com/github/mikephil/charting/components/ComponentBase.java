// Stand-in for MPAndroidChart's ComponentBase: a chart part; the stand-in chart draws none of
// these parts, so their settings are taken and ignored.
package com.github.mikephil.charting.components;

public class ComponentBase {
    public void setEnabled(boolean enabled) {
    }

    public void setTextSize(float size) {
    }
}

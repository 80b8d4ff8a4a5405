// Stand-in for MPAndroidChart's ComponentBase: a chart part that can be turned off.
package com.github.mikephil.charting.components;

public class ComponentBase {
    private boolean mEnabled = true;
    private float mTextSize = 10f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }
}

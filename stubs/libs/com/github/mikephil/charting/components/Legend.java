// Stand-in for MPAndroidChart's Legend: keeps its settings (not drawn here).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private boolean mDrawInside;
    private LegendForm mForm = LegendForm.SQUARE;
    private float mFormSize = 8f;
    private float mXEntrySpace = 6f;

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        mVerticalAlignment = alignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        mHorizontalAlignment = alignment;
    }

    public void setOrientation(LegendOrientation orientation) {
        mOrientation = orientation;
    }

    public void setDrawInside(boolean drawInside) {
        mDrawInside = drawInside;
    }

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public void setFormSize(float size) {
        mFormSize = size;
    }

    public void setXEntrySpace(float space) {
        mXEntrySpace = space;
    }

    public enum LegendVerticalAlignment {
        TOP,
        CENTER,
        BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT,
        CENTER,
        RIGHT
    }

    public enum LegendOrientation {
        HORIZONTAL,
        VERTICAL
    }

    public enum LegendForm {
        SQUARE,
        CIRCLE,
        LINE
    }
}

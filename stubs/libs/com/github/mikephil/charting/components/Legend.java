// Stand-in for MPAndroidChart's Legend: takes its settings (not drawn here).
package com.github.mikephil.charting.components;

/**
 * Every setter here does nothing, whereas MPAndroidChart's Legend keeps them for drawing.
 */
public class Legend extends ComponentBase {
    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    public void setDrawInside(boolean drawInside) {
    }

    public void setForm(LegendForm form) {
    }

    public void setFormSize(float size) {
    }

    public void setXEntrySpace(float space) {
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

// Stand-in for the AVLoadingIndicatorView library's view: a plain filled circle that can be shown
// and hidden.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.GRAY);
    }

    public void smoothToShow() {
        setVisibility(VISIBLE);
    }

    public void smoothToHide() {
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Draws a still grey circle, unlike the library, which draws an animated loading
        // indicator.
        canvas.drawCircle(cx, cy, Math.min(cx, cy), mPaint);
    }
}

/*
 * Draws its text twice each frame: a white stroke pass, then a fill pass in the view's own colors.
 * invalidate is blocked while drawing so the color swaps inside onDraw do not request another
 * frame.
 */
package com.draromex.utillib.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 带白色描边的文字：先画描边，再画文字
 */
public class StrokeTextView extends AppCompatTextView {
    private boolean drawing;

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 画的过程中换颜色不再重绘
    @Override
    public void invalidate() {
        if (!drawing) super.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawing = true;
        // Saved before the swap so the fill pass can restore the original colors.
        ColorStateList colors = getTextColors();
        Paint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // 3 dp converted to pixels, for example 9 px wide at density 3.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        setTextColor(Color.WHITE);
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        setTextColor(colors);
        super.onDraw(canvas);
        drawing = false;
    }
}

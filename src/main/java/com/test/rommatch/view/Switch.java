/*
 * Draws a switch picture: a pill-shaped track filling the whole view and a round thumb at the
 * right end when checked or the left end when not. setChecked and setColors store their values and
 * call invalidate, so the next onDraw repaints with the new state. The view has no touch handling,
 * and the checked field changes only through setChecked.
 */
package com.test.rommatch.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 引导页上的开关图示：圆角轨道加圆形滑块，开时滑块在右，关时在左。
 */
public class Switch extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    private int checkedTrackColor = 0xFF1E88E5;
    private int checkedThumbColor = 0xFFFFFFFF;
    private int uncheckedTrackColor = 0xFFBDBDBD;
    private int uncheckedThumbColor = 0xFFFFFFFF;

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    /** 依次为：开时轨道、开时滑块、关时轨道、关时滑块的颜色 */
    public void setColors(int checkedTrackColor, int checkedThumbColor, int uncheckedTrackColor, int uncheckedThumbColor) {
        this.checkedTrackColor = checkedTrackColor;
        this.checkedThumbColor = checkedThumbColor;
        this.uncheckedTrackColor = uncheckedTrackColor;
        this.uncheckedThumbColor = uncheckedThumbColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // Half the height as the corner radius turns both track ends into semicircles. The thumb
        // uses 80 percent of it: a 40 px tall view gives r = 20 and a thumb radius of 16.
        float r = h / 2;
        paint.setColor(checked ? checkedTrackColor : uncheckedTrackColor);
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(checked ? checkedThumbColor : uncheckedThumbColor);
        // The thumb centre sits at x = w - r when checked and x = r when not, so it lines up with
        // the rounded end.
        canvas.drawCircle(checked ? w - r : r, r, r * 0.8f, paint);
    }
}

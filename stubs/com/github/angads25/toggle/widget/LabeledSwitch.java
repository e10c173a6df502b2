/*
 * Stand-in for the toggle library (com.github.angads25.toggle), which no registry serves: a small
 * working switch with the members this app calls.
 */
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.angads25.toggle.model.ToggleableView;

/**
 * Draws a rounded track, coloured when on, with its knob at the matching end.
 */
public class LabeledSwitch extends ToggleableView {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabeledSwitch(Context context) {
        this(context, null);
    }

    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumWidth(120);
        setMinimumHeight(60);
    }

    /**
     * Draws no ON/OFF label, unlike the library's switch.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        paint.setColor(isOn ? Color.rgb(198, 40, 40) : Color.LTGRAY);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(isOn ? getWidth() - radius : radius, radius, radius * 0.8f, paint);
    }
}

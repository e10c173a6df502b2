/*
 * Stand-in for BubbleSeekBar (com.xw.repo), which no registry serves: a small working seek bar with
 * the members this app calls. It draws a plain track and thumb, and a drag moves the progress.
 */
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Progress is always clamped to [min, max] by config, setProgress and touches, and each move
 * reports onProgressChanged then getProgressOnFinally, plus getProgressOnActionUp when a finger
 * lifts. For example, a touch at x 150 on a 300-wide bar with range 0 to 100 sets progress 50.
 */
public class BubbleSeekBar extends View {
    public float min = 0f;
    public float max = 100f;
    public float progress = 0f;
    public OnProgressChangedListener listener;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(48);
    }

    public BubbleConfigBuilder getConfigBuilder() {
        return new BubbleConfigBuilder(this);
    }

    public void config(BubbleConfigBuilder builder) {
        min = builder.min;
        max = Math.max(builder.min, builder.max);
        progress = clamp(builder.progress);
        invalidate();
    }

    public int getProgress() {
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    public void setProgress(float value) {
        move(value, false);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    public void move(float value, boolean fromUser) {
        progress = clamp(value);
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), progress, fromUser);
            listener.getProgressOnFinally(this, getProgress(), progress, fromUser);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0) {
            return false;
        }
        float fraction = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        move(min + fraction * (max - min), true);
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            listener.getProgressOnActionUp(this, getProgress(), progress);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float x = max > min ? getWidth() * (progress - min) / (max - min) : 0f;
        paint.setStrokeWidth(8f);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, y, getWidth(), y, paint);
        paint.setColor(isEnabled() ? Color.rgb(198, 40, 40) : Color.GRAY);
        canvas.drawLine(0, y, x, y, paint);
        canvas.drawCircle(x, y, 16f, paint);
    }
}

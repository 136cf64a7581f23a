// Stand-in for RangeSeekBar (com.jaygoo.widget, not served here): a one-thumb seek bar with a
// range and a step, drawn as a track and a thumb, with the member names the app's code calls.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0;
    private float max = 100;
    private float interval = 0;
    private float value = 0;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the range and the step between allowed values (0: any value). */
    public void setRange(float min, float max, float interval) {
        this.min = min;
        this.max = max;
        this.interval = interval;
        setValue(value, false);
    }

    public void setProgress(float value) {
        setValue(value, false);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private void setValue(float newValue, boolean fromUser) {
        float v = Math.max(min, Math.min(max, newValue));
        if (interval > 0) {
            v = min + Math.round((v - min) / interval) * interval;
        }
        value = v;
        invalidate();
        if (listener != null) {
            // This one-thumb stub always passes the same value as left and right, while the
            // library's range mode has two thumbs, each with its own value.
            listener.onRangeChanged(this, value, value, fromUser);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float width = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
        float fraction = (event.getX() - getPaddingLeft()) / width;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // isLeft is always true in this stub, while the library names the thumb that was
                // touched.
                if (listener != null) listener.onStartTrackingTouch(this, true);
                setValue(min + fraction * (max - min), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setValue(min + fraction * (max - min), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setValue(min + fraction * (max - min), true);
                if (listener != null) listener.onStopTrackingTouch(this, true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float y = getHeight() / 2f;
        float x = left + (max > min ? (value - min) / (max - min) : 0) * (right - left);
        paint.setStrokeWidth(y / 4);
        paint.setColor(Color.GRAY);
        canvas.drawLine(left, y, right, y, paint);
        paint.setColor(Color.WHITE);
        canvas.drawLine(left, y, x, y, paint);
        canvas.drawCircle(x, y, y / 2, paint);
    }
}

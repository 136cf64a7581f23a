/*
 * Draws one round-capped arc whose sweep is progress over max of a full circle. Each setter stores
 * its value and calls invalidate(), so onDraw repaints with the new state.
 */
package app.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/** A ring gauge from the lower left, clockwise: progress / max of a full turn, in a start-to-end colour sweep. */
public class CustomProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Defaults to 100, so progress reads as a percentage until setMax changes it.
     */
    private int max = 100;
    private int progress;
    private int startColor = Color.LTGRAY;
    private int endColor = Color.LTGRAY;

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The stroke is 10dp turned into pixels, e.g. 30px at density 3.
        paint.setStrokeWidth(10 * getResources().getDisplayMetrics().density);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressStartColor(int color) {
        startColor = color;
        invalidate();
    }

    public void setProgressEndColor(int color) {
        endColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        // A stroke is centred on its path, so the oval is inset by half the stroke; without that
        // the ring would be clipped at the view's edges.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // The gradient is rebuilt on every draw, centred in the view, so it follows the current
        // size and both colours.
        paint.setShader(new SweepGradient(getWidth() / 2f, getHeight() / 2f, startColor, endColor));
        // Angles run clockwise from 3 o'clock, so 135 is the lower left. Multiplying before
        // dividing keeps the math in float, e.g. progress 50 of max 100 sweeps 180 degrees.
        canvas.drawArc(oval, 135, 360f * progress / max, false, paint);
    }
}

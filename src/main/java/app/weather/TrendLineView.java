/*
 * Draws one segment of a trend chart: a dot for the current value at the horizontal centre, with
 * optional gradient lines running left and right. Each line ends at the height of the midpoint
 * between this value and its neighbour, at the view's edge. Callers set the values, the range, the
 * colours and which lines to draw, and onDraw then maps the values to y positions between topY and
 * bottomY. Values above the middle of the range sit higher, because y grows downwards.
 */
package app.weather;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import app.common.StringDecoder;

public class TrendLineView extends View {
    private static final String LABEL_TEXT = StringDecoder.decode("", "");
    public static final int LINE_PADDING = 8;
    public static final int POINT_PADDING = 4;
    private int centerX;
    private boolean drawLeftLine;
    private boolean drawRightLine;
    
    public TrendLineView(Context context) {
        super(context);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // resolveSize honours exact or at-most specs and falls back to 200 by 69 pixels otherwise.
        setMeasuredDimension(View.resolveSize(200, widthMeasureSpec), View.resolveSize(69, heightMeasureSpec));
        this.measuredHeight = getMeasuredHeight();
        this.viewWidth = getMeasuredWidth();
        // Integer halving: a width of 201 puts the centre at 100.
        this.centerX = this.viewWidth / 2;
        new StringBuilder().append(StringDecoder.decode("", "")).append(this.viewWidth);
    }
    
    public void setCurrentValue(int value) {
        this.currentValue = value;
    }
    
    public void setDrawLeftLine(boolean draw) {
        this.drawLeftLine = draw;
    }
    
    public void setDrawRightLine(boolean draw) {
        this.drawRightLine = draw;
    }
    
    public void setItemPosition(int position) {
        this.itemPosition = position;
    }
    
    public void setLastValue(int value) {
        this.lastValue = value;
    }
    
    public void setMaxValue(int value) {
        this.maxValue = value;
    }
    
    public void setMinValue(int value) {
        this.minValue = value;
    }
    
    public void setNextValue(int value) {
        this.nextValue = value;
    }
    
    public void setPointPaintColor(int color) {
        this.pointColor = color;
    }
    
    public void drawPoint(Canvas canvas) {
        this.pointPaint.setColor(this.pointColor);
        this.pointPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(this.centerX, this.pointY, 5.0f, this.pointPaint);
    }
    
    public void setRightGradientColors(int startColor, int endColor) {
        this.rightStartColor = startColor;
        this.rightEndColor = endColor;
    }
    
    public void setLeftGradientColors(int startColor, int endColor) {
        this.leftStartColor = startColor;
        this.leftEndColor = endColor;
    }
    
    public void drawLines(Canvas canvas) {
        // The shader set below replaces this fixed colour for the line's hue.
        this.linePaint.setColor(-14367759);
        this.linePaint.setStyle(Paint.Style.FILL);
        this.linePaint.setStrokeWidth(3.0f);
        this.linePaint.setAntiAlias(true);
        if (this.drawLeftLine) {
            // The line ends at the value halfway between the previous value and this one; for
            // example, current 20 and last 10 give 15.
            float leftValue = this.currentValue - (this.currentValue - this.lastValue) / 2.0f;
            // Maps the value to y with the same scale as pointY, truncating the offset to an int.
            // For example, with topY 30, bottomY 177, min 10 and max 30, the scale is 147/20 =
            // 7.35 and the range middle is 20. For 15, that gives (int)(7.35 × 5) = 36, so leftY =
            // 103 + 36 = 139.
            float leftY = this.midY + ((int) ((((float) (this.bottomY - this.topY)) * 1.0f) / ((float) (this.maxValue - this.minValue)) * ((float) (((this.maxValue + this.minValue) / 2) - leftValue))));
            // The gradient runs from the halfway blend of the left colours at x = 0 to
            // leftEndColor at the dot.
            this.gradient = new LinearGradient(0.0f, leftY, this.centerX, this.pointY, blendColors(this.leftStartColor, this.leftEndColor), this.leftEndColor, Shader.TileMode.MIRROR);
            this.linePaint.setShader(this.gradient);
            canvas.drawLine(0.0f, leftY, this.centerX, this.pointY, this.linePaint);
        }
        if (this.drawRightLine) {
            float rightValue = this.currentValue - (this.currentValue - this.nextValue) / 2.0f;
            float rightY = this.midY + ((int) ((((float) (this.bottomY - this.topY)) * 1.0f) / ((float) (this.maxValue - this.minValue)) * ((float) (((this.maxValue + this.minValue) / 2) - rightValue))));
            // Mirrors the left side: rightStartColor at the dot fades to the blend of the right
            // colours at the right edge.
            this.gradient = new LinearGradient(this.centerX, this.pointY, this.viewWidth, rightY, this.rightStartColor, blendColors(this.rightStartColor, this.rightEndColor), Shader.TileMode.MIRROR);
            this.linePaint.setShader(this.gradient);
            canvas.drawLine(this.centerX, this.pointY, this.viewWidth, rightY, this.linePaint);
        }
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The middle of the band, where a value equal to the range's integer midpoint (max + min)
        // / 2 is drawn.
        this.midY = (this.topY + this.bottomY) / 2;
        this.pointY = this.midY + ((int) ((((float) (this.bottomY - this.topY)) * 1.0f) / ((float) (this.maxValue - this.minValue)) * ((float) (((this.maxValue + this.minValue) / 2) - this.currentValue))));
        new StringBuilder().append(StringDecoder.decode("", "")).append(this.pointY);
        // Fresh paints are made every frame, so a shader set while drawing the lines cannot carry
        // over to the dot.
        this.linePaint = new Paint();
        this.pointPaint = new Paint();
        // Lines are drawn first so the dot sits on top of them.
        drawLines(canvas);
        drawPoint(canvas);
    }
    
    /**
     * Reads the display density from the default display's metrics through the WindowManager
     * service.
     */
    public static float getDensity(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode("", ""))).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.density;
    }
    
    public TrendLineView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    
    public TrendLineView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
    
    private int currentValue;
    private LinearGradient gradient;
    private int itemPosition;
    private int lastValue;
    private Paint linePaint;
    private int midY;
    /**
     * Field initializers run after the View constructor, so getContext() is already set. The band
     * spans 10dp to 59dp from the top.
     */
    private int topY = ((int) (getDensity(getContext()) * 10.0f));
    private int bottomY = ((int) (getDensity(getContext()) * 59.0f));
    private int pointY;
    private Paint pointPaint;
    private int nextValue;
    private int maxValue;
    private int minValue;
    private int measuredHeight;
    private int viewWidth;
    
    int leftStartColor;
    int leftEndColor;
    int rightStartColor;
    int rightEndColor;
    
    /**
     * Averages each ARGB channel of the two colours and truncates the result; for example, red
     * channels of 0 and 255 give 127. Channels are pulled out by shifting and masking with 255.
     */
    public static int blendColors(int color, int color2) {
        float blue = color & 255;
        float blue2 = color2 & 255;
        float green = (color >> 8) & 255;
        float green2 = (color2 >> 8) & 255;
        float red = (color >> 16) & 255;
        float red2 = (color2 >> 16) & 255;
        float alpha = (color >> 24) & 255;
        float alpha2 = (color2 >> 24) & 255;
        return Color.argb((int) (alpha + ((alpha2 - alpha) * 0.5f)), (int) (red + ((red2 - red) * 0.5f)), (int) (green + ((green2 - green) * 0.5f)), (int) (blue + ((blue2 - blue) * 0.5f)));
    }
    
    private boolean highlighted;
    int pointColor;
}

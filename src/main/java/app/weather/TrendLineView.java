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
    protected void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        setMeasuredDimension(View.resolveSize(200, i), View.resolveSize(69, i2));
        this.measuredHeight = getMeasuredHeight();
        this.viewWidth = getMeasuredWidth();
        this.centerX = this.viewWidth / 2;
        new StringBuilder().append(StringDecoder.decode("", "")).append(this.viewWidth);
    }
    
    public void setCurrentValue(int i) {
        this.currentValue = i;
    }
    
    public void setDrawLeftLine(boolean z) {
        this.drawLeftLine = z;
    }
    
    public void setDrawRightLine(boolean z) {
        this.drawRightLine = z;
    }
    
    public void setItemPosition(int i) {
        this.itemPosition = i;
    }
    
    public void setLastValue(int i) {
        this.lastValue = i;
    }
    
    public void setMaxValue(int i) {
        this.maxValue = i;
    }
    
    public void setMinValue(int i) {
        this.minValue = i;
    }
    
    public void setNextValue(int i) {
        this.nextValue = i;
    }
    
    public void setPointPaintColor(int i) {
        this.pointColor = i;
    }
    
    public void drawPoint(Canvas canvas) {
        this.pointPaint.setColor(this.pointColor);
        this.pointPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(this.centerX, this.pointY, 5.0f, this.pointPaint);
    }
    
    public void setRightGradientColors(int i, int i2) {
        this.rightStartColor = i;
        this.rightEndColor = i2;
    }
    
    public void setLeftGradientColors(int i, int i2) {
        this.leftStartColor = i;
        this.leftEndColor = i2;
    }
    
    public void drawLines(Canvas canvas) {
        this.linePaint.setColor(-14367759);
        this.linePaint.setStyle(Paint.Style.FILL);
        this.linePaint.setStrokeWidth(3.0f);
        this.linePaint.setAntiAlias(true);
        if (this.drawLeftLine) {
            float f = this.currentValue - (this.currentValue - this.lastValue) / 2.0f;
            float f2 = (float) (this.midY + ((int) ((((float) (this.rightX - this.leftX)) * 1.0f) / ((float) (this.maxValue - this.minValue)) * ((float) (((this.maxValue + this.minValue) / 2) - f)))));
            this.gradient = new LinearGradient(0.0f, f2, (float) this.centerX, (float) this.pointY, blendColors(this.leftStartColor, this.leftEndColor), this.leftEndColor, Shader.TileMode.MIRROR);
            this.linePaint.setShader(this.gradient);
            canvas.drawLine(0.0f, f2, (float) this.centerX, (float) this.pointY, this.linePaint);
        }
        if (this.drawRightLine) {
            float f3 = this.currentValue - (this.currentValue - this.nextValue) / 2.0f;
            float f4 = (float) (this.midY + ((int) ((((float) (this.rightX - this.leftX)) * 1.0f) / ((float) (this.maxValue - this.minValue)) * ((float) (((this.maxValue + this.minValue) / 2) - f3)))));
            this.gradient = new LinearGradient((float) this.centerX, (float) this.pointY, (float) this.viewWidth, (float) f4, this.rightStartColor, blendColors(this.rightStartColor, this.rightEndColor), Shader.TileMode.MIRROR);
            this.linePaint.setShader(this.gradient);
            canvas.drawLine((float) this.centerX, (float) this.pointY, (float) this.viewWidth, (float) f4, this.linePaint);
        }
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.midY = (this.leftX + this.rightX) / 2;
        this.pointY = this.midY + ((int) ((((float) (this.rightX - this.leftX)) * 1.0f) / ((float) (this.maxValue - this.minValue)) * ((float) (((this.maxValue + this.minValue) / 2) - this.currentValue))));
        new StringBuilder().append(StringDecoder.decode("", "")).append(this.pointY);
        this.linePaint = new Paint();
        this.pointPaint = new Paint();
        drawLines(canvas);
        drawPoint(canvas);
    }
    
    public static float getDensity(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode("", ""))).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.density;
    }
    
    public TrendLineView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    
    public TrendLineView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
    
    private int currentValue;
    private LinearGradient gradient;
    private int itemPosition;
    private int lastValue;
    private Paint linePaint;
    private int midY;
    private int leftX = ((int) (getDensity(getContext()) * 10.0f));
    private int rightX = ((int) (getDensity(getContext()) * 59.0f));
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
    
    public static int blendColors(int color, int color2) {
        float f = (float) (color & 255);
        float f3 = (float) (color2 & 255);
        float f2 = (float) ((color >> 8) & 255);
        float f4 = (float) ((color2 >> 8) & 255);
        float f5 = (float) ((color >> 16) & 255);
        float f6 = (float) ((color2 >> 16) & 255);
        float f7 = (float) ((color >> 24) & 255);
        float f8 = (float) ((color2 >> 24) & 255);
        return Color.argb((int) (f7 + ((f8 - f7) * 0.5f)), (int) (f5 + ((f6 - f5) * 0.5f)), (int) (f2 + ((f4 - f2) * 0.5f)), (int) (f + ((f3 - f) * 0.5f)));
    }
    
    private boolean highlighted;
    int pointColor;
}

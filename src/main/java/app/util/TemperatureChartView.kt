/*
 * Draws one column of a temperature line chart for a single forecast entry: dots and labels for
 * its high and low, plus half-width segments toward the previous and next entries. setData parses
 * the temperatures, measures the labels and sets dataRange; onMeasure sets halfWidth, chartHeight
 * and scale, the pixels per degree. A temperature t is drawn at y = (axisBase - t) * scale +
 * padding + textHeight, so warmer values sit higher. setData and onMeasure both recompute scale,
 * so either may run last.
 */
package app.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Pair
import android.view.View
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.FutureInfo
import app.common.R
import app.common.StringDecoder

/**
 * 最小值和最大值折线的坐标计算
 *  ___
 * |   |______min
 * |   |
 * |___|______max
 */
class TemperatureChartView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var rangeStart = 0
    private var beforeInfo: FutureInfo? = null
    private var afterInfo: FutureInfo? = null

    private var halfWidth = 0f
    private var viewHeight = 0f

    private var axisBase = 0 //轴高基准温度
    private var lowTemp = 0  //天气预报最低气温
    private var highTemp = 0 //天气预报最高气温
    /**
     * Degrees spanned by the chart: axisBase minus rangeStart.
     */
    private var dataRange = 0

    private var scale = 0f //标尺

    private lateinit var textPaint: Paint
    private var textHeight = 0 //文字高度
    private var highTextWidth = 0
    private var lowTextWidth = 0

    /**
     * Pixel gap above and below the plot, besides one text height on each side.
     */
    private var padding = ScreenUtils.dpToPx(8f) //距离边缘的长度
    private var chartHeight = 0

    private var highText = ""
    private var lowText = ""

    private var circleRadius = 0f
    private var highLinePaint: Paint
    private var lowLinePaint: Paint

    init {
        //文本
        textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        textPaint.textSize = ScreenUtils.spToPx(context!!, 12f).toFloat()
        textPaint.color = resources.getColor(R.color.white)
        textHeight = (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top).toInt()

        val pixel = ScreenUtils.dpToPx(2f)
        //颜色
        val lowLineColor = StringDecoder.decode("","")
        val highLineColor = StringDecoder.decode("","")
        //最低气温折线
        lowLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        lowLinePaint.strokeWidth = pixel.toFloat()
        lowLinePaint.strokeCap = Paint.Cap.SQUARE
        lowLinePaint.color = Color.parseColor(lowLineColor)

        // 最高气温折线
        highLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        highLinePaint.strokeWidth = pixel.toFloat()
        highLinePaint.strokeCap = Paint.Cap.SQUARE
        highLinePaint.color = Color.parseColor(highLineColor)
        circleRadius = ScreenUtils.dpToPx(3f).toFloat()
    }

    /**
     * Parses a neighbour the way setData parses the target: the first split value is the maximum,
     * the second the minimum. Empty input, a missing marker or fewer than two parts leave both at
     * 0; a non-numeric part makes toInt throw. Returns the y of the minimum, then of the maximum.
     */
    private fun computePoints(info: FutureInfo): Pair<Int, Int> {
        var temperatureMax = 0
        var temperatureMin = 0
        if (!TextUtils.isEmpty(info.temperature) && info.temperature.contains(StringDecoder.decode("",""))) {
            val temperature = info.temperature.replace(StringDecoder.decode("",""), "")
            val split = temperature.split(StringDecoder.decode("",""))
            if (split.isNotEmpty() && split.size >= 2) {
                temperatureMax = split[0].toInt()
                temperatureMin = split[1].toInt()
            }
        }
        // E.g. axisBase 30, minimum 18, scale 10, padding 16, textHeight 20: (30 - 18) * 10 + 16 +
        // 20 = 156.
        val minPointHeight =
            ((axisBase - temperatureMin) * scale + padding + textHeight).toInt()
        val maxPointHeight =
            ((axisBase - temperatureMax) * scale + padding + textHeight).toInt()
        return Pair(minPointHeight, maxPointHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // With the origin at the horizontal centre, dots sit at x 0 and segments reach plus or
        // minus halfWidth.
        canvas.translate(halfWidth, 0f)


        val minPointHeight = ((axisBase - lowTemp) * scale + padding + textHeight).toInt()

        val maxPointHeight = ((axisBase - highTemp) * scale + padding + textHeight).toInt()

        //绘制圆心
        canvas.drawCircle(0f, minPointHeight.toFloat(), circleRadius, highLinePaint)
        // The high dot uses lowLinePaint and the low dot highLinePaint; the segments below follow
        // the same pairing.
        canvas.drawCircle(0f, maxPointHeight.toFloat(), circleRadius, lowLinePaint)


        //绘制文字
        canvas.drawText(lowText, (-lowTextWidth/2).toFloat(), minPointHeight - textPaint.fontMetrics.bottom * 2, textPaint)
        // Labels are centred on x 0; the low label sits above its dot, the high label one text
        // height below its dot.
        canvas.drawText(highText, (-highTextWidth/2).toFloat(), maxPointHeight + textHeight.toFloat(), textPaint)

        //绘制之前天气预报连线的点
        if (beforeInfo != null) {
            // Segments start at the left edge at the midpoint between this and the previous
            // entry's y, meeting the previous view's right-hand segment when both share axisBase
            // and scale.
            val pair = computePoints(beforeInfo!!)
            val frontMinLineStartX = -halfWidth
            val frontMinLineStartY = (minPointHeight + pair.first) / 2f
            canvas.drawLine(
                frontMinLineStartX, frontMinLineStartY,
                0f, minPointHeight.toFloat(), highLinePaint
            )

            val frontMaxLineStartX = -halfWidth
            val frontMaxLineStartY = (maxPointHeight + pair.second) / 2f
            canvas.drawLine(
                frontMaxLineStartX, frontMaxLineStartY,
                0f, maxPointHeight.toFloat(), lowLinePaint
            )
        }

        //绘制之后天气预报连线的点
        if (afterInfo != null) {
            // Mirror image: segments end at the right edge, at the midpoint with the next entry's
            // y.
            val pair = computePoints(afterInfo!!)
            val minLineStartX = 0f
            val minLineStartY = minPointHeight.toFloat()
            val minLineEndX = 0f + halfWidth
            val minLineEndY = (minPointHeight + pair.first) / 2f
            canvas.drawLine(minLineStartX, minLineStartY, minLineEndX, minLineEndY, highLinePaint)

            val maxLineStartX = 0f
            val maxLineStartY = maxPointHeight.toFloat()
            val maxLineEndX = 0f + halfWidth
            val maxLineEndY = (maxPointHeight + pair.second) / 2f
            canvas.drawLine(maxLineStartX, maxLineStartY, maxLineEndX, maxLineEndY, lowLinePaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        halfWidth = measuredWidth / 2f
        viewHeight = measuredHeight.toFloat()
        //实际高度-上边和下边的填充
        chartHeight = (viewHeight - 2 * padding - 2 * textHeight).toInt()

        // E.g. height 300, padding 16, textHeight 20 give chartHeight 228; with dataRange 20 the
        // scale is 11.4. Before setData dataRange is 0, so this yields infinity or NaN until
        // setData recomputes it.
        scale = chartHeight / dataRange.toFloat()
    }

    fun setData(
        rangeStart: Int, axisBase: Int,
        beforeInfo: FutureInfo?,
        targetInfo: FutureInfo,
        afterInfo: FutureInfo?
    ) {
        this.rangeStart = rangeStart
        this.axisBase = axisBase

        if (!TextUtils.isEmpty(targetInfo.temperature) && targetInfo.temperature.contains(StringDecoder.decode("",""))) {
            val temperature = targetInfo.temperature.replace(StringDecoder.decode("",""), "")
            val split = temperature.split(StringDecoder.decode("",""))
            // If the split has fewer than two parts, highTemp and lowTemp keep their previous
            // values; only the else branch resets them.
            if (split.isNotEmpty() && split.size >= 2) {
                highTemp = split[0].toInt()
                lowTemp = split[1].toInt()
            }
        } else {
            lowTemp = 0
            highTemp = 0
        }

        this.beforeInfo = beforeInfo
        this.afterInfo = afterInfo
        this.highText = highTemp.toString() +StringDecoder.decode("","")
        this.lowText = lowTemp.toString() +StringDecoder.decode("","")
        highTextWidth = textPaint.measureText(highText).toInt()
        lowTextWidth = textPaint.measureText(lowText).toInt()

        //计算标尺
        dataRange = axisBase - rangeStart

        // Before the first measure chartHeight is 0, so scale waits for onMeasure.
        if (chartHeight != 0) {
            //标尺，1度数代表多少像素
            scale = chartHeight / dataRange.toFloat()
        }
    }
}

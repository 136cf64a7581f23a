/*
 * Shows a focus marker image centred on a point inside a FrameLayout, then swaps it for a success
 * or failure image and hides the view one second later. The three drawable ids come from XML
 * attributes or the setters. showAt must run first to place and reveal the view; showSuccess or
 * showFail then ends the cycle.
 */
package cmn.rcf.ffd.camera.view

import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import app.common.R
import app.common.StringDecoder

class FocusImageView : AppCompatImageView {
    companion object {
        /**
         * No Resource 常量
         */
        private const val NO_RESOURCE = -1;
    }


    /**
     * 正在聚焦图片
     */
    private var focusImgRes = NO_RESOURCE;
    /**
     * 聚焦成功图片
     */
    private var focusSucceedImgRes = NO_RESOURCE;
    /**
     * 聚焦失败图片
     */
    private var focusFailImgRes = NO_RESOURCE;

    /**
     * 显示动画
     */
    private val showAnimation: Animation =
        AnimationUtils.loadAnimation(context, R.anim.focusview_show);

    /**
     * The no-argument Handler uses the looper of the thread that builds the view; the delayed
     * hides run there.
     */
    private val handler = Handler();

    /**
     * Views built in code start hidden and have no images, so all three setters must be called
     * before showAt, or it throws.
     */
    constructor(context: Context?) : super(context!!) {
        visibility = View.GONE;
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typeArray =
            context.obtainStyledAttributes(attrs, R.styleable.FocusImageView);
        focusImgRes =
            typeArray.getResourceId(R.styleable.FocusImageView_focus_focusing_id, NO_RESOURCE);
        focusSucceedImgRes =
            typeArray.getResourceId(R.styleable.FocusImageView_focus_success_id, NO_RESOURCE);
        focusFailImgRes =
            typeArray.getResourceId(R.styleable.FocusImageView_focus_fail_id, NO_RESOURCE);
        typeArray.recycle();
        // If any of the three attributes is missing, inflation fails here.
        if (focusImgRes == NO_RESOURCE || focusSucceedImgRes == NO_RESOURCE || focusFailImgRes == NO_RESOURCE) {
            throw RuntimeException(StringDecoder.decode("", ""));
        }
    }

    fun setFocusImg(resId: Int) {
        focusImgRes = resId;
    }

    fun setFocusSucceedImg(resId: Int) {
        focusSucceedImgRes = resId;
    }

    fun setFocusFailImg(resId: Int) {
        focusFailImgRes = resId;
    }

    fun showAt(point: Point) {
        if (focusImgRes == NO_RESOURCE || focusSucceedImgRes == NO_RESOURCE || focusFailImgRes == NO_RESOURCE) {
            throw RuntimeException(StringDecoder.decode("", ""));
        }
        // This cast throws unless the parent gives FrameLayout layout params.
        val layoutParams = this.layoutParams as FrameLayout.LayoutParams;
        // Half the measured size is taken off so the centre lands on the point: point (300,400)
        // with a 100x80 view gives leftMargin 250 and topMargin 360. Before the first measure both
        // sizes are 0, so the top-left corner lands on the point.
        layoutParams.topMargin = point.y - this.measuredHeight / 2;
        layoutParams.leftMargin = point.x - this.measuredWidth / 2;
        this.layoutParams = (layoutParams);
        this.visibility = View.VISIBLE;
        this.setImageResource(focusImgRes)
        this.startAnimation(showAnimation);
    }

    fun showSuccess() {
        this.setImageResource(focusSucceedImgRes)
        // Earlier hide posts are not cancelled, so one still waiting can hide the view after a new
        // showAt.
        handler.postDelayed({ hideView(this) }, 1000)
    }

    fun showFail() {
        this.setImageResource(focusFailImgRes)
        handler.postDelayed({ hideView(this) }, 1000)
    }

}

private fun hideView(view: FocusImageView) {
    view.visibility = View.GONE;
}

private fun hideViewOnEnd(view: FocusImageView) {
    view.visibility = View.GONE ;
}

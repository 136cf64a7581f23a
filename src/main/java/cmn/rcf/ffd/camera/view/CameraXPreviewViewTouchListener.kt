/*
 * Every touch on the preview goes first to a ScaleGestureDetector and, while no pinch is in
 * progress, to a GestureDetector. Recognised taps, long presses, drags and pinches are forwarded
 * to the single Callback from setCallback. Before a callback is set, gestures are still recognised
 * but go nowhere.
 */
package cmn.rcf.ffd.camera.view

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

/**
 * 预览画面的触摸监听：单击、长按、拖动与双指缩放交给 Callback。
 */
class CameraXPreviewViewTouchListener(context: Context) : View.OnTouchListener {
    private var callback: Callback? = null

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Fires when the finger lifts from a tap that was not a drag; x and y are relative to
            // the touched view.
            callback?.onSingleTap(e.x, e.y)
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            callback?.onLongPress(e.x, e.y)
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // distanceX and distanceY are the previous position minus the current one since the
            // last call, so dragging right or down gives negative values.
            callback?.onScroll(distanceX, distanceY)
            return true
        }
    })

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // scaleFactor is the change since the previous scale event, not since the pinch began,
            // e.g. 1.05 means 5 percent larger than last time.
            callback?.onScale(detector.scaleFactor)
            return true
        }
    })

    /**
     * Replaces any earlier callback, since only one is held.
     */
    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // Skipping the gesture detector during a pinch keeps two-finger moves from also arriving
        // as drags or long presses.
        if (!scaleDetector.isInProgress) {
            gestureDetector.onTouchEvent(event)
        }
        // Returning true consumes every event, which the view needs in order to keep receiving the
        // rest of a gesture after ACTION_DOWN.
        return true
    }

    interface Callback {
        fun onScroll(dx: Float, dy: Float)
        fun onScale(detectorScaleFactor: Float)
        fun onSingleTap(x: Float, y: Float)
        fun onLongPress(x: Float, y: Float)
    }
}

/*
 * Each touch event goes to two handlers: a GestureDetector that recognises only double taps, then
 * the wrapped listener from the other package, whose return value becomes this listener's answer.
 * setCallback stores the callback for double taps and gives the wrapped listener an adapter that
 * relays its scale, tap and long-press events to the same callback. Until setCallback runs, double
 * taps are dropped.
 */
package cmn.rcf.ffy.camera.view

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * The preview's touch listener with the recognition camera's Callback: taps, long presses and
 * pinches come from the camera screen's listener, double taps are added here.
 */
class CameraXPreviewViewTouchListener(context: Context) : View.OnTouchListener {
    private val gestures = cmn.rcf.ffd.camera.view.CameraXPreviewViewTouchListener(context)
    private var callback: Callback? = null

    private val doubleTaps = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(e: MotionEvent): Boolean {
            callback?.onDoubleTap(e.x, e.y)
            return true
        }
    })

    fun setCallback(callback: Callback) {
        this.callback = callback
        gestures.setCallback(object : cmn.rcf.ffd.camera.view.CameraXPreviewViewTouchListener.Callback {
            // The wrapped listener reports scrolls, but Callback has no scroll method, so they end
            // here.
            override fun onScroll(dx: Float, dy: Float) {}
            override fun onScale(detectorScaleFactor: Float) = callback.onScale(detectorScaleFactor)
            override fun onSingleTap(x: Float, y: Float) = callback.onSingleTap(x, y)
            override fun onLongPress(x: Float, y: Float) = callback.onLongPress(x, y)
        })
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // The detector's result is ignored, so a double tap never consumes the event; the wrapped
        // listener still receives every event.
        doubleTaps.onTouchEvent(event)
        return gestures.onTouch(v, event)
    }

    interface Callback {
        fun onDoubleTap(x: Float, y: Float)
        fun onLongPress(x: Float, y: Float)
        fun onScale(scale: Float)
        fun onSingleTap(x: Float, y: Float)
    }
}

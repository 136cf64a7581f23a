// Stand-in for RangeSeekBar (com.jaygoo.widget, not served here): its listener, with the member
// names the app's code calls (start and stop of a touch are the two named methods).
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    /** A touch on the bar starts. */
    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    /** A touch on the bar ends. */
    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}

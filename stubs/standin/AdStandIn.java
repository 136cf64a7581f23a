// Stand-in for what the ad networks serve: the one setting every ad SDK stand-in answers from
// (fill or no fill, the bid price) and the plain placeholder ad they show.
package standin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdStandIn {
    /** true: a load answers a placeholder ad; false: it answers no fill. */
    public static volatile boolean fill = true;
    /** The bid price (eCPM, in cents) a loaded ad quotes. */
    public static volatile int price = 1500;
    /** A shown placeholder closes itself after this time. */
    public static volatile long closeAfterMillis = 5000;

    public static final int NO_FILL_CODE = 20001;
    public static final String NO_FILL_MSG = "no fill";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdStandIn() {
    }

    /** Answers a load on the main thread: {@code filled} when the stand-in fills, else {@code noFill}. */
    public static void answer(Runnable filled, Runnable noFill) {
        final boolean f = fill;
        MAIN.post(f ? filled : noFill);
    }

    public static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    /** What a placeholder reports to the SDK object that shows it. */
    public interface Events {
        void onShow(View view);

        void onClick(View view);

        /** timedOut: false when the user closed it. */
        void onClose(boolean timedOut);
    }

    /** Shows a placeholder over the whole of an activity, as a full-screen ad does. */
    public static Placeholder showFullScreen(Activity activity, Events events) {
        Placeholder p = new Placeholder(activity, events);
        activity.addContentView(p, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return p;
    }

    /** A solid block with the word "Ad" and a close mark; reports its show, clicks and close. */
    public static class Placeholder extends FrameLayout {
        private final Events events;
        private boolean shown;
        private boolean closed;
        private final Runnable timeout = () -> close(true);

        public Placeholder(Context context, Events events) {
            super(context);
            this.events = events;
            setBackgroundColor(Color.rgb(0x45, 0x5A, 0x64));
            TextView word = new TextView(context);
            word.setText("Ad");
            word.setTextColor(Color.WHITE);
            word.setTextSize(32);
            word.setGravity(Gravity.CENTER);
            word.setOnClickListener(v -> {
                if (!closed) this.events.onClick(this);
            });
            addView(word, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            TextView close = new TextView(context);
            close.setText("X");
            close.setTextColor(Color.WHITE);
            close.setPadding(24, 12, 24, 12);
            close.setOnClickListener(v -> close(false));
            addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.END));
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            if (!shown && !closed) {
                shown = true;
                events.onShow(this);
                postDelayed(timeout, closeAfterMillis);
            }
        }

        /** Takes the placeholder off the screen without a report, as an ad's destroy does. */
        public void dispose() {
            closed = true;
            close(false);
        }

        /** Takes the placeholder off the screen and reports its close once. */
        public void close(boolean timedOut) {
            removeCallbacks(timeout);
            ViewParent parent = getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this);
            }
            if (!closed) {
                closed = true;
                events.onClose(timedOut);
            }
        }
    }
}

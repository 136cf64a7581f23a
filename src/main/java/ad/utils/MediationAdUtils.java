package ad.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.TTDrawVfObject;
import com.bykv.vk.openvk.TTNtObject;

import java.util.Collections;

/** Views of ads the app renders itself. */
public class MediationAdUtils {

    /**
     * Builds the view of a draw feed ad the SDK does not render: the ad's media in a frame (the
     * given one is reused), registered with the SDK, which reports the ad's show and clicks.
     */
    public static View createNativeView(TTDrawVfObject ad, Activity activity, View convertView,
                                        TTNtObject.AdInteractionListener listener) {
        View media = ad.getAdView();
        if (media == null) {
            return null;
        }
        FrameLayout frame = convertView instanceof FrameLayout ? (FrameLayout) convertView : new FrameLayout(activity);
        frame.removeAllViews();
        if (media.getParent() instanceof ViewGroup) {
            ((ViewGroup) media.getParent()).removeView(media);
        }
        frame.addView(media);
        ad.registerViewForInteraction(frame, Collections.singletonList(frame),
                Collections.singletonList(media), listener);
        return frame;
    }
}

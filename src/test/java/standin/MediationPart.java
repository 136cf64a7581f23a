package standin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bykv.vk.openvk.mediation.bridge.custom.MediationCustomBridge;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Plays the mediation SDK's part for a custom adapter: hears its reports and waits for them. */
public class MediationPart implements MediationCustomBridge.Listener {
    public final List<String> events = new ArrayList<>();
    private final Map<String, Object> details = new HashMap<>();

    public static MediationPart of(MediationCustomBridge adapter, int biddingType) {
        MediationPart part = new MediationPart();
        adapter.setListener(part);
        adapter.setBiddingType(biddingType);
        return part;
    }

    @Override
    public void on(String event, Object detail) {
        events.add(event);
        details.put(event, detail);
    }

    public Object detail(String event) {
        return details.get(event);
    }

    /** Lets the main thread and the adapters' worker threads run until each event has been reported. */
    public void await(String... names) {
        for (String name : names) {
            for (int i = 0; i < 300 && !events.contains(name); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (!events.contains(name)) sleep();
            }
            assertTrue(name + " not reported, got " + events, events.contains(name));
        }
    }

    /** The placeholder ad on screen under root, or null. */
    public static AdStandIn.Placeholder ad(View root) {
        if (root instanceof AdStandIn.Placeholder) return (AdStandIn.Placeholder) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                AdStandIn.Placeholder found = ad(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void click(View root) {
        ((ViewGroup) ad(root)).getChildAt(0).performClick();
    }

    public static void closeByUser(View root) {
        ((ViewGroup) ad(root)).getChildAt(1).performClick();
    }

    public static void timeOut() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdStandIn.closeAfterMillis));
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

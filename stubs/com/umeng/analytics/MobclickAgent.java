// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): records the events it is given.
package com.umeng.analytics;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobclickAgent {

    public enum PageMode { AUTO }

    /** One event as the app sent it. */
    public static final class Event {
        public final String id;
        public final String label;
        public final Map<String, Object> params;

        Event(String id, String label, Map<String, Object> params) {
            this.id = id;
            this.label = label;
            this.params = params;
        }
    }

    /**
     * Events stay in memory for the life of the process and are never uploaded, unlike Umeng;
     * recorded() has no Umeng counterpart.
     */
    private static final List<Event> EVENTS = new CopyOnWriteArrayList<>();
    private static PageMode pageMode;

    public static void onEvent(Context context, String eventId) {
        EVENTS.add(new Event(eventId, null, null));
    }

    public static void onEvent(Context context, String eventId, String label) {
        EVENTS.add(new Event(eventId, label, null));
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
        EVENTS.add(new Event(eventId, null, params));
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    /** The events recorded so far, oldest first. */
    public static List<Event> recorded() {
        return Collections.unmodifiableList(EVENTS);
    }
}

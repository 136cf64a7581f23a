package ad.mb;

import cmn.rcf.ffu.ad.mbactivity.FullscreenAdActivity;
import cmn.rcf.ffu.ad.mbactivity.MBBaseFullscreenActivity;

/** The full-screen ad page of each scene; one registered page serves every scene. */
public final class ActivityRegistry {
    public static final ActivityRegistry INSTANCE = new ActivityRegistry();

    private ActivityRegistry() {
    }

    @SuppressWarnings("unchecked")
    public Class<MBBaseFullscreenActivity> getActivityClass(String scene) {
        return (Class<MBBaseFullscreenActivity>) (Class<?>) FullscreenAdActivity.class;
    }
}

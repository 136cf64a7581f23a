package cmn.rcf.ffq.homekey.b.wifimaster.lanch;

import android.app.Application;

import app.ad.single.AdSdkInitializer;
import app.analytics.UmengSdk;

/** What the start sets going once the launch config has told the mode. */
public class LaunchInit {

    /** Analytics, after the user has agreed to the privacy policy. */
    public static void init(Application app) {
        UmengSdk.init();
    }

    /** The ad SDK, which only the ad modes need. */
    public static void initLater(Application app) {
        AdSdkInitializer.init();
    }

    /** The ad main mode (B) starts both at once. */
    public static void initPrimary(Application app) {
        init(app);
        initLater(app);
    }
}

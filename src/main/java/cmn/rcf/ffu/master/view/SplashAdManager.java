package cmn.rcf.ffu.master.view;

/** Splash ads. */
public final class SplashAdManager {
    private SplashAdManager() {
    }

    /** Told as a splash ad starts, shows, is skipped or fails. */
    public interface SplashListener {
        void onAdShow();

        void onSkip();

        void onError();

        void start();
    }
}

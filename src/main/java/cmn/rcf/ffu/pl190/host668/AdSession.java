package cmn.rcf.ffu.pl190.host668;

import java.util.concurrent.atomic.AtomicInteger;

/** The ad state of the app's session, one of the AdStatusConstants states. */
public class AdSession {
    private final AtomicInteger state = new AtomicInteger(AdStatusConstants.STATE_IDLE);

    public AtomicInteger getState() {
        return state;
    }

    public static class Holder {
        public static final AdSession INSTANCE = new AdSession();
    }
}

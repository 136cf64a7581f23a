package cmn.rcf.ffu.pl190.host668;

/** The callbacks between an ad slot and whoever shows it. */
public final class AdCallbacks {
    private AdCallbacks() {
    }

    /** Told when a load ends: whether an ad is ready, and for which place. */
    public interface AdReportListener {
        void report(boolean success, String msg);
    }

    /** Told as a shown ad is clicked (prepare), shows and closes. */
    public interface AdDisplay {
        void prepare();

        void show();

        void close();
    }
}

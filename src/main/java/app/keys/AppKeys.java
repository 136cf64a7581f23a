/*
 * Groups event-key and page-key string constants, each obtained from StringDecoder.decode during
 * class initialization. The nested PageKeys class is static, so its fields initialize separately,
 * only when PageKeys itself is first used.
 */
package app.keys;

import app.common.StringDecoder;

public class AppKeys {

    /**
     * These are not compile-time constants, so callers read them at run time rather than inlining
     * them, and they cannot appear in switch case labels.
     */
    public static final String eventKey01 = StringDecoder.decode("","");

    public static final String eventKey02 = StringDecoder.decode("","");

    public static final String eventKey03 = StringDecoder.decode("","");

    public static final String eventKey04 = StringDecoder.decode("","");

    public static final String eventKey05 = StringDecoder.decode("","");

    public static final String eventKey06 = StringDecoder.decode("","");

    public static final String eventKey07 = StringDecoder.decode("","");

    public static final String eventKey08 = StringDecoder.decode("","");

    public static final String eventKey09 = StringDecoder.decode("","");

    public static final String eventKey10 = StringDecoder.decode("","");

    public static final String eventKey11 = StringDecoder.decode("","");

    public static final String eventKey12 = StringDecoder.decode("","");


    public static final String appKey = StringDecoder.decode("","");

    public static final String eventKey13 = StringDecoder.decode("","");

    public static final String eventKey14 = StringDecoder.decode("","");

    public static final String eventKey15 = StringDecoder.decode("","");

    /**
     * As a static nested class, PageKeys needs no AppKeys instance and is referenced as
     * AppKeys.PageKeys.
     */
    public static class PageKeys {

        public static final String pageKey01 = StringDecoder.decode("","");

        public static final String pageKey02 = StringDecoder.decode("","");

        public static final String pageKey03 = StringDecoder.decode("","");

        public static final String pageKey04 = StringDecoder.decode("","");

        public static final String pageKey05 = StringDecoder.decode("","");

        public static final String pageKey06 = StringDecoder.decode("","");

        public static final String pageKey07 = StringDecoder.decode("","");

        public static final String pageKey08 = StringDecoder.decode("","");

    }

}

/*
 * Holds analytics string constants, each produced by StringDecoder.decode once, when the class is
 * first initialized, and then shared through static final fields.
 */
package app.analytics;

import app.common.StringDecoder;

public class AnalyticsKeys {

    /**
     * Because these values come from a method call rather than literals, they are not compile-time
     * constants: callers read them at run time instead of inlining them, and they cannot serve as
     * switch case labels.
     */
    public static final String als01 = StringDecoder.decode("","");
    public static final String als02 = StringDecoder.decode("","");
    public static final String als03 = StringDecoder.decode("","");
    public static final String als04 = StringDecoder.decode("","");

    public static final String als05 = StringDecoder.decode("","");
    public static final String als06 = StringDecoder.decode("","");
    public static final String als07 = StringDecoder.decode("","");
    public static final String als08 = StringDecoder.decode("","");

    public static final String als09 = StringDecoder.decode("","");
    public static final String als10 = StringDecoder.decode("","");
    public static final String als11 = StringDecoder.decode("","");
    public static final String als12 = StringDecoder.decode("","");

    public static final String alsAppKey = StringDecoder.decode("","");
    public static final String als13 = StringDecoder.decode("","");
    public static final String als14 = StringDecoder.decode("","");
    public static final String als15 = StringDecoder.decode("","");

    public static final String als16 = StringDecoder.decode("","");
    public static final String als17 = StringDecoder.decode("","");
    public static final String als18 = StringDecoder.decode("","");
    public static final String als19 = StringDecoder.decode("","");

}

/*
 * Integer constants counting seconds per minute, hour and day, each built from the one before: 60,
 * 3600 and 86400.
 */
package timeunits;

public interface TimeUnits {
    /** 秒单位常量*/
    public static final int SECOND_UNIT    = 1;
    /** 每分钟的秒数*/
    public static final int SECONDS_PER_MINUTE = SECOND_UNIT * 60;
    /** 每小时的秒数*/
    public static final int SECONDS_PER_HOUR = 60 * SECONDS_PER_MINUTE;
    /** 每天的秒数*/
    public static final int SECONDS_PER_DAY  = 24 * SECONDS_PER_HOUR;
}

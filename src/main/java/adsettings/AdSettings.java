package adsettings;

/** Ad ids set at build time: the code id of the directly loaded reward video. */
public class AdSettings {
    public static String rewardVideoCodeId = "";
}

/*
 * Sets up the Umeng SDK in two stages. preInit stores the Application that Analytics later uses
 * and configures logging and page collection. init then completes setup with the application from
 * StrongContext, and isInitialized reports UMConfigure's flag.
 */
package app.analytics;

import android.app.Application;

import app.settings.Settings;

import cmn.rcf.ffd.pl190.host668.StrongContext;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UmengSdk {
    public static String channelId;
    public static Application application;

    public static boolean isInitialized(){
        return UMConfigure.isInit;
    }

    public static void preInit(Application application){
        UmengSdk.application = application;

        UMConfigure.setLogEnabled(false);
        //UMConfigure preInit
        UMConfigure.preInit(application, Settings.regionCode, Settings.profileName);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static void init(){
        UMConfigure.init(StrongContext.getApplication(), Settings.regionCode, Settings.profileName, UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}

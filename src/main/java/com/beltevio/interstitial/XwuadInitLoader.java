/*
 * Sets up the Xwuad ad SDK when the mediation layer asks this custom network to initialize, and
 * reports that SDK's version to it. initializeADN logs its arguments and builds a PijConfig. The
 * config carries the app name from resources and a PhoneStateProvider that supplies device
 * identifiers. It passes the config to PijSDK.init and then signals success to the mediation
 * layer.
 */
package com.beltevio.interstitial;

import android.content.Context;

import app.util.LogUtil;

import cmn.rcf.ffd.pl190.host668.DeviceUtils;

import com.bykv.vk.openvk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bykv.vk.openvk.mediation.custom.MediationCustomInitConfig;
import com.xianfeng.bb.R;
import app.common.StringDecoder;
import com.xwuad.sdk.client.PhoneStateProvider;
import com.xwuad.sdk.client.PijConfig;
import com.xwuad.sdk.client.PijSDK;

import java.util.Map;

public class XwuadInitLoader extends MediationCustomInitLoader {

    private static final String LOG_TAG = StringDecoder.decode("", "") + XwuadInitLoader.class.getSimpleName();

    @Override
    public String getNetworkSdkVersion() {
        // The SDK reports an integer version code, so it is turned into a string for the mediation
        // layer; for example, 4120 becomes "4120".
        return String.valueOf(PijSDK.getSDKVersionCode());
    }

    @Override
    public void initializeADN(final Context context, MediationCustomInitConfig config, Map<String, Object> localExtra) {
        // The context, config and extras are joined into one message and written through
        // LogUtil.logLong before anything is initialized.
        LogUtil.logLong(LOG_TAG, StringDecoder.decode("", "") + context + StringDecoder.decode("", "") + config + StringDecoder.decode("", "") + localExtra + StringDecoder.decode("", ""));
        PijSDK.init(context, new PijConfig.Builder()
                .setToken(StringDecoder.decode("", ""))
                .setAppName(context.getString(R.string.app_name))
                .setDebug(true)
                .setSafeMode(false)
                .setPhoneStateProvider(new PhoneStateProvider() {
                    @Override
                    public boolean canReadLocation() {
                        return super.canReadLocation();
                    }

                    @Override
                    public boolean canReadPhoneState() {
                        return super.canReadPhoneState();
                    }

                    @Override
                    public String getImei() {
                        // The context captured here is the one passed to initializeADN, declared
                        // final so this callback can use it whenever the SDK asks.
                        return DeviceUtils.getPhoneImei(context);
                    }

                    @Override
                    public String getImsi() {
                        return super.getImsi();
                    }

                    @Override
                    public String getMacAddress() {
                        return super.getMacAddress();
                    }

                    @Override
                    public String getOaid() {
                        return DeviceUtils.getOaId();
                    }

                    @Override
                    public String getAndroidId() {
                        return DeviceUtils.getAndroidId(context);
                    }
                }).build());
        // Success is signalled on the same thread right after PijSDK.init returns, without waiting
        // for any SDK callback.
        callInitSuccess();
    }
}

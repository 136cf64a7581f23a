/*
 * Starts the Baidu ad SDK for a mediation layer. The mediation framework calls initializeADN with
 * a config that carries the app id. The loader builds a BDAdConfig and starts it inside a Runnable
 * passed to ThreadUtils.executeInBackground, and reports readiness through callInitSuccess when
 * Baidu's init listener signals success. getNetworkSdkVersion reads the version straight from
 * AdSettings.
 */
package com.beltevio.baidu;

import android.content.Context;

import app.cyveto.utils.ThreadUtils;

import com.baidu.mobads.sdk.api.AdSettings;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.bykv.vk.openvk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bykv.vk.openvk.mediation.custom.MediationCustomInitConfig;
import app.common.StringDecoder;

import java.util.Map;

public class BaiduInitLoader extends MediationCustomInitLoader {

    private static final String TAG = StringDecoder.decode("",
            "") + BaiduInitLoader.class.getSimpleName();

    @Override
    public String getNetworkSdkVersion() {
        new StringBuilder().append(StringDecoder.decode("",
                "")).append(AdSettings.getSDKVersion());
        // The value comes from AdSettings on each call; the builder above does not feed into it.
        return AdSettings.getSDKVersion();
    }

    @Override
    public void initializeADN(final Context context, final MediationCustomInitConfig config, Map<String, Object> map) {
        new StringBuilder().append(StringDecoder.decode("",
                "")).append(map);
        // initializeADN returns once the Runnable is handed off, so completion reaches the
        // mediation layer only later, through the listener.
        ThreadUtils.executeInBackground(new Runnable() {
            @Override
            public void run() {
                BDAdConfig adConfig = new BDAdConfig.Builder()
                        .setAppsid(config.getAppId())
                        .setDebug(false)
                        .setBDAdInitListener(new BDAdConfig.BDAdInitListener() {
                            @Override
                            public void success() {
                                StringDecoder.decode("",
                                        "");
                                // This is the only call in the loader that tells the mediation
                                // layer the network is initialised.
                                callInitSuccess();
                            }

                            @Override
                            public void fail() {
                                StringDecoder.decode("",
                                        "");
                            }

                        })
                        .build(context);
                // init runs after build(context), so the listener attached in the builder is
                // already in place when Baidu reports its result.
                adConfig.init();
            }
        });
    }
}

/*
 * Initializes the Octopus ad SDK for the mediation layer and reports the SDK's version string.
 * initializeADN logs its arguments, then hands a task to ThreadUtils.runOnMainThread. That task
 * calls Octopus.init with the app id from the config, turns off direct download and signals init
 * success.
 */
package com.beltevio.octopus;

import android.content.Context;

import app.util.LogUtil;

import app.cyveto.utils.ThreadUtils;

import com.bykv.vk.openvk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bykv.vk.openvk.mediation.custom.MediationCustomInitConfig;
import com.octopus.ad.Octopus;
import app.common.StringDecoder;

import java.util.Map;

public class OctopusInitLoader extends MediationCustomInitLoader {

    private static final String LOG_TAG = StringDecoder.decode("", "") + OctopusInitLoader.class.getSimpleName();

    @Override
    public String getNetworkSdkVersion() {
        StringBuilder b=new StringBuilder();
        b.append(StringDecoder.decode("", ""));
        b.append(Octopus.getSdkVersion());
        return Octopus.getSdkVersion();
    }

    @Override
    public void initializeADN(final Context context, MediationCustomInitConfig config, Map<String, Object> localExtra) {
        LogUtil.logLong(LOG_TAG, StringDecoder.decode("", "") + context + StringDecoder.decode("", "")  + config + StringDecoder.decode("", "")  + localExtra + StringDecoder.decode("", ""));
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // config is read inside the runnable, so the app id is taken when the task runs,
                // not when initializeADN is called.
                Octopus.init(context, config.getAppId());
                Octopus.setIsDownloadDirect(false); //关掉直接下载

                // Success is signalled inside the same runnable, so it is reported only after
                // Octopus.init and the download setting have both run.
                callInitSuccess();
            }
        });
    }
}

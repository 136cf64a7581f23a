/*
 * Sets up the TTVf ad SDK with the app's id and name from Settings, then starts it, and calls an
 * optional listener once the SDK reports a successful start. Callers use init() when they don't
 * need to know when the start finishes, or initWithListener() to be told. The appId value is also
 * written to the Timber log.
 */
package app.ad.single;

import cmn.rcf.ffd.pl190.host668.StrongContext;

import com.bykv.vk.openvk.TTVfConfig;
import com.bykv.vk.openvk.TTVfSdk;
import app.common.StringDecoder;

import app.settings.Settings;

import timber.log.Timber;

public class AdSdkInitializer {
    InitListener listener;

    public interface InitListener{
        void onSuccess();
    }
    public static void init(){
        // A null listener means a successful start is simply not passed on to anyone.
        initWithListener(null);
    }
    /**
     * The listener comes in as a parameter and the start callback captures it, so the instance
     * field below does not take part in this static path.
     */
    public static void initWithListener(InitListener listener){
        TTVfSdk.init(StrongContext.getApplication(),new TTVfConfig.Builder()
                .appId(Settings.secondaryKey)
                .useTextureView(true)
                .appName(Settings.profileName)
                .useMediation(true)
                .titleBarTheme(1)
                .allowShowNotify/*允许sdk在通知bar上展示消息*/(true)
                .debug(false)
                .directDownloadNetworkType(4)/*允许直接下载的网络状态集合*/
                .supportMultiProcess(false)/*是否支持多进程*/
                .build());
        // start is called only after init has been given the built config; the outcome arrives
        // later through this callback, not as a return value.
        TTVfSdk.start(new TTVfSdk.Callback(){

            @Override
            public void success() {
                // The null check is what lets init() pass null safely.
                if(listener!=null) listener.onSuccess();
            }

            @Override
            public void fail(int i, String s) {

            }
        });
        Timber.tag(StringDecoder.decode("", "")).d(StringDecoder.decode("", "") + Settings.secondaryKey);
    }

    public InitListener getListener() {
        return listener;
    }

    public void setListener(InitListener listener) {
        this.listener = listener;
    }
}

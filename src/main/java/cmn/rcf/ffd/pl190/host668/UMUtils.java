/*
 * Wraps the UMConfigure SDK for two device identifiers: getUmId returns the tracker's UMID, and
 * getUmOAID fills DeviceUtils' cached OAID through an asynchronous callback.
 */
package cmn.rcf.ffd.pl190.host668;

import android.content.Context;
import android.text.TextUtils;

import app.common.StringDecoder;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.umeng.socialize.tracker.TrackerManager;

public class UMUtils {

    public static String getUmId(Context context) {
        String umid = TrackerManager.getUMID(context);
        StringDecoder.decode("", "");
        new StringBuilder()
                .append(StringDecoder.decode("",
                "")).append(umid);
        return umid;
    }

    /**
     * The fetch runs only while the cached OAID is empty, so repeated calls after a successful
     * fetch cost nothing.
     */
    public static void getUmOAID()
    {
        if(!TextUtils.isEmpty(DeviceUtils.getOaId()))
        {
            return;
        }
        UMConfigure.getOaid(StrongContext.getContext(), new OnGetOaidListener() {
            @Override
            public void onGetOaid(String s) {
                // The value from the callback is stored as is.
                DeviceUtils.setOaId(s);
            }
        });
    }

}

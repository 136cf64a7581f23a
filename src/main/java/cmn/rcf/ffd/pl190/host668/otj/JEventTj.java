/*
 * Reports a show event, then flips a per-key flag stored in the default MMKV store, so the extra
 * success report fires on every other call for the same key. Keys can come from randomUniId, which
 * returns a new random UUID string on each call.
 */
package cmn.rcf.ffd.pl190.host668.otj;

import android.text.TextUtils;

import app.common.StringDecoder;
import cmn.rcf.ffd.pl190.host668.StrongContext;
import cmn.rcf.ffd.pl190.host668.UTJEventUtils;

import com.tencent.mmkv.MMKV;

import java.util.UUID;

public class JEventTj {
    private static final String TAG = StringDecoder.decode("", "");

    public static final String OUTPAGE_KEY = StringDecoder.decode("", "");

    public static void onCreateTj(String event,String uniKey,String msg){
        // TextUtils.isEmpty is true for null or "", so a missing event or key sends nothing and
        // leaves the stored flag untouched.
        if(TextUtils.isEmpty(event)||TextUtils.isEmpty(uniKey)){
            String msgErr = StringDecoder.decode("", "");
            return;
        }

        OTJ.onShow(event, uniKey, msg);
        // The first call for a key reads false, stores true and reports. The next call reads true
        // and removes the key, so a third call reports again.
        boolean isOutSuccess = MMKV.defaultMMKV().decodeBool(uniKey, false);
        if(!isOutSuccess){
            MMKV.defaultMMKV().encode(uniKey,true);
            UTJEventUtils.outRequestSuccess(StrongContext.getApplication(), event);
        }else{
            //移除
            MMKV.defaultMMKV().remove(uniKey);
        }
    }


    public static String randomUniId(){
        return UUID.randomUUID().toString();
    }

}

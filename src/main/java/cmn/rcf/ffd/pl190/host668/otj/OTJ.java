/*
 * Builds a small key/value map for each click, request or show event and posts it through
 * NetManager's ad post call with the application context. All three public methods go through
 * netReq, so one GlobalConfig.logDialog switch gates every send. Sending is asynchronous through
 * an OkHttp Callback. The public methods return before any response arrives and give the caller no
 * result.
 */
package cmn.rcf.ffd.pl190.host668.otj;

import app.common.StringDecoder;
import cmn.rcf.ffd.pl190.host668.GlobalConfig;
import cmn.rcf.ffd.pl190.host668.NetManager;
import cmn.rcf.ffd.pl190.host668.StrongContext;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class OTJ {

    private static final String TAG = StringDecoder.decode("", "");

    public static final String CLICK_LOCKNEWS = StringDecoder.decode("", "");
    public static final String CLICK_PAGESTORY_JUMP = StringDecoder.decode("", "");
    public static final String CLICK_PAGESTORY_CLOSE = StringDecoder.decode("", "");


    private static void netReq(Map<String, Object> extra){
        // When the switch is off, the caller's map is still built but nothing is sent and no
        // callback runs.
        if(!GlobalConfig.logDialog){
            return;
        }

        // OkHttp runs these callbacks on its own background thread, not the caller's, so they must
        // not touch views directly.
        NetManager.getInstance().doAdPost(StrongContext.getApplication(), StringDecoder.decode("", ""), extra, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String otjRequestFailed = StringDecoder.decode("", "");
                new StringBuilder().append(StringDecoder.decode("", "")).append(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory and closes it, so the body can be read
                // only once.
                String string = response.body().string();
                String otjRequestSucess = StringDecoder.decode("", "");
                new StringBuilder().append(StringDecoder.decode("", "")).append(string);
            }
        });
    }

    /**
     * 点击统计
     */
    public static void onClick(String pagedesc,String clickaction,String subPosition){
        new StringBuilder().append(StringDecoder.decode("", "")).append(pagedesc).append(StringDecoder.decode("", "")).append(clickaction).append(StringDecoder.decode("", ""));
        Map<String,Object> extra = new HashMap<>();
        extra.put(StringDecoder.decode("", ""),pagedesc);
        extra.put(StringDecoder.decode("", ""),clickaction);
        // String concatenation turns a null subPosition into the text "null" instead of throwing.
        extra.put(StringDecoder.decode("", ""),StringDecoder.decode("", "")+subPosition);
        netReq(extra);
    }

    /**
     * 请求统计
     */
    public static void onReq(String pagedesc,String uniKey){
        new StringBuilder().append(StringDecoder.decode("", "")).append(pagedesc).append(StringDecoder.decode("", "")).append(uniKey).append(StringDecoder.decode("", ""));
        Map<String,Object> extra = new HashMap<>();
        extra.put(StringDecoder.decode("", ""),pagedesc);
        extra.put(StringDecoder.decode("", ""),uniKey);
        // Unlike onClick, the third entry holds a fixed value rather than a caller argument.
        extra.put(StringDecoder.decode("", ""),StringDecoder.decode("", ""));
        netReq(extra);
    }

    /**
     * 显示统计
     */
    public static void onShow(String pagedesc,String pagetitle,String subPosition){
        new StringBuilder().append(StringDecoder.decode("", "")).append(pagedesc).append(StringDecoder.decode("", "")).append(pagetitle).append(StringDecoder.decode("", "")).append(subPosition).append(StringDecoder.decode("", ""));
        Map<String,Object> extra = new HashMap<>();
        extra.put(StringDecoder.decode("", ""),pagedesc);
        extra.put(StringDecoder.decode("", ""),pagetitle);
        // subPosition is never put in the map. The third entry is fixed, so only pagedesc and
        // pagetitle from the caller are sent.
        extra.put(StringDecoder.decode("", ""),StringDecoder.decode("", ""));
        netReq(extra);
    }
}

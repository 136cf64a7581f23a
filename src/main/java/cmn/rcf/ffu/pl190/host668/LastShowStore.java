/*
 * Keeps the wall-clock time of the last ad show in the default MMKV store, read and written
 * through a lazily created singleton.
 */
package cmn.rcf.ffu.pl190.host668;

import com.tencent.mmkv.MMKV;
import app.common.StringDecoder;

public class LastShowStore {

    public static LastShowStore instance ;
    private LastShowStore(){
    }

    public static LastShowStore getInstance() {
        if (instance == null) {
            instance = new LastShowStore();
        }
        return instance;
    }

    public long getLastShowTime() {
        return MMKV.defaultMMKV()
                .decodeLong(StringDecoder.decode("", ""), 0);
    }

    public void saveShowTime() {
        // Overwrites the stored value with the current epoch milliseconds.
        MMKV.defaultMMKV()
                .encode(StringDecoder.decode("", ""), System.currentTimeMillis());
    }

}

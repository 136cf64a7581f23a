/*
 * Native ad scope. load only defers to AdLifecycle, and onLoad is empty, so this class adds no
 * loading or callback work of its own beyond the base lifecycle.
 */
package cmn.rcf.ffu.master.view;

import app.ad.master.scope.AdLifecycle;
import app.ad.master.scope.AdSlotInfo;
import cmn.rcf.ffu.pl190.host668.handle.AdPlacementQueue;
import app.common.StringDecoder;

public class NativeViewScope extends AdLifecycle {
    private final String cacheKey = StringDecoder.decode("", "");

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 普通广告加载
     */
    @Override
    public void load(AdSlotInfo scope) {
        super.load(scope);
    }

    /**
     * 加载广告
     *
     * @param scope  广告域
     * @param adHost 广告队列
     */
    @Override
    protected void onLoad(AdSlotInfo scope, AdPlacementQueue adHost) {
    }
}

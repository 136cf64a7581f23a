/*
 * Defines an interception chain: an interceptor gets an interaction that exposes a BidConfig
 * request, and a Chain that maps one BaseAdSlot to another.
 */
package cmn.rcf.ffu.ad.intercepter;

import sdk.ad.biding.BidConfig;
import cmn.rcf.ffu.pl190.host668.BaseAdSlot;

/**
 * 广告拦截器
 * 用于拦截广告请求
 */
public interface AdInterceptor {

    interface Chain {
        BaseAdSlot proceed(BaseAdSlot slot);
    }

    interface Interaction {
        BidConfig request();

        void process(BidConfig request, Chain chain);
    }

    void intercept(Interaction interaction, Chain chain);
}

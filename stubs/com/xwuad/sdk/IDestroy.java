// Stand-in for the xwuad ad SDK (com.xwuad.sdk): an ad that can be released.
package com.xwuad.sdk;

public interface IDestroy {
    void destroy();
}

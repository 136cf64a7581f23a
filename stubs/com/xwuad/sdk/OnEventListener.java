// Stand-in for the xwuad ad SDK (com.xwuad.sdk): the callbacks of one ad load.
package com.xwuad.sdk;

public interface OnEventListener<T> {
    void onLoaded(T ad);

    void onLoadFailed(int code, String message);

    void onStatusChanged(Status status);
}

// Stand-in for the xwuad ad SDK (com.xwuad.sdk): what happens to a shown ad.
package com.xwuad.sdk;

public enum Status {
    EXPOSED,
    CLICKED,
    CLOSED,
    TICK,
    ERROR
}

/*
 * Numeric error codes this adapter passes to its load-failure callbacks.
 */
package com.evbeto.mn;

public class NRFConst {
    public static int LOAD_ERROR    = 40000;
    public static int AD_ERROR      = 40001;
    public static int VIDEO_ERROR   = 40002;
    public static int RENDER_FAIL   = 40003;
}

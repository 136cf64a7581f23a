// Stand-in for the GDT (Tencent) ad SDK (com.qq.e): whether a download asks the user first.
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    NOConfirm
}

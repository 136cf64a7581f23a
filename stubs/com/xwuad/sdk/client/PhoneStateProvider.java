// Stand-in for the xwuad ad SDK (com.xwuad.sdk.client): the device facts the app lets the SDK read;
// by default it may read nothing and is given nothing.
package com.xwuad.sdk.client;

public class PhoneStateProvider {
    public boolean canReadLocation() {
        return false;
    }

    public boolean canReadPhoneState() {
        return false;
    }

    public String getImei() {
        return null;
    }

    public String getImsi() {
        return null;
    }

    public String getMacAddress() {
        return null;
    }

    public String getOaid() {
        return null;
    }

    public String getAndroidId() {
        return null;
    }
}

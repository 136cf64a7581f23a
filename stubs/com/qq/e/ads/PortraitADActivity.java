// Stand-in for the GDT (Tencent) ad SDK's portrait ad activity: the SDK's own ad page, named by the app only to recognise it.
package com.qq.e.ads;

import android.app.Activity;

public class PortraitADActivity extends Activity {
}

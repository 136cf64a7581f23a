// Stand-in for the GDT (Tencent) ad SDK's reward video activity: the SDK's own ad page, named by the app only to recognise it.
package com.qq.e.ads;

import android.app.Activity;

public class RewardvideoPortraitADActivity extends Activity {
}

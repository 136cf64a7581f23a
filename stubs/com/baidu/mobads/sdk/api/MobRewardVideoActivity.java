// Stand-in for the Baidu ad SDK's reward video activity: the SDK's own ad page, named by the app only to recognise it.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class MobRewardVideoActivity extends Activity {
}

// Stand-in for the Kuaishou ad SDK's web page activity: the SDK's own ad page, named by the app only to recognise it.
package com.kwad.sdk.api.proxy.app;

import android.app.Activity;

public class AdWebViewActivity extends Activity {
}

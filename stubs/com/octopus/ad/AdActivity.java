// Stand-in for the Octopus ad SDK's ad activity: the SDK's own ad page, named by the app only to recognise it.
package com.octopus.ad;

import android.app.Activity;

public class AdActivity extends Activity {
}

// Stand-in for the CSJ (Pangle) ad SDK's portrait ad activity: the SDK's own ad page, named by the app only to recognise it.
package com.bykv.vk.openvk.stub.activity;

import android.app.Activity;

public class Stub_Standard_Portrait_Activity extends Activity {
}

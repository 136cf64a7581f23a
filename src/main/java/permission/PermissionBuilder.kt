/*
 * Wraps an Activity or Fragment and builds a permission request, splitting the asked permissions
 * into normal and special sets. The background-location permission is moved from special to normal
 * on some Android versions before both sets go to the request builder.
 */
package permission

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.dialog.allSpecialPermissions
import com.permissionx.guolindev.request.PermissionBuilder as RequestBuilder

/**
 * 权限申请类工具类
 * @property activity Activity?
 * @property fragment Fragment?
 */
class PermissionBuilder {
  /**
   * Exactly one of these two is set, depending on which constructor was used; the other stays
   * null.
   */
  private var activity: FragmentActivity? = null
  private var fragment: Fragment? = null

  constructor(activity: FragmentActivity) {
    this.activity = activity
  }

  constructor(fragment: Fragment) {
    this.fragment = fragment
  }

  /**
   * 申请权限
   * @param permissions Array<out String>
   * @return 权限请求
   */
  fun request(vararg permissions: String): RequestBuilder {
    // 传递一个不可变的List
    return buildRequest(listOf(*permissions))
  }

  /**
   * 申请权限 ,
   * @param permissions List<String>
   * @return 权限请求
   */
  fun buildRequest(permissions: List<String>): RequestBuilder {
    // Linked sets keep the order in which permissions were asked and drop duplicates.
    val normalPermissions = linkedSetOf<String>()
    val specialPermissions = linkedSetOf<String>()

    val currentVersion = Build.VERSION.SDK_INT
    val targetVersion = if (activity != null) {
      activity!!.applicationInfo.targetSdkVersion
    } else {
      // A Fragment must be attached here, since its context is force-unwrapped.
      fragment!!.context!!.applicationInfo.targetSdkVersion
    }
    permissions.forEach { it ->
      if (allSpecialPermissions.contains(it)) {
        //特殊权限
        specialPermissions.add(it)
      } else {
        //普通权限
        normalPermissions.add(it)
      }
    }
    if (specialPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
      // The && binds tighter than ||, so this holds on Android 10 alone, or on Android 11 when the
      // target is below 30; for example, device 30 with target 29 moves the permission to the
      // normal set.
      if (currentVersion == Build.VERSION_CODES.Q
        || currentVersion == Build.VERSION_CODES.R && targetVersion < Build.VERSION_CODES.R
      ) {
        //设备为 Android 10，或设备为 Android 11 且 targetSdkVersion 低于 30 时，
        //将后台定位权限作为普通权限申请
        specialPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        normalPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
      }
    }
    // Passes both holders, one of them null, plus the two sets.
    return RequestBuilder(activity, fragment, normalPermissions, specialPermissions)
  }
}

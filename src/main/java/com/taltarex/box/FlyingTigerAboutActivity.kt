/*
 * Shows an about screen with the app version and three hidden gestures. Ten taps on the logo copy
 * three stored status flags to the clipboard, a long press copies the Android ID and stored oaid,
 * and ten taps on the version label clear all flags and set only the common one. The flags live in
 * the default MMKV store under three keys, and each helper fetches the store anew. The tap
 * counters exist only in this activity instance, so they start from zero whenever it is created.
 */
package com.taltarex.box

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.taltarex.box.setting.util.AppUtils
import com.tencent.mmkv.MMKV
import com.tools.box.setting.databinding.ActivityFlyingTigerAboutBinding

class FlyingTigerAboutActivity : AppCompatActivity() {

    var binding: ActivityFlyingTigerAboutBinding? = null
    
    // 用于跟踪点击次数
    private var clipboardTapCount = 0
    private var configTapCount = 0
    
    // 配置状态的key
    private val shStatusKey = "lanch:shstatus"
    private val commonStatusKey = "lanch:commonstatus"
    private val xunjianStatusKey = "lanch:isxunjian"

    private fun getOaid(): String? {
        val mmkv = MMKV.defaultMMKV()
        // A missing oaid comes back as an empty string.
        return mmkv.decodeString("device:oaid", "")
    }

    /**
     * 重置所有状态配置
     */
    private fun resetStatus() {
        MMKV.defaultMMKV().encode(shStatusKey, false)
        MMKV.defaultMMKV().encode(commonStatusKey, false)
        MMKV.defaultMMKV().encode(xunjianStatusKey, false)
    }

    /**
     * 重置后设置是否为通用状态
     */
    private fun setCommonStatus(status: Boolean) {
        // Clearing all three flags first means at most the common flag is true afterwards; with
        // status true the result is sh=false, common=true, isxunjian=false.
        resetStatus()
        MMKV.defaultMMKV().encode(commonStatusKey, status)
    }

    private fun getAndroidId(context: Context): String? {
        return try {
            // Any Throwable becomes an empty string, so callers never see an exception from here.
            Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Throwable) {
            ""
        }
    }

    private fun isCommonStatus(): Boolean {
        return MMKV.defaultMMKV().decodeBool(commonStatusKey, false)
    }

    // 点击10次版本号，切换配置状态
    private fun handleConfigTap() {
        configTapCount++
        if (configTapCount >= 10) {
            configTapCount = 0 // 重置计数器
            val isXunjian = isXunjianStatus()
            val isCommon = isCommonStatus()
            val isSH = isShStatus()
            // The before and after values are logged around setCommonStatus(true), which always
            // passes true, so repeated triggers leave the same three flags.
            Log.e("CommonAboutActivity", "starConfigs isXunjian=>$isXunjian , isCommon=>$isCommon , isSh=>$isSH")
            setCommonStatus(true)
            val isXunjian2 = isXunjianStatus()
            val isCommon2 = isCommonStatus()
            val isSH2 = isShStatus()
            Log.e("CommonAboutActivity", "endConfigs isXunjian=>$isXunjian2 , isCommon=>$isCommon2 , isSh=>$isSH2")
        }
    }

    // 长按复制androidid和oaid
    private fun copyDeviceIds() {
        val androidId = getAndroidId(this)
        val oaid = getOaid()
        // The two IDs are joined by a newline, and a null ID prints as "null".
        val clipData = ClipData.newPlainText("Label", "$androidId\n$oaid")
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(clipData)

        Log.e("CommonAboutActivity", "androidId==> $androidId")
        Log.e("CommonAboutActivity", "oaId==> $oaid")
    }

    private fun isXunjianStatus(): Boolean {
        return MMKV.defaultMMKV().decodeBool(xunjianStatusKey, false)
    }

    private fun isShStatus(): Boolean {
        // Unlike the other two flags, this one defaults to true when it has never been written, so
        // a fresh store reports isSh=>true, while any reset makes it read false.
        return MMKV.defaultMMKV().decodeBool(shStatusKey, true)
    }

    // 点击10次logo，复制配置log到剪贴板
    private fun handleClipboardTap() {
        clipboardTapCount++
        if (clipboardTapCount >= 10) {
            clipboardTapCount = 0 // 重置计数器
            val isXunjian = isXunjianStatus()
            val isCommon = isCommonStatus()
            val isSH = isShStatus()
            val log = "isXunjian=>$isXunjian , isCommon=>$isCommon , isSh=>$isSH"
            val clipData = ClipData.newPlainText("Label", log)
            val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.setPrimaryClip(clipData)
            Log.e("CommonAboutActivity", log)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFlyingTigerAboutBinding.inflate(layoutInflater)
        setContentView(requireBinding().root)
        requireBinding().backIv.setOnClickListener {
            finish()
        }
        requireBinding().titleTv.text = "关于我们"

        requireBinding().versionTv.text = "V${AppUtils.getVersionName(this)}"
        
        // 点击logo 10次，复制log到剪贴板
        requireBinding().logo.setOnClickListener {
            handleClipboardTap()
        }
        
        // 长按logo 复制androidid和oaid
        requireBinding().logo.setOnLongClickListener {
            copyDeviceIds()
            true
        }
        
        // 点击版本 10次，切换配置状态
        requireBinding().versionTv.setOnClickListener {
            handleConfigTap()
        }

        // The store is initialized at the end of onCreate, and the flag helpers run only from
        // click listeners, which fire after onCreate returns.
        MMKV.initialize(this)
    }

    fun requireBinding(): ActivityFlyingTigerAboutBinding {
        // This throws if it is called before onCreate assigns the binding.
        return binding!!
    }
}

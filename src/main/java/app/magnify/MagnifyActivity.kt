/*
 * Runs a camera screen that previews frames, takes a photo, compresses it and then, depending on
 * an integer mode passed in the launching Intent, either hands the path to WebCameraView or sends
 * it with an access token to a DiscernViewMode view model for recognition. onCreate reads the
 * mode, asks the view model for the config and token that match it, and requests permissions; a
 * grant calls startCamera, which binds preview, capture and analysis use cases and wires zoom and
 * touch focus to the bound camera. Flash and camera switches change fields that are read at bind
 * time, then rebind. Results come back through LiveData observers registered once in
 * observeViewModel. These observers dismiss the shared loading dialog and open a dialog or list
 * that shows the result with imagePath, which discernPhoto sets just before each request.
 */
package app.magnify

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders

import cn.rf.fhh.R

import pages.DiscernResultList
import pages.PhotoHistoryActivity

import web.WebCameraView

import cmn.rcf.ffy.bean.CurrencyInfoBean
import cmn.rcf.ffy.bean.DiscernInfoBean
import cmn.rcf.ffy.bean.DiscernTokenBean
import app.camera.utils.DpUtils
import app.camera.utils.ImageCompressor
import cmn.rcf.ffd.camera.utils.YuvToRgbConverter
import cmn.rcf.ffy.camera.view.CameraXPreviewViewTouchListener
import cmn.rcf.ffy.dialog.BlackAndWhiteDialog
import cmn.rcf.ffy.dialog.DiscernTipsDialog
import cmn.rcf.ffy.dialog.LoadingDialog
import app.net.http.DiscernConfig
import app.net.http.DiscernViewMode
import cmn.rcf.ffy.utils.Preference

import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.common.util.concurrent.ListenableFuture
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.zalbevan.util.XPermissionUtil

import java.io.File
import java.nio.file.Files
import java.nio.file.Paths
import java.util.Base64
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

import model.DiscernResult
import model.WineInfoBean

/**
 * 相机预览页面
 * 功能：
 * - 相机预览
 * - 拍照
 * - 亮度调节
 * - 放大缩小
 */
class MagnifyActivity : AppCompatActivity(){

    /**
     * Mode values are compared against viewFromType in observeViewModel, discernPhoto and the
     * capture callback. MODE_10 and MODE_LABEL hold the same value, so either name matches the
     * same when branches.
     */
    companion object {
        private const val TAG = "CameraMagnifygActivity"

        // Intent参数
        const val EXTRA_VIEW_FROM_TYPE = "viewFromType"

        // 相机模式
        const val MODE_TEXT = 4
        const val MODE_CURRENCY = 7
        const val MODE_BANKNOTE = 5
        const val MODE_3 = 3
        const val MODE_11 = 11
        const val MODE_17 = 17
        const val MODE_10 = 10
        const val MODE_LABEL = 10
        const val MODE_16 = 16
        const val MODE_8 = 8
        const val MODE_13 = 13
        const val MODE_15 = 15
        const val MODE_6 = 6
        const val MODE_12 = 12
        const val MODE_14 = 14
        const val MODE_HISTORY = 9
        const val MODE_1 = 1
        const val MODE_2 = 2

        // 亮度设置
        const val DEFAULT_BRIGHTNESS = 0.5f
        const val FULL_BRIGHTNESS = 1.0
        /**
         * Divisor between the brightness bar's integer progress and the window's 0 to 1
         * brightness. For example, 0.5 becomes progress 127 (127.5 truncated), and progress 127
         * maps back to about 0.498.
         */
        const val MAX_COLOR_VALUE = 255.0

        // 缩放设置
        const val ZOOM_PROGRESS_MAX = 100.0

        /**
         * initPermissions replaces this initial list during onCreate, before any request reads it.
         * Because it lives in the companion object, the replacement is shared by every instance.
         */
        var permissions = arrayOf(
            Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )

        /**
         * Puts the mode under EXTRA_VIEW_FROM_TYPE, which onCreate reads with a default of 0. No
         * new-task flag is added, so this relies on context being an Activity.
         */
        fun start(context: Context, viewFromType: Int) {
            Intent(context, MagnifyActivity::class.java).apply {
                putExtra(EXTRA_VIEW_FROM_TYPE, viewFromType)
                context.startActivity(this)
            }
        }
    }
    /**
     * Created in onCreate before the early return for a refused permission, so the shutdown in
     * onDestroy finds it set even when onCreate closes the screen. The frame analyzer runs on the
     * main executor, not on this one.
     */
    private lateinit var cameraExecutor: ExecutorService
    private lateinit var converter: YuvToRgbConverter
    private var isAnalyzing = false
    /**
     * Allocated from the width and height of the first analyzed frame and reused for every later
     * frame; converter.convert writes each frame into it.
     */
    private lateinit var bitmapBuffer: Bitmap
    private var rotationDegrees = 0
    private var previewView: PreviewView? = null
    private var linearZoomBar: SeekBar? = null
    private var photoViewButton: ImageButton? = null
    private var lightZoomBar: SeekBar? = null
    private var imageCapture: ImageCapture? = null
    private var cameraControl: CameraControl? = null
    private var cameraInfo: CameraInfo? = null
    /**
     * Read only when bindCameraUseCases builds ImageCapture, so a change takes effect after the
     * next rebind. toggleFlash cycles it.
     */
    private var flashMode = ImageCapture.FLASH_MODE_OFF
    /**
     * Read at bind time. switchCamera flips it between the default front and back selectors and
     * then rebinds.
     */
    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    /**
     * Both flags are delegated to Preference under the given keys. hasRefusePermission is set by a
     * denial in requestCameraPermissions; onCreate checks it first and closes the screen when it
     * is true.
     */
    private var hasGetPermission by Preference("ISHASCAMERAPERMISS", false)
    private var hasRefusePermission by Preference("ISREFUSECAMERAPERMISS", false)
    /**
     * Launch mode from the Intent, or 0 when the extra is absent. 0 matches no named mode, so it
     * takes the image-config and discernPic branches.
     */
    private var viewFromType = 0
    private var discernViewModel: DiscernViewMode? = null
    /**
     * Set by the token observer. discernPhoto refuses to send a request while this bean or its
     * access_token is empty.
     */
    private var tokenBean: DiscernTokenBean? = null
    /**
     * One dialog is shared by the config fetch and every recognition request. It is shown when
     * created and again by discernPhoto, and dismissed by whichever observer fires.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Path of the last compressed photo sent for recognition. The result observers pass it to
     * their dialogs, so it has to be set before the request starts.
     */
    private var imagePath: String = ""

    /**
     * 获取屏幕亮度
     */
    private val screenBrightness: Float
        get() = window.attributes.screenBrightness

    /**
     * 设置屏幕亮度
     */
    private fun setScreenBrightness(value: Float) {
        // The window attributes are read, changed and assigned back, because the window applies a
        // new brightness only on that assignment. Values run from 0 to 1.
        val lp = window.attributes
        lp.screenBrightness = value
        window.attributes = lp
    }

    /**
     * Reads the whole file into memory and returns its Base64 text. A path with no file behind it
     * makes readAllBytes throw.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun encodeImageToBase64(imagePath: String?): String? {

        val imageBytes = Files.readAllBytes(Paths.get(imagePath))
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Base64.getEncoder().encodeToString(imageBytes)
        } else ""
    }

    /**
     * Replaces the companion list with read, write and camera permissions. onCreate calls this
     * after the refusal check, so requestCameraPermissions sees the new list.
     */
    private fun initPermissions() {
        permissions =  arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    }

    private fun requestCameraPermissions() {
        XXPermissions.with(this)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, all: Boolean) {
                    // A partial grant returns here without starting the camera and without closing
                    // the screen. The camera starts only when every requested permission is
                    // granted.
                    if (!all) {
                        return
                    }
                    hasGetPermission = true
                    startCamera()
                }

                // Any denial records hasRefusePermission, so later launches close in onCreate, and
                // this screen is closed too. For a permanent denial, the settings page for those
                // permissions is opened first.
                override fun onDenied(permissions: List<String>, never: Boolean) {
                    hasRefusePermission = true
                    if (never) {
                        Toast.makeText(this@MagnifyActivity, "被永久拒绝授权，请手动授予存储权限！", Toast.LENGTH_SHORT).show()
                        XXPermissions.startPermissionActivity(this@MagnifyActivity, permissions)
                    } else {
                        Toast.makeText(this@MagnifyActivity, "没有相机授权与本地存储权限授权，无法使用！", Toast.LENGTH_SHORT).show()
                    }
                    finish()
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_camera_layout)

        cameraExecutor = Executors.newSingleThreadExecutor()
        converter = YuvToRgbConverter(this)
        // Checked before any view or camera setup. Calling finish() inside onCreate sends the
        // activity straight to onDestroy, so onResume and its photoViewButton lookup are not
        // reached.
        if (hasRefusePermission) {
            Toast.makeText(this, "用户拒绝权限申请，请到设置里打开相关权限", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        initPermissions()

        // Must be read before observeViewModel, whose when on viewFromType chooses which config
        // and token URLs to fetch.
        viewFromType = intent.getIntExtra(EXTRA_VIEW_FROM_TYPE, 0)

        observeViewModel()
        setTransparentStatusBar()

        linearZoomBar = findViewById<SeekBar>(R.id.linear_zoom)
        lightZoomBar = findViewById<SeekBar>(R.id.light_zoom)

        previewView = findViewById<PreviewView>(R.id.viewFinder)
        linearZoomBar?.progress = 0
        // Brightness and bar position are set before initListeners attaches the bar listeners, so
        // this initial progress does not fire onProgressChanged.
        setScreenBrightness(DEFAULT_BRIGHTNESS)
        lightZoomBar?.progress = (DEFAULT_BRIGHTNESS * MAX_COLOR_VALUE).toInt()

        //先申请运行时权限
        XPermissionUtil.requestPermissions(this, XPermissionUtil.getAllPermissions(), null, object : XPermissionUtil.PermissionListener {
            override fun onDenied(never: Boolean) {
                //用户拒绝了权限，关闭相机页面
                Toast.makeText(this@MagnifyActivity, "权限被拒绝，无法使用此功能", Toast.LENGTH_SHORT).show()
                finish()
            }

            // Ignores the all flag and starts the camera. startCamera only queues the bind on the
            // main executor, and that bind reads previewView, which is looked up above.
            override fun onGranted(all: Boolean) {
                startCamera()
            }
        })
        photoViewButton = findViewById<ImageButton>(R.id.photo_view_button)
        initListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }

    /**
     * The hardware back key posts a string event on the default EventBus before finishing, and
     * consumes the key. The on-screen back button in onBackClicked finishes without posting.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 直接退出
            EventBus.getDefault().post("saomiao_back")
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }



    override fun onResume() {
        super.onResume()

        // Runs on every return to the screen, so the thumbnail picks up photos added in the
        // meantime. The last path in the returned list is shown circle-cropped; an empty list
        // falls back to the placeholder drawable.
        val picturesPath = PathUtils.getExternalAppPicturesPath()
        val photos = DpUtils.getFilePaths(picturesPath)
        if (!photos.isEmpty()) {
            Glide.with(this).load(photos[photos.size - 1]).apply(RequestOptions.circleCropTransform()).into(photoViewButton!!)
        } else {
            Glide.with(this).load(R.drawable.camera_ic_photo).apply(RequestOptions.circleCropTransform()).into(photoViewButton!!)
        }
    }

    /**
     * 初始化事件监听
     */
    private fun initListeners() {
        findViewById<View>(R.id.back)?.setOnClickListener { onBackClicked(it) }
        lightZoomBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // fromUser is not checked, so any later change of progress made in code also
                // changes the window brightness.
                val value = progress / MAX_COLOR_VALUE
                setScreenBrightness(value.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        linearZoomBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Linear zoom takes a fraction from 0 to 1, e.g. progress 40 gives 0.4. Before a
                // camera is bound, cameraControl is null; the bind then applies the bar's position.
                val current = (progress / ZOOM_PROGRESS_MAX).toFloat()
                Log.e(TAG, "onProgressChanged: progress:$progress, current:$current, mCameraControl: $cameraControl")
                cameraControl?.setLinearZoom(current)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        // Both capture controls call takePhoto, which does nothing until a bind has created
        // imageCapture.
        findViewById<ImageButton>(R.id.camera_capture_button).setOnClickListener { onCaptureClick(it) }
        findViewById<TextView>(R.id.camera_capture_button_2).setOnClickListener { onCaptureTextClick(it) }
        findViewById<ImageButton>(R.id.camera_switch_button).setOnClickListener { switchCamera(it) }
        photoViewButton?.setOnClickListener { openHistory(it) }
        findViewById<ImageButton>(R.id.flash_switch_button).setOnClickListener { toggleFlash(it) }
    }

    /**
     * 观察ViewModel数据
     */
    private fun observeViewModel() {

        // Shown before the fetch starts and dismissed by the token or error observer, so the
        // screen stays covered until one of them answers.
        loadingDialog = LoadingDialog(this, R.style.dialog)
        loadingDialog!!.show()

        // Scoped to this activity. The observers below are registered once per onCreate and
        // removed with the activity's lifecycle.
        discernViewModel = ViewModelProviders.of(this).get(DiscernViewMode::class.java)

        // Modes 5 and 7 fetch the currency config, and 8, 10, 12, 13 and 14 fetch the label
        // config. Every other value, including 0, 6 and 9, fetches the image config.
        when (viewFromType) {
            MODE_BANKNOTE, MODE_CURRENCY -> {
                discernViewModel?.fetchConfig(DiscernConfig.getCurrencyConfigUrl(), DiscernConfig.getCurrencyTokenUrl())
            }
            MODE_8, MODE_10, MODE_12, MODE_13, MODE_14 -> {
                discernViewModel?.fetchConfig(DiscernConfig.getLabelConfigUrl(), DiscernConfig.getLabelTokenUrl())
            }
            else -> {
                discernViewModel?.fetchConfig(DiscernConfig.getImageConfigUrl(), DiscernConfig.getImageTokenUrl())
            }
        }


        // The token is kept for discernPhoto. A null value clears tokenBean, and discernPhoto then
        // shows an error instead of sending.
        discernViewModel?.tokenLiveData()?.observe(this) {
            loadingDialog?.dismiss()
            tokenBean = it
        }

        // 识别结果
        discernViewModel?.dialogLiveData()?.observe(this) { result ->
            loadingDialog?.dismiss()
            // A null result gives a failure toast instead of a dialog.
            if (result != null) {
                showDiscernTipsDialog(result)
            } else {
                Toast.makeText(this@MagnifyActivity, "获取信息失败", Toast.LENGTH_SHORT).show()
            }
        }

        // 货币识别信息
        discernViewModel?.currencyLiveData()?.observe(this) {
            loadingDialog?.dismiss()
            if (it != null) {
                // Mode 6 shows the result in DiscernTipsDialog. Any other mode shows
                // BlackAndWhiteDialog with the stored imagePath and only the result's name.
                if (viewFromType == MODE_6) {
                    showCurrencyTips(it)
                } else {
                    val blackAndWhiteDialog = BlackAndWhiteDialog(this@MagnifyActivity, R.style.dialog)
                    blackAndWhiteDialog.setData(imagePath, it.name())
                    blackAndWhiteDialog.show()
                }
            } else {
                Toast.makeText(this@MagnifyActivity, "获取信息失败", Toast.LENGTH_SHORT).show()
            }
        }

        // 酒类识别信息
        discernViewModel?.detailLiveData()?.observe(this) { it: WineInfoBean? ->
            loadingDialog?.dismiss()
            // A null detail only dismisses the loader, with no message.
            if (it != null) {
                val desc = StringBuilder()

                if (TextUtils.isEmpty(it.name())) {
                    desc.append("名称：未知\n")
                } else {
                    desc.append("名称：${it.name()}\n")
                }
                // Only type 1 lists the detailed fields; any other type gets a single placeholder
                // intro line. An empty name still produces a name line, using the unknown text.
                if (it.type() == 1) {
                    desc.append("酒类型：${it.wineType()}\n")
                    desc.append("产区中文名：${it.productArea()}\n")
                    desc.append("色泽：${it.color()}\n")
                    desc.append("酒庄中文名：${it.distillery()}\n")
                    desc.append("产区中文名：${it.area()}\n")
                    desc.append("简介：${it.intro()}\n")
                } else {
                    desc.append("简介：暂无相关信息\n")
                }

                // Reuses the currency dialog by putting the whole text into the first field of a
                // CurrencyInfoBean and filling the rest with 0 and empty strings.
                val currencyInfo = CurrencyInfoBean(
                    desc.toString(),
                    0,
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
                )

                showCurrencyTips(currencyInfo)
            }
        }

        // 识别结果列表
        discernViewModel?.discernResultLiveData()?.observe(this) { discernInfoBeans: ArrayList<DiscernInfoBean>? ->
            loadingDialog?.dismiss()
            // A null list only dismisses the loader. Mode 15 opens DiscernResultList with the list
            // and the photo path; other modes show the list in DiscernTipsDialog.
            if (discernInfoBeans != null) {
                if (viewFromType == MODE_15) {
                    DiscernResultList.show(this@MagnifyActivity, discernInfoBeans, imagePath)
                } else {
                    showDiscernInfoTips(discernInfoBeans)
                }
            }
        }

        // 错误信息
        discernViewModel?.errorLiveData()?.observe(this) { message: String? ->
            loadingDialog?.dismiss()
            // Errors from any request, including the config fetch, close the loader and show the
            // message as given.
            Toast.makeText(this@MagnifyActivity, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 设置状态栏透明
     */
    private fun setTransparentStatusBar() {
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets
        // statusBarColor take effect. The layout flags let the preview draw under the status bar
        // while the insets stay stable.
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
    }


    /**
     * 设置触摸对焦
     */
    private fun setupTouchFocus() {
        // Called after every successful bind, so the new listener replaces the previous one. Only
        // single taps act; the other gestures are empty.
        val touchListener = CameraXPreviewViewTouchListener(this)
        touchListener.setCallback(object : CameraXPreviewViewTouchListener.Callback {
            override fun onDoubleTap(x: Float, y: Float) {}

            override fun onLongPress(x: Float, y: Float) {}

            override fun onScale(scale: Float) {}

            override fun onSingleTap(x: Float, y: Float) {
                // Tap coordinates are in PreviewView space, and its factory maps them to a camera
                // metering point. The action asks only for autofocus and cancels itself after 3
                // seconds.
                val meteringPoint = previewView?.getMeteringPointFactory()?.createPoint(x, y)
                val action = FocusMeteringAction.Builder(
                    meteringPoint!!,
                    FocusMeteringAction.FLAG_AF
                ).setAutoCancelDuration(3, TimeUnit.SECONDS).build()

                // cameraControl was set by the bind that installed this listener, so it is
                // non-null here. A later tap may cancel this tap's future; the exception from
                // get() is only logged.
                val future = cameraControl!!.startFocusAndMetering(action)
                future.addListener({
                    try {
                        val result = future.get()
                        result.isFocusSuccessful
                    } catch (e: Exception) {
                        Log.e(TAG, e.toString())
                    }
                }, ContextCompat.getMainExecutor(this@MagnifyActivity))
            }
        })
        previewView?.setOnTouchListener(touchListener)
    }

    /**
     * 显示识别信息弹窗
     */
    private fun showCurrencyTips(currencyInfoBean: CurrencyInfoBean) {
        // Each of the three show methods builds a new DiscernTipsDialog and passes it imagePath
        // together with the result.
        val discernTipsDialog = DiscernTipsDialog(this@MagnifyActivity, R.style.dialog)
        discernTipsDialog.setCurrencyInfo(currencyInfoBean, imagePath)
        discernTipsDialog.show()
    }

    /**
     * 显示识别结果弹窗
     */
    private fun showDiscernTipsDialog(data: DiscernResult) {
        val discernTipsDialog = DiscernTipsDialog(this@MagnifyActivity, R.style.dialog)
        discernTipsDialog.setDiscernResult(data, imagePath)
        discernTipsDialog.show()
    }

    /**
     * 显示识别信息提示
     */
    private fun showDiscernInfoTips(discernInfoBeans: ArrayList<DiscernInfoBean>) {
        val discernTipsDialog = DiscernTipsDialog(this@MagnifyActivity, R.style.dialog)
        discernTipsDialog.setDiscernInfoList(discernInfoBeans, imagePath)
        discernTipsDialog.show()
    }

    /**
     * 基础按钮事件
     */
    private fun onBackClicked(view: View) {
        finish()
    }

    private fun openHistory(view: View) {
        val intent = Intent(this@MagnifyActivity, PhotoHistoryActivity::class.java)
        startActivity(intent)
    }

    private fun onCaptureClick(view: View) {
        takePhoto()
    }

    private fun onCaptureTextClick(view: View) {
        takePhoto()
    }

    private fun toggleFlash(view: View) {
        // Cycles OFF to ON, ON to AUTO and AUTO to OFF, updating the icon each time. The mode is
        // read only when ImageCapture is built, so startCamera then rebinds every use case to
        // apply it.
        when (flashMode) {
            ImageCapture.FLASH_MODE_AUTO ->  {
                flashMode = ImageCapture.FLASH_MODE_OFF
                findViewById<ImageButton>(R.id.flash_switch_button).setImageResource(R.drawable.stop_flash)
            }
            ImageCapture.FLASH_MODE_ON ->  {
                flashMode = ImageCapture.FLASH_MODE_AUTO
                findViewById<ImageButton>(R.id.flash_switch_button).setImageResource(R.drawable.auto_flash)
            }
            ImageCapture.FLASH_MODE_OFF ->  {
                flashMode = ImageCapture.FLASH_MODE_ON
                findViewById<ImageButton>(R.id.flash_switch_button).setImageResource(R.drawable.open_flash)
            }
        }
        startCamera()
    }

    /**
     * Frames reach analyzeImage only while isAnalyzing is true, and it starts out false. Other
     * frames are closed at once, so the analyzer keeps getting new ones.
     */
    private fun analyzeFrame(image: ImageProxy){
        if (isAnalyzing) {
            analyzeImage(image)
        } else {
            image.close()
        }
    }

    /**
     * 切换摄像头
     */
    private fun switchCamera(view: View) {
        // Compares against the default front selector, so the first tap moves from back to front.
        // The rebind that follows also reapplies the zoom bar position.
        cameraSelector = if (CameraSelector.DEFAULT_FRONT_CAMERA == cameraSelector) {
            CameraSelector.DEFAULT_BACK_CAMERA
        } else {
            CameraSelector.DEFAULT_FRONT_CAMERA
        }
        startCamera()
    }

    @SuppressLint("UnsafeExperimentalUsageError", "WrongViewCast", "UnsafeOptInUsageError")
    private fun analyzeImage(imageProxy: ImageProxy) {

        // Runs once. The rotation and buffer size come from the first frame that reaches this
        // point and are kept for all later frames.
        if (!::bitmapBuffer.isInitialized) {
            // The image rotation and RGB image buffer are initialized only once
            // the analyzer has started running
            rotationDegrees = imageProxy.imageInfo.rotationDegrees
            "方向：$rotationDegrees"
            bitmapBuffer = Bitmap.createBitmap(
                imageProxy.width, imageProxy.height, Bitmap.Config.ARGB_8888
            )
        }

        // use closes the proxy after converting. With STRATEGY_KEEP_ONLY_LATEST, this lets the
        // analyzer deliver the next frame.
        imageProxy.use {
            // Convert the image to RGB and place it in our shared buffer
            converter.convert(imageProxy.image!!, bitmapBuffer)
        }

        // On each analyzed frame, fixed margins and a fixed size, in pixels, are written into the
        // box view's layout params.
        val box = findViewById<View>(R.id.box_prediction)
        val params = box.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = 20
        params.leftMargin = 30
        params.width = 400
        params.height = 500
    }

    /**
     * 初始化相机
     */
    private fun startCamera() {
        // Each call fetches the process-wide provider and queues a full rebind on the main thread.
        // The permission callbacks, toggleFlash and switchCamera all go through here.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            // 绑定摄像头和UseCases
            bindCameraUseCases(cameraProviderFuture)
        }, ContextCompat.getMainExecutor(this))
    }

    private fun bindCameraUseCases(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        // get() does not block here, because this runs from the future's own completion listener.
        val cameraProvider = cameraProviderFuture.get()
        // 预览
        val preview = Preview.Builder().build()
        // The preview renders into previewView's surface. The ImageCapture built next replaces the
        // field, so takePhoto uses the one that carries the latest flash mode and latency-first
        // capture.
        preview.setSurfaceProvider(previewView?.getSurfaceProvider())

        // 拍照
        imageCapture = ImageCapture.Builder().setFlashMode(flashMode).setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY).build()

        // Analysis asks for a 4:3 ratio and keeps only the newest frame, dropping others while one
        // is still open. Frames are delivered on the main thread and pass through analyzeFrame.
        val imageAnalyzer = ImageAnalysis.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_4_3)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            .also {
                it.setAnalyzer(ContextCompat.getMainExecutor(this)) { image ->
                    analyzeFrame(image)
                }
            }

        try {
            // Must unbind the use-cases before rebinding them
            cameraProvider.unbindAll()

            // A variable number of use-cases can be passed here -
            // camera provides access to CameraControl & CameraInfo
            val camera = cameraProvider.bindToLifecycle(
                this, cameraSelector, preview, imageCapture
                , imageAnalyzer
            )

            // The control and info are replaced on every bind, so zoom and focus always target the
            // camera bound most recently. The zoom bar's position is applied to that camera again.
            cameraControl = camera.cameraControl
            cameraInfo = camera.cameraInfo
            linearZoomBar?.let { cameraControl?.setLinearZoom((it.progress / ZOOM_PROGRESS_MAX).toFloat()) }

            // 设置触摸对焦
            setupTouchFocus()
        } catch (exc: Exception) {
            // A failed bind, such as a selector with no matching camera, is only logged.
            Log.e(TAG, "Use case binding failed", exc)
        }
    }

    private fun takePhoto() {
        // Returns silently until the first successful bind has built imageCapture.
        val imageCapture = imageCapture ?: return
        // Names the file by the current time in milliseconds inside the app's external files
        // directory. Any existing file with that name is removed, and a fresh empty one is created
        // before the capture writes into it.
        val photoFile = File(getExternalFilesDir(null)?.absolutePath, "${System.currentTimeMillis()}.png")
        if (photoFile.exists()) {
            photoFile.delete()
        }
        photoFile.createNewFile()
        // Create output options object which contains file + metadata
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        // Set up image capture listener, which is triggered after photo has
        // been taken
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                // The callbacks run on the main executor, so they can show toasts and dialogs
                // directly.
                override fun onError(exc: ImageCaptureException) {
                    Log.e(TAG, "Photo capture failed: ${exc.message}", exc)
                    Toast.makeText(this@MagnifyActivity, "拍照失败，请重试", Toast.LENGTH_SHORT).show()
                }

                // Compression may write to a different path, and only that returned path is used
                // from here on.
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    val sizeBeforeCompress = ImageCompressor.getFileSize(photoFile.absolutePath)
                    val path = ImageCompressor.compressQuality(this@MagnifyActivity, photoFile.absolutePath)
                    val sizeAfterCompress = ImageCompressor.getFileSize(path)
                    "压缩前$sizeBeforeCompress" + "压缩后$sizeAfterCompress"
                    // Mode 9 hands the compressed path to WebCameraView and closes without
                    // recognition. Every other mode sends the path to discernPhoto.
                    if (viewFromType == MODE_HISTORY) {
                        WebCameraView.onPhotoCaptured(this@MagnifyActivity, path)
                        finish()
                    } else {
                        discernPhoto(path)
                    }
                }
            })
    }

    /**
     * 识别图片
     */
    private fun discernPhoto(path: String) {
        // imagePath is stored before the request so the result observers can show this photo. The
        // loader shown here is dismissed by whichever observer answers.
        imagePath = path
        loadingDialog?.show()

        val access_token = tokenBean?.access_token
        // Sends only when a token has arrived and the path is non-empty. TextUtils.isEmpty treats
        // null as empty, which is what keeps the non-null assertions below from failing.
        if (!TextUtils.isEmpty(access_token) && !TextUtils.isEmpty(path)) {
            // Modes 5, 6 and 7 use three different currency calls, and 8, 10, 12, 13 and 14 share
            // discernLabel with a per-mode URL. Mode 11 uses discernPedestrian, and anything else,
            // including 0 and 15, goes to discernPic.
            when (viewFromType) {
                MODE_BANKNOTE -> {
                    discernViewModel?.discernBanknote(access_token!!, path, viewFromType)
                }
                MODE_6 -> {
                    discernViewModel?.discernCurrency(access_token!!, path, viewFromType)
                }
                MODE_CURRENCY -> {
                    discernViewModel?.discernCurrencyInfo(access_token!!, path, viewFromType)
                }
                MODE_8 -> {
                    discernViewModel?.discernLabel(access_token!!, path, viewFromType, DiscernConfig.getMode8DiscernUrl())
                }
                MODE_10 -> {
                    discernViewModel?.discernLabel(access_token!!, path, viewFromType, DiscernConfig.getMode10DiscernUrl())
                }
                MODE_11 -> {
                    discernViewModel?.discernPedestrian(access_token!!, path, viewFromType)
                }
                MODE_12 -> {
                    discernViewModel?.discernLabel(access_token!!, path, viewFromType, DiscernConfig.getMode12DiscernUrl())
                }
                MODE_13 -> {
                    discernViewModel?.discernLabel(access_token!!, path, viewFromType, DiscernConfig.getMode13DiscernUrl())
                }
                MODE_14 -> {
                    discernViewModel?.discernLabel(access_token!!, path, viewFromType, DiscernConfig.getMode14DiscernUrl())
                }
                else -> {
                    discernViewModel?.discernPic(access_token!!, path, viewFromType)
                }
            }
        } else {
            // Without a token, for example before the config fetch returns, the loader is closed
            // and a retry toast is shown.
            loadingDialog?.dismiss()
            ToastUtils.showShort("识别异常，请稍后重试。")
        }
    }
}

/*
 * A full-screen CameraX camera screen. onCreate wires a brightness bar, a zoom bar and buttons for
 * capture, lens switch, flash, gallery and back, then asks for permissions and calls bindCamera
 * once they are granted. bindCamera waits for the ProcessCameraProvider future on the main thread,
 * and bindUseCases rebinds preview, still capture and frame analysis for the current
 * cameraSelector and flashMode, storing the cameraControl that zoom and tap-to-focus use. Flash
 * and lens handlers only change fields, so each one rebinds to apply them. Saved photos are added
 * to the gallery and shown as a round thumbnail, which onResume also refreshes.
 */
package camera

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.Toast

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

import cmn.rcf.ffd.camera.utils.YuvToRgbConverter
import cmn.rcf.ffd.camera.view.CameraXPreviewViewTouchListener
import cmn.rcf.ffd.camera.view.FocusImageView
import app.common.R
import app.common.StringDecoder

import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.common.util.concurrent.ListenableFuture
import com.zalbevan.util.XPermissionUtil

import app.watermark.FileUtils
import app.watermark.WatermarkUtils

import org.greenrobot.eventbus.EventBus

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraActivity : AppCompatActivity() {
    /**
     * Replaced on every bindUseCases call; it stays null until the first bind finishes, and
     * takePhoto does nothing while it is null.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Single-thread executor, created in onCreate and shut down in onDestroy.
     */
    private lateinit var cameraExecutor: ExecutorService
    private var previewView: PreviewView? = null

    private var thumbnailButton: ImageButton? = null


    /**
     * Refreshed from the bound camera on every successful bind.
     */
    private var cameraInfo: CameraInfo? = null

    companion object {
        const val MAX_LINEAR_ZOOM = 1.0
        const val MIN_LINEAR_ZOOM = 0.0
        /**
         * Zoom bar progress is divided by this to get a linear zoom in 0..1, so progress 50 gives
         * 0.5.
         */
        const val ZOOM_PROGRESS_MAX = 100.0
        const val HALF_BRIGHTNESS = 0.5f
        private const val REQUEST_CODE_PERMISSIONS = 10
        /**
         * Brightness bar progress is divided by this to get a window brightness, so progress 255
         * gives 1.0 and 0 gives 0.0.
         */
        const val MAX_COLOR_VALUE = 255.0

        private val LOG_TAG = StringDecoder.decode("", "")

        private val REQUIRED_PERMISSIONS = arrayOf(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""))

    }

    /**
     * Flipped by onSwitchCameraClicked and read only when bindUseCases binds, so a change needs a
     * rebind to take effect.
     */
    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA// 后摄
    private val permissionKey = StringDecoder.decode("", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen flags are set before setContentView.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_camera_main)
        linearZoomBar = findViewById(R.id.linear_zoom)
        lightZoomBar = findViewById(R.id.light_zoom)
        previewView = findViewById(R.id.viewFinder)

        lightZoomBar?.setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        // Progress 127 gives 127 / 255 ≈ 0.498, which is about half brightness.
                        val brightness = progress / MAX_COLOR_VALUE
                        setScreenBrightness(brightness.toFloat())
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        // 用户开始拖动缩放条时的逻辑（如果有必要）
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        // 用户停止拖动缩放条时的逻辑（如果有必要）
                    }
                })

        linearZoomBar?.setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                        // 将线性缩放滑块的值映射到 CameraX 的缩放级别
                        val zoomLevel = (progress / ZOOM_PROGRESS_MAX).toFloat()
                        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + progress + StringDecoder.decode("", "") + zoomLevel + StringDecoder.decode("", "") + cameraControl)
                        // cameraControl is null until the first bind, so moves made before then
                        // are dropped; bindUseCases reapplies the bar position after each bind.
                        cameraControl?.let {
                            it.setLinearZoom(zoomLevel)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        // 用户开始拖动缩放条时的逻辑（如果有必要）
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        // 用户停止拖动缩放条时的逻辑（如果有必要）
                    }
                })
        findViewById<View>(R.id.back)?.setOnClickListener { v ->
            onBackClicked(v)
        }
        // Zoom starts at linear zoom 0, the widest setting.
        linearZoomBar?.progress = MIN_LINEAR_ZOOM.toInt()
        // 默认亮度
        setScreenBrightness(HALF_BRIGHTNESS)// 50%
        // 0.5 × 255 = 127.5 truncates to 127, so the bar starts close to the 0.5 brightness just
        // applied.
        lightZoomBar?.progress = (HALF_BRIGHTNESS * MAX_COLOR_VALUE).toInt()
        SPUtils.getInstance().getBoolean(permissionKey)
        // The camera is bound only from the grant callback; a denial shows a toast and closes the
        // screen.
        XPermissionUtil.requestPermissions(this@CameraActivity,
                XPermissionUtil.getAllPermissions(),
                null,
                object : XPermissionUtil.PermissionListener {
                    override fun onGranted(all: Boolean) {
                        bindCamera()
                    }

                    override fun onDenied(never: Boolean) {
                        Toast.makeText(this@CameraActivity,
                                StringDecoder.decode("", ""),
                                Toast.LENGTH_SHORT).show()
                        finish()
                    }
                })

        // 设置点击事件监听器
        findViewById<ImageButton>(R.id.camera_capture_button).setOnClickListener { v ->
            onCaptureClicked(v)
        }
        // 初始化摄像头执行器
        cameraExecutor = Executors.newSingleThreadExecutor()
        // 初始化 YUV 转 RGB 转换器
        yuvConverter = YuvToRgbConverter(this)
        // 设置点击事件监听器
        findViewById<ImageButton>(R.id.camera_switch_button).setOnClickListener { v ->
            onSwitchCameraClicked(v)
        }

        // 设置点击事件监听器
        thumbnailButton = findViewById<ImageButton>(R.id.photo_view_button)?.apply {
            setOnClickListener { v ->
                onPhotoViewClicked(v)
            }
        }
        // 设置点击事件监听器
        findViewById<ImageButton>(R.id.flash_switch_button).setOnClickListener { v ->
            onFlashClicked(v)
        }
    }

    private fun onFlashClicked(v: View) {
        // Cycles OFF → ON → AUTO → OFF and sets the matching icon. A value outside these three
        // leaves the mode unchanged.
        when (flashMode) {
            ImageCapture.FLASH_MODE_OFF -> {
                flashMode = ImageCapture.FLASH_MODE_ON
                findViewById<ImageButton>(R.id.flash_switch_button).setImageResource(R.drawable.open_flash)
            }

            ImageCapture.FLASH_MODE_ON -> {
                flashMode = ImageCapture.FLASH_MODE_AUTO
                findViewById<ImageButton>(R.id.flash_switch_button).setImageResource(R.drawable.auto_flash)
            }

            ImageCapture.FLASH_MODE_AUTO -> {
                flashMode = ImageCapture.FLASH_MODE_OFF
                findViewById<ImageButton>(R.id.flash_switch_button).setImageResource(R.drawable.stop_flash)
            }
        }
        // Flash mode is fixed when ImageCapture is built, so a rebind is needed for the new mode
        // to apply.
        bindCamera()
    }

    private fun onBackClicked(v: View) {
        // Posts a string event on the default EventBus before closing, the same as the hardware
        // back key in onKeyDown.
        EventBus.getDefault().post(StringDecoder.decode("", ""))
        finish()
    }

    private fun onPhotoViewClicked(v: View) {
        startActivity(Intent(this, PhotoViewActivity::class.java))
    }

    private fun onSwitchCameraClicked(v: View) {
        // 确定替代摄像头选择器
        val mirrorSelector = if (CameraSelector.DEFAULT_FRONT_CAMERA == cameraSelector) {
            CameraSelector.DEFAULT_BACK_CAMERA
        } else {
            CameraSelector.DEFAULT_FRONT_CAMERA
        }

        // 更新当前摄像头选择器
        cameraSelector = mirrorSelector
        bindCamera()
    }

    private var cameraControl: CameraControl? = null

    private fun onCaptureClicked(v: View) {
        takePhoto()
    }

    /**
     * Read by bindUseCases when it builds ImageCapture.
     */
    private var flashMode = ImageCapture.FLASH_MODE_OFF


    /**
     * Set from the first analysed frame only.
     */
    private var imageRotation = 0
    /**
     * Gates the analyzer: when false, frames are closed at once so CameraX can keep sending new
     * frames.
     */
    private var isAnalyzing = false
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key posts the same event as the back button, finishes the screen and is
        // consumed by returning true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(StringDecoder.decode("", ""))
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Returns false at the first permission that is not granted; an empty list would return true.
     */
    private fun hasPermissions(): Boolean {
        for (permission in REQUIRED_PERMISSIONS) {
            val selfPermission = ContextCompat.checkSelfPermission(baseContext, permission)
            if (selfPermission != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    private fun setScreenBrightness(brightness: Float) {
        // Window attributes are copied, changed and assigned back, because the assignment is what
        // applies the new brightness.
        val layoutParams = window.attributes
        layoutParams.screenBrightness = brightness
        window.attributes = layoutParams
    }

    // YUV 转 RGB 转换器
    private lateinit var yuvConverter: YuvToRgbConverter

    /**
     * 绑定相机生命周期。
     */
    private fun bindCamera() {
        // getInstance returns a future; the listener runs on the main executor after it completes,
        // so the get() in bindUseCases returns without blocking.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            bindUseCases(cameraProviderFuture)
        }, ContextCompat.getMainExecutor(this))
    }

    /**
     * Returns the window's brightness override. After onCreate this is the last value set through
     * setScreenBrightness.
     */
    private fun getScreenBrightness(): Float {
        val layoutParams = window.attributes
        return layoutParams.screenBrightness
    }

    private fun attachTouchListener() {
        // A new listener is attached on each bind. Only single tap acts; scroll, scale and long
        // press are ignored.
        val touchListener = CameraXPreviewViewTouchListener(this)
        touchListener.setCallback(object : CameraXPreviewViewTouchListener.Callback {
            override fun onScroll(dx: Float, dy: Float) {
            }

            override fun onScale(detectorScaleFactor: Float) {
            }

            override fun onSingleTap(x: Float, y: Float) {
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                val focusView = findViewById<FocusImageView>(R.id.focus_view)
                focusView.showAt(Point(x.toInt(), y.toInt()))
                // The preview's metering point factory maps view coordinates to a camera point,
                // and FLAG_AF limits the action to autofocus.
                val point = previewView!!.meteringPointFactory.createPoint(x, y)
                val future = cameraControl!!.startFocusAndMetering(FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF).build())
                // The focus result is read on the main thread, so the focus indicator can be
                // updated directly.
                future.addListener({
                    if (future.get().isFocusSuccessful) focusView.showSuccess() else focusView.showFail()
                }, ContextCompat.getMainExecutor(this@CameraActivity))
            }

            override fun onLongPress(x: Float, y: Float) {
            }
        })
        previewView?.setOnTouchListener(touchListener)
    }

    // 用于存储转换后的 RGB 图像
    private lateinit var bitmap: Bitmap

    @SuppressLint("UnsafeExperimentalUsageError", "WrongViewCast", "UnsafeOptInUsageError")
    private fun analyzeFrame(image: ImageProxy) {
        // 初始化 Bitmap，仅在第一次调用时创建
        if (!::bitmap.isInitialized) {
            // 从图像代理中获取图像信息
            val imageInfo = image.imageInfo
            // 获取图像的旋转角度（以度为单位）
            imageRotation = imageInfo.rotationDegrees
            StringDecoder.decode("", "")
            StringDecoder.decode("", "") + imageRotation
            // 创建一个 ARGB_8888 格式的 Bitmap，用于存储转换后的图像
            bitmap = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
        }

        // 使用 use 函数确保 ImageProxy 在使用完毕后关闭
        image.use { img ->
            // 将 YUV 图像转换为 RGB，并填充到 Bitmap 中
            yuvConverter.convert(img.image!!, bitmap)
        }
        // 获取预测框的View
        val predictionBox = findViewById<View>(R.id.box_prediction)
        // 获取预测框的LayoutParams
        val layoutParams = predictionBox.layoutParams as ViewGroup.MarginLayoutParams
        // 设置预测框的顶部边距
        layoutParams.topMargin = 20
        // 设置预测框的左侧边距
        layoutParams.leftMargin = 30
        // 设置预测框的宽度
        layoutParams.width = 400
        // 设置预测框的高度
        layoutParams.height = 500
    }

    /**
     * 将图片拍照并保存到外部公共图片目录中
     */
    private fun takePhoto() {
        // Nothing happens before the first bind. The file name is the current time in milliseconds
        // plus a suffix, inside a subfolder of the public DCIM directory.
        imageCapture?.let { imageCapture ->
            val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + StringDecoder.decode("", "")
            // The directory is created first so that ImageCapture can write the file.
            FileUtils.createDirectory(path)
            val file = File(path, System.currentTimeMillis().toString() + StringDecoder.decode("", ""))
            val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()

            // Callbacks run on the main executor, so the Toast and the Glide load can touch views
            // directly.
            imageCapture.takePicture(
                    outputOptions, ContextCompat.getMainExecutor(this), object : ImageCapture.OnImageSavedCallback {
                override fun onError(exception: ImageCaptureException) {
                    Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + "${exception.message}", exception)
                    Toast.makeText(this@CameraActivity, "拍照失败，请重试", Toast.LENGTH_SHORT).show()
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // The URI is built from the local file rather than taken from output, because
                    // the file path was fixed before capture.
                    val savedUri = Uri.fromFile(file)
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "") + savedUri
                    val absolutePath = file.absolutePath
                    WatermarkUtils.insertImageToGallery(this@CameraActivity, absolutePath)
                    // The saved photo becomes a circle-cropped thumbnail on the gallery button.
                    Glide.with(this@CameraActivity).load(savedUri).apply(RequestOptions.circleCropTransform()).into(thumbnailButton!!)
                }
            })
        }
    }

    /**
     * 绑定 CameraX 的用例与生命周期。
     */
    private fun bindUseCases(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        // 获取 CameraProvider 实例
        val cameraProvider = cameraProviderFuture.get()

        // 创建预览用例
        val preview = Preview.Builder().build().apply {
            setSurfaceProvider(previewView?.surfaceProvider)
        }

        // 创建图像捕获用例
        imageCapture = ImageCapture.Builder().setFlashMode(flashMode).setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY).build()

        // 创建图像分析用例
        val imageAnalysis = ImageAnalysis.Builder().setTargetAspectRatio(AspectRatio.RATIO_4_3).setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build().also {
            // Frames arrive on the main thread. With STRATEGY_KEEP_ONLY_LATEST, frames that arrive
            // while one is being handled are dropped.
            it.setAnalyzer(ContextCompat.getMainExecutor(this)) { image ->
                if (isAnalyzing) {
                    analyzeFrame(image)
                } else {
                    image.close()
                }
            }
        }

        // unbindAll detaches the previous preview, capture and analysis use cases, so only the set
        // built here stays bound. If binding fails, the error is logged and cameraControl and
        // cameraInfo keep their old values.
        try {
            // 解绑所有用例
            cameraProvider.unbindAll()

            // 绑定用例到生命周期
            val camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture, imageAnalysis)
            // 获取 CameraControl 实例
            cameraControl = camera.cameraControl
            // 获取摄像机信息
            cameraInfo = camera.cameraInfo
            // 重新绑定后按缩放条的位置恢复缩放
            linearZoomBar?.let { cameraControl?.setLinearZoom((it.progress / ZOOM_PROGRESS_MAX).toFloat()) }

            // 设置触摸监听器
            attachTouchListener()
        } catch (exc: Exception) {
            Log.e(LOG_TAG, StringDecoder.decode("", ""), exc)
        }
    }

    /**
     * Stops the executor created in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }

    override fun onResume() {
        super.onResume()
        // Takes the last entry of the list returned for the DCIM path as the thumbnail, or the
        // default camera icon when the list is empty.
        val allMatchingFiles = FileUtils.listMatchingFiles(PathUtils.getExternalDcimPath())
        if (allMatchingFiles.isNotEmpty()) {
            val filePath = allMatchingFiles[allMatchingFiles.size - 1]
            Glide.with(this).load(filePath).apply(RequestOptions.circleCropTransform()).into(thumbnailButton!!)
        } else {
            Glide.with(this).load(R.drawable.camera_ic_photo).apply(RequestOptions.circleCropTransform()).into(thumbnailButton!!)
        }
    }

    /**
     * Both bars are assigned in onCreate, and their listeners and bindUseCases read them.
     */
    private var linearZoomBar: SeekBar? = null
    private var lightZoomBar: SeekBar? = null
}

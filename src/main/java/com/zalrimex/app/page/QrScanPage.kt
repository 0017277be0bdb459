/*
 * Runs a QR scan screen. onStart creates a CameraManager and a set of barcode formats, then opens
 * the camera at once if a preview surface already exists, or waits for surfaceCreated if it does
 * not. Once the camera is open, a CaptureActivityHandler takes over and reports decoded frames
 * back through handleDecodeResult. A QR code can also be read from a picked photo: after storage
 * permission is granted, the picker opens, the chosen list arrives on the event bus, and
 * decodeQrBitmap reads the first photo. Both paths open ScanSearchResultActivity with the decoded
 * text. onViewBound must precede onStart, since onStart uses the beeper and timer that initHelpers
 * creates.
 */
package com.zalrimex.app.page

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.os.Handler
import android.view.SurfaceHolder
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.azoya.cecsfn.R
import com.blankj.utilcode.util.LogUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.ChecksumException
import com.google.zxing.DecodeHintType
import com.google.zxing.FormatException
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.GlobalHistogramBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.zalrimex.app.AppContext
import com.zalrimex.app.binding.ScanFragmentBinding
import com.zalrimex.app.entity.PhotoBean
import com.zalrimex.app.util.PermissionDialogs
import com.zalrimex.app.view.activity.PhotoMultiActivity
import com.zalrimex.app.view.activity.ScanSearchResultActivity
import com.zalrimex.app.view.widget.zxing.CameraManager
import com.zalrimex.app.view.widget.zxing.CaptureActivityHandler
import com.zalrimex.app.view.widget.zxing.QRScanView
import com.zalrimex.app.view.widget.zxing.support.BeepManager
import com.zalrimex.app.view.widget.zxing.support.DecodeFormats
import com.zalrimex.app.view.widget.zxing.support.InactivityTimer
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tbruyelle.rxpermissions2.RxPermissions
import io.pritatec.vmodel.view.ViewInterface
import io.pritatec.rx.ErrorConsumers
import io.pritatec.rx.NonNullFilter
import io.pritatec.rx.event.EventBus
import io.pritatec.utils.core.ToastUtils
import io.pritatec.utils.util.BitmapUtils
import io.pritatec.utils.util.StatusBarUtils
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.lifecycle.RxVMLifecycle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import java.util.EnumSet
import java.util.Hashtable
import java.util.Vector

class QrScanPage : BaseViewModel<ViewInterface<ScanFragmentBinding>>(), SurfaceHolder.Callback {

    /**
     * This is true between surfaceCreated and surfaceDestroyed. onStart uses it to choose between
     * opening the camera now and waiting for the surface callback.
     */
    private var hasSurface: Boolean = false
    private lateinit var inactivityTimer: InactivityTimer
    private lateinit var beepManager: BeepManager
    private lateinit var cameraManager: CameraManager
    /**
     * Rebuilt on every onStart before the camera can be opened.
     */
    private lateinit var decodeFormats: MutableCollection<BarcodeFormat>
    private var characterSet: String? = null

    /**
     * Stays null until a camera opens successfully. onStart and onStop reset it so that each start
     * gets a fresh handler.
     */
    private var captureHandler: CaptureActivityHandler? = null
    private lateinit var qrScanView: QRScanView

    private val TAG = QrScanPage::class.java.simpleName

    private val selectedPhotos = mutableListOf<PhotoBean>()


    override fun getItemLayoutId() = R.layout.activity_capture

    /**
     * The cast requires the view's context to be a FragmentActivity.
     */
    private fun onStoragePermissionResult(isGranted: Boolean) {
        if (!isGranted) {
            viewInterface.context.let {
                PermissionDialogs.showPermissionDialog(it as FragmentActivity)
            }
        } else {
            PhotoMultiActivity.start(context, true, 1, ArrayList())
        }
    }

    private fun initCamera(surfaceHolder: SurfaceHolder?) {
        // Precondition: a holder is required, and a null holder throws instead of opening the
        // camera.
        if (surfaceHolder == null) {
            throw IllegalStateException("No SurfaceHolder provided")
        }
        // If the driver is already open, this returns early, so a repeated call creates no second
        // handler.
        if (cameraManager.isOpen) {
            LogUtils.eTag(TAG, "initCamera() Camera is open")
            return
        }
        try {
            cameraManager.openDriver(surfaceHolder)
            // The handler is built once per opened driver and receives decodeFormats and
            // characterSet, so onStart must set both first.
            if (captureHandler == null) {
                captureHandler =
                    CaptureActivityHandler(this, decodeFormats, null, characterSet, cameraManager)
            }

        } catch (ioe: Exception) {
            LogUtils.eTag(TAG, ioe)
            showInitCameraError()
        }

    }

    private fun setupListeners() {
        viewInterface.getBinding().previewImage.setOnClickListener { onBackClick(it) }
    }

    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        viewInterface.activity.finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SuppressLint("CheckResult")
    private fun subscribeImageSelected() {
        // The payload arrives as a raw MutableList and is cast to MutableList<PhotoBean> in
        // doOnNext. Null items are filtered out first, and the subscription is tied to this page's
        // lifecycle.
        val subscribe =
            EventBus.getInstance().observe(MutableList::class.java, "rx_event_select_single_photo")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext { onImageSelected(it as MutableList<PhotoBean>) }
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag("${TAG}_ImageSelectedObserver_"))
        addDisposable(subscribe)
    }

    private fun onImageSelected(data: MutableList<PhotoBean>) {
        // The list is replaced, not appended to, so only the latest selection is used, and only
        // its first photo is decoded.
        selectedPhotos.clear()
        selectedPhotos.addAll(data)
        if (selectedPhotos.isNotEmpty()) {
            LogUtils.iTag(TAG, selectedPhotos[0].photoPath)
            val path = selectedPhotos[0].photoPath
            val bitmap = BitmapUtils.decodeBitmap(path)
            // If the bitmap fails to load or no code is found, nothing is opened and the result is
            // only logged.
            if (null != bitmap) {
                val result = decodeQrBitmap(bitmap)
                LogUtils.iTag(TAG, result.toString())
                if (result != null) {
                    ScanSearchResultActivity.start(context, result)
                }
            }
        }
    }

    private fun initHelpers() {
        // Starts with no surface, so the first onStart registers the surface callback.
        hasSurface = false
        inactivityTimer = InactivityTimer(viewInterface.activity)
        beepManager = BeepManager(viewInterface.activity)
    }

    private fun showInitCameraError() {
        ToastUtils.showText(getString(R.string.init_camera_error))
    }

    fun restartPreview() {
        qrScanView.restart()
    }

    fun getCameraManager(): CameraManager {
        return cameraManager
    }

    fun getCaptureHandler(): Handler? {
        return captureHandler
    }

    fun getQrScanView(): QRScanView {
        return viewInterface.getBinding().scanView
    }

    fun getScreenWidth(): Int {
        return StatusBarUtils.getStatusBarHeight(AppContext.get())
    }

    @SuppressLint("CheckResult")
    fun requestStoragePermission() {
        viewInterface.context.let {
            val activity = it as FragmentActivity
            // The permission result is a single Boolean, which is forwarded to
            // onStoragePermissionResult.
            addDisposable(RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe {
                    onStoragePermissionResult(it)
                })
        }
    }

    fun handleDecodeResult(rawResult: Result, barcode: Bitmap?) {
        // Each result resets the inactivity timer. The beep plays only when a barcode bitmap comes
        // with the result.
        inactivityTimer.onActivity()
        if (barcode != null) {
            beepManager.play()
        }

        val text = rawResult.text
        LogUtils.iTag(TAG, text)
        ScanSearchResultActivity.start(context, text)

    }

    override fun detach() {
        // The timer is cancelled before the base class detaches.
        inactivityTimer.cancel()
        super.detach()
    }

    override fun onStop() {
        // The decode handler is stopped before the camera driver is closed below.
        if (captureHandler != null) {
            captureHandler!!.quit()
            captureHandler = null
        }

        inactivityTimer.onPause()
        beepManager.close()
        cameraManager.closeDriver()

        // Without a surface, the callback added in onStart is still waiting and is removed here.
        // With a surface, it stays registered so surfaceDestroyed can still clear hasSurface.
        if (!hasSurface) {
            val surfaceHolder = viewInterface.getBinding().previewView.holder
            surfaceHolder.removeCallback(this)
        }
        super.onStop()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // Guards against a repeated surfaceCreated opening the camera twice.
        if (!hasSurface) {
            hasSurface = true
            initCamera(holder)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Clearing the flag makes the next onStart wait for surfaceCreated instead of opening the
        // camera on a dead surface.
        hasSurface = false
    }

    override fun onStart() {
        super.onStart()
        //初始化 CameraManager
        cameraManager = CameraManager(viewInterface.activity.applicationContext)
        qrScanView = getQrScanView()
        qrScanView.setCameraManager(cameraManager)
        captureHandler = null
        // Keeps the screen in portrait, following the sensor between the two portrait directions.
        viewInterface.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT)
        // beepManager and inactivityTimer are lateinit fields assigned in initHelpers, which is
        // why onViewBound has to run first.
        beepManager.updatePrefs()
        inactivityTimer.onResume()

        // decodeFormats must be filled before initCamera, which passes it to the
        // CaptureActivityHandler constructor.
        decodeFormats = EnumSet.noneOf(BarcodeFormat::class.java)

        // An EnumSet keeps each format once, so formats in both lists are not duplicated.
        decodeFormats.addAll(DecodeFormats.QR_CODE_FORMATS)
        decodeFormats.addAll(DecodeFormats.EXTRA_FORMATS)

        // Passed as the handler's character set, and null here on every start.
        characterSet = null

        val surfaceHolder = viewInterface.getBinding().previewView.holder
        // The branch depends on whether the surface already exists from an earlier start.
        if (hasSurface) {
            initCamera(surfaceHolder)
        } else {
            surfaceHolder.addCallback(this)
        }
    }


    override fun onViewBound(view: View?) {
        initHelpers()
        setupListeners()
        subscribeImageSelected()
    }

    /**
     * 解析二维码图片的内容
     *
     * @param bitmap 包含二维码的图片
     */
    fun decodeQrBitmap(bitmap: Bitmap): String? {
        // 1.构造解析二维码的解码器
        val reader = QRCodeReader()
        // 2.设置解析的参数
        val hints = Hashtable<DecodeHintType, Any>(2)
        // 设置参数编码
        hints[DecodeHintType.POSSIBLE_FORMATS] = Vector<BarcodeFormat>().apply {
            // The Vector has just been created, so it is empty and always receives the QR formats.
            if (this.isEmpty()) {
                addAll(DecodeFormats.QR_CODE_FORMATS)
            }
        }
        // The decoder is told to read the code's text as UTF-8.
        hints[DecodeHintType.CHARACTER_SET] = "UTF-8"
        // 3.读取图片中的像素点,将像素点转换成二进制图的位图
        val width = bitmap.width
        val height = bitmap.height
        // Holds one ARGB int per pixel. For example, a 1000 by 800 bitmap needs 800,000 ints.
        val pixels = IntArray(width * height)
        // A stride equal to width copies the whole bitmap row by row into the array.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        // 4.设置位图的转换编码
        val source = RGBLuminanceSource(width, height, pixels)
        // 5.将图片的二进制图片,转换为二进制位图源
        val binaryBitmap = BinaryBitmap(GlobalHistogramBinarizer(source))
        // Stays null when decoding throws.
        var result: Result? = null
        // Only the three ZXing decode exceptions are caught. Each is printed, and the method then
        // returns null.
        try {
            // 6.开始正式解析图片
            result = reader.decode(binaryBitmap, hints)
        } catch (e: NotFoundException) {
            e.printStackTrace()
        } catch (e: ChecksumException) {
            e.printStackTrace()
        } catch (e: FormatException) {
            e.printStackTrace()
        }

        // Returns the decoded text, or null when no code was read.
        return if (result == null) {
            null
        } else result.getText()
    }

}

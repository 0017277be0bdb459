/*
 * Drives the screen that adds or modifies identity-card verification. It prefills the name and
 * ID-number fields from an optional card model. It lets the user pick a front and a back image
 * through a chooser dialog that leads to the camera or the gallery, each behind a runtime
 * permission. The host must forward activity results to onActivityResult, where pickType decides
 * which side the returned image fills. submit then validates the inputs, encodes both bitmaps and
 * calls UserApi; on success it posts a refresh event and closes the activity.
 */
package com.zalrimex.app.page

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.azoya.cecsfn.R
import com.zalrimex.app.api.client.UserApi
import com.zalrimex.app.api3.ThemeManager
import com.zalrimex.app.binding.SearchBarBinding
import com.zalrimex.app.entity.IdentityCardModel
import com.zalrimex.app.ui.DrawableFactory
import com.zalrimex.app.util.BitmapUtils
import com.zalrimex.app.util.FileUtils
import com.zalrimex.app.util.ImageUtils
import com.zalrimex.app.util.InputValidator
import com.zalrimex.app.util.PermissionDialogs
import com.zalrimex.app.view.activity.WebViewActivity
import com.zalrimex.app.dialog.CountDialog
import com.zalrimex.app.dialog.MessageDialog
import com.tbruyelle.rxpermissions2.RxPermissions

import io.pritatec.http.entity.HttpResult
import io.pritatec.http.error.exception.ApiException
import io.pritatec.vmodel.view.ViewInterface
import io.pritatec.rx.event.EventBus
import io.pritatec.utils.core.ResourceHelper
import io.pritatec.utils.core.ToastUtils
import io.pritatec.utils.util.IdCardUtils
import io.pritatec.utils.util.StringUtils
import io.pritatec.utils.util.ThreadUtils
import io.pritatec.utils.util.UriUtils
import io.pritatec.viewmodel.common.IncludeHeaderModel
import io.pritatec.viewmodel.common.TitleBarModel
import io.pritatec.viewmodel.common.base.BaseWebViewModel
import io.pritatec.viewmodel.helper.LoadingDialog
import io.pritatec.vmodel.BaseViewModel
import io.pritatec.vmodel.ViewPagerBinder
import io.pritatec.vmodel.lifecycle.RxVMLifecycle
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 身份证个人认证ViewModel
 *
 */
class IdentityCardAuthViewModel(private val mode: String?, private val identityCard: IdentityCardModel?)
    : BaseViewModel<ViewInterface<SearchBarBinding>>() {

    override fun getItemLayoutId(): Int = R.layout.activity_add_modify_identity_card
    /**
     * Despite its name, this holds the camera/gallery chooser dialog. It is reused while it exists
     * and is cleared on dismiss, so the next pick builds a new one.
     */
    private var loadingDialog: CountDialog? = null

    /**
     * Set just before the capture intent is launched and read back when request code 1 returns,
     * because the camera writes into this file rather than returning data.
     */
    private var cameraFile: File? = null
    /**
     * The front and back files chosen so far. submit requires both to be non-null and to exist
     * before it goes on.
     */
    private var frontFile: File? = null
    private var backFile: File? = null

    val frontUploaded = ObservableBoolean()
    val backUploaded = ObservableBoolean()
    val identityImageUploaded = ObservableBoolean()

    /**
     * The decoded images shown on screen. submit encodes these bitmaps, not the file bytes.
     */
    val frontBitmap = ObservableField<Bitmap>()
    val backBitmap = ObservableField<Bitmap>()
    /**选择 type:1正面 2背面*/
    private var pickType: Int = 0
    /**
     * The path of the last temp file created. scanMediaFile broadcasts this path.
     */
    private var imagePath: String = ""

    /**
     * Starts as true and is overwritten by fillData from mode once the view is bound.
     */
    val addMode = ObservableBoolean(true)

    /**
     * Set by the format check in submit and cleared when a new image is picked for that side.
     */
    val frontError = ObservableBoolean(false)
    val backError = ObservableBoolean(false)

    /**
     * Receives the chooser's item index and dispatches it through onPickItemSelected.
     */
    private val pickTypeListener = Consumer<Int> { it.onPickItemSelected() }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The pattern gives year, month, day, an underscore, then hour, minute and second.
        // createTempFile appends its own unique part, so two captures in the same second still get
        // different names.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        // This is an app-specific external directory. If it is null, File.createTempFile falls
        // back to the default temporary-file directory.
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir)
        imagePath = image.absolutePath
        return image
    }

    private fun scanMediaFile() {
        // make sure the image is scannable by system media scanner
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        mediaScanIntent.data = Uri.fromFile(File(imagePath))
        context.sendBroadcast(mediaScanIntent)
    }

    private fun fillData() {
        // Prefilling happens only when a card model was passed in. Otherwise the fields stay as
        // the layout leaves them.
        identityCard?.apply {
            viewInterface.binding.apply {
                clearInput.setText(name)
                searchInput.setText(identity)
                //表示已上传认证资料
                if ("已上传" == identity_img_status) {
                    identityImageUploaded.set(true);
                } else {
                    identityImageUploaded.set(false);
                }
            }
        }
        // Any mode other than "add", null included, is treated as modify mode.
        if (mode == "add") {
            addMode.set(true)
        } else {
            addMode.set(false)
        }
    }

    private fun bindTextWatchers() {
        viewInterface.binding.apply {
            clearInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // Bold while the field has text, normal once it is empty again.
                    clearInput.typeface = if (s.toString().isNotEmpty()) Typeface.DEFAULT_BOLD else Typeface.defaultFromStyle(Typeface.NORMAL)
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            })

            searchInput.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {

                    searchInput.typeface = if (s.toString().isNotEmpty()) Typeface.DEFAULT_BOLD else Typeface.defaultFromStyle(Typeface.NORMAL)
                }

                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            })
        }
    }

    private fun buildHeaderModel(): IncludeHeaderModel {
        val title: String = if (mode == "add") getString(R.string.add_identity_authentication) else getString(R.string.modify_identity_authentication)
        return IncludeHeaderModel.HeaderBuilder()
                .addRightItem(TitleBarModel.NumberedTitleModel(title))
                .addLeftItem(TitleBarModel.BackButtonModel(viewInterface.activity))
                .build()
    }

    override fun onViewBound(view: View?) {
        val binding = viewInterface.binding as SearchBarBinding
                val headerModel = buildHeaderModel()
        ViewPagerBinder.bind(binding.toolbar, this, headerModel)

        // The watchers are attached before fillData, so the setText calls that prefill the fields
        // fire afterTextChanged and prefilled text shows bold.
        bindTextWatchers()
        fillData()
    }

    fun showFrontPickDialog() {
        // pickType must be set before the dialog opens, because setImageFile reads it later to
        // decide which side the result belongs to.
        pickType = 1;
        showPickDialog()
    }

    fun showBackPickDialog() {
        pickType = 2;
        showPickDialog()
    }

    private fun showPickDialog() {
        if (loadingDialog == null) {
            // The dismiss listener clears the stored dialog through setLoadingDialog.
            loadingDialog = CountDialog(context, pickTypeListener).apply { setOnDismissListener { it.onPickDialogDismiss() } }
        }
        loadingDialog?.show()
    }

    private fun DialogInterface.onPickDialogDismiss() {
        setLoadingDialog(null)
    }

    fun openAgreement() {
        WebViewActivity.start(context, null, ThemeManager.getInstance().memberVerificationExampleUrl, BaseWebViewModel.WebContentType.URL)
    }

    private fun requestCameraPermission() {
        // The subscription is registered with addDisposable, so it is disposed along with this
        // view model.
        addDisposable(RxPermissions(viewInterface.activity)
                .request(Manifest.permission.CAMERA)
                .subscribe { onCameraPermissionResult(it) })
    }

    /**当请求相机时返回*/
    @Throws(IOException::class)
    private fun onCameraPermissionResult(isGranted: Boolean) {
        if (!isGranted) {
            PermissionDialogs.showPermissionDialog(viewInterface.activity)
            return
        }

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If no app can handle image capture, nothing happens and no file is created.
        if (takePictureIntent.resolveActivity(context.packageManager) != null) {
            // Each capture creates a fresh temp file and replaces cameraFile and imagePath.
            cameraFile = createImageFile()
            val ourFileUri = UriUtils.getUriForFile(context, cameraFile, context.packageName)
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, ourFileUri)
            // Request code 1 matches the camera branch of onActivityResult. The gallery uses code
            // 2.
            viewInterface.activity.startActivityForResult(takePictureIntent, 1)
        }
    }

    fun openGallery() {
        addDisposable(RxPermissions(viewInterface.activity)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe { onGalleryPermissionResult(it) })
    }

    /**当请求相册时返回*/
    private fun onGalleryPermissionResult(isGranted: Boolean) {
        if (!isGranted) {
            PermissionDialogs.showPermissionDialog(viewInterface.activity)
            return
        }

        val i = Intent(Intent.ACTION_PICK)
        i.type = "image/*"
        viewInterface.activity.startActivityForResult(i, 2)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results are ignored, so the previously picked image stays in place.
        if (Activity.RESULT_OK != resultCode) {
            return
        }

        if (requestCode == 1) {
            // The camera does not return the image in data, so the file it was told to write is
            // checked instead.
            if (cameraFile == null || !cameraFile!!.exists()) {
                return
            }
            scanMediaFile()
            setImageFile(cameraFile!!)
        } else if (requestCode == 2) {
            if (data == null) {
                return
            }

            // Resolves the picked content Uri to a file path. If no file exists at that path, the
            // result is ignored.
            val imgPath = ImageUtils.getPathFromUri(data.data)
            val image = File(imgPath)
            if (!image.exists()) {
                return
            }
            setImageFile(image)
        }
    }

    private fun setImageFile(file: File) {
        // 1 fills the front, 2 fills the back, and any other value, such as the initial 0, changes
        // nothing.
        if (pickType == 1) {
            // This clears the missing-image highlight that submit may have set on this side.
            viewInterface.binding.clearIcon.isSelected = false;
            frontError.set(false)
            frontUploaded.set(true)
            frontFile = file
            frontBitmap.set(io.pritatec.utils.util.BitmapUtils.decodeBitmap(file.absolutePath))
        } else if (pickType == 2) {
            viewInterface.binding.backIcon.isSelected = false;
            backError.set(false)
            backUploaded.set(true)
            backFile = file
            backBitmap.set(io.pritatec.utils.util.BitmapUtils.decodeBitmap(file.absolutePath))
        }
    }

    /**提交实名认证*/
    fun submit() {
        // Exceptions thrown while validating or building the request are shown as a toast.
        // Failures of the request itself go to onSubmitError instead.
        try {
            val binding = viewInterface.binding as SearchBarBinding
            val name = binding.clearInput.text.toString().trim()
            // Name and ID-number checks run only in add mode. Modify mode skips straight to the
            // image checks.
            if (addMode.get()) {
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showResText(R.string.name_cannot_be_empty)
                    return
                } else if (name.length < 2 || name.length > 40) {
                    ToastUtils.showResText(R.string.name_requires_2_40_characters)
                    return
                } else if (!InputValidator.isChineseName(name)) {
                    ToastUtils.showResText(R.string.please_fill_in_your_real_name)
                    return
                }

                // The ID number is checked as typed, without trimming.
                if (TextUtils.isEmpty(binding.searchInput.text.toString())) {
                    ToastUtils.showResText(R.string.please_fill_in_the_id_card_number)
                    return
                } else if (!IdCardUtils.isValidIdCard(binding.searchInput.text.toString())) {
                    ToastUtils.showResText(R.string.please_fill_in_the_correct_id_number)
                    return
                }
            }

            when {
                ((frontFile == null || !frontFile!!.exists()) && (backFile == null || !backFile!!.exists())) -> {
                    binding.clearIcon.isSelected = true;
                    binding.backIcon.isSelected = true;
                    ToastUtils.showResText(R.string.str_please_upload_id_front_back_img)
                    return
                }
                (frontFile == null || !frontFile!!.exists()) -> {
                    binding.clearIcon.isSelected = true;
                    ToastUtils.showResText(R.string.str_please_upload_id_front_img)
                    return
                }
                (backFile == null || !backFile!!.exists()) -> {
                    binding.backIcon.isSelected = true;
                    ToastUtils.showResText(R.string.str_please_upload_id_back_img)
                    return
                }
            }

            //格式校验
            if (FileUtils.rejectUnsupportedFormat(frontFile!!.name) && FileUtils.rejectUnsupportedFormat(backFile!!.name)) {
                binding.clearIcon.isSelected = true
                binding.backIcon.isSelected = true
                frontError.set(true)
                backError.set(true)
                ToastUtils.showResText(R.string.format_error_id_card)
                return
            } else if (FileUtils.rejectUnsupportedFormat(frontFile!!.name)) {
                binding.clearIcon.isSelected = true
                frontError.set(true)
                ToastUtils.showResText(R.string.format_error_id_card)
                return
            } else if (FileUtils.rejectUnsupportedFormat(backFile!!.name)) {
                binding.backIcon.isSelected = true
                backError.set(true)
                ToastUtils.showResText(R.string.format_error_id_card)
                return
            }

            val front = BitmapUtils.toBase64DataUri(frontBitmap.get())
            val back = BitmapUtils.toBase64DataUri(backBitmap.get())

            val identityCard: String
            val type: Int
            // Add mode sends the number uppercased, so a trailing x becomes X, with type 1. Modify
            // mode sends an empty number with type 2.
            if (mode == "add") {
                identityCard = binding.searchInput.text.toString().uppercase(Locale.ROOT)
                type = 1
            } else {
                identityCard = "";
                type = 2
            }
            // The loading dialog opens on subscribe and doFinally closes it after either success
            // or error. The request is also bound to this view model's lifecycle.
            addDisposable(UserApi.getInstance().verifyIdentityCard(name, identityCard, front, back, type)
                    .doOnSubscribe(::showLoading)
                    .doFinally(::hideLoading)
                    .compose(RxVMLifecycle.bindToLifecycle(this@IdentityCardAuthViewModel))
                    .subscribe(::onSubmitSuccess, ::onSubmitError))
        } catch (e: Exception) {
            ToastUtils.showText(e.message);
        }
    }

    private fun showLoading(disposable: Disposable) {
        LoadingDialog.showById(context, R.string.in_verification)
    }

    private fun hideLoading() {
        LoadingDialog.dismiss()
    }

    private fun onSubmitSuccess(response: HttpResult<*>) {
        ToastUtils.showText(getString(R.string.congratulations_on_your_successful_verification))
        // Posts an empty payload under this key so any list listening for it can refresh, then
        // closes the screen.
        EventBus.getInstance().post("", "RX_EVENT_REFRESH_IDENTITY_CARD_LIST")
        viewInterface.activity.finish()
    }

    private fun onSubmitError(throwable: Throwable) {
        handleSubmitError(throwable)
    }

    private fun handleSubmitError(e: Throwable) {
        e.printStackTrace()

        // A null message becomes an empty string before it is shown.
        val message = StringUtils.nullToEmpty(e.message)
        if (e is ApiException) {
            val status = e.status
            // API errors with either of these two statuses get a modal dialog. Other API errors
            // and all non-API errors get a toast posted to the main thread.
            if (TextUtils.equals(status, "800406") || TextUtils.equals(status, "4003001")) {
                showErrorDialog(message)
            } else {
                ThreadUtils.postToMain { showApiErrorToast(message) }
            }
        } else {
            ThreadUtils.postToMain { showErrorToast(message) }
        }
    }

    private fun showApiErrorToast(message: String) {
        ToastUtils.showText(message)
    }

    private fun showErrorToast(message: String) {
        ToastUtils.showText(message)
    }

    /**
     * The dialog cannot be cancelled from outside, and its confirm action runs doNothing.
     */
    private fun showErrorDialog(message: String) {
        val builder = MessageDialog.Builder(context)
        builder.setStyledMessage(message)
        builder.setGravity(Gravity.CENTER)
        builder.setThemeColor(ThemeManager.getInstance().mainColor)
        builder.setConfirmAction { doNothing() }
        builder.setCancelable(false)
        builder.setShowCancel(true)

        builder.build().show()
    }

    private fun doNothing() {}

    /**
     * Item 0 goes to the camera and item 1 to the gallery. Any other index is ignored.
     */
    private fun Int.onPickItemSelected() {
        when (this) {
            0 -> requestCameraPermission()
            1 -> openGallery()
        }
    }

    /**
     * These accessors give outside callers direct read and write access to the pending camera
     * file.
     */
    fun getCameraFile(): File? {
        return cameraFile
    }

    fun setCameraFile(cameraFile: File?) {
        this.cameraFile = cameraFile
    }

    fun getMainButtonBackground(): Drawable {
        // Converts the dp_22 dimension to whole pixels for the corner radius of a pressable solid
        // shape in the theme's main color.
        var radius = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_22)
        return DrawableFactory.createSolidCornerPressDrawable(
                ThemeManager.getInstance().mainColor, radius)
    }

    fun getAddButtonBackground(): Drawable {
        var radius = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_5)
        return DrawableFactory.createDefaultBorderDrawable(
                ResourceHelper.getColor(R.color.cfa3c3c), radius)
    }

    /**
     * Called by the dismiss handler with null, so showPickDialog builds a new dialog next time.
     */
    fun setLoadingDialog(loadingDialog: CountDialog?) {
        this.loadingDialog = loadingDialog
    }
}

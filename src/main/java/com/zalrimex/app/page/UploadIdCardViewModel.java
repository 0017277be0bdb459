/*
 * Lets the user supply photos of both sides of an ID card for a named receiver and uploads them. A
 * click on a side records pickTarget and opens a picker dialog. Index 0 asks for camera permission
 * and captures into a temporary file, and index 1 asks for storage permission and opens the
 * gallery. onPhotoResult receives the activity result and turns it into a File. applyImage then
 * stores that file and a decoded preview for the side chosen earlier. submit checks that both
 * files exist and pass the format check, then sends the two previews as base64 data URIs; on
 * success it posts an event and closes the page.
 */
package com.zalrimex.app.page;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ActivityUploadCardPhotoBinding;
import com.zalrimex.app.dialog.CountDialog;
import com.zalrimex.app.dialog.MessageDialog;
import com.zalrimex.app.api.remote.OrderApi;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.BitmapUtils;
import com.zalrimex.app.util.FileUtils;
import com.zalrimex.app.util.ImageUtils;
import com.zalrimex.app.util.PermissionDialogs;
import com.zalrimex.app.view.widget.ShadowLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.error.exception.ApiException;
import io.pritatec.vmodel.view.ViewInterface;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.utils.util.ThreadUtils;
import io.pritatec.utils.util.UriUtils;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UploadIdCardViewModel extends BaseViewModel<ViewInterface<ActivityUploadCardPhotoBinding>> {

    /**
     * Replaced before each capture; onPhotoResult checks only the most recent one.
     */
    private File cameraFile;

    /**
     * Read by submit for the existence and format checks, while the upload itself uses the preview
     * bitmaps.
     */
    File frontImageFile;
    File backImageFile;

    /**
     * Set true when an image is applied to that side, and never reset in this class.
     */
    public ObservableBoolean frontUploaded = new ObservableBoolean();
    public ObservableBoolean backUploaded = new ObservableBoolean();
    /**
     * Set from the upload status in the constructor, and left false for status values not handled
     * there.
     */
    public ObservableBoolean frontTipVisible = new ObservableBoolean();
    public ObservableBoolean backTipVisible = new ObservableBoolean();

    /**
     * Shown when a side fails the format check, and hidden again when a new image is applied to
     * that side.
     */
    public ObservableBoolean frontErrorVisible = new ObservableBoolean(false);
    public ObservableBoolean backErrorVisible = new ObservableBoolean(false);

    /**
     * Decoded from the chosen file; submit encodes and uploads these bitmaps, not the files.
     */
    public ObservableField<Bitmap> frontPreview = new ObservableField<>();
    public ObservableField<Bitmap> backPreview = new ObservableField<>();

    /**
     * Path of the latest temporary capture file, written by createTempImageFile and read by
     * scanMediaFile.
     */
    String cameraImagePath;
    public ObservableField<SpannableString> nameTip = new ObservableField<>();
    /**
     * Kept only while the dialog is showing; the dismiss listener clears it so the next click
     * builds a new dialog.
     */
    CountDialog pickerDialog;

    /**
     * Chooses the theme main color or grey for the shadow and the background drawable. It starts
     * true, and nothing here changes it.
     */
    public ObservableBoolean highlightEnabled = new ObservableBoolean(true);
    // An ID card already on file shows both sides as done; editable shows the upload areas.
    public ObservableBoolean hasIdCard = new ObservableBoolean();
    public ObservableBoolean editable = new ObservableBoolean(true);

    /**
     * The name sent with the upload; receiver, by contrast, is used only for the tip text.
     */
    String receiverName;


    public UploadIdCardViewModel(int uploadStatus, String receiver, String receiverName) {

        this.receiverName = receiverName;

        // Both calls only set observables, so their values are in place when the layout binds.
        setSideType(uploadStatus);
        showReceiverTip(receiver);
    }


    private File createTempImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // The app-specific Pictures directory on external storage.
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remembered for scanMediaFile, which runs after the camera returns.
        cameraImagePath = image.getAbsolutePath();
        return image;
    }

    private void scanMediaFile() {
        // Add the pic to the gallery.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Uses the path saved at creation, so it scans the file from the latest capture.
        Uri contentUri = Uri.fromFile(new File(cameraImagePath));
        mediaScanIntent.setData(contentUri);
        getContext().sendBroadcast(mediaScanIntent);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_upload_card_photo;
    }

    private ShadowLayout getShadowLayout() {
        return getViewInterface().getBinding().shadowLayout;
    }

    @Override
    public void onViewBound(View view) {
        setupView();
    }

    private void setupView() {
        IncludeHeaderModel model = buildTitleModel();
        ViewPagerBinder.bind(getViewInterface().getBinding().includedBar, this, model);

        updateShadow();
    }

    private void updateShadow() {
        // Called only once during setup, so later changes to highlightEnabled do not recolor the
        // shadow.
        if (highlightEnabled.get()) {
            getShadowLayout().setShadowColor(ThemeManager.getInstance().getMainColor());
        } else {
            getShadowLayout().setShadowColor(getColor(R.color.color_999999));
        }
    }

    private void setSideType(int uploadStatus) {
        // Example: status 1 hides the front tip and shows the back one, 2 shows both, and 4 hides
        // both. Any other status keeps the initial false values.
        if (uploadStatus == 1) {
            frontTipVisible.set(false);
            backTipVisible.set(true);
        } else if (uploadStatus == 2) {
            frontTipVisible.set(true);
            backTipVisible.set(true);
        } else if (uploadStatus == 4) {
            frontTipVisible.set(false);
            backTipVisible.set(false);
        }
    }

    private void showReceiverTip(String receiver) {
        // A blank receiver leaves nameTip unset, so no tip text appears.
        if (StringUtils.hasBlank(receiver)) {
            return;
        }
        String tip = getFormattedString(R.string.str_please_upload_receiver_name_id_card, receiver);
        SpannableString spannableString = new SpannableString(tip);

        // The span starts at the first place the receiver appears in the formatted text. Example:
        // a four-character receiver found at index 7 is colored and bolded over 7 to 11.
        int startIndex = spannableString.toString().indexOf(receiver);
        spannableString.setSpan(new ForegroundColorSpan(getColor(R.color.color_333333)),
                startIndex, startIndex + receiver.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new StyleSpan(Typeface.BOLD),
                startIndex, startIndex + receiver.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        nameTip.set(spannableString);
    }

    private IncludeHeaderModel buildTitleModel() {
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();
        builder.addRightItem(new TitleBarModel.NumberedTitleModel(getString(R.string.str_upload_id_card_photo)));
        builder.addLeftItem(new TitleBarModel.BackButtonModel(getViewInterface().getActivity()));

        return builder.build();
    }

    public void onBackClick() {
        // The target must be set before the dialog opens, because applyImage reads it when the
        // photo comes back.
        pickTarget = PICKER_TARGET_BACK;
        showPicker();
    }

    public void onFrontClick() {
        pickTarget = PICKER_TARGET_FRONT;
        showPicker();
    }

    private void showPicker() {
        // Reuses a dialog that is still open instead of stacking a second one.
        if (pickerDialog == null) {
            pickerDialog = new CountDialog(getContext(), pickerListener);
            pickerDialog.setOnDismissListener(this::onPickerDismissed);
        }
        pickerDialog.show();
    }

    private void onPickerDismissed(DialogInterface dialog) {
        pickerDialog = null;
    }

    public void requestStoragePermission() {
        addDisposable(
                new RxPermissions(getViewInterface().getActivity())
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(this::onPickPermission)
        );
    }

    private void onPickPermission(Boolean granted) throws Exception {
        if (granted) {
            // Opens a picker for any image type, and the chosen item's URI comes back under
            // REQUEST_CODE_PICK_PICTURE.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            getViewInterface().getActivity().startActivityForResult(intent, REQUEST_CODE_PICK_PICTURE);
        } else {
            // On denial the permission dialog is shown and no picker opens.
            PermissionDialogs.showPermissionDialog(getViewInterface().getActivity());
        }
    }

    private void requestCamera() {
        addDisposable(
                new RxPermissions(getViewInterface().getActivity())
                        .request(Manifest.permission.CAMERA)
                        .subscribe(this::onCameraPermission)
        );
    }

    private void onCameraPermission(Boolean granted) throws Exception {
        if (granted) {
            Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Proceeds only when some app can handle the capture; otherwise nothing happens and no
            // message is shown.
            if (takePicture.resolveActivity(getContext().getPackageManager()) != null) {
                cameraFile = createTempImageFile();
                Uri uri = UriUtils.getUriForFile(
                        getContext(),
                        cameraFile,
                        getContext().getPackageName()
                );
                // The camera writes the full image into this file instead of returning it in the
                // intent, which is why the result branch checks cameraFile and ignores data.
                takePicture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                getViewInterface().getActivity().startActivityForResult(takePicture, REQUEST_CODE_TAKE_PICTURE);
            }
        } else {
            PermissionDialogs.showPermissionDialog(getViewInterface().getActivity());
        }
    }

    /**
     * Resolves the returned image to a File and applies it to the side chosen before the picker
     * opened.
     */
    public void onPhotoResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results leave both sides as they were.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        File imageFile = null;
        switch (requestCode) {
            case REQUEST_CODE_TAKE_PICTURE:
                if (cameraFile != null && cameraFile.exists()) {
                    scanMediaFile();
                    imageFile = cameraFile;
                }
                break;
            case REQUEST_CODE_PICK_PICTURE:
                // A pick result without data is ignored.
                if (data == null) {
                    break;
                }
                Uri uri = data.getData();
                // The content URI is turned into a filesystem path, so both sources end up as a
                // File. If no file exists at that path, the result is dropped.
                String imagePath = ImageUtils.getPathFromUri(uri);
                File file = new File(imagePath);
                if (file.exists()) {
                    imageFile = file;
                }
                break;
        }

        if (imageFile == null) {
            return;
        }

        applyImage(imageFile);
    }

    private Consumer<Integer> pickerListener = this::onPickerSelected;

    private void onPickerSelected(Integer index) throws Exception {
        // Index 0 starts the camera path, index 1 the gallery path, and any other index does
        // nothing.
        if (index == 0) {
            requestCamera();
        } else if (index == 1) {
            requestStoragePermission();
        }
    }

    /**
     * Request codes sent with the two launches and matched in onPhotoResult.
     */
    private final static int REQUEST_CODE_TAKE_PICTURE = 1;
    private final static int REQUEST_CODE_PICK_PICTURE = 2;

    /**
     * Starts at NONE, for which applyImage does nothing. Each side click overwrites it, and
     * nothing resets it.
     */
    private int pickTarget = PICKER_TARGET_NONE;
    private final static int PICKER_TARGET_NONE = 0;
    private final static int PICKER_TARGET_FRONT = 1;
    private final static int PICKER_TARGET_BACK = 2;

    private void applyImage(File imageFile) {
        switch (pickTarget) {
            case PICKER_TARGET_FRONT:
                // Clears the highlight that submit may have set on this side.
                getViewInterface().getBinding().frontLayout.setSelected(false);
                frontErrorVisible.set(false);
                frontUploaded.set(true);
                frontImageFile = imageFile;
                // The preview is decoded from the file now, and submit later encodes this bitmap
                // rather than the file.
                frontPreview.set(io.pritatec.utils.util.BitmapUtils.Companion.decodeBitmap(imageFile.getAbsolutePath()));
                break;

            case PICKER_TARGET_BACK:
                getViewInterface().getBinding().backLayout.setSelected(false);
                backErrorVisible.set(false);
                backUploaded.set(true);
                backImageFile = imageFile;
                backPreview.set(io.pritatec.utils.util.BitmapUtils.Companion.decodeBitmap(imageFile.getAbsolutePath()));
                break;
        }
    }

    public Drawable getFrontBackground() {
        // Builds a new bordered drawable on every call, from a fixed color and the dp_5 dimension.
        return DrawableFactory.createDefaultBorderDrawable(ResourceHelper.getColor(R.color.cfa3c3c), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_5));
    }

    @Bindable
    public Drawable getBackgroundDrawable() {
        // The color follows highlightEnabled at the time the binding reads it.
        return DrawableFactory.createSolidCornerDrawable(
                highlightEnabled.get() ? ThemeManager.getInstance().getMainColor() : getColor(R.color.color_bbbbbb),
                getDimensionPixelOffset(R.dimen.dp_22));
    }

    public void submit() {
        try {
            //提交逻辑
            if ((frontImageFile == null || !frontImageFile.exists()) && (backImageFile == null || !backImageFile.exists())) {
                getViewInterface().getBinding().frontLayout.setSelected(true);
                getViewInterface().getBinding().backLayout.setSelected(true);
                ToastUtils.showResText(R.string.str_please_upload_id_front_back_img);
                return;
            }
            if (frontImageFile == null || !frontImageFile.exists()) {
                getViewInterface().getBinding().frontLayout.setSelected(true);
                ToastUtils.showResText(R.string.str_please_upload_id_front_img);
                return;
            }
            if (backImageFile == null || !backImageFile.exists()) {
                getViewInterface().getBinding().backLayout.setSelected(true);
                ToastUtils.showResText(R.string.str_please_upload_id_back_img);
                return;
            }

            // The format check goes by file name only. A side whose name is rejected gets its area
            // highlighted and its error text shown.
            if (FileUtils.rejectUnsupportedFormat(frontImageFile.getName()) && FileUtils.rejectUnsupportedFormat(backImageFile.getName())) {
                getViewInterface().getBinding().frontLayout.setSelected(true);
                getViewInterface().getBinding().backLayout.setSelected(true);
                frontErrorVisible.set(true);
                backErrorVisible.set(true);
                ToastUtils.showResText(R.string.format_error_id_card);
                return;
            }
            if (FileUtils.rejectUnsupportedFormat(frontImageFile.getName())) {
                getViewInterface().getBinding().frontLayout.setSelected(true);
                frontErrorVisible.set(true);
                ToastUtils.showResText(R.string.format_error_id_card);
                return;
            }
            if (FileUtils.rejectUnsupportedFormat(backImageFile.getName())) {
                getViewInterface().getBinding().backLayout.setSelected(true);
                backErrorVisible.set(true);
                ToastUtils.showResText(R.string.format_error_id_card);
                return;
            }
            String front = BitmapUtils.toBase64DataUri(frontPreview.get());
            String back = BitmapUtils.toBase64DataUri(backPreview.get());

            LoadingDialog.INSTANCE.showById(getContext(), R.string.str_uploading);

            // The dialog closes when a result arrives, and the two callbacks, bound to the page
            // lifecycle, handle success and errors.
            addDisposable(OrderApi.getInstance().uploadIdCard(receiverName, front, back)
                    .doOnNext(httpResult -> LoadingDialog.INSTANCE.dismiss())
                    .compose(RxVMLifecycle.bindToLifecycle(this))
                    .subscribe(this::onUploadSuccess, this::onUploadError));

        } catch (Exception e) {
            // Any exception thrown while validating, encoding or starting the request is shown as
            // a toast with its message.
            ToastUtils.showText(e.getMessage());
        }
    }

    private void onUploadSuccess(HttpResult result) throws Exception {
        // 上传成功
        EventBus.getInstance().post("RX_EVENT_UPLOAD_ID_PICTURE_SUCCESS", "RX_EVENT_UPLOAD_ID_PICTURE_SUCCESS");
        ToastUtils.showText(getString(R.string.str_upload_success));
        getViewInterface().getActivity().finish();
    }

    private void onUploadError(Throwable throwable) throws Exception {
        showRequestError(throwable);
    }

    private void showRequestError(Throwable throwable) {
        throwable.printStackTrace();
        // A null message becomes empty, so the toast or dialog still gets a string.
        String message = StringUtils.nullToEmpty(throwable.getMessage());


        if (throwable instanceof ApiException) {
            String status = ((ApiException) throwable).getStatus();
            // These two status codes get a modal dialog instead of a toast. Every other status,
            // and any error that is not an ApiException, is toasted on the main thread.
            if (!TextUtils.equals(status, "800406") && !TextUtils.equals(status, "4003001")) {
                ThreadUtils.postToMain(() -> ToastUtils.showText(message));
            } else {
                showErrorDialog(message);
            }
        } else {
            ThreadUtils.postToMain(() -> ToastUtils.showText(message));
        }
    }

    private void showErrorDialog(String content) {
        MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
        builder.setStyledMessage(content);
        builder.setGravity(Gravity.CENTER);//居中显示
        builder.setThemeColor(ThemeManager.getInstance().getMainColor());
        // The confirm button runs an empty action.
        builder.setConfirmAction(new Action() {
            @Override
            public void run() throws Exception {
            }
        });
        builder.setCancelable(false);//无法取消
        builder.setShowCancel(true);// 显示取消按钮
        MessageDialog dialog = builder.build();
        dialog.show();

    }


}

/*
 * Runs the top block of the confirm-order page: the chosen delivery address, checking an
 * identity-card number, uploading identity-card photos and showing the payment identity, all
 * exposed as observable fields for data binding. The constructor seeds the address and payment
 * info from the order data and registers a change callback on the address. onViewBound then
 * subscribes to event-bus topics for address selection, modification, removal and saved payment
 * identity. Each address change recomputes validity, notifies the caller's consumer and re-runs
 * refreshIdentityState, which picks the verify group, the upload group or neither. Photo picking
 * goes dialog, permission, external activity, and the host must forward results to
 * onActivityResult before submitIdentityImages can send both sides.
 */
package com.zalrimex.app.viewmodel.view;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.FragmentActivity;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.IdCardVerifyBindingBase;
import com.zalrimex.app.entity.AddressEntity;
import com.zalrimex.app.entity.ConfirmOrderAddressEntity;
import com.zalrimex.app.entity.ConfirmOrderCollectionEntity;
import com.zalrimex.app.entity.ConfirmOrderDataEntity;
import com.zalrimex.app.entity.OrderPaymentInfoEntity;
import com.zalrimex.app.api2.AddressRepository;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.BitmapUtils;
import com.zalrimex.app.util.FileUtils;
import com.zalrimex.app.util.ImageUtils;
import com.zalrimex.app.util.PermissionDialogs;
import com.zalrimex.app.view.activity.EditDeliveryAddressActivity;
import com.zalrimex.app.view.activity.SelectDeliveryAddressActivity;
import com.zalrimex.app.view.activity.WebViewActivity;
import com.zalrimex.app.dialog.CountDialog;
import com.zalrimex.app.dialog.MessageDialog;
import com.zalrimex.app.dialog.PaymentInfoDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.http.error.exception.ApiException;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.log.Logger;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.IdCardUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.utils.util.ThreadUtils;
import io.pritatec.utils.util.UriUtils;
import io.pritatec.viewmodel.common.base.BaseWebViewModel;
import io.pritatec.viewmodel.helper.LoadingDialog;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Address, identity card, and payment identity section at the top of the confirm order page
 */
public class ConfirmOrderAddressViewModel extends BaseViewModel<BindingHolder<IdCardVerifyBindingBase>> {

    public Consumer<String> addressChangeCallback; // Receives the address text when the selected address changes

    /**
     * Routes the choice made in CountDialog to onCountSelected, where 0 opens the camera and 1 the
     * gallery.
     */
    private Consumer<Integer> countSelectionCallback = this::onCountSelected;

    public ObservableField<ConfirmOrderAddressEntity> address = new ObservableField<>(); // Mailing address

    public ObservableBoolean addressFilled = new ObservableBoolean(true);  // Whether an address has been selected

    public ObservableBoolean addressValid = new ObservableBoolean(true);  // Whether the address passes the validity check

    public ObservableBoolean verifyButtonEnabled = new ObservableBoolean(true); // Whether the verify identity button is clickable

    public ObservableField<String> verifyButtonText = new ObservableField<>(getString(R.string.str_verify)); // Verification button text

    public ObservableField<String> identityNumber = new ObservableField<>(); // Current ID number

    public ObservableField<String> paymentIdentityDisplay = new ObservableField<>(); // Display the payment identity number

    /**
     * Switched between edit and verify text by applyPaymentInfo, depending on whether a payment
     * identity already exists.
     */
    public ObservableField<String> identityButtonText = new ObservableField<>(getString(R.string.str_add));

    /**
     * Set by refreshIdentityState; true only when the number-verification group is shown.
     */
    public ObservableBoolean showVerifyGroup = new ObservableBoolean(false);

    public ObservableBoolean showUploadGroup = new ObservableBoolean(false); // Whether the ID type is verify or upload. true = upload

    /**
     * True once a picked image has been applied to the front side; the back flag below works the
     * same way.
     */
    public ObservableBoolean frontImageSet = new ObservableBoolean();

    public ObservableBoolean backImageSet = new ObservableBoolean();

    /**
     * Raised when submitIdentityImages rejects the front file's format and cleared when a new
     * front image is picked; the back flag mirrors this.
     */
    public ObservableBoolean frontImageError = new ObservableBoolean(false);

    public ObservableBoolean backImageError = new ObservableBoolean(false);

    /**
     * Bitmaps decoded from the picked files; these, not the files, are base64-encoded for the
     * upload request.
     */
    public ObservableField<Bitmap> frontImageBitmap = new ObservableField<>();

    public ObservableField<Bitmap> backImageBitmap = new ObservableField<>();

    /**
     * Picked files, kept so submitIdentityImages can check that they exist and have an accepted
     * format.
     */
    public File frontImageFile;

    public File backImageFile;

    public ConfirmOrderDataEntity orderData;

    private OrderPaymentInfoEntity paymentInfo;

    public ObservableBoolean pendingFlag = new ObservableBoolean();

    private boolean gatEnabled; // Whether GAT is supported

    /**
     * Starts true; applyCollectionInfo sets it false and then flips it with toggleUploadDelay, so
     * it ends true again.
     */
    public ObservableBoolean uploadDelayed = new ObservableBoolean(true);

    public int identityAuthType; // Identity verification method 0 none / 1 verify / 2 upload

    int bothAuthentication; // Whether both are required: 1 yes, 0 no

    /**
     * Set true after a successful photo upload, or by refreshIdentityState when the order's image
     * status is 3.
     */
    public ObservableBoolean identityPhotoUploaded = new ObservableBoolean(false);

    public ObservableBoolean identityVerified = new ObservableBoolean(false); // Whether the identity card number is verified

    public ObservableBoolean frontPhotoUploaded = new ObservableBoolean();

    public ObservableBoolean backPhotoUploaded = new ObservableBoolean(false);

    // Height of the identity section
    public ObservableInt identityLayoutHeight = new ObservableInt(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_74));

    // Hint text for the identity number input
    public ObservableField<String> identityHint = new ObservableField<>();


    /**
     * Filled from the order data at construction and replaced by applyCollectionInfo.
     */
    public ObservableField<String> identityTips = new ObservableField<>();

    /**
     * Cleared by refreshIdentityState when the image status is 1, set for any other status.
     */
    public ObservableBoolean showUploadHint = new ObservableBoolean(true);
    /**
     * Always the opposite of addressFilled, since both come from the same isAddressEmpty check.
     */
    public ObservableBoolean noAddress = new ObservableBoolean(false);
    /**
     * 1 while the verify button can be used, 0 once the number is verified or the address already
     * carries an identity.
     */
    public ObservableInt buttonStatus = new ObservableInt(1);

    // Type of image upload 1 front, 2 back
    private int uploadType = 0;

    /**
     * Written by createImageFile and read by notifyGallery, so the scan always targets the last
     * file created for the camera.
     */
    String photoPath;

    /**
     * Set to null on dismiss, so each tap after a dismissal builds a fresh dialog.
     */
    CountDialog countDialog;

    /**
     * Target file handed to the camera app; onActivityResult uses it only if it exists when the
     * camera returns.
     */
    private File pendingCameraFile;

    /**
     * Stores the order data and the consumer that receives the address text, and reads the GAT
     * flag before the address callback needs it.
     */
    public ConfirmOrderAddressViewModel(ConfirmOrderDataEntity orderData,
                                        Consumer<String> addressChangeCallback) {
        this.orderData = orderData;
        this.addressChangeCallback = addressChangeCallback;
        gatEnabled = orderData.isEnableGat();

        // Registered before the address is set so the initial address also runs through the
        // callback (when the order has one), setting addressValid, addressFilled and noAddress and
        // calling the consumer; identityAuthType is still 0 then, so refreshIdentityState hides
        // both groups and returns without touching the binding.
        observeAddressChanges();

        // Initialize data
        address.set(orderData.getAddress());
        applyPaymentInfo(orderData.getPaymentInfo());
        identityAuthType = orderData.getIdentityAuthType();
        bothAuthentication = orderData.getBothAuthentication();
        orderData.getIsNeedUploadIdCard();
        identityTips.set(orderData.getIdentityAuthenticationTips());
    }

    /**
     * Event subscriptions start here, tied to this model's lifecycle, and refreshIdentityState now
     * runs with the real auth type and a bound view.
     */
    @Override
    public void onViewBound(View view) {
        applyAddressBackground();
        observeAddressSelected();
        observeAddressModifyEvent();
        observeAddressRemoved();
        observePaymentIdentity();
        refreshIdentityState();
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.view_confirm_order_address;
    }


    /**
     * Verify identity card number
     */
    public void verifyIdentityNumber() {
        // Validate identity card number
        if (StringUtils.hasBlank(identityNumber.get())) {
            String resString = getString(R.string.please_fill_in_the_id_card_number);
            ToastUtils.showText(resString);
            reportError(resString);
            return;
        }
        if (!IdCardUtils.isValidIdCardNumber(identityNumber.get())) {
            String resString = getString(R.string.please_fill_in_the_correct_id_number);
            ToastUtils.showText(resString);
            reportError(resString);
            return;
        }
        verifyAddressIdentity();
    }

    /**
     * Edit address data
     */
    public void editAddress() {
        EditDeliveryAddressActivity.start(getContext(), "confirm_order_page");
    }

    /**
     * Select an address
     */
    public void openSelectAddress() {
        // 0 is passed as the id when no address is set.
        int addressId = address.get() != null ? address.get().getId() : 0;
        SelectDeliveryAddressActivity.start(getContext(), addressId, gatEnabled, "confirm_order_page");
    }


    /**
     * Payment identity card details
     */
    public void showPaymentInfo() {
        // paymentInfo is whatever applyPaymentInfo last stored, and stays null if no payment info
        // was ever applied.
        new PaymentInfoDialog(getContext(), paymentInfo, bothAuthentication, address.get()).show();
    }

    /**
     * Verify address identity card
     */
    private void verifyAddressIdentity() {
        // Needs a selected address, since its id is read here; the number is uppercased first, so
        // a trailing lowercase x is sent as X. The request runs on the IO scheduler and its
        // callbacks on the main thread; errors go to onVerifyError and then to the tagged error
        // consumer, and the loading dialog is closed in doFinally as well as on success.
        addDisposable(AddressRepository.getInstance().verifyAddressIdentity(identityNumber.get().toUpperCase(), address.get().getId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(this::showVerifyLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onVerifySuccess)
                .doOnError(this::onVerifyError)
                .doFinally(LoadingDialog.INSTANCE::dismiss)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(ConfirmOrderAddressViewModel.class.getSimpleName() + "_verifyAddressIdentity_")));
    }

    private void showVerifyLoading(Disposable disposable) throws Exception {
        LoadingDialog.INSTANCE.showById(getContext(), R.string.str_loading);
    }

    private void onVerifySuccess(HttpResult result) throws Exception {
        // After success the field shows the masked form, for example an 18-character number
        // becomes its first character, 16 asterisks and its last character; the button is then
        // disabled with buttonStatus 0.
        identityNumber.set(maskIdentity(identityNumber.get()));
        verifyButtonEnabled.set(false);
        buttonStatus.set(0);
        identityVerified.set(true);
        LoadingDialog.INSTANCE.dismiss();
        ToastUtils.showResText(R.string.identity_card_number_verification_successful);
    }

    private void onVerifyError(Throwable throwable) throws Exception {
        showError(throwable);
    }

    /**
     * Report an identity verification error message
     */
    private void reportError(String msg) {
        // Every toast or dialog message from verification or upload failures is passed through
        // here to the tracker.
        SensorsTracker.trackSystemError(7, msg);
    }


    /**
     * Select the identity card upload method
     */
    public void onFrontImageClick() {
        // uploadType records which side the next picked image fills; it is read later in
        // applyPickedImage when the external activity returns.
        uploadType = 1;
        showCountDialog();
    }

    public void onBackImageClick() {
        uploadType = 2;
        showCountDialog();
    }

    /**
     * Show dialog for selecting picture source
     */
    private void showCountDialog() {
        // While the dialog exists it is reused; the dismiss listener clears it.
        if (countDialog == null) {
            countDialog = new CountDialog(getContext(), countSelectionCallback);

            countDialog.setOnDismissListener(this::onCountDialogDismissed);
        }
        countDialog.show();
    }

    private void onCountDialogDismissed(DialogInterface dialogInterface) {
        countDialog = null;
    }

    private void onCountSelected(Integer type) throws Exception {
        // Any value other than 0 or 1 is ignored.
        if (type == 0) {
            requestCameraPermission();
        } else if (type == 1) {
            requestGalleryPermission();
        }
    }


    /**
     * Request camera permission
     */
    private void requestCameraPermission() {
        // getContext() must be a FragmentActivity; both the permission request and the later
        // startActivityForResult cast to it.
        addDisposable(new RxPermissions((FragmentActivity) getContext())
                .request(Manifest.permission.CAMERA)
                .subscribe(this::onCameraPermissionResult));
    }

    /**
     * A denied permission shows the permission dialog and stops; the camera is only launched when
     * some app can handle the capture intent, otherwise nothing happens.
     */
    private void onCameraPermissionResult(Boolean hasPermission) throws Exception {
        if (!hasPermission) {
            PermissionDialogs.showPermissionDialog((FragmentActivity) getContext());
            return;
        }
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getContext().getPackageManager()) != null) {
            pendingCameraFile = createImageFile();
            // The camera writes its image into pendingCameraFile through a content URI; request
            // code 1 is the one onActivityResult treats as a camera result.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.getUriForFile(getContext(), pendingCameraFile, getContext().getPackageName()));
            ((FragmentActivity) getContext()).startActivityForResult(cameraIntent, 1);
        }
    }

    private File createImageFile() throws IOException {
        // createTempFile adds its own digits after the prefix, so two captures within the same
        // second still get distinct files in the app's external pictures folder.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = File.createTempFile(imageFileName, ".jpg", storageDir);
        photoPath = file.getAbsolutePath();
        return file;
    }

    private void notifyGallery() {
        // Asks the media scanner to index the captured file at photoPath, so it relies on
        // createImageFile having run for this capture.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File file = new File(photoPath);
        Uri contentUri = Uri.fromFile(file);
        mediaScanIntent.setData(contentUri);
        getContext().sendBroadcast(mediaScanIntent);
    }

    /**
     * Request gallery permission
     */
    public void requestGalleryPermission() {
        // On grant the picker is started with request code 2, which onActivityResult handles as a
        // gallery pick.
        addDisposable(new RxPermissions((FragmentActivity) getContext())
                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(this::onGalleryPermissionResult));
    }

    private void onGalleryPermissionResult(Boolean hasPermission) throws Exception {
        if (!hasPermission) {
            PermissionDialogs.showPermissionDialog((FragmentActivity) getContext());
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        ((FragmentActivity) getContext()).startActivityForResult(intent, 2);
    }

    /**
     * Receive gallery or camera return images
     *
     * @param requestCode 1 camera, 2 gallery
     * @param resultCode {@link Activity#RESULT_OK} when an image was returned
     * @param data Image results
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored and leave any earlier images in place.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        // The camera branch needs the file created before capture to still exist; then the gallery
        // is notified and the file applied to the side in uploadType.
        if (requestCode == 1 && pendingCameraFile != null && pendingCameraFile.exists()) { // Camera result
            notifyGallery();
            applyPickedImage(pendingCameraFile);

        } else if (requestCode == 2) { // Gallery pick image

            if (data == null) {
                return;
            }
            // The content URI is turned into a file path; if no file exists there, nothing is
            // applied.
            String path = ImageUtils.getPathFromUri(data.getData());

            File albumFile = new File(path);
            if (!albumFile.exists()) {
                return;
            }
            applyPickedImage(albumFile);
        }
    }

    /**
     * uploadType 1 fills the front and 2 the back; 0, before either side was tapped, does nothing.
     * Picking clears the red selection and the format error left by an earlier failed submit.
     */
    private void applyPickedImage(File file) {
        if (uploadType == 1) {
            getViewInterface().getBinding().idFrontImage.setSelected(false);
            frontImageError.set(false);
            frontImageSet.set(true);
            frontImageFile = file;
            Bitmap bitmap = io.pritatec.utils.util.BitmapUtils.Companion.decodeBitmap(file.getAbsolutePath());
            frontImageBitmap.set(bitmap);
        } else if (uploadType == 2) {
            getViewInterface().getBinding().idBackImage.setSelected(false);
            backImageError.set(false);
            backImageSet.set(true);
            backImageFile = file;
            Bitmap bitmap = io.pritatec.utils.util.BitmapUtils.Companion.decodeBitmap(file.getAbsolutePath());
            backImageBitmap.set(bitmap);
        }
    }

    /**
     * Submit identity card photo
     */
    public void submitIdentityImages() {
        // Checks run in order: number verified, then existence (both sides, front, back), then
        // format (both, front, back), so the message names exactly which side failed. Example: a
        // valid front file and a missing back file stop at the back-missing toast.
        if (!identityVerified.get()) {
            ToastUtils.showResText(R.string.please_verify_your_identity_card_number);
            return;
        }
        if ((frontImageFile == null || !frontImageFile.exists()) && (backImageFile == null || !backImageFile.exists())) {
            getViewInterface().getBinding().idFrontImage.setSelected(true);
            getViewInterface().getBinding().idBackImage.setSelected(true);
            ToastUtils.showResText(R.string.str_please_upload_id_front_back_img);
            return;
        }

        if (frontImageFile == null || !frontImageFile.exists()) {
            getViewInterface().getBinding().idFrontImage.setSelected(true);
            ToastUtils.showResText(R.string.str_please_upload_id_front_img);
            return;
        }

        if (backImageFile == null || !backImageFile.exists()) {
            getViewInterface().getBinding().idBackImage.setSelected(true);
            ToastUtils.showResText(R.string.str_please_upload_id_back_img);
            return;
        }

        if (FileUtils.rejectUnsupportedFormat(frontImageFile.getName()) && FileUtils.rejectUnsupportedFormat(backImageFile.getName())) {
            getViewInterface().getBinding().idFrontImage.setSelected(true);
            getViewInterface().getBinding().idBackImage.setSelected(true);
            frontImageError.set(true);
            backImageError.set(true);
            ToastUtils.showResText(R.string.format_error_id_card);
            return;
        }
        if (FileUtils.rejectUnsupportedFormat(frontImageFile.getName())) {
            getViewInterface().getBinding().idFrontImage.setSelected(true);
            frontImageError.set(true);
            ToastUtils.showResText(R.string.format_error_id_card);
            return;
        }

        if (FileUtils.rejectUnsupportedFormat(backImageFile.getName())) {
            getViewInterface().getBinding().idBackImage.setSelected(true);
            backImageError.set(true);
            ToastUtils.showResText(R.string.format_error_id_card);
            return;
        }

        // Encodes the decoded bitmaps, not the original files, and sends them with the address
        // name, an empty string and 2 as given; an address must be selected because its name is
        // read.
        String idUp = BitmapUtils.toBase64DataUri(frontImageBitmap.get());
        String idDown = BitmapUtils.toBase64DataUri(backImageBitmap.get());
        addDisposable(UserApi.getInstance().verifyIdentityCard(address.get().getName(), "", idUp, idDown, 2)
                .doOnSubscribe(this::showVerifyingLoading)
                .doOnNext(result -> LoadingDialog.INSTANCE.dismiss())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onUploadSuccess, this::onUploadError));
    }

    private void onUploadError(Throwable throwable) throws Exception {
        showError(throwable);
    }

    private void onUploadSuccess(HttpResult result) throws Exception {
        ToastUtils.showText(getString(R.string.identity_card_img_verification_successful));
        identityPhotoUploaded.set(true);
    }

    private void showVerifyingLoading(Disposable disposable) throws Exception {
        LoadingDialog.INSTANCE.showById(getContext(), R.string.in_verification);
    }

    /**
     * Whether no address is selected or the selected address is invalid
     *
     * @return Whether it is not valid
     */
    public boolean isAddressNotValid() {
        // No address counts as not valid.
        return address.get() == null || !address.get().isValid();
    }

    /**
     * Returns -1 when no address is set.
     */
    public int getSelectedAddressId() {
        if (address.get() == null) {
            return -1;
        }
        return address.get().getId();
    }

    public boolean isAddressEmpty() {
        // Also empty when the address has no usable text.
        return address.get() == null || StringUtils.hasBlank(address.get().getAddress());
    }

    /**
     * Check address validity
     */
    public boolean isAddressFlagInvalid() {
        // Reflects addressValid, which the address callback also sets false for a GAT address when
        // GAT is not enabled.
        return !addressValid.get();
    }

    /**
     * Observe address selection events
     */
    private void observeAddressSelected() {
        // Null events are dropped; each selected address is converted and set, which fires the
        // address callback and refreshes the identity section.
        addDisposable(EventBus.getInstance().observe(AddressEntity.class, "rx_event_address_selected")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(this::updateAddressFromSelect)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), this::onAddressSelectError));
    }

    private void updateAddressFromSelect(AddressEntity entity) throws Exception {
        address.set(toConfirmOrderAddress(entity));
    }

    private void onAddressSelectError(Throwable e) throws Exception {
        ErrorConsumers.errorConsumerWithTag(ConfirmOrderAddressViewModel.class.getSimpleName() + "_initAddressesSelectedObserver_");
    }

    /**
     * Observe address modification events
     */
    private void observeAddressModifyEvent() {
        // Same handling as selection: a modified address replaces the current one and triggers the
        // address callback.
        Disposable disposable = EventBus.getInstance().observe(AddressEntity.class, "rx_event_update_select_address")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(this::updateAddressFromModify)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(ConfirmOrderAddressViewModel.class.getSimpleName() + "_initAddressModifyObserver_"));
        addDisposable(disposable);
    }

    private void updateAddressFromModify(AddressEntity entity) throws Exception {
        address.set(toConfirmOrderAddress(entity));
    }

    /**
     * Observe address deletion events
     */
    private void observeAddressRemoved() {
        // The filter lets a removal event clear the address only when one is set; the event's
        // string payload is otherwise ignored.
        addDisposable(EventBus.getInstance().observe(String.class, "rx_event_address_empty")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .filter(this::hasAddressSelected)
                .doOnNext(this::clearAddress)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(ConfirmOrderAddressViewModel.class.getSimpleName() + "_initAddressRemoveObserver_")));
    }

    private boolean hasAddressSelected(String whatever) throws Exception {
        return address.get() != null;
    }

    private void clearAddress(String whatever) throws Exception {
        // Setting null skips the validity branch and the consumer call in the callback, sets
        // noAddress true, and makes refreshIdentityState hide both groups because isHkTwMoAddress
        // returns true for no address.
        address.set(null);
    }

    /**
     * Observe payment identity changes
     */
    private void observePaymentIdentity() {
        // A saved payment identity is applied through applyPaymentInfo, updating the display text,
        // button text and identityVerified.
        addDisposable(EventBus.getInstance().observe(OrderPaymentInfoEntity.class, "rx_event_save_payment_identity")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(this::updatePaymentInfo)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(ConfirmOrderAddressViewModel.class.getSimpleName() + "_initPaymentIdentityObserver_")));
    }

    private void updatePaymentInfo(OrderPaymentInfoEntity paymentInfoEntity) throws Exception {
        applyPaymentInfo(paymentInfoEntity);
    }

    /**
     * Monitor address section changes
     */
    private void observeAddressChanges() {
        address.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (address.get() != null) {
                    // A GAT address is only acceptable when GAT is enabled; otherwise validity
                    // comes from the address's own flag. Example: GAT disabled and a GAT address
                    // gives addressValid false even if the address itself is valid.
                    if (gatEnabled || !address.get().isGatAddress()) {
                        if (address.get().isValid()) {
                            addressValid.set(true);
                        } else {
                            addressValid.set(false);
                        }
                    } else {
                        addressValid.set(false);
                    }

                }

                // Exceptions from the consumer are printed and swallowed, so the flags and refresh
                // below still run.
                if (addressChangeCallback != null && address.get() != null) {
                    try {
                        addressChangeCallback.accept(address.get().getAddress());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                addressFilled.set(!isAddressEmpty());
                noAddress.set(isAddressEmpty());

                // Each address change re-evaluates which identity group is shown and refills or
                // clears the identity number.
                refreshIdentityState();
            }
        });
    }


    /**
     * A null message becomes an empty string. An ApiException with status 800406 or 4003001 opens
     * a message dialog; other statuses and any other throwable show a toast on the main thread.
     * Every case is then reported.
     */
    private void showError(Throwable err) {
        err.printStackTrace();
        String msg = StringUtils.nullToEmpty(err.getMessage());
        if (err instanceof ApiException) {
            String errCode = ((ApiException) err).getStatus();
            // Error code comes with error message, pop up error prompt dialog
            if (TextUtils.equals(errCode, "800406")
                    || TextUtils.equals(errCode, "4003001")) {
                showMessageDialog(msg);
            } else {
                ThreadUtils.postToMain(() -> ToastUtils.showText(msg));
            }
        } else {
            ThreadUtils.postToMain(() -> ToastUtils.showText(msg));
        }

        // Report failed results
        reportError(msg);
    }

    /**
     * Shows the message centred in the theme colour, with a cancel option and cancelable set to
     * false.
     */
    private void showMessageDialog(String message) {
        MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
        builder.setStyledMessage(message);
        builder.setGravity(Gravity.CENTER);
        builder.setThemeColor(ThemeManager.getInstance().getMainColor());
        builder.setConfirmAction(new Action() {
            @Override
            public void run() throws Exception {

            }
        });
        builder.setCancelable(false);
        builder.setShowCancel(true);
        MessageDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Convert to ConfirmOrderAddress
     *
     * @param addressEntity AddressEntity
     */
    private ConfirmOrderAddressEntity toConfirmOrderAddress(AddressEntity addressEntity) {
        // The full address is the four parts joined with no separator, for example province A,
        // city B, district C and street D give ABCD; the parts are also kept separately below.
        String province = addressEntity.getProvince();
        String city = addressEntity.getCity();
        String district = addressEntity.getDistrict();
        String street = addressEntity.getStreet();

        ConfirmOrderAddressEntity confirmOrderAddressEntity = new ConfirmOrderAddressEntity();
        confirmOrderAddressEntity.setId(addressEntity.getId());
        confirmOrderAddressEntity.setName(addressEntity.getName());
        confirmOrderAddressEntity.setCellphone(addressEntity.getPhone());
        confirmOrderAddressEntity.setIdentity(addressEntity.getIdentity());
        confirmOrderAddressEntity.setAddress(province + city + district + street);
        confirmOrderAddressEntity.setCountryCode(addressEntity.getCountryCode());
        confirmOrderAddressEntity.setValid(addressEntity.isValidAddress());
        confirmOrderAddressEntity.setDefault(addressEntity.isDefaultAddress());
        confirmOrderAddressEntity.setPostCode(addressEntity.getPostcode());

        // Set province, city, and district separately
        confirmOrderAddressEntity.setRegion(addressEntity.getProvince());
        confirmOrderAddressEntity.setCity(addressEntity.getCity());
        confirmOrderAddressEntity.setCounty(addressEntity.getDistrict());
        return confirmOrderAddressEntity;
    }

    private void applyPaymentInfo(OrderPaymentInfoEntity paymentInfo) {
        // A null argument is ignored and keeps whatever payment info was stored before.
        if (paymentInfo == null) {
            return;
        }
        this.paymentInfo = paymentInfo;
        boolean hasIdentity = paymentInfo.isIdentityExist();
        if (hasIdentity) {
            // Shows the payer name, two spaces and the masked identity number.
            paymentIdentityDisplay.set(paymentInfo.getPaymentName() + "  " + maskIdentity(paymentInfo.getIdentityNo()));
        }
        identityButtonText.set(getString(hasIdentity ? R.string.str_edit : R.string.str_verify));
        // identityVerified here mirrors whether a payment identity exists; applyIdentityLayout can
        // later overwrite it from the address identity.
        identityVerified.set(hasIdentity);
    }

    private void applyAddressBackground() {
        getViewInterface().getBinding().etInput.setBackground(getLightGrayCornerDrawable());
    }


    /**
     * Obtain ConfirmOrderAddressEntity object
     */
    public ConfirmOrderAddressEntity getAddress() {
        return address.get();
    }

    /**
     * Always inserts exactly 16 asterisks whatever the length, for example "ABCDEF" becomes A, 16
     * asterisks and F; a blank value gives an empty string.
     */
    private String maskIdentity(String identityValue) {
        if (StringUtils.hasBlank(identityValue)) {
            return "";
        }
        return identityValue.substring(0, 1)
                + "****************"
                + identityValue.substring(identityValue.length() - 1);
    }

    /**
     * Each getter builds a new drawable from the current theme or resource colours when the
     * binding calls it.
     */
    public Drawable getMainPressDrawable() {
        return DrawableFactory.createSolidCornerPressDrawable(ThemeManager.getInstance().getMainColor(), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_17));
    }

    public Drawable getSecondaryMainPressDrawable() {
        return DrawableFactory.createSolidCornerPressDrawable(ThemeManager.getInstance().getMainColor(), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_17));
    }

    public Drawable getMainSolidDrawable() {
        return DrawableFactory.createSolidDrawable(ThemeManager.getInstance().getMainColor());
    }

    public Drawable getMainSolidDrawableAlt() {
        return DrawableFactory.createSolidDrawable(ThemeManager.getInstance().getMainColor());
    }

    public Drawable getSecondaryCornerDrawable() {
        return DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getSecondaryColor(), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4));
    }

    public Drawable getPromotionCornerDrawable() {
        return DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getPromotionColor(), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8));
    }

    public Drawable getErrorBorderDrawable() {
        return DrawableFactory.createDefaultBorderDrawable(ResourceHelper.getColor(R.color.cfa3c3c), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_5));
    }

    public Drawable getLightGrayCornerDrawable() {
        return DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color.color_f4f4f4), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_17));
    }

    public Drawable getGrayCornerDrawable() {
        return DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color.color_bbbbbb), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8));
    }

    public Drawable getSelectedBorderDrawable() {
        return DrawableFactory.createBorderPressDrawableWidth(ThemeManager.getInstance().getMainColor(), 0,
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_2), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_24));
    }

    /**
     * Identity card verification information
     *
     * @param collectionEntity Identity card verification information
     */
    public void applyCollectionInfo(ConfirmOrderCollectionEntity collectionEntity) {
        // Overwrites the auth type, the both-required flag and the tips, then copies the image
        // status into the order data; the selected address must not be null, since its identity is
        // replaced here.
        identityAuthType = collectionEntity.getIdentityAuthenticationType();
        bothAuthentication = collectionEntity.getBothAuthentication();
        collectionEntity.getIsNeedVerify();
        identityTips.set(collectionEntity.getIdentityAuthenticationTips());

        // Set false so the toggle below flips it back to true and shows the delay hint text.
        uploadDelayed.set(false);
        orderData.setIdImageStatus(collectionEntity.getIdImageStatus());
        address.get().setIdentity(collectionEntity.getAddress().getIdentity());

        toggleUploadDelay();
        refreshIdentityState();
    }


    /**
     * Refresh identity card verification status
     */
    private void refreshIdentityState() {
        // Outcome: type 0 shows nothing; no address or an HK, TW or MO address shows nothing; type
        // 2 without both required shows the upload group; anything else shows the verify group.
        // Example: type 2 with bothAuthentication 1 shows the verify group.
        if (identityAuthType == 0) {
            showVerifyGroup.set(false);
            showUploadGroup.set(false);
            return;
        }
        if (isHkTwMoAddress()) {
            showVerifyGroup.set(false);
            showUploadGroup.set(false);
            return;
        }
        if (identityAuthType == 2 && bothAuthentication != 1) {
            showUploadGroup.set(true);
            showVerifyGroup.set(false);

        } else {
            showUploadGroup.set(false);
            showVerifyGroup.set(true);

            // Image status 1 keeps the short 74dp layout with plain verify text and no hint; any
            // other status uses 126dp, the longer button text and the hint, and status 3 also
            // marks the photos uploaded.
            if (orderData.getIdImageStatus() == 1) {
                verifyButtonText.set(getString(R.string.str_verify));

                identityLayoutHeight.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_74));

                showUploadHint.set(false);

            } else {

                verifyButtonText.set(getString(R.string.verification_of_id_card_number));
                identityLayoutHeight.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_126));

                showUploadHint.set(true);

                if (orderData.getIdImageStatus() == 3) {
                    identityPhotoUploaded.set(true);
                } else {
                    identityPhotoUploaded.set(false);
                }

            }
            // Runs only when the verify group is shown, since it lays out the number input.
            applyIdentityLayout();
        }


    }

    /**
     * Whether identity verification is skipped: no address selected, or a Hong Kong, Taiwan or Macau address
     */
    private boolean isHkTwMoAddress() {
        // No address returns true, so refreshIdentityState hides both groups; the country code is
        // logged on every call.
        if (address.get() == null) {
            return true;
        }
        String countryCode = address.get().getCountryCode();
        Logger.i("isSelectAddressWithoutVerify: " + countryCode);
        if (TextUtils.equals(countryCode, "HK") || TextUtils.equals(countryCode, "TW")
                || TextUtils.equals("MO", countryCode)) {
            return true;
        }
        return false;
    }

    private void applyIdentityLayout() {
        // New params on each call: 32dp high, 14dp side margins, centred vertically in the parent
        // and started at its left edge; the right end is chosen below.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_32));
        layoutParams.leftMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_14);
        layoutParams.rightMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_14);
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        identityHint.set(getString(R.string.str_auth_id_hint));

        // When both identities are required the general hint is replaced by the
        // payer-and-consignee hint.
        if (bothAuthentication == 1) {
            identityHint.set(getString(R.string.please_fill_in_the_id_number_of_the_payer_consignee));
        }

        if (address.get() != null) {
            // An identity stored on the address fills the input, marks it verified and anchors the
            // input before the success badge; otherwise the input is cleared, so a number typed
            // for a previous address is discarded.
            if (StringUtils.isAllNotBlank(address.get().getIdentity())) {
                verifyButtonEnabled.set(false);
                buttonStatus.set(0);

                identityNumber.set(address.get().getIdentity());
                identityVerified.set(true);
                layoutParams.endToStart = R.id.cvVerifySuccess;

            } else {
                layoutParams.endToStart = R.id.tv_verify;
                verifyButtonEnabled.set(true);
                buttonStatus.set(1);
                identityNumber.set("");
                identityVerified.set(false);
            }
        } else {
            layoutParams.endToStart = R.id.tv_verify;
            verifyButtonEnabled.set(true);
            buttonStatus.set(1);
            identityNumber.set("");
            identityVerified.set(false);
        }

        // Replaces the input's layout params, overriding whatever its layout file set.
        getViewInterface().getBinding().etInput.setLayoutParams(layoutParams);

    }

    /**
     * Open identity example link
     */
    public void openWebView() {
        // Opens the member verification example URL from ThemeManager as plain URL content.
        WebViewActivity.start(getContext(), null, ThemeManager.getInstance().getMemberVerificationExampleUrl(), BaseWebViewModel.WebContentType.URL);
    }

    /**
     * Toggle delayed uploading of identity card photos
     */
    public void toggleUploadDelay() {
        // Flips the state and sets the collapsed hint to the matching delay or upload-now text.
        uploadDelayed.set(!uploadDelayed.get());

        if (uploadDelayed.get()) {
            getViewInterface().getBinding().tvCollapsedHint.setText(R.string.upload_delay_id_card);
        } else {
            getViewInterface().getBinding().tvCollapsedHint.setText(R.string.upload_now_id_card);

        }
    }
}

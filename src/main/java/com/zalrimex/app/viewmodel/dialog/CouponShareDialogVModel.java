/*
 * Backs the coupon share dialog. When the view is bound it shows a QR code decoded from the share
 * parameters. It can save the card view as a JPEG once storage permission is granted, or share to
 * WeChat in one of two modes. In image mode the rendered card is shared as a bitmap; in link mode
 * either a link with a downloaded thumbnail or a route built through WechatShareHelper is shared.
 * isImageShare, set by enableImageShare, picks the mode. Both RxJava share pipelines end in
 * handleShareResult, which dismisses the dialog and reports the outcome. Card and QR views come
 * from the binding, so the save and share methods need a bound view.
 */
package com.zalrimex.app.viewmodel.dialog;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.FragmentActivity;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.CouponShareDialogBinding;
import com.zalrimex.app.entity.ShareCouponDetailEntity;
import com.zalrimex.app.entity.ShareParamEntity;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.BitmapUtils;
import com.zalrimex.app.util.PermissionDialogs;
import com.zalrimex.app.util.RouteUrls;
import com.zalrimex.app.util.WechatShareHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.pritatec.factory.GGFactory;
import io.pritatec.image.ImageHelper;
import io.pritatec.log.Logger;
import io.pritatec.open.sdk.result.OpenResult;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.utils.ActivityUtils;
import io.pritatec.utils.action.Action;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.utils.util.image.ImageDecoder;
import io.pritatec.viewmodel.base.viewmodel.BaseRecyclerBindingVModel;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.pritatec.wechat.share.ShareEntity;
import io.pritatec.wechat.share.WeChatShareFactory;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CouponShareDialogVModel extends BaseRecyclerBindingVModel<CouponShareDialogBinding> {

    /**
     * Coupon activity that supplies the title, share title, share image URL and id used by every
     * share path.
     */
    public ShareCouponDetailEntity.Activity activity;

    /**
     * Chooses between image sharing and link sharing in shareToWechat and shareToWechatFriend;
     * starts false and only enableImageShare changes it.
     */
    public ObservableBoolean isImageShare = new ObservableBoolean(false);

    private ShareParamEntity shareParam;
    private Activity hostActivity;

    /**
     * Target file of the most recent save; written each time permission is granted and a file is
     * created.
     */
    private File savedFile;

    /**
     * Corner radius exposed as an observable, holding the 20dp dimension already converted to
     * pixels.
     */
    public ObservableInt cornerRadius = new ObservableInt(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20));

    public CouponShareDialogVModel(ShareCouponDetailEntity.Activity activity, ShareParamEntity shareParam, Activity hostActivity) {
        this.activity = activity;
        this.shareParam = shareParam;
        this.hostActivity = hostActivity;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.dialog_coupon_share;
    }

    @Override
    public void onViewBound(View view) {
        // The QR image is only set when a base64 buffer is present, so a missing buffer leaves the
        // image view as the layout defines it.
        if (shareParam != null && shareParam.getQrCodeBuffer() != null)
            getImageView().setImageBitmap(ImageDecoder.decodeBase64Image(shareParam.getQrCodeBuffer()));
    }


    public Drawable getGrayRoundBackground() {
        return DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color.color_bbbbbb), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4));
    }

    public Drawable getLightGrayRoundBackground() {
        return DrawableFactory.createDefaultBorderDrawable(ResourceHelper.getColor(R.color.color_dddddd), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4));
    }

    private CardView getCardView() {
        return getViewInterface().getBinding().cardView;
    }

    private ImageView getImageView() {
        return getViewInterface().getBinding().qrImageView;
    }

    public void requestStoragePermission() {
        // The host must be a FragmentActivity, because RxPermissions is built from it through this
        // cast.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) hostActivity);
        // The subscription is registered with addDisposable so the pending permission request is
        // tied to this view model.
        addDisposable(
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> onPermissionResult(aBoolean)));
    }

    private void onPermissionResult(Boolean aBoolean) throws Exception {
        // On denial, a permission explanation dialog is shown and nothing is saved.
        if (!aBoolean) {
            PermissionDialogs.showPermissionDialog(hostActivity);
            return;
        }
        // If the file cannot be created, the stack trace is printed and the method returns before
        // any capture or toast, so the dialog stays open.
        try {
            savedFile = createPictureFile();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The card is captured as rendered at this moment, so the QR bitmap set in onViewBound is
        // part of the saved image.
        Bitmap bitmap = BitmapUtils.captureView(getCardView(), 500);
        BitmapUtils.saveJpeg(getContext(), bitmap, savedFile);
        ToastUtils.showText(getString(R.string.str_save_success));
        // Closing the dialog after the success toast ends the save flow; dismissDialog does
        // nothing if the view is already detached.
        dismissDialog();
    }

    private File createPictureFile() throws IOException {
        return createImageFile(false);
    }

    private File createImageFile(boolean isUseFile) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The prefix is JPEG_ followed by the date and time in yyyyMMdd_HHmmss form and an
        // underscore.
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // File.createTempFile inserts generated characters between prefix and suffix and creates
        // the empty file, so two saves in the same second still get distinct names. With isUseFile
        // true the app-specific external Pictures directory is used; false, as createPictureFile
        // passes, uses the shared public Pictures directory.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                isUseFile ? storageDir : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)/* directory */
        );

        return image;
    }

    public void close() {
        dismissDialog();
    }

    public void enableImageShare() {
        isImageShare.set(true);
    }

    public void shareToWechat() {
        // Image mode shares the rendered card and link mode shares a web entry; both use share
        // type 1 here.
        if (isImageShare.get()) {
            shareImageByWechat(1);
        } else {
            shareLinkToWechat(1);
        }
    }

    public void shareToWechatFriend() {
        // Image mode passes share type 0, while link mode goes through shareLink rather than
        // shareLinkToWechat.
        if (isImageShare.get()) {
            shareImageByWechat(0);
        } else {
            shareLink();
        }
    }

    public void shareLink() {
        String original_id = ThemeManager.getInstance().getWmpOriginalId();
        String sharePageRoutePath = this.shareParam.getUrl();

        // If the share params carry no URL but the activity has an id, the product detail route
        // for that id is used instead.
        if (StringUtils.hasBlank(sharePageRoutePath) && StringUtils.isAllNotBlank(activity.getId())) {
            sharePageRoutePath = RouteUrls.productDetailUrl(activity.getId());
        }
        // Sharing needs both a route and a share image URL; if either is blank, only an error
        // toast is shown.
        if (StringUtils.hasBlank(sharePageRoutePath) || StringUtils.hasBlank(activity.getShareImageUrl())) {
            ToastUtils.showResText(R.string.str_share_data_error);
        } else {
            String finalSharePageRoutePath = sharePageRoutePath;
            // The id from ThemeManager.getWmpOriginalId is passed with the route, and the success
            // toast runs only when the helper invokes the callback.
            WechatShareHelper.shareToWechat(getContext(), original_id, finalSharePageRoutePath,
                    activity.getShareTitle(), activity.getTitle(), activity.getShareImageUrl(),
                    new Action() {
                        @Override
                        public void call() {
                            ToastUtils.showResText(R.string.str_share_success);
                        }
                    });
        }
    }

    public void shareLinkToWechat(int shareType) {
        // The thumbnail is required here; without a share image URL nothing is downloaded or
        // shared.
        if (StringUtils.hasBlank(activity.getShareImageUrl())) {
            ToastUtils.showResText(R.string.str_share_data_error);
            return;
        }
        // The image is downloaded on the IO scheduler, wrapped in a web share entity and handed to
        // the WeChat share factory on the top activity. The result is handled on the main thread,
        // and the chain is bound to this view model's lifecycle. Results arrive through doOnNext,
        // so the subscriber's next consumer is empty and errors are logged under a method-specific
        // tag.
        addDisposable(downloadBitmap(activity.getShareImageUrl())
                .map(bitmap -> buildWechatShare(shareType, bitmap))
                .flatMap(shareReq -> GGFactory.create(WeChatShareFactory.class).share(ActivityUtils.getTopActivity(), shareReq))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(openResult -> onWechatShareResult(openResult))
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(CouponShareDialogVModel.class.getSimpleName() + "_onShareWechat_")));
    }

    private void onWechatShareResult(OpenResult openResult) throws Exception {
        handleShareResult(openResult);
    }


    /**
     * The share image URL goes through nullToEmpty before being passed as the entity's string
     * argument, so a null URL becomes an empty string.
     */
    private ShareEntity buildWechatShare(int shareType, Bitmap shareBitmap) throws Exception {
        return ShareEntity.createWebShare(
                shareType,
                StringUtils.nullToEmpty(activity.getShareImageUrl()),
                shareBitmap,
                activity.getShareTitle(),
                activity.getTitle());
    }

    private Observable<Bitmap> downloadBitmap(String imageUrl) {
        // Observable.just emits the URL directly; subscribeOn moves the map step, and therefore
        // the blocking download, onto the IO scheduler.
        return Observable.just(imageUrl).subscribeOn(Schedulers.io()).map(url -> downloadImage(url));
    }

    private Bitmap downloadImage(String url) throws Exception {
        // The image is requested at 200 by 200 through the shared image loader.
        return ImageHelper.getInstance().getImageLoader().downloadImage(getContext(), url, 200, 200);
    }

    private void shareImageByWechat(final int shareType) {
        // The drawing cache is enabled and built before the Observable is created. Observable.just
        // reads getDrawingCache immediately on the calling thread, so without these steps no
        // bitmap of the card would be captured.
        getCardView().setDrawingCacheEnabled(true);
        getCardView().buildDrawingCache();
        addDisposable(
                Observable.just(getCardView().getDrawingCache())
                        .map(bitmap -> ShareEntity.createImageShare(shareType, bitmap))
                        .flatMap(entity -> GGFactory.create(WeChatShareFactory.class).share(ActivityUtils.getTopActivity(), entity))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(o -> onShareResultReceived(o))
                        .compose(RxVMLifecycle.bindToLifecycle(this))
                        .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(CouponShareDialogVModel.class.getSimpleName() + "_shareWechatImage_")));
    }

    private void onShareResultReceived(OpenResult openResult) throws Exception {
        handleShareResult(openResult);
    }

    private void handleShareResult(OpenResult<Object> openResult) {
        // The dialog is dismissed before the toast, whether the share succeeded or not.
        dismissDialog();
        // Only status 0 counts as success; any other status shows the failure toast and logs the
        // result message.
        if (openResult.getStatus() == 0) {
            ToastUtils.showResText(R.string.str_share_success);
        } else {
            ToastUtils.showResText(R.string.str_share_fail);
            Logger.e("onShareFailed: " + openResult.getMessage());
        }
    }

    private void dismissDialog() {
        // Results that arrive after the view has detached skip the dismiss and leave the dialog
        // untouched.
        if (!isAttached()) {
            return;
        }
        getViewInterface().getDialog().dismiss();
    }
}

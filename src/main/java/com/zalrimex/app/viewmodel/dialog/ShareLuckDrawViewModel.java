/*
 * Backs a dialog for sharing a lucky-draw card. It can save the rendered card as a JPEG, or send
 * it to WeChat as a web page, as an image, or through WechatShareHelper. Both share buttons first
 * check that WeChat is installed, then choose a path from recommend, productImageMode and the
 * isLinkEmpty result. The web-page paths load a thumbnail on an io thread, build a ShareEntity and
 * share through the WeChat share factory. handleShareResult then closes the dialog and toasts the
 * outcome. Every path also reports a share event to SensorsTracker.
 */
package com.zalrimex.app.viewmodel.dialog;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.FragmentActivity;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.DialogCardBaseBinding;
import com.zalrimex.app.entity.RecommendEntity;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.util.BitmapUtils;
import com.zalrimex.app.util.ImageLoader;
import com.zalrimex.app.util.PermissionDialogs;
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
import io.pritatec.utils.util.AppUtils;
import io.pritatec.utils.util.StringUtils;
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

public class ShareLuckDrawViewModel extends BaseRecyclerBindingVModel<DialogCardBaseBinding> {

    /**
     * Starts as an empty string; the constructor replaces it with the given title.
     */
    private String title = "";
    /**
     * When non-null, shareToFriends shares its link as a web page; shareLink reads the title,
     * link, image url and content from it.
     */
    public RecommendEntity recommend;

    private Activity activity;

    /**
     * 是否使用商品图
     */
    public ObservableBoolean productImageMode = new ObservableBoolean(false);

    /**
     * Icon size: dp_65 by default, switched to dp_40 by enableProductImage.
     */
    public ObservableInt imageSize = new ObservableInt(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_65));

    private String coverUrl;

    private String qrUrl;
    private String productId;
    private String shareUrl;
    private String description;
    /**
     * Target file of the latest save, replaced each time the storage permission is granted.
     */
    private File imageFile;

    public ShareLuckDrawViewModel(Activity activity, int id, String title, String coverUrl, String qrUrl, String description, String shareUrl) {
        new ObservableField<>();
        new ObservableInt(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_250));
        new ObservableField<>();
        this.activity = activity;
        this.title = title;
        this.coverUrl = coverUrl;
        this.qrUrl = qrUrl;
        this.description = description;
        this.shareUrl = shareUrl;
        // The numeric id is kept as a string for the tracking calls.
        this.productId = String.valueOf(id);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.dialog_share_luckdraw;
    }

    private File createPublicImageFile() throws IOException {
        return createImageFile(false);
    }

    /**
     * Names the file JPEG_ plus a yyyyMMdd_HHmmss timestamp and an underscore. createTempFile
     * appends a unique suffix and .jpg, so two saves in the same second still get distinct files.
     * privateStorage picks the app-specific pictures directory instead of the public one.
     */
    private File createImageFile(boolean privateStorage) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File privateStorageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File storageDir = !privateStorage ? Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES) : privateStorageDir;
        File image = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );
        return image;
    }

    /**
     * The cast requires the activity to be a FragmentActivity; any other activity throws
     * ClassCastException here.
     */
    public void requestStoragePermission() {
        addDisposable(
                new RxPermissions((FragmentActivity) activity).request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe(result -> onStoragePermissionResult(result)));
    }

    /**
     * A denial shows the permission dialog and stops. A failure to create the file is printed and
     * stops without a toast. Otherwise the root layout is captured, written as JPEG, confirmed by
     * a toast and tracked, and the dialog closes.
     */
    private void onStoragePermissionResult(Boolean result) throws Exception {
        if (!result) {
            PermissionDialogs.showPermissionDialog(activity);
            return;
        }
        try {
            imageFile = createPublicImageFile();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Bitmap bitmap = BitmapUtils.captureView(getContainerLayout(), 500);
        BitmapUtils.saveJpeg(getContext(), bitmap, imageFile);
        ToastUtils.showText(getString(R.string.str_save_success));
        SensorsTracker.trackShareToExternal(productId, title, 12, 2, 1, 4);
        dismissDialog();
    }

    private ConstraintLayout getContainerLayout() {
        return getViewInterface().getBinding().rootLayout;
    }

    /**
     * After this, both share buttons send a capture of the card itself, and the icon shrinks to
     * dp_40.
     */
    public void enableProductImage() {
        productImageMode.set(true);
        imageSize.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_40));
        SensorsTracker.trackShareToExternal(productId, title, 3, 2, 1, 4);
    }

    public void onCancel() {
        dismissDialog();
    }

    /**
     * recommend takes priority over productImageMode; every path here receives scene value 1,
     * while shareToWechat passes 0.
     */
    public void shareToFriends() {
        if (!isWechatInstalled()) {
            return;
        }
        if (recommend != null) {
            shareLink(1);
        } else if (productImageMode.get()) {
            shareProductImage(1);
        } else {
            shareImageUrl(1);
        }
    }

    /**
     * productImageMode comes first. Otherwise a true isLinkEmpty sends through
     * shareLinkWithCallback, and any other case shares the qrUrl web page with scene 0. recommend
     * is not consulted.
     */
    public void shareToWechat() {
        if (!isWechatInstalled()) {
            return;
        }
        if (productImageMode.get()) {
            shareProductImage(0);
        } else if (isLinkEmpty()) {
            shareLinkWithCallback();
        } else {
            shareImageUrl(0);
        }
    }

    /**
     * Returns true when the theme's original id is non-blank.
     */
    public boolean isLinkEmpty() {
        String originalId = ThemeManager.getInstance().getWmpOriginalId();
        return StringUtils.isAllNotBlank(originalId);
    }

    private void shareLink(int wxScene) {
        // A blank title or link stops with an error toast before any request; a blank image url
        // falls back to the bundled default bitmap.
        if (StringUtils.hasBlank(recommend.getTitle(), recommend.getLink())) {
            ToastUtils.showResText(R.string.str_share_data_error);
            return;
        }
        addDisposable(loadShareBitmap(recommend.getImageUrl())
                .map(bitmap -> buildWechatMessage(wxScene, bitmap))
                .flatMap(shareEntity -> GGFactory.create(WeChatShareFactory.class).share(ActivityUtils.getTopActivity(), shareEntity))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> onShareSessionResult(result))
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(),
                        ErrorConsumers.errorConsumerWithTag(ShareLuckDrawViewModel.class.getSimpleName() + "_onShareWechat_")
                ));
        // Tracking runs as soon as the share starts, not after success. Scene 1 is reported as 2,
        // and any other scene as 1.
        SensorsTracker.trackShareToExternal("0", getString(R.string.str_recommend_to_friends), wxScene == 1 ? 2 : 1, 1, 2, 2);
    }

    private ShareEntity buildWechatMessage(int wxScene, Bitmap bitmap) throws Exception {
        return ShareEntity.createWebPage(
                wxScene,
                StringUtils.nullToEmpty(recommend.getLink()),
                bitmap,
                recommend.getTitle(),
                recommend.getContent()
        );
    }

    private void shareProductImage(int wxScene) {
        // Enables and builds the root layout's drawing cache so getDrawingCache returns the
        // current rendering. The cache is read on the calling thread, because Observable.just
        // evaluates its argument at once.
        getContainerLayout().setDrawingCacheEnabled(true);
        getContainerLayout().buildDrawingCache();
        addDisposable(Observable.just(getContainerLayout().getDrawingCache())
                .map((Bitmap bitmap) -> ShareEntity.createImage(wxScene, bitmap))
                .flatMap(shareEntity -> GGFactory.create(WeChatShareFactory.class).share(ActivityUtils.getTopActivity(), shareEntity))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> onShareImageResult(result))
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(),
                        ErrorConsumers.errorConsumerWithTag(ShareLuckDrawViewModel.class.getSimpleName() + "_shareProductImage_")
                ));
        SensorsTracker.trackShareToExternal(productId, title, wxScene == 1 ? 2 : 1, 2, 1, 4);
    }

    private void shareImageUrl(int wxScene) {
        // An empty shareUrl stops with an error toast; the thumbnail comes from qrUrl, or from the
        // default bitmap if qrUrl is blank.
        if (TextUtils.isEmpty(shareUrl)) {
            ToastUtils.showResText(R.string.str_share_data_error);
            return;
        }
        addDisposable(loadShareBitmap(qrUrl)
                .map(bitmap -> buildShareMessage(wxScene, bitmap))
                .flatMap(shareEntity -> GGFactory.create(WeChatShareFactory.class).share(ActivityUtils.getTopActivity(), shareEntity))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> onShareTimelineResult(result))
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(),
                        ErrorConsumers.errorConsumerWithTag(ShareLuckDrawViewModel.class.getSimpleName() + "_onShareWechat_")
                ));
        SensorsTracker.trackShareToExternal(productId, title, wxScene == 1 ? 2 : 1, 1, 1, 4);
    }

    private Observable<Bitmap> loadShareBitmap(String shareImageUrl) {
        // A non-blank url is downloaded on an io thread; a blank or null url decodes the bundled
        // default drawable, also on io. Either way one bitmap is emitted.
        if (StringUtils.isAllNotBlank(shareImageUrl)) {
            return Observable.just(shareImageUrl)
                    .subscribeOn(Schedulers.io())
                    .map(imageUrl -> {
                        return downloadBitmap(imageUrl);
                    });
        } else {
            return Observable.fromCallable(() -> loadDefaultShareBitmap()).subscribeOn(Schedulers.io());
        }
    }

    private Bitmap loadDefaultShareBitmap() throws Exception {
        return BitmapFactory.decodeResource(getResources(), R.drawable.ic_round_table_default_share);
    }

    private Bitmap downloadBitmap(String url) throws Exception {
        return ImageHelper.getInstance().getLoader().downloadImage(getContext(), url, 200, 200);
    }


    /**
     * Shares shareUrl with the card title and an empty description.
     */
    private ShareEntity buildShareMessage(int wxScene, Bitmap bitmap) throws Exception {
        return ShareEntity.createWebPage(
                wxScene,
                StringUtils.nullToEmpty(shareUrl),
                bitmap,
                title,
                "");
    }

    private void dismissDialog() {
        // Does nothing once detached, so a late share result or save has no dialog to close.
        if (!isAttached()) {
            return;
        }
        getViewInterface().getDialog().dismiss();
    }

    /**
     * Passes description as the path and coverUrl as the image. Success is only toasted through
     * the callback, and this path does not dismiss the dialog.
     */
    private void shareLinkWithCallback() {
        String originalId = ThemeManager.getInstance().getWmpOriginalId();
        String path = description;
        WechatShareHelper.shareToWechat(getContext(), originalId, path, title, "", coverUrl, new Action() {
            @Override
            public void call() {
                ToastUtils.showResText(R.string.str_share_success);
            }
        });
        SensorsTracker.trackShareToExternal(productId, title, 1, 1, 1, 4);
    }

    private boolean isWechatInstalled() {
        boolean checkInstall = AppUtils.isWechatInstalled(getContext());
        if (!checkInstall) {
            ToastUtils.showResText(R.string.str_wechat_not_installed_hint);
        }
        return checkInstall;
    }

    private void onShareImageResult(OpenResult<Object> result) throws Exception {
        handleShareResult(result);
    }

    private void onShareSessionResult(OpenResult<Object> result) throws Exception {
        handleShareResult(result);
    }

    private void onShareTimelineResult(OpenResult<Object> result) throws Exception {
        handleShareResult(result);
    }

    private void handleShareResult(OpenResult<Object> result) {
        dismissDialog();
        // Status 0 counts as success; any other status toasts a failure and logs the message. The
        // dialog is closed first in both cases.
        if (result.getStatus() == 0) {
            ToastUtils.showResText(R.string.str_share_success);
        } else {
            ToastUtils.showResText(R.string.str_share_fail);
            Logger.e("onShareFailed: " + result.getMessage());
        }
    }

    @Override
    public void onViewBound(View v) {
        // Shows coverUrl when the theme's original id is set, matching the shareLinkWithCallback
        // path that shares coverUrl. Otherwise it shows qrUrl.
        if (isLinkEmpty()) {
            ImageLoader.load(coverUrl, getViewInterface().getBinding().iconImage, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10));
        } else {
            ImageLoader.load(qrUrl, getViewInterface().getBinding().iconImage, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10));
        }
    }
}

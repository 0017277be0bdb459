/*
 * Runs the share dialog: the constructor stores the title, links and image, and the click handlers
 * pick a route. onShareClick and onRecommendShareClick first check that WeChat is installed, then
 * share a recommendation, a snapshot of the card view or a webpage link through
 * WeChatShareFactory, or hand a mini-program path to WechatShareHelper. The factory routes load or
 * capture a bitmap, build a ShareEntity and share it, then return to the main thread to dismiss
 * the dialog and toast the result, with disposables tied to the view model lifecycle.
 * requestStoragePermission saves the card as a JPEG instead, and each route reports to
 * SensorsTracker.
 */
package com.zalrimex.app.viewmodel.dialog;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.FragmentActivity;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.CardPanelBinding;
import com.zalrimex.app.entity.RecommendEntity;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.util.BitmapUtils;
import com.zalrimex.app.util.PermissionDialogs;
import com.zalrimex.app.util.WechatShareHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.pritatec.factory.GGFactory;
import io.pritatec.image.ImageHelper;
import io.pritatec.log.Logger;
import io.pritatec.utils.ActivityUtils;
import io.pritatec.utils.action.Action;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.AppUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.base.viewmodel.BaseRecyclerBindingVModel;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.open.sdk.result.OpenResult;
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

public class ShareDialogViewModel extends BaseRecyclerBindingVModel<CardPanelBinding> {
    /**
     * Selects the card-snapshot route in both click handlers; showImageShareView turns it on.
     */
    public ObservableBoolean imageMode = new ObservableBoolean(false);
    public ObservableInt bottomPadding = new ObservableInt(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_40));
    /**
     * Set from outside; when non-null it takes priority in onRecommendShareClick.
     */
    public RecommendEntity recommend;
    /**
     * Must be a FragmentActivity for the permission request.
     */
    private Activity activity;
    public String shareLink;
    private String imageUrl;
    private String url;
    private String link;
    private String title = "";
    /**
     * The constructor's int, stored as text for the tracking calls.
     */
    private String sourceId;
    private File imageFile;

    public ShareDialogViewModel(Activity context, int sourceId, String title, String shareLink, String imageUrl, String url, String link) {
        new ObservableField<>();
        new ObservableInt(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_250));
        new ObservableField<>();
        activity = context;
        this.title = title;
        this.shareLink = shareLink;
        this.imageUrl = imageUrl;
        this.url = url;
        this.link = link;
        this.sourceId = String.valueOf(sourceId);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.dialog_share_activity;
    }

    private File createImageFile() throws IOException {
        return createImageFileInDir(false);
    }

    /**
     * Names the file JPEG_ plus a yyyyMMdd_HHmmss stamp, an underscore and a generated suffix,
     * ending in .jpg. Passing true uses the app's own external Pictures folder; false switches to
     * the shared public Pictures folder, which is what createImageFile uses.
     */
    private File createImageFileInDir(boolean isInApp) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!isInApp) {
            storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        }
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

    /**
     * For a non-blank URL it downloads a 200x200 bitmap on the io scheduler; otherwise it decodes
     * the bundled default share drawable there.
     */
    private Observable<Bitmap> loadShareBitmap(String imageUrl) {
        if (StringUtils.isAllNotBlank(imageUrl)) {
            return Observable.just(imageUrl)
                    .subscribeOn(Schedulers.io())
                    .map(this::downloadBitmap);
        }
        return Observable.fromCallable(this::loadDefaultShareBitmap).subscribeOn(Schedulers.io());
    }

    private CardView getShareView() {
        return getViewInterface().getBinding().cardView;
    }

    private Bitmap loadDefaultShareBitmap() throws Exception {
        return BitmapFactory.decodeResource(getResources(), R.drawable.ic_round_table_default_share);
    }

    private Bitmap downloadBitmap(String imageUrl) throws Exception {
        return ImageHelper.getInstance().getImageLoader().downloadImage(getContext(), imageUrl, 200, 200);
    }

    /**
     * Requests write storage access and passes the granted flag to saveShareImage; the activity is
     * cast to FragmentActivity.
     */
    public void requestStoragePermission() {
        addDisposable(new RxPermissions((FragmentActivity) activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::saveShareImage));
    }

    /**
     * If access is denied, it shows the permission dialog and stops. If granted, it creates the
     * file, captures the card view with 700 passed to captureView, writes it as a JPEG, then
     * toasts, tracks and dismisses. A file creation failure is printed and nothing is saved.
     */
    private void saveShareImage(Boolean ok) throws Exception {
        if (!ok) {
            PermissionDialogs.showPermissionDialog(activity);
            return;
        }
        try {
            imageFile = createImageFile();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Bitmap bitmap = BitmapUtils.captureView(getShareView(), 700);
        BitmapUtils.saveJpeg(getContext(), bitmap, imageFile);
        ToastUtils.showText(getString(R.string.str_save_success));
        SensorsTracker.trackShareToExternal(sourceId, title,
                12, 2, 1, 4);
        dismissDialog();
    }

    /**
     * Builds a webpage message from the recommendation, with a null link replaced by an empty
     * string.
     */
    private ShareEntity buildRecommendMessage(int scene, Bitmap bitmap) throws Exception {
        return ShareEntity.createWebpage(scene, StringUtils.nullToEmpty(recommend.getLink()), bitmap, recommend.getTitle(), recommend.getContent());
    }

    /**
     * Switches the dialog to the card-snapshot route and resets the bottom padding to 40dp.
     */
    public void showImageShareView() {
        imageMode.set(true);
        bottomPadding.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_40));
        SensorsTracker.trackShareToExternal(sourceId, title,
                3, 2, 1, 4);
    }

    private void onLinkShared(OpenResult<Object> result) throws Exception {
        handleShareResult(result);
    }

    private void onImageShared(OpenResult<Object> result) throws Exception {
        handleShareResult(result);
    }

    private ShareEntity buildShareMessageFromUrl(int scene, Bitmap bitmap) throws Exception {
        return ShareEntity.createWebpage(scene, StringUtils.nullToEmpty(link), bitmap, this.title, "");
    }

    private void onTextShared(OpenResult<Object> result) throws Exception {
        handleShareResult(result);
    }

    /**
     * Shared by every factory route: it dismisses first, then status 0 shows success and any other
     * status shows failure and logs the message.
     */
    private void handleShareResult(OpenResult<Object> result) {
        dismissDialog();
        if (result.getStatus() == 0) {
            ToastUtils.showResText(R.string.str_share_success);
        } else {
            ToastUtils.showResText(R.string.str_share_fail);
            Logger.e("onShareFailed: " + result.getMessage());
        }
    }

    private void shareRecommendToWechat(int scene) {
        // A blank title or link aborts before any loading.
        if (StringUtils.hasBlank(recommend.getTitle(), recommend.getLink())) {
            ToastUtils.showResText(R.string.str_share_data_error);
            return;
        }
        addDisposable(loadShareBitmap(recommend.getImageUrl())
                .map(bitmap -> buildRecommendMessage(scene, bitmap))
                .flatMap(shareEntity -> GGFactory.get(WeChatShareFactory.class).share(ActivityUtils.getTopActivity(), shareEntity))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onLinkShared)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(ShareDialogViewModel.class.getSimpleName() + "_onShareWechat_")));
        // Tracking runs right after subscribing, so it records the attempt rather than the
        // outcome; scene 1 is reported as 2 and any other scene as 1.
        SensorsTracker.trackShareToExternal("0", getString(R.string.str_recommend_to_friends),
                scene == 1 ? 2 : 1, 1, 2, 2);
    }

    /**
     * The card is read from its drawing cache on the calling thread before the pipeline starts, so
     * the snapshot reflects the view at click time.
     */
    private void shareProductImage(int scene) {
        getShareView().setDrawingCacheEnabled(true);
        getShareView().buildDrawingCache();
        addDisposable(Observable.just(getShareView().getDrawingCache())
                .map(bitmap -> ShareEntity.createImage(scene, bitmap))
                .flatMap(shareEntity -> GGFactory.get(WeChatShareFactory.class).share(ActivityUtils.getTopActivity(), shareEntity))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onImageShared)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(ShareDialogViewModel.class.getSimpleName() + "_shareProductImage_")));
        SensorsTracker.trackShareToExternal(sourceId, title,
                scene == 1 ? 2 : 1, 2, 1, 4);
    }

    /**
     * Needs a non-empty link; the bitmap comes from imageUrl or from the default drawable.
     */
    private void shareLinkToWechat(int scene) {
        if (TextUtils.isEmpty(link)) {
            ToastUtils.showResText(R.string.str_share_data_error);
            return;
        }
        addDisposable(loadShareBitmap(imageUrl).map(bitmap -> buildShareMessageFromUrl(scene, bitmap))
                .flatMap(shareEntity -> GGFactory.get(WeChatShareFactory.class).share(ActivityUtils.getTopActivity(), shareEntity))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onTextShared)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(ShareDialogViewModel.class.getSimpleName() + "_onShareWechat_")));
        SensorsTracker.trackShareToExternal(sourceId, title,
                scene == 1 ? 2 : 1, 1, 1, 4);
    }

    /**
     * Uses the configured original id as the app id and url as the path; the callback only shows
     * the success toast and does not dismiss the dialog.
     */
    private void shareToOtherApps() {
        String appId = ThemeManager.getInstance().getWmpOriginalId();
        String path = url;
        WechatShareHelper.shareToWechat(getContext(), appId, path, title, "", imageUrl, new Action() {
            @Override
            public void call() {
                ToastUtils.showResText(R.string.str_share_success);
            }
        });
        SensorsTracker.trackShareToExternal(sourceId, title,
                1, 1, 1, 4);
    }

    private boolean isWechatInstalled() {
        boolean installed = AppUtils.isWechatInstalled(getContext());
        if (!installed) {
            ToastUtils.showResText(R.string.str_wechat_not_installed_hint);
        }
        return installed;
    }

    /**
     * Returns true when an original id is configured, which sends onShareClick to
     * shareToOtherApps.
     */
    public boolean isNotLoggedIn() {
        if (StringUtils.isAllNotBlank(ThemeManager.getInstance().getWmpOriginalId())) {
            return true;
        }
        return false;
    }

    public void onCancelClick() {
        dismissDialog();
    }

    /**
     * Skips dismissal once the view model is detached, since async share results can arrive after
     * the dialog is gone.
     */
    private void dismissDialog() {
        if (!isAttached()) {
            return;
        }
        getViewInterface().getDialog().dismiss();
    }

    /**
     * Scene 1 route: the recommendation first, then the snapshot, then the link.
     */
    public void onRecommendShareClick() {
        if (!isWechatInstalled()) {
            return;
        }
        if (recommend != null) {
            shareRecommendToWechat(1);
        } else if (imageMode.get()) {
            shareProductImage(1);
        } else {
            shareLinkToWechat(1);
        }
    }

    /**
     * Scene 0 route: the snapshot, then the mini-program share when an original id is set,
     * otherwise the link; recommend is not used here.
     */
    public void onShareClick() {
        if (!isWechatInstalled()) {
            return;
        }
        if (imageMode.get()) {
            shareProductImage(0);
        } else if (isNotLoggedIn()) {
            shareToOtherApps();
        } else {
            shareLinkToWechat(0);
        }
    }

    @Override
    public void onViewBound(View view) {

    }
}

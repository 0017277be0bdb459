/*
 * Backs a cash-back share dialog, either for a product (first constructor) or for a plain image
 * (second constructor, which leaves product null). Binding the view loads the image, sets heights,
 * titles and hints, and asks UserApi for a share URL; the response fills shareUrl and draws the QR
 * code. shareToSession and shareToTimeline send a recommend link, a snapshot of the share card, a
 * URL link or a mini program to WeChat. requestStoragePermission instead saves the card snapshot
 * as a JPEG. Each share or save path records an analytics event. Results from the WeChat share
 * service and a successful save close the dialog.
 */
package com.zalrimex.app.viewmodel.dialog;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.FragmentActivity;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.ShareCashBackDialogBinding;
import com.zalrimex.app.entity.ProductDetailEntity;
import com.zalrimex.app.entity.RecommendEntity;
import com.zalrimex.app.entity.ShareCashBackUrlModel;
import com.zalrimex.app.entity.ShareCommissionModel;
import com.zalrimex.app.entity.ShareParamEntity;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.BitmapUtils;
import com.zalrimex.app.util.ImageLoader;
import com.zalrimex.app.util.PermissionDialogs;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.util.QrCodeGenerator;
import com.zalrimex.app.util.WechatShareHelper;
import com.zalrimex.app.view.activity.ShareCashBackActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import text.span.builder.CouponText;

import io.pritatec.factory.GGFactory;
import io.pritatec.http.entity.HttpResult;
import io.pritatec.image.ImageHelper;
import io.pritatec.log.Logger;
import io.pritatec.open.sdk.result.OpenResult;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.utils.ActivityUtils;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.action.Action;
import io.pritatec.utils.util.AppUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.utils.util.image.ImageDecoder;
import io.pritatec.viewmodel.base.viewmodel.BaseRecyclerBindingVModel;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.pritatec.wechat.share.ShareEntity;
import io.pritatec.wechat.share.WeChatShareFactory;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ShareCashBackDialogViewModel extends BaseRecyclerBindingVModel<ShareCashBackDialogBinding> {

    /**
     * Only the product constructor fills priceText, productTitle, referencePriceText, ratioText
     * and amountText, so they stay unset in image-only mode.
     */
    public ObservableField<CouponText> priceText = new ObservableField<>();
    public ObservableField<String> productTitle = new ObservableField<>();
    public ObservableField<String> referencePriceText = new ObservableField<>();
    /**
     * Null in image-only mode. Many methods branch on it to choose the layout and the analytics
     * arguments.
     */
    public ProductDetailEntity product;
    /**
     * Not assigned in this class. When set from outside, shareToSession shares its link instead of
     * the card or the URL.
     */
    public RecommendEntity recommend;

    /**
     * Destination of the saved snapshot, created in onPermissionResult.
     */
    private File imageFile;
    /**
     * When true, both share buttons send a snapshot of the card instead of a link.
     * expandShareImage sets it, and nothing here clears it.
     */
    public ObservableBoolean imageShareMode = new ObservableBoolean(false);
    /**
     * Starts at dp_65 and becomes dp_40 once image share mode opens.
     */
    public ObservableInt bottomHeight = new ObservableInt(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_65));

    /**
     * Empty until onViewBound picks the product title or the site title. Link shares and mini
     * program shares use it.
     */
    private String shareTitle = "";
    /**
     * Either the product's first image or the image passed in. A blank value makes loadBitmap fall
     * back to the default drawable.
     */
    public String imageUrl;
    private Activity activity;
    public ObservableField<String> ratioText = new ObservableField<>();
    public ObservableBoolean isProduct = new ObservableBoolean(false);
    public ObservableField<String> amountText = new ObservableField<>();
    /**
     * Filled by the share URL response. URL shares are refused while it is empty, and the QR code
     * is generated from it.
     */
    public String shareUrl;
    /**
     * Supplies the mini program path and an optional prebuilt QR code. sendToWechat shows a toast
     * when it is null.
     */
    private ShareParamEntity shareParam;
    /**
     * dp_430 until onViewBound sets dp_447 for a product or dp_379 otherwise.
     */
    public ObservableInt contentHeight = new ObservableInt(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_430));
    public ObservableField<String> hintText = new ObservableField<>();

    public ShareCashBackDialogViewModel(ProductDetailEntity product, ShareCommissionModel activityConfig, Activity activity, ShareParamEntity param) {
        this.product = product;
        this.activity = activity;
        this.shareParam = param;
        // The price span uses the product's final price and currency symbol. The reference price
        // line is filled only when ThemeManager reports that the CNY reference is shown.
        priceText.set(PriceFormatter.buildPriceSpan(product.getFinalPrice(), product.getCurrencySymbol(), 0.78f));
        productTitle.set(com.zalrimex.app.ui.PriceFormatter.buildTitle(product));

        if (ThemeManager.getInstance().isCnyShown()) {
            referencePriceText.set(getFormattedString(R.string.str_reference_price_value, product.getFormatReferenceCurrency() + " " + PriceFormatter.trimPrice(product.getReferencePrice())));
        }

        // Empty when the product has no images, which later makes loadBitmap use the bundled
        // default bitmap.
        imageUrl = (product.getImages() == null || product.getImages().isEmpty() ? "" : product.getImages().get(0));

        // The rate and the maximum amount come from the activity config, and the amount is shown
        // with the product's currency symbol.
        ratioText.set(getFormattedString(R.string.share_cash_back_ratio, activityConfig.getRate(), "%"));
        this.amountText.set(getFormattedString(R.string.invite_friends_returned_at_most, product.getCurrencySymbol(), PriceFormatter.formatPrice(activityConfig.getAmount())));

    }

    /**
     * Image-only mode. Because product stays null, onViewBound requests a share URL for the
     * website domain and uses the site title.
     */
    public ShareCashBackDialogViewModel(String imageUrl, Activity activity, ShareParamEntity param) {
        this.imageUrl = imageUrl;
        this.activity = activity;
        this.shareParam = param;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.dialog_share_cashback;
    }

    private File createImageFile() throws IOException {
        return createImageFile(false);
    }

    /**
     * The file name carries the current second. createTempFile adds its own unique part, so two
     * saves within the same second do not collide. false targets the shared public Pictures
     * directory, and true targets the app's own Pictures directory under external files.
     */
    private File createImageFile(boolean isInternal) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File internalDirectory = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File path = isInternal ? internalDirectory : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", path);
    }

    /**
     * Both branches run on the io scheduler. A non-blank URL is downloaded at 200 by 200, while a
     * blank one decodes the bundled default drawable.
     */
    private Observable<Bitmap> loadBitmap(String image) {
        if (StringUtils.isAllNotBlank(image)) {
            return Observable.just(image)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(this::downloadBitmap);
        } else {
            return Observable
                    .fromCallable(this::loadDefaultBitmap)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        }
    }

    private TextView getPriceView() {
        return getViewInterface().getBinding().tvOriginalPrice;
    }

    private CardView getCardView() {
        return getViewInterface().getBinding().cardShare;
    }

    private ImageView getImageView() {
        return getViewInterface().getBinding().ivQrCode;
    }

    /**
     * Casts the ratio layout's background to a LayerDrawable whose first layer is a
     * RotateDrawable, so any other background makes these casts throw ClassCastException. The
     * inner drawable is tinted with the theme promotion color, and the link text is underlined.
     */
    private void applyStyles() {

        final LayerDrawable ld = (LayerDrawable) getViewInterface().getBinding().layoutRatio.getBackground();
        final RotateDrawable rd = (RotateDrawable) ld.getDrawable(0);
        rd.getDrawable().setColorFilter(ThemeManager.getInstance().getPromotionColor(), PorterDuff.Mode.SRC_OVER);

        getViewInterface().getBinding().tvLink.getPaint().setUnderlineText(true);
    }

    /**
     * Captures the card's drawing cache on the calling thread, wraps it as an image share for the
     * given scene, and hands it to the WeChat share service. The result returns on the main thread
     * to onShareResult. The analytics event fires as soon as the share starts, with scene 1 mapped
     * to 2 and any other scene mapped to 1.
     */
    private void shareProductImage(int scene) {
        getCardView().setDrawingCacheEnabled(true);
        getCardView().buildDrawingCache();
        addDisposable(Observable
                .just(getCardView().getDrawingCache())
                .map(image -> ShareEntity.ofImage(scene, image))
                .flatMap(shareEntity1 -> ((WeChatShareFactory) GGFactory.getService(WeChatShareFactory.class))
                        .share(ActivityUtils.getTopActivity(), shareEntity1))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onProductImageShared)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(),
                        ErrorConsumers.errorConsumerWithTag(ShareCashBackDialogViewModel.class.getSimpleName() + "_shareProductImage_")));
        if (product != null) {
            SensorsTracker.trackShareToExternal(product.getId(), product.getName(), scene == 1 ? 2 : 1, 2, 2, 1);
        } else {
            SensorsTracker.trackShareToExternal("0", getString(R.string.share_cashback), scene == 1 ? 2 : 1, 2, 2, 2);
        }
    }

    private Bitmap downloadBitmap(String imageUrl) throws Exception {
        return ImageHelper.getInstance().getLoader().downloadImage(getContext(), imageUrl, 200, 200);
    }

    private Bitmap loadDefaultBitmap() throws Exception {
        return BitmapFactory.decodeResource(getResources(), R.drawable.ic_round_table_default_share);
    }

    private void onProductImageShared(OpenResult result) throws Exception {
        onShareResult(result);
    }

    /**
     * Closes the dialog first, then reports: status 0 shows the success toast, and any other
     * status shows the failure toast and logs the message.
     */
    private void onShareResult(OpenResult result) {
        dismissDialog();
        if (result.getStatus() == 0) {
            ToastUtils.showResText(R.string.str_share_success);
        } else {
            ToastUtils.showResText(R.string.str_share_fail);
            Logger.e("onShareFailed: " + result.getMessage());
        }
    }

    public void openShareCashBack() {
        ShareCashBackActivity.Companion.start(getContext());
    }

    /**
     * Casts the activity given to the constructor to FragmentActivity, because RxPermissions is
     * built from it.
     */
    public void requestStoragePermission() {
        addDisposable(new RxPermissions((FragmentActivity) activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::onPermissionResult));
    }

    /**
     * The response goes to onShareUrlResult. A failure reaches only the tagged error consumer,
     * which leaves shareUrl empty and the QR code blank.
     */
    private void requestShareUrl(String url) {
        addDisposable(UserApi.getInstance().fetchShareCashbackUrl(url)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onShareUrlResult,
                        ErrorConsumers.errorConsumerWithTag(ShareCashBackDialogViewModel.class.getSimpleName() + "_requestShareUrl_")));
    }

    /**
     * Switches to image share mode and shrinks the bottom area. From then on, shareToTimeline
     * sends the card snapshot, and shareToSession does too unless recommend is set.
     */
    public void expandShareImage() {
        imageShareMode.set(true);
        bottomHeight.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_40));

        if (product != null) {
            SensorsTracker.trackShareToExternal(product.getId(), product.getName(), 3, 2, 2, 1);
        } else {
            SensorsTracker.trackShareToExternal("0", getString(R.string.share_cashback), 3, 2, 2, 2);
        }
    }

    public void closeDialog() {
        dismissDialog();
    }

    /**
     * A null model is ignored, so shareUrl and the QR code are updated only by a usable response.
     */
    private void onShareUrlResult(HttpResult httpResult) throws Exception {
        ShareCashBackUrlModel shareCashBackUrlModel = (ShareCashBackUrlModel) httpResult.getResult();
        if (shareCashBackUrlModel != null) {
            this.shareUrl = shareCashBackUrlModel.getUrl();
            showQrCode();
        }
    }

    /**
     * If permission is denied, shows the permission dialog and stops. If granted, creates a file
     * in the public Pictures directory, renders the card to a bitmap, writes it as a JPEG, then
     * shows a toast, tracks the event and closes. If the file cannot be created, it returns
     * silently and the dialog stays open.
     */
    private void onPermissionResult(Boolean granted) throws Exception {
        //没内置存储权限
        if (!granted) {
            PermissionDialogs.showPermissionDialog(activity);
            return;
        }

        try {
            imageFile = createImageFile();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        Bitmap bitmap = BitmapUtils.captureView(getCardView(), 588);
        BitmapUtils.saveJpeg(getContext(), bitmap, imageFile);
        ToastUtils.showText(getString(R.string.str_save_success));
        if (product != null) {
            SensorsTracker.trackShareToExternal(product.getId(), product.getName(), 12, 2, 2, 1);
        } else {
            SensorsTracker.trackShareToExternal("0", getString(R.string.share_cashback), 12, 2, 2, 2);
        }
        dismissDialog();
    }

    /**
     * Session share uses scene 1. A set recommend takes priority, then image mode, and otherwise
     * the URL link is sent. If WeChat is missing, only a toast appears.
     */
    public void shareToSession() {
        if (!isWechatInstalled()) return;
        if (recommend != null) {
            shareLinkToWechat(1);
        } else {
            if (imageShareMode.get()) {
                shareProductImage(1);
            } else {
                shareUrlToWechat(1);
            }
        }
    }

    /**
     * Needs the shareUrl from the earlier request, so the user sees a data error toast until it
     * arrives. Loads the thumbnail, builds a link entity with shareTitle and passes it to the
     * share service.
     */
    private void shareUrlToWechat(int shareType) {
        if (TextUtils.isEmpty(shareUrl)) {
            ToastUtils.showResText(R.string.str_share_data_error);
            return;
        }
        addDisposable(loadBitmap(imageUrl)
                .map(bitmap -> buildUrlMessage(shareType, bitmap))
                .flatMap(shareEntity -> ((WeChatShareFactory) GGFactory.getService(WeChatShareFactory.class))
                        .share(ActivityUtils.getTopActivity(), shareEntity))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onUrlShared)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(),
                        ErrorConsumers.errorConsumerWithTag(ShareCashBackDialogViewModel.class.getSimpleName() + "_onShareWechat_")));

        if (product != null) {
            SensorsTracker.trackShareToExternal(product.getId(), product.getName(), shareType == 1 ? 2 : 1, 1, 2, 1);
        } else {
            SensorsTracker.trackShareToExternal("0", getString(R.string.share_cashback), shareType == 1 ? 2 : 1, 1, 2, 2);
        }
    }

    /**
     * Refuses when either the recommend title or the link is blank. The analytics call always uses
     * the recommend label, with no product details.
     */
    private void shareLinkToWechat(int shareType) {
        if (StringUtils.hasBlank(recommend.getTitle(), recommend.getLink())) {
            ToastUtils.showResText(R.string.str_share_data_error);
            return;
        }
        addDisposable(loadBitmap(recommend.getImageUrl())
                .map(bitmap -> buildWechatMessage(shareType, bitmap))
                .flatMap(shareEntity -> ((WeChatShareFactory) GGFactory.getService(WeChatShareFactory.class))
                        .share(ActivityUtils.getTopActivity(), shareEntity))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onWechatShareResult)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(),
                        ErrorConsumers.errorConsumerWithTag(ShareCashBackDialogViewModel.class.getSimpleName() + "_onShareWechat_")));

        SensorsTracker.trackShareToExternal("0", getString(R.string.str_recommend_to_friends), shareType == 1 ? 2 : 1, 1, 2, 2);
    }

    private void onWechatShareResult(OpenResult result) throws Exception {
        onShareResult(result);
    }

    /**
     * A null link becomes an empty string, while the title and content are taken from recommend as
     * they are.
     */
    private ShareEntity buildWechatMessage(int shareType, Bitmap bitmap) throws Exception {
        return ShareEntity.ofLink(shareType,
                StringUtils.nullToEmpty(recommend.getLink()),
                bitmap,
                recommend.getTitle(),
                recommend.getContent());
    }

    /**
     * Mini program share uses the theme's mini program id and the path from shareParam, together
     * with shareTitle and imageUrl. Its callback only shows a success toast and does not close the
     * dialog.
     */
    private void sendToWechat() {
        if (shareParam == null) {
            ToastUtils.showResText(R.string.str_share_data_get);
            return;
        }
        final String userName = ThemeManager.getInstance().getWmpOriginalId();
        final String path = shareParam.getUrl();
        WechatShareHelper.shareToWechat(getContext(), userName, path, shareTitle, "", imageUrl, new Action() {
            @Override
            public void call() {
                ToastUtils.showResText(R.string.str_share_success);
            }
        });

        if (product != null) {
            SensorsTracker.trackShareToExternal(product.getId(), product.getName(), 1, 1, 2, 1);
        } else {
            SensorsTracker.trackShareToExternal("0", getString(R.string.share_cashback), 1, 1, 2, 2);
        }
    }

    /**
     * A URL link share with shareTitle and an empty description.
     */
    private ShareEntity buildUrlMessage(int shareType, Bitmap bitmap) throws Exception {
        return ShareEntity.ofLink(shareType, StringUtils.nullToEmpty(shareUrl), bitmap, shareTitle, "");
    }

    private void onUrlShared(OpenResult result) throws Exception {
        onShareResult(result);
    }

    private boolean isWechatInstalled() {
        boolean installed = AppUtils.isWechatInstalled(getContext());
        if (!installed) {
            ToastUtils.showResText(R.string.str_wechat_not_installed_hint);
        }
        return installed;
    }

    /**
     * Timeline share uses scene 0. Image mode comes first, then the mini program when one is
     * configured, and otherwise the URL link. Unlike shareToSession, it ignores recommend.
     */
    public void shareToTimeline() {
        if (!isWechatInstalled()) return;
        if (imageShareMode.get()) {
            shareProductImage(0);
        } else {
            if (isMiniProgram()) {
                sendToWechat();
            } else {
                shareUrlToWechat(0);
            }
        }
    }

    /**
     * Draws a square QR code dp_62 wide. In mini program mode, a base64 code from shareParam is
     * decoded when present. Otherwise, and always outside mini program mode, the code is generated
     * from shareUrl.
     */
    private void showQrCode() {
        int qrCodeSize = ResourceHelper.getDimensionPixelSize(R.dimen.dp_62);
        if (isMiniProgram()) {
            if (StringUtils.isAllNotBlank(shareParam.getQrCodeBuffer())) {
                getImageView().setImageBitmap(ImageDecoder.decodeBase64Image(shareParam.getQrCodeBuffer()));
            } else {
                getImageView().setImageBitmap(QrCodeGenerator.createQrCode(shareUrl, qrCodeSize, qrCodeSize));
            }
        } else {
            getImageView().setImageBitmap(QrCodeGenerator.createQrCode(shareUrl, qrCodeSize, qrCodeSize));
        }
    }

    /**
     * Mini program mode is on whenever the theme's mini program id is non-blank.
     */
    public boolean isMiniProgram() {
        if (StringUtils.isAllNotBlank(ThemeManager.getInstance().getWmpOriginalId())) {
            return true;
        }
        return false;
    }

    public Drawable getGrayBackground() {
        return DrawableFactory.createDefaultBorderDrawable(ResourceHelper.getColor(R.color.color_dddddd), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4));
    }

    @Override
    public void onViewBound(View view) {
        ImageLoader.load(imageUrl, getViewInterface().getBinding().ivProduct, ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10));
        // setFlags replaces all of the paint's flags with strike-through and anti-aliasing for the
        // original price.
        getPriceView().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Product mode requests a share URL for the product page, applies the themed styles and
        // uses the taller layout. Otherwise the website domain is requested and the shorter layout
        // is used.
        if (product != null) {
            requestShareUrl(product.getUrl());
            isProduct.set(true);
            applyStyles();
            contentHeight.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_447));
            shareTitle = getString(R.string.share_cash_back_title);
        } else {
            isProduct.set(false);
            contentHeight.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_379));
            shareTitle = getString(R.string.share_cash_web_recommended_to_you);
            requestShareUrl(ThemeManager.getInstance().getWebsiteDomain());
        }
        // The hint depends on both mini program mode and product mode, which gives four possible
        // texts.
        if (isMiniProgram()) {
            if (product != null) {
                hintText.set(getString(R.string.str_mini_program_hint_product));
            } else {
                hintText.set(getString(R.string.str_mini_program_hint_activity));
            }
        } else {
            if (product != null) {
                hintText.set(getString(R.string.str_scan_qr_hint_product));
            } else {
                hintText.set(getString(R.string.str_scan_qr_hint_activity));
            }
        }
    }

    /**
     * Promotion-colored solid fill with dp_17 corners. getSmallRoundedBackground uses the same
     * color with dp_4 corners.
     */
    public Drawable getRoundedBackground() {
        return DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getPromotionColor(), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_17));
    }

    public Drawable getSmallRoundedBackground() {
        return DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getPromotionColor(), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4));
    }

    /**
     * Returns without touching the view interface when the view model is not attached. Share and
     * permission results arrive asynchronously and may come after that point.
     */
    private void dismissDialog() {
        if (!isAttached()) {
            return;
        }
        getViewInterface().getDialog().dismiss();
    }

}

/*
 * Shares content to WeChat. After confirming WeChat is installed, it loads a thumbnail bitmap and
 * wraps it with the text fields into a ShareEntity. It passes that to the WeChat share factory
 * with the top activity and, on the main thread, either runs the callback or shows a failure
 * toast. Errors anywhere in the chain go to a tagged error consumer instead of the callback.
 */
package com.zalrimex.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.azoya.cecsfn.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import io.pritatec.factory.GGFactory;
import io.pritatec.log.Logger;
import io.pritatec.open.sdk.result.OpenResult;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.utils.ActivityUtils;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.action.Action;
import io.pritatec.utils.util.AppUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.wechat.share.ShareEntity;
import io.pritatec.wechat.share.WeChatShareFactory;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Callable;

/**
 * 微信分享助手类
 */
public class WechatShareHelper {


    /**
     * Shows the not-installed toast itself, so callers only need to return on false.
     */
    private static boolean isWechatInstalled(Context context) {
        boolean isInstall = AppUtils.isWeChatInstalled(context);
        if (!isInstall) {
            ToastUtils.showResText(R.string.str_wechat_not_installed_hint);
        }
        return isInstall;
    }


    /**
     * A non-blank URL is loaded through Glide at 600x480; a blank one falls back to the bundled
     * default share image, decoded on the io scheduler.
     */
    private static Observable<Bitmap> loadShareThumbnail(final Context context, final String imageUrl) {
        if (StringUtils.isAllNotBlank(imageUrl)) {
            return Observable.just(imageUrl).flatMap(new Function<String, ObservableSource<? extends Bitmap>>() {

                @Override
                public ObservableSource<? extends Bitmap> apply(String imageUrl) throws Exception {
                    RequestBuilder<Bitmap> requestBuilder = Glide.with(context)
                            .asBitmap();
                    requestBuilder.load(imageUrl);
                    // get() blocks inside apply, on the thread the chain was subscribed on, which
                    // shareToWechat sets to io; the inner subscribeOn only affects the already
                    // loaded value.
                    return Observable.just(requestBuilder.submit(600, 480).get())
                            .subscribeOn(Schedulers.io());
                }
            });
        } else {
            return Observable.fromCallable(new Callable<Bitmap>() {

                @Override
                public Bitmap call() throws Exception {
                    return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_round_table_default_share);
                }
            }).subscribeOn(Schedulers.io());
        }
    }


    private static void onShareResult(OpenResult<Object> result, Action callback) {
        // Only result code 0 counts as success; any other code shows a toast and logs the message
        // without calling the callback.
        if (result.getCode() == 0) {
            callback.call();
        } else {
            ToastUtils.showResText(R.string.str_share_fail);
            Logger.e("onShareFailed: " + result.getMessage());
        }
    }


    public static void shareToWechat(Context context, final String title, final String content, final String priceText, final String article, final String imageUrl, final Action callback) {
        if (!isWechatInstalled(context)) {
            return;
        }
        // subscribeOn(io) applies to the whole upstream, so the image load and the call to share
        // run on io, while observeOn(main) moves result handling and the callback onto the main
        // thread.
        loadShareThumbnail(context, imageUrl)
                .map(new Function<Bitmap, ShareEntity>() {

                    @Override
                    public ShareEntity apply(Bitmap bitmap) throws Exception {
                        Logger.e("bitmap size: " + bitmap.getByteCount());
                        return ShareEntity
                                .create(title, 0, content, bitmap, priceText, "https://www.shop.example/", article);
                    }
                })
                .flatMap(shareEntity -> ((WeChatShareFactory) GGFactory.create(WeChatShareFactory.class))
                        .share(ActivityUtils.getTopActivity(), shareEntity))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnNext(result -> onShareResult(result, callback))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(WechatShareHelper.class.getSimpleName() + "_" + "onShareWechat_"));
    }
}

/*
 * Runs the splash screen. On first launch it asks the user to accept the terms before anything
 * else. Once the terms are accepted, it starts loading the theme config with limited retries,
 * shows the cached splash image, fetches fresh splash data and counts down to navigation. The
 * countdown ends by opening the welcome or main screen. Tapping an ad with an image stores a
 * follow-up action on MainActivity and opens the main screen. countdownSubscription is shared so
 * that every exit path can stop the timer before the activity finishes.
 */
package com.zalrimex.app.page;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ActivitySplashBinding;
import com.zalrimex.app.entity.SplashEntity;
import com.zalrimex.app.api3.SplashCache;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.util.AppInitializer;
import com.zalrimex.app.view.activity.CouponListActivity;
import com.zalrimex.app.view.activity.MainActivity;
import com.zalrimex.app.view.activity.ProductDetailActivity;
import com.zalrimex.app.view.activity.SearchResultActivity;
import com.zalrimex.app.view.activity.WebViewActivity;
import com.zalrimex.app.view.activity.WelcomeActivity;
import com.zalrimex.app.dialog.PairSelectDialog;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.view.host.ActivityHost;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.RxSharedPreference;
import io.pritatec.utils.action.Action1;
import io.pritatec.utils.util.ScreenUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.common.base.BaseWebViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.util.concurrent.TimeUnit;

public class SplashViewModel extends BaseViewModel<ActivityHost<ActivitySplashBinding>> {
    /**
     * Starts from the cached splash so an image can be shown before the network fetch returns.
     */
    public ObservableField<SplashEntity> splash = new ObservableField<>(SplashCache.getInstance().getSplash());
    /**
     * The bundled default, used whenever no splash image URL is available.
     */
    public ObservableField<Drawable> splashImage = new ObservableField<>(getDrawable(R.drawable.splash));
    public ObservableField<String> skipText = new ObservableField<>();

    /**
     * Starting at 4 with one-second ticks from time zero, the ticks at 0, 1 and 2 s count down to
     * 3, 2 and 1, and the tick at 3 s navigates.
     */
    private int remainingSeconds = 4; // 跳过倒计时秒数
    /**
     * Kept so finishActivity can stop the countdown before leaving the screen.
     */
    private Disposable countdownSubscription; // 倒计时订阅

    @Override
    public void onViewBound(View view) {
        setupLayout();
    }

    /**
     * 设置布局参数
     */
    private void setupLayout() {
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        int screenHeight = ScreenUtils.getScreenHeight(getContext());

        // Image height is derived from width and centred vertically. For example, a width of 400
        // gives (int)(400 × 2.5555555555555554) = 1022; on a screen 800 tall the top margin is
        // -((1022 - 800) / 2) = -111, cropping the overflow equally from top and bottom.
        double imageRatio = 2.5555555555555554;
        int imageHeight = (int) (screenWidth * imageRatio);

        int topMargin = -((imageHeight - screenHeight) / 2);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, imageHeight);
        params.topMargin = topMargin;
        ((ActivitySplashBinding) getViewInterface().getBinding()).image.setLayoutParams(params);

        // 检查是否已同意条款
        Boolean termsAgreed = (Boolean) RxSharedPreference.getInstance().getBoolean("terms_agreed", false).get();
        // Until the stored flag is true, the splash flow does not start and only the terms dialog
        // is shown.
        if (termsAgreed) {
            initSplashFlow();
        } else {
            showTermsDialog();
        }
    }

    /**
     * 开始获取应用配置
     */
    private void startFetchConfig() {
        // The first attempt runs with no delay and is counted as attempt 1.
        fetchConfigAfterDelay(0, 1);
    }

    /**
     * 延迟获取应用配置
     *
     * @param delaySeconds 延迟秒数
     * @param attempt      当前尝试次数
     */
    private void fetchConfigAfterDelay(long delaySeconds, int attempt) {
        // Waits, then loads the theme on the io scheduler; success needs no handling here, and
        // each failure reports this attempt's number to onFetchError.
        addDisposable(io.reactivex.Observable.timer(delaySeconds, TimeUnit.SECONDS)
                .flatMap(tick -> ThemeManager.getInstance().loadTheme())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Functions.emptyConsumer(),
                        error -> onFetchError(attempt, error)));
    }

    /**
     * 初始化开屏流程
     */
    private void initSplashFlow() {
        // Config loading, the cached image and the splash fetch all run alongside the countdown,
        // which does not wait for any of them.
        startFetchConfig();
        // 加载开屏图片
        loadSplashImage();
        // 拉取最新开屏数据
        addDisposable(SplashCache.getInstance().fetchSplash()
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onSplashLoaded)
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumer()));
        // 启动倒计时
        startCountdown();
    }

    /**
     * 配置获取失败处理
     *
     * @param attempt 尝试次数
     * @param error   错误信息
     */
    private void onFetchError(int attempt, Throwable error) throws Exception {
        error.printStackTrace();
        // Retries after one second while attempt is at most 2, so there are at most three
        // attempts: 1, 2 and 3. A failure on attempt 3 is only printed.
        if (attempt <= 2) {
            fetchConfigAfterDelay(1, attempt + 1);
        }
    }

    /**
     * 开屏数据加载完成处理
     *
     * @param response HTTP响应
     */
    private void onSplashLoaded(HttpResult response) throws Exception {
        // Replaces the cached entity with the fetched one and reloads the image from its URL.
        SplashEntity entity = (SplashEntity) response.getResult();
        splash.set(entity);
        loadSplashImage();
    }

    /**
     * 显示条款对话框
     */
    private void showTermsDialog() {
        // Accepting stores the flag, initialises the app and starts the splash flow; declining
        // finishes the activity.
        new PairSelectDialog(getContext(), this::onTermsAgreed, this::onTermsDeclined).show();
    }

    /**
     * 条款同意处理
     */
    private void onTermsAgreed() {
        // 保存用户同意状态
        RxSharedPreference.getInstance().getBoolean("terms_agreed", false).set(true);
        // 初始化应用
        AppInitializer.getInstance().init(getContext());
        // 继续开屏流程
        initSplashFlow();
    }

    /**
     * 条款拒绝处理
     */
    private void onTermsDeclined() {
        // 关闭应用
        finishActivity();
    }

    /**
     * 启动倒计时
     */
    private void startCountdown() {
        // interval(0, 1s) emits immediately and then every second; errors from a tick also lead to
        // navigation through onCountdownError.
        addDisposable(countdownSubscription = io.reactivex.Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .doOnNext(this::onCountdownTick)
                .doOnError(this::onCountdownError)
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumer()));
    }

    /**
     * 取消倒计时
     */
    private void cancelCountdown() {
        // Guards against being called before the countdown starts or after it has already been
        // disposed.
        if (countdownSubscription != null && !countdownSubscription.isDisposed()) {
            countdownSubscription.dispose();
        }
    }

    /**
     * 倒计时滴答处理
     *
     * @param tick 滴答次数
     */
    private void onCountdownTick(Long tick) throws Exception {
        // Navigation happens on the tick that finds 1 left, not when the count reaches 0.
        if (remainingSeconds <= 1) {
            goToWelcomeOrMain();
        } else {
            remainingSeconds--;
        }
        // Also runs after navigation has started, leaving the label at 1.
        updateSkipText();
    }

    /**
     * 更新跳过按钮文本
     */
    private void updateSkipText() {
        // Shows the skip label, a space and the remaining seconds; it stays unset until the first
        // tick.
        skipText.set(getString(R.string.str_skip) + " " + remainingSeconds);
    }

    /**
     * 倒计时错误处理
     *
     * @param error 错误信息
     */
    private void onCountdownError(Throwable error) throws Exception {
        // A broken timer still moves the user on instead of leaving them on the splash screen.
        goToWelcomeOrMain();
    }

    /**
     * 加载开屏图片
     */
    private void loadSplashImage() {
        // No entity or a blank URL falls back to the bundled drawable without a request.
        if (splash.get() == null || !StringUtils.isNotEmpty(splash.get().getImageUrl())) {
            splashImage.set(getDrawable(R.drawable.splash));
            return;
        }

        // The loaded drawable replaces the current image; the request is tied to the view model's
        // lifecycle.
        addDisposable(SplashCache.getInstance()
                .loadSplashImage(splash.get().getImageUrl())
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .doOnNext(new Consumer<Drawable>() {
                    @Override
                    public void accept(Drawable drawable) throws Exception {
                        splashImage.set(drawable);
                    }
                })
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumer()));
    }

    /**
     * 关闭当前Activity
     */
    private void finishActivity() {
        // The countdown is stopped first so no later tick can trigger a second navigation;
        // exceptions from finishing are printed, not thrown.
        try {
            cancelCountdown();
            getViewInterface().getActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 广告点击处理
     */
    public void onSplashClicked() {
        // Without an image URL there is no ad to act on, so taps are ignored and the countdown
        // continues.
        if (splash.get() == null || !StringUtils.isNotEmpty(splash.get().getImageUrl())) {
            return;
        }

        // 根据目标类型处理广告点击
        switch (splash.get().getTargetType()) {
            // Opens the main screen with no follow-up action.
            case 1:
                // 广告类型：不跳转页面
                goToMain();
                break;
            case 2:
                // 广告类型：优惠券
                MainActivity.setPageJumpAction(new Action1<Context>() {
                    @Override
                    public void call(Context context) {
                        // The login check runs when MainActivity invokes the action, not at tap
                        // time.
                        if (UserSession.getInstance().isLoggedIn()) {
                            CouponListActivity.start(context);
                        } else {
                            MainActivity.start(context, 4);
                        }
                    }
                });
                goToMain();
                break;
            case 3:
                // 广告类型：商品详情
                MainActivity.setPageJumpAction(new Action1<Context>() {
                    @Override
                    public void call(Context context) {
                        // splash.get() is read when the action runs, so it uses whatever entity is
                        // set at that moment.
                        ProductDetailActivity.start(context, StringUtils.parseId(splash.get().getTargetUrl()));
                    }
                });
                goToMain();
                break;
            case 4:
                // 广告类型：商品列表
                MainActivity.setPageJumpAction(new Action1<Context>() {
                    @Override
                    public void call(Context context) {
                        // A target URL that is not a plain integer opens no list.
                        int categoryId;
                        try {
                            categoryId = Integer.parseInt(splash.get().getTargetUrl());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            return;
                        }
                        // The category name from the splash entity is passed along with the parsed
                        // id.
                        SearchResultActivity.start(context, categoryId,
                                splash.get().getCategoryName());
                    }
                });
                goToMain();
                break;
            case 5:
                // 广告类型：外部链接
                MainActivity.setPageJumpAction(new Action1<Context>() {
                    @Override
                    public void call(Context context) {
                        // The target URL opens as web content of type URL.
                        WebViewActivity.start(context, "", splash.get().getTargetUrl(), BaseWebViewModel.WebContentType.URL);
                    }
                });
                goToMain();
                break;
            // Unknown target types do nothing; the screen stays and the countdown still navigates.
            default:
                break;
        }
    }

    /**
     * 跳转到主页面
     */
    public void goToMain() {
        // Because finishActivity cancels the countdown, this is the only navigation that happens.
        MainActivity.start(getContext());
        finishActivity();
    }

    /**
     * 跳转到欢迎页面或主页面
     */
    public void goToWelcomeOrMain() {
        // 检查用户是否已经看过欢迎页面
        Boolean usedWelcomeOrNot = (Boolean) RxSharedPreference.getInstance().getBoolean("welcome_page_opened", false).get();
        // A missing flag reads as false, so a first run is sent to the welcome screen.
        if (usedWelcomeOrNot) {
            goToMain();
        } else {
            goToWelcome();
        }
    }

    /**
     * 跳转到欢迎页面
     */
    public void goToWelcome() {
        // Opens the welcome screen and closes the splash, stopping the countdown in the same way
        // as goToMain.
        WelcomeActivity.start(getContext());
        finishActivity();
    }

    @Override
    public int getItemLayoutId() {
        // Layout whose image view is resized in setupLayout.
        return R.layout.activity_splash;
    }
}

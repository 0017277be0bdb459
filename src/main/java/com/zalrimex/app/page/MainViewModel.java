/*
 * Hosts a five-tab home screen: onViewBound builds the page view models, wraps them in a
 * LazyViewModelPager, binds a tab bar to the same ViewPager and starts background work (theme
 * config with retries, cart count, homepage events, update check, splash image, phone prefetch).
 * tabItems is shared by the tab bar, the cart badge and the icon setup, and only
 * createTabAdapterConfig fills it, so that call must come before applyTabIcons. onPageSelected
 * keeps currentTab and previousTab, which the two code getters map to numeric page codes, and
 * triggers an unread refresh, an event post and page-view tracking.
 */
package com.zalrimex.app.page;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.CartManager;
import com.zalrimex.app.api3.SplashCache;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.api3.UnreadMessageManager;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.binding.PairBinding;
import com.zalrimex.app.database.table.ThemeTable;
import com.zalrimex.app.entity.SplashEntity;
import com.zalrimex.app.item.TabItemViewModel;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.AppUpdater;
import com.zalrimex.app.util.PhoneNumberPrefetcher;
import com.zalrimex.app.viewmodel.view.ShopCartViewModel;
import com.zalrimex.app.viewmodel.view.HomeFragmentVModel;
import com.zalrimex.app.viewmodel.view.BrandShopVModel;
import com.zalrimex.app.viewmodel.view.BrandsPageViewModel;
import com.zalrimex.app.viewmodel.view.CategoriesViewModel;
import com.zalrimex.app.viewmodel.view.MineTabViewModel;

import io.pritatec.library.mvvm.view.IView;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.common.LazyViewModelPager;
import io.pritatec.viewmodel.common.TabViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.internal.functions.Functions;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainViewModel extends BaseViewModel<IView<PairBinding>> implements ViewPager.OnPageChangeListener {
    /**
     * Page shown first; the int constructor sets it and currentTab together, so the first
     * onPageSelected call sees no change.
     */
    private int initialTab = 0;
    private int currentTab = 0;
    /**
     * -1 means no previous tab; getPreviousTabCode then returns 0.
     */
    private int previousTab = -1;
    private LazyViewModelPager pager;
    private List<TabItemViewModel> tabItems = new ArrayList<>();
    /**
     * Assigned only when the brand navigation flag is off; otherwise it stays null, which
     * getCurrentTabCode treats like a selected first page.
     */
    private BrandShopVModel brandShopVModel;
    /**
     * Resources are resolved in the field initializer, at construction, before any view is bound.
     */
    public Drawable tabBackground = DrawableFactory.createLayeredRing(getColor(R.color.color_1a000000)
            , getColor(R.color.white)
            , getDimensionPixelSize(R.dimen.dp_0_5)
            , 0
            , 0
            , 0);

    public MainViewModel(int initialTab) {
        this.initialTab = initialTab;
        currentTab = initialTab;
    }

    public MainViewModel() {

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onViewBound(View view) {
        startConfigFetch();
        // Page order fixes the tab indexes used elsewhere: 0 home, 1 categories, 2 brands or brand
        // shop, 3 cart, 4 mine; showHomepageTab casts page 0 and updateCartBadge writes tab 3.
        List<BaseViewModel<?>> viewModels = new ArrayList<>();
        HomeFragmentVModel homeFragmentVModel = new HomeFragmentVModel();
        viewModels.add(homeFragmentVModel);
        viewModels.add(new CategoriesViewModel());
        if (ThemeManager.getInstance().isBrandNavEnabled()) {
            viewModels.add(new BrandsPageViewModel(1));
        } else {
            viewModels.add(brandShopVModel = new BrandShopVModel());
        }
        viewModels.add(new ShopCartViewModel());
        MineTabViewModel mineTabViewModel = new MineTabViewModel();
        viewModels.add(mineTabViewModel);
        // The pager must exist before createTabAdapterConfig, which hands its ViewPager to the tab
        // bar builder.
        pager = new LazyViewModelPager(viewModels);
        pager.setCurrentPage(initialTab);
        ViewPagerBinder.bind(getViewInterface().getBinding().secondModel, this, pager);
        // These two page models get page changes straight from the ViewPager, alongside this
        // class, which the tab builder registers.
        pager.getViewPager().addOnPageChangeListener(mineTabViewModel);
        pager.getViewPager().addOnPageChangeListener(homeFragmentVModel);
        ViewPagerBinder.bind(getViewInterface().getBinding().firstModel, this, createTabAdapterConfig());
        // Runs after createTabAdapterConfig because it loops over tabItems, which is empty until
        // then.
        applyTabIcons();
        observeHomepageEvent();
        observeCartCount();
        loadHomeConfig();
        loadSplashImage();
        PhoneNumberPrefetcher.prefetch();
    }

    public void setCurrentTab(int currentTab) {
        // Resetting previousTab makes getPreviousTabCode return 0 until the next page change
        // records one; onPageSelected is not called, so tab highlighting is unchanged.
        previousTab = -1;
        this.currentTab = currentTab;
    }

    private void startConfigFetch() {
        scheduleConfigFetch(0, 1);
    }

    /**
     * Waits delay seconds on a timer, then loads the theme on the io scheduler and reports back on
     * the main thread; success needs no handling, and errors go to the retry logic.
     */
    private void scheduleConfigFetch(long delay, int attempt) {
        addDisposable(Observable.timer(delay, TimeUnit.SECONDS)
                .flatMap(ignored -> ThemeManager.getInstance().loadTheme())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(Functions.emptyConsumer(), error -> onConfigFetchError(attempt, error)));
    }

    private void onConfigFetchError(int attempt, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        // Retry schedule, traced: attempt 1 runs at once; failures of attempts 1 to 3 retry after
        // 10 seconds, failures of 4 to 59 after 60 seconds, and a failed attempt 60 stops, so
        // there are at most 60 tries.
        if (attempt <= 3) {
            scheduleConfigFetch(10, attempt + 1);
        } else if (attempt < 60) {
            scheduleConfigFetch(60, attempt + 1);
        }
    }

    public void selectPage(int index) {
        pager.setCurrentItem(index);
    }


    private TabItemViewModel createTabItem(int position) {
        return new TabItemViewModel(position);
    }

    private void observeCartCount() {
        addDisposable(CartManager.getInstance()
                .getCartCount()
                .subscribe(this::updateCartBadge, ErrorConsumers.errorConsumer()));
    }

    private void updateCartBadge(Integer integer) throws Exception {
        // The badge belongs to tab 3, the cart; counts arriving before tabItems is filled are
        // dropped, though the cart item also takes the current count when it is created.
        if (tabItems.size() > 3) {
            tabItems.get(3).setTabIndex(integer);
        }
    }

    private void observeHomepageEvent() {
        addDisposable(EventBus.getInstance()
                .observe(String.class, "rx_event_show_homepage")
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(this::isTabReady)
                .doOnNext(this::showHomepageTab)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(
                        MainViewModel.class.getSimpleName() + "_initShowHomepageObserver_")));
    }

    private boolean isTabReady(String event) throws Exception {
        // Drops homepage events that arrive before onViewBound has built the pager.
        return pager != null;
    }

    private void showHomepageTab(String event) throws Exception {
        ((HomeFragmentVModel) pager.getItem(0)).scrollToTop();
        pager
                .getViewPager()
                .setCurrentItem(0, true);
    }


    private TabViewModel createTabAdapterConfig() {
        TabItemViewModel home = createTabItem(0);
        TabItemViewModel categories = createTabItem(1);
        TabItemViewModel brandShop = createTabItem(2);
        TabItemViewModel cart = createTabItem(3);
        // Seeds the badge with the count already known, since the cart observer only updates items
        // that exist.
        cart.setTabIndex(CartManager.getInstance().currentCartCount());
        TabItemViewModel mine = createTabItem(4);
        tabItems.add(home);
        tabItems.add(categories);
        tabItems.add(brandShop);
        tabItems.add(cart);
        tabItems.add(mine);
        // Highlights the initial tab; with currentTab still equal to initialTab no change is
        // detected, so nothing is posted or tracked.
        onPageSelected(initialTab);
        TabViewModel.TabViewModelBuilder tabViewModelBuilder = new TabViewModel.TabViewModelBuilder(this);
        tabViewModelBuilder.setTabWidth(0);
        tabViewModelBuilder.setIndicatorPadding(0);
        tabViewModelBuilder.setIndicatorVisible(false);
        tabViewModelBuilder.setSmoothScroll(false);
        tabViewModelBuilder.addTab(home);
        tabViewModelBuilder.addTab(categories);
        tabViewModelBuilder.addTab(brandShop);
        tabViewModelBuilder.addTab(cart);
        tabViewModelBuilder.addTab(mine);
        tabViewModelBuilder.setShowUnderline(false);
        tabViewModelBuilder.setOnPageChangeListener(this);
        tabViewModelBuilder.setViewPager(pager.getViewPager());
        return tabViewModelBuilder.build();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    // numeric page code of the current tab
    public int getCurrentTabCode() {
        // Tab 2 gives 18 when brandShopVModel is null (brand navigation on) or the brand shop's
        // first page is selected, and 41 otherwise; index 0 and any unlisted index give 1.
        switch (currentTab) {
            case 1:
                return 17;
            case 2:
                if (brandShopVModel == null
                        || brandShopVModel.getFirstPageSelected().get()) {
                    return 18;
                }
                return 41;
            case 3:
                return 7;
            case 4:
                return 10;
            default:
                return 1;
        }
    }

    // numeric page code of the previous tab, 0 when there is none
    public int getPreviousTabCode() {
        // Same codes as getCurrentTabCode, except that tab 2 always gives 18 and -1 or any
        // unlisted index gives 0.
        switch (previousTab) {
            case 0:
                return 1;
            case 1:
                return 17;
            case 2:
                return 18;
            case 3:
                return 7;
            case 4:
                return 10;
            default:
                return 0;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Marks only the selected tab item as showing its alternate state, on every call, repeated
        // selections included.
        for (int i = 0; i < tabItems.size(); i++) {
            TabItemViewModel tabItemViewModel = tabItems.get(i);
            tabItemViewModel.setShowAlt(i == position);
        }
        // Example: on tab 0, selecting 3 sets previousTab 0 and currentTab 3, refreshes unread
        // counts, posts the tab-change event and tracks a page view; selecting 3 again only
        // re-highlights.
        boolean pageChanged = position != currentTab;
        if (pageChanged) {
            previousTab = currentTab;
            currentTab = position;
            refreshTabStatus();
            EventBus.getInstance().post("RX_EVENT_CHANGE_HOME_TAB", "RX_EVENT_CHANGE_HOME_TAB");
        }
        if (pageChanged && previousTab > -1) {
            trackPageView();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void refreshCartCount() {
        addDisposable(CartManager.getInstance()
                .fetchCartCount()
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumer()));
    }

    private void refreshTabStatus() {
        addDisposable(UnreadMessageManager.getInstance()
                .fetchUnreadCount()
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumer()));
    }

    private void loadSplashImage() {
        addDisposable(SplashCache.getInstance()
                .fetchSplash()
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .doOnNext(httpResult -> {
                    SplashEntity splashEntity = httpResult.getResult();
                    // A non-blank image URL in the fetched splash starts a second load for that
                    // image, subscribed separately from this model's disposables.
                    if (splashEntity != null && StringUtils.isAllNotBlank(splashEntity.getImageUrl())) {
                        SplashCache.getInstance()
                                .loadSplashImage(splashEntity.getImageUrl())
                                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumer());
                    }
                })
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumer()));
    }

    private void refreshMessageCount() {
        addDisposable(UserSession.getInstance()
                .fetchUserIndex()
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumer()));
    }

    @Override
    public void onResume() {
        // The pager null check in the loop covers a resume that comes before onViewBound has
        // created the pager.
        super.onResume();
        // The tabs' pages follow the screen's resume (Mine shows its pop-up and reloads the user).
        for (int i = 0; pager != null && i < pager.getAdapter().getCount(); i++) {
            pager.<BaseViewModel<?>>getItem(i).onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // On leaving the screen, cart count, unread count and user index are fetched again and a
        // page view is tracked; the emitted values are discarded, so any update happens inside
        // those calls.
        refreshCartCount();
        refreshTabStatus();
        refreshMessageCount();
        trackPageView();
    }

    private void trackPageView() {
        SensorsTracker.trackActivityPageView(getViewInterface().getActivity());
    }

    private void applyTabIcons() {
        // With no theme, both images of each tab stay empty strings; with a theme, a tab uses the
        // theme's icon string when it is non-empty and the bundled drawable otherwise, so each
        // image is either a String or a Drawable.
        ThemeTable theme = ThemeManager.getInstance().getTheme();
        for (int i = 0; i < tabItems.size(); i++) {
            Object defaultDrawable = "";
            Object alternateDrawable = "";
            switch (i) {
                case 0:
                    if (theme != null) {
                        defaultDrawable = TextUtils.isEmpty(theme.appBottomTabHomeDefaultIcon) ?
                                ResourceHelper.getDrawable(R.drawable.ic_tab_home) :
                                theme.appBottomTabHomeDefaultIcon;
                        alternateDrawable = TextUtils.isEmpty(theme.appBottomTabHomeCheckedIcon) ?
                                ResourceHelper.getDrawable(R.drawable.ic_tab_home_active) :
                                theme.appBottomTabHomeCheckedIcon;
                    }
                    break;
                case 1:
                    if (theme != null) {
                        defaultDrawable = TextUtils.isEmpty(theme.appBottomTabCategoryDefaultIcon) ?
                                ResourceHelper.getDrawable(R.drawable.ic_tab_categories) :
                                theme.appBottomTabCategoryDefaultIcon;
                        alternateDrawable = TextUtils.isEmpty(theme.appBottomTabCategoryCheckedIcon) ?
                                ResourceHelper.getDrawable(R.drawable.ic_tab_categories_active) :
                                theme.appBottomTabCategoryCheckedIcon;
                    }
                    break;
                case 2:
                    if (theme != null) {
                        defaultDrawable = TextUtils.isEmpty(theme.appBottomTabBrandDefaultIcon) ?
                                ResourceHelper.getDrawable(R.drawable.ic_tab_brands) :
                                theme.appBottomTabBrandDefaultIcon;
                        alternateDrawable = TextUtils.isEmpty(theme.appBottomTabBrandCheckedIcon) ?
                                ResourceHelper.getDrawable(R.drawable.ic_tab_brands_active) :
                                theme.appBottomTabBrandCheckedIcon;
                    }
                    break;
                case 3:
                    if (theme != null) {
                        defaultDrawable = TextUtils.isEmpty(theme.appBottomTabCartDefaultIcon) ?
                                ResourceHelper.getDrawable(R.drawable.ic_tab_cart) :
                                theme.appBottomTabCartDefaultIcon;
                        alternateDrawable = TextUtils.isEmpty(theme.appBottomTabCartCheckedIcon) ?
                                ResourceHelper.getDrawable(R.drawable.ic_tab_cart_active) :
                                theme.appBottomTabCartCheckedIcon;
                    }
                    break;
                case 4:
                    if (theme != null) {
                        defaultDrawable = TextUtils.isEmpty(theme.appBottomTabMyDefaultIcon) ?
                                ResourceHelper.getDrawable(R.drawable.ic_tab_mine) :
                                theme.appBottomTabMyDefaultIcon;
                        alternateDrawable = TextUtils.isEmpty(theme.appBottomTabMyCheckedIcon) ?
                                ResourceHelper.getDrawable(R.drawable.ic_tab_mine_active) :
                                theme.appBottomTabMyCheckedIcon;
                    }
                    break;
            }
            // Every item is given the total tab count, 5.
            tabItems.get(i).onTabSelected(tabItems.size());
            tabItems.get(i).setImages(defaultDrawable, alternateDrawable);
        }
    }

    private void loadHomeConfig() {
        // Runs the update check with false as its second argument and discards emitted values;
        // errors go to the shared error consumer.
        addDisposable(AppUpdater.checkUpdate(getViewInterface().getActivity(), false)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(
                        Functions.emptyConsumer(),
                        ErrorConsumers.errorConsumer()));
    }

}

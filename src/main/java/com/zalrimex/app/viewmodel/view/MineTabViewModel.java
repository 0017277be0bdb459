/*
 * Backs the personal ("mine") tab. When the view is bound, it builds badge counters, two
 * non-scrolling lists and a recommendation panel. It attaches each of these to a slot of the bound
 * layout and fills them from the user index cached in UserSession. Fresh data comes from
 * loadUserInfo, which runs after lazy loading, on resume while isRecommendTab is set, and on every
 * login event; a successful fetch rebinds the member header, counts, terms and rights. Unread
 * message counts stream in from UnreadMessageManager. The scroll view's listeners trigger a
 * one-time recommendation load and report visible products when a touch ends.
 */
package com.zalrimex.app.viewmodel.view;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.api3.UnreadMessageManager;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.binding.ScrollPanelBinding;
import com.zalrimex.app.database.table.ThemeTable;
import com.zalrimex.app.entity.RecommendEntity;
import com.zalrimex.app.entity.UserIndexEntity;
import com.zalrimex.app.entity.VipUserIndexEntity;
import com.zalrimex.app.item.MineTermItem;
import com.zalrimex.app.item.RightsInterestItem;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.util.CustomerServiceLauncher;
import com.zalrimex.app.util.PriceFormatter;
import com.zalrimex.app.util.ScreenUtils;
import com.zalrimex.app.util.ViewLocationUtil;
import com.zalrimex.app.view.activity.CollectListActivity;
import com.zalrimex.app.view.activity.CommentShareListActivity;
import com.zalrimex.app.view.activity.CouponListActivity;
import com.zalrimex.app.view.activity.IdentityCardListActivity;
import com.zalrimex.app.view.activity.MemberCenterActivity;
import com.zalrimex.app.view.activity.MessageCenterActivity;
import com.zalrimex.app.view.activity.MyPointsActivity;
import com.zalrimex.app.view.activity.MyPrizeActivity;
import com.zalrimex.app.view.activity.MyWalletActivity;
import com.zalrimex.app.view.activity.OrderListActivity;
import com.zalrimex.app.view.activity.PointsCenterActivity;
import com.zalrimex.app.view.activity.PostSaleActivity;
import com.zalrimex.app.view.activity.SecurityCenterActivity;
import com.zalrimex.app.view.activity.SelectDeliveryAddressActivity;
import com.zalrimex.app.view.activity.SettingActivity;
import com.zalrimex.app.view.activity.ShareCashBackActivity;
import com.zalrimex.app.dialog.RecommendShareDialog;
import com.zalrimex.app.dialog.TermsDialog;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.log.Logger;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.lazy.LazyHelperOwner;
import io.pritatec.utils.lazy.LazyLoadCallback;
import io.pritatec.utils.lazy.LazyLoader;
import io.pritatec.utils.util.DisplayUtils;
import io.pritatec.utils.util.StatusBarUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Also serves as its own lazy-load owner and callback, and as a page change listener whose
 * selected page decides isRecommendTab.
 */
public class MineTabViewModel extends BaseViewModel<BindingHolder<ScrollPanelBinding>>
        implements LazyHelperOwner, LazyLoadCallback, ViewPager.OnPageChangeListener {

    /**
     * Set in onViewBound to the status bar height plus the dp_10 dimension.
     */
    public ObservableInt toolbarHeight = new ObservableInt();

    @Override
    public int getItemLayoutId() {
        return R.layout.view_mine_tab;
    }

    /**
     * Seeded from the session when the view model is created; after that only onLoginEvent
     * refreshes it.
     */
    public ObservableBoolean isLoggedIn = new ObservableBoolean(UserSession.getInstance().isLoggedIn());

    /**
     * Starts as the session's cached user index, which may be null before any fetch, and is
     * replaced by each successful fetch.
     */
    public ObservableField<UserIndexEntity> userInfo = new ObservableField<>(UserSession.getInstance().getUserInfo());

    /** True once the user index has loaded; until then the counts show a placeholder. */
    public ObservableBoolean dataLoaded = new ObservableBoolean();

    private BadgeViewModel shippedCount;

    private BadgeViewModel processingCount;

    private BadgeViewModel pendingPaymentCount;

    /**
     * Created with this as owner; lazyLoadBefore and lazyLoadData are empty, so only lazyLoadAfter
     * does work.
     */
    private LazyLoader lazyHelper = new LazyLoader(this);

    private BadgeViewModel pendingCommentCount;

    /**
     * True only while the page at index 4 is selected; it gates the home pop-up, the reload on
     * resume and report enabling on the recommendation helper.
     */
    private boolean isRecommendTab = false;

    @Override
    @NotNull
    public LazyLoader getLazyHelper() {
        return lazyHelper;
    }

    @Override
    public void lazyLoadBefore() {}

    @Override
    public void lazyLoadData() {}

    /**
     * 登录或者退出登录时触发的事件
     */
    private static final String RX_EVENT_LOGIN = "rx_event_login";

    /**
     * The order matters: adapters and counters are created before the cached info is bound,
     * because bindOrderCounts calls setCount on the counters directly and would fail on null
     * fields.
     */
    @Override
    public void onViewBound(View view) {
        toolbarHeight.set(StatusBarUtils.getStatusBarHeight(getContext()) + ResourceHelper.getDimensionPixelSize(R.dimen.dp_10));

        termsAdapter = createTermsAdapter();
        rightsAdapter = createRightsAdapter();

        pendingPaymentCount = createOrderCounter();
        shippedCount = createOrderCounter();
        processingCount = createOrderCounter();
        pendingCommentCount = createOrderCounter();
        // Unlike the four order counters, this one starts from the current unread count and has
        // compact mode turned off.
        messageCount = new BadgeViewModel(UnreadMessageManager.getInstance().currentUnreadCount());
        messageCount.setCompact(false);

        // Slot names do not describe their content, so this block is the only record of which view
        // model fills which slot.
        ViewPagerBinder.bind(getViewInterface().getBinding().itemThree,this,pendingPaymentCount);
        ViewPagerBinder.bind(getViewInterface().getBinding().itemFive,this,shippedCount);
        ViewPagerBinder.bind(getViewInterface().getBinding().itemFour,this,processingCount);
        ViewPagerBinder.bind(getViewInterface().getBinding().itemOne,this,pendingCommentCount);
        ViewPagerBinder.bind(getViewInterface().getBinding().itemTwo,this,messageCount);
        ViewPagerBinder.bind(getViewInterface().getBinding().walletTwo,this,termsAdapter);
        ViewPagerBinder.bind(getViewInterface().getBinding().walletOne,this,rightsAdapter);

        // getRecommendHelper creates the helper on first use, so the panel is bound before any
        // recommendation is loaded.
        ViewPagerBinder.bind(getRecommendContainer(), this, getRecommendHelper());

        bindMemberCard();
        initLoginObserver();
        initMessageObserver();

        // The cached info can be null; in that case null lists are passed, and bindTerms and
        // bindRights then leave their lists empty.
        UserIndexEntity cachedInfo = UserSession.getInstance().getUserInfo();
        bindOrderCounts(cachedInfo);
        bindTerms(cachedInfo != null ? cachedInfo.getTerms() : null);
        bindRights(cachedInfo != null ? cachedInfo.getRightsInterests() : null);

        bindTouchListener();
        bindScrollListener();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindTouchListener() {
        // onRecommendTouch always returns false, so the scroll view still receives and handles
        // every touch.
        getScrollView().setOnTouchListener((view, motionEvent) ->
                onRecommendTouch(view,motionEvent)
        );
    }

    private void bindScrollListener() {
        // Each scroll change re-measures the recommendation panel; after the first load, the check
        // does nothing more than log.
        getScrollView().setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                checkRecommendPosition();
            }
        });
    }

    /**
     * Only the end of a gesture (ACTION_UP) reports the visible products; the event is never
     * consumed.
     */
    private boolean onRecommendTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (recommendHelper != null) {
                recommendHelper.reportVisibleProducts();
            }
        }
        return false;
    }

    /**
     * Loads recommendations once the panel's top on screen rises above the bottom edge by more
     * than the 50dp offset. Example: screen height 2000px, offset 150px, panel top 1900 gives diff
     * 50 and no load; panel top 1800 gives diff -50 and the load starts.
     */
    private void checkRecommendPosition() {
        int[] recommendViewPosition = ViewLocationUtil.getLocationOnScreen(getRecommendContainer());
        int screenHeight = DisplayUtils.getScreenHeight(getContext());

        // 用来提前数据加载，当底部的区域调到距底部50dp时就开始加载，实现无差加载的效果。
        int offset = ScreenUtils.dpToPx(getContext(), 50.0F);

        int diff = recommendViewPosition[1] - screenHeight + offset;
        Logger.e("recommendViewPosition:" + diff);
        // The recommendShown flag makes this a single load; nothing in this class resets it.
        if (!recommendShown && recommendHelper != null && diff < 0) {
            recommendHelper.loadRecommends();
            recommendShown = true;
        }
    }

    /**
     * 推荐view已显示
     */
    private boolean recommendShown = false;
    /**
     * 推荐模型
     */
    MineRecommendViewModel recommendHelper;

    /**
     * Created lazily with reporting off; updateRecommendState turns reporting on only while the
     * recommendation tab is selected.
     */
    private MineRecommendViewModel getRecommendHelper() {
        if (recommendHelper == null) {
            recommendHelper = new MineRecommendViewModel("ap", true);
            recommendHelper.setReportEnabled(false);
        }
        return recommendHelper;
    }

    private RecyclerViewModel termsAdapter;

    /**
     * Refresh is off and the layout manager refuses vertical scrolling, so the list never scrolls
     * itself and scrolling is left to the outer NestedScrollView.
     */
    private RecyclerViewModel createTermsAdapter() {
        RecyclerViewModel adapter = new RecyclerViewModel(getContext());
        adapter.setRefreshable(false);
        adapter.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        return adapter;
    }

    private RecyclerViewModel rightsAdapter;

    /**
     * Built the same way as the terms list, so the rights list also leaves scrolling to the outer
     * scroll view.
     */
    private RecyclerViewModel createRightsAdapter() {
        RecyclerViewModel adapter = new RecyclerViewModel(getContext());
        adapter.setRefreshable(false);
        adapter.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        return adapter;
    }

    /**
     * 列表布局完成后，重新检查推荐区域的位置
     */
    private void observeGlobalLayout() {
        // The listener removes itself on its first callback, so each call re-checks the panel
        // position exactly once, after the next layout pass of the terms list.
        termsAdapter.getRecyclerView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                termsAdapter.getRecyclerView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                checkRecommendPosition();
            }
        });
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Any index other than 4 clears the flag, which also turns reporting off on the helper if
        // it exists.
        isRecommendTab = position == 4;
        updateRecommendState();
    }

    @Override
    public void lazyLoadAfter() {
        // The pop-up uses the cached info before the fetch starts; showHomePopup ignores it unless
        // the recommendation tab is selected.
        showHomePopup(UserSession.getInstance().getUserInfo());
        loadUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume, the view model reloads only while the recommendation tab is selected;
        // otherwise it keeps its current data.
        if (isRecommendTab) {
            showHomePopup(UserSession.getInstance().getUserInfo());
            loadUserInfo();
        }
    }

    /**
     * Chooses one header. A logged-out user gets UserHeaderViewModel(false). A logged-in user gets
     * a level header when levels are enabled and levelId is non-zero, vertical or not per
     * isShowTypeVertical. Everyone else gets UserHeaderViewModel(true). With no user info, the
     * method returns early and leaves the existing header in place.
     */
    private void bindMemberCard() {
        if (userInfo == null || userInfo.get() == null) {
            return;
        }
        // Clearing the container first means repeated binds never stack headers.
        getMemberContainer().removeAllViews();

        if(!isLoggedIn.get()) {
            ViewPagerBinder.bind(getMemberContainer(), this, new UserHeaderViewModel(false, userInfo.get()));
        }else if(ThemeManager.getInstance().isUserLevelEnabled() && UserSession.getInstance().getUserInfo().levelId != 0) {
            if(UserSession.getInstance().getUserInfo().isShowTypeVertical())
                ViewPagerBinder.bind(getMemberContainer(), this, new MineTableHeaderVModel(userInfo.get()));
            else
                ViewPagerBinder.bind(getMemberContainer(), this, new UserLevelHeaderViewModel(userInfo.get()));
        }else {
            ViewPagerBinder.bind(getMemberContainer(), this, new UserHeaderViewModel(true, userInfo.get()));
        }
    }

    private FrameLayout getMemberContainer() {
        return getViewInterface().getBinding().topFrame;
    }

    @NotNull
    private FrameLayout getRecommendContainer() {
        return getViewInterface().getBinding().bottomFrame;
    }

    private NestedScrollView getScrollView() {
        return getViewInterface().getBinding().scroll;
    }

    /**
     * When the user is logged out, this asks the session to start login and returns false, so the
     * caller skips its navigation.
     */
    private boolean checkLoggedIn() {
        if (UserSession.getInstance().isLoggedIn()) {
            return true;
        }
        UserSession.getInstance().requireLogin(getContext());
        return false;
    }

    //=======================Action========================

    public void onMessageCenterClick() {
        if (checkLoggedIn()) {
            MessageCenterActivity.start(getContext());
        }
    }

    public void onSettingClick() {
        // Settings is the only target here that opens without a login check.
        SettingActivity.start(getContext());
    }

    public void onUserCenterClick() {
        if (checkLoggedIn()) {
            MemberCenterActivity.start(getContext());
        }
    }

    public void onAllOrdersClick() {
        if (checkLoggedIn()) {
            OrderListActivity.start(getContext(), "all");
        }
    }

    public void onCompletedOrdersClick() {
        if (checkLoggedIn()) {
            OrderListActivity.start(getContext(), "complete");
        }
    }

    public void onPendingOrdersClick() {
        if (checkLoggedIn()) {
            OrderListActivity.start(getContext(), "pending");
        }
    }

    public void onPaidOrdersClick() {
        if (checkLoggedIn()) {
            OrderListActivity.start(getContext(), "processing");
        }
    }

    public void onShippedOrdersClick() {
        if (checkLoggedIn()) {
            OrderListActivity.start(getContext(), "shipments");
        }
    }

    public void onCanceledOrdersClick() {//已取消
        if (checkLoggedIn()) {
            OrderListActivity.start(getContext(), "canceled");
        }
    }

    public void onPostSaleClick() {
        if (checkLoggedIn()) {
            PostSaleActivity.start(getContext());
        }
    }

    public void onAddressClick() {
        if (checkLoggedIn()) {
            SelectDeliveryAddressActivity.start(getContext());
        }
    }

    public void onWalletClick() {
        if (checkLoggedIn()) {
            MyWalletActivity.Companion.start(getContext());
        }
    }

    public ObservableField<String> couponCount = new ObservableField<>();

    public void onCouponsClick() {
        if (checkLoggedIn()) {
            CouponListActivity.start(getContext());
        }
    }

    public void onIdentityClick() {
        if (checkLoggedIn()) {
            IdentityCardListActivity.Companion.start(getContext());
        }
    }

    public ObservableField<String> favouriteCount = new ObservableField<>();

    public void onCollectClick() {
        if (checkLoggedIn()) {
            CollectListActivity.start(getContext());
        }
    }

    public void onCommentClick() {
        if (checkLoggedIn()) {
            CommentShareListActivity.start(getContext());
        }
    }

    public void onShareCommissionClick() {
        if (checkLoggedIn()) {
            ShareCashBackActivity.Companion.start(getContext());
        }
    }

    public void onSecurityCenterClick() {
        if (checkLoggedIn()) {
            SecurityCenterActivity.start(getContext());
        }
    }

    public ObservableField<String> points = new ObservableField<>("0");

    public ObservableField<String> balance = new ObservableField<>("0");

    /**
     * Logged-out users are skipped, so points keeps its last value, "0" at first; fetch errors are
     * only printed.
     */
    public void loadPoints() {
        if (!UserSession.getInstance().isLoggedIn()) {
            return;
        }
        addDisposable(UserApi.getInstance().fetchVipUserIndex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPointsLoaded, Throwable::printStackTrace));
    }

    private void onPointsLoaded(HttpResult<VipUserIndexEntity> result) throws Exception {
        // Formats the point total with thousands grouping; the result's body is used without a
        // null check.
        points.set(StringUtils.formatThousands(result.getResult().getPoints()));
    }

    /**
     * 分享APP
     */
    public void onRecommendToFriendClick() {
        // Sharing requires a theme with both a non-blank title and URL; content and image may be
        // blank. Otherwise, only an error toast is shown.
        ThemeTable theme = ThemeManager.getInstance().getTheme();
        if (theme != null && StringUtils.isAllNotBlank(theme.appRecommendTitle, theme.appRecommendUrl)) {
            RecommendEntity recommend = new RecommendEntity();
            recommend.setTitle(theme.appRecommendTitle);
            recommend.setContent(theme.appRecommendContent);
            recommend.setImageUrl(theme.appRecommendImageUrl);
            recommend.setLink(theme.appRecommendUrl);
            RecommendShareDialog dialog = new RecommendShareDialog(getContext(), recommend);
            dialog.show();
            // Share tracking runs only on the success path, after the dialog is shown.
            SensorsTracker.trackShare("0" ,getString(R.string.str_recommend_to_friends), 1, 2);//神策分享统计
        } else {
            ToastUtils.showResText(R.string.str_share_data_error);
        }
    }

    private BadgeViewModel messageCount;

    private void onMessageCountChanged(Integer count) throws Exception {
        // Guards against a count arriving while the counter has not been created yet.
        if (messageCount != null) {
            messageCount.setCount(count);
        }
    }

    /**
     * 初始化消息数量监听
     */
    private void initMessageObserver() {
        // Bound to this view model's lifecycle, so the count updates stop with it.
        addDisposable(UnreadMessageManager.getInstance().getUnreadCount()
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onMessageCountChanged, ErrorConsumers.errorConsumer()));
    }

    /**
     * This refreshes the login flag and then reloads all user data, for both login and logout. A
     * pop-up in the user index the sign-in read (sent once a sign-in) shows first, as on resume.
     */
    private void onLoginEvent(String event) throws Exception {
        // The flag is updated before the fetch, so bindMemberCard in onUserInfoLoaded chooses the
        // header for the new login state.
        isLoggedIn.set(UserSession.getInstance().isLoggedIn());
        showHomePopup(UserSession.getInstance().getUserInfo());
        loadUserInfo();
    }

    /**
     * 初始化用户登录事件监听
     */
    private void initLoginObserver() {
        // Observed on the main thread because the handler updates bound fields and may show a
        // dialog.
        addDisposable(EventBus.getInstance().observe(String.class, RX_EVENT_LOGIN)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoginEvent,
                        ErrorConsumers.errorConsumerWithTag(MineTabViewModel.class.getSimpleName() + "_initLoginObserver_")));
    }

    /**
     * userInfo is set first because bindMemberCard reads that field. observeGlobalLayout runs
     * last, so the recommendation check waits for the new terms list to lay out.
     */
    private void onUserInfoLoaded(HttpResult<UserIndexEntity> result) throws Exception {
        UserIndexEntity info = result.getResult();
        userInfo.set(info);
        bindMemberCard();
        bindOrderCounts(info);
        dataLoaded.set(true);
        bindTerms(info.getTerms());
        bindRights(info.getRightsInterests());
        notifyPropertyChanged(3);
        observeGlobalLayout();
    }

    /**
     * The points fetch and the user index fetch run independently, and either may finish first.
     */
    private void loadUserInfo() {
        loadPoints();
        addDisposable(UserSession.getInstance().fetchUserIndex()
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(this::onUserInfoLoaded, ErrorConsumers.errorConsumer()));
    }

    /**
     * Each of the four order counters gets a max count of 9 and the showPlus option.
     */
    private BadgeViewModel createOrderCounter() {
        BadgeViewModel vm = new BadgeViewModel();
        vm.setMaxCount(9);
        vm.setShowPlus(true);
        return vm;
    }

    private void updateRecommendState() {
        if (recommendHelper != null) {
            recommendHelper.setReportEnabled(isRecommendTab);
        }
    }

    /**
     * Shows a TermsDialog with the pop-up's type and content, but only on the recommendation tab
     * and only when the content is non-blank. Each qualifying call opens a new dialog.
     */
    public void showHomePopup(UserIndexEntity userInfo){
        if(isRecommendTab && userInfo != null && userInfo.getHomePopupWindowEntity() != null &&
                StringUtils.isAllNotBlank(userInfo.getHomePopupWindowEntity().getContent())){
            new TermsDialog(
                    getContext(),
                    userInfo.getHomePopupWindowEntity().getType(),
                    userInfo.getHomePopupWindowEntity().getContent()
            ).show();
        }
    }

    /**
     * Null info leaves every count, coupon, favourite and balance value as it was.
     */
    private void bindOrderCounts(UserIndexEntity info) {
        if (info != null) {
            pendingPaymentCount.setCount(info.pendingOrderCount);
            shippedCount.setCount(info.shippedOrderCount);
            processingCount.setCount(info.processing_order_count);
            pendingCommentCount.setCount(info.pendingCommentOrderCount);
            couponCount.set(String.valueOf(info.couponCount));
            favouriteCount.set(String.valueOf(info.favouriteCount)); //收藏商品数
            balance.set(PriceFormatter.trimPrice(info.getMyBalance()));//余额
        }
    }

    /**
     * Rebuilds the list from scratch. Every item except the last gets true as its second argument;
     * for three terms the flags are true, true, false. A null list leaves the list empty.
     */
    private void bindTerms(List<UserIndexEntity.Term> terms) {
        if (termsAdapter == null) {
            return;
        }
        termsAdapter.getAdapter().clear();
        if (terms != null) {
            for (int i = 0; i < terms.size(); i++) {
                boolean lastItem = i == terms.size() - 1;
                MineTermItem item = new MineTermItem(terms.get(i), !lastItem);
                termsAdapter.getAdapter().add(item);
            }
        }
        termsAdapter.getAdapter().notifyDataSetChanged();
    }

    /**
     * Rebuilds the list the same way as bindTerms, but without the per-item flag.
     */
    private void bindRights(List<UserIndexEntity.RightsInterests> rights) {
        if (rightsAdapter == null) {
            return;
        }
        rightsAdapter.getAdapter().clear();
        if (rights != null) {
            for (int i = 0; i < rights.size(); i++) {
                RightsInterestItem item = new RightsInterestItem(rights.get(i));
                rightsAdapter.getAdapter().add(item);
            }
        }
        rightsAdapter.getAdapter().notifyDataSetChanged();
    }

    public void onCustomerServiceClick() {
        if (checkLoggedIn()) {
            CustomerServiceLauncher.launchCustomerService(getContext(), "");
        }
    }

    /**
     * 积分中心入口
     */
    public void onPointsClick() {
        // Opens the points center when the theme enables it, otherwise the plain points page; both
        // require login.
        if (checkLoggedIn()) {
            if (ThemeManager.getInstance().isPointsCenterEnabled()) {
                PointsCenterActivity.start(getContext());
            } else {
                MyPointsActivity.start(getContext());
            }
        }
    }

    /**
     * 中奖记录
     */
    public void onMyAwardClick() {
        if (checkLoggedIn()) {
            MyPrizeActivity.Companion.start(getContext(), 0);
        }
    }
}

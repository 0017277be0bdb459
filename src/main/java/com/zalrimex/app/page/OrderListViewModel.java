/*
 * Hosts six order-status pages in a pager with a fixed tab strip, plus an optional floating
 * share-cashback button. onViewBound creates the pages, finds the one whose order type equals
 * initialStatus, binds the pager, then builds the tabs, which fills tabItems. Only after that does
 * it replay onPageSelected for the start page. onPageSelected keeps three things in step: the tab
 * highlight, which page has its footer enabled, and the status string that the search button
 * passes on. When share commission is enabled, a config request decides whether the floating
 * button appears.
 */
package com.zalrimex.app.page;

import android.text.TextUtils;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.FloatingMenuItemBinding;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.entity.QueryShareCashBackModel;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.item.CommonTabItem;
import com.zalrimex.app.view.activity.OrderSearchActivity;
import com.zalrimex.app.view.activity.ShareCashBackActivity;
import com.zalrimex.app.dialog.StatusBarDialog;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.image.ImageHelper;
import io.pritatec.library.mvvm.view.ActivityBindingView;
import io.pritatec.utils.util.StatusBarUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.common.LazyViewModelPager;
import io.pritatec.viewmodel.common.TabViewModel;
import io.pritatec.viewmodel.ui.widget.FloatingMenuView;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;

import java.util.ArrayList;
import java.util.List;

public class OrderListViewModel extends BaseViewModel<ActivityBindingView<FloatingMenuItemBinding>> implements ViewPager.OnPageChangeListener {
    private TabViewModel tabLayoutHelper;
    private LazyViewModelPager tabAdapter;
    private List<CommonTabItem> tabItems = new ArrayList<>();
    /**
     * Status of the visible page, sent to order search; onPageSelected maps the page position to
     * this value.
     */
    private String status = "all";
    /**
     * Page view models in tab order, used to switch their footers on and off.
     */
    List<com.zalrimex.app.viewmodel.view.OrderListViewModel> statusItems = new ArrayList<>();
    /**
     * Time of the last search click that was accepted, in milliseconds; it drives the one-second
     * debounce in onSearchClick.
     */
    private long lastClickTime = 0;
    private String initialStatus;

    public OrderListViewModel(String status) {
        this.initialStatus = status;
    }

    private void openShareCashBack() {
        ShareCashBackActivity.Companion.start(getContext());
    }

    private void onShareCashBackLoaded(HttpResult<?> response) throws Exception {
        QueryShareCashBackModel rebateInfoResult = (QueryShareCashBackModel) response.getResult();
        // The floating button shows only when the config exists, has status 1 and has a non-empty
        // image URL; in every other case it is hidden.
        if (rebateInfoResult != null && rebateInfoResult.getStatus() == 1 && !TextUtils.isEmpty(rebateInfoResult.getShare_img())) {
            ImageHelper.getInstance().getImageLoader()
                    .displayImageUrl(((FloatingMenuItemBinding) getViewInterface().getBinding()).floatingMenu.floatingIcon, rebateInfoResult.getShare_img(), null, null);
            ((FloatingMenuItemBinding) getViewInterface().getBinding()).floatingMenu.setVisibility(View.VISIBLE);
            FloatingMenuView floatingMenuView = ((FloatingMenuItemBinding) getViewInterface().getBinding()).floatingMenu;
            floatingMenuView.setDraggable(true);
            floatingMenuView.setAutoSnap(true);
            floatingMenuView.setMargins(0, 0, 10, 430);
            floatingMenuView.setBottomInset(StatusBarUtils.getStatusBarHeight(getContext()));
            // The floating button is draggable, snaps to the edge and opens the share-cashback
            // screen when tapped.
            floatingMenuView.setClickListener(() -> openShareCashBack());
        } else {
            ((FloatingMenuItemBinding) getViewInterface().getBinding()).floatingMenu.setVisibility(View.GONE);
        }
    }

    private CommonTabItem createTabItem(String title) {
        // Every tab has the same 70dp width.
        int width = getDimensionPixelOffset(R.dimen.dp_70);
        return new CommonTabItem(title, width);
    }

    private TabViewModel createTabLayout() {
        CommonTabItem allTab = createTabItem(getString(R.string.str_all));
        CommonTabItem pendingPaymentTab = createTabItem(getString(R.string.str_pending_payment));
        CommonTabItem paidTab = createTabItem(getString(R.string.str_paid));
        CommonTabItem shippedTab = createTabItem(getString(R.string.str_shipped));
        CommonTabItem finishedTab = createTabItem(getString(R.string.str_finished));
        CommonTabItem canceledTab = createTabItem(getString(R.string.str_canceled));

        tabItems.add(allTab);
        tabItems.add(pendingPaymentTab);
        tabItems.add(paidTab);
        tabItems.add(shippedTab);
        tabItems.add(finishedTab);
        tabItems.add(canceledTab);

        allTab.setSelected(true);

        TabViewModel.TabViewModelBuilder tabBuilder = new TabViewModel.TabViewModelBuilder(this);
        // The strip does not scroll, so all six 70dp tabs share the row.
        tabBuilder.setScrollable(false);
        tabBuilder.setIndicatorPadding(getDimensionPixelOffset(R.dimen.dp_3));
        tabBuilder.setTabWidth(getDimensionPixelOffset(R.dimen.dp_30));
        tabBuilder.setTabTextStyle(getDimensionPixelOffset( R.dimen.dp_2));
        tabBuilder.setIndicatorColors(ThemeManager.getInstance().getMainColor());

        tabBuilder.addTab(allTab);
        tabBuilder.addTab(pendingPaymentTab);
        tabBuilder.addTab(paidTab);
        tabBuilder.addTab(shippedTab);
        tabBuilder.addTab(finishedTab);
        tabBuilder.addTab(canceledTab);

        // tabAdapter must be built before this method runs, because the tabs attach to its view
        // pager.
        tabBuilder.setViewPager(tabAdapter.getViewPager());
        tabBuilder.setOnPageChangeListener(this);

        tabLayoutHelper = tabBuilder.build();
        return tabLayoutHelper;
    }

    /**
     * Turns the footer off on every page, then on for the selected one. The bounds check means an
     * out-of-range index leaves all footers off.
     */
    private void updateTabSelection(int index) {
        for (int i = 0; i < statusItems.size(); i++) {
            statusItems.get(i).setFooterEnabled(false);
        }
        if (index < statusItems.size()) {
            statusItems.get(index).setFooterEnabled(true);
        }
    }

    /**
     * Errors are swallowed, so on failure the floating menu keeps its layout default.
     */
    private void loadShareCashBack(int type) {
        addDisposable(UserApi.getInstance().fetchShareCashbackConfig(type)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(result -> onShareCashBackLoaded(result), throwable -> {
                })
        );
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_order_list;
    }

    public void onBackClick() {
        getViewInterface().getActivity().finish();
    }

    public void onHelpClick() {
        new StatusBarDialog(getContext()).show();
    }

    public void onSearchClick() {
        long currentTime = System.currentTimeMillis();
        // One-second debounce: with clicks at 0 ms and 800 ms only the first opens search, while a
        // click at 1200 ms opens it again.
        if (currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime;
            OrderSearchActivity.start(getContext(), status);
        }
    }

    @Override
    public void onViewBound(View view) {
        List<com.zalrimex.app.viewmodel.view.OrderListViewModel> fragmentViewModels = new ArrayList<>();

        fragmentViewModels.add(new com.zalrimex.app.viewmodel.view.OrderListViewModel("all"));
        fragmentViewModels.add(new com.zalrimex.app.viewmodel.view.OrderListViewModel("pending"));
        fragmentViewModels.add(new com.zalrimex.app.viewmodel.view.OrderListViewModel("processing"));
        fragmentViewModels.add(new com.zalrimex.app.viewmodel.view.OrderListViewModel("shipments"));
        fragmentViewModels.add(new com.zalrimex.app.viewmodel.view.OrderListViewModel("complete"));
        fragmentViewModels.add(new com.zalrimex.app.viewmodel.view.OrderListViewModel("canceled"));

        statusItems = fragmentViewModels;
        tabAdapter = new LazyViewModelPager(fragmentViewModels);

        // The value -1 means no page matched initialStatus, so the pager keeps its default page
        // and status stays "all".
        int startPage = -1;
        for (int i = 0; i < fragmentViewModels.size(); i++) {
            // The first page whose order type matches initialStatus becomes the current page.
            if (StringUtils.equalsNotNull(initialStatus, fragmentViewModels.get(i).getOrderType())) {
                tabAdapter.setCurrentPage(i);
                startPage = i;
                break;
            }
        }

        ViewPagerBinder.bind(((FloatingMenuItemBinding) getViewInterface().getBinding()).secondaryItem, this, tabAdapter);
        ViewPagerBinder.bind(((FloatingMenuItemBinding) getViewInterface().getBinding()).primaryItem, this, createTabLayout());
        // This replay must come after createTabLayout, because tabItems is empty until then and
        // the highlight would not move.
        if (startPage >= 0) {
            onPageSelected(startPage);
        }
        if (ThemeManager.getInstance().isShareCommissionEnabled()) {
            // Type 3 is requested only when share commission is enabled; otherwise the floating
            // menu is left untouched.
            loadShareCashBack(3);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < tabItems.size(); i++) {
            tabItems.get(i).setSelected(i == position);
        }

        updateTabSelection(position);

        // Positions follow the page order built in onViewBound; for example, position 3 gives
        // "shipments". Position 0, or any other value, falls back to "all".
        switch (position) {
            case 1:
                status = "pending";
                break;
            case 2:
                status = "processing";
                break;
            case 3:
                status = "shipments";
                break;
            case 4:
                status = "complete";
                break;
            case 5:
                status = "canceled";
                break;
            default:
                status = "all";
                break;
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

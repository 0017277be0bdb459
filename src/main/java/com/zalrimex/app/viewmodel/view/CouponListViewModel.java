/*
 * Shows one type of coupon as a paged pull-to-refresh list, loading ten per request from
 * CouponRepository once the lazy loader fires. Lazy load, refresh and the error view's retry all
 * ask for page 1 and clear the adapter on success, while load-more asks for the page after
 * pageIndex. Each response appends coupon rows, then updateLoadMoreState adds an empty header or a
 * no-more row plus a shared recommendation footer and turns load-more off once everything is
 * shown. The footer reports its visible products whenever scrolling comes to rest.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.CouponListEntity;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.api2.CouponRepository;
import com.zalrimex.app.item.CouponViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.vmodel.holder.ViewBindingHolder;
import io.pritatec.utils.action.Action;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.lazy.LazyHelperOwner;
import io.pritatec.utils.lazy.LazyLoadCallback;
import io.pritatec.utils.lazy.LazyLoader;
import io.pritatec.viewmodel.binding.HFSRecyclerBinding;
import io.pritatec.viewmodel.common.HFSRecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CouponListViewModel extends HFSRecyclerViewModel<ViewBindingHolder<HFSRecyclerBinding>> implements LazyHelperOwner, LazyLoadCallback {

    private LazyLoader lazyHelper = new LazyLoader(this);
    /**
     * Total from the last response that carried a coupon list; a response without a list keeps the
     * previous total.
     */
    private int totalCount;

    /**
     * Created lazily by getFooterViewModel and then reused, and stays null until the list first
     * ends, which is why the scroll listener checks it.
     */
    MineRecommendViewModel footer;

    @NotNull
    @Override
    public LazyLoader getLazyHelper() {
        return lazyHelper;
    }

    @Override
    public void lazyLoadBefore() {

    }

    @Override
    public void lazyLoadData() {
        loadCoupons(true);
    }

    @Override
    public void lazyLoadAfter() {

    }

    // 1: usable, 2: used, 3: expired
    private int couponType = 1;

    public CouponListViewModel(int couponType) {
        this.couponType = couponType;
    }

    /**
     * Last page that loaded successfully. Only onCouponsLoaded changes it, so a failed load-more
     * asks for the same page next time.
     */
    private int pageIndex = 1;

    private void bindScrollListener() {
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (footer != null) {
                        footer.reportVisibleProducts();
                    }
                }
            }
        });
    }

    @Nullable
    @Override
    public BaseViewModel<?> getEmptyVModel() {
        int emptyHint = R.string.str_coupon_useable_empty_hint;
        if (couponType == 2) {
            emptyHint = R.string.str_coupon_used_empty_hint;
        } else if (couponType == 3) {
            emptyHint = R.string.str_coupon_expired_hint;
        }
        CommonEmptyViewModel model = new CommonEmptyViewModel();
        model.setEmptyTextResource(emptyHint);
        model.setSelection(ThemeManager.getInstance().getCouponListEmptyIcon());
        return model;
    }

    /**
     * Builds the empty state as a list row instead of a full-page view so the recommendation
     * footer can follow it. It uses the same hint and icon as getEmptyVModel and also passes
     * dimension and colour resources through the setters.
     */
    private CommonEmptyViewModel buildEmptyHeader() {
        int emptyHint = R.string.str_coupon_useable_empty_hint;
        if (couponType == 2) {
            emptyHint = R.string.str_coupon_used_empty_hint;
        } else if (couponType == 3) {
            emptyHint = R.string.str_coupon_expired_hint;
        }
        CommonEmptyViewModel header = new CommonEmptyViewModel();
        header.setSelectedIndex(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_261));
        header.setEmptyTextResource(emptyHint);
        header.setItemWidth(R.dimen.dp_50);
        header.setSelection(ThemeManager.getInstance().getCouponListEmptyIcon());
        header.setTopMargin(R.color.color_f0f0f0);
        return header;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.color_f0f0f0;
    }

    @Nullable
    @Override
    public BaseViewModel<?> getErrorVModel() {
        NetworkErrorViewModel viewModel = new NetworkErrorViewModel();
        viewModel.setRetryAction(new Action() {
            @Override
            public void call() {
                showLoadingView();
                loadCoupons(true);
            }
        });
        return viewModel;
    }

    private MineRecommendViewModel getFooterViewModel() {
        if (footer == null) {
            footer = new MineRecommendViewModel("mc");
        }
        return footer;
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        loadCoupons(true);
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        loadCoupons(false);
    }

    @Override
    public void onViewBound(View view) {
        bindScrollListener();
    }

    @Override
    public void initHeader(@NotNull ViewGroup headerView) {
        super.initHeader(headerView);
        CouponBindViewModel vModel = new CouponBindViewModel();
        // Only the usable-coupons list reloads itself after a coupon is bound, through an auto
        // refresh that ends in onRefresh.
        if (couponType == 1) {
            vModel.setSuccessCallback(new Action() {
                @Override
                public void call() {
                    getSmartRefreshLayout().autoRefresh();
                }
            });
        }
        ViewPagerBinder.bind(headerView, this, vModel);
    }

    /**
     * Example with a total of 25: after pages 1 and 2 the adapter holds 10 and then 20 rows, so
     * load-more stays on. After page 3 it holds 25, so a no-more row and the footer are added and
     * load-more is disabled. Zero rows shows the empty header instead.
     */
    private void updateLoadMoreState(int totalCount) {
        int currentCount = getAdapter().size();
        if (currentCount == 0) {
            getAdapter().add(buildEmptyHeader());
            getAdapter().add(getFooterViewModel());
            getSmartRefreshLayout().setEnableLoadMore(false);
        } else if (currentCount >= totalCount) {
            getAdapter().add(new NoMoreViewModel());
            getAdapter().add(getFooterViewModel());
            getSmartRefreshLayout().setEnableLoadMore(false);
        } else {
            getSmartRefreshLayout().setEnableLoadMore(true);
        }
    }

    private void loadCoupons(boolean deleteHistory) {
        // Refresh asks for page 1; load-more with pageIndex 2 asks for page 3.
        int requestPage = deleteHistory ? 1 : (pageIndex + 1);
        addDisposable(CouponRepository.getInstance()
                .getCouponList(couponType, requestPage, 10)
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(
                        couponListEntityHttpResult -> onCouponsLoaded(deleteHistory, requestPage, couponListEntityHttpResult),
                        throwable -> onLoadFailed(deleteHistory, throwable)));
    }

    private void onCouponsLoaded(boolean deleteHistory, int requestPage, HttpResult<CouponListEntity> result) throws Exception {
        if (deleteHistory) {
            // The list is cleared only after the new first page arrives, so old rows stay visible
            // while a refresh is pending or when it fails.
            getAdapter().clear();
        }
        pageIndex = requestPage;
        appendCoupons(result.getResult());
    }

    private void onLoadFailed(boolean deleteHistory, Throwable throwable) throws Exception {
        throwable.printStackTrace();
        // A failed first page swaps in the error view; a failed later page only stops the
        // load-more indicator and keeps the rows already shown.
        if (deleteHistory) {
            showErrorView();
            getSmartRefreshLayout().finishRefresh();
        } else {
            getSmartRefreshLayout().finishLoadMore();
        }
    }

    private void appendCoupons(CouponListEntity couponListEntity) {
        if (couponListEntity != null && couponListEntity.getCouponList() != null) {
            for (CouponListEntity.Coupon coupon : couponListEntity.getCouponList()) {
                CouponViewModel viewModel = new CouponViewModel(coupon);
                getAdapter().add(viewModel);
            }
            totalCount = couponListEntity.getCount();
        }
        updateLoadMoreState(totalCount);
        getAdapter().notifyDataSetChanged();
        refreshState();
    }

}

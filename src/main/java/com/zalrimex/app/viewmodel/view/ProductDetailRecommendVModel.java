/*
 * Shows product recommendation groups on a product detail page as a horizontal list, one item per
 * page, with a tab bar above it. loadRecommends fetches once. bindRecommends stores the groups,
 * adds one tab label and one list item per group, and then builds the tab bar. The layout manager
 * blocks horizontal scrolling, so the page changes through scrollToItem, the tab adapter's
 * callback, which scrolls the list and moves the tab selection. Each tab selection turns tracking
 * on only for the item at that position.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.Color;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ViewProductDetailRecommnedBinding;
import com.zalrimex.app.entity.ProductRecommendsEntity;
import com.zalrimex.app.entity.RecommendsEntity;
import com.zalrimex.app.api2.ProductApi;
import com.zalrimex.app.item.ProductRecommendViewModel;
import com.zalrimex.app.adapter.TabTitleAdapter;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class ProductDetailRecommendVModel extends BaseViewModel<BindingHolder<ViewProductDetailRecommnedBinding>> {
    /**
     * Snaps the horizontal list to a single item.
     */
    private PagerSnapHelper snapHelper = new PagerSnapHelper();

    private RecyclerViewModel recyclerViewModel;
    /**
     * Replaced by the loaded list whenever the response carries a non-null one.
     */
    List<ProductRecommendsEntity> recommends = new ArrayList<>();

    private boolean showLabel = true;
    String sourceId;
    String sourceKey;

    /**
     * Stays true until a response or an error arrives.
     */
    public ObservableBoolean loading = new ObservableBoolean(true);
    /**
     * Set to true when at least one group is present, and to false when there are none or the
     * request fails.
     */
    public ObservableBoolean empty = new ObservableBoolean(true);

    /**
     * Makes loadRecommends a one-shot call; later calls return without sending a request.
     */
    boolean requested = false;
    private FragmentContainerHelper indicatorHelper;
    /**
     * Holds the items last built, indexed by tab position in selectItem.
     */
    List<ProductRecommendViewModel> recommendItems = new ArrayList<>();

    private void selectItem(int position) {
        // Tracking is turned off for every item first, then turned on for the selected one. A
        // position out of range leaves them all off.
        for (int i = 0; i < recommendItems.size(); i++) {
            recommendItems.get(i).setTrackingEnabled(false);
        }
        if (position < recommendItems.size()) {
            recommendItems.get(position).setTrackingEnabled(true);
        }
    }

    private List<ProductRecommendViewModel> buildRecommendItems() {
        List<ProductRecommendViewModel> result = new ArrayList<>();
        for (int i = 0; i < recommends.size(); i++) {
            // Each entity is tagged with the source type and id before its item is built.
            recommends.get(i).setRecommendSourceType("product_detail_location");
            recommends.get(i).setRecommendSourceId(sourceId);
            result.add(createItem(recommends.get(i)));
        }
        recommendItems = result;
        return result;
    }

    private TabTitleAdapter createTabAdapter() {
        // The adapter receives the labels list itself, not a copy, and scrollToItem as its
        // callback.
        return new TabTitleAdapter(labels, this::scrollToItem);
    }

    /**
     * Labels are appended on every bind and never cleared.
     */
    List<String> labels = new ArrayList<>();

    private ProductRecommendViewModel createItem(ProductRecommendsEntity entity) {
        ProductRecommendViewModel item = new ProductRecommendViewModel(entity);
        item.setDiscountVisible(showLabel);
        return item;
    }

    public ProductDetailRecommendVModel(String sourceId, String sourceKey) {
        this.sourceId = sourceId;
        this.sourceKey = sourceKey;
    }


    private MagicIndicator getIndicator() {
        return getViewInterface().getBinding().indicator;
    }

    private void initRecyclerView() {
        indicatorHelper = new FragmentContainerHelper(getIndicator());
        recyclerViewModel = new RecyclerViewModel<>(getContext());
        // Returning false blocks horizontal scrolling by the user, while scrollToPosition calls
        // still move the list.
        recyclerViewModel.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        ViewPagerBinder.bind(getViewInterface().getBinding().header, this, recyclerViewModel);
        // The fling listener is cleared first because PagerSnapHelper.attachToRecyclerView throws
        // if the RecyclerView already has one.
        recyclerViewModel.getRecyclerView().setOnFlingListener(null);
        snapHelper.attachToRecyclerView(recyclerViewModel.getRecyclerView());
        recyclerViewModel.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // Keeps the tab selection in step with the list's first visible item whenever
                    // the scroll state changes.
                    indicatorHelper.handlePageSelected(layoutManager.findFirstVisibleItemPosition());
                }
            }
        });
        recyclerViewModel.getRecyclerView().setBackgroundColor(ResourceHelper.getColor(R.color.color_f0f0f0));
    }

    private void initIndicator() {
        final CommonNavigator commonNavigator = new CommonNavigator(getContext()) {
            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
                selectItem(position);
            }
        };
        commonNavigator.setBackgroundColor(Color.WHITE);
        // With more than four labels adjust mode is off; with four or fewer it is on.
        if (!CollectionUtils.isEmpty(labels) && labels.size() > 4) {
            commonNavigator.setAdjustMode(false);
        } else {
            commonNavigator.setAdjustMode(true);
            commonNavigator.setLeftPadding(0);
        }
        int padding = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
        commonNavigator.setLeftPadding(padding);
        commonNavigator.setRightPadding(padding);
        commonNavigator.setAdapter(createTabAdapter());
        getIndicator().setNavigator(commonNavigator);
        // Selecting tab 0 right away calls selectItem(0) through the navigator override.
        getIndicator().getNavigator().onPageSelected(0);
    }

    private void scrollToItem(Integer position) throws Exception {
        // The tab selection moves first, then the list jumps to the same position.
        indicatorHelper.handlePageSelected(position);
        if (recyclerViewModel.getRecyclerView().getLayoutManager() != null)
            recyclerViewModel.getRecyclerView().getLayoutManager().scrollToPosition(position);
    }

    private void onRecommendsLoaded(HttpResult<RecommendsEntity> result) throws Exception {
        bindRecommends(result.getResult());
    }

    private void onRecommendsError(Throwable throwable)  throws Exception {
        throwable.printStackTrace();
        // A failed request ends in the same state as an empty result: no loading and empty set to
        // false.
        empty.set(false);
        loading.set(false);
    }

    /**
     * A null recommends list keeps the previous list. Labels must be filled before initIndicator,
     * because the tab adapter reads them, and items too, because its first selection turns on the
     * first item's tracking. If the view is not bound yet, recyclerViewModel is null and no items
     * are added.
     */
    private void bindRecommends(RecommendsEntity entity) {
        loading.set(false);
        if (entity.getRecommends() != null) {
            recommends = entity.getRecommends();
        }
        if (recommends.isEmpty()) {
            empty.set(false);
        } else {
            empty.set(true);
        }
        for (ProductRecommendsEntity productRecommendsEntity : recommends) {
            labels.add(productRecommendsEntity.getRecLabel());
        }

        if (null != recyclerViewModel) {
            recyclerViewModel.getAdapter().addAll(buildRecommendItems());
            // Setting the cache size to the item count keeps every item's view in the cache rather
            // than handing it to the recycled pool.
            recyclerViewModel.getRecyclerView().setItemViewCacheSize(recyclerViewModel.getAdapter().size());
            recyclerViewModel.getAdapter().notifyDataChanged();
        }
        initIndicator();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_product_detail_recommned;
    }

    public void loadRecommends() {
        // Set before the request is sent, so a failed request is not retried by calling this
        // again.
        if (requested) return;
        requested = true;

        addDisposable(
                ProductApi.getInstance().getProductRecommendList(sourceId, "dt", sourceKey)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(NonNullFilter.nonNullTransformer())
                        .compose(RxVMLifecycle.bindToLifecycle(ProductDetailRecommendVModel.this))
                        .subscribe(this::onRecommendsLoaded, this::onRecommendsError));
    }

    @Override
    public void onViewBound(View view) {
        // Creates the list that bindRecommends later fills, so the view must be bound before the
        // response arrives.
        initRecyclerView();
    }
}

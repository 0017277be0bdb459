/*
 * Shows a lazily loaded, pull-to-refresh list of brand groups keyed by an index string, with a
 * grid of recommended brand logos at the top. First load, error retry and refresh all go through
 * loadBrands, and each success clears and rebuilds the adapter: one RecommendationViewModel at
 * position 0, then one BrandCardViewModel per group. The loaded entity is also handed to host and
 * kept in brands. The scroll listener and scrollToBrand read brands, and both shift adapter
 * positions by one to account for the recommendation block. The scroll listener reports the group
 * at the top of the list through indexCallback, and scrollToBrand moves the list to a named group.
 * Taps on logos or brand names open BrandDetailActivity.
 */
package com.zalrimex.app.viewmodel.view;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.google.android.flexbox.FlexboxLayout;
import com.zalrimex.app.api2.BrandRepository;
import com.zalrimex.app.binding.FlexBinding;
import com.zalrimex.app.binding.BrandsCardBinding;
import com.zalrimex.app.entity.BrandsEntity;
import com.zalrimex.app.item.BrandNameViewModel;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.view.activity.BrandDetailActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.image.ImageHelper;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.action.Action;
import io.pritatec.utils.action.Action1;
import io.pritatec.utils.lazy.LazyHelperOwner;
import io.pritatec.utils.lazy.LazyLoadCallback;
import io.pritatec.utils.lazy.LazyLoader;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.viewmodel.binding.HFSRecyclerBinding;
import io.pritatec.viewmodel.common.HFSRecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BrandsViewModel extends HFSRecyclerViewModel<BindingHolder<HFSRecyclerBinding>>  implements LazyHelperOwner, LazyLoadCallback {

    /**
     * Created with this as its callback, so the lazy loader triggers lazyLoadBefore, lazyLoadData
     * and lazyLoadAfter here.
     */
    private LazyLoader lazyHelper = new LazyLoader(this);

    private BrandsPageViewModel host;
    /**
     * The last entity loaded successfully; it is null before the first success, and the scroll and
     * jump logic skip work while it is null.
     */
    private BrandsEntity brands;

    public BrandsViewModel(BrandsPageViewModel host) {
        this.host = host;
    }

    private void loadBrands() {
        // Success goes to onBrandsLoaded, which replaces the whole list, and any error goes to
        // onBrandsError.
        addDisposable(BrandRepository.getInstance().getBrands().compose(RxVMLifecycle.<HttpResult<BrandsEntity>>bindToLifecycle(this))
                .subscribe(new Consumer<HttpResult<BrandsEntity>>() {
                    @Override
                    public void accept(HttpResult<BrandsEntity> brandsHttpResult) throws Exception {
                        onBrandsLoaded(brandsHttpResult);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable ex) throws Exception {
                        onBrandsError(ex);
                    }
                }));
    }

    private void bindScrollListener() {
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Reports only once scrolling has settled, not on every frame, and only when at
                // least two groups exist.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (brands != null && CollectionUtils.isNotEmpty(brands.brandList) && brands.brandList.size() >= 2) {
                        int position = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                        // Adapter position 0 is the recommendation block, so adapter item 3 maps
                        // to group 2. When the block itself is first visible, -1 is clamped to 0
                        // and the first group is reported.
                        position--;
                        if (position < 0) position = 0;

                        BrandsEntity.BrandsItem brandsItem = brands.brandList.get(position);
                        if (indexCallback != null) {
                            indexCallback.call(brandsItem.index);
                        }
                    }
                }
            }
        });
    }

    private void onBrandsLoaded(HttpResult<BrandsEntity> httpResult) throws Exception {
        // Clearing first keeps a refresh from appending a second copy of every row.
        getAdapter().clear();
        brands = httpResult.getResult();
        host.updateBrands(brands);

        // The recommendation row is always added, even when recommendList is null; its onViewBound
        // handles null.
        getAdapter().add(new RecommendationViewModel(brands.recommendList));

        List<BrandsEntity.BrandsItem> brandsItems = brands.brandList;
        if (brandsItems != null) {
            for (BrandsEntity.BrandsItem brandsItem : brandsItems) {
                getAdapter().add(new BrandCardViewModel(brandsItem));
            }
        }

        getAdapter().notifyDataSetChanged();

        refreshState();
    }

    private void onBrandsError(Throwable ex) throws Exception {
        ex.printStackTrace();
        // Stops the pull-to-refresh indicator, which would otherwise keep spinning after a failed
        // refresh.
        getSmartRefreshLayout().finishRefresh();
        showErrorView();
    }

    @Override
    @Nullable
    public BaseViewModel<?> getErrorVModel() {
        // A fresh error view whose retry shows the loading view and then repeats the same request.
        NetworkErrorViewModel errorVModel = new NetworkErrorViewModel();
        errorVModel.setRetryAction(new Action() {
            @Override
            public void call() {
                showLoadingView();
                loadBrands();
            }
        });
        return errorVModel;
    }

    @NotNull
    @Override
    public LazyLoader getLazyHelper() {
        return lazyHelper;
    }

    public void openBrandDetail(BrandsEntity.BrandsItem.Brand brand) {
        BrandDetailActivity.start(getContext(), brand);
    }

    /**
     * Finds the first group whose index matches case-insensitively. For example, "a" matching
     * group 0 scrolls to adapter position 1. An empty name, no data or no match leaves the list
     * where it is.
     */
    public void scrollToBrand(String indexName) {
        if (TextUtils.isEmpty(indexName)) return;
        if (brands == null || brands.brandList == null) return;

        int position = -1;
        for (int i = 0; i < brands.brandList.size(); i++) {
            BrandsEntity.BrandsItem item = brands.brandList.get(i);
            if (indexName.toLowerCase().equals(item.index.toLowerCase())) {
                position = i;
                break;
            }
        }
        if (position > -1) {
            // the first adapter item is the recommendation block
            position ++ ;
            scrollToPosition(position);
        }
    }

    public void scrollToPosition(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
        // An offset of 0 places the item's top edge at the top of the list rather than just making
        // it visible.
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void lazyLoadBefore() {

    }

    /**
     * Optional receiver for the scroll listener's index; while it is null the reports are dropped.
     */
    private Action1<String> indexCallback;

    public void setIndexCallback(Action1<String> indexCallback) {
        this.indexCallback = indexCallback;
    }

    @Override
    public void lazyLoadData() {
        loadBrands();
    }

    @Override
    public void lazyLoadAfter() {

    }

    @Override
    public void onViewBound(View v) {
        // Load-more is off because one response carries the whole list; only pull-to-refresh is
        // used.
        getSmartRefreshLayout().setEnableLoadMore(false);
        bindScrollListener();
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        loadBrands();
    }

    /**
     * An inner class, so logo taps can call the outer openBrandDetail.
     */
    public class RecommendationViewModel extends BaseViewModel<BindingHolder<FlexBinding>> {

        public List<BrandsEntity.RecommendItem> items;

        public RecommendationViewModel(List<BrandsEntity.RecommendItem> items) {
            this.items = items;
        }

        @Override
        public void onViewBound(View v) {
            // Cleared on each bind so a rebound row does not stack logos from an earlier bind.
            getViewInterface().getBinding().flexLayout.removeAllViews();
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    BrandsEntity.RecommendItem item = items.get(i);

                    LinearLayout l = new LinearLayout(getContext());
                    int w = getDimensionPixelSize(R.dimen.dp_80);
                    int h = getDimensionPixelSize(R.dimen.dp_60);
                    l.setLayoutParams(new FlexboxLayout.LayoutParams(w, h));
                    l.setGravity(Gravity.CENTER);

                    int v1 = getDimensionPixelSize(R.dimen.dp_0_5);
                    int v2 = getDimensionPixelSize(R.dimen.dp_0_5);

                    // no left border on the first column, no top border on the first row
                    int left = 0;
                    // Assumes four logos per row. For example, i = 5 lies in row 2, column 2 and
                    // gets both a left and a top border, while i = 4 gets only a top border.
                    if (i % 4 == 0) left = 0; else left = v1;

                    int top = 0;
                    if (i < 4) top = 0; else top = v2;

                    l.setBackground(DrawableFactory.createLayeredRing(getColor(R.color.color_eeeeee),
                            getColor(R.color.white), top, 0, 0, left));

                    ImageView iv = new ImageView(getContext());
                    int wiv = getDimensionPixelSize(R.dimen.dp_60);
                    int hiv = getDimensionPixelSize(R.dimen.dp_40);
                    iv.setLayoutParams(new LinearLayout.LayoutParams(wiv, hiv));

                    ImageHelper.getInstance().getLoader().displayImageUrl(iv, item.imageUrl, null, null);

                    // Each listener captures its own item, so a tap opens the brand that logo
                    // shows.
                    iv.setOnClickListener(v12 -> openRecommendation(item, v12));

                    l.addView(iv);
                    getViewInterface().getBinding().flexLayout.addView(l);
                }
            }
        }

        @SensorsDataInstrumented
        private void openRecommendation(BrandsEntity.RecommendItem item, View v) {
            // Builds a minimal Brand from only the recommendation's id and name, which is all
            // openBrandDetail receives.
            BrandsEntity.BrandsItem.Brand brand = new BrandsEntity.BrandsItem.Brand();
            brand.setId(item.id);
            brand.setName(item.name);
            openBrandDetail(brand);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_brands_recommendation;
        }
    }

    public class BrandCardViewModel extends BaseViewModel<BindingHolder<BrandsCardBinding>> {
        private BrandsEntity.BrandsItem brandsItem;

        public BrandCardViewModel(BrandsEntity.BrandsItem brandsItem) {
            this.brandsItem = brandsItem;
        }

        @Override
        public void onViewBound(View v) {
            // Cleared before the null check, so a row without brands shows no stale names from a
            // recycled bind.
            getViewInterface().getBinding().brandsLayout.removeAllViews();
            if (brandsItem == null || brandsItem.brands == null) return;
            getViewInterface().getBinding().indexText.setText(brandsItem.index);
            for (BrandsEntity.BrandsItem.Brand brand: brandsItem.brands) {
                // Binds one BrandNameViewModel per brand into brandsLayout, with this card passed
                // as its parent.
                ViewPagerBinder.bind(getViewInterface().getBinding().brandsLayout, BrandCardViewModel.this, new BrandNameViewModel(brand));
            }
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_brands_card;
        }
    }
}

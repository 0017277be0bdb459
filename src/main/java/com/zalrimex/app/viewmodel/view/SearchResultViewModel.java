/*
 * Shows paged search results in a pull-to-refresh recycler, either as a list or as a two-column
 * grid fixed at construction. The theme's product-list layout style and the grid flag together
 * choose one item decoration and the root background colour. bindSearchResult appends each page,
 * adds the suggestion and promotion rows once, and keeps a running product count. It then compares
 * that count with the server total to decide whether to show the no-more footer and keep load-more
 * enabled. A scroll listener reports a 20-per-page page number through pageConsumer. Refresh,
 * load-more and error-retry only run the Action fields the owner supplies.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.entity.ProductEntity;
import com.zalrimex.app.entity.PromotionModel;
import com.zalrimex.app.entity.SearchResultEntity;
import com.zalrimex.app.item.AddonSearchItem;
import com.zalrimex.app.item.AddonSearchResultViewModel;
import com.zalrimex.app.item.SearchRecommendViewModel;
import com.zalrimex.app.sensorsdata.SensorsDataProductProperty;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.action.Action;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.base.viewmodel.BaseHFSRecyclerVModel;
import io.pritatec.viewmodel.binding.HFSRecyclerBinding;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SearchResultViewModel extends BaseHFSRecyclerVModel<BindingHolder<HFSRecyclerBinding>> {

    /**
     * Used by the empty-state hint. bindSearchResult replaces it with the category of the tracking
     * property.
     */
    private String searchKeyword;
    /**
     * Set only when the server sends a recommendation. While it is set, two leading rows are
     * excluded from the decoration offsets instead of one.
     */
    private String suggestedKeyword;
    public ObservableBoolean gridMode = new ObservableBoolean(false);
    /**
     * The default "1" is always replaced in the constructor by the theme's layout style.
     */
    private String layoutType = "1";

    /**
     * Receives the 1-based page that holds the first fully visible row.
     */
    public Consumer<Integer> pageConsumer;
    public io.pritatec.utils.action.Action onLoadMoreAction;
    public io.pritatec.utils.action.Action onRefreshAction;

    public SearchResultViewModel(String keyword, boolean isGrid) {
        super();
        gridMode.set(isGrid);
        searchKeyword = keyword;
        layoutType = ThemeManager.getInstance().getAppProductListLayoutStyle();
    }

    /**
     * Bolds only the first occurrence of the keyword. Callers build the text from the keyword
     * itself, so indexOf finds a valid start for the span.
     */
    private SpannableString highlightText(String text, String keyword) {
        SpannableString ss = new SpannableString(text);
        int index = ss.toString().indexOf(keyword);
        ss.setSpan(new StyleSpan(Typeface.BOLD), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    @Override
    protected void initViews() {
        super.initViews();
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Without a consumer there is nothing to report, so no layout work is done.
                if (pageConsumer == null) {
                    return;
                }
                // Report the current page, 20 items per page
                if (gridMode.get() && recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
                    if (manager != null) {
                        int firstVisiblePosition = manager.findFirstCompletelyVisibleItemPosition();
                        // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully
                        // on screen, and no page is reported then.
                        if (firstVisiblePosition < 0) {
                            return;
                        }
                        // The position is the raw adapter position, so leading suggestion or
                        // promotion rows count too. For example, position 45 gives 45 / 20 + 1 =
                        // page 3.
                        int page = firstVisiblePosition / 20 + 1;
                        try {
                            pageConsumer.accept(page);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                else {
                    // GridLayoutManager extends LinearLayoutManager, so this cast also holds for a
                    // grid manager when gridMode is false.
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (manager != null) {
                        int firstVisiblePosition = manager.findFirstCompletelyVisibleItemPosition();
                        if (firstVisiblePosition < 0) {
                            return;
                        }
                        int page = firstVisiblePosition / 20 + 1;
                        try {
                            pageConsumer.accept(page);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @NotNull
    @Override
    protected RecyclerViewModel<BaseViewModel<?>, ViewDataBinding> createRecyclerVModel() {
        final RecyclerViewModel recyclerVModel = new RecyclerViewModel(getContext());
        if (gridMode.get()) {
            // The grid flag is read once here, so the layout manager does not change if gridMode
            // is set later.
            final GridLayoutManager manager = new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Rows whose view type is the search-result item layout take one of the two
                    // columns. Every other row spans the full width.
                    return getAdapter().getItemViewType(position) == R.layout.item_addon_search_result ?
                            1 : manager.getSpanCount();
                }
            });
            recyclerVModel.setLayoutManager(manager);
        }
        else {
            recyclerVModel.setLayoutManager(new LinearLayoutManager(getContext(), androidx.recyclerview.widget.RecyclerView.VERTICAL, false));
        }
        recyclerVModel.setItemDecoration(createDecoration());
        return recyclerVModel;
    }

    private androidx.recyclerview.widget.RecyclerView.ItemDecoration createDecoration() {
        // Styles 1 and 2 and any unknown style get the card-like standard spacing. Style 3 gets
        // hairlines, as row dividers in list mode or as column gaps in grid mode. Styles 4 and 5
        // get the compact spacing.
        if ("1".equals(layoutType) || "2".equals(layoutType)) {
            return createStandardDecoration();
        }
        else if ("3".equals(layoutType)) {
            if (!gridMode.get()) {
                return createDividerDecoration();
            }
            else {
                return createGridDecoration();
            }
        }
        else if ("4".equals(layoutType) || "5".equals(layoutType)){
            return createCompactDecoration();
        }
        else {
            return createStandardDecoration();
        }
    }

    private androidx.recyclerview.widget.RecyclerView.ItemDecoration createStandardDecoration() {
        return new androidx.recyclerview.widget.RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, androidx.recyclerview.widget.RecyclerView parent, androidx.recyclerview.widget.RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                int adjustedPosition;
                // Leading header rows get no offsets
                if (hasSuggestion()) {
                    // The parity test below uses the index inside the result rows. For example,
                    // with a suggestion, position 5 becomes 3, which is odd, so the row is treated
                    // as the right column.
                    if ((position != 0) && (position != 1)) {
                        adjustedPosition = position - 2;
                    } else {
                        return;
                    }
                } else {
                    if (position != 0) {
                        adjustedPosition = position - 1;
                    } else {
                        return;
                    }
                }
                if(gridMode.get()) {
                    // Only the first grid row (adjusted 0 and 1) gets top space. A list gets top
                    // space on its first item only.
                    if (adjustedPosition < 2) {
                        outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8);
                    }
                    // Outer edges get 9dp and each side of the centre seam gets 4dp, so both
                    // columns have an 8dp gap between them, matching the 8dp bottom gap.
                    if (adjustedPosition % 2 > 0) {
                        outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4);
                        outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9);
                    }
                    else {
                        outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9);
                        outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4);
                    }
                }
                else {
                    if (adjustedPosition == 0) {
                        outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9);
                    }
                    outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9);
                    outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9);
                }
                outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8);
            }
        };
    }

    /**
     * Like the standard spacing but tighter: in a grid the seam is 3.5dp + 3.5dp, the first row
     * gets 9dp on top and each cell 20dp below. List rows get 9dp sides and 5dp below, with no top
     * space.
     */
    private androidx.recyclerview.widget.RecyclerView.ItemDecoration createCompactDecoration() {
        return new androidx.recyclerview.widget.RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, androidx.recyclerview.widget.RecyclerView parent, androidx.recyclerview.widget.RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                int adjustedPosition;
                if (hasSuggestion()) {
                    if ((position != 0) && (position != 1)) {
                        adjustedPosition = position - 2;
                    } else {
                        return;
                    }
                }
                else {
                    if (position != 0) {
                        adjustedPosition = position - 1;
                    } else {
                        return;
                    }
                }
                if(gridMode.get()) {
                    if (adjustedPosition < 2) {
                        outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9);
                    }
                    if (adjustedPosition % 2 > 0) {
                        outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_3_5);
                        outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9);
                    }
                    else {
                        outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9);
                        outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_3_5);
                    }
                    outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20);
                }
                else {
                    outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9);
                    outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9);
                    outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_5);
                }
            }
        };
    }

    /**
     * One Paint is built per decoration and shared by every draw pass, which avoids allocating
     * during drawing.
     */
    private androidx.recyclerview.widget.RecyclerView.ItemDecoration createDividerDecoration() {
        final Paint paint = new Paint();
        paint.setColor(getColor(R.color.color_f8f8f8));
        paint.setStyle(Paint.Style.FILL);
        return new androidx.recyclerview.widget.RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, androidx.recyclerview.widget.RecyclerView parent, androidx.recyclerview.widget.RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Reserves a 1dp strip under every row, which onDraw fills.
                outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_1);
            }

            @Override
            public void onDraw(final Canvas c, final androidx.recyclerview.widget.RecyclerView parent, final androidx.recyclerview.widget.RecyclerView.State state) {
                super.onDraw(c, parent, state);
                // Dividers are inset 9dp from the padded edges. One is drawn under every attached
                // child, the leading rows included.
                int dividerLeft = parent.getPaddingLeft() + ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9);
                int dividerRight = parent.getWidth() - parent.getPaddingRight() -
                                   ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9);
                for(int i = 0; i < parent.getChildCount(); i++) {
                    final View child = parent.getChildAt(i);
                    c.drawRect(dividerLeft, child.getBottom(), dividerRight,
                               child.getBottom() + ResourceHelper.getDimensionPixelOffset(R.dimen.dp_1), paint);
                }
            }
        };
    }

    /**
     * Chosen only for style 3 in grid mode. The root background shows through 1dp column and row
     * gaps as hairlines.
     */
    private androidx.recyclerview.widget.RecyclerView.ItemDecoration createGridDecoration() {
        return new androidx.recyclerview.widget.RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, androidx.recyclerview.widget.RecyclerView parent, androidx.recyclerview.widget.RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                int adjustedPosition;
                if (hasSuggestion()) {
                    if ((position != 0) && (position != 1)) {
                        adjustedPosition = position - 2;
                    } else {
                        return;
                    }
                }
                else {
                    if (position != 0) {
                        adjustedPosition = position - 1;
                    } else {
                        return;
                    }
                }
                if(gridMode.get()) {
                    // The right column gets 1dp on its left and the left column 1dp on its right,
                    // so the seam between them is 2dp.
                    if (adjustedPosition % 2 > 0) {
                        outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_1);
                        outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0);
                    }
                    else {
                        outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0);
                        outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_1);
                    }
                }
                outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_1);
            }

        };
    }

    private boolean hasSuggestion() {
        // Decides whether a recommendation row is assumed to lead the list, which shifts each
        // offset calculation by one more position.
        return StringUtils.isAllNotBlank(suggestedKeyword);
    }

    public void bindSearchResult(final boolean isRefresh, SearchResultEntity entity, SensorsDataProductProperty property, String impression) {
        searchKeyword = property.getCategory();
        if (isRefresh) {
            // A refresh drops every row and resets the suggestion and the product count before the
            // new page is added, so the totals start again from zero.
            getAdapter().clear();
            suggestedKeyword = null;
            productCount = 0;
            getAdapter().notifyDataSetChanged();
        }
        // Only an empty adapter takes a recommendation row, that is the first page or a refresh,
        // so load-more pages never add it again.
        if (entity.getWordWarning().isShowRecommend() && getAdapter().isEmpty()) {
            String originalKeyword = entity.getWordWarning().getOriginKeyword();
            suggestedKeyword = entity.getWordWarning().getNewKeyword();
            SearchRecommendViewModel recommend = new SearchRecommendViewModel(originalKeyword, suggestedKeyword);
            getAdapter().add(recommend);
        }
        if (CollectionUtils.isNotEmpty(entity.getProducts())) {
            PromotionModel promotionModel = entity.getPromotion();
            // promotionAdded is not cleared on refresh, so isRefresh lets the promotion be added
            // again after the adapter has been cleared.
            if (promotionModel != null && (!promotionAdded || isRefresh)) {
                PromotionTopViewModel promotionTopViewModel = new PromotionTopViewModel(promotionModel);
                getAdapter().add(promotionTopViewModel);
                promotionAdded = true;
            }
            for (ProductEntity product : entity.getProducts()) {
                // The grid flag chooses the item type for every product in the page. The
                // promotion's show-weight flag is passed to each item, and is false when there is
                // no promotion.
                if(gridMode.get()) {
                    AddonSearchItem searchItem = new AddonSearchItem(product, property,
                                                                     promotionModel != null && promotionModel.getShow_weight(), impression);
                    getAdapter().add(searchItem);
                }
                else {
                    AddonSearchResultViewModel searchResultViewModel = new AddonSearchResultViewModel(product, property,
                                                                                                      promotionModel != null && promotionModel.getShow_weight(), impression);
                    getAdapter().add(searchResultViewModel);
                }
            }
            // Only product rows are counted, and this count alone drives the footer decision.
            productCount += entity.getProducts().size();
        }
        // Must run after the page is added, so the size includes the new rows. With total 40 and
        // 40 products, the "no more" footer is added and load-more is turned off. With 20 products,
        // load-more stays on. Recommendation and promotion rows are not counted.
        updateLoadMoreFooter(entity.getPagination().getTotal());
        // The adapter is refreshed before scrolling, so a refresh lands on position 0 of the new
        // data.
        getAdapter().refresh();
        if (isRefresh) {
            scrollToTop();
        }
        // The old empty view is removed and a new one is bound, so the hint reflects the
        // searchKeyword that was just updated.
        getStateHelper().getStateLayoutController().getStateLayout().removeAllViews();
        ViewPagerBinder.bind(getStateHelper().getStateLayoutController().getStateLayout(), this, getEmptyVModel());
        refreshState();
    }

    private boolean multiPointsMode;

    /**
     * Ensures the promotion row appears once across load-more pages.
     */
    private boolean promotionAdded = false;

    private int productCount = 0;

    @Nullable
    @Override
    public BaseViewModel<?> getEmptyVModel() {
        SpannableString charSequence;
        // With a keyword, the hint names it in bold. The points-name hint is chosen instead when
        // multiPointsMode is set. Without a keyword, a generic no-product message is used.
        if (!TextUtils.isEmpty(searchKeyword)) {
            if (multiPointsMode) {
                charSequence = highlightText(getFormattedString(R.string.no_multi_points,
                                                                ThemeManager.getInstance().getPointsName()),
                                             ThemeManager.getInstance().getPointsName());
            }
            else {
                charSequence = highlightText(getFormattedString(R.string.str_search_result_empty_hint,
                                                                searchKeyword), searchKeyword);
            }
        }
        else {
            charSequence = highlightText(getString(R.string.str_search_result_no_product_found_hint), "");
        }
        CommonEmptyViewModel emptyViewModel = new CommonEmptyViewModel();
        emptyViewModel.setSelection(ThemeManager.getInstance().getSearchResultEmptyIcon());
        emptyViewModel.setEmptyHint(charSequence);
        emptyViewModel.setItemWidth(R.dimen.dp_140);
        emptyViewModel.setItemHeight(R.dimen.dp_35);
        return emptyViewModel;
    }

    @Nullable
    @Override
    public BaseViewModel<?> getErrorVModel() {
        NetworkErrorViewModel errorViewModel = new NetworkErrorViewModel();
        // Retry shows the loading view first and then asks the owner to reload. Nothing happens
        // when no refresh action is set.
        errorViewModel.setRetryAction(new Action() {
            @Override
            public void call() {
                if (onRefreshAction != null) {
                    try {
                        showLoadingView();
                        onRefreshAction.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        return errorViewModel;
    }

    public void scrollToTop() {
        // Scrolling is skipped while detached, since the recycler view may not exist yet.
        if (!isAttached()) {
            return;
        }
        getRecyclerView().scrollToPosition(0);
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        // The base class runs first, then the owner's action, which is expected to fetch the next
        // page and call bindSearchResult with isRefresh false.
        super.onLoadMore(refreshLayout);
        if (onLoadMoreAction != null) {
            try {
                onLoadMoreAction.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        // After the base refresh handling, the owner's action reloads, which should end in
        // bindSearchResult with isRefresh true.
        super.onRefresh(refreshLayout);
        if (onRefreshAction != null) {
            try {
                onRefreshAction.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.color_f0f0f0;
    }

    @Override
    public void onViewBound(View view) {
        // Spaced card styles sit on a light grey background. Style 3 in grid mode also uses it, so
        // its 1dp gaps show as lines. List dividers and the compact styles sit on white.
        if ("1".equals(layoutType) || "2".equals(layoutType) ||
            ("3".equals(layoutType) && gridMode.get())) {
            getRootView().setBackgroundColor(getColor(R.color.color_f8f8f8));
        }
        else {
            getRootView().setBackgroundColor(getColor(R.color.white));
        }
    }

    private void updateLoadMoreFooter(int total) {
        int currentSize = productCount;
        // The count must be positive: an empty result with a total of 0 leaves load-more enabled
        // and adds no footer. Each call that reaches the total appends a new footer row.
        if (currentSize > 0 && currentSize >= total) {
            NoMoreViewModel footerViewModel = new NoMoreViewModel();
            footerViewModel.setTopSpace(R.dimen.dp_10);
            getAdapter().add(footerViewModel);
            getSmartRefreshLayout().setEnableLoadMore(false);
        } else {
            getSmartRefreshLayout().setEnableLoadMore(true);
        }
    }

}

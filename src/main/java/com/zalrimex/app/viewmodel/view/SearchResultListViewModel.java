/*
 * Search result list with pull-to-refresh and load-more, shown in one or two columns. The host
 * feeds pages through appendSearchResults and supplies refreshAction and loadMoreAction, which the
 * refresh, load-more and error-retry paths run. searchType from the theme picks both the item
 * decoration and the background color, and gridMode picks the layout manager and the item class.
 * When the response suggests a corrected keyword, a recommendation row is placed at position 0 and
 * keyword is stored. That field is the shared state that makes the decorations and the load-more
 * count treat position 0 as a header.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.entity.SearchResultEntity;
import com.zalrimex.app.item.SearchRecommendViewModel;
import com.zalrimex.app.item.SearchResultItem;
import com.zalrimex.app.item.SearchResultGridItem;
import com.zalrimex.app.sensorsdata.SensorsDataProductProperty;
import com.zalrimex.app.api3.ThemeManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.action.Action;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.binding.HFSRecyclerBinding;
import io.pritatec.viewmodel.base.viewmodel.BaseHFSRecyclerVModel;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SearchResultListViewModel extends BaseHFSRecyclerVModel<BindingHolder<HFSRecyclerBinding>> {

    private String searchText;
    private boolean gridMode = false;
    private boolean hasKeyword = true;//是否输入过搜索文字
    /**
     * Non-blank only while a recommendation row sits at adapter position 0; appendSearchResults
     * sets it and clears it on a fresh load.
     */
    private String keyword;//记录请求成功时的搜索框关键词
    private boolean pointsMode = false;
    /**
     * Both constructors overwrite this default with the theme's layout style.
     */
    private String searchType = "1";//搜索结果列表类型
    public io.pritatec.utils.action.Action refreshAction;
    public io.pritatec.utils.action.Action loadMoreAction;

    //列表页面滚动的监听器
    public Consumer<Integer> scrollPageListener;

    /**
     * This form leaves pointsMode false.
     */
    public SearchResultListViewModel(String searchText, boolean gridMode, boolean hasKeyword) {
        this.gridMode = gridMode;
        this.searchText = searchText;
        this.hasKeyword = hasKeyword;
        this.searchType = ThemeManager.getInstance().getAppProductListLayoutStyle();
    }

    public SearchResultListViewModel(String searchText, boolean pointsMode, boolean gridMode, boolean hasKeyword) {
        this.gridMode = gridMode;
        this.searchText = searchText;
        this.pointsMode = pointsMode;
        this.hasKeyword = hasKeyword;
        this.searchType = ThemeManager.getInstance().getAppProductListLayoutStyle();
    }

    /**
     * Bolds the first occurrence of text within the string passed as keyword. For keyword "No
     * results for shoes" and text "shoes", start is 15 and the span covers 15 to 20. With an empty
     * text, indexOf gives 0 and the span is empty, so nothing is bold.
     */
    private SpannableString highlightKeyword(String keyword, String text) {
        SpannableString title = new SpannableString(keyword);
        int start = title.toString().indexOf(text);
        int length = text.length();
        StyleSpan span1 = new StyleSpan(Typeface.BOLD);//加粗字体
        title.setSpan(span1, start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return title;
    }

    /**
     * Styles 1 and 2 use the card offsets. Style 3 uses thin column gaps in grid mode and drawn
     * divider lines in list mode. Styles 4 and 5 use the wider grid offsets. Any other value, null
     * included, falls back to the card offsets.
     */
    private RecyclerView.ItemDecoration createItemDecoration() {
        RecyclerView.ItemDecoration itemDecoration;
        if ("1".equals(searchType) || "2".equals(searchType)) {
            itemDecoration = createListDecoration();
        } else if ("3".equals(searchType)) {
            if (gridMode) {
                itemDecoration = createGridSpacingDecoration();
            } else {
                itemDecoration = createDividerDecoration();
            }
        } else if ("4".equals(searchType) || "5".equals(searchType)) {
            itemDecoration = createGridDecoration();
        } else {
            //其他类型
            itemDecoration = createListDecoration();
        }
        return itemDecoration;
    }

    //创建单列分割线
    private RecyclerView.ItemDecoration createListDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The header row gets no offset, and the rest shift down by one so column parity
                // counts products only. Example: with a header, adapter position 3 becomes item 2,
                // which is even, so it is a left cell with dp_9 on the left and dp_4 on the right.
                int itemPosition = parent.getChildAdapterPosition(view);
                if (hasHeaderItem()) {
                    if (itemPosition == 0) {
                        return;
                    } else {
                        itemPosition--;
                    }
                }
                if (gridMode) {
                    // In two columns the first two items form the top row, so both get the top
                    // offset; in one column only the first item does.
                    if (itemPosition < 2) {
                        outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8);
                    }
                    if (itemPosition % 2 > 0) {
                        outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4);
                        outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9);
                    } else {
                        outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9);
                        outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4);
                    }
                } else {
                    if (itemPosition == 0) {
                        outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9);
                    }
                    outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9);
                    outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9);
                }
                // Every non-header item gets the bottom gap in both modes.
                outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8);
            }
        };
    }

    //创建双列分割线
    private RecyclerView.ItemDecoration createGridDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = parent.getChildAdapterPosition(view);
                if (hasHeaderItem()) {
                    if (itemPosition == 0) {
                        return;
                    } else {
                        itemPosition--;
                    }
                }
                // Uses the same header handling and column parity as the card decoration, but with
                // a narrower inner gap and a larger bottom gap in grid mode, and a smaller bottom
                // gap in one-column mode.
                if (gridMode) {
                    if (itemPosition < 2) {
                        outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9);
                    }
                    if (itemPosition % 2 > 0) {
                        outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_3_5);
                        outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9);
                    } else {
                        outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9);
                        outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_3_5);
                    }
                    outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_20);
                } else {
                    if (itemPosition == 0) {
                        outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0);
                    }
                    outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9);
                    outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9);
                    outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_5);
                }
            }
        };
    }

    //创建单列分割线
    private RecyclerView.ItemDecoration createDividerDecoration() {
        Paint decorationPaint = new Paint();
        decorationPaint.setColor(getColor(R.color.color_f8f8f8));
        decorationPaint.setStyle(Paint.Style.FILL);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Reserves a dp_1 strip under every child, header included, which onDraw fills.
                outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_1);
            }

            @Override
            public void onDraw(@NotNull Canvas c, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
                super.onDraw(c, parent, state);

                // The line is inset by dp_9 from both padded edges and drawn from each visible
                // child's bottom down by dp_1, so it fills exactly the strip reserved by
                // getItemOffsets.
                int dividerLeft = parent.getPaddingLeft() + ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9);
                int dividerRight = parent.getWidth() - parent.getPaddingRight() - ResourceHelper.getDimensionPixelOffset(R.dimen.dp_9);
                for (int index = 0; index < parent.getChildCount(); index++) {
                    View view = parent.getChildAt(index);
                    int dividerTop = view.getBottom();
                    int dividerBottom = dividerTop + ResourceHelper.getDimensionPixelOffset(R.dimen.dp_1);
                    c.drawRect(dividerLeft, dividerTop, dividerRight, dividerBottom, decorationPaint);
                }
            }
        };
    }

    //创建双列之间的间隔
    private RecyclerView.ItemDecoration createGridSpacingDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = parent.getChildAdapterPosition(view);
                if (hasHeaderItem()) {
                    if (itemPosition == 0) {
                        return;
                    } else {
                        itemPosition--;
                    }
                }
                // Only grid mode gets offsets here: odd items get dp_1 on the left and even items
                // dp_1 on the right, so the gap between columns takes one dp_1 from each side,
                // plus dp_1 under every row. In list mode all offsets stay zero.
                if (gridMode) {
                    if (itemPosition % 2 > 0) {
                        outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_1);
                        outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0);
                    } else {
                        outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_0);
                        outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_1);
                    }
                    outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_1);
                }
            }
        };
    }

    /**
     * A header exists exactly when keyword is non-blank; the decorations and the load-more count
     * rely on this instead of inspecting the adapter's first row.
     */
    private boolean hasHeaderItem() {
        return StringUtils.isAllNotBlank(keyword);
    }

    private void updateLoadMoreState(int total) {
        // The header row is not a result, so it is left out of the count. Example: total 40 with a
        // header and 40 products gives size 40, so a no-more footer is added and load-more is
        // disabled; with 20 products, load-more stays enabled. An empty list also keeps load-more
        // enabled.
        int size = getAdapter().size() - (hasHeaderItem() ? 1 : 0);
        //判断是否没有更多了
        if (size > 0 && size >= total) {
            NoMoreViewModel noMoreViewModel = new NoMoreViewModel();
            noMoreViewModel.setTopSpace(R.dimen.dp_10);
            getAdapter().add(noMoreViewModel);
            getSmartRefreshLayout().setEnableLoadMore(false);
        } else {
            getSmartRefreshLayout().setEnableLoadMore(true);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (scrollPageListener == null) {
                    return;
                }
                // Both branches map the first fully visible adapter position to a page, counting
                // any header row as a position. Example: position 45 gives 45 / 20 + 1 = 3. A
                // negative position, returned when no item is fully visible, is skipped.
                if (gridMode && (recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
                    GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                        if (firstCompletelyVisibleItemPosition < 0) {
                            return;
                        }
                        int page = firstCompletelyVisibleItemPosition / 20 + 1;//一页20条
                        try {
                            scrollPageListener.accept(page);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A GridLayoutManager is also a LinearLayoutManager, so this cast holds for
                    // both managers that createRecyclerVModel sets.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                        if (firstCompletelyVisibleItemPosition < 0) {
                            return;
                        }
                        int page = firstCompletelyVisibleItemPosition / 20 + 1;//一页20条
                        try {
                            scrollPageListener.accept(page);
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
        RecyclerViewModel recycler = new RecyclerViewModel(getContext());
        if (gridMode) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Rows whose view type equals the item_search_result layout take one of the
                    // two spans; any other row takes both.
                    if (getAdapter().getItemViewType(position) == R.layout.item_search_result) {
                        return 1;
                    } else {
                        return gridLayoutManager.getSpanCount();
                    }
                }
            });
            recycler.setLayoutManager(gridLayoutManager);
        } else {
            recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        }
        // The decoration is chosen once, here, from searchType and gridMode, so changing either
        // later does not switch the decoration class.
        recycler.setItemDecoration(createItemDecoration());
        return recycler;
    }

    @Nullable
    @Override
    public BaseViewModel<?> getEmptyVModel() {
        SpannableString emptyHint = new SpannableString("");
        // Three cases: with no keyword entered, a fixed hint is shown with nothing bold; in points
        // mode, the points name is bolded inside its message; otherwise, the searched text is
        // bolded inside the empty-result message.
        if (!hasKeyword) {//未输入关键字
            emptyHint = highlightKeyword(getString(R.string.str_search_result_no_product_found_hint), "");
        } else if (pointsMode) {
            emptyHint = highlightKeyword(getFormattedString(R.string.no_multi_points, ThemeManager.getInstance().getPointsName()), ThemeManager.getInstance().getPointsName());
        } else {
            emptyHint = highlightKeyword(getFormattedString(R.string.str_search_result_empty_hint, searchText), searchText);
        }
        CommonEmptyViewModel itemEmptyModel = new CommonEmptyViewModel();
        itemEmptyModel.setSelection(ThemeManager.getInstance().getSearchResultEmptyIcon());
        itemEmptyModel.setEmptyHint(emptyHint);
        itemEmptyModel.setNestedScrollingEnabled(true);
        itemEmptyModel.setItemWidth(R.dimen.dp_140);
        itemEmptyModel.setItemHeight(R.dimen.dp_35);
        return itemEmptyModel;
    }

    @Nullable
    @Override
    public BaseViewModel<?> getErrorVModel() {
        NetworkErrorViewModel networkErrorModel = new NetworkErrorViewModel();
        networkErrorModel.setRetryAction(new Action() {
            @Override
            public void call() {
                if (refreshAction != null) {
                    try {
                        // The loading view is shown before refreshAction runs so the error screen
                        // is replaced at once; with no refreshAction, the retry does nothing.
                        showLoadingView();
                        refreshAction.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        return networkErrorModel;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.color_f0f0f0;
    }

    //追加数据
    //clear 清除原来数据
    //updateLoadMoreState 更新加载更多的状态
    public void appendSearchResults(boolean clear, SearchResultEntity searchResultEntity, SensorsDataProductProperty sensorsDataProductProperty) {
        // A fresh load drops the header keyword before clearing, so the decorations stop treating
        // position 0 as a header.
        if (clear) {
            keyword = null;
            getAdapter().clear();
            getAdapter().notifyDataSetChanged();
        }
        //添加推荐模块
        if (searchResultEntity.getWordWarning().isShowRecommend() && CollectionUtils.isNotEmpty(searchResultEntity.getProducts()) && getAdapter().isEmpty()) {
            //插入显示原始搜索结果keyword与改动之后的keyword 的items
            String oldKeyword = searchResultEntity.getWordWarning().getOriginKeyword();
            // The recommendation row is added only when the response asks for it, has products,
            // and finds the adapter empty, which puts the row at position 0 on the first page.
            // Setting keyword here is what makes hasHeaderItem true.
            keyword = searchResultEntity.getWordWarning().getNewKeyword();
            getAdapter().add(new SearchRecommendViewModel(oldKeyword, keyword));
        }
        //添加商品item
        if (CollectionUtils.isNotEmpty(searchResultEntity.getProducts())) {
            for (int i = 0; i < searchResultEntity.getProducts().size(); i++) {
                // In grid mode the loop index is passed to each grid item, and it restarts at 0 on
                // every appended page.
                if (gridMode) {//双列
                    getAdapter().add(new SearchResultGridItem(searchResultEntity.getProducts().get(i), sensorsDataProductProperty, i));
                } else {//单列
                    getAdapter().add(new SearchResultItem(searchResultEntity.getProducts().get(i), sensorsDataProductProperty));
                }
            }
        }
        // Runs after the products are added so the count includes this page; any footer it adds is
        // in place before notifyChanged and refreshState update the view.
        updateLoadMoreState(searchResultEntity.getPagination().getTotal());
        getAdapter().notifyChanged();

        refreshState();
        //滚动到第一个
        if (clear) {
            scrollToTop();
        }
    }

    public void scrollToTop() {
        // Does nothing while the view is not attached.
        if (!isAttached()) {
            return;
        }
        getRecyclerView().scrollToPosition(0);
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
        // Runs the host's action after the base handling; a null action is skipped, and exceptions
        // are printed and dropped. onRefresh follows the same pattern.
        super.onLoadMore(refreshLayout);
        if (loadMoreAction != null) {
            try {
                loadMoreAction.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        if (refreshAction != null) {
            try {
                refreshAction.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onViewBound(View view) {
        // The background choice pairs with createItemDecoration: the f8f8f8 background goes with
        // the card and grid-spacing layouts, and white goes with the divider layout, the wide grid
        // layout and any other style.
        if ("1".equals(searchType) || "2".equals(searchType)) {
            getRootView().setBackgroundColor(getColor(R.color.color_f8f8f8));
        } else if ("3".equals(searchType)) {
            if (gridMode) {
                getRootView().setBackgroundColor(getColor(R.color.color_f8f8f8));
            } else {
                getRootView().setBackgroundColor(getColor(R.color.white));
            }
        } else if ("4".equals(searchType) || "5".equals(searchType)) {
            getRootView().setBackgroundColor(getColor(R.color.white));
        } else {
            //其他类型
            getRootView().setBackgroundColor(getColor(R.color.white));
        }
    }
}

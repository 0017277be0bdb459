/*
 * Wraps a PageSwipeRecyclerViewModel inside this view's header container and overlays a
 * current/total page label and an indicator on top of it. The inner list is created only in
 * onViewBound, so getSwipeRecycler, detach and scrollToTop need the view bound first. A scroll
 * listener shows the indicator and label once the first visible item is past position 0. Each time
 * scrolling goes idle, hiding the label is scheduled 2000 ms later, and any pending hide is
 * dropped first. detach removes that pending task.
 */
package com.zalrimex.app.recycler;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.HeaderImageBinding;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.ItemSpaceDecoration;
import com.zalrimex.app.viewmodel.view.CommonEmptyViewModel;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

/**
 * 包装了PageSwipeRecyclerViewModel
 * 用于添加页数指示器
 *
 * @param <T> 列表数据的类型
 * @param <V> A subclass of ViewDataBinding
 */
public class MultiRecyclerViewModel<T, V extends ViewDataBinding> extends BaseViewModel<BindingHolder<HeaderImageBinding>> {

    private RecyclerViewModel layoutHelper;

    //每页Item数
    private final int pageSize;
    //Item的间距
    private int spacing;
    //ItemType
    private int itemType;
    private CommonEmptyViewModel emptyModel;
    private PageSwipeRecyclerViewModel<T, V> swipeRecycler;

    public PageSwipeRecyclerViewModel<T, V> getSwipeRecycler() {
        return swipeRecycler;
    }

    public MultiRecyclerViewModel(CommonEmptyViewModel emptyModel,
                                  RecyclerViewModel layoutHelper, int pageSize, int spacing, int itemType) {
        this.layoutHelper = layoutHelper;
        this.pageSize = pageSize;
        this.spacing = spacing;
        this.itemType = itemType;
        this.emptyModel = emptyModel;
    }

    //当前页数文字
    public ObservableField<String> pageText = new ObservableField<>();
    //当前页数文字是否显示
    public ObservableBoolean pageTextShown = new ObservableBoolean(false);
    //指示器是否显示
    public ObservableBoolean indicatorVisible = new ObservableBoolean(false);
    //隐藏当前页数文字的任务
    private final Runnable hidePageTextTask = () -> pageTextShown.set(false);

    @Override
    public void detach(){
        // Drops a pending delayed hide so it does not run after this view model is detached.
        swipeRecycler.getRecyclerView().removeCallbacks(hidePageTextTask);

        super.detach();
    }

    private int getPageCount(){
        // Rounds up: a total of 45 with pageSize 20 gives 45 / 20 = 2 plus 1 for the remainder, so
        // 3 pages; a total of 40 gives exactly 2; a total of 0 gives 0.
        int totalCount = swipeRecycler.getTotalCount();
        //页数等于总数除以pageSize向上取整
        int pageCount = totalCount % pageSize == 0 ?
                totalCount / pageSize : (totalCount / pageSize) + 1;
        return pageCount;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_multi_recycler;
    }

    public Drawable getTextBackground(){
        return DrawableFactory.createSolidCornerDrawable(
                ResourceHelper.getColor(R.color.color_66000000),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_3));
    }

    public Drawable getCircleBackground(){
        return DrawableFactory.createSolidDrawable(ResourceHelper.getColor(R.color.color_66000000));
    }

    @Override
    public void onViewBound(View view) {
        // Falls back to a default empty view when none was given.
        if(emptyModel==null){
            emptyModel=new CommonEmptyViewModel();
        }
        swipeRecycler = new PageSwipeRecyclerViewModel<>(
                emptyModel, R.color.color_f0f0f0, layoutHelper, itemType);
        // The inner list is bound into the header view of this view's binding; spacing is applied
        // as an ItemSpaceDecoration on its recycler view.
        ViewPagerBinder.bind(getViewInterface().getBinding().header, this, swipeRecycler);
        swipeRecycler.getRecyclerView().addItemDecoration(new ItemSpaceDecoration(spacing));
        swipeRecycler.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                try {
                    // GridLayoutManager extends LinearLayoutManager, so the grid test comes first;
                    // both branches behave the same.
                    if(recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                        if (((GridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() > 0) {
                            indicatorVisible.set(true);
                            // The page text is set only when it is not already shown, so it keeps
                            // its value until hidePageTextTask runs.
                            if (!pageTextShown.get()) {
                                pageTextShown.set(true);
                                // The label is written only when it is hidden, so it keeps its
                                // text until the hide task runs. Its left number is the swipe
                                // list's current request page, not a value taken from the scroll
                                // position.
                                pageText.set(swipeRecycler.getPageNumber() + "/" + getPageCount());
                            }
                        } else {
                            indicatorVisible.set(false);
                        }
                    } else if(recyclerView.getLayoutManager() instanceof LinearLayoutManager){
                        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() > 0) {
                            indicatorVisible.set(true);
                            if (!pageTextShown.get()) {
                                pageTextShown.set(true);
                                pageText.set(swipeRecycler.getPageNumber() + "/" + getPageCount());
                            }
                        } else {
                            indicatorVisible.set(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs even after an exception above, so a shown label is still hidden 2000 ms
                // after scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.removeCallbacks(hidePageTextTask);
                    recyclerView.postDelayed(hidePageTextTask, 2000);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Hides the indicator directly instead of waiting for the scroll listener.
     */
    public void scrollToTop(){
        swipeRecycler.getRecyclerView().scrollToPosition(0);
        indicatorVisible.set(false);
    }
}

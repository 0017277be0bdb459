/*
 * Describes a RecyclerView for a data-bound layout: its layout manager, item decoration, size,
 * padding, refresh and scroll flags, and a lazily created ItemAdapter. The static factories build
 * an instance with the default layout and attach a linear or grid layout manager. The chained
 * setters then adjust that instance, and several of them call notifyChange(). Over-scroll is
 * applied to the view directly, both when the view is bound and when the flag changes while the
 * view is attached.
 */
package io.pritatec.viewmodel.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.pritatec.library.ui.widget.layoutmanager.GridLayoutManagerWrapper;
import io.pritatec.library.ui.widget.layoutmanager.LinearLayoutManagerWrapper;
import io.pritatec.viewmodel.R;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.adapter.ItemAdapter;

/**
 * 可以使用下列方法来创建对象
 * 1. {@link RecyclerViewModel#createLinear(Context, int)}
 * 2. {@link RecyclerViewModel#createGrid(Context, int)}
 * 3. {@link RecyclerViewModel#createLinearWithScrollControl(Context, int, boolean)}
 */
public class RecyclerViewModel<T extends BaseViewModel, B extends ViewDataBinding> extends BaseViewModel {

    /**
     * Cleared by detach(), after which getContext() returns null.
     */
    private Context context;

    /**
     * Width defaults to wrap-content and height to match-parent; setWidth and setHeight store raw
     * values without any resource lookup.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;

    private int height = ViewGroup.LayoutParams.MATCH_PARENT;

    private ItemAdapter<B> adapter;

    private RecyclerView.LayoutManager layoutManager;

    private RecyclerView.ItemDecoration itemDecoration;

    /**
     * -1 selects R.layout.include_recycler in getItemLayoutId; any other value is used as the
     * layout itself.
     */
    private int layoutId = -1;

    /**
     * Stored and returned exactly as given, with no resource lookup; setPadding sets all four
     * together.
     */
    private int paddingLeft = 0;
    private int paddingRight = 0;
    private int paddingTop = 0;
    private int paddingBottom = 0;

    private GridLayoutManager.SpanSizeLookup spanSizeLookup;

    /**
     * 默认可以刷新
     */
    private boolean refreshable = true;

    /**
     * Public and writable directly; setEnableScroll does not call notifyChange().
     */
    public boolean enableScroll = true;

    private boolean overScroll = true;

    public RecyclerViewModel(Context context) {
        this(context, -1);
    }

    /**
     * Uses the default layout and a GridLayoutManagerWrapper with spanCount spans, leaving
     * orientation to the wrapper.
     */
    public static <T extends BaseViewModel, B extends ViewDataBinding> RecyclerViewModel<T, B> createGrid(Context context, int spanCount) {
        RecyclerViewModel<T, B> viewModel = new RecyclerViewModel<>(context);
        viewModel.setLayoutManager(new GridLayoutManagerWrapper(context, spanCount));
        return viewModel;
    }

    public static <T extends BaseViewModel, B extends ViewDataBinding> RecyclerViewModel<T, B> createGridWithOrientation(Context context, int spanCount, int orientation) {
        RecyclerViewModel<T, B> viewModel = new RecyclerViewModel<>(context);
        viewModel.setLayoutManager(new GridLayoutManagerWrapper(context, spanCount, orientation, false));
        return viewModel;
    }

    public static <T extends BaseViewModel, B extends ViewDataBinding> RecyclerViewModel<T, B> createLinear(Context context, int orientation) {
        RecyclerViewModel<T, B> viewModel = new RecyclerViewModel<>(context);
        viewModel.setLayoutManager(new LinearLayoutManagerWrapper(context, orientation, false));
        return viewModel;
    }

    /**
     * Wraps the linear manager so that canScrollVertically() is always false when
     * verticalScrollable is false and defers to the normal check when it is true; horizontal
     * scrolling is not overridden. Example: a vertical list made with false lays out its items but
     * does not scroll.
     */
    public static <T extends BaseViewModel, B extends ViewDataBinding> RecyclerViewModel<T, B> createLinearWithScrollControl(Context context, int orientation, final boolean verticalScrollable) {
        RecyclerViewModel<T, B> viewModel = new RecyclerViewModel<>(context);
        LinearLayoutManagerWrapper linearLayoutManager = new LinearLayoutManagerWrapper(context, orientation, false) {
            @Override
            public boolean canScrollVertically() {
                if (!verticalScrollable) {
                    return false;
                }
                return super.canScrollVertically();
            }
        };
        viewModel.setLayoutManager(linearLayoutManager);
        return viewModel;
    }

    public static <T extends BaseViewModel, B extends ViewDataBinding> RecyclerViewModel<T, B> linerLayout(Context context, int orientation) {
        return createLinear(context, orientation);
    }

    /**
     * Like createLinear, but lets the caller reverse the layout, which createLinear always passes
     * as false.
     */
    public static <T extends BaseViewModel, B extends ViewDataBinding> RecyclerViewModel<T, B> linerLayout(Context context, int orientation, boolean reverseLayout) {
        RecyclerViewModel<T, B> viewModel = new RecyclerViewModel<>(context);
        viewModel.setLayoutManager(new LinearLayoutManagerWrapper(context, orientation, reverseLayout));
        return viewModel;
    }

    public RecyclerViewModel<T, B> layoutManager(RecyclerView.LayoutManager layoutManager) {
        return setLayoutManager(layoutManager);
    }

    public RecyclerViewModel<T, B> itemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        return setItemDecoration(itemDecoration);
    }

    public RecyclerViewModel<T, B> setViewHeight(int height) {
        return setHeight(height);
    }

    /**
     * False turns the recycler's over-scroll glow off, now or once it is bound.
     */
    public RecyclerViewModel<T, B> isOverScroll(boolean overScroll) {
        this.overScroll = overScroll;
        // Before the view is attached there is no root view to update, so only the flag is stored,
        // and onViewBound applies it later.
        if (isAttached()) {
            // Sets ALWAYS for true and NEVER for false, whereas onViewBound only ever sets NEVER.
            getRootView().setOverScrollMode(overScroll ? View.OVER_SCROLL_ALWAYS : View.OVER_SCROLL_NEVER);
        }
        return this;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    /**
     * Casts the bound root view; a custom layoutId whose root is not a RecyclerView throws
     * ClassCastException here.
     */
    public RecyclerView getRecyclerView() {
        return (RecyclerView) getRootView();
    }

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * A layoutId of -1 keeps the default recycler layout.
     */
    public RecyclerViewModel(Context context, int layoutId) {
        new ObservableBoolean(true);
        this.context = context;
        this.layoutId = layoutId;
    }

    public RecyclerViewModel<T, B> setRefreshable(boolean refreshable) {
        this.refreshable = refreshable;
        // The refreshable, decoration, layout-manager and padding setters call notifyChange();
        // setWidth, setHeight and setEnableScroll do not.
        notifyChange();
        return this;
    }

    public boolean isRefreshable() {
        return refreshable;
    }

    public RecyclerViewModel<T, B> setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
        notifyChange();
        return this;
    }

    public RecyclerViewModel<T, B> setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        notifyChange();
        return this;
    }

    /**
     * The arguments come in the order left, top, right, bottom.
     */
    public RecyclerViewModel<T, B> setPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        notifyChange();
        return this;
    }

    public void setEnableScroll(boolean enableScroll) {
        this.enableScroll = enableScroll;
    }

    public RecyclerViewModel setWidth(int width) {
        this.width = width;
        return this;
    }

    public RecyclerViewModel<T, B> setHeight(int height) {
        this.height = height;
        return this;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public int getItemLayoutId() {
        return layoutId == -1 ? R.layout.include_recycler : layoutId;
    }

    @Override
    public void bindVariables() {
        super.bindVariables();
    }

    /**
     * After this call getContext() returns null, so a first getAdapter() call made later would
     * pass null to ItemAdapter.
     */
    @Override
    public void detach() {
        context = null;
        super.detach();
    }

    /**
     * 第一次调用时创建ItemAdapter
     */
    public ItemAdapter<B> getAdapter() {
        // Built on first use and cached, so initialize() runs only once per model.
        if (adapter == null) {
            adapter = new ItemAdapter<>(getContext(), this);
            adapter.initialize();
        }
        return adapter;
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return itemDecoration;
    }

    @Override
    public void onViewBound(View view) {
        // Only turns over-scroll off; with overScroll true the view keeps the mode its layout gave
        // it.
        if (!overScroll) {
            view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }
}

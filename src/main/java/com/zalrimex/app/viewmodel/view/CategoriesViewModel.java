/*
 * Drives the category screen: it fetches the category tree and the rotating search hints, builds
 * one tab per top-level category in a left column, and fills a second panel with the children of
 * the selected tab. lazyLoadData starts both requests, and the retry action on the error view
 * repeats them. When categories arrive, the tree list is filtered, an adapter type is chosen from
 * templateType, the tabs are rebuilt and the first one is selected. Selecting a tab keeps
 * selectedIndex, selectedTree, tab expansion and the child panel in step. The hint flipper and
 * hideList are filled together so the shown hint can be mapped back to its word when search opens.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.ViewCommonErrorBinding;
import com.zalrimex.app.binding.ViewFlipperBinding;
import com.zalrimex.app.entity.CategoriesEntity;
import com.zalrimex.app.entity.HideItemModel;
import com.zalrimex.app.entity.HotDarkWordModel;
import com.zalrimex.app.item.CategoryFirstLevelItemViewModel;
import com.zalrimex.app.api2.CategoryRepository;
import com.zalrimex.app.api2.SearchRepository;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.view.activity.SearchActivity;
import com.zalrimex.app.view.activity.SearchResultActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.action.Action;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.lazy.LazyHelperOwner;
import io.pritatec.utils.lazy.LazyLoadCallback;
import io.pritatec.utils.lazy.LazyLoader;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CategoriesViewModel extends BaseViewModel<BindingHolder<ViewFlipperBinding>> implements LazyHelperOwner, LazyLoadCallback {
    /**
     * Starts true so the page is in its loading state before the first response; cleared on both
     * success and failure.
     */
    public ObservableBoolean loading = new ObservableBoolean(true);
    public ObservableBoolean error = new ObservableBoolean(false);

    /**
     * Index into categoriesEntity.categoryTrees and into categoryItems, which are built in the
     * same order.
     */
    public ObservableInt selectedIndex = new ObservableInt();//当前选中的tree
    public ObservableField<CategoriesEntity.CategoryTree> selectedTree = new ObservableField<>();

    /**
     * Built by DrawableFactory from the dddddd and white colours and a 0.5dp dimension, read from
     * resources when the view model is constructed.
     */
    public Drawable divider = DrawableFactory.createLayeredRing(getColor(R.color.color_dddddd), getColor(R.color.white),
            0, getDimensionPixelSize(R.dimen.dp_0_5), 0, 0);
    /**
     * One item view model per tab, in the same order as the tab views in linearFirst; cleared and
     * refilled by renderCategoryTabs.
     */
    private ArrayList<CategoryFirstLevelItemViewModel> categoryItems = new ArrayList<>();
    /**
     * Either a CategorySecondLevelViewModel or a CategoriesThirdLevelViewModel, chosen by
     * templateType; updateSubCategories casts it back using the same test, so the two checks must
     * stay in agreement.
     */
    private BaseViewModel categoryAdapter;
    private CategoriesEntity categoriesEntity;

    private LazyLoader lazyHelper = new LazyLoader(this);

    @NotNull
    @Override
    public LazyLoader getLazyHelper() {
        return lazyHelper;
    }

    /**
     * Keeps only top-level trees that have a non-blank banner or at least one child, and replaces
     * the list on the same entity, so the caller may ignore the return value. For example trees A
     * (banner), B (no banner, two children) and C (no banner, no children) become A, B. A null
     * entity or null tree list passes through unchanged.
     */
    private CategoriesEntity filterEmptyCategories(CategoriesEntity entity) {
        if (entity != null && entity.categoryTrees != null) {
            List<CategoriesEntity.CategoryTree> categoryTreeListNew = new ArrayList<>();
            for (CategoriesEntity.CategoryTree categoryTree :
                    entity.categoryTrees) {
                if (StringUtils.isAllNotBlank(categoryTree.banner)) {
                    categoryTreeListNew.add(categoryTree);
                } else if (CollectionUtils.isNotEmpty(categoryTree.children)) {//部分品类无banner 但下一层有子品类
                    categoryTreeListNew.add(categoryTree);
                }
            }
            entity.setCategoryTrees(categoryTreeListNew);
        }
        return entity;
    }


    //获得搜索框的数据
    private List<HideItemModel> hideList = new ArrayList<>();

    private ViewFlipper getHotWordFlipper() {
        return getViewInterface().getBinding().viewFlipper;
    }

    private ScrollView getScrollView() {
        return getViewInterface().getBinding().scrollContainer;
    }

    /**
     * Fetches hints on the io scheduler and handles them on the main thread, because
     * showHotDarkWords touches views; null results are dropped, errors go to a tagged consumer,
     * and the subscription is bound to the view model lifecycle.
     */
    private void loadHotDarkWords() {
        addDisposable(SearchRepository.getInstance().getHotDarkWords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(httpResult -> {
                    onHotDarkWordsLoaded(httpResult);
                })
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(CategoriesViewModel.class.getSimpleName() + "_getHotDarkList_")));
    }

    /**
     * Builds one flipper page: a 14dp search icon with a 5dp right margin followed by a
     * single-line grey 14sp label, centred inside the flipper frame.
     */
    private LinearLayout createHotWordItem(String text) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        LinearLayout root = new LinearLayout(getViewInterface().getContext());

        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setLayoutParams(lp);

        ImageView searchIcon = new ImageView(getViewInterface().getContext());
        searchIcon.setImageResource(R.drawable.ic_search);
        LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_14),
                ResourceHelper.getDimensionPixelOffset(R.dimen.dp_14));
        iconLayoutParams.rightMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_5);
        iconLayoutParams.gravity = Gravity.CENTER;
        searchIcon.setLayoutParams(iconLayoutParams);

        root.addView(searchIcon);

        TextView tv = new TextView(getViewInterface().getContext());
        tv.setText(text);
        tv.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_999999, null));
        tv.setSingleLine();
        tv.setTextSize(14);
        tv.setGravity(Gravity.CENTER);
        root.addView(tv);
        return root;
    }

    private void onHotDarkWordsLoaded(HttpResult resp) throws Exception {
        HotDarkWordModel model = (HotDarkWordModel) resp.getResult();
        showHotDarkWords(model);
    }

    /**
     * Sets loading before subscribing; the result either rebuilds the tabs or raises the error
     * flag that shows the retry view.
     */
    private void loadCategories() {
        loading.set(true);
        CategoryRepository.getInstance()
                .getCategories()
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(
                        resp -> onCategoriesLoaded(resp),
                        throwable -> onCategoriesError(throwable)
                );
    }

    private void onCategoriesLoaded(HttpResult resp) throws Exception {
        CategoriesEntity entity = (CategoriesEntity) resp.getResult();
        filterEmptyCategories(entity);
        categoriesEntity = entity;
        // templateType 1 selects the two-level grid adapter; any other value, including 0, selects
        // the three-level adapter.
        if (entity.templateType == 1) {
            categoryAdapter = new CategorySecondLevelViewModel();
        } else {
            categoryAdapter = new CategoriesThirdLevelViewModel();
        }
        // The adapter has to be bound to linearThird before renderCategoryTabs, because selecting
        // the first tab pushes children into its view.
        ViewPagerBinder.bind(getViewInterface().getBinding().linearThird, this, categoryAdapter);
        renderCategoryTabs();
        loading.set(false);
    }

    private void onCategoriesError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        loading.set(false);
        error.set(true);
    }

    /**
     * Rebuilds the tab column from scratch, so calling it again after a reload leaves no stale
     * views or items. Each tab captures its own index in a final local for its click listener, and
     * the first tab is selected at the end.
     */
    private void renderCategoryTabs() {
        if (categoriesEntity == null || categoriesEntity.categoryTrees == null) {
            return;
        }

        getViewInterface().getBinding().linearFirst.removeAllViews();
        categoryItems.clear();

        for (int i = 0; i < categoriesEntity.categoryTrees.size(); i++) {
            CategoriesEntity.CategoryTree categoryTree = categoriesEntity.categoryTrees.get(i);
            LinearLayout layout = new LinearLayout(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(params);

            CategoryFirstLevelItemViewModel item = new CategoryFirstLevelItemViewModel(categoryTree);
            ViewPagerBinder.bind(layout, this, item);
            categoryItems.add(item);

            final int index = i;
            layout.setOnClickListener(v -> onCategoryTabClick(index, v));
            getViewInterface().getBinding().linearFirst.addView(layout);
        }
        selectCategory(0);
    }

    /**
     * Each non-null string on this event reloads the hints; the string's content is ignored by the
     * handler.
     */
    private void observeDarkWordRefresh() {
        addDisposable(
                EventBus.getInstance()
                        .observeSticky(String.class, "RX_EVENT_REFRESH_DARK_WORDS")
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(NonNullFilter.nonNullTransformer())
                        .doOnNext(s -> onDarkWordsRefresh(s))
                        .compose(RxVMLifecycle.bindToLifecycle(this))
                        .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(CategoriesViewModel.class.getSimpleName() + "_addonShopCartObserver_")));
    }

    /**
     * Selects the tapped tab, then reports the click to the analytics helper.
     */
    @SensorsDataInstrumented
    private void onCategoryTabClick(int index, View v) {
        selectCategory(index);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onDarkWordsRefresh(String readyTag) throws Exception {
        loadHotDarkWords();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_categories;
    }

    /**
     * Header with the category title as its only right-side item and status bar padding turned on.
     */
    private IncludeHeaderModel createTitleConfig() {
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();
        builder.addRightItem(new TitleBarModel.NumberedTitleModel(getString(R.string.str_category_title)));
        builder.setStatusBarPadded(true);
        return builder.build();
    }

    @Override
    public void onViewBound(View itemView) {
        // 初始化页面内容
        ViewPagerBinder.bind(getViewInterface().getBinding().contentVModel, this, createTitleConfig());

        ViewCommonErrorBinding titleBar = getViewInterface().getBinding().topBar;
        NetworkErrorViewModel errorVModel = new NetworkErrorViewModel();
        // Clears the error flag and repeats both loads, the same pair that lazyLoadData starts.
        errorVModel.setRetryAction(new Action() {
            @Override
            public void call() {
                error.set(false);
                loadCategories();
                loadHotDarkWords();
            }
        });
        ViewPagerBinder.bind(titleBar, this, errorVModel);

        // Starts only once the view is bound, since its handler writes to the flipper.
        observeDarkWordRefresh();
    }

    // 填充搜索框中轮播的热搜暗词，无数据时显示默认提示
    private void showHotDarkWords(HotDarkWordModel model) {
        // Flipping is stopped and old pages and hideList are cleared first, so a reload never
        // mixes old and new hints. With no model or no items a single default prompt page is shown
        // and hideList stays empty.
        getHotWordFlipper().stopFlipping();
        getHotWordFlipper().removeAllViews();
        hideList.clear();

        if (model == null || model.getHide_items().isEmpty()) {
            LinearLayout v = createHotWordItem(getString(R.string.str_search_product));
            getHotWordFlipper().addView(v);
            return;
        }
        hideList.addAll(model.getHide_items());
        for (int i = 0; i < model.getHide_items().size(); i++) {
            LinearLayout v = createHotWordItem(model.getHide_items().get(i).getWord());
            getHotWordFlipper().addView(v);
        }

        // One hint stays still; two or more rotate.
        if (model.getHide_items().size() > 1) {
            getHotWordFlipper().startFlipping();
        } else {
            getHotWordFlipper().stopFlipping();
        }
    }

    /**
     * Keeps all selection state in step: index, tree, tab expansion and child panel, in that
     * order, since the later steps read selectedIndex and selectedTree. index must lie within
     * categoryTrees.
     */
    private void selectCategory(int index) {
        selectedIndex.set(index);
        CategoriesEntity.CategoryTree selected = categoriesEntity.categoryTrees.get(index);
        selectedTree.set(selected);
        refreshCategoryTabs();
        updateSubCategories();

        //滑动至最顶部
        getScrollView().scrollTo(0, 0);
    }

    /**
     * Expands exactly the tab at selectedIndex and collapses every other one; with index 2 of 4
     * tabs, items 0, 1 and 3 collapse.
     */
    private void refreshCategoryTabs() {
        for (int i = 0; i < categoryItems.size(); i++) {
            CategoryFirstLevelItemViewModel item = categoryItems.get(i);
            if (selectedIndex.get() == i) {
                item.setExpanded(true);
            } else {
                item.setExpanded(false);
            }
        }
    }

    /**
     * Does nothing before the first response creates categoryAdapter. The cast follows
     * templateType, matching how onCategoriesLoaded built the adapter.
     */
    private void updateSubCategories() {
        if (categoryAdapter != null) {

            if (categoriesEntity.templateType == 1) {
                CategorySecondLevelViewModel templateAdapter = ((CategorySecondLevelViewModel) categoryAdapter);
                templateAdapter.setCategories(selectedTree.get().children);
            } else {
                CategoriesThirdLevelViewModel templateAdapter = ((CategoriesThirdLevelViewModel) categoryAdapter);
                templateAdapter.setCategoryTrees(selectedTree.get().children);
            }
        }
    }

    /**
     * Opens results for the selected category only when it has a banner; trees kept only for
     * having children do nothing here.
     */
    public void openSearchResult() {
        if (selectedTree.get() != null && StringUtils.isAllNotBlank(selectedTree.get().banner)) {
            SearchResultActivity.start(getContext(), selectedTree.get().categoryId, selectedTree.get().name);
        }
    }

    /**
     * With hints present, passes the word of the page now showing, which relies on hideList and
     * the flipper children sharing order; with none, opens search without a word. Both calls pass
     * 5 as the second argument.
     */
    public void openSearch() {
        if (!hideList.isEmpty()) {
            HideItemModel foucsModel = hideList.get(getHotWordFlipper().getDisplayedChild());
            SearchActivity.start(getContext(), 5, foucsModel.getWord());
        } else {
            SearchActivity.start(getContext(), 5);
        }
    }

    @Override
    public void lazyLoadBefore() {

    }

    /**
     * Starts both requests; they run independently and neither waits for the other.
     */
    @Override
    public void lazyLoadData() {
        loadCategories();
        loadHotDarkWords();
    }

    @Override
    public void lazyLoadAfter() {

    }
}

/*
 * Runs a brands page: it binds an optional title header, a brand list model and a column of index
 * entries, and rotates hot search words in a ViewFlipper. onViewBound builds the views and
 * subscribes to a refresh event, and lazyLoadData forwards to the list model and fetches the hot
 * words. updateBrands rebuilds the index column from a BrandsEntity. Clicking an index highlights
 * it and scrolls the list, while the list's index callback highlights the matching entry.
 * hideItems is kept one-to-one with the flipper's children so that openSearch can map the
 * displayed child back to its word.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.res.ResourcesCompat;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.AbstractHeaderIndexFragmentBinding;
import com.zalrimex.app.entity.BrandsEntity;
import com.zalrimex.app.entity.HideItemModel;
import com.zalrimex.app.entity.HotDarkWordModel;
import com.zalrimex.app.api2.SearchRepository;
import com.zalrimex.app.item.BrandsIndexViewModel;
import com.zalrimex.app.view.activity.SearchActivity;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.action.Action;
import io.pritatec.utils.action.Action1;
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

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BrandsPageViewModel extends BaseViewModel<BindingHolder<AbstractHeaderIndexFragmentBinding>> implements LazyHelperOwner, LazyLoadCallback {
    /**
     * Only the value 1 binds the title header in setupViews; any other value leaves the header
     * binding untouched.
     */
    public int headerType = 1;
    /**
     * Same order and length as the flipper's children while real words are shown; empty while the
     * placeholder is shown.
     */
    private List<HideItemModel> hideItems = new ArrayList<>();
    private BrandsViewModel brandsViewModel;
    private BrandsEntity brandsEntity;
    private List<BrandsIndexViewModel> indexItems;
    /**
     * -1 means nothing has been clicked yet, and applySelection returns early for it.
     */
    private int selectedIndex = -1;
    /**
     * The loader is given this page as owner, and the lazyLoadBefore, lazyLoadData and
     * lazyLoadAfter overrides below are its callbacks.
     */
    private LazyLoader lazyLoader = new LazyLoader(this);

    private ViewFlipper getHotDarkFlipper() {
        return getViewInterface().getBinding().viewFlipper;
    }

    /**
     * Fetches on the io scheduler, delivers on the main thread, drops null results and ties the
     * stream to this model's lifecycle. The result is handled in doOnNext, so the subscriber
     * itself does nothing and errors are only logged under the tag.
     */
    private void loadHotDarkWords() {
        addDisposable(SearchRepository.getInstance().getHotDarkWords()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(result -> onHotDarkResult(result))
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(BrandsPageViewModel.class.getSimpleName() + "_getHotDarkList_")));
    }

    private void onHotDarkResult(HttpResult<HotDarkWordModel> httpResult) throws Exception {
        showHotDarkWords(httpResult.getResult());
    }

    /**
     * Builds one flipper child: a 14dp search icon with a 5dp gap on its right, then single-line
     * grey 14sp text, the row centred in its parent.
     */
    private LinearLayout createHotDarkItem(String text) {
        // FrameLayout params because the row's parent is the ViewFlipper, which is a FrameLayout.
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.gravity = Gravity.CENTER;
        LinearLayout linearLayout = new LinearLayout(getViewInterface().getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(contentParams);

        ImageView imageView = new ImageView(getViewInterface().getContext());
        imageView.setImageResource(R.drawable.ic_search);
        LinearLayout.LayoutParams llImageParams = new LinearLayout.LayoutParams(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_14), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_14));
        llImageParams.rightMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_5);
        llImageParams.gravity = Gravity.CENTER;
        imageView.setLayoutParams(llImageParams);
        linearLayout.addView(imageView);

        TextView textView = new TextView(getViewInterface().getContext());
        textView.setText(text);
        textView.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_999999, null));
        textView.setSingleLine();
        textView.setTextSize(14.0f);
        textView.setGravity(Gravity.CENTER);
        linearLayout.addView(textView);

        return linearLayout;
    }

    /**
     * A header with one right-hand item holding the brand title, padded for the status bar.
     */
    private IncludeHeaderModel createBrandsHeaderModel() {

        IncludeHeaderModel.HeaderBuilder headerBuilder = new IncludeHeaderModel.HeaderBuilder();
        headerBuilder.addRightItem(new TitleBarModel.NumberedTitleModel(getString(R.string.str_brand)));
        headerBuilder.setStatusBarPadded(true);
        return headerBuilder.build();
    }

    /**
     * The order matters: brandsViewModel must exist before bindIndexCallback, which skips
     * registration when it is null.
     */
    private void setupViews() {
        if (headerType == 1) {
            ViewPagerBinder.bind(getViewInterface().getBinding().headerBinding, this, createBrandsHeaderModel());
        }
        brandsViewModel = new BrandsViewModel(this);

        ViewPagerBinder.bind(getViewInterface().getBinding().firstLayout, this, brandsViewModel);

        bindIndexCallback();
    }

    /**
     * Clearing secondLayout first makes a repeat call replace the column rather than append to it.
     * With a null entity or null index list the column stays empty and indexItems keeps its
     * earlier list.
     */
    private void buildBrandIndexes() {
        getViewInterface().getBinding().secondLayout.removeAllViews();

        if (brandsEntity == null || brandsEntity.brandIndexes == null) {
            return;
        }

        indexItems = new ArrayList<>();

        for (int i = 0; i < brandsEntity.brandIndexes.size(); i++) {
            BrandsEntity.BrandIndex brandIndex = brandsEntity.brandIndexes.get(i);
            BrandsIndexViewModel viewModel = new BrandsIndexViewModel(brandIndex.name, brandIndex.isHas);

            // The first index starts highlighted until a click or a list callback says otherwise.
            viewModel.setHighlighted(i == 0);

            final int position = i;

            viewModel.setClickAction(new Action() {
                @Override
                public void call() {
                    selectIndex(position);
                }
            });

            indexItems.add(viewModel);

            ViewPagerBinder.bind(
                    getViewInterface().getBinding().secondLayout,
                    BrandsPageViewModel.this,
                    viewModel
            );
        }
    }

    private void selectIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        applySelection();
    }

    /**
     * Relies on indexItems matching brandIndexes one-to-one, as buildBrandIndexes builds them.
     * Example: with selectedIndex 2, only item 2 is highlighted and the list scrolls to the brand
     * group named by brandIndexes[2].
     */
    private void applySelection() {
        if (selectedIndex <= -1 || brandsEntity == null || brandsEntity.brandIndexes == null) {
            return;
        }

        for (int i = 0; i < brandsEntity.brandIndexes.size(); i++) {
            indexItems.get(i).setHighlighted(i == selectedIndex);
        }

        brandsViewModel.scrollToBrand(brandsEntity.brandIndexes.get(selectedIndex).name);
    }

    /**
     * When words are loaded, the index of the displayed child picks the word, e.g. three words
     * with child 1 showing passes the second word. Otherwise search opens with type 3 and no word.
     */
    public void openSearch() {
        if (!hideItems.isEmpty()) {
            HideItemModel hideItem = hideItems.get(getHotDarkFlipper().getDisplayedChild());
            SearchActivity.start(getContext(), 3, hideItem.getWord());
        } else {
            SearchActivity.start(getContext(), 3);
        }
    }

    /**
     * Must run after onViewBound, because buildBrandIndexes reads the binding's secondLayout.
     */
    public void updateBrands(BrandsEntity brandsEntity) {
        this.brandsEntity = brandsEntity;
        buildBrandIndexes();
    }

    /**
     * Works in the other direction from selectIndex: the list reports an index name, and each item
     * whose title matches is highlighted while all others are cleared. It neither changes
     * selectedIndex nor scrolls.
     */
    private void bindIndexCallback() {
        if (brandsViewModel != null) {
            brandsViewModel.setIndexCallback(new Action1<String>() {
                @Override
                public void call(String indexName) {
                    if (CollectionUtils.isNotEmpty(indexItems)) {
                        for (BrandsIndexViewModel item : indexItems) {
                            if (StringUtils.equalsNotNull(indexName, item.getTitle())) {
                                item.setHighlighted(true);
                            } else {
                                item.setHighlighted(false);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Each non-null string on the "RX_EVENT_REFRESH_DARK_WORDS" channel triggers a new fetch; the
     * string itself is never read.
     */
    private void observeRefreshDarkWords() {
        addDisposable(EventBus.getInstance().observeSticky(String.class, "RX_EVENT_REFRESH_DARK_WORDS")
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NonNullFilter.nonNullTransformer())
                .doOnNext(s -> onRefreshDarkWords(s))
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(BrandsPageViewModel.class.getSimpleName() + "_addonShopCartObserver_")));
    }

    private void onRefreshDarkWords(String s) throws Exception {
        loadHotDarkWords();
    }

    /**
     * Stops and empties the flipper and hideItems before rebuilding. A null model or empty list
     * shows a single placeholder and leaves hideItems empty, so openSearch takes its no-word path.
     * Flipping starts only when there are two or more words.
     */
    private void showHotDarkWords(HotDarkWordModel items) {
        getHotDarkFlipper().stopFlipping();
        getHotDarkFlipper().removeAllViews();
        hideItems.clear();
        if (items == null || items.getHide_items().isEmpty()) {
            LinearLayout linearLayout = createHotDarkItem(getString(R.string.str_search_product));
            getHotDarkFlipper().addView(linearLayout);
        } else {
            hideItems.addAll(items.getHide_items());
            for (int i = 0; i < items.getHide_items().size(); i++) {
                LinearLayout linearLayout = createHotDarkItem(items.getHide_items().get(i).getWord());
                getHotDarkFlipper().addView(linearLayout);
            }

            if (items.getHide_items().size() > 1) {
                getHotDarkFlipper().startFlipping();
            } else {
                getHotDarkFlipper().stopFlipping();
            }
        }
    }

    public BrandsPageViewModel(int headerType) {
        this.headerType = headerType;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_brands;
    }

    @Override
    public void onViewBound(View view) {
        // setupViews runs first so that brandsViewModel exists before any refresh event arrives.
        setupViews();
        observeRefreshDarkWords();
    }

    @NotNull
    @Override
    public LazyLoader getLazyHelper() {
        return lazyLoader;
    }

    /**
     * Lazy callbacks reach brandsViewModel only once setupViews has created it; before that they
     * do nothing.
     */
    @Override
    public void lazyLoadAfter() {
        if (brandsViewModel != null) {
            brandsViewModel.lazyLoadAfter();
        }
    }

    @Override
    public void lazyLoadBefore() {
        if (brandsViewModel != null) {
            brandsViewModel.lazyLoadBefore();
        }
    }

    @Override
    public void lazyLoadData() {
        if (brandsViewModel != null) {
            brandsViewModel.lazyLoadData();
        }

        // Hot words are first fetched here, when the page is lazily loaded, and again on each
        // refresh event.
        loadHotDarkWords();
    }
}

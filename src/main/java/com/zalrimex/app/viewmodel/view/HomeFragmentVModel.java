/*
 * Runs the home screen: when the view is bound it sets up a header tied to a pager, requests the
 * home index and the hot and dark search words, and subscribes to scroll and home-tab events. The
 * index content is parsed into a list of entries. The recommend entry is moved to the end, and
 * each entry with a known name becomes a child view model inside one nested vertical list that
 * sits in the outer adapter. Some entries instead set up a floating ad, a back-to-top button or
 * the recommend loader. Refresh, retry and load-more all run through the same insertStart
 * bookkeeping. Scroll callbacks drive the header alpha, the title bar and back-top state, the
 * float view status, and the release of an off-screen video.
 */
package com.zalrimex.app.viewmodel.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.azoya.cecsfn.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.dialog.AgreementDialog;
import com.zalrimex.app.api.remote.HomeApi;
import com.zalrimex.app.api2.SearchRepository;
import com.zalrimex.app.entity.HomeContentEntity;
import com.zalrimex.app.entity.HomeIndexEntity;
import com.zalrimex.app.entity.HomePopupWindowEntity;
import com.zalrimex.app.entity.HomeProductOnlyEntity;
import com.zalrimex.app.entity.HotDarkWordModel;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.ScreenUtils;
import com.zalrimex.app.util.ViewLocationUtil;
import com.zalrimex.app.view.widget.SaturationHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.library.ui.widget.layoutmanager.LinearLayoutManagerWrapper;
import io.pritatec.rx.ErrorConsumers;
import io.pritatec.rx.NonNullFilter;
import io.pritatec.rx.event.EventBus;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.DimenUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.utils.util.json.GsonUtils;
import io.pritatec.viewmodel.base.viewmodel.BaseHFSRecyclerVModel;
import io.pritatec.viewmodel.binding.HFSRecyclerBinding;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Also acts as a pager page-change listener: selecting page 0 turns on auto-reporting in the
 * recommend helper, and any other page turns it off.
 */
public class HomeFragmentVModel
        extends BaseHFSRecyclerVModel<BindingHolder<HFSRecyclerBinding>>
  implements ViewPager.OnPageChangeListener
{
  /**
   * Created in onViewBound; receives hot words and the scroll-driven alpha.
   */
  private HomeHeaderViewModel headerVModel;
  /**
   * Cleared on every index load and set again only by a CBackTop entry, so updateBackTopVisibility
   * does nothing while the current response has no such entry.
   */
  private boolean backTopEnabled;
  private RecyclerViewModel sectionList;            // vertical list holding the content sections
  /**
   * Recommend title row appended at the end of sectionList; its on-screen position decides whether
   * the title bar shows. Nulled on every rebuild and recreated only by initRecommend.
   */
  private HomeRecommendTitleViewModel recommendSectionVModel;
  /**
   * Loads further recommended product pages on load-more and calls onRecommendLoadMore through
   * finishCallback when a page is done.
   */
  private RecommendProductHelper recommendVModel;
  /**
   * Floating ad view added to bottomLayout of the binding; null while none is attached.
   */
  private HomeFloatViewVModel floatView;

  /**
   * Outer-adapter position from which newly appended items are announced. It is set to the adapter
   * size after an index load and advanced after each recommend page, e.g. start 1, count grows to
   * 11, notify range (1, 10), then 11.
   */
  private int insertStart;
  private boolean firstTabSelected = false;
  /**
   * Written by updateTitleVisibility and read by updateBackTopVisibility, so the back-top state
   * turns on once the recommend title reaches the title bar.
   */
  private boolean titleVisible = false;
  /**
   * Set false when the user closes the float view, and true again on stop and on a home-tab change
   * event; while false, showFloatAd and setFloatViewStatus do nothing.
   */
  private boolean floatEnabled = true;

  /**
   * initHeaderVModel must run before the scroll listener, because updateHeaderAlpha uses
   * headerVModel without a null check.
   */
  @Override
  public void onViewBound(View paramView)
  {
    initHeaderVModel();
    loadHomeIndex();
    loadHotDarkWords();
    addScrollListener();
    subscribeTabChange();
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
  }

  /**
   * Returns early when detached, since the recycler view is only available while attached.
   */
  public void scrollToTop()
  {
    if (!isAttached()) {
      return;
    }
    getRecyclerView().scrollToPosition(0);
  }

  /**
   * Retry on the error view runs reload, which shows the loading view and refetches both requests.
   */
  @Override
  public BaseViewModel<?> getErrorVModel()
  {
    final NetworkErrorViewModel networkError = new NetworkErrorViewModel();
    networkError.setRetryAction(() -> HomeFragmentVModel.this.reload());
    return networkError;
  }

  /**
   * After the base handling, asks the recommend helper for the next page; its disposable joins
   * this view model's disposables. The finish and no-more handling happens in onRecommendLoadMore.
   */
  @Override
  public void onLoadMore(@NotNull RefreshLayout refreshLayout)
  {
    super.onLoadMore(refreshLayout);
    if (recommendVModel != null) {
      addDisposable(recommendVModel.loadRecommend());
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  @Override
  public void onPageSelected(int position)
  {
    firstTabSelected = (position == 0);
    syncRecommendTab();
  }

  @Override
  public void onPageScrollStateChanged(int state) {}

  /**
   * Refetches the index and hot words; the refresh indicator is stopped by finishRefreshing in the
   * index pipeline.
   */
  @Override
  public void onRefresh(@NotNull RefreshLayout refreshLayout)
  {
    super.onRefresh(refreshLayout);
    insertStart = 0;
    loadHomeIndex();
    loadHotDarkWords();
  }

  /**
   * Re-allows the float ad on the next load and resets the recommend helper.
   */
  @Override
  public void onStop()
  {
    super.onStop();
    floatEnabled = true;
    if (recommendVModel != null) {
      recommendVModel.reset();
    }
  }

  /**
   * Runs on the main thread inside doOnNext; an exception here, such as a bad blank-space colour,
   * travels down the stream to onHomeIndexError. Back-top is disabled and the old float view
   * removed first, so only entries in this response can bring them back.
   */
  private void onHomeIndexLoaded(final HttpResult<HomeIndexEntity> response) throws Exception
  {
    backTopEnabled = false;
    removeFloatView();

    HomeIndexEntity indexEntity = response.getResult();
    // The TypeToken subclass keeps the generic element type at runtime so Gson can build
    // HomeContentEntity elements.
    Type type = new TypeToken<ArrayList<HomeContentEntity>>() {}.getType();
    List<HomeContentEntity> items = GsonUtils.fromJsonType(indexEntity.getContent(), type);

    updateStatusBarStyle(items);
    rebuildList(items, response.getResult().isRoundStyle());
    refreshState();
    showPopupWindow(indexEntity.getHomePopupWindowEntity());
    // Taken after the rebuild, so later recommend pages are announced from just past the sections.
    insertStart = getAdapter().size();
    getAdapter().notifyDataSetChanged();
  }

  private void onHomeIndexError(final Throwable throwable) throws Exception
  {
    showErrorView();
  }

  /**
   * Hooked in via doFinally, so the refresh indicator stops after both success and error.
   */
  private void finishRefreshing() throws Exception
  {
    getSmartRefreshLayout().finishRefresh();
  }

  /**
   * After handing the words to the header, posts an empty payload under the refresh-dark-words key
   * for other subscribers.
   */
  private void onHotDarkWordsLoaded(final HttpResult<HotDarkWordModel> response) throws Exception
  {
    if (headerVModel != null) {
      headerVModel.showHotWords(response.getResult());
    }
    EventBus.getInstance().post("", "RX_EVENT_REFRESH_DARK_WORDS");
  }

  /**
   * Runs 200 ms after a back-top click and calls setEnabledState(false) once the jump to the top
   * has been issued.
   */
  private void onDelayedScroll(final Long elapsed) throws Exception
  {
    setEnabledState(false);
  }

  /**
   * Scrolls to the top, then schedules onDelayedScroll on the main thread; the disposable is
   * registered so it ends with the view model. The tracking call comes last.
   */
  @SensorsDataInstrumented
  private void onBackTopClick(final View view)
  {
    scrollToTop();
    addDisposable(Flowable.timer(200L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onDelayedScroll, Throwable::printStackTrace));
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  private void onHomeTabChanged(final String tab) throws Exception
  {
    floatEnabled = true;
  }

  /**
   * Stops the load-more indicator. When the helper reports no more pages, adds a no-more footer
   * and turns load-more off. Then announces everything appended since insertStart and moves
   * insertStart to the new item count.
   */
  private void onRecommendLoadMore() throws Exception
  {
    getSmartRefreshLayout().finishLoadMore();
    if (recommendVModel.hasMore) {
      setLoadMoreEnabled(true);
    } else {
      final NoMoreViewModel noMore = new NoMoreViewModel();
      noMore.setTopSpace(R.dimen.dp_10);
      getAdapter().add(noMore);
      setLoadMoreEnabled(false);
    }
    getAdapter().notifyItemRangeInserted(insertStart, getAdapter().getItemCount() - insertStart);
    insertStart = getAdapter().getItemCount();
  }

  /**
   * Only the first entry's black-and-white flag is checked: 0 saturation when set, 1 otherwise. A
   * null or empty list leaves the current saturation in place.
   */
  private void updateStatusBarStyle(final List<HomeContentEntity> items) {
    if (items == null || items.isEmpty()) {
      return;
    }
    if (items.get(0).isShowBlackWhiteThemes()) {
      SaturationHelper.getInstance().applySaturation(getViewInterface().getBinding().getRoot(), 0.0f);
    } else {
      SaturationHelper.getInstance().applySaturation(getViewInterface().getBinding().getRoot(), 1.0f);
    }
  }

  /**
   * Receives true when scrolling has gone idle. Skipped when there is no float view, it is hidden,
   * or the user closed it.
   */
  private void setFloatViewStatus(final boolean b) {
    if (floatView == null || !floatView.visible.get() || !floatEnabled) {
      return;
    }
    floatView.setStatus(b);
  }

  private void syncRecommendTab() {
    if (recommendVModel == null) {
      return;
    }
    recommendVModel.setAutoReport(firstTabSelected);
  }

  /**
   * Shows the agreement dialog only when the tracker's popup flag is false and both type and
   * content are non-blank; this method does not set that flag.
   */
  private void showPopupWindow(final HomePopupWindowEntity popup) {
    if (popup == null || SensorsTracker.isPopupLoaded) {
      return;
    }
    if (!StringUtils.isAllNotBlank(popup.getType()) || !StringUtils.isAllNotBlank(popup.getContent())) {
      return;
    }
    new AgreementDialog(getContext(), popup.getType(), popup.getContent()).show();
  }

  /**
   * Dispatches on the entry name; null and unknown names add nothing. CFloatAds, CBackTop and
   * CProductRecommend configure this screen instead of adding a section child.
   */
  private void addContentItem(final RecyclerViewModel section, final HomeContentEntity item, final boolean roundStyle) {
    final String name = item.getName();
    if (name == null) {
      return;
    }
    switch (name) {
      case "CNotice":
        if (item.getNotices() != null) {
          section.getAdapter().add(new HomeNoticeViewModel(item));
        }
        break;
      case "CCarousel":
        if (item.getSlides() != null) {
          section.getAdapter().add(new HomeBannerVModel(item));
        }
        break;
      case "CHotSpots":
        section.getAdapter().add(new HotSpotImageViewModel(item));
        break;
      case "CTitle":
        section.getAdapter().add(new HomeSectionTitleViewModel(item));
        break;
      case "CBlankspace":
        section.getAdapter().add(this.createBlankSpace(item));
        break;
      case "CAds":
        section.getAdapter().add(this.createAdVModel(item, roundStyle));
        break;
      case "CGivings":
        this.addGiftZone(section, item, roundStyle);
        break;
      case "CCoupon":
        section.getAdapter().add(new HomeCouponViewModel(item, roundStyle));
        break;
      // Logged-in users get the new-user zone only when userType is 1; guests always get it.
      case "CNewUser":
        if (UserSession.getInstance().isLoggedIn()) {
          if (UserSession.getInstance().getUserInfo().userType == 1) {
            section.getAdapter().add(new NewUserZoneVModel(item, roundStyle));
          }
          break;
        }else{
          section.getAdapter().add(new NewUserZoneVModel(item, roundStyle));
          break;
        }
      case "CActivities":
        section.getAdapter().add(new FlashSaleTabViewModel(item, roundStyle));
        break;
      case "CFlashsale":
        section.getAdapter().add(new FlashSale(item, roundStyle));
        break;
      case "CVideo":
        // The current size becomes the index of the video item once it is added, e.g. 3 existing
        // children give position 3, which the scroll listener later looks up in sectionList.
        section.getAdapter().add(new HomeVideoVModel(item,section.getAdapter().size()));
        break;
      case "CProduct":
        section.getAdapter().add(new HomeProductVModel(item, roundStyle));
        break;
      case "CFloatAds":
        this.showFloatAd(item);
        break;
      case "CBackTop":
        setupBackTop(item);
        break;
      // Because extractRecommendEntity moved this entry to the end, it is handled last, and the
      // title row it creates is appended after the loop in buildSections.
      case "CProductRecommend":
        setLoadMoreEnabled(true);
        initRecommend(item, roundStyle);
        break;
      default:
        break;
    }
  }

  /**
   * Adds one child per gift-zone model. With display_tpl 1 the single layout is used, and only the
   * last model gets the last flag, e.g. with 3 models only i = 2 passes true.
   */
  private void addGiftZone(final RecyclerViewModel section, final HomeContentEntity item, final boolean roundStyle) {
    if (item.getGiftZoneModel() != null && !item.getGiftZoneModel().isEmpty()) {
      for (int i = 0; i < item.getGiftZoneModel().size(); ++i) {
        if (item.getDisplay_tpl() == 1) {
          section.getAdapter().add(new GiftZoneSingleViewModel(item, item.getGiftZoneModel().get(i), roundStyle, i == item.getGiftZoneModel().size() - 1));
        } else {
          section.getAdapter().add(new GiftZoneVModel(item, item.getGiftZoneModel().get(i), roundStyle));
        }
      }
    }
  }

  /**
   * Compares the screen Y of the recommend title with that of the title bar and shows the bar once
   * the title is at or above it. A Y of 0 is skipped and leaves the bar unchanged.
   */
  private void updateTitleVisibility() {
    if (recommendSectionVModel == null || recommendSectionVModel.getViewInterface() == null || recommendSectionVModel.getViewInterface().getBinding() == null) {
      return;
    }
    int[] recommendLocation = ViewLocationUtil.getLocationOnScreen(recommendSectionVModel.getTitleView());
    int[] titleBarLocation = ViewLocationUtil.getLocationOnScreen(getTitleBar());
    int distanceY = recommendLocation[1];
    if (distanceY == 0) {
      return;
    }
    if (distanceY <= titleBarLocation[1]) {
      titleVisible = true;
      getTitleBar().setVisibility(View.VISIBLE);
    } else {
      titleVisible = false;
      getTitleBar().setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Maps a scroll offset of 0–250 px linearly to alpha, e.g. 125 px gives 0.5; anything beyond 250
   * px stays at 1.
   */
  private void updateHeaderAlpha(final RecyclerView recyclerView) {
    float scrollOffset = recyclerView.computeVerticalScrollOffset();
    if (scrollOffset <= 250.0f) {
      headerVModel.onScrollOffset(scrollOffset / 250.0f);
    } else {
      headerVModel.onScrollOffset(1.0f);
    }
  }

  /**
   * Turns the state on while the title bar is visible or the list has scrolled more than one
   * screen height, and off otherwise.
   */
  private void updateBackTopVisibility(final RecyclerView recyclerView) {
    if (!backTopEnabled) {
      return;
    }
    int scrollOffset = recyclerView.computeVerticalScrollOffset();
    if (titleVisible || scrollOffset > ScreenUtils.getScreenHeight(getContext(), false)) {
      setEnabledState(true);
      return;
    }
    setEnabledState(false);
  }

  /**
   * Detaches the view from bottomLayout and drops the reference, so showFloatAd builds a new one
   * next time.
   */
  private void removeFloatView() {
    if (floatView != null) {
      getViewInterface().getBinding().bottomLayout.removeView(floatView);
      floatView = null;
    }
  }

  // drops null entries and moves the recommend entry to the end of the list
  private void extractRecommendEntity(final List<HomeContentEntity> items) {
    items.removeIf(item -> item == null);

    HomeContentEntity recommendEntity = null;
    Iterator<HomeContentEntity> iterator = items.iterator();
    while (iterator.hasNext()) {
      final HomeContentEntity item = iterator.next();
      if (item.getName() != null && item.getName().equals("CProductRecommend")) {
        iterator.remove();
        recommendEntity = item;
      }
    }

    // When several recommend entries exist, all are removed and only the last one found is
    // appended. Load-more is enabled only when one was found.
    if (recommendEntity != null) {
      setLoadMoreEnabled(true);
      items.add(recommendEntity);
    } else {
      setLoadMoreEnabled(false);
    }
  }

  /**
   * getType is cast to Double and compared with 6, 7, 4 and 9 to pick the ad layout; any other
   * value falls back to the parallel ads layout.
   */
  private BaseViewModel createAdVModel(final HomeContentEntity item, final boolean roundStyle) {
    BaseViewModel vModel;
    if ((Double) item.getType() == 6.0) {
      vModel = new PortraitAdsViewModel(item, roundStyle);
    } else if ((Double) item.getType() == 7.0) {
      vModel = new HomeMultiAdsViewModel(item, roundStyle);
    } else if ((Double) item.getType() == 4.0) {
      vModel = new HomeTopAdsViewModel(item, roundStyle);
    } else if ((Double) item.getType() == 9.0) {
      vModel = new HomeSmallSlideAdsViewModel(item, roundStyle);
    } else {
      vModel = new HomeParallelAdsViewModel(item, roundStyle);
    }
    return vModel;
  }

  /**
   * The configured height is halved and then converted from dp to px, e.g. "20" gives 10 dp. A
   * non-numeric height or an unparsable colour throws, which fails the whole index load.
   */
  private DividerViewModel createBlankSpace(final HomeContentEntity item) {
    int height = DimenUtils.dpToPx(getContext(),
            Float.parseFloat(item.getBlankHeight()) / 2.0f);
    int color = Color.parseColor(item.getBlankColor());
    final DividerViewModel divider = new DividerViewModel();
    divider.setHeight(height);
    divider.setColor(color);
    return divider;
  }

  /**
   * Fetches on the io scheduler and handles results on the main thread. Null results are filtered
   * out, and the stream is bound to this view model's lifecycle. Errors show the error view and
   * are also logged under a tagged consumer.
   */
  private void loadHomeIndex() {
    addDisposable(HomeApi.getServiceClass().getHomeData().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(NonNullFilter.nonNullTransformer())
            .doOnNext(this::onHomeIndexLoaded)
            .doOnError(this::onHomeIndexError)
            .doFinally(this::finishRefreshing)
            .compose(RxVMLifecycle.bindToLifecycle(this))
            .subscribe(Functions.emptyConsumer(),
                    ErrorConsumers.errorConsumerWithTag(HomeFragmentVModel.class.getSimpleName() + "_getHomeIndex_")));
  }

  /**
   * Same threading and lifecycle binding as the index load; failures are only logged, so the
   * header keeps its previous words.
   */
  private void loadHotDarkWords() {
    addDisposable(SearchRepository.getInstance().getHotDarkWords().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(NonNullFilter.nonNullTransformer())
            .doOnNext(this::onHotDarkWordsLoaded)
            .compose(RxVMLifecycle.bindToLifecycle(this))
            .subscribe(Functions.emptyConsumer(),
                    ErrorConsumers.errorConsumerWithTag(HomeFragmentVModel.class.getSimpleName() + "_getHotDarkList_")));
  }

  /**
   * Builds a fresh nested list on every load, so all section children live in one item of the
   * outer adapter, followed by the recommend title row when present.
   */
  private void buildSections(final List<HomeContentEntity> items, final boolean roundStyle) {
    sectionList = RecyclerViewModel.createLinear(getContext(), 1);
    for (final HomeContentEntity item : items) {
      addContentItem(sectionList, item, roundStyle);
    }
    if (recommendSectionVModel != null) {
      sectionList.getAdapter().add(recommendSectionVModel);
    }
    getAdapter().add(sectionList);
  }

  /**
   * Without an icon URL, shows a 40 dp white arrow on a translucent dark background with 10 dp
   * padding. With a URL, Glide loads the image and it is set as the background.
   */
  private void setupBackTop(final HomeContentEntity item) {
    backTopEnabled = true;
    final int iconSize = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_40);
    final int maxSize = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_60);
    final int padding = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
    if (StringUtils.hasBlank(item.getIconUrl())) {
      getTopImageView().setBackground(
          DrawableFactory.createSolidDrawable(ResourceHelper.getColor(R.color.color_80000000)));
      getTopImageView().setImageResource(R.drawable.ic_arrow_top_white);
      ViewGroup.LayoutParams params = getTopImageView().getLayoutParams();
      params.height = iconSize;
      params.width = iconSize;
      getTopImageView().setLayoutParams(params);
      getTopImageView().setPadding(padding, padding, padding, padding);
    } else {
      getTopImageView().setImageDrawable(null);
      final RequestBuilder<Drawable> rb = Glide.with(getTopImageView()).load(item.getIconUrl());
      rb.listener(new RequestListener<Drawable>() {
        @Override
        public boolean onResourceReady(Drawable d, Object model, Target<Drawable> target, DataSource dataSource, boolean first) {
          // Width is fixed at 40 dp and height follows the aspect ratio, capped at 60 dp, e.g. at
          // 120 px wide a 2:1 image gets 60 px and a 1:2 image gets 240 px, which is capped at
          // maxSize.
          float ratio = d.getIntrinsicWidth() / (float) d.getIntrinsicHeight();
          int w = iconSize;
          int h = (int) (w / ratio);
          if (h > maxSize) {
            h = maxSize;
          }
          ViewGroup.LayoutParams lp = getTopImageView().getLayoutParams();
          lp.width = w;
          lp.height = h;
          getTopImageView().setLayoutParams(lp);
          // Returning false lets Glide go on and deliver the drawable to the target below.
          return false;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean first) {
          return false;
        }
      });
      rb.into(new com.bumptech.glide.request.target.CustomTarget<Drawable>() {
        @Override
        public void onResourceReady(@NotNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
          getTopImageView().setBackground(resource);
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }
      });
    }
    getTopImageView().setOnClickListener(v -> this.onBackTopClick(v));
  }

  /**
   * Any non-null home-tab change event re-allows the float ad; bound to the lifecycle like the
   * network calls.
   */
  private void subscribeTabChange() {
    addDisposable(EventBus.getInstance().observe(String.class,
        "RX_EVENT_CHANGE_HOME_TAB").observeOn(AndroidSchedulers.mainThread())
                    .compose(NonNullFilter.nonNullTransformer())
                    .doOnNext(this::onHomeTabChanged)
                    .compose(RxVMLifecycle.bindToLifecycle(this))
                    .subscribe(Functions.emptyConsumer(), ErrorConsumers.errorConsumerWithTag(HomeFragmentVModel.class.getSimpleName() + "_RX_EVENT_CHANGE_HOME_TAB")));
  }

  /**
   * The adapter is cleared and the title row dropped before rebuilding, so nothing from the
   * previous response survives in the list.
   */
  private void rebuildList(final List<HomeContentEntity> items, final boolean roundStyle) {
    getAdapter().clear();
    recommendSectionVModel = null;
    extractRecommendEntity(items);
    buildSections(items, roundStyle);
  }

  /**
   * Creates the float view once and anchors it to the bottom end of bottomLayout with 165 dp
   * bottom and 10 dp end margins. Later calls only refresh its content. Closing it sets
   * floatEnabled false until a stop or a tab change.
   */
  private void showFloatAd(final HomeContentEntity item) {
    if (!floatEnabled) {
      return;
    }
    if (floatView == null) {
      floatView = new HomeFloatViewVModel(getContext());
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      layoutParams.bottomMargin = ScreenUtils.dpToPx(getContext(), 165.0f);
      layoutParams.rightMargin = ScreenUtils.dpToPx(getContext(), 10.0f);
      floatView.setLayoutParams(layoutParams);
      getViewInterface().getBinding().bottomLayout.addView(floatView);
    }
    floatView.show();
    floatView.setContent(item);
    floatView.setImageUrl(item.getImageUrl());
    floatView.setImageLink(item.getImageLink());
    floatView.setCloseClickListener(new Consumer<Boolean>() {
      @Override
      public void accept(Boolean aBoolean) throws Exception {
        floatEnabled = false;
      }
    });
  }

  private void initHeaderVModel() {
    headerVModel = new HomeHeaderViewModel();
    ViewPagerBinder.bind(getHeaderView(),this,headerVModel);
  }

  /**
   * Creates the title row and the helper that appends recommend pages to this recycler.
   * Product-only display options are applied only when present, and finishCallback wires page
   * completion back to onRecommendLoadMore.
   */
  private void initRecommend(final HomeContentEntity item, final boolean roundStyle) {
    recommendSectionVModel = new HomeRecommendTitleViewModel();
    recommendSectionVModel.setVisible(true);
    recommendVModel = new RecommendProductHelper(item, roundStyle, getContext(), getRecyclerVModel());
    HomeProductOnlyEntity homeProductOnlyEntity = item.getProductOnly();
    if (homeProductOnlyEntity != null) {
      recommendVModel.setDiscountVisible(homeProductOnlyEntity.isShowDiscount());
      recommendVModel.setProductBtn(homeProductOnlyEntity.getIsShowBtn());
      recommendVModel.setStrokeVisible(homeProductOnlyEntity.isBackgroundWhite());
      recommendVModel.setSource(homeProductOnlyEntity.getRecommendType());
      recommendVModel.setContent(item);
    }
    recommendVModel.finishCallback = this::onRecommendLoadMore;
  }

  private void addScrollListener() {
    getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Tells the float view whether scrolling is idle; exposure reporting then runs only when
        // idle and no load-more is in progress.
        setFloatViewStatus(newState == RecyclerView.SCROLL_STATE_IDLE);
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
          return;
        }
        if (getSmartRefreshLayout().isLoading()) {
          return;
        }
        if (recommendVModel != null) {
          recommendVModel.reportVisibleExposure();
        }
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (sectionList != null) {
          ((LinearLayoutManagerWrapper) sectionList.getLayoutManager()).findFirstVisibleItemPosition();
          ((LinearLayoutManagerWrapper) sectionList.getLayoutManager()).findLastVisibleItemPosition();
        }
        updateHeaderAlpha(recyclerView);
        updateTitleVisibility();
        updateBackTopVisibility(recyclerView);
        // A negative play position means no video is playing.
        if (com.shuyu.gsyvideoplayer.GSYVideoManager.instance().getPlayPosition() < 0) {
          return;
        }
        int position = com.shuyu.gsyvideoplayer.GSYVideoManager.instance().getPlayPosition();
        // The play position is an index in sectionList, so the view is looked up in that list's
        // layout manager.
        View playView = sectionList.getRecyclerView().getLayoutManager().findViewByPosition(position);
        if (playView == null) {
          return;
        }
        int heightPlayViewBottom = playView.getBottom();
        int heightPlayViewTop = playView.getTop();
        // release the playing video once it has scrolled out of the screen
        if ((dy < 0 && recyclerView.computeVerticalScrollOffset() + ScreenUtils.getScreenHeight(getContext(), false) - 250 < heightPlayViewTop)
            || (dy > 0 && recyclerView.computeVerticalScrollOffset() > heightPlayViewBottom)) {
          // Releases all videos and rebinds the item only when backFromWindowFull returns false.
          if (!com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull((Activity) getContext())) {
            com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
            sectionList.getAdapter().notifyItemChanged(position);
          }
        }
      }
    });
  }

  /**
   * Shows the loading view, resets insertStart and sets the float view to its non-idle status,
   * then refetches both requests.
   */
  private void reload() {
    showLoadingView();
    insertStart = 0;
    setFloatViewStatus(false);
    loadHomeIndex();
    loadHotDarkWords();
  }
}

/*
 * Drives the member center page. onViewBound binds the title bar and requests the level data. The
 * reply sets the formatted points, builds one ViewPager card per level and selects the card
 * flagged as current. Selecting a page, or a direct call for the first card, fills the rights list
 * for that card and builds a new rights adapter each time. Half a second after the cards are set
 * up, renderLevel draws the rule tabs and clears the loading flag. An error or a null result
 * clears the flag at once. loadRights reads its levels from whatever levelInfo holds at the time.
 */
package com.zalrimex.app.page;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api.client.UserApi;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.ProfileHeaderBindingBase;
import com.zalrimex.app.entity.LevelEntity;
import com.zalrimex.app.item.MemberLevelViewModel;
import com.zalrimex.app.item.RightsInterestViewModel;
import com.zalrimex.app.view.activity.MyPointsActivity;
import com.zalrimex.app.view.activity.PointsCenterActivity;
import com.zalrimex.app.view.activity.RightInterestActivity;
import com.zalrimex.app.view.activity.WebViewActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.pritatec.http.entity.HttpResult;
import io.pritatec.utils.util.DimenUtils;
import io.pritatec.viewmodel.base.viewmodel.BaseBindingVModel;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.viewmodel.common.ReusableViewPagerModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.viewmodel.common.base.BaseWebViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.vmodel.lifecycle.RxVMLifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implements the page change listener only to load rights in onPageSelected.
 */
public class MemberCenterViewModel extends BaseBindingVModel<ProfileHeaderBindingBase> implements ViewPager.OnPageChangeListener {
    /**
     * Replaced on each setupCards call; updateLevelView uses it to select the current card.
     */
    private ReusableViewPagerModel cardAdapter;
    public ObservableField<LevelEntity> levelInfo = new ObservableField<>();
    /**
     * Starts at "0" until the level reply replaces it with grouped digits.
     */
    public ObservableField<String> pointsText = new ObservableField<>("0");

    /**
     * Stays true until the rule tabs render, the request fails or the reply has no entity.
     */
    public ObservableField<Boolean> loading = new ObservableField<>(true);

    private ViewPager getViewPager() {
        return ((ProfileHeaderBindingBase) getViewInterface().getBinding()).cardsBinding.pager;
    }

    private void setupCards(List<MemberLevelViewModel> cards) {
        // Binds a new pager model to the cards layout on every call.
        cardAdapter = new ReusableViewPagerModel(cards);
        ViewPagerBinder.bind(((ProfileHeaderBindingBase) getViewInterface().getBinding()).cardsBinding, this, cardAdapter);
        // Sets the page margin to dp_30 and side padding to dp_48 with clipToPadding off, so
        // neighbouring cards show beside the centered one.
        getViewPager().setPageMargin(getDimensionPixelOffset(R.dimen.dp_30));
        int padding = getDimensionPixelOffset(R.dimen.dp_48);
        getViewPager().setClipToPadding(false);
        getViewPager().setPadding(padding, 0, padding, 0);
        // Registers this view model so onPageSelected loads the rights for the chosen card.
        getViewPager().addOnPageChangeListener(this);
    }

    private void onLevelLoaded(HttpResult data) throws Exception {
        levelInfo.set((LevelEntity) data.getResult());
        // Passes the field itself; updateLevelView reads the entity back from it.
        updateLevelView(levelInfo);
    }

    private void onLevelError(Throwable e) throws Exception {
        // A failed request only ends the loading state.
        loading.set(false);
    }

    private void openRuleWeb(LevelEntity.RulesDTO rule, View view) {
        // Opens the rule's title and URL in WebViewActivity as URL content.
        WebViewActivity.start(getContext(), rule.getTitle(), rule.getUrl(), BaseWebViewModel.WebContentType.URL);
    }

    /**
     * Called from the delayed post in updateLevelView; it draws the tabs, then ends the loading
     * state.
     */
    private void renderLevel(LevelEntity info) {
        renderRuleTabs(info.getRules());
        loading.set(false);
    }

    private void loadLevel() {
        // Bound to the view model's lifecycle; success goes to onLevelLoaded and failure to
        // onLevelError.
        addDisposable(UserApi.getInstance()
                .fetchLevel()
                .compose(RxVMLifecycle.bindToLifecycle(this))
                .subscribe(data -> {
                    onLevelLoaded(data);
                }, throwable -> {
                    onLevelError(throwable);
                }));
    }

    private IncludeHeaderModel buildTitleBar() {
        IncludeHeaderModel.HeaderBuilder header = new IncludeHeaderModel.HeaderBuilder();
        // Hides the built-in title and shows the member center string as a numbered right item,
        // with a back button for the activity.
        header.setTitleVisible(false);
        header.addRightItem(new TitleBarModel.NumberedTitleModel(getString(R.string.str_member_center)));
        header.addLeftItem(new TitleBarModel.BackButtonModel(getViewInterface().getActivity()));
        return header.build();
    }

    private void bindRuleClick(TextView tab, LevelEntity.RulesDTO rule) {
        // Each tab click opens its rule page, then reports the click for analytics.
        tab.setOnClickListener(view -> {
            openRuleWeb(rule, view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);

        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_member_center;
    }

    @Override
    public void onViewBound(View view) {
        // Only the header and the request happen here; cards, rights and tabs wait for the reply.
        ViewPagerBinder.bind(getViewInterface().getBinding().titleBar, this, buildTitleBar());

        loadLevel();
    }

    /**
     * Reads the rights of the level at position from levelInfo and fills a newly bound adapter
     * with one item per right. Each item's flag is true when there are at most four rights. For
     * example, 3 rights give a 3-column grid with the flag true, and 6 give a horizontal list with
     * the flag false. Null rights skip the rebuild. Any exception, such as levelInfo not yet set,
     * is caught and printed.
     */
    private void loadRights(int position) {
        try {
            List<LevelEntity.LevelsDTO.RightsInterestsDTO> rights = levelInfo.get().getLevels().get(position).getRightsInterests();
            if (rights != null) {
                RecyclerViewModel adapter = createRightsAdapter(rights.size());
                for (LevelEntity.LevelsDTO.RightsInterestsDTO right : rights) {
                    adapter.getAdapter().add(new RightsInterestViewModel(right, (rights.size() <= 4)));
                }
                adapter.getAdapter().notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 因为每张卡片可能会下方不同，数量不同，所以每次刷新都要清空
     */
    private RecyclerViewModel createRightsAdapter(int size) {
        RecyclerViewModel adapter;
        // More than four rights go in a horizontal list with refresh turned off. Otherwise a grid
        // gets one column per right, with at least 1 column so a size of 0 still gives a valid
        // count.
        if (size > 4) {
            adapter = RecyclerViewModel.createLinear(getContext(), RecyclerView.HORIZONTAL);
            adapter.setRefreshable(false);
        } else {
            adapter = RecyclerViewModel.createGrid(getContext(), Math.max(size, 1));
        }
        // Binds every new adapter to the same rightsList, which the note above relies on to clear
        // the previous card's items.
        ViewPagerBinder.bind(((ProfileHeaderBindingBase) getViewInterface().getBinding()).rightsList, MemberCenterViewModel.this, adapter);
        return adapter;
    }

    /**
     * Required by the interface; scrolling needs no handling.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Required by the interface; state changes need no handling.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        loadRights(position);
    }

    private void renderRuleTabs(List<LevelEntity.RulesDTO> rules) {
        LinearLayout container = getViewInterface().getBinding().tabContainer;
        // Clears earlier tabs so a second render does not add to them.
        container.removeAllViews();
        // Shows as many tabs as fit by dividing the container width by dp_16 plus four times
        // dp_13. For example, a 720px width with 32px and 26px gives 720/(32+104)=5 tabs. A width
        // of 0 gives none.
        int rLength = container.getWidth() / (getDimensionPixelOffset(R.dimen.dp_16) + getDimensionPixelOffset(R.dimen.dp_13) * 4);
        // Capped at the number of rules so get(i) stays in range.
        rLength = Math.min(rLength, rules.size());
        for (int i = 0; i < rLength; i++) {
            TextView tab = new TextView(getContext());
            bindRuleClick(tab, rules.get(i));
            tab.setTextColor(getColor(R.color.color_666666));
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtils.toPixels(getContext(), 13f));
            tab.setText(rules.get(i).getTitle());
            container.addView(tab);
            // A "|" separator with dp_7 side padding goes between two tabs but not after the last
            // one.
            if (i < (rLength - 1)) {
                tab = new TextView(getContext());
                tab.setTextColor(getColor(R.color.color_666666));
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtils.toPixels(getContext(), 13f));
                tab.setText("|");
                int padding = getDimensionPixelOffset(R.dimen.dp_7);
                tab.setPadding(padding, 0, padding, 0);
                container.addView(tab);
            }
        }
    }

    private void updateLevelView(ObservableField<LevelEntity> result) {
        LevelEntity model = result.get();
        if (model != null) {
            // Formats with the default locale's grouping, e.g. 12345 becomes 12,345 in an English
            // locale.
            int points = model.getPoints();
            pointsText.set(String.format(Locale.getDefault(), "%,d", points));
        }
        if (model == null) {
            loading.set(false);
            return;
        }
        // Stays -1 when no level has getIsCurrent() == 1; the first flagged level wins.
        int selectedIndex = -1;
        List<LevelEntity.LevelsDTO> list = model.getLevels();
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (list.get(i).getIsCurrent() == 1) {
                    selectedIndex = i;
                    break;
                }
            }
            List<MemberLevelViewModel> cards = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                LevelEntity.LevelsDTO levels = list.get(i);
                // Each card receives its level, the total level count and the entity's current
                // growth.
                cards.add(new MemberLevelViewModel(levels, size, model.getCurrentGrowth()));
            }
            setupCards(cards);
            cardAdapter.setCurrentItem(selectedIndex);
            // ViewPager calls onPageSelected only when the item changes, so selecting the first
            // card (or falling back to it when none is flagged) would never load its rights
            // through the listener.
            if (selectedIndex <= 0) {
                loadRights(Math.max(selectedIndex, 0));
            }
            // Posts the rendering 500 ms later on the pager's handler, so the tabs and the end of
            // loading come after that delay.
            getViewPager().postDelayed(() -> {
                renderLevel(model);
            }, 500);
        }
    }

    public void openPoints() {
        // Opens the points center when the theme manager enables it, and the my-points page
        // otherwise.
        if (ThemeManager.getInstance().isPointsCenterEnabled()) {
            PointsCenterActivity.start(getContext());
        } else {
            MyPointsActivity.start(getContext());
        }
    }

    public void openRightInterest() {
        RightInterestActivity.start(getContext());
    }
}

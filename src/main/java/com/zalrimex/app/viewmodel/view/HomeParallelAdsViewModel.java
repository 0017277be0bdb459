/*
 * Builds a home-page ad block from one content entry. The constructor reads the entry's numeric
 * type to choose between a fixed-height horizontal list and a vertical grid with a set column
 * count, sets padding and spacing to match, and turns every ad image into an item view model. On
 * bind, a RecyclerViewModel is created with those settings, filled with the prepared items and
 * attached to the root FrameLayout of the bound layout. Clicking an item reports a marketing-click
 * event with the content's name, template type and 1-based position, then opens the ad's link.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.BannerBinding;
import com.zalrimex.app.entity.HomeAdImageEntity;
import com.zalrimex.app.entity.HomeContentEntity;
import com.zalrimex.app.sensorsdata.MarketingClickInfo;
import com.zalrimex.app.sensorsdata.SensorsDataMktType;
import com.zalrimex.app.sensorsdata.SensorsTracker;
import com.zalrimex.app.util.PageRouter;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页并列广告
 */
public class HomeParallelAdsViewModel extends BaseViewModel<BindingHolder<BannerBinding>> {

    /**
     * Built once in the constructor and re-added to a fresh adapter on every bind.
     */
    private List<BaseViewModel> adItems = new ArrayList<>();
    /**
     * Handed to every item in createAdItem; it stays -1 unless type 8 or 9 sets a fixed height.
     */
    private int height = -1;
    /**
     * True only for types 8 and 9, which show a horizontal linear list; every other type uses a
     * vertical grid.
     */
    private boolean isLinearLayout;


    /**
     * Grid column count; createLayoutManager ignores it in linear mode.
     */
    private int columns;
    /**
     * Top and right offset in pixels that the item decoration gives each item; type 5 sets it to
     * 0.
     */
    public int spacing = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);

    public HomeContentEntity content;

    /**
     * The switch must run before the items are built, because createAdItem reads
     * justifyLeftPadding and height. hasBoundWidth only seeds justifyLeftPadding, and type 5
     * forces that back to false.
     */
    public HomeParallelAdsViewModel(HomeContentEntity content, boolean hasBoundWidth) {
        this.columns = 1;
        this.edgePadding = 0;
        this.content = content;
        this.justifyLeftPadding = hasBoundWidth;
        // The type goes through double to int, so a value of 2.0 selects case 2, a two-column
        // grid. Types 8 and 9 keep one column and zero edge padding. Any unlisted type falls to
        // default: a one-column grid with 10dp edge padding.
        switch (((int) (double) content.getType())) {
            case 1:
                this.isLinearLayout = false;
                this.columns = 1;
                this.edgePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                break;
            case 2:
                this.height = -1;
                this.isLinearLayout = false;
                this.columns = 2;
                this.edgePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                break;
            case 3:
                this.height = -1;
                this.isLinearLayout = false;
                this.columns = 3;
                this.edgePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                break;
            case 4:
                this.height = -1;
                this.isLinearLayout = false;
                this.columns = 4;
                this.edgePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                break;
            case 5:
                this.justifyLeftPadding = false;
                this.isLinearLayout = false;
                this.columns = 1;
                this.spacing = 0;
                break;
            case 8:
                this.height = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_300);
                this.isLinearLayout = true;
                break;
            case 9:
                this.height = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_100);
                this.isLinearLayout = true;
                break;
            case 11:
                this.height = -1;
                this.isLinearLayout = false;
                this.columns = 5;
                this.edgePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                break;
            default:
                this.edgePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
                break;
        }
        if (!this.adItems.isEmpty()) {
            this.adItems.clear();
        }

        if (CollectionUtils.isNotEmpty(content.getAdImages())) {
            for (HomeAdImageEntity bannerEntity : content.getAdImages()) {
                // indexOf returns the first match, so equal image entries share the position of
                // the first one, and that position is what click tracking reports.
                adItems.add(createAdItem(bannerEntity, content.getAdImages().indexOf(bannerEntity)));
            }
        }
    }

    /** 目标广告栏目根容器 */
    private FrameLayout getAdContainer() {
        // Reached through the bound view's binding, so it is only used from onViewBound.
        return getViewInterface().getBinding().rootLayout;
    }

    /** 创建广告列表 */
    private RecyclerViewModel createLayoutManager() {
        RecyclerViewModel r;
        if (this.isLinearLayout) {
            // Types 8 and 9 scroll sideways; the grid alternative lays out columns across and
            // grows downward.
            r = RecyclerViewModel.createLinear(getContext(), RecyclerView.HORIZONTAL);
        } else {
            r = RecyclerViewModel.createGridWithOrientation(getContext(), this.columns,
                    RecyclerView.VERTICAL);
        }
        // Every item gets spacing on its top and right. In linear mode the first item also gets it
        // on the left, so the row starts with the same gap it uses between items; with 10dp
        // spacing and three items that gives 10dp before, between and after them.
        r.setItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for views without
                // an adapter position; those only get the top and right offsets.
                int position = parent.getChildAdapterPosition(view);
                if (isLinearLayout && position == 0) {
                    outRect.left = spacing;
                }
                outRect.right = outRect.top = spacing;
            }
        });
        return r;
    }


    @Override
    public void onViewBound(View view) {
        // A new list model is built on every bind, so its layout always matches this block's type;
        // it replaces the one kept in gridAdapter.
        RecyclerViewModel r = createLayoutManager();
        gridAdapter = r;
        if (null != r) {
            // Clearing first keeps a rebind from showing the items twice.
            gridAdapter.getAdapter().clear();
            gridAdapter.getAdapter().addAll(this.adItems);
            gridAdapter.getAdapter().notifyDataSetChanged();
        }

        // Emptying the container before binding leaves exactly one list inside it after a rebind.
        getAdContainer().removeAllViews();
        ViewPagerBinder.bind(getAdContainer(), this, gridAdapter);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_home_paraellel_ads;
    }

    /**
     * Chooses 8dp versus 0dp spacing for each item in createAdItem.
     */
    private boolean justifyLeftPadding;
    /**
     * 10dp for types 1 to 4, 11 and unlisted types; 0 for types 5, 8 and 9.
     */
    public int edgePadding;
    /**
     * Null until the first onViewBound.
     */
    private RecyclerViewModel gridAdapter;

    /**
     * The type is turned into its string, parsed as a double and cut to an int, so 3 and "3.0"
     * both become 3 and look up the template type. Any exception while building or sending the
     * event is caught and printed, so onAdClicked still opens the link. The position is reported
     * 1-based: the first ad is 1.
     */
    private void trackAdClick(int position) {
        try {
            MarketingClickInfo marketingClickInfo = new MarketingClickInfo();
            marketingClickInfo.setMarketClass(this.content.getName());
            Object type = this.content.getType();
            int intValue = Double.valueOf(String.valueOf(type)).intValue();
            marketingClickInfo.setTemplateType(SensorsDataMktType.listLayouts.get(intValue));
            marketingClickInfo.setName(this.content.getRemark());
            marketingClickInfo.setPositionNumber(position + 1);
            SensorsTracker.trackMarketingClick(marketingClickInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 广告点击：埋点后打开链接 */
    private void onAdClicked(int position, HomeAdImageEntity ad) throws Exception {
        // Tracking runs first and handles its own errors, so a tracking failure does not stop the
        // link from opening.
        trackAdClick(position);
        PageRouter.openLink(getContext(), ad.getImageLink());
    }

    /**
     * Item spacing is 8dp when justifyLeftPadding is set and 0dp otherwise. A URL containing
     * "imageMogr2" is used as is; any other URL gets "?imageslim" appended, so "a.jpg" becomes
     * "a.jpg?imageslim". The click lambda captures this ad and its index.
     */
    private com.zalrimex.app.item.HomeParallelAdsViewModel createAdItem(final HomeAdImageEntity ad, final int position) {
        int spacing = ResourceHelper.getDimensionPixelOffset(this.justifyLeftPadding ? R.dimen.dp_8 : R.dimen.dp_0);
        final com.zalrimex.app.item.HomeParallelAdsViewModel r = new com.zalrimex.app.item.HomeParallelAdsViewModel(
                ad.getImageUrl().contains("imageMogr2") ? ad.getImageUrl() : ad.getImageUrl() + "?imageslim",
                spacing, () -> onAdClicked(position, ad));

        // Passes this block's height, -1 or the dp_300 or dp_100 value, to the item.
        r.setPosition(this.height);
        return r;
    }
}

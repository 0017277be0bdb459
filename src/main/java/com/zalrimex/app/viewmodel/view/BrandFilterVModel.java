/*
 * Drives a brand filter panel made of a vertical list of brand groups, an alphabet side bar beside
 * it, and a footer with reset and confirm actions. setBrands adds one group row for each index
 * entry after the first, and gives the side bar the names of those same entries, so side bar index
 * n matches list row n. Tapping the side bar scrolls the list to that row, and when scrolling
 * stops the first visible row becomes the side bar's current index. Confirm gathers the selected
 * brands from every group row into selectedBrands and then runs dataCallback, while reset clears
 * each group's selection. setBrands relies on the list view model that onViewBound creates.
 */
package com.zalrimex.app.viewmodel.view;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.guguo.sidebar.SideBarView;
import com.zalrimex.app.binding.AbstractFilterFragmentBinding;
import com.zalrimex.app.entity.BrandEntity;
import com.zalrimex.app.entity.BrandIndexEntity;
import com.zalrimex.app.item.BrandIndexViewModel;
import com.zalrimex.app.api3.ThemeManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.pritatec.utils.action.Action;

import java.util.ArrayList;
import java.util.List;

public class BrandFilterVModel extends BaseViewModel<BindingHolder<AbstractFilterFragmentBinding>> implements SideBarView.OnSideListener {
    /**
     * The footer receives this same reference when onViewBound creates it, so the field must be
     * assigned before then if the two are to share it.
     */
    public ObservableField<String> pageIndicatorText;
    /**
     * Runs after confirm, once selectedBrands has been rebuilt. It may be null, and then it is
     * skipped.
     */
    public Action dataCallback;


    private RecyclerViewModel brandListVModel;

    /**
     * Each group row receives this list when it is created. Confirm replaces it with a freshly
     * collected list, and setSelectedBrands also replaces it.
     */
    private List<BrandEntity> selectedBrands;

    private RecyclerViewModel createBrandListVModel() {
        RecyclerViewModel recyclerViewModel = RecyclerViewModel.createLinear(getContext(), 1);
        // Pull-to-refresh is off, so rows come only from setBrands.
        recyclerViewModel.setRefreshable(false);
        return recyclerViewModel;
    }

    private FilterFooterViewModel createSideBarVModel() {
        FilterFooterViewModel sideBarVModel = new FilterFooterViewModel();
        // The footer gets the same ObservableField object, so text set through pageIndicatorText
        // shows in the footer.
        sideBarVModel.footerText = this.pageIndicatorText;
        sideBarVModel.resetAction = this::onReset;
        sideBarVModel.confirmAction = this::onConfirm;
        return sideBarVModel;
    }

    private BrandIndexViewModel createGroupVModel(BrandIndexEntity entity) {
        // The row gets its own copy of the group's brands and a reference to the current
        // selectedBrands list.
        return new BrandIndexViewModel(entity, getGroupBrands(entity), selectedBrands);
    }

    /**
     * Builds a new list on each call and reads rows from index 0 on. Every row is cast to
     * BrandIndexViewModel, so the adapter must hold only group rows.
     */
    private List<BrandEntity> collectSelectedBrands() {
        List<BrandEntity> brands = new ArrayList<>();
        for (int i = 0, count = brandListVModel.getAdapter().size(); i < count; i++) {
            BrandIndexViewModel groupVModel = (BrandIndexViewModel) brandListVModel.getAdapter().get(i);
            brands.addAll(groupVModel.getSelectedBrands());
        }
        return brands;
    }

    private SideBarView getSideBar() {
        return getViewInterface().getBinding().sideBarView;
    }

    /**
     * The loop starts at 1 and skips entry 0, just as bindBrandGroups does. For example, entries
     * [X, A, B] give the letters [A, B] and one row each for A and B, so letter 0 and row 0 both
     * mean A.
     */
    private void bindSideBar(List<BrandIndexEntity> brandEntityList) {

        List<String> data = new ArrayList<>();
        int size = brandEntityList.size();
        for (int i = 1; i < size; i++) {
            data.add(brandEntityList.get(i).getName());
        }

        getSideBar().setSelectedColor(ThemeManager.getInstance().getMainColor());

        // Index 0 is set only when there is at least one letter to point at.
        if (!data.isEmpty()) {
            getSideBar().setCurrentIndex(0);
        }
        getSideBar().setLetters(data);
        getSideBar().setOnSideListener(this);
    }

    private void bindBrandGroups(List<BrandIndexEntity> brandEntityList) {
        int size = brandEntityList.size();
        for (int i = 1; i < size; i++) {
            BrandIndexEntity groupEntity = brandEntityList.get(i);
            brandListVModel.getAdapter().add(createGroupVModel(groupEntity));
        }
        // The adapter is notified once, after all group rows have been added.
        brandListVModel.getAdapter().notifyDataChanged();
    }

    private void bindScrollListener() {
        brandListVModel.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // The list comes from createLinear, so its layout manager is a
                        // LinearLayoutManager. findFirstVisibleItemPosition returns -1 when no row
                        // is visible, which is why the check below is needed.
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            int position = layoutManager.findFirstVisibleItemPosition();
                            if (position >= 0) {
                                // Row position and side bar index line up because both skip entry
                                // 0.
                                getSideBar().setCurrentIndex(position);
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Only the checked state in the rows is cleared. selectedBrands and dataCallback are left
     * alone until the next confirm.
     */
    private void onReset() {
        refreshGroups();
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        // This follows the same steps as onConfirm, but it catches any exception from the callback
        // and then reports the click to the analytics helper.
        selectedBrands = collectSelectedBrands();
        if (dataCallback != null)
            try {
                dataCallback.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public View.OnClickListener getHeaderClickListener() {
        return this::onConfirmClick;
    }

    /**
     * This is the footer's confirm path. Unlike onConfirmClick, it does not catch an exception
     * thrown by the callback.
     */
    private void onConfirm() {
        selectedBrands = collectSelectedBrands();
        if (dataCallback != null)
            dataCallback.run();
    }

    private void refreshGroups() {
        for (int i = 0, count = brandListVModel.getAdapter().size(); i < count; i++) {
            BrandIndexViewModel groupVModel = (BrandIndexViewModel) brandListVModel.getAdapter().get(i);
            groupVModel.clearSelection();
        }
    }

    private List<BrandEntity> getGroupBrands(BrandIndexEntity entity) {
        // This builds a new list, so the group row never holds the entity's own brand list.
        List<BrandEntity> brands = new ArrayList<>();
        for (BrandEntity brand : entity.getBrands()) {
            brands.add(brand);
        }
        return brands;
    }

    public BrandFilterVModel(List<BrandEntity> selectedBrands) {
        this.selectedBrands = selectedBrands;
    }

    @Override
    public void onViewBound(View view) {
        // The order matters here: the list view model must exist and be bound before
        // bindScrollListener can reach its RecyclerView.
        brandListVModel = createBrandListVModel();
        ViewPagerBinder.bind(getViewInterface().getBinding().recyclerBinding, this, brandListVModel);

        bindScrollListener();

        ViewPagerBinder.bind(getViewInterface().getBinding().footerBinding, this, createSideBarVModel());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_advance_filter_all_brand;
    }

    public void setBrands(List<BrandIndexEntity> brandEntityList) {
        // Rows are appended without clearing the adapter, so a second call adds its groups after
        // the ones already there.
        bindBrandGroups(brandEntityList);

        bindSideBar(brandEntityList);
    }

    @Override
    public void onSideTouchState(SideBarView v, boolean touching) {

    }

    public void setSelectedBrands(List<BrandEntity> selectedBrands) {
        this.selectedBrands = selectedBrands;
        // Before onViewBound there are no rows, so only the field is stored. Rows created later by
        // setBrands pick it up through createGroupVModel.
        if (brandListVModel == null) return;
        for (int i = 0, count = brandListVModel.getAdapter().size(); i < count; i++) {
            BrandIndexViewModel groupVModel = (BrandIndexViewModel) brandListVModel.getAdapter().get(i);
            groupVModel.setSelectedBrands(selectedBrands);
        }
    }

    @Override
    public void onSideSelected(SideBarView v, int position, float y, String text) {
        // The side bar position is used directly as the list row, since both come from the same
        // entries after index 0.
        this.brandListVModel.getRecyclerView().scrollToPosition(position);
    }
}

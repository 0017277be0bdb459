/*
 * Runs a brand filter popup: a three-column checkable grid of brands, or an empty hint when there
 * are none, with confirm, cancel and clear actions. Every grid item reports check changes through
 * the one onBrandChecked callback. It adds or removes the brand in selectedBrands, the very list
 * passed to the constructor, so selections change the caller's list as they happen. confirm hands
 * that list to the confirm consumer and closes; cancel only closes, leaving toggles already
 * applied. onViewBound styles the buttons and then builds the content.
 */
package com.zalrimex.app.popup;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.TitleBarBinding;
import com.zalrimex.app.item.BrandFilterItem;
import com.zalrimex.app.entity.BrandEntity;
import com.zalrimex.app.ui.DrawableFactory;

import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.CollectionUtils;
import io.pritatec.viewmodel.base.viewmodel.BaseCollectionBindingVModel;
import io.pritatec.viewmodel.common.RecyclerViewModel;
import io.pritatec.viewmodel.common.TextViewModel;
import io.pritatec.vmodel.ViewPagerBinder;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

import java.util.List;

public class BrandFilterPopup extends BaseCollectionBindingVModel<TitleBarBinding> {
    /**
     * Set once from the brand list in the constructor, for the layout to bind.
     */
    public ObservableBoolean hasBrands = new ObservableBoolean(false);
    private BiConsumer<Boolean, BrandEntity> onBrandChecked = this::onBrandToggled;
    private List<BrandEntity> selectedBrands;
    private List<BrandEntity> brands;
    private RecyclerViewModel adapter;
    private Consumer<List<BrandEntity>> onConfirm;

    public BrandFilterPopup(List<BrandEntity> brands, List<BrandEntity> selectedBrands, Consumer<List<BrandEntity>> confirmListener) {
        this.brands = brands;
        this.selectedBrands = selectedBrands;
        this.onConfirm = confirmListener;
        hasBrands.set(CollectionUtils.isNotEmpty(brands));
    }

    private FrameLayout getContainer() {
        return getViewInterface().getBinding().frame;
    }

    private BrandFilterItem createBrandItem(BrandEntity brand) {
        BrandFilterItem item = new BrandFilterItem(brand);
        // Pre-selection uses contains, so it depends on BrandEntity equality; a null selection
        // list leaves every item unchecked.
        item.setOnCheckedChange(onBrandChecked);
        if (selectedBrands != null && selectedBrands.contains(brand)) {
            item.setSelected(true);
        } else {
            item.setSelected(false);
        }
        return item;
    }

    private RecyclerViewModel createBrandGrid() {
        RecyclerViewModel container = new RecyclerViewModel(getContext());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false) {
            @Override
            public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
                // Caps the grid height
                int height = ResourceHelper.getDimensionPixelSize(R.dimen.dp_336);
                // AT_MOST lets a short grid keep its natural height while a taller one is limited
                // to the cap.
                super.setMeasuredDimension(childrenBounds, wSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            }
        };
        container.setLayoutManager(layoutManager);

        container.setRefreshable(false);
        container.setItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Positions 0 to 2 form the first row, the only items given top spacing.
                if (parent.getChildAdapterPosition(view) < 3) {
                    outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_13);
                }

                // Column is position mod 3: column 0 gets 16dp left, column 1 gets 4dp left,
                // column 2 gets 4dp left and 8dp right. Example: position 5 gives 5 % 3 = 2, so
                // 4dp left and 8dp right, and no top gap since 5 is not below 3.
                int m = parent.getChildAdapterPosition(view) % 3;
                switch (m) {
                    case 1:
                        outRect.left = getDimensionPixelOffset(R.dimen.dp_4);
                        break;
                    case 2:
                        outRect.left = getDimensionPixelOffset(R.dimen.dp_4);
                        outRect.right = getDimensionPixelOffset(R.dimen.dp_8);
                        break;
                    case 0:
                        outRect.left = getDimensionPixelOffset(R.dimen.dp_16);
                        break;
                }
            }
        });
        return container;
    }

    private TextViewModel createEmptyView() {
        TextViewModel.TextViewModelBuilder builder = new TextViewModel.TextViewModelBuilder();
        builder.setGravity(Gravity.CENTER);
        builder.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        builder.setHeight(R.dimen.dp_160);
        builder.setTextColor(ResourceHelper.getColor(R.color.color_999999));
        builder.setTextSizeRes(R.dimen.font_14);
        builder.setContent(getString(R.string.str_brand_empty_hint));
        return builder.build();
    }

    private TextView getCancelButton() {
        return getViewInterface().getBinding().subtitleText;
    }

    private Drawable createCancelBackground() {
        return DrawableFactory.createDefaultBorderDrawable(getColor(R.color.color_000000), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4));
    }

    private void loadBrands() {
        // brands must be non-null here. With none, the empty hint is bound instead of the grid and
        // adapter is never assigned.
        if (brands.isEmpty()) {
            ViewPagerBinder.bind(getContainer(), this, createEmptyView());
        } else {
            adapter = createBrandGrid();
            ViewPagerBinder.bind(getContainer(), this, adapter);
            int count = brands.size();
            for (int i = 0; i < count; i++) {
                adapter.getAdapter().add(createBrandItem(brands.get(i)));
            }
            // One refresh after all items are added.
            adapter.getAdapter().refresh();
        }
    }

    private void setupBackgrounds() {
        getCancelButton().setBackground(createCancelBackground());
        // Cancel gets a black bordered background; confirm gets a solid press background in the
        // theme's main color.
        getConfirmButton().setBackground(createConfirmBackground());
    }

    private void onBrandToggled(Boolean isChecked, final BrandEntity brand) throws Exception {
        if (isChecked) {
            // Changes the caller's list directly; remove relies on BrandEntity equality.
            selectedBrands.add(brand);
        } else {
            selectedBrands.remove(brand);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.window_brand_filter;
    }

    @Override
    public void onViewBound(View view) {
        setupBackgrounds();
        loadBrands();
    }

    private TextView getConfirmButton() {
        return getViewInterface().getBinding().titleText;
    }

    private Drawable createConfirmBackground() {
        return DrawableFactory.createSolidCornerPressDrawable(ThemeManager.getInstance().getMainColor(), ResourceHelper.getDimensionPixelOffset(R.dimen.dp_4));
    }

    public void confirm() {
        if (onConfirm != null) {
            try {
                // The live selection list is passed, not a snapshot; a consumer error is printed
                // and the popup still closes.
                onConfirm.accept(selectedBrands);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        getViewInterface().getPopupWindow().dismiss();
    }

    public void cancel() {
        getViewInterface().getPopupWindow().dismiss();
    }

    public void clearSelection() {
        // Empties the shared list first, then unchecks each grid item and refreshes once. It reads
        // adapter, which is set only when brands were present.
        selectedBrands.clear();
        int count = adapter.getAdapter().size();
        for (int i = 0; i < count; i++) {
            BrandFilterItem model = (BrandFilterItem) adapter.getAdapter().get(i);
            model.setSelected(false);
        }
        adapter.getAdapter().refresh();
    }
}

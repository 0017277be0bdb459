/*
 * Represents one brand row with a plain checked flag whose color is exposed through textColor.
 * toggleChecked flips the flag and reports the brand to onClick. withChecked sets the flag
 * silently, so a parent can sync rows without triggering callbacks.
 */
package com.zalrimex.app.item;

import android.view.View;

import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.NoViewBinding;
import com.zalrimex.app.entity.BrandEntity;
import com.zalrimex.app.api3.ThemeManager;

import io.pritatec.library.diff.DiffItem;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.view.ViewInterface;
import io.reactivex.functions.Consumer;

public class BrandItemViewModel
        extends BaseViewModel<ViewInterface<NoViewBinding>>
        implements DiffItem<BrandEntity> {

    public BrandEntity brand;
    /**
     * A plain field, not an observable; only textColor notifies the binding.
     */
    public boolean checked;
    public Consumer<BrandEntity> onClick;
    public ObservableInt textColor = new ObservableInt(0);

    public BrandItemViewModel(BrandEntity brand, Consumer<BrandEntity> onClick, boolean checked) {
        this.brand = brand;
        this.onClick = onClick;
        this.checked = checked;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_all_brand;
    }

    private void updateColor() {
        textColor.set(checked ?
                ThemeManager.getInstance().getMainColor() :
                ResourceHelper.getColor(R.color.color_000000));
    }

    @Override
    public void onViewBound(View view) {
        updateColor();
    }

    @Override
    public BrandEntity getDiffCompareObject() {
        return brand;
    }

    @Override
    public boolean isDataEquals(BrandEntity brandEntity) {
        // Two items hold the same data when their ids match under == and their names pass
        // StringUtils.equalsNotNull.
        return brandEntity.getId() == brand.getId() &&
                StringUtils.equalsNotNull(brandEntity.getName(),
                        brand.getName());
    }

    public void toggleChecked() {
        // The new state is kept even if onClick throws, because the exception is printed and
        // swallowed.
        checked = !checked;
        updateColor();
        if (onClick != null) {
            try {
                onClick.accept(brand);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public BrandItemViewModel withChecked(boolean checked) {
        this.checked = checked;
        updateColor();
        return this;
    }
}

/*
 * Backs a shop details card. It holds the details model for binding, a rounded background, and
 * flags plus a max height that the layout can read. After binding, a watcher on the title waits
 * for the next layout pass, then sets expanded and maxHeight from the title's line count.
 * toggleExpanded flips only the expandable flag.
 */
package com.zalrimex.app.viewmodel.view;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.BadgeItemBinding;
import com.zalrimex.app.entity.ShopDetailsModel;
import com.zalrimex.app.ui.DrawableFactory;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;

public class ShopDetailsInfoViewModel extends BaseViewModel<BindingHolder<BadgeItemBinding>> {
    public ObservableField<ShopDetailsModel> shopDetails = new ObservableField<>();
    public ObservableBoolean expanded = new ObservableBoolean(false);
    public ObservableBoolean expandable = new ObservableBoolean(false);
    /**
     * Starts at dp_30, becomes dp_11 when the title has more than 3 lines, and returns to dp_30
     * otherwise.
     */
    public ObservableInt maxHeight;

    public ShopDetailsInfoViewModel() {
        DrawableFactory.createDefaultBorderDrawable(getColor(R.color.color_dddddd), getDimensionPixelSize(R.dimen.dp_13));
        maxHeight = new ObservableInt(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_30));
    }

    public Drawable getBackground() {
        Drawable drawable = ResourceHelper.getDrawable(R.drawable.shape_radius4_f4f4f4);
        return drawable;
    }

    public void setShopDetails(ShopDetailsModel shopDetails) {
        this.shopDetails.set(shopDetails);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_shop_details_info;
    }

    @Override
    public void onViewBound(View view) {

        getViewInterface().getBinding().titleText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Posted so the line count is read after the text view has laid out the new text.
                getViewInterface().getBinding().titleText.post(new Runnable() {
                    @Override
                    public void run() {
                        // Exactly 3 lines still counts as not expanded; only 4 or more switch to
                        // dp_11.
                        if (getViewInterface().getBinding().titleText.getLineCount() > 3) {
                            expanded.set(true);
                            maxHeight.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_11));
                        } else {
                            expanded.set(false);
                            maxHeight.set(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_30));
                        }
                    }
                });
            }
        });
    }

    /**
     * Changes only expandable; expanded and maxHeight are left to the title watcher.
     */
    public void toggleExpanded() {
        expandable.set(!expandable.get());
    }


}

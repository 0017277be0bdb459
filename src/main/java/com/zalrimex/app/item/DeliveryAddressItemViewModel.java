/*
 * Item view model for one delivery address in a selectable list. It holds the address, whether the
 * item is selected and whether the address can be chosen, and supplies the drawables the item
 * layout binds to. A tap goes through confirmSelect, which hands the address to selectCallback
 * only when it passes both validity checks. Editing opens EditDeliveryAddressActivity with the
 * same address and flags, and diffing compares items by their AddressEntity.
 */
package com.zalrimex.app.item;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.AbstractAddressItemBinding;
import com.zalrimex.app.dialog.MessageDialog;
import com.zalrimex.app.entity.AddressEntity;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.view.activity.EditDeliveryAddressActivity;

import io.pritatec.library.diff.DiffItem;
import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.view.ViewInterface;
import io.reactivex.functions.Consumer;

import top.defaults.drawabletoolbox.DrawableBuilder;

public class DeliveryAddressItemViewModel extends BaseViewModel<ViewInterface<AbstractAddressItemBinding>> implements DiffItem<AddressEntity> {
    public ObservableField<AddressEntity> address = new ObservableField<>();
    public ObservableBoolean selected = new ObservableBoolean(false);
    /**
     * Starts true, but the constructor sets it in both branches, so it reflects the address as
     * given at construction and is not recomputed if the entity changes later.
     */
    public ObservableBoolean valid = new ObservableBoolean(true);

    public Consumer<AddressEntity> selectCallback;
    private boolean showEdit;
    private String fromPage;

    public DeliveryAddressItemViewModel(AddressEntity address, int position, boolean showEdit, String fromPage) {
        this.address.set(address);
        this.showEdit = showEdit;
        this.fromPage = fromPage;
        // An address is unusable when it is disabled (getEnable() == 0) or fails isValidAddress;
        // either one turns valid off.
        if (address.getEnable() == 0 || !address.isValidAddress()) {
            valid.set(false);
        } else {
            valid.set(true);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_select_delivery_address;
    }

    @Override
    public void onViewBound(View view) {

    }

    public Drawable getStrokeBackground() {
        return DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color.color_bbbbbb)
                , ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8));
    }

    public Drawable getWhiteBackground(){
        return DrawableFactory.createFillDrawable(Color.WHITE);
    }

    public Drawable getNormalBackground() {
        return DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getPromotionColor()
                , ResourceHelper.getDimensionPixelOffset(R.dimen.dp_8));
    }

    public Drawable getSelectedBackground() {
        // Only the bottom-left corner is rounded, by 12dp, and the fill is the theme's main color.
        DrawableBuilder drawableBuilder = new DrawableBuilder();
        drawableBuilder.rectangle();
        drawableBuilder.solidColor(ThemeManager.getInstance().getMainColor());
        drawableBuilder.bottomLeftRadius(ResourceHelper.getDimensionPixelOffset(R.dimen.dp_12));
        return drawableBuilder.build();
    }

    @Override
    public boolean isDataEquals(AddressEntity addressEntity) {
        // Relies on AddressEntity.equals, so two items match exactly when their entities are
        // equal; the argument must not be null because equals is called on it.
        return addressEntity.equals(this.address.get());
    }

    public void confirmSelect() {
        // The structural check runs first, so an invalid address explains itself with a dialog,
        // while an address that is only disabled (enable == 0, valid false) is ignored silently
        // below.
        if(!address.get().isValidAddress()) {
            showInvalidAddressDialog();
            return;
        }
        if (!valid.get()) {
            return;
        }
        if (selectCallback == null) {
            return;
        }

        // Exceptions from the callback are printed and swallowed, so a failing handler does not
        // propagate out of the click.
        try {
            selectCallback.accept(this.address.get());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void editAddress() {
        EditDeliveryAddressActivity.start(getContext(), this.address.get(), showEdit, fromPage);
    }

    @Override
    public AddressEntity getDiffCompareObject() {
        return address.get();
    }

    public DeliveryAddressItemViewModel setSelected(boolean selected) {
        this.selected.set(selected);
        return this;
    }

    private void showInvalidAddressDialog() {
        MessageDialog.Builder builder = new MessageDialog.Builder(getContext());
        builder.setMessage(R.string.str_address_invalid_hint);
        builder.setConfirmText(R.string.str_know_it);
        // Not cancelable, so the user has to press the confirm button to close it.
        builder.setCancelable(false);
        builder.build().show();
    }
}

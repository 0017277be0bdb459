/*
 * Dialog with a title taken from a string resource and the given message, whose confirm opens
 * UserInfoActivity and then closes the dialog. It also supplies two rounded backgrounds: white
 * with a dp_10 radius for the card, and the theme's main color with a dp_30 radius for the confirm
 * button.
 */
package com.zalrimex.app.viewmodel.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.DialogSettingBirthdayBinding;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.view.activity.UserInfoActivity;

import io.pritatec.utils.core.ResourceHelper;
import io.pritatec.viewmodel.base.viewmodel.BaseRecyclerBindingVModel;

public class SettingBirthdayDialogViewModel extends BaseRecyclerBindingVModel<DialogSettingBirthdayBinding> {

    /**
     * The title is read from a string resource when the field initializer runs, before the
     * constructor body sets the message.
     */
    public ObservableField<String> title = new ObservableField<>(getString(R.string.str_birthday_interests));
    public ObservableField<String> message = new ObservableField<>();

    public SettingBirthdayDialogViewModel(String title, String msg) {
        this.message.set(msg);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.dialog_setting_birthday;
    }

    @Override
    public void onViewBound(View view) {
    }

    public void close() {
        getViewInterface().getDialog().dismiss();
    }

    /**
     * The activity is started with this view model's context before the dialog is dismissed.
     */
    public void confirm() {
        UserInfoActivity.start(getContext());
        close();
    }

    public Drawable getCardBackground() {
        int radius = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_10);
        return DrawableFactory.createSolidCornerDrawable(ResourceHelper.getColor(R.color.white), radius);
    }

    /**
     * Built anew on each call from the current theme main color.
     */
    public Drawable getConfirmButtonBackground() {
        int radius = ResourceHelper.getDimensionPixelOffset(R.dimen.dp_30);
        return DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getMainColor(), radius);
    }
}

/*
 * Drives the screen shown before a bound phone number is changed. Once the view is bound, it
 * installs a title bar with a back button in the included header area and tints the shadow layout
 * with the theme's main color. The action button's background is a rounded solid drawable in that
 * same color. Opening authentication starts the account authentication screen for the phone number
 * the user session holds at click time.
 */
package com.zalrimex.app.page;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.api3.UserSession;
import com.zalrimex.app.binding.BaseItemBinding;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.view.activity.AccountAuthenticationActivity;
import com.zalrimex.app.view.widget.ShadowLayout;

import io.pritatec.vmodel.view.ViewInterface;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

public class ChangePhonePreViewModel extends BaseViewModel<ViewInterface<BaseItemBinding>> {
    /**
     * Set once from the constructor argument for the layout to display; openAuthentication does
     * not read it.
     */
    public ObservableField<String> cellphone = new ObservableField<>();

    public void openAuthentication() {
        // The number is read from the logged-in user's info rather than from the cellphone field,
        // so it reflects whatever the session holds when the button is clicked.
        String phone = UserSession.getInstance().getUserInfo().getCellphone();
        AccountAuthenticationActivity.start(getContext(), 2,phone);
    }


    @Override
    public void onViewBound(View root) {
        initViews();
    }

    public ChangePhonePreViewModel(String phone) {
        cellphone.set(phone);
    }


    private void initViews() {
        // Both steps read the view binding, so they can only run after the view is bound, which is
        // why they are called from onViewBound and not from the constructor.
        ViewPagerBinder.bind(getViewInterface().getBinding().recyclerInclude, this, buildToolbar());
        applyShadowColor();
    }

    private IncludeHeaderModel buildToolbar() {
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();
        builder.addRightItem(new TitleBarModel.NumberedTitleModel(getString(R.string.str_bind_phone)));
        builder.addLeftItem(new TitleBarModel.BackButtonModel(getViewInterface().getActivity()));
        return builder.build();
    }

    private void applyShadowColor() {
        getShadowLayout().setShadowColor(ThemeManager.getInstance().getMainColor());
    }

    private ShadowLayout getShadowLayout() {
        return getViewInterface().getBinding().shadowLayout;
    }


    @Bindable
    public Drawable getBackgroundDrawable() {
        // The corner radius is the dp_22 dimension converted to pixels.
        return DrawableFactory.createSolidCornerDrawable(ThemeManager.getInstance().getMainColor(), getDimensionPixelOffset(R.dimen.dp_22));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_change_phone_pre;
    }
}

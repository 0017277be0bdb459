/*
 * Backs the phone-binding screen. Once the view is bound, it attaches a toolbar header and watches
 * the phone text, so the validity flag, the shadow colour and the bindable submit background all
 * follow what was typed. Submitting runs the phone check first, then opens the SMS code screen and
 * closes this one. Any exception from that sequence becomes a toast instead. The other action
 * opens account binding and also finishes this activity.
 */
package com.zalrimex.app.page;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.azoya.cecsfn.R;
import com.zalrimex.app.api3.ThemeManager;
import com.zalrimex.app.binding.ShadowInputBinding;
import com.zalrimex.app.ui.DrawableFactory;
import com.zalrimex.app.util.InputValidator;
import com.zalrimex.app.view.activity.BindAccountActivity;
import com.zalrimex.app.view.activity.LoginSmsCodeActivity;
import com.zalrimex.app.view.widget.ShadowLayout;

import io.pritatec.library.base.holder.BaseBindingHolder;
import io.pritatec.utils.core.ToastUtils;
import io.pritatec.utils.util.StringUtils;
import io.pritatec.viewmodel.common.IncludeHeaderModel;
import io.pritatec.viewmodel.common.TitleBarModel;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

public class BindPhoneViewModel extends BaseViewModel<BaseBindingHolder<ShadowInputBinding>> {

    public ObservableField<String> phone = new ObservableField<>();
    /**
     * Created once while the instance is constructed, so unlike the submit background it never
     * changes with phone validity.
     */
    public Drawable buttonBackground = DrawableFactory.createLayeredBorderDrawable(
            getColor(R.color.color_333333),
            getColor(R.color.white),
            R.dimen.dp_0_5,
            R.dimen.dp_0_5,
            R.dimen.dp_0_5,
            R.dimen.dp_0_5,
            R.dimen.dp_44);

    /**
     * Means only that the text is non-blank; the actual format check happens in submit through
     * InputValidator.
     */
    public ObservableBoolean phoneValid = new ObservableBoolean(false);

    private ShadowLayout getShadowLayout() {
        return getViewInterface().getBinding().shadowContainer;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.activity_bind_phone;
    }

    private void bindViews() {
        IncludeHeaderModel header = buildToolbar();
        ViewPagerBinder.bind(getViewInterface().getBinding().dataModel, this, header);
        // update the valid status
        phone.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Recomputed on every text change: "" or whitespace clears the flag, while any
                // non-blank text such as "1" sets it. The shadow and the bound submit background
                // are then refreshed from the new value.
                phoneValid.set(StringUtils.isAllNotBlank(phone.get()));
                updateShadowColor();
                notifyPropertyChanged(9);
            }
        });
        // Paints the initial grey shadow, because the callback above fires only after the first
        // change.
        updateShadowColor();
    }

    private IncludeHeaderModel buildToolbar() {
        IncludeHeaderModel.HeaderBuilder builder = new IncludeHeaderModel.HeaderBuilder();
        builder.setBackgroundColor(R.color.transparent);
        TitleBarModel titleItem = new TitleBarModel.NumberedTitleModel(getString(R.string.str_bind_phone));
        titleItem.setTextColorRes(R.color.white);
        builder.addRightItem(titleItem);
        TitleBarModel backItem = new TitleBarModel.BackButtonModel(getViewInterface().getActivity());
        backItem.setIconPadding(R.color.white);
        builder.addLeftItem(backItem);
        return builder.build();
    }

    private void updateShadowColor() {
        if (phoneValid.get()) {
            getShadowLayout().setShadowColor(ThemeManager.getInstance().getMainColor());
        } else {
            getShadowLayout().setShadowColor(getColor(R.color.color_999999));
        }
    }

    public void clearPhone() {
        // Setting "" triggers the change callback, which clears phoneValid and returns the shadow
        // to grey.
        phone.set("");
    }

    @Bindable
    public Drawable getSubmitBackground() {
        // Rebuilt on each notification: the corner radius stays fixed and only the fill switches
        // between the theme main colour and grey.
        return DrawableFactory.createSolidCornerDrawable(phoneValid.get()
                ? ThemeManager.getInstance().getMainColor() : getColor(R.color.color_bbbbbb),
                getDimensionPixelOffset(R.dimen.dp_22));
    }

    /**
     * 提交绑定手机号的请求
     *
     */
    public void submit() {
        try {
            // If this throws, the SMS screen does not open and the activity stays; the exception's
            // message is what the toast shows.
            InputValidator.checkPhone(phone.get());
            LoginSmsCodeActivity.start(getContext(), phone.get(), true);
            // Finishing after starting the SMS screen removes this screen from the back stack, so
            // going back does not return here.
            getViewInterface().getActivity().finish();
        } catch (Exception e) {
            ToastUtils.showText(e.getMessage());
        }
    }

    @Override
    public void onViewBound(View view) {
        bindViews();
    }

    /**
     * 打开绑定其它账户界面
     *
     */
    public void openBindAccount() {
        BindAccountActivity.start(getContext());
        getViewInterface().getActivity().finish();
    }

}

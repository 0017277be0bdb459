/*
 * Abstract settings-screen binding that holds the included title bar binding and a bindable
 * SettingViewModel, mPo, for subclasses to fill.
 */
package com.zalrimex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Settings screen: the title bar include, bound to a SettingViewModel.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {

    /**
     * Bindable, so a subclass setter can announce its replacement.
     */
    @Bindable
    protected com.zalrimex.app.page.SettingViewModel mPo;
    @NonNull
    public final io.pritatec.viewmodel.binding.RefreshPageBaseBinding titleBar;

    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , io.pritatec.viewmodel.binding.RefreshPageBaseBinding titleBar) {
        // The base class sizes its observer slots from the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }
}

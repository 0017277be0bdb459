package com.zalrimex.app.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.dialog.SelectPhoneWindowViewModel;

import io.pritatec.viewmodel.binding.HeaderViewModel;

/**
 * Abstract base holding only a header binding. The bindable dialogViewModel is typed
 * SelectPhoneWindowViewModel and is null until a subclass sets it.
 */
public abstract class WindowSelectPhoneBinding extends ViewDataBinding {

    public final HeaderViewModel header;

    @Bindable
    protected SelectPhoneWindowViewModel dialogViewModel;

    protected WindowSelectPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderViewModel header) {
        super(_bindingComponent, _root, _localFieldCount);

        this.header = header;
    }
}

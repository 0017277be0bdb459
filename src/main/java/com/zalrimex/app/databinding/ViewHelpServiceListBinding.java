/*
 * A data binding base for a help-service list layout. It keeps the header object given to the
 * constructor and holds a bindable view model that subclasses set.
 */
package com.zalrimex.app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The help-service list: an included recycler (headerInclude), bound to a HelpServiceListVModel.
 */
public abstract class ViewHelpServiceListBinding extends ViewDataBinding {
    /**
     * The header is final and assigned once in the constructor, so it cannot change after the
     * binding is built.
     */
    public final io.pritatec.viewmodel.binding.HeaderViewModel headerInclude;

    @Bindable
    protected com.zalrimex.app.viewmodel.view.HelpServiceListVModel viewModel;

    protected ViewHelpServiceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            io.pritatec.viewmodel.binding.HeaderViewModel headerInclude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerInclude = headerInclude;
    }
}

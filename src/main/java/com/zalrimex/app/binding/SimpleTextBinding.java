/*
 * Subclasses pass container, titleText and divider in that order. Only container and divider are
 * kept as final fields, with container typed as the HeaderViewModel include binding.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.dialog.SelectDistributionLineDialogViewModel;
import io.pritatec.viewmodel.binding.HeaderViewModel;

/**
 * Base for a dialog with a container and a divider, bound to a SelectDistributionLineDialogViewModel.
 */
public abstract class SimpleTextBinding extends ViewDataBinding {

    public final HeaderViewModel container;

    @Bindable
    protected SelectDistributionLineDialogViewModel viewModel;

    public final View divider;

    protected SimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderViewModel container, TextView titleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = divider;
    }

}

/*
 * Abstract base for a state hint binding. It holds the image and text views that a subclass
 * constructor passes in, plus a bindable viewModel field. All rebind logic is left to subclasses.
 */
package io.pritatec.viewmodel.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * A page state: an image and a hint text, bound to a StateHintViewModel.
 */
public abstract class StateHintBinding extends ViewDataBinding {
    public final android.widget.ImageView stateImage;

    public final android.widget.TextView stateText;

    @Bindable
    protected io.pritatec.viewmodel.common.StateHintViewModel viewModel;

    protected StateHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView stateImage,
            android.widget.TextView stateText) {
        // _localFieldCount is the number of observable slots the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.stateImage = stateImage;
        this.stateText = stateText;
    }
}

/*
 * Abstract data-binding base for a layout that exposes a close-button view as a public field and
 * holds a RoundTableDetailProductDialogViewModel as its bindable view model.
 */
package com.zalrimex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zalrimex.app.viewmodel.dialog.RoundTableDetailProductDialogViewModel;
import io.pritatec.viewmodel.binding.HeaderViewModel;

public abstract class ActionBinding extends ViewDataBinding {
    public final HeaderViewModel closeButton;
    @Bindable
    protected RoundTableDetailProductDialogViewModel viewModel;

    protected ActionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HeaderViewModel closeButton
            , ImageView closeImage
            , TextView closeText
    ) {
        // _localFieldCount tells ViewDataBinding how many observable slots this binding will
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
    }

}

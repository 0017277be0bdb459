/*
 * Binding base holding the TextView reference and a TextViewModel field; any concrete subclass
 * must implement setViewModel, the only setter this type declares for that field.
 */
package io.pritatec.viewmodel.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import io.pritatec.viewmodel.common.TextViewModel;

/**
 * Binding of item_text_view_model, whose root is the TextView: the type TextViewModel binds to.
 */
public abstract class ItemTextViewModelBinding extends ViewDataBinding {

    public final TextView textView;

    protected TextViewModel viewModel;

    protected ItemTextViewModelBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

    public abstract void setViewModel(TextViewModel viewModel);
}

package io.pritatec.vmodel.view;

import androidx.databinding.ViewDataBinding;

import io.pritatec.library.adapter.holder.BindingHolder;

/**
 * The holder a view model is attached to, under the name its view models use.
 */
public interface BindingViewInterface<T extends ViewDataBinding> extends BindingHolder<T> {
}

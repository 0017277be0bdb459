package io.pritatec.library.view.binding;

import androidx.databinding.ViewDataBinding;

import io.pritatec.library.adapter.holder.BindingHolder;

/**
 * The holder a view model is attached to, under the name its view models use.
 */
public interface TypedBindingHolder<T extends ViewDataBinding> extends BindingHolder<T> {
}

package io.pritatec.library.base.view;

import androidx.databinding.ViewDataBinding;

import io.pritatec.library.adapter.holder.BindingHolder;

/**
 * The holder a view model is attached to, under the name its view models use.
 */
public interface ActivityInterface<T extends ViewDataBinding> extends BindingHolder<T> {
}

package io.pritatec.library.base.holder;

import androidx.databinding.ViewDataBinding;

import io.pritatec.library.adapter.holder.BindingHolder;

/**
 * The holder a view model is attached to, under the name its view models use.
 */
public interface BaseBindingHolder<T extends ViewDataBinding> extends BindingHolder<T> {
}

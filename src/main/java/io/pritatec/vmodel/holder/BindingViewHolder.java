package io.pritatec.vmodel.holder;

import androidx.databinding.ViewDataBinding;

import io.pritatec.library.adapter.holder.BindingHolder;

/**
 * The holder a view model is attached to, under the name its view models use.
 */
public interface BindingViewHolder<T extends ViewDataBinding> extends BindingHolder<T> {
}

package io.pritatec.viewmodel.common.item;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.vmodel.BaseViewModel;

/**
 * Base of the view models of list items.
 */
public abstract class ItemViewModel<V extends BindingHolder<?>> extends BaseViewModel<V> {
}

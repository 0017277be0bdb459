package io.pritatec.library.binding.adapter.layout;

import io.pritatec.library.binding.ViewBindingAdapters;

/**
 * The layout adapters of ViewBindingAdapters, under the name some bindings use.
 */
public class LayoutBindingAdapter extends ViewBindingAdapters {
}

package io.pritatec.library.ui.binding.view;

import io.pritatec.library.binding.ViewBindingAdapters;

/**
 * The view adapters of ViewBindingAdapters, under the name some bindings use.
 */
public class CommonBindingAdapter extends ViewBindingAdapters {
}

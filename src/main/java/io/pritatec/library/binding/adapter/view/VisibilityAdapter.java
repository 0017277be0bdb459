package io.pritatec.library.binding.adapter.view;

import io.pritatec.library.binding.ViewBindingAdapters;

/**
 * The visibility adapters of ViewBindingAdapters, under the name some bindings use.
 */
public class VisibilityAdapter extends ViewBindingAdapters {
}

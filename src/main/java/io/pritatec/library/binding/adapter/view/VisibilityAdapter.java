package io.pritatec.library.binding.adapter.view;

import io.pritatec.library.binding.ViewBindingAdapter2;

/**
 * The visibility adapters of ViewBindingAdapter2, under the name some bindings use.
 */
public class VisibilityAdapter extends ViewBindingAdapter2 {
}

package io.pritatec.library.binding.adapter.layout;

import io.pritatec.library.binding.ViewBindingAdapter2;

/**
 * The layout adapters of ViewBindingAdapter2, under the name some bindings use.
 */
public class LayoutBindingAdapter extends ViewBindingAdapter2 {
}

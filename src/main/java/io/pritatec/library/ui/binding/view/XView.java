package io.pritatec.library.ui.binding.view;

import io.pritatec.library.binding.ViewBindingAdapter2;

/**
 * The view adapters of ViewBindingAdapter2, under the name some bindings use.
 */
public class XView extends ViewBindingAdapter2 {
}

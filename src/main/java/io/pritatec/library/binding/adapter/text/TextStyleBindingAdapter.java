package io.pritatec.library.binding.adapter.text;

/**
 * The text color adapters of ColorBindingAdapters, under the name some bindings use.
 */
public class TextStyleBindingAdapter extends ColorBindingAdapters {
}

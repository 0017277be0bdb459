package io.pritatec.library.binding.adapter.style;

import io.pritatec.library.binding.adapter.text.ColorBindingAdapters;

/**
 * Text style and tint adapters of ColorBindingAdapters, under the name some bindings use.
 */
public class StyleAdapter extends ColorBindingAdapters {
}

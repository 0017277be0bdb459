package io.pritatec.library.binding.adapter.image;

import io.pritatec.library.imagebinding.ImageBindingAdapter;

/**
 * The image adapters of ImageBindingAdapter, under the name some bindings use.
 */
public class BitmapImageViewBinding extends ImageBindingAdapter {
}

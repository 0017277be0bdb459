package io.pritatec.library.binding.adapter;

import android.view.View;

import androidx.databinding.ObservableField;

import io.pritatec.library.binding.ViewBindingAdapters;

/**
 * View binding adapters reached as ViewBindingAdapter.Companion, as a Kotlin object is.
 */
public class ViewBindingAdapter {

    public static final class Companion extends ViewBindingAdapters {

        private Companion() {
        }

        /**
         * Visible while the field holds true; GONE when it holds false or nothing.
         */
        public static void setVisibilityBoolean(View view, ObservableField<Boolean> visible) {
            setVisibilityBoolean(view, visible != null && Boolean.TRUE.equals(visible.get()));
        }
    }
}

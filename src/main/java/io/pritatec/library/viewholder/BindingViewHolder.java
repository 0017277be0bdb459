/*
 * Wraps a data binding in a RecyclerView holder whose item view is the binding's root. The binding
 * stays available through getBinding.
 */
package io.pritatec.library.viewholder;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 默认的ViewHolder
 * @param <B> ViewDataBinding
 */
public class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private B binding;

    public BindingViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public B getBinding() {
        return binding;
    }



}

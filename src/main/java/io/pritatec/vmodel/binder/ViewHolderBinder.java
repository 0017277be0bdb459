package io.pritatec.vmodel.binder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A holder that binds a view model inside a recycler row: it also hands the row's view holder
 * and its adapter to the binding.
 */
public interface ViewHolderBinder {

    RecyclerView.ViewHolder getViewInterfaceHolder();

    RecyclerView.Adapter<?> getAdapter();
}

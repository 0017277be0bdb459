package io.pritatec.vmodel.adapter.callback.impl;

import androidx.recyclerview.widget.RecyclerView;

import io.pritatec.vmodel.BaseViewModel;

/**
 * Watches an ItemAdapter for its owner view model: each change of the rows notifies the owner's
 * bound views and then runs the optional action.
 */
public class AdapterCallback extends RecyclerView.AdapterDataObserver {

    private final BaseViewModel<?> owner;
    private final Runnable onChanged;

    public AdapterCallback(BaseViewModel<?> owner, Runnable onChanged) {
        this.owner = owner;
        this.onChanged = onChanged;
    }

    @Override
    public void onChanged() {
        dispatch();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        dispatch();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        dispatch();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        dispatch();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        dispatch();
    }

    private void dispatch() {
        if (owner != null) {
            owner.notifyChange();
        }
        if (onChanged != null) {
            onChanged.run();
        }
    }
}

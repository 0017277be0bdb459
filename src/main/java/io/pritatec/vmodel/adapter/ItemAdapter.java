/*
 * Keeps two lists of view models: items, which callers edit through add, addAll, clear or
 * getItems, and dispatched, the copy taken at the last notification. Editing items alone does not
 * update the list on screen. A caller then calls notifyDataChanged or one of its aliases to redraw
 * everything, or notifyDiffUtilSetDataChanged to compare dispatched with items and send only the
 * differences. A row's view type is its view model's layout id, which onCreateViewHolder inflates
 * directly; onBindViewHolder attaches the view model to the row's binding through a RowHolder.
 */
package io.pritatec.vmodel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.library.diff.ListDiffCallback;
import io.pritatec.library.viewholder.BindingViewHolder;
import io.pritatec.viewmodel.BindingIds;
import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.binder.ViewHolderBinder;
import io.pritatec.vmodel.holder.ViewModelHolder;

/**
 * Recycler adapter over view models: each row is inflated from its view model's layout
 * (getItemLayoutId, also the view type) and the view model is attached to the row's binding.
 * Rows reach the dialog, popup window or activity of the owner view model.
 */
public class ItemAdapter<B extends ViewDataBinding> extends RecyclerView.Adapter<BindingViewHolder<B>> {

    /**
     * May be null, in which case onCreateViewHolder inflates with the RecyclerView's own context.
     */
    private final Context context;
    private final BaseViewModel<?> owner;
    /**
     * getItems returns this same list, so edits made through it also need a notify call before the
     * RecyclerView sees them.
     */
    private final List<BaseViewModel> items = new ArrayList<>();
    /** The rows as last dispatched, for notifyDiffUtilSetDataChanged. */
    private final List<BaseViewModel> dispatched = new ArrayList<>();
    /**
     * The observer registered through setCallback, kept so it can be unregistered when replaced.
     */
    private RecyclerView.AdapterDataObserver callback;

    public ItemAdapter(Context context, BaseViewModel<?> owner) {
        this.context = context;
        this.owner = owner;
    }

    public void initialize() {
        // Empties both lists without notifying; a notify call is still needed for a shown list to
        // update.
        items.clear();
        dispatched.clear();
    }

    public void setCallback(RecyclerView.AdapterDataObserver callback) {
        // The old callback is unregistered first, so at most one observer set here is registered
        // at a time. Passing null only removes it.
        if (this.callback != null) {
            unregisterAdapterDataObserver(this.callback);
        }
        this.callback = callback;
        if (callback != null) {
            registerAdapterDataObserver(callback);
        }
    }

    public List<BaseViewModel> getItems() {
        return items;
    }

    public boolean add(BaseViewModel item) {
        return items.add(item);
    }

    public boolean addAll(Collection<? extends BaseViewModel> collection) {
        // A null collection adds nothing and returns false, as an empty one does.
        return collection != null && items.addAll(collection);
    }

    public BaseViewModel get(int position) {
        return items.get(position);
    }

    public int indexOf(BaseViewModel item) {
        return items.indexOf(item);
    }

    public int size() {
        return items.size();
    }

    public int getSize() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * Removes every row; the view models may be added again.
     */
    public void clear() {
        // Only items is cleared and dispatched keeps the old rows, so a following
        // notifyDiffUtilSetDataChanged sends their removal.
        items.clear();
    }

    public void notifyDataChanged() {
        // dispatched is updated here too, so a later diff starts from what this call showed.
        dispatched.clear();
        dispatched.addAll(items);
        notifyDataSetChanged();
    }

    public void notifyChanged() {
        notifyDataChanged();
    }

    public void notifyChanges() {
        notifyDataChanged();
    }

    public void notifyItemsChanged() {
        notifyDataChanged();
    }

    public void refresh() {
        notifyDataChanged();
    }

    /**
     * Dispatches only the differences between the rows last shown and the current ones. The rows
     * must implement DiffItem to be matched; others count as removed and inserted.
     */
    public void notifyDiffUtilSetDataChanged() {
        // The diff is computed before dispatched is overwritten, since it compares the old rows
        // with the new. For example, dispatched [A, B] and items [A, B, C] give one insertion at
        // position 2 if A and B are matched.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ListDiffCallback<>(dispatched, items));
        dispatched.clear();
        dispatched.addAll(items);
        // Sent after dispatched is updated, so an observer reacting to these updates sees the new
        // baseline.
        result.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Rows with the same layout share recycled view holders, and onCreateViewHolder receives
        // the layout id to inflate.
        return items.get(position).getItemLayoutId();
    }

    @Override
    public BindingViewHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        Context inflateContext = context != null ? context : parent.getContext();
        // Inflated against parent but not attached, so the root gets RecyclerView layout params
        // and RecyclerView adds it itself.
        B binding = DataBindingUtil.inflate(LayoutInflater.from(inflateContext), viewType, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(BindingViewHolder<B> holder, int position) {
        BaseViewModel item = items.get(position);
        // The owner's holder becomes the row's parent, which is how a row reaches the owner's
        // activity, dialog or popup. With no owner, the parent is null.
        BindingHolder<?> parent = owner != null ? owner.getViewInterface() : null;
        // Attached on every bind, so a recycled row's binding goes to whichever view model now
        // sits at that position.
        item.attach(new RowHolder<>(holder.getBinding(), parent, holder, this), BindingIds.VIEW_MODEL);
        // Flushed now so the row shows its data when it is measured, not a frame later.
        holder.getBinding().executePendingBindings();
    }

    /**
     * The holder of one row's view model.
     */
    static class RowHolder<T extends ViewDataBinding> extends ViewModelHolder<T> implements ViewHolderBinder {

        /**
         * Held so a view model bound in a row can reach its view holder and adapter through
         * ViewHolderBinder.
         */
        private final RecyclerView.ViewHolder viewHolder;
        private final RecyclerView.Adapter<?> adapter;

        RowHolder(T binding, BindingHolder<?> parent, RecyclerView.ViewHolder viewHolder, RecyclerView.Adapter<?> adapter) {
            super(binding, parent);
            this.viewHolder = viewHolder;
            this.adapter = adapter;
        }

        @Override
        public RecyclerView.ViewHolder getViewInterfaceHolder() {
            return viewHolder;
        }

        @Override
        public RecyclerView.Adapter<?> getAdapter() {
            return adapter;
        }
    }
}

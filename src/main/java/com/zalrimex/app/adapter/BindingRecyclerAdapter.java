/*
 * A generic RecyclerView adapter that inflates a data-binding layout for each row, puts the row's
 * item into one binding variable and can add a trailing footer row. Items live in an internal
 * list. getItemCount adds one slot when the footer is on, and getItemViewType gives that slot type
 * 9998. onCreateViewHolder turns the view type into a layout id, and onBindViewHolder binds either
 * the footer model or the item, then hands the row to the optional itemBinder. addItems, clear and
 * setShowFooter do not notify, so callers must refresh the adapter themselves.
 */
package com.zalrimex.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.azoya.cecsfn.R;
import com.zalrimex.app.binding.AddressBinding;
import com.zalrimex.app.viewmodel.view.NoMoreViewModel;

import java.util.ArrayList;
import java.util.List;

/*
 * Description:
 *      绑定 RecyclerAdapter 的适配器
 */
public class BindingRecyclerAdapter<T, V extends ViewDataBinding> extends RecyclerView.Adapter<BindingRecyclerAdapter.BindingViewHolder<V>> {

    /**
     * Type returned when no type provider is set. Only rows of this type get their list item put
     * into the binding variable.
     */
    public int defaultViewType = 9999;

    private boolean showFooter = false;
    private NoMoreViewModel footerModel;
    private final List<T> items = new ArrayList<>();
    private int layoutResId;
    private LayoutInflater inflater;
    /**
     * Variable id passed to setVariable for normal rows. It must match a variable declared in the
     * inflated layout, or the item never reaches the view.
     */
    private int bindingVariableId = 6;
    private OnItemBindListener<T, V> itemBinder;
    private ItemTypeProvider typeProvider;

    public BindingRecyclerAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public interface ItemTypeProvider {
        int getLayoutId(int viewType);

        int getItemViewType(int position);
    }

    public interface OnItemBindListener<T, V extends ViewDataBinding> {

        void onBindItem(T item, V binding, int position);

    }

    /**
     * The inflater comes from the first parent's context and is reused for every later view
     * holder.
     */
    private LayoutInflater getInflater(Context context) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        return inflater;
    }

    /**
     * One footer view model is created lazily and reused for every footer bind.
     */
    private NoMoreViewModel getFooterModel() {
        if (footerModel != null) {
            return footerModel;
        } else {
            return (this.footerModel = new NoMoreViewModel());
        }
    }

    public void addItems(List<T> list) {
        this.items.addAll(list);
    }

    /**
     * Returns the live backing list, so changes made through it affect the adapter directly.
     */
    public List<T> getItems() {
        return items;
    }

    public void clear() {
        this.items.clear();
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<V> holder, int position) {
        // Exceptions while binding are printed and swallowed, and the row keeps whatever it showed
        // before.
        try {
            // The footer sits one past the last item. For example, with 3 items and the footer on,
            // position 3 is the footer.
            if (this.showFooter && position == this.items.size()) {
                ((AddressBinding) holder.binding).setViewModel(getFooterModel());
                ((AddressBinding) holder.binding).executePendingBindings();
            } else {
                // For rows of any other view type, item stays null, so itemBinder receives null
                // and must find its own data.
                T item = null;
                if (getItemViewType(position) == defaultViewType) {
                    item = this.items.get(position);
                    holder.binding.setVariable(bindingVariableId, item);
                    holder.binding.executePendingBindings();
                }
                if (itemBinder != null) {
                    itemBinder.onBindItem(item, holder.binding, position);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<V> holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public BindingViewHolder<V> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 9998 always gets the no-more layout. Other types go to the provider, or to the
        // constructor's layout when there is no provider.
        int layoutId = this.typeProvider != null
                ? (viewType == 9998 ? R.layout.view_no_more : typeProvider.getLayoutId(viewType))
                : (viewType == 9998 ? R.layout.view_no_more : layoutResId);
        V binding = DataBindingUtil.inflate(getInflater(parent.getContext()), layoutId, parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public int getItemCount() {
        return this.showFooter ? (this.items.size() + 1) : this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer check comes first, so the provider is never asked about the footer position.
        return this.showFooter && position == this.items.size()
                ? 9998
                : (typeProvider != null
                ? typeProvider.getItemViewType(position)
                : defaultViewType);
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    public static class BindingViewHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder {

        public V binding;

        public BindingViewHolder(V binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The listener runs after the default variable binding, so it can override what that binding
     * set.
     */
    public void setItemBinder(OnItemBindListener<T, V> itemBinder) {
        this.itemBinder = itemBinder;
    }

}

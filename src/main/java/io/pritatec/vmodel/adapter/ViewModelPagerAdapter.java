/*
 * Feeds a ViewPager from a list of view models, each view model serving as its own page key.
 * instantiateItem inflates and binds a page through ViewPagerBinder under the owner only when the
 * view model has no root view yet; otherwise it reuses that view. A page destroyed and later
 * recreated therefore keeps its view model and bindings. isViewFromObject matches a page by that
 * root view.
 */
package io.pritatec.vmodel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

/**
 * Pager adapter over view models: each page is inflated from its view model's layout and the view
 * model is bound to it as a child of the owner view model.
 */
public class ViewModelPagerAdapter extends PagerAdapter {

    private final BaseViewModel<?> owner;
    private final List<BaseViewModel> items = new ArrayList<>();

    public ViewModelPagerAdapter(BaseViewModel<?> owner) {
        this.owner = owner;
    }

    public void setItems(List<? extends BaseViewModel> items) {
        // The list is copied, so later edits to the caller's list are not seen until setItems runs
        // again; null empties the pager.
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object instanceof BaseViewModel && ((BaseViewModel) object).getRootView() == view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BaseViewModel item = items.get(position);
        View page = item.getRootView();
        if (page == null) {
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), item.getItemLayoutId(), container, false);
            ViewPagerBinder.bind(binding, owner, item);
            page = binding.getRoot();
        }
        // A reused root may still sit in a container. It is added only when it has no parent,
        // since adding a view that already has one throws.
        if (page.getParent() == null) {
            container.addView(page);
        }
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View page = ((BaseViewModel) object).getRootView();
        if (page != null) {
            container.removeView(page);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        int index = items.indexOf(object);
        // POSITION_NONE for a view model no longer in the list makes the pager drop its page after
        // notifyDataSetChanged; a view model still present keeps its page at the new index.
        return index >= 0 ? index : POSITION_NONE;
    }
}

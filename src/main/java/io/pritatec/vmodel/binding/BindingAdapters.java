package io.pritatec.vmodel.binding;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import io.pritatec.vmodel.BaseViewModel;
import io.pritatec.vmodel.ViewPagerBinder;

/**
 * Binding adapters of the framework's own layouts.
 */
public class BindingAdapters {

    /**
     * Fills the container with the items' views, each item bound to its own layout, in order.
     */
    public static void setChildren(ViewGroup container, List<BaseViewModel> items) {
        container.removeAllViews();
        if (items == null) {
            return;
        }
        for (BaseViewModel item : items) {
            ViewPagerBinder.bind(container, item);
        }
    }

    /**
     * Marks the view (its activated state) while the flag is set. It is a state, not visibility: the framework's
     * list pages pass their footerVisible / refreshEnabled here, which nothing ever sets, and hiding on false left
     * their header and footer holders (the search filter's reset and confirm) gone for good.
     */
    public static void setFlag(View view, boolean flag) {
        view.setActivated(flag);
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

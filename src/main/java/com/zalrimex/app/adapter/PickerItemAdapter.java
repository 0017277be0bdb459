/*
 * Feeds a wheel picker from a new list built out of the given items. When asked, it puts a "please
 * select" placeholder first, which moves each given item down one index.
 */
package com.zalrimex.app.adapter;

import com.azoya.cecsfn.R;

import io.pritatec.utils.core.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class PickerItemAdapter implements com.contrarywind.adapter.WheelAdapter {

    private List items;

    public PickerItemAdapter(List items, boolean withPlaceholder) {
        List newItems = new ArrayList();
        if (withPlaceholder) {
            // With a placeholder, input item i is found at index i + 1.
            newItems.add(new PlaceholderItem());
        }
        newItems.addAll(items);
        this.items = newItems;
    }

    class PlaceholderItem implements com.contrarywind.interfaces.IPickerViewData {

        @Override
        public String getPickerViewText() {
            return ResourceHelper.getString(R.string.str_please_select);
        }

    }


    @Override
    public Object getItem(int index) {
        // An out-of-range index returns null instead of throwing.
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        } else {
            return null;
        }
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public int indexOf(Object o) {
        // The placeholder is found only by its own instance, which belongs to this adapter.
        return items.indexOf(o);
    }
}

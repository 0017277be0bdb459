/*
 * An ArrayAdapter of keyword suggestions, each shown in the item_keyword_hint row's tv_keyword
 * text. The filter does not narrow anything by the typed text. A non-null constraint republishes a
 * copy of every keyword, while a null constraint publishes an empty list and so empties the
 * adapter. Touching or dragging over a suggestion row hides the soft keyboard of the top activity.
 */
package com.zalrimex.app.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.azoya.cecsfn.R;

import io.pritatec.utils.core.KeyboardUtils;
import io.pritatec.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/*
 * Description:
 *      关键词搜索的适配器
 */
public class KeywordSuggestAdapter extends ArrayAdapter<String> implements Filterable {

    /**
     * The same list instance handed to the superclass, so the adapter's clear and add change it
     * too.
     */
    private List<String> keywords;

    // 构造方法
    public KeywordSuggestAdapter(Context context, List<String> keywords) {
        super(context, R.layout.item_keyword_hint, R.id.tv_keyword, keywords);
        this.keywords = keywords;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // a copy, since keywords is the adapter's own list and clear() empties it
                List<String> list;
                // Locks on the adapter, the same lock publishResults uses, so taking the copy
                // cannot interleave with the clear-and-refill.
                synchronized (KeywordSuggestAdapter.this) {
                    list = constraint == null || keywords == null ? null : new ArrayList<>(keywords);
                }
                if (list == null) {
                    list = new ArrayList<>();
                }
                filterResults.values = list;
                filterResults.count = list.size();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                synchronized (KeywordSuggestAdapter.this) {
                    clear();
                    // values is always a List from performFiltering, so the cast holds. Adding the
                    // copy back refills the list that keywords refers to.
                    for (String suggest : (List<String>) results.values) {
                        add(suggest);
                    }
                }
                // Zero results, for example after a null constraint, invalidate the list instead
                // of only notifying a change.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    // 通过ActivityUtils获取到当前激活的Activity，在进行下面操作
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // A new listener is installed every time the row is fetched, including reused views, and
        // it replaces the earlier one.
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN ||
                    event.getAction() == MotionEvent.ACTION_MOVE) {
                KeyboardUtils.hideSoftInputFromActivity(ActivityUtils.getTopActivity());
            }
            // Returning false leaves the touch unconsumed, so normal click and scroll handling
            // still happen.
            return false;
        });
        return view;
    }

}

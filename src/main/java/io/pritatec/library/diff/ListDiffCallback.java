/*
 * A DiffUtil callback over two list snapshots. An item pair counts as the same item only if both
 * are DiffItems, pass the ClassUtils class check and are equal. Their contents are then compared
 * through DiffItem.
 */
package io.pritatec.library.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import io.pritatec.utils.core.ClassUtils;

public class ListDiffCallback<T> extends DiffUtil.Callback {
    private List<T> oldList = new ArrayList<>();
    private List<T> newList = new ArrayList<>();

    /**
     * Copies the entries into its own lists, so later changes to the caller's lists do not affect
     * the diff.
     */
    public ListDiffCallback(List<T> oldList, List<T> newList) {
        this.oldList.addAll(oldList);
        this.newList.addAll(newList);
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil calls this only after areItemsTheSame returns true, so both entries are
        // DiffItems when the casts run.
        return ((DiffItem) oldList.get(oldItemPosition)).isDataEquals(((DiffItem) newList.get(newItemPosition)).getDiffCompareObject());
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        T oldObj = oldList.get(oldItemPosition);
        T newObj = newList.get(newItemPosition);
        return ClassUtils.isSameClass(oldObj.getClass(), newObj.getClass()) && oldObj instanceof DiffItem && newObj instanceof DiffItem && oldObj.equals(newObj);
    }

    public List<T> getNewList() {
        return newList;
    }

    public List<T> getOldList() {
        return oldList;
    }
}

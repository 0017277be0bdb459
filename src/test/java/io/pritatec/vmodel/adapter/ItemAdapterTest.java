/*
 * Fills an ItemAdapter, built with two null arguments, with three rows and records every
 * notification it sends through a registered observer. It then swaps the middle row and runs the
 * diff refresh. The test pins the exact order of the recorded events and checks that the count
 * stays three.
 */
package io.pritatec.vmodel.adapter;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import io.pritatec.library.adapter.holder.BindingHolder;
import io.pritatec.library.diff.DiffItem;
import io.pritatec.vmodel.BaseViewModel;

/**
 * The adapter tells the list only what changed since the rows it last showed: replacing one row
 * after a full refresh is reported as that one row removed and one inserted, in place.
 */
public class ItemAdapterTest {

    /**
     * The name is both the object the diff compares and what isDataEquals matches. Layout id 0 and
     * an empty onViewBound are enough because the test hands the adapter to no RecyclerView, so no
     * view is ever made.
     */
    static class Row extends BaseViewModel<BindingHolder<?>> implements DiffItem<String> {
        final String name;

        Row(String name) {
            this.name = name;
        }

        @Override
        public int getItemLayoutId() {
            return 0;
        }

        @Override
        public void onViewBound(View view) {
        }

        @Override
        public boolean isDataEquals(String other) {
            return name.equals(other);
        }

        @Override
        public Object getDiffCompareObject() {
            return name;
        }
    }

    /**
     * Keeps notifications in the order they arrive. A move would leave no entry here, since
     * onItemRangeMoved keeps its empty default.
     */
    static class Changes extends RecyclerView.AdapterDataObserver {
        final List<String> events = new ArrayList<>();

        @Override
        public void onChanged() {
            events.add("changed");
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            events.add("inserted " + positionStart + "+" + itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            events.add("removed " + positionStart + "+" + itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            events.add("changed " + positionStart + "+" + itemCount);
        }
    }

    @Test
    public void diffRefreshReportsOnlyTheReplacedRow() {
        ItemAdapter<?> adapter = new ItemAdapter<>(null, null);
        Changes changes = new Changes();
        adapter.registerAdapterDataObserver(changes);
        Row a = new Row("a");
        Row b = new Row("b");
        Row c = new Row("c");
        adapter.add(a);
        adapter.add(b);
        adapter.add(c);
        // The expected events begin with a single "changed". So the three add calls above are
        // expected to send nothing, and this call one onChanged.
        adapter.notifyDataChanged();

        // Puts x in place of b in the list getItems returns. Because nothing is expected between
        // "changed" and the diff's pair, this set is expected to notify nothing by itself.
        adapter.getItems().set(1, new Row("x"));
        adapter.notifyDiffUtilSetDataChanged();

        assertEquals(3, adapter.getItemCount());
        List<String> expected = new ArrayList<>();
        expected.add("changed");
        // A differing row at index 1 in a list of the same length comes out as a removal at 1
        // followed by an insertion at 1, not as a change at 1.
        expected.add("removed 1+1");
        expected.add("inserted 1+1");
        assertEquals(expected, changes.events);
    }
}

// Stand-in for ObjectBox's Query (pure-Java store for Linux Arm; see README, "Stand-ins"): runs its
// builder's conditions and order over the box's rows (id order without one); subscribe() hands the result
// to an observer at once and again after each change of the box.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.reactive.SubscriptionBuilder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Query<T> implements AutoCloseable {
    private final Box<T> box;
    private final List<Predicate<HashMap<Integer, Object>>> conditions;
    private final Comparator<HashMap<Integer, Object>> order;

    Query(Box<T> box, List<Predicate<HashMap<Integer, Object>>> conditions, Comparator<HashMap<Integer, Object>> order) {
        this.box = box;
        this.conditions = conditions;
        this.order = order;
    }

    private List<Map.Entry<Long, HashMap<Integer, Object>>> matches() {
        List<Map.Entry<Long, HashMap<Integer, Object>>> found = new ArrayList<>();
        for (Map.Entry<Long, HashMap<Integer, Object>> row : box.rows().entrySet()) {
            if (conditions.stream().allMatch(c -> c.test(row.getValue()))) found.add(row);
        }
        if (order != null) found.sort((a, b) -> order.compare(a.getValue(), b.getValue()));
        return found;
    }

    public List<T> find() {
        return find(0, 0);
    }

    /** limit 0 means no limit. */
    public List<T> find(long offset, long limit) {
        List<T> result = new ArrayList<>();
        List<Map.Entry<Long, HashMap<Integer, Object>>> found = matches();
        for (int i = (int) offset; i < found.size() && (limit == 0 || result.size() < limit); i++) {
            result.add(box.read(found.get(i).getKey(), found.get(i).getValue()));
        }
        return result;
    }

    public T findFirst() {
        List<T> first = find(0, 1);
        return first.isEmpty() ? null : first.get(0);
    }

    public long count() {
        return matches().size();
    }

    public long remove() {
        List<Map.Entry<Long, HashMap<Integer, Object>>> found = matches();
        for (Map.Entry<Long, HashMap<Integer, Object>> row : found) box.remove(row.getKey());
        return found.size();
    }

    public SubscriptionBuilder<List<T>> subscribe() {
        return new SubscriptionBuilder<>(box, this::find);
    }

    @Override
    public void close() {
        // nothing native to free
    }
}

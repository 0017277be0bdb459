// Stand-in for ObjectBox's QueryBuilder (pure-Java store for Linux Arm; see README, "Stand-ins"):
// string equality conditions and ordering by a property over the box's rows.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.function.Predicate;

/**
 * Offers only string equality and one sort property, kept as Java predicates and a comparator over
 * row maps, where ObjectBox's QueryBuilder builds a native query with many more conditions.
 */
public class QueryBuilder<T> {
    public enum StringOrder { CASE_INSENSITIVE, CASE_SENSITIVE }

    private final Box<T> box;
    private final List<Predicate<HashMap<Integer, Object>>> conditions = new ArrayList<>();
    private Comparator<HashMap<Integer, Object>> order;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder stringOrder) {
        conditions.add(row -> {
            Object stored = row.get(property.id);
            if (!(stored instanceof String)) return false;
            return stringOrder == StringOrder.CASE_SENSITIVE ? stored.equals(value) : ((String) stored).equalsIgnoreCase(value);
        });
        return this;
    }

    public QueryBuilder<T> order(Property<T> property) {
        order = Comparator.comparing(row -> (Comparable) row.get(property.id), Comparator.nullsFirst(Comparator.naturalOrder()));
        return this;
    }

    public QueryBuilder<T> orderDesc(Property<T> property) {
        order(property);
        order = order.reversed();
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, new ArrayList<>(conditions), order);
    }
}

/*
 * Replacement of Realm's RealmQuery: Realm's engine is Android-native and can't load on this host (see README).
 * Conditions on field names; a dotted name follows links ("worker.uuid") and matches when any object of a list on the way
 * matches. Conditions are joined by AND; or() joins the conditions on its two sides, as Realm does.
 */
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final Realm.Store store;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private boolean orNext = false;
    private Comparator<Object> order = null;

    RealmQuery(Realm.Store store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    /**
     * Field names are checked only when findAll runs, where an unknown name throws
     * IllegalArgumentException from Store.field; Realm rejects it as soon as the condition is
     * added.
     */
    private RealmQuery<E> add(String fieldName, Predicate<Object> valueTest) {
        Predicate<Object> condition = object -> values(object, fieldName).stream().anyMatch(valueTest);
        if (orNext) {
            orNext = false;
            condition = conditions.remove(conditions.size() - 1).or(condition);
        }
        conditions.add(condition);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return add(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return add(fieldName, v -> v != null && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return add(fieldName, v -> v != null && compare(v, value) >= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return add(fieldName, v -> v != null && compare(v, value) < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return add(fieldName, v -> v != null && compare(v, value) <= 0);
    }

    public RealmQuery<E> isNull(String fieldName) {
        return add(fieldName, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(fieldName, v -> v != null);
    }

    public RealmQuery<E> or() {
        orNext = true;
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        order = comparator(fieldName, sortOrder);
        return this;
    }

    /**
     * The results are a snapshot taken at this call, so later writes do not change them, unlike
     * Realm's results, which update themselves.
     */
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E object : store.objects(clazz)) {
            if (conditions.stream().allMatch(condition -> condition.test(object))) {
                found.add(object);
            }
        }
        if (order != null) {
            found.sort(order);
        }
        return new RealmResults<>(found);
    }

    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    /** The values at the end of a dotted path; a null link on the way gives null. */
    static List<Object> values(Object object, String path) {
        List<Object> found = new ArrayList<>();
        collect(object, path.split("\\."), 0, found);
        return found;
    }

    private static void collect(Object object, String[] path, int index, List<Object> found) {
        if (object instanceof List) {
            for (Object element : (List<?>) object) {
                collect(element, path, index, found);
            }
        } else if (object == null || index == path.length) {
            found.add(object);
        } else {
            try {
                collect(Realm.Store.field(object.getClass(), path[index]).get(object), path, index + 1, found);
            } catch (IllegalAccessException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    private static boolean same(Object a, Object b) {
        return a == null || b == null ? a == b : compare(a, b) == 0;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    /** Realm's order: null first when ascending. */
    static Comparator<Object> comparator(String fieldName, Sort sortOrder) {
        Comparator<Object> ascending = (a, b) -> {
            Object x = values(a, fieldName).get(0);
            Object y = values(b, fieldName).get(0);
            return x == null || y == null ? Boolean.compare(x != null, y != null) : compare(x, y);
        };
        return sortOrder == Sort.DESCENDING ? ascending.reversed() : ascending;
    }
}

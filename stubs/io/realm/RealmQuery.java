// Stands in for Realm's io.realm.RealmQuery: conditions and sort order evaluated over stored rows.
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Conditions chain with AND; or() starts a new AND group, so "a.b.or().c" means (a AND b) OR c.
 * The rows are read when findAll, findFirst or count runs.
 */
public class RealmQuery<E> {

    /** Locked while the rows are read; null for queries over a list already in hand. */
    private final Store store;
    private final Supplier<? extends List<E>> rows;
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();
    private final List<String> sortFields = new ArrayList<>();
    private final List<Sort> sortOrders = new ArrayList<>();

    RealmQuery(Store store, Supplier<? extends List<E>> rows) {
        this.store = store;
        this.rows = rows;
        groups.add(new ArrayList<>());
    }

    /**
     * Field names are checked only when a row is tested, so a wrong name passes unnoticed on an
     * empty table; Realm rejects it as soon as the condition is added.
     */
    private RealmQuery<E> condition(String field, Predicate<Object> test) {
        groups.get(groups.size() - 1).add(row -> test.test(Store.value(row, field)));
        return this;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return condition(field, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return condition(field, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return condition(field, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return condition(field, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> in(String field, Integer[] values) {
        return condition(field, v -> {
            for (Integer value : values) {
                if (same(v, value)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> contains(String field, String value, Case casing) {
        return condition(field, v -> v != null && text(v, casing).contains(text(value, casing)));
    }

    public RealmQuery<E> beginsWith(String field, String value, Case casing) {
        return condition(field, v -> v != null && text(v, casing).startsWith(text(value, casing)));
    }

    public RealmQuery<E> greaterThan(String field, long value) {
        return condition(field, v -> v != null && ((Number) v).longValue() > value);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, long value) {
        return condition(field, v -> v != null && ((Number) v).longValue() >= value);
    }

    /** Both ends included. */
    public RealmQuery<E> between(String field, long from, long to) {
        return condition(field, v -> v != null && ((Number) v).longValue() >= from && ((Number) v).longValue() <= to);
    }

    public RealmQuery<E> isNotNull(String field) {
        return condition(field, Objects::nonNull);
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> sort(String field, Sort order) {
        sortFields.add(field);
        sortOrders.add(order);
        return this;
    }

    /**
     * The results are a fixed copy read under the store's lock, with no check of the thread or of
     * a closed Realm; Realm's RealmResults are live, update themselves and are tied to their
     * thread.
     */
    public RealmResults<E> findAll() {
        if (store != null) {
            store.lock.lock();
        }
        try {
            RealmResults<E> results = new RealmResults<>();
            for (E row : rows.get()) {
                if (matches(row)) {
                    results.add(row);
                }
            }
            sort(results, sortFields, sortOrders);
            return results;
        } finally {
            if (store != null) {
                store.lock.unlock();
            }
        }
    }

    /** The first row found (after sorting), or null. */
    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public long count() {
        return findAll().size();
    }

    private boolean matches(Object row) {
        for (List<Predicate<Object>> group : groups) {
            boolean all = true;
            for (Predicate<Object> test : group) {
                all = all && test.test(row);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /** Stable sort by the fields in turn; null comes first in ascending order. */
    static <E> void sort(List<E> rows, List<String> fields, List<Sort> orders) {
        if (fields.isEmpty()) {
            return;
        }
        Collections.sort(rows, (a, b) -> {
            for (int i = 0; i < fields.size(); i++) {
                int c = compare(Store.value(a, fields.get(i)), Store.value(b, fields.get(i)));
                if (c != 0) {
                    return orders.get(i) == Sort.ASCENDING ? c : -c;
                }
            }
            return 0;
        });
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == b ? 0 : (a == null ? -1 : 1);
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    /** Whole numbers compare by value whatever their boxed type (int and long fields alike). */
    private static boolean same(Object stored, Number value) {
        if (stored instanceof Number && value != null) {
            return ((Number) stored).longValue() == value.longValue();
        }
        return Objects.equals(stored, value);
    }

    private static String text(Object value, Case casing) {
        return casing == Case.INSENSITIVE ? value.toString().toLowerCase(Locale.ROOT) : value.toString();
    }
}

package io.realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Part of the Realm stand-in (see Realm.java): a query over the stored objects of one class. Each
 * predicate reads the named field (or link path) of every object when the query runs.
 */
public final class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Object>> predicates = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        predicates.add(row -> test.test(RealmStore.read(row, fieldName)));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, field -> Objects.equals(field, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, field -> Objects.equals(field, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return add(fieldName, field -> Objects.equals(field, value));
    }

    public RealmQuery<E> beginsWith(String fieldName, String value) {
        return add(fieldName, field -> field != null && ((String) field).startsWith(value));
    }

    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        return add(fieldName, field -> field != null && !((Date) field).before(from) && !((Date) field).after(to));
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return add(fieldName, field -> field != null && ((Date) field).after(value));
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return add(fieldName, field -> field != null && ((Date) field).before(value));
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(fieldName, Objects::nonNull);
    }

    /**
     * The stored objects that match every predicate, in the order they were stored.
     */
    List<E> rows() {
        List<E> rows = new ArrayList<>();
        for (RealmModel row : new ArrayList<>(realm.store.table(clazz))) {
            if (predicates.stream().allMatch(predicate -> predicate.test(row))) {
                rows.add(clazz.cast(row));
            }
        }
        return rows;
    }

    public long count() {
        return rows().size();
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this, null, null);
    }

    /**
     * The results are not loaded until a later turn of the looper (see RealmStore.loadLater).
     */
    public RealmResults<E> findAllAsync() {
        RealmResults<E> results = findAll();
        results.loaded = false;
        realm.store.loadLater(results, () -> results.loaded = true);
        return results;
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return new RealmResults<>(realm, this, fieldName, sortOrder);
    }

    public E findFirst() {
        List<E> rows = rows();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * The object is not loaded until a later turn of the looper (see RealmStore.loadLater). With
     * no match it then is, as in Realm, a loaded object that is not valid.
     */
    public E findFirstAsync() {
        E first = findFirst();
        if (first == null) {
            first = RealmStore.newInstance(clazz);
            ((RealmObject) first).store = realm.store;
            ((RealmObject) first).invalid = true;
        }
        RealmObject object = (RealmObject) first;
        object.loading = true;
        realm.store.loadLater(object, () -> object.loading = false);
        return first;
    }

    public Date minimumDate(String fieldName) {
        return rows().stream().map(row -> (Date) RealmStore.read(row, fieldName)).filter(Objects::nonNull)
                .min(Date::compareTo).orElse(null);
    }

    public Date maximumDate(String fieldName) {
        return rows().stream().map(row -> (Date) RealmStore.read(row, fieldName)).filter(Objects::nonNull)
                .max(Date::compareTo).orElse(null);
    }
}

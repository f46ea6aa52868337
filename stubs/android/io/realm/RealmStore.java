package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.subscriptions.Subscriptions;

/**
 * Part of the Realm stand-in (see Realm.java): the objects stored under one configuration name,
 * one list per model class, with the state of the open write transaction. Fields are read and
 * written by reflection over the model's declared fields, whose names are the query field names.
 */
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
    final List<Runnable> listeners = new ArrayList<>();
    // The same listeners by the results or object they watch: an async load calls only its own.
    private final Map<Object, List<Runnable>> watchers = new IdentityHashMap<>();
    boolean inTransaction;
    private long schemaVersion;
    private Map<Class<?>, List<RealmModel>> savedTables;
    private Map<RealmModel, Object[]> savedValues;

    static synchronized RealmStore get(RealmConfiguration configuration) {
        RealmStore store = STORES.get(configuration.name);
        if (store == null) {
            store = new RealmStore();
            store.schemaVersion = configuration.schemaVersion;
            STORES.put(configuration.name, store);
        } else if (store.schemaVersion < configuration.schemaVersion) {
            if (configuration.migration != null) {
                configuration.migration.migrate(new DynamicRealm(store), store.schemaVersion, configuration.schemaVersion);
            }
            store.schemaVersion = configuration.schemaVersion;
        }
        return store;
    }

    List<RealmModel> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, key -> new ArrayList<>());
    }

    void clear() {
        for (List<RealmModel> table : tables.values()) {
            for (RealmModel row : table) {
                ((RealmObject) row).invalid = true;
            }
        }
        tables.clear();
        listeners.clear();
        watchers.clear();
        inTransaction = false;
    }

    void begin() {
        inTransaction = true;
        savedTables = new HashMap<>();
        savedValues = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, List<RealmModel>> entry : tables.entrySet()) {
            savedTables.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            for (RealmModel row : entry.getValue()) {
                savedValues.put(row, save(row));
            }
        }
    }

    void commit() {
        inTransaction = false;
        savedTables = null;
        savedValues = null;
        notifyListeners();
    }

    void notifyListeners() {
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }

    void addListener(Object watched, Runnable listener) {
        listeners.add(listener);
        watchers.computeIfAbsent(watched, key -> new ArrayList<>()).add(listener);
    }

    void removeListener(Object watched, Runnable listener) {
        listeners.remove(listener);
        List<Runnable> watching = watchers.get(watched);
        if (watching != null && watching.remove(listener) && watching.isEmpty()) {
            watchers.remove(watched);
        }
    }

    /**
     * Async queries finish on a later turn of the calling thread's looper, as in Realm, and the
     * listeners and observables of the loaded results or object (only those) are called then; on
     * a thread without a looper they finish at once.
     */
    void loadLater(Object loaded, Runnable load) {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            load.run();
        } else {
            new Handler(looper).post(() -> {
                load.run();
                for (Runnable listener : new ArrayList<>(watchers.getOrDefault(loaded, Collections.emptyList()))) {
                    listener.run();
                }
            });
        }
    }

    /**
     * Puts back the tables and every stored object's fields as they were at begin(); objects
     * stored since then are unmanaged again.
     */
    void cancel() {
        for (List<RealmModel> table : tables.values()) {
            for (RealmModel row : table) {
                if (!savedValues.containsKey(row)) {
                    ((RealmObject) row).store = null;
                }
            }
        }
        tables.clear();
        tables.putAll(savedTables);
        for (Map.Entry<RealmModel, Object[]> entry : savedValues.entrySet()) {
            restore(entry.getKey(), entry.getValue());
        }
        inTransaction = false;
        savedTables = null;
        savedValues = null;
    }

    private Object[] save(RealmModel row) {
        List<Field> fields = fields(row.getClass());
        Object[] values = new Object[fields.size() * 2];
        for (int i = 0; i < fields.size(); i++) {
            values[2 * i] = get(fields.get(i), row);
            if (values[2 * i] instanceof RealmList) {
                values[2 * i + 1] = new ArrayList<>((RealmList<?>) values[2 * i]);
            }
        }
        return values;
    }

    @SuppressWarnings("unchecked")
    private void restore(RealmModel row, Object[] values) {
        List<Field> fields = fields(row.getClass());
        for (int i = 0; i < fields.size(); i++) {
            set(fields.get(i), row, values[2 * i]);
            if (values[2 * i + 1] != null) {
                RealmList<RealmModel> list = (RealmList<RealmModel>) values[2 * i];
                list.clear();
                list.addAll((List<RealmModel>) values[2 * i + 1]);
            }
        }
        ((RealmObject) row).store = this;
        ((RealmObject) row).invalid = false;
    }

    /**
     * Stores the object and the objects it links to. An object with a @PrimaryKey value already
     * stored is copied onto the stored one when update is true; otherwise that is an error, as in
     * Realm. done maps each object seen to the object stored for it.
     */
    @SuppressWarnings("unchecked")
    <E extends RealmModel> E copy(E object, boolean update, Map<Object, Object> done) {
        if (object == null) {
            return null;
        }
        if (done.containsKey(object)) {
            return (E) done.get(object);
        }
        boolean managed = ((RealmObject) object).store == this && !((RealmObject) object).invalid;
        E target = object;
        Field primaryKey = primaryKey(object.getClass());
        if (!managed && primaryKey != null) {
            Object key = get(primaryKey, object);
            for (RealmModel row : table(object.getClass())) {
                if (key == null ? get(primaryKey, row) == null : key.equals(get(primaryKey, row))) {
                    if (!update) {
                        throw new IllegalArgumentException("Primary key value already exists: " + key);
                    }
                    target = (E) row;
                    break;
                }
            }
        }
        done.put(object, target);
        for (Field field : fields(object.getClass())) {
            Object value = get(field, object);
            if (value instanceof RealmModel) {
                value = copy((RealmModel) value, update, done);
            } else if (value instanceof RealmList) {
                RealmList<RealmModel> list = (RealmList<RealmModel>) value;
                RealmList<RealmModel> storedList = target == object ? list : new RealmList<>();
                for (int i = 0; i < list.size(); i++) {
                    RealmModel element = copy(list.get(i), update, done);
                    if (storedList == list) {
                        list.set(i, element);
                    } else {
                        storedList.add(element);
                    }
                }
                value = storedList;
            }
            set(field, target, value);
        }
        if (target == object && !managed) {
            table(object.getClass()).add(object);
            ((RealmObject) object).store = this;
            ((RealmObject) object).invalid = false;
        }
        return target;
    }

    /**
     * Removes the objects, marks them invalid and clears the links and list entries that point to
     * them, as Realm does.
     */
    void delete(Collection<? extends RealmModel> objects) {
        Set<Object> deleted = Collections.newSetFromMap(new IdentityHashMap<>());
        deleted.addAll(objects);
        for (Object object : deleted) {
            ((RealmObject) object).invalid = true;
        }
        for (List<RealmModel> table : tables.values()) {
            table.removeIf(deleted::contains);
        }
        for (List<RealmModel> table : tables.values()) {
            for (RealmModel row : table) {
                for (Field field : fields(row.getClass())) {
                    Object value = get(field, row);
                    if (deleted.contains(value)) {
                        set(field, row, null);
                    } else if (value instanceof RealmList) {
                        ((RealmList<?>) value).removeIf(deleted::contains);
                    }
                }
            }
        }
    }

    List<RealmModel> rows(String className) {
        List<RealmModel> rows = new ArrayList<>();
        for (Map.Entry<Class<?>, List<RealmModel>> entry : tables.entrySet()) {
            if (entry.getKey().getSimpleName().equals(className)) {
                rows.addAll(entry.getValue());
            }
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E detach(E object, Map<Object, Object> done) {
        if (object == null) {
            return null;
        }
        if (done.containsKey(object)) {
            return (E) done.get(object);
        }
        E copy = (E) newInstance(object.getClass());
        done.put(object, copy);
        for (Field field : fields(object.getClass())) {
            Object value = get(field, object);
            if (value instanceof RealmModel) {
                value = detach((RealmModel) value, done);
            } else if (value instanceof RealmList) {
                RealmList<RealmModel> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(detach((RealmModel) element, done));
                }
                value = list;
            }
            set(field, copy, value);
        }
        return copy;
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads a field by name, following links for a path such as "azMedication.epsilonCode". A
     * null link gives null.
     */
    static Object read(Object object, String fieldPath) {
        for (String name : fieldPath.split("\\.")) {
            if (object == null) {
                return null;
            }
            object = get(field(object.getClass(), name), object);
        }
        return object;
    }

    /**
     * Orders by the named field, null first when ascending.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Comparator<RealmModel> comparator(String fieldName, Sort sortOrder) {
        Comparator<RealmModel> comparator = (left, right) -> {
            Comparable leftValue = (Comparable) read(left, fieldName);
            Object rightValue = read(right, fieldName);
            if (leftValue == null || rightValue == null) {
                return leftValue == null ? (rightValue == null ? 0 : -1) : 1;
            }
            return leftValue.compareTo(rightValue);
        };
        return sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator;
    }

    /**
     * Emits the value now and again after each commit on the store, until unsubscribed.
     */
    static <T> Observable<T> observe(RealmStore store, T value) {
        return Observable.unsafeCreate(subscriber -> {
            subscriber.onNext(value);
            Runnable listener = () -> {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(value);
                }
            };
            if (store != null && !subscriber.isUnsubscribed()) {
                store.addListener(value, listener);
                subscriber.add(Subscriptions.create(() -> store.removeListener(value, listener)));
            }
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getSimpleName());
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /**
     * The stored fields of a model class: its own and inherited fields below RealmObject, without
     * static and transient ones.
     */
    private static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

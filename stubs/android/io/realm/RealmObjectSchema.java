package io.realm;

/**
 * Part of the Realm stand-in (see Realm.java): one class of a RealmSchema. Its fields are the
 * model class's own fields, so adding, removing or renaming changes nothing stored; transform runs
 * on every stored object of the class.
 */
public final class RealmObjectSchema {

    private final RealmStore store;
    private final String className;

    RealmObjectSchema(RealmStore store, String className) {
        this.store = store;
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        return this;
    }

    public RealmObjectSchema setClassName(String className) {
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (RealmModel row : store.rows(className)) {
            function.apply(new DynamicRealmObject(row));
        }
        return this;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}

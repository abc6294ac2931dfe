/*
 * Replacement of Realm: Realm's engine is Android-native and can't load on this host (see README).
 * A small in-memory object store with the members the app calls. One store per configuration name, shared by every
 * instance in the process. Managed objects are the model objects themselves (their fields are public), held by the store
 * and keyed by their @PrimaryKey. Write transactions are serialised across threads as Realm does; a cancelled transaction
 * takes back the objects it created and deleted (field changes stay).
 */
package io.realm;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

public class Realm implements Closeable {
    private static final Map<String, Store> stores = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private final Store store;
    private boolean closed = false;

    private Realm(Store store) {
        this.store = store;
    }

    /**
     * The context is not used, since this store keeps everything in memory; Realm itself uses it
     * to find where its files go.
     */
    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        if (getDefaultConfiguration() == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(getDefaultConfiguration());
    }

    /**
     * Each call returns a new instance, while Realm returns the same instance for repeat calls on
     * one thread; the instance count still goes up by one per call, as Realm's reference count
     * does.
     */
    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        Store store = stores.computeIfAbsent(configuration.name, name -> new Store());
        synchronized (store) {
            store.instances++;
        }
        return new Realm(store);
    }

    /**
     * Always drops the store and returns true, even while instances of it are still open; Realm
     * throws IllegalStateException in that case.
     */
    public static synchronized boolean deleteRealm(RealmConfiguration configuration) {
        stores.remove(configuration.name);
        return true;
    }

    public static synchronized int getGlobalInstanceCount(RealmConfiguration configuration) {
        Store store = stores.get(configuration.name);
        return store == null ? 0 : store.instances;
    }

    public void beginTransaction() {
        if (store.writer == Thread.currentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        store.writeLock.lock();
        synchronized (store) {
            store.writer = Thread.currentThread();
            store.created.clear();
            store.deleted.clear();
        }
    }

    public void commitTransaction() {
        store.checkInTransaction();
        store.endTransaction();
    }

    /**
     * Only the objects created or deleted inside the transaction are undone here; field values
     * changed in it keep their new values, while Realm rolls back every change.
     */
    public void cancelTransaction() {
        store.checkInTransaction();
        synchronized (store) {
            List<Object> deleted = new ArrayList<>(store.deleted);
            for (Object object : new ArrayList<>(store.created)) {
                store.remove(object);
            }
            for (Object object : deleted) {
                store.add(object);
            }
        }
        store.endTransaction();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        store.checkInTransaction();
        if (Store.primaryKey(clazz) != null) {
            throw new RealmException("'" + clazz.getSimpleName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.", null);
        }
        E object = Store.newInstance(clazz);
        store.add(object);
        return object;
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        store.checkInTransaction();
        synchronized (store) {
            if (store.find(clazz, primaryKeyValue) != null) {
                throw new RealmException("Primary key value already exists: " + primaryKeyValue, null);
            }
            E object = Store.newInstance(clazz);
            Store.set(Store.primaryKey(clazz), object, primaryKeyValue);
            store.add(object);
            return object;
        }
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        store.checkInTransaction();
        synchronized (store) {
            return store.copyIn(object, new IdentityHashMap<>());
        }
    }

    /**
     * Any object is copied, whether it is managed or not; Realm throws IllegalArgumentException
     * when the object is not managed.
     */
    public <E extends RealmModel> E copyFromRealm(E object) {
        synchronized (store) {
            return Store.copyOut(object, new IdentityHashMap<>());
        }
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        synchronized (store) {
            for (E object : objects) {
                copies.add(Store.copyOut(object, done));
            }
        }
        return copies;
    }

    public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, String json) {
        try {
            return createOrUpdateObjectFromJson(clazz, new JSONObject(json));
        } catch (JSONException e) {
            throw new RealmException("Could not create Json object from string", e);
        }
    }

    public <E extends RealmModel> E createOrUpdateObjectFromJson(Class<E> clazz, JSONObject json) {
        store.checkInTransaction();
        synchronized (store) {
            try {
                return store.fromJson(clazz, json);
            } catch (JSONException e) {
                throw new RealmException("Could not map Json", e);
            }
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store.checkInTransaction();
        synchronized (store) {
            for (Object object : store.objects(clazz)) {
                store.remove(object);
            }
        }
    }

    public void deleteAll() {
        store.checkInTransaction();
        synchronized (store) {
            for (Map<Object, Object> table : new ArrayList<>(store.tables.values())) {
                for (Object object : new ArrayList<>(table.values())) {
                    store.remove(object);
                }
            }
        }
    }

    @Override
    public void close() {
        if (!closed) {
            closed = true;
            synchronized (store) {
                store.instances--;
            }
        }
    }

    public boolean isClosed() {
        return closed;
    }

    static final class Store {
        private static final Map<Class<?>, List<Field>> fieldsByClass = new HashMap<>();

        final Map<Class<?>, Map<Object, Object>> tables = new HashMap<>();
        final IdentityHashMap<Object, Object> managed = new IdentityHashMap<>();
        final List<Object> created = new ArrayList<>();
        final List<Object> deleted = new ArrayList<>();
        final ReentrantLock writeLock = new ReentrantLock();
        Thread writer;
        int instances = 0;
        private long nextKey = 0;

        /** The store that holds the object, or null when it is not managed. */
        static Store holding(Object object) {
            synchronized (Realm.class) {
                for (Store store : stores.values()) {
                    synchronized (store) {
                        if (store.managed.containsKey(object)) {
                            return store;
                        }
                    }
                }
            }
            return null;
        }

        void checkInTransaction() {
            if (writer != Thread.currentThread()) {
                throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
            }
        }

        void endTransaction() {
            synchronized (this) {
                writer = null;
                created.clear();
                deleted.clear();
            }
            writeLock.unlock();
        }

        @SuppressWarnings("unchecked")
        synchronized <E> List<E> objects(Class<E> clazz) {
            Map<Object, Object> table = tables.get(clazz);
            return table == null ? new ArrayList<>() : new ArrayList<>((java.util.Collection<E>) table.values());
        }

        synchronized Object find(Class<?> clazz, Object primaryKeyValue) {
            Map<Object, Object> table = tables.get(clazz);
            return table == null ? null : table.get(primaryKeyValue);
        }

        /** Adds the object; as in Realm, a managed object's lists are never null. */
        synchronized void add(Object object) {
            for (Field field : fields(object.getClass())) {
                if (field.getType() == RealmList.class && get(field, object) == null) {
                    set(field, object, new RealmList<>());
                }
            }
            Field primaryKey = primaryKey(object.getClass());
            Object key = primaryKey == null ? Long.valueOf(nextKey++) : get(primaryKey, object);
            tables.computeIfAbsent(object.getClass(), clazz -> new LinkedHashMap<>()).put(key, object);
            managed.put(object, key);
            created.add(object);
        }

        /** Removes the object; links to it become null and lists lose it, as in Realm. */
        synchronized void remove(Object object) {
            Object key = managed.remove(object);
            tables.get(object.getClass()).remove(key);
            deleted.add(object);
            for (Object holder : managed.keySet()) {
                for (Field field : fields(holder.getClass())) {
                    Object value = get(field, holder);
                    if (value == object) {
                        set(field, holder, null);
                    } else if (value instanceof RealmList) {
                        ((RealmList<?>) value).removeIf(element -> element == object);
                    }
                }
            }
        }

        /** copyToRealmOrUpdate: a managed copy of the object and of everything it links, upserted by primary key. */
        @SuppressWarnings("unchecked")
        <E> E copyIn(E object, IdentityHashMap<Object, Object> done) {
            if (object == null || managed.containsKey(object)) {
                return object;
            }
            if (done.containsKey(object)) {
                return (E) done.get(object);
            }
            Class<?> clazz = object.getClass();
            Field primaryKey = primaryKey(clazz);
            E target = primaryKey == null ? null : (E) find(clazz, get(primaryKey, object));
            boolean isNew = target == null;
            if (isNew) {
                target = (E) newInstance(clazz);
            }
            done.put(object, target);
            for (Field field : fields(clazz)) {
                Object value = get(field, object);
                if (value instanceof RealmModel) {
                    value = copyIn(value, done);
                } else if (value instanceof RealmList) {
                    RealmList<Object> list = new RealmList<>();
                    for (Object element : (RealmList<?>) value) {
                        list.add(element instanceof RealmModel ? copyIn(element, done) : element);
                    }
                    value = list;
                }
                set(field, target, value);
            }
            if (isNew) {
                add(target);
            }
            return target;
        }

        /** copyFromRealm: a detached deep copy. */
        @SuppressWarnings("unchecked")
        static <E> E copyOut(E object, IdentityHashMap<Object, Object> done) {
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
                    value = copyOut(value, done);
                } else if (value instanceof RealmList) {
                    RealmList<Object> list = new RealmList<>();
                    for (Object element : (RealmList<?>) value) {
                        list.add(element instanceof RealmModel ? copyOut(element, done) : element);
                    }
                    value = list;
                }
                set(field, copy, value);
            }
            return copy;
        }

        /** createOrUpdateObjectFromJson: keys that the JSON holds are set; objects with a primary key are updated in place. */
        @SuppressWarnings("unchecked")
        <E> E fromJson(Class<E> clazz, JSONObject json) throws JSONException {
            Field primaryKey = primaryKey(clazz);
            E object = null;
            if (primaryKey != null) {
                if (!json.has(primaryKey.getName()) || json.isNull(primaryKey.getName())) {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field '" + primaryKey.getName() + "'.");
                }
                object = (E) find(clazz, json.getString(primaryKey.getName()));
            }
            boolean isNew = object == null;
            if (isNew) {
                object = newInstance(clazz);
            }
            for (Field field : fields(clazz)) {
                String name = field.getName();
                if (!json.has(name)) {
                    continue;
                }
                Class<?> type = field.getType();
                Object value;
                if (json.isNull(name)) {
                    if (type.isPrimitive()) {
                        throw new IllegalArgumentException("Trying to set non-nullable field '" + name + "' to null.");
                    }
                    value = null;
                } else if (type == String.class) {
                    value = json.getString(name);
                } else if (type == int.class || type == Integer.class) {
                    value = json.getInt(name);
                } else if (type == long.class || type == Long.class) {
                    value = json.getLong(name);
                } else if (type == double.class || type == Double.class) {
                    value = json.getDouble(name);
                } else if (type == boolean.class || type == Boolean.class) {
                    value = json.getBoolean(name);
                } else if (type == RealmList.class) {
                    Class<?> elementType = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                    JSONArray array = json.getJSONArray(name);
                    RealmList<Object> list = new RealmList<>();
                    for (int i = 0; i < array.length(); i++) {
                        list.add(fromJson(elementType, array.getJSONObject(i)));
                    }
                    value = list;
                } else {
                    value = fromJson(type, json.getJSONObject(name));
                }
                set(field, object, value);
            }
            if (isNew) {
                add(object);
            }
            return object;
        }

        /** The persisted fields: not static, not transient, not @Ignore. */
        static synchronized List<Field> fields(Class<?> clazz) {
            return fieldsByClass.computeIfAbsent(clazz, c -> {
                List<Field> fields = new ArrayList<>();
                for (Class<?> k = c; k != RealmObject.class && k != Object.class; k = k.getSuperclass()) {
                    for (Field field : k.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isAnnotationPresent(Ignore.class)) {
                            field.setAccessible(true);
                            fields.add(field);
                        }
                    }
                }
                return fields;
            });
        }

        static Field field(Class<?> clazz, String name) {
            for (Field field : fields(clazz)) {
                if (field.getName().equals(name)) {
                    return field;
                }
            }
            throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
        }

        static Field primaryKey(Class<?> clazz) {
            for (Field field : fields(clazz)) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
            return null;
        }

        static <E> E newInstance(Class<E> clazz) {
            try {
                return clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RealmException("Could not create an instance of " + clazz.getName(), e);
            }
        }

        static Object get(Field field, Object object) {
            try {
                return field.get(object);
            } catch (IllegalAccessException e) {
                throw new RealmException(e.toString(), e);
            }
        }

        static void set(Field field, Object object, Object value) {
            try {
                field.set(object, value);
            } catch (IllegalAccessException e) {
                throw new RealmException(e.toString(), e);
            }
        }
    }
}

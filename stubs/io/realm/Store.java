// Stands in for Realm's storage engine: the tables of one Realm file, held in memory and written whole on each commit.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * One table per RealmObject class, keyed by its @PrimaryKey field, holding one managed instance
 * per row; a row's links and lists point at managed instances of other tables. The file holds the
 * schema version and, per class, its field names and rows as field maps (links as class name and
 * primary key), written with Java serialization.
 */
final class Store {

    private static final Map<String, Store> OPEN = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    /** Held by a transaction and while rows are read. */
    final ReentrantLock lock = new ReentrantLock();
    private final RealmConfiguration config;
    private final Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables = new LinkedHashMap<>();

    private Store(RealmConfiguration config) {
        this.config = config;
    }

    /** The store of the configuration's file, read (and migrated) on first use. */
    static synchronized Store open(RealmConfiguration config) {
        String path = config.file.getAbsolutePath();
        Store store = OPEN.get(path);
        if (store == null) {
            store = new Store(config);
            store.load();
            OPEN.put(path, store);
        }
        return store;
    }

    static synchronized void forgetAll() {
        OPEN.clear();
    }

    /** Replaces the tables with the file's content, running the migration if the file is older. */
    void load() {
        tables.clear();
        if (!config.file.exists()) {
            return;
        }
        Snapshot snapshot = read();
        boolean older = snapshot.version < config.schemaVersion;
        if (older && config.migration != null) {
            config.migration.migrate(new DynamicRealm(snapshot), snapshot.version, config.schemaVersion);
        }
        materialize(snapshot);
        if (older) {
            save();
        }
    }

    void commit() {
        normalize();
        save();
    }

    @SuppressWarnings("unchecked")
    <E> List<E> rows(Class<E> type) {
        return new ArrayList<>((Collection<E>) table(type).values());
    }

    private LinkedHashMap<Object, RealmObject> table(Class<?> type) {
        LinkedHashMap<Object, RealmObject> table = tables.get(type);
        if (table == null) {
            table = new LinkedHashMap<>();
            tables.put(type, table);
        }
        return table;
    }

    /**
     * Copies the object's fields into the row with its primary key (created if missing) and does
     * the same for every object it links to; returns the row. A managed row is its own target.
     */
    RealmObject upsert(RealmObject source, Map<Object, RealmObject> done) {
        RealmObject row = done.get(source);
        if (row != null) {
            return row;
        }
        Class<?> type = source.getClass();
        Object key = get(primaryKey(type), source);
        LinkedHashMap<Object, RealmObject> table = table(type);
        row = source.realmStore == this ? source : table.get(key);
        if (row == null) {
            row = (RealmObject) newInstance(type);
            row.realmStore = this;
        }
        table.put(key, row);
        done.put(source, row);
        for (Field field : fields(type)) {
            Object value = attach(get(field, source), done);
            // A stored object's list is never null, as on Realm.
            set(field, row, value == null && RealmList.class.isAssignableFrom(field.getType()) ? new RealmList<>() : value);
        }
        return row;
    }

    /** Links become rows (deleted ones are dropped); lists are rebuilt so rows never share them. */
    private Object attach(Object value, Map<Object, RealmObject> done) {
        if (value instanceof RealmObject) {
            return ((RealmObject) value).realmRemoved ? null : upsert((RealmObject) value, done);
        }
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (RealmList<?>) value) {
                Object stored = attach(item, done);
                if (stored != null || !(item instanceof RealmObject)) {
                    list.add(stored);
                }
            }
            return list;
        }
        return value;
    }

    /** Re-attaches the links of every row: new objects put into rows are stored, deleted ones dropped. */
    private void normalize() {
        Map<Object, RealmObject> done = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, LinkedHashMap<Object, RealmObject>> entry : new ArrayList<>(tables.entrySet())) {
            if (hasLinks(entry.getKey())) {
                for (RealmObject row : new ArrayList<>(entry.getValue().values())) {
                    upsert(row, done);
                }
            }
        }
    }

    void delete(Collection<? extends RealmObject> objects) {
        for (RealmObject object : new ArrayList<>(objects)) {
            table(object.getClass()).remove(get(primaryKey(object.getClass()), object), object);
            object.realmRemoved = true;
        }
        normalize();
    }

    /** An unmanaged deep copy; an object linked twice is copied once. */
    Object detach(Object object, Map<Object, Object> done) {
        Object copy = done.get(object);
        if (copy == null) {
            copy = newInstance(object.getClass());
            done.put(object, copy);
            for (Field field : fields(object.getClass())) {
                set(field, copy, detachValue(get(field, object), done));
            }
        }
        return copy;
    }

    private Object detachValue(Object value, Map<Object, Object> done) {
        if (value instanceof RealmObject) {
            return detach(value, done);
        }
        if (value instanceof RealmList) {
            RealmList<Object> copy = new RealmList<>();
            for (Object item : (RealmList<?>) value) {
                copy.add(detachValue(item, done));
            }
            return copy;
        }
        return value;
    }

    // ---- the file

    static final class Snapshot implements Serializable {
        private static final long serialVersionUID = 1L;
        long version;
        /** By simple class name, as a migration names them. */
        final LinkedHashMap<String, TableData> tables = new LinkedHashMap<>();
    }

    static final class TableData implements Serializable {
        private static final long serialVersionUID = 1L;
        /** Null for a class a migration asked for that was never stored. */
        final String className;
        final ArrayList<String> fields = new ArrayList<>();
        final ArrayList<Map<String, Object>> rows = new ArrayList<>();

        TableData(String className) {
            this.className = className;
        }
    }

    private static final class Link implements Serializable {
        private static final long serialVersionUID = 1L;
        final String table;
        final Object key;

        Link(String table, Object key) {
            this.table = table;
            this.key = key;
        }
    }

    private void save() {
        Snapshot snapshot = new Snapshot();
        snapshot.version = config.schemaVersion;
        for (Map.Entry<Class<?>, LinkedHashMap<Object, RealmObject>> entry : tables.entrySet()) {
            Class<?> type = entry.getKey();
            TableData table = new TableData(type.getName());
            for (Field field : fields(type)) {
                table.fields.add(field.getName());
            }
            for (RealmObject row : entry.getValue().values()) {
                Map<String, Object> values = new LinkedHashMap<>();
                for (Field field : fields(type)) {
                    values.put(field.getName(), toFile(get(field, row)));
                }
                table.rows.add(values);
            }
            snapshot.tables.put(type.getSimpleName(), table);
        }
        File temp = new File(config.file.getPath() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(temp))) {
            out.writeObject(snapshot);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + temp, e);
        }
        if (!temp.renameTo(config.file)) {
            throw new IllegalStateException("Cannot replace " + config.file);
        }
    }

    private static Object toFile(Object value) {
        if (value instanceof RealmObject) {
            return new Link(value.getClass().getSimpleName(), get(primaryKey(value.getClass()), value));
        }
        if (value instanceof RealmList) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object item : (RealmList<?>) value) {
                list.add(toFile(item));
            }
            return list;
        }
        return value;
    }

    private Snapshot read() {
        try (ObjectInputStream in = new LocalObjectInputStream(new FileInputStream(config.file))) {
            return (Snapshot) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot read " + config.file, e);
        }
    }

    /** Builds the rows of every stored class, then sets their fields, resolving links. */
    private void materialize(Snapshot snapshot) {
        Map<String, LinkedHashMap<Object, RealmObject>> bySimpleName = new HashMap<>();
        Map<RealmObject, Map<String, Object>> pending = new IdentityHashMap<>();
        for (TableData data : snapshot.tables.values()) {
            if (data.className == null) {
                continue;
            }
            Class<?> type = classNamed(data.className);
            LinkedHashMap<Object, RealmObject> table = table(type);
            bySimpleName.put(type.getSimpleName(), table);
            Field key = primaryKey(type);
            for (Map<String, Object> values : data.rows) {
                RealmObject row = (RealmObject) newInstance(type);
                row.realmStore = this;
                set(key, row, values.get(key.getName()));
                table.put(get(key, row), row);
                pending.put(row, values);
            }
        }
        for (Map.Entry<RealmObject, Map<String, Object>> entry : pending.entrySet()) {
            for (Field field : fields(entry.getKey().getClass())) {
                if (entry.getValue().containsKey(field.getName())) {
                    set(field, entry.getKey(), fromFile(entry.getValue().get(field.getName()), bySimpleName));
                }
            }
        }
    }

    private static Object fromFile(Object value, Map<String, LinkedHashMap<Object, RealmObject>> tables) {
        if (value instanceof Link) {
            Map<Object, RealmObject> table = tables.get(((Link) value).table);
            return table == null ? null : table.get(((Link) value).key);
        }
        if (value instanceof List) {
            RealmList<Object> list = new RealmList<>();
            for (Object item : (List<?>) value) {
                Object resolved = fromFile(item, tables);
                if (resolved != null || !(item instanceof Link)) {
                    list.add(resolved);
                }
            }
            return list;
        }
        return value;
    }

    /** Resolves the classes of the file with this stand-in's own class loader. */
    private static final class LocalObjectInputStream extends ObjectInputStream {
        LocalObjectInputStream(InputStream in) throws IOException {
            super(in);
        }

        @Override
        protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
            return Class.forName(desc.getName(), false, Store.class.getClassLoader());
        }
    }

    // ---- reflection over entity fields

    /** The declared non-static, non-transient fields of the class and its superclasses below RealmObject. */
    static List<Field> fields(Class<?> type) {
        List<Field> known = FIELDS.get(type);
        if (known == null) {
            known = new ArrayList<>();
            for (Class<?> c = type; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        known.add(field);
                    }
                }
            }
            FIELDS.put(type, known);
        }
        return known;
    }

    private static boolean hasLinks(Class<?> type) {
        for (Field field : fields(type)) {
            if (RealmObject.class.isAssignableFrom(field.getType()) || RealmList.class.isAssignableFrom(field.getType())) {
                return true;
            }
        }
        return false;
    }

    private static Field primaryKey(Class<?> type) {
        for (Field field : fields(type)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        throw new IllegalArgumentException(type.getSimpleName() + " has no @PrimaryKey field");
    }

    /** The value of a field of an entity or of a migration's row. */
    static Object value(Object row, String name) {
        if (row instanceof DynamicRealmObject) {
            return ((DynamicRealmObject) row).values.get(name);
        }
        for (Field field : fields(row.getClass())) {
            if (field.getName().equals(name)) {
                return get(field, row);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + row.getClass().getSimpleName());
    }

    private static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets the field; null leaves a primitive as it is, and whole numbers fit int and long fields alike. */
    private static void set(Field field, Object target, Object value) {
        Class<?> type = field.getType();
        if (value == null && type.isPrimitive()) {
            return;
        }
        if (value instanceof Number && (type == int.class || type == Integer.class)) {
            value = ((Number) value).intValue();
        } else if (value instanceof Number && (type == long.class || type == Long.class)) {
            value = ((Number) value).longValue();
        }
        try {
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> type) {
        try {
            java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }

    private static Class<?> classNamed(String name) {
        try {
            return Class.forName(name, true, Store.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Stored class is gone: " + name, e);
        }
    }
}

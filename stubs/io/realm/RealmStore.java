/*
 * Part of the Realm stand-in: the shared state of one store file. Every Realm instance opened on
 * the same file, on any thread, shares it. It is read from the file when the first instance opens
 * (running the configuration's migration when the file has an older schema version) and dropped
 * when the last one closes. Each commit writes it back as JSON, one array of rows per model class
 * named by its simple class name, and tells every open instance's change listeners.
 */
package io.realm;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.annotations.Ignore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    private static final Map<File, RealmStore> OPEN = new HashMap<>();
    private static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getAnnotation(Ignore.class) != null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    /** Held from beginTransaction to commit, so one write runs at a time across all threads. */
    final ReentrantLock writeLock = new ReentrantLock();
    private final List<Realm> realms = new ArrayList<>();
    private final File file;
    /** Stored rows of the classes not yet asked for. */
    private final JsonObject tables;
    private final Map<String, List<RealmObject>> objects = new HashMap<>();
    /** Objects created by the running transaction, removed again when it fails. */
    private final List<RealmObject> created = new ArrayList<>();
    private long version;

    private RealmStore(File file, RealmConfiguration config) {
        this.file = file;
        JsonObject root = new JsonObject();
        if (file.exists()) {
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                root = JsonParser.parseReader(reader).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
        tables = root.has("tables") ? root.getAsJsonObject("tables") : new JsonObject();
        version = root.has("schemaVersion") ? root.get("schemaVersion").getAsLong() : config.schemaVersion;
        // When the file's version is older and no migration is set, the version is just raised and
        // the rows are kept, where Realm throws a migration-needed error; a file newer than the
        // configuration opens as it is, where Realm refuses it.
        if (version < config.schemaVersion) {
            if (config.migration != null) {
                config.migration.migrate(new DynamicRealm(tables), version, config.schemaVersion);
            }
            version = config.schemaVersion;
            commit();
        }
    }

    static synchronized RealmStore open(File file, RealmConfiguration config, Realm realm) {
        RealmStore store = OPEN.get(file);
        if (store == null) {
            store = new RealmStore(file, config);
            OPEN.put(file, store);
        }
        synchronized (store) {
            store.realms.add(realm);
        }
        return store;
    }

    static synchronized void close(Realm realm) {
        RealmStore store = realm.store;
        synchronized (store) {
            if (store.realms.remove(realm) && store.realms.isEmpty()) {
                OPEN.remove(store.file);
            }
        }
    }

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> List<E> rows(Class<E> clazz) {
        return new ArrayList<>((List<E>) table(clazz));
    }

    synchronized void add(RealmObject object) {
        object.realmStore = this;
        table(object.getClass()).add(object);
        created.add(object);
    }

    synchronized void remove(RealmObject object) {
        table(object.getClass()).removeIf(row -> row == object);
        object.realmStore = null;
    }

    synchronized void clear(Class<? extends RealmObject> clazz) {
        for (RealmObject object : table(clazz)) {
            object.realmStore = null;
        }
        table(clazz).clear();
    }

    /**
     * Only objects the transaction created are dropped; field changes and deletions made on
     * managed objects stay in memory and are written by the next commit, whereas Realm's cancel
     * undoes every change of the transaction.
     */
    synchronized void rollback() {
        for (RealmObject object : created) {
            remove(object);
        }
        created.clear();
    }

    synchronized void commit() {
        created.clear();
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : tables.entrySet()) {
            out.add(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, List<RealmObject>> entry : objects.entrySet()) {
            JsonArray rows = new JsonArray();
            for (RealmObject object : entry.getValue()) {
                rows.add(GSON.toJsonTree(object));
            }
            out.add(entry.getKey(), rows);
        }
        JsonObject root = new JsonObject();
        root.addProperty("schemaVersion", version);
        root.add("tables", out);
        File temp = new File(file.getPath() + ".tmp");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(temp), StandardCharsets.UTF_8)) {
            GSON.toJson(root, writer);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
        if (!temp.renameTo(file)) {
            throw new IllegalStateException("Cannot write " + file);
        }
    }

    void notifyListeners() {
        List<Realm> open;
        synchronized (this) {
            open = new ArrayList<>(realms);
        }
        for (Realm realm : open) {
            realm.notifyChange();
        }
    }

    private List<RealmObject> table(Class<?> clazz) {
        String name = clazz.getSimpleName();
        List<RealmObject> table = objects.get(name);
        if (table == null) {
            table = new ArrayList<>();
            JsonElement stored = tables.remove(name);
            if (stored != null) {
                for (JsonElement row : stored.getAsJsonArray()) {
                    RealmObject object = (RealmObject) GSON.fromJson(row, clazz);
                    object.realmStore = this;
                    table.add(object);
                }
            }
            objects.put(name, table);
        }
        return table;
    }
}

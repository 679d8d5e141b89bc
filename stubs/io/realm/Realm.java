/*
 * Stand-in for Realm (io.realm), whose native library cannot load on a JVM host. A store per
 * configuration name lives in a JSON file of the app's files dir (see RealmStore); every
 * instance opened with that configuration, on any thread, sees the same managed objects. Writes
 * run between beginTransaction and commitTransaction, one at a time, and the commit saves the file
 * and calls the change listeners of every open instance on that instance's looper.
 * executeTransactionAsync runs the transaction on a background thread and calls back on the
 * caller's looper.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Realm {
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "realm-async");
        thread.setDaemon(true);
        return thread;
    });
    private static Context applicationContext;

    final RealmStore store;
    private final RealmConfiguration configuration;
    private final Handler handler;
    private final List<RealmChangeListener<Realm>> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        Looper looper = Looper.myLooper();
        handler = looper != null ? new Handler(looper) : null;
        store = RealmStore.open(new File(applicationContext.getFilesDir(), configuration.name), configuration, this);
    }

    public static void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (applicationContext == null) {
            throw new IllegalStateException("Call Realm.init(Context) before opening a Realm");
        }
        return new Realm(configuration);
    }

    public void beginTransaction() {
        store.writeLock.lock();
    }

    public void commitTransaction() {
        try {
            store.commit();
        } finally {
            store.writeLock.unlock();
        }
        store.notifyListeners();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            try {
                store.rollback();
            } finally {
                store.writeLock.unlock();
            }
            throw e;
        }
        commitTransaction();
    }

    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                        final Transaction.OnError onError) {
        final Handler callbacks = handler != null ? handler : new Handler(Looper.getMainLooper());
        ASYNC.execute(() -> {
            Realm bgRealm = getInstance(configuration);
            try {
                bgRealm.executeTransaction(transaction);
                callbacks.post(onSuccess::onSuccess);
            } catch (Throwable e) {
                callbacks.post(() -> onError.onError(e));
            } finally {
                bgRealm.close();
            }
        });
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        E object;
        try {
            object = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz + " needs a public no-argument constructor", e);
        }
        store.add(object);
        return object;
    }

    /**
     * Objects are matched by primary key, and the stand-in's model classes declare none, so only
     * an object this store already manages can be given; it is returned as it is.
     */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        if (object.realmStore != store) {
            throw new IllegalArgumentException(object.getClass().getSimpleName() + " has no primary key");
        }
        return object;
    }

    public void delete(Class<? extends RealmObject> clazz) {
        store.clear(clazz);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        listeners.add(listener);
    }

    public void close() {
        if (!closed) {
            closed = true;
            listeners.clear();
            RealmStore.close(this);
        }
    }

    void notifyChange() {
        if (handler != null && !listeners.isEmpty()) {
            handler.post(() -> {
                for (RealmChangeListener<Realm> listener : listeners) {
                    if (!closed) {
                        listener.onChange(this);
                    }
                }
            });
        }
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}

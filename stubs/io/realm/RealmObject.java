/*
 * Stand-in for Realm's model base class. A managed object is the store's own shared instance, so
 * setters called on it inside a transaction are what the commit writes.
 */
package io.realm;

public abstract class RealmObject {
    transient RealmStore realmStore;

    public final void deleteFromRealm() {
        if (realmStore != null) {
            realmStore.remove(this);
        }
    }
}

/*
 * Stand-in for Realm's change listener: called on the listening instance's looper after any
 * commit to the same store.
 */
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}

/*
 * Stand-in for Realm's migration hook: run when a store file written under an older schema
 * version is opened with a newer one.
 */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}

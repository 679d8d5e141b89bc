/*
 * Stand-in for Realm's dynamic view of a store, handed to a RealmMigration: the stored rows as
 * they are in the file, before they are read as model objects.
 */
package io.realm;

import com.google.gson.JsonObject;

public class DynamicRealm {
    private final JsonObject tables;

    DynamicRealm(JsonObject tables) {
        this.tables = tables;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(tables);
    }
}

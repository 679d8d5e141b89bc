/*
 * Stand-in for Realm's schema in a migration: gives the stored rows of one model class by its
 * simple class name.
 */
package io.realm;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class RealmSchema {
    private final JsonObject tables;

    RealmSchema(JsonObject tables) {
        this.tables = tables;
    }

    public RealmObjectSchema get(String className) {
        if (!tables.has(className)) {
            tables.add(className, new JsonArray());
        }
        return new RealmObjectSchema(tables.getAsJsonArray(className));
    }
}

/*
 * Stand-in for one model class's schema in a migration: adds a field to every stored row (zero or
 * false for a primitive type, absent, that is null, otherwise) and transforms each row.
 */
package io.realm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class RealmObjectSchema {
    private final JsonArray rows;

    RealmObjectSchema(JsonArray rows) {
        this.rows = rows;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        if (fieldType.isPrimitive()) {
            for (JsonElement row : rows) {
                JsonObject object = row.getAsJsonObject();
                if (!object.has(fieldName)) {
                    if (fieldType == boolean.class) {
                        object.addProperty(fieldName, false);
                    } else {
                        object.addProperty(fieldName, 0);
                    }
                }
            }
        }
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (JsonElement row : rows) {
            function.apply(new DynamicRealmObject(row.getAsJsonObject()));
        }
        return this;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}

/*
 * Stand-in for one stored row as a migration sees it: fields set by name.
 */
package io.realm;

import com.google.gson.JsonObject;

public class DynamicRealmObject {
    private final JsonObject row;

    DynamicRealmObject(JsonObject row) {
        this.row = row;
    }

    public void setInt(String fieldName, int value) {
        row.addProperty(fieldName, value);
    }

    public void setString(String fieldName, String value) {
        row.addProperty(fieldName, value);
    }
}

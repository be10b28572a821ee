// Stand-in for Firebase Realtime Database's com.google.firebase.database.DataSnapshot: the value
// read at a path (String, Boolean, Integer, Long, Double, or null when the path has no data).
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        return (T) value;
    }
}

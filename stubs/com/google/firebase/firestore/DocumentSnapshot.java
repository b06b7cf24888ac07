/* Stand-in for Cloud Firestore's DocumentSnapshot (not rebuilt: a cloud database service): b(field) = get(field), c() = getData(). */
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class DocumentSnapshot {

    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data == null ? null : new HashMap<>(data);
    }

    public boolean exists() {
        return data != null;
    }

    public Object b(String field) {
        return data == null ? null : data.get(field);
    }

    public Map<String, Object> c() {
        return data == null ? null : new HashMap<>(data);
    }
}

/* Stand-in for Cloud Firestore's DocumentSnapshot (not rebuilt: a cloud database service): a document's data, or none. */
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

    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    public Map<String, Object> getData() {
        return data == null ? null : new HashMap<>(data);
    }
}

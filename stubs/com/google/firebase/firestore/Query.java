/* Stand-in for Cloud Firestore's Query (not rebuilt: a cloud database service): the documents of a collection whose fields equal the given values. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.LinkedHashMap;
import java.util.Map;

public class Query {

    final FirebaseFirestore firestore;
    final String path;
    private final Map<String, Object> filters;

    Query(FirebaseFirestore firestore, String path, Map<String, Object> filters) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
    }

    /**
     * Repeated fields overwrite here; Firestore keeps both filters.
     */
    public Query whereEqualTo(String field, Object value) {
        Map<String, Object> narrower = new LinkedHashMap<>(filters);
        narrower.put(field, value);
        return new Query(firestore, path, narrower);
    }

    public Task<QuerySnapshot> get() {
        return firestore.getClient().query(path, filters);
    }
}

/* Stand-in for Cloud Firestore's QueryDocumentSnapshot (not rebuilt: a cloud database service): a document a query found. */
package com.google.firebase.firestore;

import java.util.Map;

public final class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(Map<String, Object> data) {
        super(data);
    }
}

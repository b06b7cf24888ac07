/* Stand-in for Cloud Firestore's CollectionReference (not rebuilt: a cloud database service): a collection's documents. */
package com.google.firebase.firestore;

import java.util.LinkedHashMap;

public final class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, new LinkedHashMap<>());
    }

    public DocumentReference document(String documentPath) {
        if (documentPath.isEmpty()) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but " + path + " has 1");
        }
        return new DocumentReference(firestore, path + "/" + documentPath);
    }
}

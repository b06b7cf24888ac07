/*
 * Stand-in for Cloud Firestore (not rebuilt: a cloud database service): an in-memory store for this
 * process. a(path) = collection(path); h = its client, which holds the documents and runs every request.
 */
package com.google.firebase.firestore;

public final class FirebaseFirestore {

    private static FirebaseFirestore instance;

    public final FirestoreClient h = new FirestoreClient();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference a(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}

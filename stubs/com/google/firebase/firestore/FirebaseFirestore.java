/*
 * Stand-in for Cloud Firestore (not rebuilt: a cloud database service): an in-memory store for this
 * process; its client holds the documents and runs every request.
 */
package com.google.firebase.firestore;

public final class FirebaseFirestore {

    private static FirebaseFirestore instance;

    private final FirestoreClient client = new FirestoreClient();

    /**
     * Unlike Firestore, this works without an initialized FirebaseApp.
     */
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public FirestoreClient getClient() {
        return client;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }
}

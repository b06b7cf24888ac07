/*
 * Stand-in for Cloud Firestore's DocumentReference (not rebuilt: a cloud database service): its key (the
 * document path) and its FirebaseFirestore; get() and set(data).
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public final class DocumentReference {

    private final String key;
    private final FirebaseFirestore firestore;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.key = path;
    }

    public String getKey() {
        return key;
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    public Task<DocumentSnapshot> get() {
        return firestore.getClient().get(key);
    }

    public Task<Void> set(Map<String, Object> data) {
        return firestore.getClient().set(key, data);
    }
}

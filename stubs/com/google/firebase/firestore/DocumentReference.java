/*
 * Stand-in for Cloud Firestore's DocumentReference (not rebuilt: a cloud database service): a = its key
 * (the document path), b = its FirebaseFirestore; a() = get(), b(data) = set(data).
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Map;

public final class DocumentReference {

    public final String a;
    public final FirebaseFirestore b;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.b = firestore;
        this.a = path;
    }

    public Task<DocumentSnapshot> a() {
        return b.h.get(a);
    }

    public Task<Void> b(Map<String, Object> data) {
        return b.h.set(a, data);
    }
}

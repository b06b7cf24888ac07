/*
 * Stand-in for Cloud Firestore's client (not rebuilt: a cloud database service): the documents by path,
 * and the requests on them. As with security rules that admit signed-in users only, a request without a
 * signed-in Firebase user fails with PERMISSION_DENIED. Every request completes on the main looper.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.model.mutation.DeleteMutation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

/**
 * Values are stored as given, so an Integer stays Integer where Firestore returns Long; filters
 * use Objects.equals, so 1 and 1.0 differ, unlike Firestore; and a query also finds documents
 * nested below the collection's direct children.
 */
public final class FirestoreClient {

    private final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();

    public Task<Void> write(List<DeleteMutation> mutations) {
        return run(() -> {
            for (DeleteMutation mutation : mutations) {
                documents.remove(mutation.key);
            }
            return null;
        });
    }

    Task<Void> set(String path, Map<String, Object> data) {
        Map<String, Object> copy = new HashMap<>(data);
        return run(() -> {
            documents.put(path, copy);
            return null;
        });
    }

    Task<DocumentSnapshot> get(String path) {
        return run(() -> new DocumentSnapshot(documents.get(path)));
    }

    Task<QuerySnapshot> query(String collection, Map<String, Object> filters) {
        return run(() -> {
            List<QueryDocumentSnapshot> found = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> document : documents.entrySet()) {
                if (document.getKey().startsWith(collection + "/") && matches(document.getValue(), filters)) {
                    found.add(new QueryDocumentSnapshot(document.getValue()));
                }
            }
            return new QuerySnapshot(found);
        });
    }

    private static boolean matches(Map<String, Object> data, Map<String, Object> filters) {
        for (Map.Entry<String, Object> filter : filters.entrySet()) {
            if (!Objects.equals(data.get(filter.getKey()), filter.getValue())) {
                return false;
            }
        }
        return true;
    }

    private <T> Task<T> run(Callable<T> request) {
        Task<T> task = new Task<>();
        TaskExecutors.MAIN_THREAD.execute(() -> {
            if (FirebaseAuth.getInstance().getCurrentUser() == null) {
                task.setException(new IllegalStateException("PERMISSION_DENIED: Missing or insufficient permissions."));
                return;
            }
            try {
                task.setResult(request.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }
}

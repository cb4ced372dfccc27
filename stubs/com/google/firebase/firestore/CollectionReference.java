// Stand-in for Cloud Firestore: a collection of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import java.util.Map;
import java.util.TreeMap;

public class CollectionReference {
    private final TreeMap<String, Map<String, Object>> documents;

    CollectionReference(TreeMap<String, Map<String, Object>> documents) {
        this.documents = documents;
    }

    public Task<QuerySnapshot> get() {
        // Runs the read at once, unlike Firestore, which completes the task later.
        return FirebaseFirestore.run(() -> new QuerySnapshot(documents));
    }

    public DocumentReference document(String id) {
        return new DocumentReference(documents, id);
    }
}

// Stand-in for Cloud Firestore: one document of the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    private final Map<String, Map<String, Object>> documents;
    private final String id;

    DocumentReference(Map<String, Map<String, Object>> documents, String id) {
        this.documents = documents;
        this.id = id;
    }

    /** Stores these fields under this id, replacing an earlier document. */
    public Task<Void> set(Map<String, Object> data) {
        return FirebaseFirestore.run(() -> {
            documents.put(id, new HashMap<>(data));
            return null;
        });
    }
}

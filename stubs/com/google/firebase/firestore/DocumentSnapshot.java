// Stand-in for Cloud Firestore: one document's id and fields.
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> fields;

    DocumentSnapshot(String id, Map<String, Object> fields) {
        this.id = id;
        this.fields = fields;
    }

    public String getId() {
        return id;
    }

    /** The field as a string, or null where the document lacks it. */
    public String getString(String field) {
        return (String) fields.get(field);
    }
}

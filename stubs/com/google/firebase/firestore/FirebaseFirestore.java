// Stand-in for Cloud Firestore: one in-memory store for the process.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;

public class FirebaseFirestore {
    /** While true, every task fails, as with a server that can't be reached. */
    public static boolean unreachable;

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    /** Each collection's documents: fields by document id, in id order. */
    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(collections.computeIfAbsent(name, n -> new TreeMap<>()));
    }

    static <T> Task<T> run(Supplier<T> work) {
        return unreachable ? new Task<>(null, new IOException("Firestore can't be reached")) : new Task<>(work.get(), null);
    }
}

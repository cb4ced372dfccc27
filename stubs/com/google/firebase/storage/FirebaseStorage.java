// Stand-in for Firebase Storage: gs://BUCKET/PATH is the file BUCKET/PATH under the folder that the
// system property firebase.storage.dir names.
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReferenceFromUrl(String url) {
        return new StorageReference(url);
    }
}

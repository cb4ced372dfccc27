// Stand-in for Firebase Storage: one object, gs://BUCKET/PATH, of a bucket folder.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class StorageReference {
    private final String url;

    StorageReference(String url) {
        this.url = url;
    }

    /** The object's bytes; a missing object fails as a missing file does. */
    public InputStream openStream() throws IOException {
        return new FileInputStream(new File(System.getProperty("firebase.storage.dir"), url.substring("gs://".length())));
    }

    @Override
    public String toString() {
        return url;
    }
}

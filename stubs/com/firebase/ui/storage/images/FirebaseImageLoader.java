// Stand-in for FirebaseUI's Glide loader: streams a StorageReference's bytes.
package com.firebase.ui.storage.images;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.google.firebase.storage.StorageReference;
import java.io.IOException;
import java.io.InputStream;

public class FirebaseImageLoader implements StreamModelLoader<StorageReference> {
    @Override
    public DataFetcher<InputStream> getResourceFetcher(StorageReference reference, int width, int height) {
        return new DataFetcher<InputStream>() {
            private InputStream stream;

            @Override
            public InputStream loadData(Priority priority) throws IOException {
                return stream = reference.openStream();
            }

            @Override
            public void cleanup() {
                try {
                    if (stream != null) stream.close();
                } catch (IOException ignored) {
                }
            }

            @Override
            public String getId() {
                return reference.toString();
            }

            // Cancelling does nothing in this stub; FirebaseUI's fetcher cancels a download still
            // in progress.
            @Override
            public void cancel() {}
        };
    }
}

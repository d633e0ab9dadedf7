// Stand-in for com.google.firebase.storage.FirebaseStorage (Firebase Cloud Storage, needs Google's
// servers). The bucket is a local folder named by the system property "operator.storage.dir"
// (e.g. -Doperator.storage.dir=/srv/storage, or System.setProperty before the first use); paths
// under it are the storage paths ("bins/bomb/fw.bin"). With the property unset every operation
// fails through the failure listeners.
package com.google.firebase.storage;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseStorage {
    public static final String ROOT_PROPERTY = "operator.storage.dir";

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    // Reads and copies run here; listeners are called on the main thread by the task.
    static final ExecutorService IO = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "storage-stand-in");
        t.setDaemon(true);
        return t;
    });

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    /** The local folder that stands for the bucket; throws when the setting is missing. */
    static File root() {
        String dir = System.getProperty(ROOT_PROPERTY);
        if (dir == null || dir.isEmpty()) {
            throw new IllegalStateException("Storage folder not set: system property " + ROOT_PROPERTY);
        }
        return new File(dir);
    }
}

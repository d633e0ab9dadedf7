// Stand-in for com.google.firebase.storage.FileDownloadTask (Firebase Cloud Storage): copies a file
// of the local storage folder to the destination, reporting progress per 64 KiB.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {

    FileDownloadTask() {
    }

    void copy(Callable<File> source, File destination) {
        long done = 0;
        long total;
        try {
            File from = source.call();
            total = from.length();
            try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(destination)) {
                byte[] buffer = new byte[64 * 1024];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    progress(new TaskSnapshot(done, total));
                }
            }
        } catch (Exception e) {
            setException(e);
            return;
        }
        setResult(new TaskSnapshot(done, total));
    }

    /**
     * Snapshots here keep only the two byte counts, unlike the library's snapshot, which also
     * gives the task, the storage reference and any error.
     */
    public static class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}

// Stand-in for com.google.firebase.storage.StorageReference (Firebase Cloud Storage): a path in
// the local folder that FirebaseStorage names; listing, reading and downloading work on real files.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String clean = pathString.replaceAll("/+", "/").replaceAll("^/|/$", "");
        for (String segment : clean.split("/")) {
            if (segment.equals("..")) {
                throw new IllegalArgumentException("Path leaves the storage folder: " + pathString);
            }
        }
        if (clean.isEmpty()) {
            return this;
        }
        return new StorageReference(path.isEmpty() ? clean : path + "/" + clean);
    }

    public String getName() {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    /** Files directly under this path become the items (folders are skipped); a missing folder lists empty. */
    public Task<ListResult> listAll() {
        return run(() -> {
            File[] entries = file().listFiles();
            List<StorageReference> items = new ArrayList<>();
            if (entries != null) {
                Arrays.sort(entries);
                for (File entry : entries) {
                    if (entry.isFile()) {
                        items.add(child(entry.getName()));
                    }
                }
            }
            return new ListResult(items);
        });
    }

    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        return run(() -> {
            File file = existing();
            if (file.length() > maxDownloadSizeBytes) {
                throw new IOException("Object " + path + " is " + file.length()
                        + " bytes, more than the maximum of " + maxDownloadSizeBytes);
            }
            return Files.readAllBytes(file.toPath());
        });
    }

    public FileDownloadTask getFile(File destinationFile) {
        FileDownloadTask task = new FileDownloadTask();
        FirebaseStorage.IO.execute(() -> task.copy(this::existing, destinationFile));
        return task;
    }

    File file() {
        return new File(FirebaseStorage.root(), path);
    }

    private File existing() throws IOException {
        File file = file();
        if (!file.isFile()) {
            // Failures in this stub are plain IOExceptions, such as FileNotFoundException here,
            // while the library reports them as a StorageException carrying an error code.
            throw new FileNotFoundException("Object does not exist at location: " + path);
        }
        return file;
    }

    private static <T> Task<T> run(Callable<T> work) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        FirebaseStorage.IO.execute(() -> {
            T value;
            try {
                value = work.call();
            } catch (Exception e) {
                source.setException(e);
                return;
            }
            source.setResult(value);
        });
        return source.getTask();
    }

    @Override
    public String toString() {
        // The bucket part is always the fixed word local here, where the library shows the real
        // bucket name.
        return "gs://local/" + path;
    }
}

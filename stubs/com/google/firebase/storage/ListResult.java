// Stand-in for com.google.firebase.storage.ListResult (Firebase Cloud Storage): the files found
// directly under a path of the local storage folder.
package com.google.firebase.storage;

import java.util.List;

public class ListResult {
    private final List<StorageReference> items;

    ListResult(List<StorageReference> items) {
        this.items = items;
    }

    public List<StorageReference> getItems() {
        return items;
    }
}

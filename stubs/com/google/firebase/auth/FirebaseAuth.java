// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Authentication, needs Google's
// servers): nobody is ever signed in; a sign-in attempt completes unsuccessfully.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        source.setException(new IllegalStateException("Not signed in: Firebase Authentication is not available"));
        return source.getTask();
    }

    public void signOut() {
        // nobody is signed in
    }
}

// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Authentication). The stand-in
// FirebaseAuth signs nobody in, so no instance ever exists.
package com.google.firebase.auth;

import android.net.Uri;

public abstract class FirebaseUser {
    public abstract String getEmail();

    public abstract String getDisplayName();

    public abstract Uri getPhotoUrl();
}

// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (Google Sign-In). The
// stand-in signs nobody in, so no instance ever exists.
package com.google.android.gms.auth.api.signin;

public abstract class GoogleSignInAccount {
    public abstract String getIdToken();
}

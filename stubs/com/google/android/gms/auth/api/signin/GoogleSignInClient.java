// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient (Google Sign-In): its
// sign-in intent goes to no activity of the stand-in, so nobody is signed in.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(GoogleSignInApi.ACTION_SIGN_IN);
    }
}

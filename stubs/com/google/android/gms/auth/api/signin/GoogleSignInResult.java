// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInResult (Google Sign-In): always
// "not signed in", with no account.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInResult {
    public GoogleSignInResult() {
    }

    public GoogleSignInAccount getSignInAccount() {
        return null;
    }
}

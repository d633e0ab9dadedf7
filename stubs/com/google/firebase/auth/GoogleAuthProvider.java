// Stand-in for com.google.firebase.auth.GoogleAuthProvider (Firebase Authentication): wraps a
// Google token in a credential.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        // Both tokens are ignored; the real provider keeps them in the credential.
        return new AuthCredential();
    }
}

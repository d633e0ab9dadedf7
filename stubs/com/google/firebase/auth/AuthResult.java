// Stand-in for com.google.firebase.auth.AuthResult (Firebase Authentication): the result of a
// sign-in, which the stand-in never produces.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}

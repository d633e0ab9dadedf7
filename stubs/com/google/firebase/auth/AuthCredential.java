// Stand-in for com.google.firebase.auth.AuthCredential (Firebase Authentication): a credential that
// the stand-in FirebaseAuth never accepts.
package com.google.firebase.auth;

public class AuthCredential {
    AuthCredential() {
    }
}

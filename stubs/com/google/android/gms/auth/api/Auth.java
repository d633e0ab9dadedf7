// Stand-in for com.google.android.gms.auth.api.Auth (Google Sign-In through Play services, needs
// Google's servers): the sign-in API never signs anyone in; every result says "not signed in".
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class Auth {
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API");

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi() {
        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            return new Intent(ACTION_SIGN_IN);
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            // The intent is ignored. Play services reads the sign-in outcome from it.
            return new GoogleSignInResult();
        }

        @Override
        public void signOut(GoogleApiClient client) {
            // nobody is signed in
        }
    };

    private Auth() {
    }
}

// Stand-in for com.google.android.gms.common.SignInButton (Google Sign-In button): a plain button
// labelled "Sign in"; its click listener is the app's.
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SignInButton extends Button {
    public SignInButton(Context context) {
        this(context, null);
    }

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Sign in");
    }
}

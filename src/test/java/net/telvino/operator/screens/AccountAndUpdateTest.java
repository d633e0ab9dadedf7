/*
 * Starts the main window, checks that it reached RESUMED, and goes through every activity it
 * started for a result to check that none used the update request code. It then taps sign-in,
 * checks that a sign-in intent was launched, and answers it with RESULT_OK and an empty intent.
 * The drawer must still show the sign-in layout, and no e-mail may be saved in shared preferences.
 */
package net.telvino.operator.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

import net.telvino.operator.AppTestBase;
import net.telvino.operator.R;
import net.telvino.operator.util.UtilSharedPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/**
 * Through their stand-ins: the update check of onResume finds no update (no update
 * flow starts), the drawer offers sign-in, and the sign-in answer "not signed in" leaves the
 * drawer offering it and saves no e-mail.
 */
public class AccountAndUpdateTest extends AppTestBase {

    @Test
    public void updateCheckFindsNoneAndSignInAnswersNotSignedIn() {
        MainActivity main = startMainActivity();
        assertEquals(Lifecycle.State.RESUMED, main.getLifecycle().getCurrentState());
        // The loop runs until the shadow's queue is empty, so every activity started for a result
        // is checked, not only the first.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(main).getNextStartedActivityForResult()) != null; ) {
            assertNotEquals("no update flow", 1999, started.requestCode); // MainActivity.ON_UPDATE_REQUEST_CODE
        }

        assertEquals(View.VISIBLE, main.findViewById(R.id.authentication_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.user_cabinet).getVisibility());

        main.findViewById(R.id.sign_in_button).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(signIn);
        assertEquals(GoogleSignInApi.ACTION_SIGN_IN, signIn.intent.getAction());

        // The result intent has no extras, and the assertions below check that the app treats this
        // answer as not signed in.
        shadowOf(main).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> true, 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.authentication_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.user_cabinet).getVisibility());
        assertNull(UtilSharedPreferences.loadValue(main, "FIREBASE_USER_EMAIL", null));
    }
}

/*
 * Drives the club login form of the global settings screen against a ClubStatisticsServer stub
 * that knows one user. The test opens the settings fragment from the drawer, then tries a wrong
 * password, the right one and a logout through the confirm dialog. After each step it checks the
 * stub's recorded requests, the credential state held in ServerStore and which panel is visible.
 */
package net.telvino.operator.screens.statistic_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.navigation.NavigationView;

import net.telvino.operator.R;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.screens.global_settings_screen.GlobalSettingsFragment;
import net.telvino.operator.stubs.servers.ClubStatisticsServer;
import net.telvino.operator.util.AppSettings;

import org.junit.After;
import org.junit.Test;

/**
 * Club login from the global settings screen; a wrong password is refused and nothing is
 * stored, the right one stores the credentials and shows the logged-in user; logout shows the login
 * form again. Each time only one panel (newLogin or alreadyLogged) shows.
 */
public class ClubLoginTest extends PlayedGameTestBase {

    /**
     * Assigned inside the test, so stopClub finds null when the test failed before the stub was
     * built.
     */
    private ClubStatisticsServer club;

    @Test
    public void loginRefusesAWrongPasswordThenLogsIn() throws Exception {
        club = new ClubStatisticsServer().addUser("club7", "secret", "Club Seven").start();
        // The stub's URL becomes the fiscal statistics server name, which is how the login
        // requests reach it.
        AppSettings.setFiscalStatisticsServerName(club.getUrl());
        activity = startMainActivity();
        NavigationView nav = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_connection_settings));
        // Both the fragment and its view are awaited before any field is looked up in that view.
        waitFor(() -> findFragment(GlobalSettingsFragment.class) != null
                && findFragment(GlobalSettingsFragment.class).getView() != null, 5_000);
        View settings = findFragment(GlobalSettingsFragment.class).getView();

        ((EditText) settings.findViewById(R.id.user_name)).setText("club7");
        ((EditText) settings.findViewById(R.id.input_password)).setText("wrong");
        settings.findViewById(R.id.login).performClick();
        // Exactly one request reaches the stub for the wrong password, and its recorded status of
        // 401 shows the stub refused it.
        waitFor(() -> club.getRequests().size() == 1, 10_000);
        waitFor(() -> true, 200);
        assertEquals(401, club.getRequests().get(0).status);
        assertFalse(ServerStore.getInstance().getStatisticInternetController().isExistCredential());
        assertPanel(settings, R.id.newLogin);

        ((EditText) settings.findViewById(R.id.input_password)).setText("secret");
        settings.findViewById(R.id.login).performClick();
        // The alreadyLogged panel turning visible is the sign that the second, correct login
        // finished.
        waitFor(() -> settings.findViewById(R.id.alreadyLogged).getVisibility() == View.VISIBLE, 10_000);
        assertEquals("club7", ((TextView) settings.findViewById(R.id.loggedUserName)).getText().toString());
        assertTrue(ServerStore.getInstance().getStatisticManager().isValidToken());
        // The club name comes only from the stub's addUser call, so this checks that the server's
        // answer was stored, not just the typed name.
        assertEquals("Club Seven", ServerStore.getInstance().getStatisticManager().getFiscalCredentialsDto().getClubName());
        assertPanel(settings, R.id.alreadyLogged);

        settings.findViewById(R.id.logout).performClick();
        waitFor(() -> true, 200);
        DialogFragment confirm = (DialogFragment) findFragment(GlobalSettingsFragment.class)
                .getChildFragmentManager().findFragmentByTag("confirm");
        // Logout takes effect only after the confirm button of the dialog tagged confirm is
        // clicked.
        confirm.getDialog().findViewById(R.id.confirm).performClick();
        waitFor(() -> true, 200);
        assertFalse(ServerStore.getInstance().getStatisticInternetController().isExistCredential());
        assertPanel(settings, R.id.newLogin);
    }

    /** The panel shown holds its own fields and buttons; the other panel, with its own, is gone. */
    private static void assertPanel(View settings, int shown) {
        // in is true when the logged-in panel is expected, so every check below flips with it;
        // isShown also needs visible parents, so each button and the password field show their
        // panel's state.
        boolean in = shown == R.id.alreadyLogged;
        assertEquals(in ? View.GONE : View.VISIBLE, settings.findViewById(R.id.newLogin).getVisibility());
        assertEquals(in ? View.VISIBLE : View.GONE, settings.findViewById(R.id.alreadyLogged).getVisibility());
        assertEquals(!in, settings.findViewById(R.id.login).isShown());
        assertEquals(!in, settings.findViewById(R.id.input_password).isShown());
        assertEquals(in, settings.findViewById(R.id.logout).isShown());
    }

    @After
    public void stopClub() {
        if (club != null) {
            club.stop();
        }
    }
}

/*
 * Opens the global settings screen from the navigation drawer with a scoreboard device connected,
 * and checks two settings. Toggling the parallel-game box must flip the value stored in
 * AppSettings. Toggling the TV-out show-timer box must store the new value and also send a
 * Tvout.Settings message carrying it to the scoreboard. The scoreboard is disconnected after each
 * test.
 */
package net.telvino.operator.screens.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.CheckBox;

import com.google.android.material.navigation.NavigationView;

import net.telvino.operator.AppTestBase;
import net.telvino.operator.R;
import net.telvino.operator.proto_communication.proto_messages.Tvout;
import net.telvino.operator.screens.MainActivity;
import net.telvino.operator.stubs.devices.TvOutDevice;
import net.telvino.operator.util.AppSettings;

import org.junit.After;
import org.junit.Test;

/**
 * The global settings screen keeps its settings in AppSettings, and TV-out options
 * (GlobalSettingsViewModel) go to the connected scoreboard at once.
 */
public class GlobalSettingsTest extends AppTestBase {

    /**
     * Set during the test and closed by disconnect(); stays null if the test fails before creating
     * it.
     */
    private TvOutDevice tvOut;

    @After
    public void disconnect() {
        if (tvOut != null) {
            tvOut.disconnect();
        }
    }

    private View openGlobalSettings(MainActivity activity) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // The screen is reached through the nav_connection_settings item; the appearance of the
        // parallel-game checkbox shows that it is displayed.
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_connection_settings));
        waitFor(() -> activity.findViewById(R.id.cb_parallel_game) != null, 5000);
        return activity.findViewById(R.id.fragment_main_container);
    }

    @Test
    public void settingIsKeptAndTvOutOptionReachesScoreboard() throws Exception {
        MainActivity activity = startMainActivity();
        tvOut = new TvOutDevice(null);
        tvOut.connect();
        // The app sends the scoreboard its settings on connect; clearing afterwards leaves only
        // messages caused by the checkbox for the later check.
        assertNotNull("scoreboard got its settings on connect", tvOut.awaitReceived(Tvout.Settings.class, 5000));
        tvOut.clearReceived();
        View screen = openGlobalSettings(activity);

        boolean parallel = AppSettings.getUseParallelGame();
        screen.findViewById(R.id.cb_parallel_game).performClick();
        assertNotEquals(parallel, AppSettings.getUseParallelGame());

        CheckBox showTimer = screen.findViewById(R.id.cbx_tvout_show_timer);
        // The expected value is the opposite of the box's current state, so the test works
        // whichever way the setting was left.
        boolean wanted = !showTimer.isChecked();
        showTimer.performClick();
        assertEquals(wanted, AppSettings.getTVOUTShowTimer());
        // The message is sent asynchronously, so the last received Tvout.Settings is polled until
        // its showTimer matches.
        waitFor(() -> tvOut.getLastReceived(Tvout.Settings.class) != null
                && tvOut.getLastReceived(Tvout.Settings.class).getShowTimer() == wanted, 5000);
    }
}

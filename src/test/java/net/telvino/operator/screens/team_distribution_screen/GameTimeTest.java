/*
 * Sets the game time and then the pre-timer through the drawer's TimerDialog and checks where each
 * value lands. A kit placed in a team must receive SetPlayTime with the new time, while a kit
 * connected after the placement, in no team, receives none. Setting the pre-timer afterwards must
 * leave the game time unchanged.
 */
package net.telvino.operator.screens.team_distribution_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import net.telvino.operator.R;
import net.telvino.operator.data.management.timer.MainGameTimer;
import net.telvino.operator.data.management.timer.Pretimer;
import net.telvino.operator.proto_communication.proto_messages.Tagger;
import net.telvino.operator.stubs.devices.TaggerKitDevice;
import net.telvino.operator.util.AppSettings;

import org.junit.Test;

/**
 * The drawer's timer and pre-timer open TimerDialog; OK sets MainGameTimer (and tells the
 * kits in teams their play time) or the Pretimer.
 */
public class GameTimeTest extends GameRoomTestBase {

    @Test
    public void timerDialogSetsGameTimeAndPretimer() throws Exception {
        openRoom();
        TaggerKitDevice inTeam = connectKit(5301, 1);
        addAllFreePlayersToColumn(0);
        // Connected after the chooser was confirmed, so this kit stays out of every team.
        TaggerKitDevice free = connectKit(5302, 2);
        // Clearing the team kit's record keeps earlier traffic out of the checks that follow.
        inTeam.clearReceived();

        setTimeInDialog(R.id.draw_timer, 7, 30);
        // 7 minutes and 30 seconds give 7 × 60 + 30 = 450 seconds.
        assertEquals(450, MainGameTimer.getInstance().getCurrentTimeInSeconds());
        Tagger.SetPlayTime playTime = inTeam.awaitReceived(Tagger.SetPlayTime.class, 5_000);
        assertNotNull("kit in a team gets the play time", playTime);
        assertEquals(450, playTime.getTimeSec());
        assertTrue("a kit in no team gets none", free.getReceived(Tagger.SetPlayTime.class).isEmpty());

        setTimeInDialog(R.id.draw_pretimer, 0, 15);
        assertTrue(Pretimer.getInstance().isPretimerSet());
        // 0 minutes and 15 seconds give 15 pre-timer seconds.
        assertEquals(15, AppSettings.getPretimerSeconds());
        assertEquals(450, MainGameTimer.getInstance().getCurrentTimeInSeconds());
    }

    /**
     * Taps a drawer view, finds the dialog by its fragment tag "TimerDialog", sets both number
     * pickers and taps the positive button. Which timer gets the value depends on the drawer view
     * that opened the dialog.
     */
    private void setTimeInDialog(int drawerViewId, int minutes, int seconds) {
        drawerView(drawerViewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TimerDialog");
        assertNotNull("timer dialog open", dialog);
        View root = dialog.getView();
        ((NumberPicker) root.findViewById(R.id.dfnp_minutes_picker)).setValue(minutes);
        ((NumberPicker) root.findViewById(R.id.dfnp_seconds_picker)).setValue(seconds);
        root.findViewById(R.id.timer_btn_positive).performClick();
        // Idling runs the posted handlers so the new times are in place before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

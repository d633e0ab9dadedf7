/*
 * Plays a game with a ResultsRelayServer stub built with the ServerKeys.B1_200_SERVICE key and
 * stores that same key and the relay URL in AppSettings. It then opens the statistics screen,
 * clicks the send button, types a game id in the dialog and checks what the relay received.
 */
package net.telvino.operator.screens.statistic_screen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import net.telvino.operator.R;
import net.telvino.operator.data.statistics.enums.ServerKeys;
import net.telvino.operator.stubs.servers.ResultsRelayServer;
import net.telvino.operator.util.AppSettings;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * With the relay's key stored, the statistics screen offers "send data"; the results of
 * the played game go to the results relay under the game id the operator types.
 */
public class ResultsRelayTest extends PlayedGameTestBase {

    private ResultsRelayServer relay;

    @Test
    public void resultsReachTheRelayWhenTheKeyMatches() throws Exception {
        relay = new ResultsRelayServer(ServerKeys.B1_200_SERVICE.getKey()).start();
        AppSettings.setResultsRelayServerName(relay.getUrl());
        // The stored key is the same value the stub was built with, which is the matching case the
        // test name refers to.
        AppSettings.setB1_200_KEY(ServerKeys.B1_200_SERVICE.getKey());
        playGame();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        MainStatisticFragment fragment = openStatistics();
        View send = fragment.getView().findViewById(R.id.btnSendDataToB1);
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();

        // The dialog fragment and its Dialog must both exist before the input field is touched;
        // the wait allows up to 30 000 ms.
        waitFor(() -> fragment.getChildFragmentManager().findFragmentByTag("b1_200_dialog") != null
                && ((DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("b1_200_dialog")).getDialog() != null, 30_000);
        DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("b1_200_dialog");
        ((EditText) dialog.getDialog().findViewById(R.id.et_dialog_simple_input_builder)).setText("game-42");
        dialog.getDialog().findViewById(R.id.btn_dialog_simple_input_builder_ok).performClick();

        // One JSON result is expected; its game_id must hold the typed text and the whole body
        // must contain the red kit's name.
        waitFor(() -> relay.getResults().size() == 1, 10_000);
        String body = relay.getResults().get(0).toString();
        assertEquals("game-42", relay.getResults().get(0).get("game_id").getAsString());
        assertEquals(true, body.contains(redKit.getName()));
    }

    @After
    public void stopRelay() {
        if (relay != null) {
            relay.stop();
        }
    }
}

/*
 * Checks that a kit type set in service mode is sent to the kit and that the app then drops the
 * kit from its list. openServiceMode, kitRow, kit and kitInApp come from ServiceModeTestBase. The
 * test picks the type in the row's spinner, presses the row's set button, waits for a SendDevType
 * message at the device, and expects the app to no longer hold the kit.
 */
package net.telvino.operator.screens.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import net.telvino.operator.AppTestBase;
import net.telvino.operator.R;
import net.telvino.operator.data.database.AppDatabase;
import net.telvino.operator.data.game_entities.devices.DeviceType;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.ForpostServer;
import net.telvino.operator.retrofit.FiscalStatisticData;
import net.telvino.operator.screens.MainActivity;
import net.telvino.operator.screens.screen_service_mode.ServiceModeActivity;
import net.telvino.operator.stubs.devices.TaggerKitDevice;
import net.telvino.operator.stubs.devices.TaggerPortDevice;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The kit type chosen in service mode reaches the kit, which leaves the list.
 */
public class KitTypeChangeTest extends ServiceModeTestBase {

    @Test
    public void kitTypeChangeReachesTheKitAndDropsIt() throws Exception {
        openServiceMode();
        Spinner types = kitRow().findViewById(R.id.spinner_tagger_type);
        // Position 1 of the spinner must hold DeviceType.UNKNOWN, as the assertion below checks.
        types.setSelection(1);
        waitFor(() -> true, 50);
        assertEquals(DeviceType.UNKNOWN, types.getSelectedItem());
        kitRow().findViewById(R.id.set_tagger_type).performClick();
        // The message must carry ForpostServer.DevType.UNKNOWN, matching the spinner's
        // DeviceType.UNKNOWN; null means nothing arrived within 5000 ms.
        ForpostServer.SendDevType sent = kit.awaitReceived(ForpostServer.SendDevType.class, 5000);
        assertNotNull(sent);
        assertEquals(ForpostServer.DevType.UNKNOWN, sent.getDevType());
        // Checked immediately after the message arrives, with no waiting, so the kit must already
        // be gone from the app's list by then.
        assertNull("kit leaves the list until it reports its new type", kitInApp());
    }
}

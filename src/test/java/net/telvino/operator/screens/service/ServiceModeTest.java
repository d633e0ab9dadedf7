/*
 * Drives service mode against stub devices. An unknown device's row turns it off, the volume seek
 * bar sends its level, and a hand sensor change keeps the reported display type. Reboot leads to a
 * new connection, and turn off leads to a disconnect. The equipment type dialog is recreated with
 * its title and closed by cancel. kit, kitRow and kitInApp come from ServiceModeTestBase.
 */
package net.telvino.operator.screens.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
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
import net.telvino.operator.screens.screen_service_mode.ServiceModeFragment;
import net.telvino.operator.stubs.devices.TaggerKitDevice;
import net.telvino.operator.stubs.devices.TaggerPortDevice;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Service mode opens from the drawer with an unknown device connected, the per-kit
 * commands (volume, hand sensor, reboot, turn off) reach the kit, and the equipment type
 * dialog comes back working after the screen is recreated.
 */
public class ServiceModeTest extends ServiceModeTestBase {

    @Test
    public void perKitCommandsReachTheKit() throws Exception {
        openServiceMode();
        // a device that says hello as UNKNOWN gets a row of its own, which lays out and turns it off
        TaggerKitDevice unknown = new TaggerKitDevice(null, ForpostServer.DevType.UNKNOWN, 30009, 9, 1);
        unknown.connect();
        RecyclerView unknownList = service.findViewById(R.id.rv_service_unknown_devices);
        // Waits for a laid-out row, with a height above zero, before clicking its button.
        waitFor(() -> unknownList.getChildCount() == 1 && unknownList.getChildAt(0).getHeight() > 0, 10_000);
        unknownList.getChildAt(0).findViewById(R.id.btn_turn_off_device).performClick();
        assertTrue(unknown.awaitCommand(TaggerPortDevice.S2C_TURN_OFF, 1, 10_000));

        SeekBar volume = kitRow().findViewById(R.id.seekBarVolume);
        // setProgress alone does not end a touch, so the test calls the stop-tracking callback
        // itself, as lifting a finger would.
        volume.setProgress(7);
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        assertNotNull(kit.awaitReceived(ForpostServer.SetVolume.class, 10_000));
        // The level of 7 must reach the kit unchanged.
        assertEquals(7, kit.getLastReceived(ForpostServer.SetVolume.class).getVolumeLevel());

        // a hand sensor change keeps the display type the kit reported
        kitInApp().setDisplay(ForpostServer.DisplayType.DISPLAY_OLED);
        ((ServiceModeFragment) service.getSupportFragmentManager().findFragmentById(R.id.contentFrame))
                .setHandSensorType(kitInApp(), ForpostServer.HandSensorType.HAND_SENSOR_BUTTON);
        ForpostServer.LowLevelDeviceConfig config = kit.awaitReceived(ForpostServer.LowLevelDeviceConfig.class, 10_000);
        assertEquals(ForpostServer.HandSensorType.HAND_SENSOR_BUTTON, config.getHandSensType());
        assertEquals(ForpostServer.DisplayType.DISPLAY_OLED, config.getDisplayType());

        // The connection object is kept so a reconnect after the reboot can be told apart by
        // identity.
        Object before = kitInApp().getConnection();
        kitRow().findViewById(R.id.btn_reboot).performClick();
        assertTrue(kit.awaitCommand(TaggerPortDevice.S2C_REBOOT, 1, 10_000));
        // After the reboot the kit must be online again on a different connection object.
        waitFor(() -> kitInApp() != null && kitInApp().getOnline() && kitInApp().getConnection() != before, 10_000);

        kitRow().findViewById(R.id.btn_turn_off).performClick();
        assertTrue(kit.awaitCommand(TaggerPortDevice.S2C_TURN_OFF, 1, 10_000));
        // After turn off the stub must lose its connection.
        waitFor(() -> !kit.isConnected(), 10_000);

        // the equipment type dialog comes back when the screen is recreated, and cancel closes it
        service.findViewById(R.id.btn_change_equipments_type).performClick();
        waitFor(() -> service.getSupportFragmentManager().findFragmentById(R.id.contentFrame)
                .getChildFragmentManager().findFragmentByTag("change_equipments_type") != null, 5000);
        // Recreated while the dialog is showing, so the framework has to restore it and the
        // fragment has to reattach its listener.
        service = serviceController.recreate().get();
        Fragment screen = service.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        DialogFragment dialog = (DialogFragment) screen.getChildFragmentManager().findFragmentByTag("change_equipments_type");
        waitFor(() -> dialog.getDialog() != null && dialog.getDialog().isShowing(), 5000);
        assertEquals(service.getString(R.string.change_equipment_type_title),
                ((TextView) dialog.getDialog().findViewById(R.id.title)).getText().toString());
        // Cancel dismisses through the reattached listener, so the tag disappears from the child
        // manager.
        dialog.getDialog().findViewById(R.id.cancel).performClick();
        waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("change_equipments_type") == null, 5000);
    }
}

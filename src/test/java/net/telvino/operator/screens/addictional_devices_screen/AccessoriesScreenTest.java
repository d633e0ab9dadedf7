/*
 * Connects four accessory devices over loopback (CP Smart, MS, Mini-MS and Bomb PRO, with serials
 * 300001 to 300004), waits until the storage holds each one, and opens the accessories screen
 * through the navigation drawer. Each IR device and then the bomb goes through the same cycle: add
 * it to the game from its row's action sheet, open its settings dialog, set a slider, confirm,
 * check what the device received, and remove it from the game. Finally the CP Smart is renumbered
 * to 9, and the MS dialog is checked for its radiation views in control-point mode. The helpers
 * rely on the fields main and screen, so both must be set first.
 */
package net.telvino.operator.screens.addictional_devices_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.slider.Slider;

import net.telvino.operator.AppTestBase;
import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.BombPro;
import net.telvino.operator.proto_communication.proto_messages.ForpostServer;
import net.telvino.operator.screens.MainActivity;
import net.telvino.operator.stubs.devices.BombProDevice;
import net.telvino.operator.stubs.devices.CpSmartDevice;
import net.telvino.operator.stubs.devices.MiniMsDevice;
import net.telvino.operator.stubs.devices.MsDevice;
import net.telvino.operator.stubs.devices.TaggerPortDevice;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Each accessory kind is added to the game from the accessories screen, gets the settings
 * of its dialog (opened, laid out and drawn), is removed from the game, and one changes its id.
 */
public class AccessoriesScreenTest extends AppTestBase {

    private MainActivity main;
    /**
     * Set once the accessories fragment is showing; every helper finds its buttons through this
     * fragment's view.
     */
    private AdditionalDevicesFragment screen;

    @Test
    public void accessoriesAreAddedSetRemovedAndRenumbered() throws Exception {
        main = startMainActivity();
        CpSmartDevice cp = new CpSmartDevice("127.0.0.1", 300001, 2);
        MsDevice ms = new MsDevice("127.0.0.1", 300002, 3);
        MiniMsDevice mini = new MiniMsDevice("127.0.0.1", 300003, 4);
        BombProDevice bomb = new BombProDevice("127.0.0.1", 300004, 5);
        TaggerPortDevice[] all = {cp, ms, mini, bomb};
        try {
            for (TaggerPortDevice d : all) {
                d.connect();
            }
            for (int serial = 300001; serial <= 300004; serial++) {
                // s copies the loop variable because a lambda can only capture an effectively
                // final local.
                int s = serial;
                waitFor(() -> stored(s) != null, 10_000);
            }
            main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view))
                    .getMenu().findItem(R.id.nav_accessories));
            // The fragment transaction may not have run yet, so the container is polled until it
            // holds the accessories fragment.
            waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_main_container)
                    instanceof AdditionalDevicesFragment, 5_000);
            screen = (AdditionalDevicesFragment) main.getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_main_container);

            // CP Smart, MS and Mini-MS take the IR power of their dialog
            int[] lists = {R.id.rv_recycler_additional_kts, R.id.rv_recycler_additional_ms,
                    R.id.rv_recycler_additional_mini_ms};
            TaggerPortDevice[] irDevices = {cp, ms, mini};
            // lists[i] and irDevices[i] are in the same order, and each device is the only row in
            // its own list.
            for (int i = 0; i < 3; i++) {
                TaggerPortDevice device = irDevices[i];
                addToGame(lists[i], device);
                DialogFragment dialog = openSettings(lists[i]);
                // The fragment's own view is used if it has one; otherwise the dialog window's
                // decor view is searched for the slider.
                View content = dialog.getView() != null ? dialog.getView() : dialog.getDialog().getWindow().getDecorView();
                ((Slider) content.findViewById(R.id.slIrPower)).setValue(40);
                // Clearing first ensures the awaited SetIRstrength is the one this confirm sends.
                device.clearReceived();
                confirm(dialog, content);
                ForpostServer.SetIRstrength ir = device.awaitReceived(ForpostServer.SetIRstrength.class, 5_000);
                assertNotNull(device.getName() + " gets its settings", ir);
                // The slider value 40 arrives unchanged as the IR strength.
                assertEquals(40, ir.getIRStrength());
                removeFromGame(lists[i], device);
            }

            // Bomb PRO takes the damage of its dialog
            int bombList = R.id.rv_recycler_additional_bomb_pro;
            addToGame(bombList, bomb);
            DialogFragment dialog = openSettings(bombList);
            View content = dialog.getDialog().getWindow().getDecorView();
            ((Slider) content.findViewById(R.id.slDamage)).setValue(150);
            bomb.clearReceived();
            confirm(dialog, content);
            // The bomb is polled for a settings count rather than awaited by type, and its current
            // settings are then read.
            waitFor(() -> bomb.countReceived(BombProDevice.SETTINGS) > 0, 5_000);
            // The slider value 150 arrives as the damage in HP.
            assertEquals(150, bomb.getSettings().getDamageValueHP());
            removeFromGame(bombList, bomb);

            // the CP Smart changes its id
            openSheet(R.id.rv_recycler_additional_kts);
            // The change-id button belongs to the action sheet just opened for the CP Smart row.
            screen.requireView().findViewById(R.id.btn_change_id).performClick();
            // The number picker is taken as the latest dialog shown rather than found by a
            // fragment tag.
            Dialog picker = ShadowDialog.getLatestDialog();
            ((NumberPicker) picker.findViewById(R.id.dfnp_number_piker)).setValue(9);
            picker.findViewById(R.id.dfnp_bt_positive).performClick();
            assertTrue(cp.awaitCommand(TaggerPortDevice.S2C_CHANGE_ID, 1, 5_000));
            // The storage now holds id 9 for serial 300001.
            assertEquals(9, stored(300001).getId());

            // the MS dialog in control-point mode (spinner position 0) offers the radiation mode
            View msContent = openSettings(R.id.rv_recycler_additional_ms).getDialog().getWindow().getDecorView();
            ((Spinner) msContent.findViewById(R.id.spinner_mode)).setSelection(0);
            // The dialog is laid out again after the mode change, at the same width openSettings
            // used.
            msContent.layout(0, 0, 1000, msContent.getMeasuredHeight());
            waitFor(() -> msContent.findViewById(R.id.radiation_time).getVisibility() == View.VISIBLE, 5_000);
            assertEquals(View.VISIBLE, msContent.findViewById(R.id.ll_radiation_mode_dialog).getVisibility());
        } finally {
            for (TaggerPortDevice d : all) {
                d.disconnect();
            }
        }
    }

    /**
     * Looks up an accessory by serial in the app's storage; the test waits on this until the
     * lookup is no longer null.
     */
    private static BaseAdditionalDevice stored(int serial) {
        return ServerStore.getInstance().getAdditionDevicesProtoStorage().getBySerialNumber(serial);
    }

    /** Taps the first row of a device list, which opens the action sheet for that device. */
    private void openSheet(int listId) {
        RecyclerView list = screen.requireView().findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5_000);
        // The list is measured and laid out at 1000x2000 so the RecyclerView creates its row
        // views; without that, getChildAt(0) has no row to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
    }

    private void addToGame(int listId, TaggerPortDevice device) throws InterruptedException {
        int serialNumber = serialOf(device);
        openSheet(listId);
        // The same button adds and removes a device; here the device is not yet in the game, and
        // it must receive S2C_START_GAME.
        screen.requireView().findViewById(R.id.btn_exclude).performClick();
        assertTrue(device.getName() + " joins the game",
                device.awaitCommand(TaggerPortDevice.S2C_START_GAME, 1, 5_000));
        assertTrue(stored(serialNumber).isChosenInGame());
    }

    private void removeFromGame(int listId, TaggerPortDevice device) throws InterruptedException {
        int serialNumber = serialOf(device);
        openSheet(listId);
        // On a device already in the game, the button removes it, and the device must receive
        // S2C_STOP_GAME.
        screen.requireView().findViewById(R.id.btn_exclude).performClick();
        assertTrue(device.getName() + " leaves the game",
                device.awaitCommand(TaggerPortDevice.S2C_STOP_GAME, 1, 5_000));
        assertFalse(stored(serialNumber).isChosenInGame());
    }

    private DialogFragment openSettings(int listId) {
        openSheet(listId);
        screen.requireView().findViewById(R.id.btn_settings).performClick();
        // This waits for a DialogFragment tagged "dialog" whose Dialog already exists, since the
        // fragment is added before its dialog is created.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") instanceof DialogFragment
                && ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog() != null, 5_000);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("dialog");
        // lays out and draws the dialog as the screen does (a slider checks its value when drawn)
        View window = dialog.getDialog().getWindow().getDecorView();
        // AT_MOST lets the window take its natural height up to 2000, and the bitmap it is drawn
        // on matches those bounds.
        window.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        window.layout(0, 0, 1000, window.getMeasuredHeight());
        window.draw(new Canvas(Bitmap.createBitmap(1000, 2000, Bitmap.Config.ARGB_8888)));
        return dialog;
    }

    /** The OK of the dialog: a button in its layout, or the positive button of an alert. */
    private void confirm(DialogFragment dialog, View content) {
        // Dialogs with their own OK view are confirmed through it; the others are alerts, whose
        // positive button is clicked.
        View ok = content.findViewById(R.id.ok);
        if (ok != null) {
            ok.performClick();
        } else {
            ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // This waits until the fragment is gone, so the next openSettings does not find the old
        // dialog under the same tag.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("dialog") == null, 5_000);
    }

    /**
     * The serials here must match the ones given to the constructors in the test; any other device
     * type maps to the Bomb PRO serial.
     */
    private static int serialOf(TaggerPortDevice device) {
        return device instanceof CpSmartDevice ? 300001 : device instanceof MsDevice ? 300002
                : device instanceof MiniMsDevice ? 300003 : 300004;
    }
}

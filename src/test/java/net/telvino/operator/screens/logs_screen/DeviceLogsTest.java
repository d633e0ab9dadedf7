/*
 * Connects a kit and an MS device, has the MS report a hit from the kit, disconnects both, then
 * opens the device logs screen from the drawer. The screen's pages are child fragments of
 * LogsFragment, told apart by their PAGE_NUMBER argument: page 0 for kits, page 1 for CP Smart
 * devices and page 2 for the MS. The test checks each page's device spinner and lines, then clears
 * the kit page through its confirmation dialog.
 */
package net.telvino.operator.screens.logs_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import net.telvino.operator.AppTestBase;
import net.telvino.operator.R;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.screens.MainActivity;
import net.telvino.operator.stubs.devices.MsDevice;
import net.telvino.operator.stubs.devices.TaggerKitDevice;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The traffic of a connected kit and MS shows under each device's kind and id on the
 * device logs screen, and is cleared there.
 */
public class DeviceLogsTest extends AppTestBase {

    @Test
    public void deviceLinesShownUnderTheirTypeAndIdAndCleared() throws Exception {
        MainActivity activity = startMainActivity();
        // The kit has serial 3021 and id 21, and the MS has serial 3031 and id 31; storage is
        // polled by serial, while the spinners below show the ids.
        TaggerKitDevice kit = new TaggerKitDevice("127.0.0.1", 3021, 21, 0);
        MsDevice ms = new MsDevice("127.0.0.1", 3031, 31);
        ServerStore store = ServerStore.getInstance();
        kit.connect();
        ms.connect();
        // Waits until the kit is stored and online and the MS is stored, so both are registered
        // before any traffic is produced.
        waitFor(() -> store.getProtoPlayerStorage().getBySerialNumber(3021) != null
                && store.getProtoPlayerStorage().getBySerialNumber(3021).getOnline()
                && store.getAdditionDevicesProtoStorage().getBySerialNumber(3031) != null, 10_000);
        // The MS is hit by id 21, the kit's id, and the call must report success.
        assertTrue(ms.hitBy(21));
        // the devices leave, so no lines come after the clear below
        kit.disconnect();
        ms.disconnect();
        waitFor(() -> !store.getProtoPlayerStorage().getBySerialNumber(3021).getOnline()
                && store.getAdditionDevicesProtoStorage().getBySerialNumber(3031).getConnection() == null, 10_000);

        NavigationView nav = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_logs));
        // The logs screen creates its pages after navigation, so the test polls for the first two.
        waitFor(() -> page(activity, 0) != null && page(activity, 1) != null, 5_000);
        LogsTaggerFragment taggers = page(activity, 0);
        RecyclerView rows = taggers.requireView().findViewById(R.id.rv_logs);
        waitFor(() -> shown(rows).contains("StatFromKit"), 5_000);
        // Spinner items are ids, so the kit page must have 21 selected.
        assertEquals(21, ((Spinner) taggers.requireView().findViewById(R.id.sp_logs)).getSelectedItem());
        // the CP Smart page lists no device; the MS page shows the MS's lines, not the kit's
        assertEquals(0, ((Spinner) page(activity, 1).requireView().findViewById(R.id.sp_logs)).getCount());
        waitFor(() -> page(activity, 2) != null, 5_000);
        LogsTaggerFragment msPage = page(activity, 2);
        assertEquals(31, ((Spinner) msPage.requireView().findViewById(R.id.sp_logs)).getSelectedItem());
        RecyclerView msRows = msPage.requireView().findViewById(R.id.rv_logs);
        waitFor(() -> shown(msRows).contains("StatById"), 5_000);
        assertFalse(shown(msRows).contains("StatFromKit"));

        taggers.requireView().findViewById(R.id.tv_clear).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 0, 5_000);
    }

    /** The text of every row the page's list shows, one row a line. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static String shown(RecyclerView rows) {
        StringBuilder text = new StringBuilder();
        RecyclerView.Adapter adapter = rows.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, 0);
            adapter.bindViewHolder(holder, i);
            text.append(((TextView) holder.itemView.findViewById(R.id.tv_log_message)).getText()).append('\n');
        }
        return text.toString();
    }

    /**
     * Returns null until LogsFragment is in the main container with a view and the page of that
     * number has its view, so callers can poll it.
     */
    private static LogsTaggerFragment page(MainActivity activity, int number) {
        Fragment logs = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_main_container);
        if (!(logs instanceof LogsFragment) || logs.getView() == null) return null;
        for (Fragment f : logs.getChildFragmentManager().getFragments()) {
            if (f instanceof LogsTaggerFragment && f.getView() != null
                    && f.requireArguments().getInt("PAGE_NUMBER") == number) {
                return (LogsTaggerFragment) f;
            }
        }
        return null;
    }
}

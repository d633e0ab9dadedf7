package net.telvino.operator.screens.logs_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import net.telvino.operator.AppTestBase;
import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.KindOfEquipment;
import net.telvino.operator.screens.MainActivity;
import net.telvino.operator.screens.logs_screen.manager.LogMessageManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 30: a kit's log lines show under its kind and id on the device logs screen, and are cleared there. */
public class DeviceLogsTest extends AppTestBase {

    @Test
    public void kitLogShownUnderItsTypeAndIdAndCleared() {
        MainActivity activity = startMainActivity();
        LogMessageManager.getInstance().addLog("kit 21: reload", KindOfEquipment.TAGGER, 21);
        LogMessageManager.getInstance().addLog("kit 21: respawn", KindOfEquipment.TAGGER, 21);

        NavigationView nav = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_logs));
        waitFor(() -> page(activity, 0) != null && page(activity, 1) != null, 5_000);
        LogsTaggerFragment taggers = page(activity, 0);
        RecyclerView rows = taggers.requireView().findViewById(R.id.rv_logs);
        waitFor(() -> rows.getAdapter().getItemCount() == 2, 5_000);
        assertEquals(21, ((Spinner) taggers.requireView().findViewById(R.id.sp_logs)).getSelectedItem());
        // the CP Smart page does not list the kit
        assertEquals(0, ((Spinner) page(activity, 1).requireView().findViewById(R.id.sp_logs)).getCount());

        taggers.requireView().findViewById(R.id.tv_clear).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 0, 5_000);
    }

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

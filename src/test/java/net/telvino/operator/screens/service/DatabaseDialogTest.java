/*
 * Opens service mode, stores one fiscal statistic row straight through the DAO, then opens the
 * database dialog and waits until its list shows that row's scenario. Clearing through the
 * confirmation dialog is checked by polling the table until it is empty. A second confirmation is
 * left open across an activity recreation and has to come back with its title. openServiceMode,
 * service and serviceController come from ServiceModeTestBase.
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
import net.telvino.operator.stubs.devices.TaggerKitDevice;
import net.telvino.operator.stubs.devices.TaggerPortDevice;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The database dialog of service mode lists the stored club statistics and clears them.
 */
public class DatabaseDialogTest extends ServiceModeTestBase {

    @Test
    public void databaseDialogShowsAndClearsStoredStatistics() throws Exception {
        View screen = openServiceMode();
        AppDatabase db = AppDatabase.getInstance(service);
        FiscalStatisticData game = FiscalStatisticData.newBuilder()
                .setStart("14:05:00 03/02/2021").setStop("14:25:00 03/02/2021")
                .setUuid("g-1").setScenario("Deathmatch").setKitsNumber(4).setDuration(1200).build();
        // Inserted directly through the DAO on the io scheduler, bypassing the repository, and
        // blocked on so the row exists before the dialog opens.
        db.gameFiscalStatisticDao().insertStat(game).subscribeOn(Schedulers.io()).blockingGet();

        screen.findViewById(R.id.btn_service_database).performClick();
        // contentFrame holds the service-mode fragment. The dialog lives in that fragment's child
        // manager under the tag "database".
        Fragment fragment = service.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        waitFor(() -> fragment.getChildFragmentManager().findFragmentByTag("database") != null, 5000);
        DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("database");
        RecyclerView rows = dialog.getDialog().findViewById(R.id.rv_database_list);
        // The adapter can report one item before its row is laid out, so the child count is waited
        // for separately.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1, 5000);
        waitFor(() -> rows.getChildCount() == 1, 5000);
        assertEquals("Deathmatch", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_scenario_value)).getText().toString());

        dialog.getDialog().findViewById(R.id.clearDb).performClick();
        // The confirmation is a child of the database dialog under the tag "tag".
        waitFor(() -> dialog.getChildFragmentManager().findFragmentByTag("tag") != null, 5000);
        DialogFragment confirm = (DialogFragment) dialog.getChildFragmentManager().findFragmentByTag("tag");
        waitFor(() -> confirm.getDialog() != null, 5000);
        confirm.getDialog().findViewById(R.id.confirm).performClick();
        // Each poll queries Room on an io thread and blocks for the count, until it reaches zero.
        waitFor(() -> Single.fromCallable(() -> db.gameFiscalStatisticDao().getAllStats().size())
                .subscribeOn(Schedulers.io()).blockingGet() == 0, 5000);

        // the confirmation comes back with its text when the screen is recreated
        dialog.getDialog().findViewById(R.id.clearDb).performClick();
        waitFor(() -> dialog.getChildFragmentManager().findFragmentByTag("tag") != null, 5000);
        // service is reassigned, so the lookups below use the new activity instance.
        service = serviceController.recreate().get();
        // Walks down the restored fragments: content fragment, then the database dialog, then the
        // confirmation.
        DialogFragment restored = (DialogFragment) service.getSupportFragmentManager().findFragmentById(R.id.contentFrame)
                .getChildFragmentManager().findFragmentByTag("database").getChildFragmentManager().findFragmentByTag("tag");
        waitFor(() -> restored.getDialog() != null, 5000);
        // Compares against an English literal, so the check depends on the test running with
        // English resources.
        assertEquals("Clear database", ((TextView) restored.getDialog().findViewById(R.id.title)).getText().toString());
    }
}

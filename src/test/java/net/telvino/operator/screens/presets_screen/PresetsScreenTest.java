/*
 * Walks a role preset through the presets screen of the main activity: an add with an empty name
 * that makes nothing, an add that stores Scout in Room, an edit of its head damage while a
 * connected kit plays with it, then export, delete and import. The add dialog lives in the
 * activity's fragment manager under the tag PresetsFragment, while the import dialog is a child of
 * the presets fragment. Room is read through onDb on a worker thread, and the kit must receive
 * arena settings again after the preset is saved.
 */
package net.telvino.operator.screens.presets_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import net.telvino.operator.AppTestBase;
import net.telvino.operator.R;
import net.telvino.operator.data.database.AppDatabase;
import net.telvino.operator.data.game_entities.devices.kit.DamageZone;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.presets.Preset;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.Tagger;
import net.telvino.operator.screens.MainActivity;
import net.telvino.operator.screens.game_scripts_screen.ImportDialog;
import net.telvino.operator.screens.presets_screen.dialogs.CopyAndCreateNewPreset;
import net.telvino.operator.screens.presets_screen.screen_preset_settings.PresetSettingsActivity;
import net.telvino.operator.stubs.devices.TaggerKitDevice;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Role presets made, changed, exported, imported and deleted from the presets screen, and
 * a kit that plays with a preset gets it again when it is saved.
 */
public class PresetsScreenTest extends AppTestBase {

    private static final String NAME = "Scout";

    @Test
    public void presetIsCreatedEditedExportedDeletedAndImported() throws Exception {
        MainActivity main = startMainActivity();
        PresetsFragment fragment = openPresets(main);

        // add with the name left empty: the dialog closes and no preset is made
        int before = onDb(() -> db().presetsDao().getPresets().size());
        menu(fragment).setSelectedItemId(R.id.game_script_add);
        CopyAndCreateNewPreset empty = (CopyAndCreateNewPreset) findDialog(main, "PresetsFragment");
        // The add dialog is confirmed with two OK presses, as for the named preset below; with the
        // name empty, the dialog is no longer added afterwards and no row is written.
        clickOk(empty);
        clickOk(empty);
        assertFalse(empty.isAdded());
        assertEquals(before, (int) onDb(() -> db().presetsDao().getPresets().size()));

        // add: the two-step dialog names the copy of the base preset
        menu(fragment).setSelectedItemId(R.id.game_script_add);
        CopyAndCreateNewPreset dialog = (CopyAndCreateNewPreset) findDialog(main, "PresetsFragment");
        ((EditText) dialog.requireView().findViewById(R.id.et_dialog_copy_and_create_name)).setText(NAME);
        clickOk(dialog);
        clickOk(dialog);
        Preset stored = waitForRow(NAME);
        assertFalse(stored.isPredefined());

        // a kit in the game plays with that preset
        TaggerKitDevice device = new TaggerKitDevice("127.0.0.1", 200001, 1, 0);
        try {
            device.connect();
            waitFor(() -> kit(200001) != null && kit(200001).isOnline(), 10_000);
            TaggerKit kit = kit(200001);
            kit.setChosenInGame(true);
            kit.getPlayerData().setPreset(stored);
            // Once the device holds some settings, its received messages are cleared so the later
            // await only sees settings sent after the save.
            waitFor(() -> device.getSettings() != null, 5_000);
            device.clearReceived();

            // the settings screen opened with the new preset changes the head damage and saves
            Intent edit = shadowOf(main).getNextStartedActivity();
            while (edit != null && edit.getComponent() == null) edit = shadowOf(main).getNextStartedActivity();
            assertEquals(PresetSettingsActivity.class.getName(), edit.getComponent().getClassName());
            ActivityController<PresetSettingsActivity> settings =
                    Robolectric.buildActivity(PresetSettingsActivity.class, edit).setup();
            View root = settings.get().findViewById(R.id.contentFrame);
            ((SeekBar) root.findViewById(R.id.sb_head_damage)).setProgress(50);
            root.findViewById(R.id.fab_save).performClick();
            waitFor(() -> row(NAME) != null
                    && Integer.valueOf(50).equals(row(NAME).getSettings().getDamageZoneSettings().get(DamageZone.HEAD)), 5_000);
            // awaitReceived gives null if no SettingsArena2_5 message arrives within five seconds,
            // which fails this assertion.
            assertNotNull("the kit gets the saved preset", device.awaitReceived(Tagger.SettingsArena2_5.class, 5_000));
            // The kit's own preset object must hold the new head damage too, not only the Room
            // row.
            assertEquals(Integer.valueOf(50),
                    kit.getPlayerData().getPreset().getSettings().getDamageZoneSettings().get(DamageZone.HEAD));
        } finally {
            device.disconnect();
        }

        // export writes <name>.jsonPreset
        menu(fragment).setSelectedItemId(R.id.game_script_export);
        // Export writes scripts/Scout.jsonPreset under the app's external Documents folder.
        File file = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "scripts/" + NAME + ".jsonPreset");
        waitFor(file::exists, 5_000);

        // delete from the delete mode of the list, confirmed in the dialog
        menu(fragment).setSelectedItemId(R.id.game_script_remove);
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_presets);
        // The list is measured and laid out by hand so its rows exist as children; the first child
        // is taken to be Scout's row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        View row = list.getChildAt(0);
        row.findViewById(R.id.cl_preset_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> row(NAME) == null, 5_000);

        // import brings the file back
        menu(fragment).setSelectedItemId(R.id.game_script_import);
        ImportDialog importDialog = (ImportDialog) findChildDialog(fragment, "confirm");
        ListView files = importDialog.requireView().findViewById(R.id.lv_constructor_list);
        files.measure(0, 0);
        files.layout(0, 0, 1000, 2000);
        int position = 0;
        while (!files.getAdapter().getItem(position).toString().startsWith(NAME)) position++;
        // getView with a null convert view builds a fresh row for that position, and clicking its
        // title selects the file.
        files.getAdapter().getView(position, null, files).findViewById(R.id.tv_item_title).performClick();
        importDialog.requireView().findViewById(R.id.confirm).performClick();
        Preset imported = waitForRow(NAME);
        // The head damage saved before export, 50, must survive the round trip through the file.
        assertEquals(Integer.valueOf(50), imported.getSettings().getDamageZoneSettings().get(DamageZone.HEAD));
    }

    private static PresetsFragment openPresets(MainActivity main) {
        main.onNavigationItemSelected(((com.google.android.material.navigation.NavigationView)
                main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_preset_constructor));
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_main_container) instanceof PresetsFragment, 5_000);
        return (PresetsFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_main_container);
    }

    private static BottomNavigationView menu(PresetsFragment fragment) {
        return fragment.requireView().findViewById(R.id.bnv_presets_menu);
    }

    private static Fragment findDialog(MainActivity main, String tag) {
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null
                && main.getSupportFragmentManager().findFragmentByTag(tag).getView() != null, 5_000);
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static Fragment findChildDialog(Fragment parent, String tag) {
        waitFor(() -> parent.getChildFragmentManager().findFragmentByTag(tag) != null
                && parent.getChildFragmentManager().findFragmentByTag(tag).getView() != null, 5_000);
        return parent.getChildFragmentManager().findFragmentByTag(tag);
    }

    private static void clickOk(CopyAndCreateNewPreset dialog) {
        dialog.requireView().findViewById(R.id.btn_dialog_dialog_copy_and_create_ok).performClick();
        waitFor(() -> true, 0);
    }

    private static TaggerKit kit(int serial) {
        return ServerStore.getInstance().getProtoPlayerStorage().getBySerialNumber(serial);
    }

    private static AppDatabase db() {
        return AppDatabase.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
    }

    private static Preset row(String name) {
        // Gives null when Room has no preset of that name.
        return onDb(() -> db().presetsDao().getPresetByName(name));
    }

    private static Preset waitForRow(String name) {
        // Polls for up to five seconds, then reads the row once more to return it.
        waitFor(() -> row(name) != null, 5_000);
        return row(name);
    }

    /** Room refuses queries on the main thread. */
    private static <T> T onDb(Callable<T> query) {
        try {
            // Each call runs its query on a new single-thread executor and blocks with no timeout
            // until it finishes; any failure is rethrown as an AssertionError.
            return Executors.newSingleThreadExecutor().submit(query).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}

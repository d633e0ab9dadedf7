/*
 * Drives one kit through the game room's player action dialog. The kit is connected, placed in
 * column 0, and a tap on its row opens PlayerActionDialog. The test then kills and respawns it,
 * renames it through the name dialog, applies the first standard preset and changes its device id.
 * Finally it dismisses the dialog and reopens it for a 19.1 kit in individual settings mode. The
 * steps depend on the state left by earlier ones on the same kit object, and each main-looper idle
 * after a click lets posted main-thread work run before the next lookup or assertion.
 */
package net.telvino.operator.screens.team_distribution_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.FirmwareVersion;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.devices.kit.Role;
import net.telvino.operator.data.game_entities.devices.kit.SuperMode;
import net.telvino.operator.data.game_entities.devices.kit.SuperModeType;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKitSettingsType;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.management.storages.ProtoPlayerStorage;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.Tagger;
import net.telvino.operator.screens.team_distribution_screen.dialogs.action_dialog.PlayerActionDialog;
import net.telvino.operator.screens.team_distribution_screen.dialogs.action_dialog.fragments.standard.DefaultPresetFragment;
import net.telvino.operator.stubs.devices.TaggerKitDevice;
import net.telvino.operator.util.SettingsManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * A tap on a kit in the board opens PlayerActionDialog; kill, respawn, rename (an empty
 * name is refused) and a standard preset reach the kit and the TV-out; a changed id frees the old
 * one; a 19.1 kit, which has no custom preset page, opens in individual mode and takes both
 * settings buttons, the individual one sending its own super mode.
 */
public class PlayerActionTest extends GameRoomTestBase {

    @Test
    public void actionsOfTheDialogReachTheKit() throws Exception {
        openRoom();
        // The test later passes 5501 to kit() and uses 4 as the device id in the storage and
        // TV-out lookups.
        TaggerKitDevice device = connectKit(5501, 4);
        addAllFreePlayersToColumn(0);
        // Waits until the row is both counted by the adapter and bound to a view holder, since the
        // click below needs its itemView.
        waitFor(() -> room.bvColumns.getAdapter(0).getItemCount() == 1
                && room.bvColumns.getRecyclerView(0).findViewHolderForAdapterPosition(0) != null, 5_000);
        room.bvColumns.getRecyclerView(0).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.main_item_container).performClick();
        // Idling the main looper runs the posted work that shows the dialog before it is looked up
        // by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        PlayerActionDialog dialog = (PlayerActionDialog) room.getChildFragmentManager().findFragmentByTag("PlayerActionDialog");
        assertNotNull("player actions open", dialog);
        View view = dialog.getView();
        // A click made before listeners are attached would do nothing, so the test waits for them
        // first.
        waitFor(() -> view.findViewById(R.id.ll_kill_player).hasOnClickListeners(), 5_000);

        view.findViewById(R.id.ll_kill_player).performClick();
        waitFor(() -> device.getHealth() == 0, 5_000);
        view.findViewById(R.id.ll_respawn_action).performClick();
        waitFor(() -> device.getHealth() > 0, 5_000);
        // Each action must have sent exactly one message of its code to the device: one with code
        // 11 and one with code 5.
        assertTrue(device.countReceived(11) == 1 && device.countReceived(5) == 1);

        // Rename: an empty name is refused, a real one reaches the scoreboard.
        String before = kit(5501).getName();
        // The name read just before is the reference for showing that an empty name changes
        // nothing.
        rename(view, "");
        assertEquals(before, kit(5501).getName());
        rename(view, "Viper");
        assertEquals("Viper", kit(5501).getName());
        // TV-out players are keyed by device id 4, and the new name may arrive there later than in
        // the app, hence the wait.
        waitFor(() -> tvOut.getPlayers().containsKey(4) && "Viper".equals(tvOut.getPlayers().get(4).name), 5_000);

        // A standard preset: the kit takes its role and gets the preset's settings.
        DefaultPresetFragment presets = null;
        // Keeps the last DefaultPresetFragment among the dialog's child fragments; if there is
        // none, presets stays null and the assertion below fails.
        for (Fragment f : dialog.getChildFragmentManager().getFragments()) {
            if (f instanceof DefaultPresetFragment) {
                presets = (DefaultPresetFragment) f;
            }
        }
        assertNotNull("standard presets shown", presets);
        RecyclerView rv = presets.getView().findViewById(R.id.rv_presets);
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null, 5_000);
        // Clearing received messages first makes awaitReceived find a settings message sent by
        // this preset tap, not an earlier one.
        device.clearReceived();
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(Role.DEFAULT, kit(5501).getPlayerData().getRole());
        assertNotNull("preset settings sent", device.awaitReceived(
                net.telvino.operator.proto_communication.proto_messages.Tagger.SettingsArena2_5.class, 5_000));

        // Change id 4 -> 40: the old id is free, the new one finds the kit.
        ProtoPlayerStorage storage = ServerStore.getInstance().getProtoPlayerStorage();
        // tryToChangePlayerId returns true on success; afterwards a lookup by 4 gives null and a
        // lookup by 40 returns the very same kit instance.
        assertTrue(storage.tryToChangePlayerId(kit(5501), 40));
        assertNull(storage.getByDeviceId(4));
        assertSame(kit(5501), storage.getByDeviceId(40));

        // A 19.1 kit has no custom preset page: the dialog opens in individual mode and both
        // settings buttons work.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the private updateTaggerItems list by reflection to check that the dismissed
        // dialog removed itself from it.
        Field updates = ServerStore.class.getDeclaredField("updateTaggerItems");
        updates.setAccessible(true);
        assertFalse("a closed dialog takes no tagger updates", ((List<?>) updates.get(ServerStore.getInstance())).contains(dialog));
        // Before the dialog is reopened the kit gets three changes: firmware 19.1, individual
        // settings built from the current script's general settings with a NINJA super mode, and
        // the individual settings type.
        kit(5501).setFirmwareVersion(new FirmwareVersion(19, 1));
        SuperMode ninja = new SuperMode();
        ninja.setType(SuperModeType.NINJA);
        kit(5501).setIndividualPlayerSettings(PlayerSettings.from(ServerStore.getInstance().getGameManager()
                .getCurrentScript().getGeneralSettings()).setSuperMode(ninja).build());
        kit(5501).setTaggerKitSettingsType(TaggerKitSettingsType.INDIVIDUAL_SETTINGS);
        room.bvColumns.getRecyclerView(0).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.main_item_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View view19 = room.getChildFragmentManager().findFragmentByTag("PlayerActionDialog").getView();
        // The equipment type is switched to INDOOR before the click; the listener passed is a
        // no-op.
        SettingsManager.getInstance().setEquipmentType(EquipmentType.INDOOR, (prefs, key) -> { }); // super mode is indoor's
        // Cleared so the super-mode message awaited below comes from the individual-settings click
        // alone.
        device.clearReceived();
        view19.findViewById(R.id.btn_player_action_settings_individual).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the kit gets the individual settings' own super mode, not its previous one
        assertEquals(Tagger.SpModSpecies.SP_MOD_INVISIBLE,
                device.awaitReceived(Tagger.SuperModeSettings.class, 5_000).getSpecies());
        // This button's effect is checked on the kit right after the click, with no looper idle or
        // wait.
        view19.findViewById(R.id.btn_player_action_settings_game_script).performClick();
        assertEquals(TaggerKitSettingsType.GAME_SCRIPT_SETTINGS, kit(5501).getTaggerKitSettingsType());
    }

    /**
     * Opens the name dialog by tapping the player icon, takes the latest shown dialog, types the
     * name and confirms. The idle after each click lets the dialog appear and the confirm handler
     * run before the caller asserts.
     */
    private void rename(View dialogView, String name) {
        dialogView.findViewById(R.id.iv_player_icon_actions_dialog).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.et_string_name)).setText(name);
        nameDialog.findViewById(R.id.buttonOK).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

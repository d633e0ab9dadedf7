/*
 * Shows the predefined role presets for one tagger kit as a three-column grid and, when one is
 * tapped, pushes that preset's settings to the kit. The constructor starts loading presets from
 * the presets repository, and the callback stores the predefined, non-DEFAULT ones as (preset,
 * selected) pairs, all unselected. onCreateView marks the kit's current preset as selected when
 * the kit uses PRESET_SETTINGS, builds the adapter over that list and routes clicks through
 * sendPresetOnKit. The presets list is replaced rather than edited in place, and each new list is
 * handed to the adapter, which then keeps that same list object.
 */
package net.telvino.operator.screens.team_distribution_screen.dialogs.action_dialog.fragments.standard;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.data.database.data_sources.PresetsDataSource;
import net.telvino.operator.data.game_entities.devices.kit.Role;
import net.telvino.operator.data.game_entities.devices.kit.ShockBand;
import net.telvino.operator.data.game_entities.devices.kit.SuperModeType;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKitSettingsType;
import net.telvino.operator.data.game_entities.devices.kit.TaggerSettings;
import net.telvino.operator.data.game_entities.presets.Preset;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.StressBelt;
import net.telvino.operator.proto_communication.proto_messages.Tagger;
import net.telvino.operator.screens.team_distribution_screen.dialogs.action_dialog.fragments.OnChangedPresetListener;

import org.joda.time.DateTime;

public class DefaultPresetFragment extends Hilt_DefaultPresetFragment{

    @BindView(R.id.rv_presets)
    RecyclerView rvPresets;

    private RecyclerView.LayoutManager manager;
    private StandardPresetAdapter presetAdapter;
    /**
     * Every preset the repository returned, unfiltered; deactivatePresets rebuilds its list from
     * this.
     */
    private List<Preset> defaultPresets;
    /**
     * Predefined presets, each paired with a selected flag; after showPresets the adapter holds
     * this same object, so assign a new list and pass it on rather than mutating this one.
     */
    private List<Pair<Preset,Boolean>> presets;
    private OnChangedPresetListener onChangedPresetListener;
    private TaggerKit kit;

    public DefaultPresetFragment(TaggerKit kit, OnChangedPresetListener onChangedPresetListener) {
        this.kit = kit;
        this.onChangedPresetListener=onChangedPresetListener;
        // Loading starts here rather than in onCreateView, and presets is only assigned once the
        // repository's callback runs.
        initList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_player_standart_preset, container, false);
        ButterKnife.bind(this, view);

        deactivatePresets();
        // Selects the kit's current preset before the adapter copies the list, so the grid opens
        // with it highlighted.
        updatePresets(kit.getPlayerData().getPreset());

        manager = new GridLayoutManager(getContext(), 3);
        rvPresets.setLayoutManager(manager);

        // On a click the settings go to the kit first; then every flag is cleared, the listener is
        // told, and the clicked preset is flagged. The adapter gets the list last because the
        // earlier steps replaced presets with new lists.
        presetAdapter = new StandardPresetAdapter((preset, stun) -> {
            sendPresetOnKit(preset);
            deactivateAllExcept(preset);

            if (onChangedPresetListener != null) {
                onChangedPresetListener.changed();
            }

            updatePresets(preset);

            presetAdapter.showPresets(presets);
        }, presets);

        rvPresets.setAdapter(presetAdapter);

        return view;
    }

    /**
     * Rebuilds presets with only predefined entries and flags the one whose id equals the given
     * preset's id; for example, ids 4, 7 and 9 with preset id 7 give flags false, true, false. For
     * any other settings type the list is left as it was.
     */
    private void updatePresets(Preset preset){
        if (kit.getTaggerKitSettingsType() == TaggerKitSettingsType.PRESET_SETTINGS){
            List<Pair<Preset,Boolean>> newPresets = new ArrayList<>();
            for (Pair<Preset,Boolean> p : presets){
                Preset pp = p.first;
                if (pp.isPredefined()){
                    if (pp.getId() == preset.getId()){
                        newPresets.add(new Pair(pp,true));
                    }else{
                        newPresets.add(new Pair(pp,false));
                    }
                }
            }
            presets = newPresets;
        }
    }

    /**
     * Clears every selection flag and redraws; it uses presetAdapter, so it must not run before
     * onCreateView.
     */
    public void updatePresets(){
        deactivateAllExcept(null);
        presetAdapter.showPresets(presets);
    }

    /**
     * Builds a fresh all-unselected list from defaultPresets, dropping DEFAULT-role entries, and
     * shows it without storing it in presets.
     */
    public void deactivatePresets() {
        List<Pair<Preset,Boolean>> newPresets = new ArrayList<>();

        for (Preset preset : defaultPresets) {
            if (preset.isPredefined() && preset.getRole() != Role.DEFAULT) {
                newPresets.add(new Pair(preset, false));
            }
        }
        if (presetAdapter != null) {
            presetAdapter.showPresets(newPresets);
        }
    }

    /**
     * The lists are filled only inside the callback; if onDataNotAvailable fires instead, nothing
     * is assigned.
     */
    private void initList(){
        ServerStore.getInstance().getPresetsRepository().getPresets(new PresetsDataSource.LoadPresetsCallback() {
            @Override
            public void onPresetsLoaded(List<Preset> presets) {
                defaultPresets = presets;
                List<Pair<Preset, Boolean>> newPresets = new ArrayList<>();

                for (Preset preset : defaultPresets) {
                    if (preset.isPredefined() && preset.getRole() != Role.DEFAULT) {
                        newPresets.add(new Pair(preset, false));
                    }
                }
                DefaultPresetFragment.this.presets=newPresets;
            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }
    /**
     * Rebuilds presets with every predefined entry unselected, so the caller must set the new
     * selection afterwards.
     */
    private void deactivateAllExcept(Preset excludePreset) {
        List<Pair<Preset,Boolean>> newPresets = new ArrayList<>();

        for (Pair<Preset,Boolean> p : presets) {
            Preset pres = p.first;
            if (pres.isPredefined() ) {
                newPresets.add(new Pair(pres,false));
            }
        }
        presets = newPresets;
    }

    /**
     * Applies the preset to the kit's settings and player data, then sends the result to the
     * device as several messages: applySettings2_5ToDevice, damage diff, stress belt, super mode
     * and weapon settings. It then pushes the preset to all devices and refreshes the UI.
     */
    private void sendPresetOnKit(Preset preset){
            // Only presets flagged to use their own settings replace the kit's TaggerSettings;
            // otherwise the current settings stay, and only the volume, role and preset change.
            if (preset.isUseThisSettings()) {
                TaggerSettings settings = TaggerSettings.from(preset.getSettings());
                kit.setTaggerSettings(settings);
            }

        ServerStore instance = ServerStore.getInstance();

        // This is read after the possible replacement above, so settings is the object that
        // actually gets sent.
        TaggerSettings settings = kit.getTaggerSettings();

        kit.getTaggerSettings().setSoundVolume(kit.getPlayerData().getVolume());
        kit.getPlayerData().setRole(preset.getRole());

        kit.getPlayerData().setPreset(preset);


        // While a game is running, the current script's volume overrides the player's volume set
        // just above.
        if (ServerStore.getInstance().getGameManager().isGameIsRuning()){
            GameScript currentGameScript = ServerStore.getInstance().getGameScriptsRepository().getCurrentGameScript();
            kit.getTaggerSettings().setSoundVolume(currentGameScript.getGeneralSettings().getSoundVolume());

        }

        // Milliseconds since the device booted, cast to int; for example, boot time 1000 and a
        // current time of 61000 give 60000.
        settings.setSettingsModificationTicks((int) (System.currentTimeMillis() - kit.getDeviceBootTime()));
        instance.getGameManager().applySettings2_5ToDevice(kit);
        kit.setSettingsModificationTime(DateTime.now().getMillis());
        instance.getMessageSender().sendDiffDamage(kit, settings.toDiffDamageMsg());

        ShockBand shockBand = kit.getTaggerSettings().getShockBand();
        instance.getMessageSender().sendStressBeltSettings(kit, StressBelt.StressBeltSettings.newBuilder()
                .setManualModeChange(shockBand.isModeChange())
                .setModeValue(shockBand.getMode())
                .setVibroTimeMs(shockBand.getTimeOfVibro())
                .setMultipleElectricShockAtDeath(shockBand.isMultipleElectricShockAtDeath()).build());


        // Both branches send the same fields, except that species is set only when the type is not
        // ENABLE_SUPER_MODE, using the type's toSpModSpecies mapping.
        if (kit.getTaggerSettings().getSuperMode().getType() == SuperModeType.ENABLE_SUPER_MODE) {
            instance.getMessageSender().sendSuperModeSettings(kit, Tagger.SuperModeSettings.newBuilder()
                    .setActivityTime(kit.getTaggerSettings().getSuperMode().getActivityTime())
                    .setCooldown(kit.getTaggerSettings().getSuperMode().getCooldown())
                    .setIsActiv(kit.getTaggerSettings().getSuperMode().isActive() ? Tagger.StateBool.STATE_TRUE : Tagger.StateBool.STATE_FALSE)
                    .setTimeToActivate(kit.getTaggerSettings().getSuperMode().getTimeToActivate())
                    .build());


        } else {
            instance.getMessageSender().sendSuperModeSettings(kit, Tagger.SuperModeSettings.newBuilder()
                    .setActivityTime(kit.getTaggerSettings().getSuperMode().getActivityTime())
                    .setCooldown(kit.getTaggerSettings().getSuperMode().getCooldown())
                    .setIsActiv(kit.getTaggerSettings().getSuperMode().isActive() ? Tagger.StateBool.STATE_TRUE : Tagger.StateBool.STATE_FALSE)
                    .setSpecies(kit.getTaggerSettings().getSuperMode().getType().toSpModSpecies())
                    .setTimeToActivate(kit.getTaggerSettings().getSuperMode().getTimeToActivate())
                    .build());
        }
        Tagger.WeaponSettings ws = kit.getTaggerSettings().toWeaponSettings().build();
        ServerStore.getInstance().getMessageSender().sendWeaponSettings(kit, ws);

        // Redraws with the current list; the click handler then resets the flags and redraws again
        // after this returns.
        if (presetAdapter != null) {
            presetAdapter.showPresets(presets);
        }

        instance.getGameManager().sendPresetSettingsToAll(preset);
        ServerStore.getInstance().updateUi();
    }
}

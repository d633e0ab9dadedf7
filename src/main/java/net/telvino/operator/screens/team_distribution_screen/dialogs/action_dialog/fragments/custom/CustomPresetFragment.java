/*
 * Lists the custom presets for one player kit and lets the operator tap one to apply it to that
 * kit or to clear it. Tapping the highlighted preset clears it through resetPreset, which rebuilds
 * the kit's settings from its team's settings in the current game script. Tapping any other preset
 * applies it through sendPresetOnKit, which writes the preset into the kit's settings and player
 * data and sends them to the device as a series of messages. After either branch the
 * OnChangedPresetListener is told and the adapter is redrawn with the new presetId.
 * deactivatePresets only removes the highlight and leaves the kit untouched.
 */
package net.telvino.operator.screens.team_distribution_screen.dialogs.action_dialog.fragments.custom;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.BaseRole;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.devices.kit.Role;
import net.telvino.operator.data.game_entities.devices.kit.ShockBand;
import net.telvino.operator.data.game_entities.devices.kit.SuperModeType;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TaggerSettings;
import net.telvino.operator.data.game_entities.presets.Preset;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.StressBelt;
import net.telvino.operator.proto_communication.proto_messages.Tagger;
import net.telvino.operator.screens.team_distribution_screen.dialogs.action_dialog.fragments.OnChangedPresetListener;

import org.joda.time.DateTime;

public class CustomPresetFragment extends Hilt_CustomPresetFragment {
    @BindView(R.id.rv_presets)
    RecyclerView rvPresets;
    @BindView(R.id.text_without_presets)
    TextView textWithoutPresets;
    private RecyclerView.LayoutManager manager;
    private TaggerKit kit;
    private List<Preset> customPresets;
    /**
     * Id of the preset applied to the kit; updatePresets reloads it from the kit's player data.
     */
    private int presetId;
    private Context context;
    private CustomPresetAdapter presetAdapter;
    private OnChangedPresetListener onChangedPresetListener;

    public CustomPresetFragment(
            TaggerKit taggerKit,
            List<Preset> presets,
            @NonNull OnChangedPresetListener onChangedPresetListener
    ) {
        kit = taggerKit;
        // Kept by reference, and this same list is passed to the adapter on every redraw.
        customPresets = presets;
        this.onChangedPresetListener = onChangedPresetListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_player_custom_preset, container, false);
        // Kept for the GridLayoutManager built in onViewCreated.
        context = inflater.getContext();
        // Fills rvPresets and textWithoutPresets through CustomPresetFragment_ViewBinding; both
        // are null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Decided once here; later redraws through showPresets never switch between the message
        // and the grid.
        if (customPresets.size() == 0) {
            textWithoutPresets.setVisibility(View.VISIBLE);
            rvPresets.setVisibility(View.GONE);
        } else {
            textWithoutPresets.setVisibility(View.GONE);
            rvPresets.setVisibility(View.VISIBLE);
        }
        // Needs the kit's player data to hold a preset, since its id seeds the highlight.
        presetId = kit.getPlayerData().getPreset().getId();
        // Three tiles per row, so 7 presets fill 3 rows.
        manager = new GridLayoutManager(context, 3);
        rvPresets.setLayoutManager(manager);
        presetAdapter = new CustomPresetAdapter(
                preset -> {
                    // Toggle rule: with preset 5 highlighted, tapping 5 clears it and tapping 8
                    // applies 8 and moves the highlight to it.
                    if (presetId == preset.getId()) {
                        // resetPreset ends with updatePresets, which replaces this 0 with the id
                        // of the kit's new empty preset.
                        presetId = 0;
                        resetPreset();
                    } else {
                        // Set before sending because sendPresetOnKit redraws the adapter with this
                        // id.
                        presetId = preset.getId();
                        sendPresetOnKit(preset);
                    }
                    if (onChangedPresetListener != null) {
                        onChangedPresetListener.changed();
                    }
                    // A final redraw, so the highlight matches presetId whichever branch ran.
                    presetAdapter.showPresets(customPresets, presetId);
                }, customPresets, presetId);

        rvPresets.setAdapter(presetAdapter);
    }

    /**
     * Redraws with id -1 so that no tile is highlighted; presetId and the kit keep their values.
     */
    public void deactivatePresets() {
        List<Pair<Preset, Boolean>> presetsList = new ArrayList<>();
        for (Preset preset : customPresets) {
            if (preset.getRole() != Role.DEFAULT && preset.getRole() != Role.CUSTOM) {
                presetsList.add(new Pair<>(preset, false));
            }
        }
        // The adapter is null until onViewCreated has run.
        if (presetAdapter != null) {
            presetAdapter.showPresets(customPresets, -1);
        }
    }

    /**
     * Needs onViewCreated to have run, since presetAdapter is used without a null check.
     */
    public void updatePresets() {
        presetId = kit.getPlayerData().getPreset().getId();
        presetAdapter.showPresets(customPresets, presetId);
    }

    /**
     * Clears the kit's preset: it sends a preset message with id 0 and role 0, rebuilds the
     * settings from the team's settings, stamps the time, applies them as Role.DEFAULT, sends the
     * stress belt and super mode settings, and then stores empty presets.
     */
    private void resetPreset() {
        ServerStore store = ServerStore.getInstance();

        kit.getTaggerSettings();
        store.getMessageSender().sendPresetSettings(kit, Tagger.PresetSettings.newBuilder()
                .setCustomPresetId(0)
                .setRolePlayer(0)
                .build());
        // Looks up the kit's team in the current game script's team settings and casts the result
        // to PlayerSettings.
        TaggerSettings taggerSettings2 = TaggerSettings.from((PlayerSettings) store.getGameScriptsRepository().getCurrentGameScript().getTeamsSettingsMap().get(kit.getTeam()));
        taggerSettings2.setPreset(new Preset());
        kit.setTaggerSettings(taggerSettings2);
        // The time is stamped first because the ticks are derived from it. For example, 1,000,500
        // ms minus a boot time of 1,000,000 gives 500 ticks; a difference above Integer.MAX_VALUE
        // ms, about 24.8 days, wraps when cast to int.
        kit.setSettingsModificationTime(DateTime.now().getMillis());
        // Carries the player's volume into the freshly built settings object.
        kit.getTaggerSettings().setSoundVolume(kit.getPlayerData().getVolume());
        taggerSettings2.setSettingsModificationTicks((int) (kit.getSettingsModificationTime() - kit.getDeviceBootTime()));
        store.getGameManager().applySettings2_5ToDevice(kit, Role.DEFAULT);

        // Built from the shock band of the settings that were just installed on the kit.
        ShockBand stressBelt = kit.getTaggerSettings().getShockBand();
        store.getMessageSender().sendStressBeltSettings(kit, StressBelt.StressBeltSettings.newBuilder()
                .setManualModeChange(stressBelt.isModeChange())
                .setModeValue(stressBelt.getMode())
                .setVibroTimeMs(stressBelt.getTimeOfVibro())
                .setMultipleElectricShockAtDeath(stressBelt.isMultipleElectricShockAtDeath())
                .build()
        );
        // A species is set only when the type is not ENABLE_SUPER_MODE; otherwise the field is
        // left out of the message.
        if (kit.getTaggerSettings().getSuperMode().getType() == SuperModeType.ENABLE_SUPER_MODE) {
            ServerStore.getInstance().getMessageSender().sendSuperModeSettings(kit, Tagger.SuperModeSettings.newBuilder()
                    .setActivityTime(kit.getTaggerSettings().getSuperMode().getActivityTime())
                    .setCooldown(kit.getTaggerSettings().getSuperMode().getCooldown())
                    .setIsActiv(kit.getTaggerSettings().getSuperMode().isActive() ? Tagger.StateBool.STATE_TRUE : Tagger.StateBool.STATE_FALSE)
                    .setTimeToActivate(kit.getTaggerSettings().getSuperMode().getTimeToActivate())
                    .build()
            );
        } else {
            ServerStore.getInstance().getMessageSender().sendSuperModeSettings(kit, Tagger.SuperModeSettings.newBuilder()
                    .setActivityTime(kit.getTaggerSettings().getSuperMode().getActivityTime())
                    .setCooldown(kit.getTaggerSettings().getSuperMode().getCooldown())
                    .setIsActiv(kit.getTaggerSettings().getSuperMode().isActive() ? Tagger.StateBool.STATE_TRUE : Tagger.StateBool.STATE_FALSE)
                    .setSpecies(kit.getTaggerSettings().getSuperMode().getType().toSpModSpecies())
                    .setTimeToActivate(kit.getTaggerSettings().getSuperMode().getTimeToActivate())
                    .build()
            );
        }

        taggerSettings2.setPreset(new Preset());
        kit.setTaggerSettings(taggerSettings2);
        // The player data is cleared as well, so that updatePresets reads the empty preset's id.
        kit.getPlayerData().setPreset(new Preset());
        updatePresets();
    }

    /**
     * Applies a preset. When isUseThisSettings is true, the kit's settings are replaced by ones
     * built from the preset; otherwise the current settings are kept and only the preset is
     * attached.
     */
    private void sendPresetOnKit(Preset preset) {
        if (preset.isUseThisSettings()) {
            TaggerSettings settings = TaggerSettings.from(preset.getSettings());
            kit.setTaggerSettings(settings);
        }
        ServerStore store = ServerStore.getInstance();
        // Role and preset go into the player data, and the preset also goes into the tagger
        // settings, so later reads of either agree.
        kit.getPlayerData().setRole(preset.getRole());
        kit.getTaggerSettings().setPreset(preset);
        kit.getPlayerData().setPreset(preset);
        kit.getTaggerSettings().setSoundVolume(kit.getPlayerData().getVolume());
        TaggerSettings taggerSettings = kit.getTaggerSettings();
        // Inverse mode is only switched on here; a preset with another base role leaves the value
        // the settings already hold.
        if (preset.getBaseRoles() == BaseRole.ZOMBIE) {
            taggerSettings.getWeaponsSettings().setInverseModeOn(true);
        }
        store.getMessageSender().sendDiffDamage(kit, taggerSettings.toDiffDamageMsg());
        kit.setSettingsModificationTime(DateTime.now().getMillis());
        // Same tick derivation as in resetPreset: the modification time minus the device boot
        // time, cast to int.
        taggerSettings.setSettingsModificationTicks((int) (kit.getSettingsModificationTime() - kit.getDeviceBootTime()));
        store.getGameManager().applySettings2_5ToDevice(kit);

        ShockBand stressBelt = kit.getTaggerSettings().getShockBand();
        store.getMessageSender().sendStressBeltSettings(kit, StressBelt.StressBeltSettings.newBuilder()
                .setManualModeChange(stressBelt.isModeChange())
                .setModeValue(stressBelt.getMode())
                .setVibroTimeMs(stressBelt.getTimeOfVibro())
                .setMultipleElectricShockAtDeath(stressBelt.isMultipleElectricShockAtDeath())
                .build()
        );
        // The same species rule as in resetPreset.
        if (kit.getTaggerSettings().getSuperMode().getType() == SuperModeType.ENABLE_SUPER_MODE) {
            store.getMessageSender().sendSuperModeSettings(kit, Tagger.SuperModeSettings.newBuilder()
                    .setActivityTime(kit.getTaggerSettings().getSuperMode().getActivityTime())
                    .setCooldown(kit.getTaggerSettings().getSuperMode().getCooldown())
                    .setIsActiv(kit.getTaggerSettings().getSuperMode().isActive() ? Tagger.StateBool.STATE_TRUE : Tagger.StateBool.STATE_FALSE)
                    .setTimeToActivate(kit.getTaggerSettings().getSuperMode().getTimeToActivate())
                    .build()
            );
        } else {
            store.getMessageSender().sendSuperModeSettings(kit, Tagger.SuperModeSettings.newBuilder()
                    .setActivityTime(kit.getTaggerSettings().getSuperMode().getActivityTime())
                    .setCooldown(kit.getTaggerSettings().getSuperMode().getCooldown())
                    .setIsActiv(kit.getTaggerSettings().getSuperMode().isActive() ? Tagger.StateBool.STATE_TRUE : Tagger.StateBool.STATE_FALSE)
                    .setSpecies(kit.getTaggerSettings().getSuperMode().getType().toSpModSpecies())
                    .setTimeToActivate(kit.getTaggerSettings().getSuperMode().getTimeToActivate())
                    .build()
            );
        }
        // The preset and weapon settings are built from the current settings after all the earlier
        // edits and are sent after the stress belt and super mode messages.
        store.getMessageSender().sendPresetSettings(kit, taggerSettings.toPresetSettings().build());
        Tagger.WeaponSettings weaponSettings = kit.getTaggerSettings().toWeaponSettings().build();
        ServerStore.getInstance().getMessageSender().sendWeaponSettings(kit, weaponSettings);

        // Redraws with the presetId that the click handler set before calling this method.
        if (presetAdapter != null) {
            presetAdapter.showPresets(customPresets, presetId);
        }
        // Passes the preset to the game manager's sendPresetSettingsToAll and then asks the store
        // to refresh the UI.
        store.getGameManager().sendPresetSettingsToAll(preset);
        ServerStore.getInstance().updateUi();
    }

}

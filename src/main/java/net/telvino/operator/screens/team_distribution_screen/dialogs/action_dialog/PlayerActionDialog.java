/*
 * Shows one player's tagger kit in a dialog: a team-coloured background, a role icon, the name,
 * the id and the scanned token, plus buttons that act on the kit and buttons that choose where its
 * settings come from. onCreateView binds the views, registers for tagger updates and asks the
 * presets repository for presets. Only when that callback fires are the preset fragments built,
 * the pager filled, the action listeners attached and the player info drawn. The kit's
 * TaggerKitSettingsType decides which settings button is highlighted; sendSettings and the
 * fragment callbacks write it, and onResume reads it. Each action button reaches an
 * ActionsThisPlayer field through onClick, and that field sends messages through ServerStore.
 */
package net.telvino.operator.screens.team_distribution_screen.dialogs.action_dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import net.telvino.operator.R;
import net.telvino.operator.data.database.data_sources.PresetsDataSource;
import net.telvino.operator.data.game_entities.actions.ActionsThisPlayer;
import net.telvino.operator.data.game_entities.devices.kit.FirmwareVersion;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.devices.kit.Role;
import net.telvino.operator.data.game_entities.devices.kit.ShockBand;
import net.telvino.operator.data.game_entities.devices.kit.Sounds;
import net.telvino.operator.data.game_entities.devices.kit.SuperModeType;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKitSettingsType;
import net.telvino.operator.data.game_entities.devices.kit.TaggerSettings;
import net.telvino.operator.data.game_entities.presets.Preset;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.ForpostServer;
import net.telvino.operator.proto_communication.proto_messages.StressBelt;
import net.telvino.operator.proto_communication.proto_messages.Tagger;
import net.telvino.operator.proto_communication.proto_messages.Tvout;
import net.telvino.operator.screens.screen_player_settings.SettingsActivity;
import net.telvino.operator.screens.team_distribution_screen.UpdateTaggerItem;
import net.telvino.operator.screens.team_distribution_screen.adapters.PresetsPagerAdapter;
import net.telvino.operator.screens.team_distribution_screen.dialogs.action_dialog.fragments.custom.CustomPresetFragment;
import net.telvino.operator.screens.team_distribution_screen.dialogs.action_dialog.fragments.standard.DefaultPresetFragment;
import net.telvino.operator.util.AppSettings;
import net.telvino.operator.util.UtillDialog;
import net.telvino.operator.util.constants.project.UtilConstants;
import net.telvino.operator.util.message_controller.MessagesController;

import org.joda.time.DateTime;

/**
 * Dialog fragment for a single TaggerKit passed to the constructor. The Hilt base class supplies
 * the injected messagesController. The class is its own click listener for the action buttons and
 * is registered as a tagger-update listener for the lifetime of its view.
 */
public class PlayerActionDialog extends Hilt_PlayerActionDialog implements View.OnClickListener, UpdateTaggerItem {

    /**
     * Request code that showChangeIDDialog switches on; it is the only code that makes the
     * positive button change anything.
     */
    private static final int REQUEST_CODE_CHANGE_ID = 1;
    private static final int REQUEST_CODE_CHANGE_NAME = 2;

    /**
     * Shows the error and warning messages for token scans and failed id changes.
     */
    @Inject
    MessagesController messagesController;


    /**
     * Views bound by ButterKnife in onCreateView; they can be used only after that bind and while
     * the view exists.
     */
    @BindView(R.id.ll_player_actions_main_background)
    ConstraintLayout mMainBackground;
    @BindView(R.id.tv_id_label)
    TextView tvIdLabel;
    @BindView(R.id.tv_player_id_actions_dialog)
    TextView tvID;
    @BindView(R.id.ll_settings_id)
    LinearLayout llID;
    @BindView(R.id.tv_player_name_actions_dialog)
    TextView tvPlayerName;
    @BindView(R.id.player_token)
    TextView playerToken;
    @BindView(R.id.ll_radiation_action)
    MaterialButton llRadiationActionItem;
    @BindView(R.id.ll_medkit_action)
    MaterialButton llMedkitActionItem;
    @BindView(R.id.ll_double_life_action)
    MaterialButton llDpubleLifeActionItem;
    @BindView(R.id.ll_respawn_action)
    MaterialButton llRespawnActionItem;
    @BindView(R.id.ll_kill_player)
    MaterialButton llKillPlayer;
    @BindView(R.id.ll_delete_action)
    MaterialButton llDeletePlayerItem;
    @BindView(R.id.tv_settings_action)
    AppCompatButton tvSettingsActionItem;
    @BindView(R.id.ll_qr_action)
    AppCompatButton llQrAction;
    @BindView(R.id.ll_remove_token_action)
    AppCompatButton llRemoveTokenAction;
    @BindView(R.id.iv_player_icon_actions_dialog)
    ImageView ivMainPlayerIcon;
    @BindView(R.id.iv_player_circle_actions_dialog)
    ImageView ivMainIconCircle;

    /**
     * Holds the default preset page at index 0 and, except on 19_1 firmware, the custom preset
     * page at index 1; the two dots below it mirror the selected page.
     */
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.first_dot)
    ImageView firstDot;
    @BindView(R.id.second_dot)
    ImageView secondDot;
    @BindView(R.id.viewPagerCountDots)
    LinearLayout llCounter;

    /**
     * The four settings-source buttons. Exactly one of them is drawn in white_1000 and the rest in
     * grey_700, by the on...Activate helpers and onRemoteSettings.
     */
    @BindView(R.id.btnRemoteSettings)
    MaterialButton btnRemoteSettings;
    @BindView(R.id.btn_player_action_settings_game_script)
    MaterialButton tvGameScriptSettings;
    @BindView(R.id.btn_player_action_settings_individual)
    MaterialButton tvIndividualSettings;
    @BindView(R.id.btn_player_action_settings_preset)
    MaterialButton tvPresetSettings;

    /**
     * Null until the presets callback runs. The custom fragment also stays null on 19_1 firmware,
     * so every use outside the callback checks it first.
     */
    private DefaultPresetFragment defaultPresetFragment;
    private CustomPresetFragment customPresetFragment;

    private PresetsPagerAdapter pagerAdapter;

    /**
     * The player kit that every action reads and mutates. It is fixed for the dialog's lifetime.
     */
    private final TaggerKit kit;
    /**
     * Taken from the inflated view and used for toasts, drawables, strings and starting
     * SettingsActivity.
     */
    private Context context;


    public PlayerActionDialog(TaggerKit kit) {
        this.kit = kit;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-applied here and on every configuration change, so that rotating keeps the dialog at
        // the same relative size.
        UtillDialog.setDialogSize(getDialog(), 95);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        UtillDialog.setDialogSize(getDialog(), 95);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is not attached to the container here, because the dialog fragment attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.dialog_player_actions, container, false);
        ButterKnife.bind(this, view);
        context = view.getContext();

        // Registers this dialog for tagger updates until its view is destroyed; onUpdateTagger
        // currently ignores them.
        ServerStore.getInstance().registerOnTaggerUpdate(this);

        // Uses the child fragment manager, so the preset pages are nested in this dialog and go
        // away with it.
        pagerAdapter = new PresetsPagerAdapter(getChildFragmentManager());
        FirmwareVersion firmwareVersion = kit.getFirmwareVersion();
        // On Arena3_0_for_2_5 firmware the preset pager, its dots and the preset button are
        // hidden. The presets still load, and the fragments are still built and added below.
        if (firmwareVersion != null) {
            if (firmwareVersion.isArena3_0_for_2_5()) {
                viewPager.setVisibility(View.GONE);
                llCounter.setVisibility(View.GONE);
                tvPresetSettings.setVisibility(View.GONE);
            }
        }

        // Everything that needs the fragments happens inside this callback. initUi runs only here,
        // so the action buttons get their listeners only once presets have loaded.
        ServerStore.getInstance().getPresetsRepository().getPresets(new PresetsDataSource.LoadPresetsCallback() {
            @Override
            public void onPresetsLoaded(List<Preset> tasks) {

                // The dots are hidden on 19_1 or old firmware. Kits with a null firmware version
                // keep their dots as the layout sets them.
                if (kit.getFirmwareVersion() != null) {

                    if (kit.getFirmwareVersion().is19_1() || kit.getFirmwareVersion().isOldVersion()) {
                        firstDot.setVisibility(View.INVISIBLE);
                        secondDot.setVisibility(View.INVISIBLE);
                    } else {
                        firstDot.setVisibility(View.VISIBLE);
                        secondDot.setVisibility(View.VISIBLE);
                    }
                }

                // The custom page receives only the user-made presets, meaning those for which
                // isPredefined is false. The default fragment gets only the kit.
                List<Preset> listCustomPresets;
                // Streams need API 24 (N). The loop below builds the same filtered list, in the
                // same order, on older devices.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    listCustomPresets = tasks.stream().filter(p -> !p.isPredefined()).collect(Collectors.toList());
                } else {
                    listCustomPresets = new ArrayList<>();
                    for (Preset preset : tasks) {
                        if (!preset.isPredefined()) {
                            listCustomPresets.add(preset);
                        }
                    }
                }

                // Runs when a default preset is activated. It highlights the preset button,
                // redraws the player, records PRESET_SETTINGS and the activation time, and on new
                // firmware refreshes the custom page so both pages show the current state.
                defaultPresetFragment = new DefaultPresetFragment(kit, () -> {
                    onUIPresetSettingsActivate();
                    updatePlayerInfo();
                    kit.setTaggerKitSettingsType(TaggerKitSettingsType.PRESET_SETTINGS);
                    kit.setTimeActivatePreset(System.currentTimeMillis());
                    if (kit.getFirmwareVersion().isNewVersion()) {
                        customPresetFragment.updatePresets();
                    }
                });
                // On 19_1 firmware only the default preset page exists, so customPresetFragment
                // stays null; the click handlers and onResume check it before use.
                if (!kit.getFirmwareVersion().is19_1()) {
                    // Mirror of the default callback: it records the preset activation, highlights
                    // the button, redraws, and refreshes the default page.
                    customPresetFragment = new CustomPresetFragment(kit, listCustomPresets, () -> {
                        kit.setTaggerKitSettingsType(TaggerKitSettingsType.PRESET_SETTINGS);
                        kit.setTimeActivatePreset(System.currentTimeMillis());
                        onUIPresetSettingsActivate();
                        updatePlayerInfo();
                        defaultPresetFragment.updatePresets();
                    });
                }

                // The order of the pages matters: index 0 is default and index 1 is custom, which
                // is what onPageSelected assumes when it swaps the dot images.
                pagerAdapter.addFragment(defaultPresetFragment);
                if (!kit.getFirmwareVersion().is19_1())
                    pagerAdapter.addFragment(customPresetFragment);
                // A limit of 2 keeps both pages alive off screen, so their updatePresets and
                // deactivatePresets calls always reach a live fragment.
                viewPager.setOffscreenPageLimit(2);
                viewPager.setAdapter(pagerAdapter);
                initUi();
                updatePlayerInfo();
            }

            @Override
            public void onDataNotAvailable() {
                System.out.println();
            }
        });

        // Registered at once, even though the adapter is set later; it only reacts once pages
        // exist. Position 0 marks the first dot as selected and any other position marks the
        // second.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    firstDot.setImageResource(R.drawable.selecteditem_dot);
                    secondDot.setImageResource(R.drawable.nonselecteditem_dot);

                } else {
                    firstDot.setImageResource(R.drawable.nonselecteditem_dot);
                    secondDot.setImageResource(R.drawable.selecteditem_dot);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so the store stops calling back into a
        // dialog whose views are gone.
        ServerStore.getInstance().unregisterOnTaggerUpdate(this);
    }

    /**
     * Restores the button highlight from the stored settings type each time the dialog returns to
     * the foreground, for example after SettingsActivity closes.
     */
    @Override
    public void onResume() {
        super.onResume();
        switch (kit.getTaggerKitSettingsType()) {
            case GAME_SCRIPT_SETTINGS:
                // A role other than DEFAULT means a preset is still active, so the preset button
                // is highlighted even though the type says game script. For example,
                // GAME_SCRIPT_SETTINGS with role SNIPER highlights the preset button.
                if (kit.getPlayerData().getRole() == Role.DEFAULT) {
                    onUIGameScriptSettingsActivate();
                    updatePlayerInfo();
                    // The fragments exist only once presets have loaded, and the custom one not
                    // on 19_1 firmware.
                    if (defaultPresetFragment != null && customPresetFragment != null) {
                        defaultPresetFragment.deactivatePresets();
                        customPresetFragment.deactivatePresets();
                    }
                } else {
                    onUIPresetSettingsActivate();
                }
                break;
            case INDIVIDUAL_SETTINGS:
                onUIIndividualSettingsActivate();
                updatePlayerInfo();
                if (defaultPresetFragment != null) defaultPresetFragment.deactivatePresets();
                if (customPresetFragment != null) customPresetFragment.deactivatePresets();
                break;
            case PRESET_SETTINGS:
                onUIPresetSettingsActivate();
                break;
            case REMOTE_SETTINGS:
                onRemoteSettings();
                break;
        }
    }

    /**
     * Applies the current script's general settings to the kit as GAME_SCRIPT_SETTINGS, then
     * clears any preset selection shown on the pages.
     */
    @OnClick(R.id.btn_player_action_settings_game_script)
    void onGameScriptSettingsClick(View v) {
        ServerStore.getInstance().getGameManager().getCurrentScript()
                .getGeneralSettings();

        sendSettings(ServerStore.getInstance().getGameManager().getCurrentScript().getGeneralSettings(),
                TaggerKitSettingsType.GAME_SCRIPT_SETTINGS);

        onUIGameScriptSettingsActivate();
        if (defaultPresetFragment != null) defaultPresetFragment.deactivatePresets();
        if (customPresetFragment != null) customPresetFragment.deactivatePresets();
    }

    /**
     * Applies the kit's own individual settings if it has any. Otherwise it only shows a toast,
     * and the highlight and type stay unchanged.
     */
    @OnClick(R.id.btn_player_action_settings_individual)
    void onIndividualSettingsClick(View v) {
        if (kit.getIndividualPlayerSettings() != null) {
            sendSettings(kit.getIndividualPlayerSettings(),
                    TaggerKitSettingsType.INDIVIDUAL_SETTINGS);
            onUIIndividualSettingsActivate();
            if (defaultPresetFragment != null) defaultPresetFragment.deactivatePresets();
            if (customPresetFragment != null) customPresetFragment.deactivatePresets();
        } else {
            Toast.makeText(context, "Индивидуальные настройки не установлены", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each of these four helpers colours one button white_1000 and the other three grey_700.
     */
    private void onUIGameScriptSettingsActivate() {
        tvGameScriptSettings.setTextColor(getResources().getColor(R.color.white_1000));
        tvIndividualSettings.setTextColor(getResources().getColor(R.color.grey_700));
        tvPresetSettings.setTextColor(getResources().getColor(R.color.grey_700));
        btnRemoteSettings.setTextColor(getResources().getColor(R.color.grey_700));
    }

    private void onUIIndividualSettingsActivate() {
        tvGameScriptSettings.setTextColor(getResources().getColor(R.color.grey_700));
        tvIndividualSettings.setTextColor(getResources().getColor(R.color.white_1000));
        tvPresetSettings.setTextColor(getResources().getColor(R.color.grey_700));
        btnRemoteSettings.setTextColor(getResources().getColor(R.color.grey_700));
    }

    private void onUIPresetSettingsActivate() {
        tvGameScriptSettings.setTextColor(getResources().getColor(R.color.grey_700));
        tvIndividualSettings.setTextColor(getResources().getColor(R.color.grey_700));
        tvPresetSettings.setTextColor(getResources().getColor(R.color.white_1000));
        btnRemoteSettings.setTextColor(getResources().getColor(R.color.grey_700));
    }

    private void onRemoteSettings() {
        tvGameScriptSettings.setTextColor(getResources().getColor(R.color.grey_700));
        tvIndividualSettings.setTextColor(getResources().getColor(R.color.grey_700));
        tvPresetSettings.setTextColor(getResources().getColor(R.color.grey_700));
        btnRemoteSettings.setTextColor(getResources().getColor(R.color.white_1000));
    }

    /**
     * Reports the current role only. Presets are activated from the pager fragments, not from this
     * button.
     */
    @OnClick(R.id.btn_player_action_settings_preset)
    void onPresetSettingsClick(View v) {
        Toast.makeText(context, MessageFormat.format("Current preset is {0}", kit.getPlayerData().getRole()), Toast.LENGTH_SHORT).show();
    }

    private void sendSettings(PlayerSettings playerSettings, TaggerKitSettingsType settingsType) {

        // The new settings are built from playerSettings first; the super mode messages below read
        // them, as kit.setTaggerSettings runs only after those messages.
        TaggerSettings settings = TaggerSettings.from(playerSettings);
        // Step order below: reset the role and preset, copy the health, weapon and damage-zone
        // settings into the player data, send sound, damage, stress-belt and super-mode messages,
        // store the settings, apply the 2.5 settings and weapons, and only then record the
        // settings type and broadcast the name.
        if (kit != null) {

            // Setting the role back to DEFAULT with an empty Preset marks that no preset is
            // active. onResume relies on this to keep the game-script highlight.
            kit.getPlayerData().setRole(Role.DEFAULT);
            kit.getPlayerData().setPreset(new Preset());

            kit.getPlayerData().setHealth(playerSettings.getHealth());
            kit.getPlayerData().setWeaponsSettings(playerSettings.getWeaponsSettings());
            kit.getPlayerData().setDamageZoneSettings(playerSettings.getDamageZoneSettings());

            ServerStore.getInstance().getMessageSender().sendPlaySound(kit,
                    ForpostServer.PlaySound.newBuilder().setId(Sounds.SYSTEM_EVENT.getId()).build());

            // The diff-damage message is built from the freshly converted settings, not from the
            // kit's previous ones.
            ServerStore.getInstance().getMessageSender().sendDiffDamage(kit, settings.toDiffDamageMsg());

            // Ticks are the modification time minus the kit's boot time, cast to int. For example,
            // boot 1,000,000 and now 1,005,000 gives 5000. A difference beyond the int range keeps
            // only the low 32 bits.
            kit.setSettingsModificationTime(DateTime.now().getMillis());
            settings.setSettingsModificationTicks((int) (kit.getSettingsModificationTime() - kit.getDeviceBootTime()));
            // The stress-belt message takes the mode change, mode value, vibration time and
            // multiple-shock-at-death flag directly from the shock band in playerSettings.
            ShockBand shockBand = playerSettings.getShockBand();
            StressBelt.StressBeltSettings.Builder builderStress = StressBelt.StressBeltSettings.newBuilder()
                    .setManualModeChange(shockBand.isModeChange())
                    .setModeValue(shockBand.getMode())
                    .setVibroTimeMs(shockBand.getTimeOfVibro())
                    .setMultipleElectricShockAtDeath(shockBand.isMultipleElectricShockAtDeath());
            ServerStore.getInstance().getMessageSender().sendStressBeltSettings(kit, builderStress.build());
            // The two branches differ only in species. With ENABLE_SUPER_MODE no species is set;
            // any other type sends its toSpModSpecies value.
            if (settings.getSuperMode().getType() == SuperModeType.ENABLE_SUPER_MODE) {
                Tagger.SuperModeSettings.Builder builder = Tagger.SuperModeSettings.newBuilder()
                        .setActivityTime(settings.getSuperMode().getActivityTime())
                        .setCooldown(settings.getSuperMode().getCooldown())
                        .setIsActiv(settings.getSuperMode().isActive() ? Tagger.StateBool.STATE_TRUE : Tagger.StateBool.STATE_FALSE)
                        .setTimeToActivate(settings.getSuperMode().getTimeToActivate());
                ServerStore.getInstance().getMessageSender().sendSuperModeSettings(kit, builder.build());
            } else {
                Tagger.SuperModeSettings.Builder builder = Tagger.SuperModeSettings.newBuilder()
                        .setActivityTime(settings.getSuperMode().getActivityTime())
                        .setCooldown(settings.getSuperMode().getCooldown())
                        .setIsActiv(settings.getSuperMode().isActive() ? Tagger.StateBool.STATE_TRUE : Tagger.StateBool.STATE_FALSE)
                        .setSpecies(settings.getSuperMode().getType().toSpModSpecies())
                        .setTimeToActivate(settings.getSuperMode().getTimeToActivate());
                ServerStore.getInstance().getMessageSender().sendSuperModeSettings(kit, builder.build());
            }


            // Stored only after the super-mode messages. The calls below read the kit's settings,
            // so they must follow this line.
            kit.setTaggerSettings(settings);

            // Runs after setTaggerSettings, because it works from the kit as it is at that moment.
            ServerStore.getInstance().getGameManager().applySettings2_5ToDevice(kit);

            // The weapon message is built from the settings just stored on the kit.
            Tagger.WeaponSettings weaponSettings = kit.getTaggerSettings().toWeaponSettings().build();

            ServerStore.getInstance().getMessageSender().sendWeaponSettings(kit, weaponSettings);
            // Recorded after all messages are sent. onResume and updatePlayerInfo read this type.
            kit.setTaggerKitSettingsType(settingsType);
            ServerStore.getInstance().getGameManager().soundVolumeForTagger(kit);

            // Broadcasts the kit's current name to the Tvout sender. The name saved on the next
            // line comes from playerSettings instead, and the kit's name is not changed here.
            ServerStore.getInstance().getSenderTvout().sendChangePlayerName(Tvout.ChangePlayerName.newBuilder()
                    .setPlayerId(kit.getId())
                    .setName(kit.getName())
                    .build());

            AppSettings.saveNameById(playerSettings.getPlayerName(), kit.getId());

            // Refreshes the store's UI first, then this dialog's header, so both show the new
            // settings.
            ServerStore.getInstance().updateUi();
            updatePlayerInfo();

        }
    }

    /**
     * Routes each bound view id to its action. The name change is reached through the player icon,
     * and the id change through either the id label or the id row.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_player_icon_actions_dialog:
                changeName.execute(kit);
                break;
            case R.id.tv_id_label:
            case R.id.ll_settings_id:
                changeID.execute(kit);
                break;
            case R.id.ll_qr_action:
                changeUuid.execute(kit);
                break;
            case R.id.ll_radiation_action:
                radiation.execute(kit);
                break;
            case R.id.ll_remove_token_action:
                removeToken.execute(kit);
                break;
            case R.id.ll_medkit_action:
                anomaly.execute(kit);
                break;
            case R.id.ll_double_life_action:
                doubleLife.execute(kit);
                break;
            case R.id.ll_respawn_action:
                rebirth.execute(kit);
                break;
            case R.id.ll_delete_action:
                delete.execute(kit);
                break;
            case R.id.ll_kill_player:
                kill.execute(kit);
                break;
            case R.id.tv_settings_action:
                individualSettings.execute(kit);
                break;
        }
        // Runs after every click, including the scan start, whose real result arrives later in
        // onActivityResult.
        ServerStore.getInstance().updateUi();

    }

    /**
     * forSupportFragment makes the scan result come back to this fragment's onActivityResult,
     * carrying IntentIntegrator.REQUEST_CODE.
     */
    private void initScanner() {
        IntentIntegrator integrator = IntentIntegrator.forSupportFragment(this);
        integrator.initiateScan();
    }

    // A valid token has six dash-separated parts, the last one being "4231"
    private boolean validateUuid(String string) {
        // Also requires the length to be between 36 and 42, both bounds included. For example, the
        // 37-character string aaaaaaaa-bbbb-cccc-dddd-eeeeeeee-4231 splits into six parts ending
        // in 4231 and passes. A string without 4231 fails before any split.
        if (string.contains("4231")) {
            String[] splitted = string.split("-");
            return splitted.length == 6 && splitted[5].equals("4231") && string.length() > 35 && string.length() < 43;
        } else {
            return false;
        }
    }

    /**
     * parseActivityResult returns null for results that are not from a scan; those go to the
     * superclass. A cancelled scan has null contents and changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {
            if (requestCode == IntentIntegrator.REQUEST_CODE) {
                if (scanResult.getContents() != null) {
                    // The token text is read from the SCAN_RESULT extra of the returned intent.
                    String contents = data.getStringExtra("SCAN_RESULT");
                    if (validateUuid(contents)) {
                        // replace removes every occurrence of -4231, so the example
                        // aaaaaaaa-bbbb-cccc-dddd-eeeeeeee-4231 is stored as
                        // aaaaaaaa-bbbb-cccc-dddd-eeeeeeee.
                        String strippedUuid = contents.replace("-4231", "");
                        // Returns the kit that already holds this token, or null when the token is
                        // free. The token is written only when it is free; otherwise the error
                        // names the holder's id.
                        TaggerKit kitByUuid = ServerStore.getInstance().isUuidUsed(strippedUuid);
                        if (kitByUuid == null) {
                            playerToken.setText(strippedUuid);
                            kit.getPlayerData().setUuid(strippedUuid);
                            ServerStore.getInstance().updateTagger(kit);
                            messagesController.showEventMessageWarning(strippedUuid);
                        } else {
                            messagesController.showEventMessageError(getString(R.string.uuid_already_taken_by, kitByUuid.getId()));
                        }
                    } else {
                        messagesController.showEventMessageError(getString(R.string.uuid_validation_failded));
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onUpdateTagger(TaggerKit mTagger) {

    }

    /**
     * Attaches the action buttons only. The player icon gets its listener in updatePlayerInfo
     * instead.
     */
    private void initUi() {
        tvIdLabel.setOnClickListener(this);
        llID.setOnClickListener(this);
        llKillPlayer.setOnClickListener(this);
        llDpubleLifeActionItem.setOnClickListener(this);
        tvSettingsActionItem.setOnClickListener(this);
        llDeletePlayerItem.setOnClickListener(this);
        llRespawnActionItem.setOnClickListener(this);
        llMedkitActionItem.setOnClickListener(this);
        llRadiationActionItem.setOnClickListener(this);
        llQrAction.setOnClickListener(this);
        llRemoveTokenAction.setOnClickListener(this);
    }

    /**
     * Redraws the header from the kit: the team colour picks the background and the circle, and
     * the settings type decides whether the role icon is refreshed.
     */
    private void updatePlayerInfo() {
        int icon = 0;
        int playerBackground = 0;
        switch (kit.getPlayerData().getTeamTaggerColor()) {
            case RED:
                playerBackground = R.drawable.bg_rect_red;
                icon = R.drawable.bg_item_circle_red;
                break;
            case BLUE:
                playerBackground = R.drawable.bg_rect_blue;
                icon = R.drawable.bg_item_circle_blue;
                break;
            case GREEN:
                playerBackground = R.drawable.bg_rect_green;
                icon = R.drawable.bg_item_circle_green;
                break;
            case YELLOW:
                playerBackground = R.drawable.bg_rect_yellow;
                icon = R.drawable.bg_item_circle_yellow;
                break;
            case NEUTRAL:
                playerBackground = R.drawable.bg_rect_none;
                icon = R.drawable.bg_item_circle_none;
                break;
        }
        mMainBackground.setBackground(context.getDrawable(playerBackground));
        ivMainIconCircle.setImageDrawable(context.getDrawable(icon));

        // The role icon changes only under PRESET or REMOTE settings; otherwise the icon keeps
        // what it had. A null role also leaves it unchanged, and any role not listed, DEFAULT
        // among them, shows the plain avatar.
        if (kit.getTaggerKitSettingsType() == TaggerKitSettingsType.PRESET_SETTINGS || kit.getTaggerKitSettingsType() == TaggerKitSettingsType.REMOTE_SETTINGS) {
            Role role = kit.getPlayerData().getRole();
            if (role != null) {
                switch (role) {
                    case DOCTOR:
                        ivMainPlayerIcon.setImageResource(R.drawable.ic_doctor_preset_activated);
                        break;
                    case SNIPER:
                        ivMainPlayerIcon.setImageResource(R.drawable.ic_sniper_preset_activated);
                        break;
                    case ZOMBIE:
                        ivMainPlayerIcon.setImageResource(R.drawable.ic_zombie_preset_activated);
                        break;
                    case HOSTAGE:
                        ivMainPlayerIcon.setImageResource(R.drawable.ic_hostage_preset_activated);
                        break;
                    case VAMPIRE:
                        ivMainPlayerIcon.setImageResource(R.drawable.ic_vampire_preset_activated);
                        break;
                    case STORMTROOPER:
                        ivMainPlayerIcon.setImageResource(R.drawable.ic_stormtrooper_preset_activated);
                        break;
                    default: ivMainPlayerIcon.setImageResource(R.drawable.ic_avatar);
                }
            }
        }

        // Set on every redraw; each call replaces the same listener, so repeated calls do no harm.
        ivMainPlayerIcon.setOnClickListener(this);

        tvPlayerName.setText(kit.getName());
        tvID.setText(String.valueOf(kit.getId()));
        // A null token shows the placeholder label, which is the same text removeToken puts back.
        if (kit.getPlayerData().getUuid() != null) {
            playerToken.setText(kit.getPlayerData().getUuid());
        } else {
            playerToken.setText(getString(R.string.uuid_label));
        }
    }

    /**
     * Returns the index of the last entry whose numeric value equals id, or -1 if none does. For
     * example, ids {"3","5","7"} with id 5 gives 1. An entry that is not numeric makes parseInt
     * throw NumberFormatException.
     */
    private int getIndexFromIDs(String[] ids, int id) {
        int index = -1;
        for (int i = 0; i < ids.length; i++) {
            if (Integer.parseInt(ids[i]) == id)
                index = i;
        }
        return index;
    }

    /**
     * Only a kit found again by serial number in the player storage is unmarked from the game and
     * session, sent a stop-game, and followed by a fresh id broadcast. The Tvout delete and the
     * item refresh happen in every case.
     */
    private void delItem(TaggerKit kit) {
        ServerStore storeInstance = ServerStore.getInstance();

        TaggerKit bySerialNumber = storeInstance.getProtoPlayerStorage().getBySerialNumber(kit.getSerialNumber());
        if (bySerialNumber != null) {
            bySerialNumber.setChosenInGame(false);
            bySerialNumber.setChosenInThisSession(false);
            storeInstance.getMessageSender().sendStopGame(kit);
            ServerStore.getInstance().getGameManager().sendIdsToAllDevice();
        }
        storeInstance.getSenderTvout().sendDeletePlayer(Tvout.DeletePlayer.newBuilder().setPlayerId(kit.getId()).build());
        storeInstance.updateAllItems();
    }

    /**
     * The picker's values run from 1 to ids.length and index into ids through displayed values.
     * Its start value is the kit's own position plus one, so the current id is shown first. A null
     * or empty list only shows the no_id toast.
     */
    private void showChangeIDDialog(TaggerKit model, String[] ids, int requestCode) {
        if (ids != null && ids.length >= 1) {
            Dialog dialog = new Dialog(getContext());
            dialog.setContentView(R.layout.dialog_fragment_number_picker);

            NumberPicker npNumberPicker = dialog.findViewById(R.id.dfnp_number_piker);

            if (ids.length > 0) {
                npNumberPicker.setMaxValue(ids.length);
                npNumberPicker.setMinValue(1);
                npNumberPicker.setValue(getIndexFromIDs(ids, model.getId()) + 1);
                npNumberPicker.setDisplayedValues(ids);
            } else {
                npNumberPicker.setMinValue(1);
                npNumberPicker.setValue(model.getId());
            }

            Button positive = dialog.findViewById(R.id.dfnp_bt_positive);
            Button negative = dialog.findViewById(R.id.dfnp_bt_negative);
            positive.setOnClickListener(v -> {
                // Maps the picked position back to the id text. For example, with ids
                // {"3","5","7"} and value 3, the entry at index 2, "7", is parsed to 7.
                int value = Integer.parseInt(npNumberPicker.getDisplayedValues()[npNumberPicker.getValue() - 1]);
                switch (requestCode) {
                    case REQUEST_CODE_CHANGE_ID:
                        // The storage decides whether the new id is accepted. Only on success is
                        // the kit told its next id, the label updated and the id list sent to
                        // every device.
                        if (ServerStore.getInstance().getProtoPlayerStorage().tryToChangePlayerId(model, value)) {
                            ServerStore.getInstance().getMessageSender().sendChangeId(model, ForpostServer.ChangeId.newBuilder()
                                    .setNextId(value)
                                    .build());
                            tvID.setText(String.valueOf(value));
                            ServerStore.getInstance().getGameManager().sendIdsToAllDevice();
                        } else {
                            messagesController.showEventMessageError(getString(R.string.error_occurred));
                        }
                        break;
                }
                dialog.dismiss();
            });
            negative.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the layout's own shape show without the
                // default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        } else {
            Toast.makeText(context, context.getString(R.string.no_id), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Edits the kit's name in a text dialog. An empty entry just closes it and leaves the name as
     * it was.
     */
    private void showChangeNameDialog(TaggerKit tagger) {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_enter_text);

        TextView topText = dialog.findViewById(R.id.dialog_name_text);
        EditText etName = dialog.findViewById(R.id.et_string_name);
        topText.setText(R.string.change_name);
        // Tints the input's background drawable white with SRC_IN, so the field is visible on the
        // dark dialog.
        etName.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        etName.requestFocus();
        Button buttonOK = dialog.findViewById(R.id.buttonOK);
        Button buttonCancel = dialog.findViewById(R.id.buttonCancel);

        etName.setText(tagger.getName());

        buttonOK.setOnClickListener(v -> {
            if (etName.getText() != null && etName.getText().length() != 0) {
                // Sets the name on the kit, saves it under the kit's id, updates the header, and
                // tells the Tvout side, in that order.
                tagger.setName(etName.getText().toString());
                AppSettings.saveNameById(etName.getText().toString(), tagger.getId());
                tvPlayerName.setText(tagger.getName());

                ServerStore.getInstance().getSenderTvout().sendChangePlayerName(Tvout.ChangePlayerName.newBuilder()
                        .setPlayerId(tagger.getId())
                        .setName(tagger.getName())
                        .build());
            }
            dialog.dismiss();
        });
        buttonCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Sends a kill to the kit and refreshes all items so the list shows the new state.
     */
    private final ActionsThisPlayer kill = new ActionsThisPlayer() {
        @Override
        public String getActionName() {
            return "";
        }

        @Override
        public void execute(TaggerKit model) {
            ServerStore.getInstance().getMessageSender().sendKillPlayer(model);
            ServerStore.getInstance().updateAllItems();
        }
    };
    /**
     * Removes the kit through delItem.
     */
    private final ActionsThisPlayer delete = new ActionsThisPlayer() {
        @Override
        public String getActionName() {
            return context.getString(R.string.action_delete);
        }

        @Override
        public void execute(TaggerKit model) {
            delItem(model);
        }
    };
    /**
     * Offers the ids that getAllOfflineIDs returns for this kit's id, through the number picker.
     */
    private final ActionsThisPlayer changeID = new ActionsThisPlayer() {
        @Override
        public String getActionName() {
            return context.getString(R.string.change_id);
        }

        @Override
        public void execute(TaggerKit model) {
            String[] allOfflineIDs = ServerStore.getInstance().getProtoPlayerStorage().getAllOfflineIDs(model.getId());
            showChangeIDDialog(model, allOfflineIDs, REQUEST_CODE_CHANGE_ID);
        }
    };
    /**
     * Starts a QR scan; onActivityResult applies the scanned token.
     */
    private final ActionsThisPlayer changeUuid = new ActionsThisPlayer() {
        @Override
        public String getActionName() {
            return context.getString(R.string.change_token);
        }

        @Override
        public void execute(TaggerKit model) {
            initScanner();
        }
    };
    /**
     * Clears the stored token, pushes the kit to the store and shows the placeholder label again.
     */
    private final ActionsThisPlayer removeToken = new ActionsThisPlayer() {
        @Override
        public String getActionName() {
            return context.getString(R.string.remove_token);
        }

        @Override
        public void execute(TaggerKit model) {
            playerToken.setText(getString(R.string.uuid_label));
            model.getPlayerData().setUuid(null);
            ServerStore.getInstance().updateTagger(model);
        }
    };
    /**
     * Opens the rename dialog for the kit.
     */
    private final ActionsThisPlayer changeName = new ActionsThisPlayer() {
        @Override
        public String getActionName() {
            return context.getString(R.string.change_name);
        }

        @Override
        public void execute(TaggerKit model) {
            showChangeNameDialog(model);
        }
    };
    /**
     * Opens SettingsActivity with a PlayerSettings extra whose serial number, team colour, id and
     * name always come from the kit.
     */
    private final ActionsThisPlayer individualSettings = new ActionsThisPlayer() {
        @Override
        public String getActionName() {
            return context.getString(R.string.menu_individual_settings);
        }

        @Override
        public void execute(TaggerKit model) {
            Intent i = new Intent(getContext(), SettingsActivity.class);
            // With no individual settings yet, health, weapons, damage zones, explosion, shock
            // band and super mode are seeded from the current game script's general settings; the
            // sound and vest volumes are left unset.
            if (model.getIndividualPlayerSettings() == null) {
                GameScript script = ServerStore.getInstance()
                        .getGameScriptsRepository().getCurrentGameScript();
                PlayerSettings settings = PlayerSettings.newBuilder()
                        .setSerialNumber(model.getSerialNumber())
                        .setColorOfDevice(model.getTeam())
                        .setPlayerId(model.getId())
                        .setPlayerName(model.getName())
                        .setDamageZoneSettings(script.getGeneralSettings().getDamageZoneSettings())
                        .setHealth(script.getGeneralSettings().getHealth())
                        .setWeaponsSettings(script.getGeneralSettings().getWeaponsSettings())
                        .setExplosion(script.getGeneralSettings().isExplosion())
                        .setExplosionPowerIr(script.getGeneralSettings().getExplosionPowerIr())
                        .setExplosionWaveLength(script.getGeneralSettings().getExplosionWaveLength())
                        .setShockBand(script.getGeneralSettings().getShockBand())
                        .setSuperMode(script.getGeneralSettings().getSuperMode())
                        .build();
                i.putExtra("PlayerSettings", settings);
            } else {
                // With existing individual settings, every listed field, volumes included, is
                // copied from them while the identity fields are refreshed from the kit.
                PlayerSettings individualSettings = model.getIndividualPlayerSettings();
                PlayerSettings settings = PlayerSettings.newBuilder()
                        .setSerialNumber(model.getSerialNumber())
                        .setColorOfDevice(model.getTeam())
                        .setPlayerId(model.getId())
                        .setPlayerName(model.getName())
                        .setSoundVolume(individualSettings.getSoundVolume())
                        .setVestVolume(individualSettings.getVestVolume())
                        .setDamageZoneSettings(individualSettings.getDamageZoneSettings())
                        .setHealth(individualSettings.getHealth())
                        .setWeaponsSettings(individualSettings.getWeaponsSettings())
                        .setExplosion(individualSettings.isExplosion())
                        .setExplosionPowerIr(individualSettings.getExplosionPowerIr())
                        .setExplosionWaveLength(individualSettings.getExplosionWaveLength())
                        .setShockBand(individualSettings.getShockBand())
                        .setSuperMode(individualSettings.getSuperMode())
                        .build();
                i.putExtra("PlayerSettings", settings);
            }
            context.startActivity(i);
        }
    };

    /**
     * Bound to the medkit button. It adds health equal to the script's regenerate HP, converted
     * from protocol to display value with ADD_LIFES_UP.
     */
    private final ActionsThisPlayer anomaly = new ActionsThisPlayer() {
        @Override
        public String getActionName() {
            return context.getString(R.string.menu_anomaly);
        }

        @Override
        public void execute(TaggerKit model) {

            int health = 0;

            GameScript script = ServerStore.getInstance().getGameManager().getCurrentScript();
            // General settings apply to everyone. Otherwise the kit's team settings are used, and
            // a team without settings sends 0.
            if (script.isGeneralSettings()) {
                health = UtilConstants.Protocol.ADD_LIFES_UP.convertProtocolValueToDisplayValue(script.getGeneralSettings().getHealth().getRegenerateHP());
            } else {
                PlayerSettings s = script.getTeamsSettingsMap().get(model.getTeam());
                if (s != null) {
                    health = UtilConstants.Protocol.ADD_LIFES_UP.convertProtocolValueToDisplayValue(s.getHealth().getRegenerateHP());
                }
            }

            ServerStore.getInstance().getMessageSender().sendAddHealth(model, Tagger.AddHealth.newBuilder()
                    .setHealthNumber(health)
                    .build());
        }
    };

    /**
     * Each press sends radiation with a damage of 1.
     */
    private final ActionsThisPlayer radiation = new ActionsThisPlayer() {
        @Override
        public String getActionName() {
            return context.getString(R.string.menu_radiation);
        }

        @Override
        public void execute(TaggerKit model) {
            ServerStore.getInstance().getMessageSender().sendRadiation(model, Tagger.Radiation.newBuilder()
                    .setDamage(1)
                    .build());

        }
    };
    /**
     * Sends the double-health command to the kit; nothing is refreshed afterwards.
     */
    private final ActionsThisPlayer doubleLife = new ActionsThisPlayer() {
        @Override
        public String getActionName() {
            return context.getString(R.string.menu_double_life);
        }

        @Override
        public void execute(TaggerKit model) {
            ServerStore.getInstance().getMessageSender().sendDoubleHealth(model);
        }
    };
    /**
     * Sends a respawn, then refreshes all items so the revived state shows.
     */
    private final ActionsThisPlayer rebirth = new ActionsThisPlayer() {
        @Override
        public String getActionName() {
            return context.getString(R.string.menu_rebirth);
        }

        @Override
        public void execute(TaggerKit model) {
            ServerStore.getInstance().getMessageSender().sendRespawn(model);
            ServerStore.getInstance().updateAllItems();
        }
    };

}

/*
 * Shows and edits the settings of one MiniMS device in a Material alert dialog, and on OK sends
 * them to where they belong. The host must call setAdditionalDevice and setIsForGameScript before
 * the dialog is created; then onCreateDialog inflates the binding, fills every row from the
 * device's current MiniMSSettings and builds the OK/Cancel buttons. Tapping a number row opens a
 * NumberPickerDialogFragment, whose result returns through onActivityResult under the request code
 * given in showPicker. The mode, team and arsenal dropdowns, the random-mode checkboxes and the
 * random-mode pickers write straight into the device's settings object. The plain number rows only
 * change widget text, which saveDeviceSettings reads back into a new MiniMSSettings.
 */
package net.telvino.operator.global_dialogs.addictional_device_dialogs;

import static android.app.Activity.RESULT_OK;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.text.MessageFormat;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.base.AdditionalDialogFragment;
import net.telvino.operator.data.game_entities.devices.accessories.BaseDevice;
import net.telvino.operator.data.game_entities.devices.accessories.TeamUP;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.ArsenalMode;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMS;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMSData;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMSSettings;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.Mode;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.random_mode.CommonSettings;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.random_mode.MagnumModeSettings;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.random_mode.MedicineModeSettings;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.random_mode.RadiationModeSettings;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.random_mode.RandomModeMiniMs;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.random_mode.ammo.Ammo;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.random_mode.ammo.AmmoModeSettings;
import net.telvino.operator.databinding.MiniMsSettingsBinding;
import net.telvino.operator.global_dialogs.DialogDeviceSettings;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.ForpostServer;
import net.telvino.operator.screens.team_distribution_screen.time_picker.NumberPickerDialogFragment;
import net.telvino.operator.util.ParameterValue;
import net.telvino.operator.util.constants.project.UtilConstants;
import net.telvino.operator.util.widgets.DialogRowNumberPicker;

/**
 * Dialog fragment that is also the click listener for every DialogRowNumberPicker row registered
 * in initViews, and the DialogDeviceSettings target the host uses to hand in the device and the
 * game-script flag.
 */
public class MiniMSSettingsDialog extends AdditionalDialogFragment implements View.OnClickListener, DialogDeviceSettings {

    /**
     * Created in initRootView; every other method reaches the widgets through it, so initRootView
     * must run first.
     */
    private MiniMsSettingsBinding binding;
    private View dialogView;
    /**
     * Chooses the save path: true stores settings only on the passed device object, false pushes
     * them to the live device held by ServerStore.
     */
    private boolean isForGameScript;
    /**
     * Device handed in by setAdditionalDevice; its serial number is the key for the ServerStore
     * lookup on save.
     */
    private BaseDevice baseDevice;


    /**
     * Request codes for the random-mode pickers, 1012 to 1017; they must differ from the private
     * codes below because onActivityResult switches on all of them together.
     */
    public static final int CHANGE_RANDOM_AMMO = 1012;
    public static final int CHANGE_RANDOM_RADIATION = 1013;
    public static final int CHANGE_RANDOM_MAGNUM = 1014;
    public static final int CHANGE_RANDOM_MEDICINE = 1015;
    public static final int CHANGE_RANDOM_MIN_INTERVAL = 1016;
    public static final int CHANGE_RANDOM_MAX_INTERVAL = 1017;

    /**
     * Request codes for the plain number rows; each is paired with one widget in onClick and again
     * in onActivityResult.
     */
    private static final int REQUEST_ADD_DEV_HEALTH = 1001;
    private static final int REQUEST_CODE_REGENERATION = 1002;
    private static final int REQUEST_CODE_INTERVAL = 1003;
    private static final int REQUEST_CODE_RADIATION = 1004;
    private static final int REQUEST_CODE_LIFES_ADD = 1005;
    private static final int REQUEST_CODE_MAGAZINES_ADD = 1006;
    private static final int REQUEST_CODE_BULLETS_ADD = 1007;
    private static final int REQUEST_CODE_FLAGS_AMOUNT = 1008;
    private static final int REQUEST_CODE_FLAGS_COOLDOWN_TIME = 1009;
    private static final int REQUEST_CODE_FLAGS_PLAYER_RESPAWN_TIME = 1010;
    /**
     * The same object as baseDevice cast to MiniMS, or a fresh MiniMS built in setDataForConstView
     * when the cast gives null; all dropdown and random-mode listeners edit its settings in place.
     */
    private MiniMS miniMS;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The binding must exist before the builder takes the view, and before initUI runs through
        // onViewCreated below.
        initRootView();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext(), R.style.MaterialDialog);
        // The OK lambda saves; dismissal on both buttons comes from the alert dialog itself as
        // well as from the explicit dismiss calls.
        builder.setPositiveButton(R.string.ok, (dialog, which) -> saveDeviceSettings());
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
        // onViewCreated is called by hand here so that every widget is filled and wired before the
        // view is put into the dialog.
        onViewCreated(dialogView, savedInstanceState);
        builder.setView(dialogView);
        return builder.create();
    }

    @Override
    public void initRootView() {
        binding = MiniMsSettingsBinding.inflate(getLayoutInflater());
        dialogView = binding.getRoot();
    }

    @Override
    public void initUI() {
        initViews();
        initializeData();
        setDataForConstView();
        initRandomMode();
        initSliders();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return dialogView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    private void initSliders() {
        // The slider listener is added after setDataForConstView has set the value, so that first
        // setValue does not reach it; the label for the starting value is written by hand there.
        binding.slIrPower.addOnChangeListener((slider, value, fromUser) -> {
            // MessageFormat formats the float with the locale number format, so a value of 42.0
            // reads "42 / 100".
            binding.tvIrValue.setText(MessageFormat.format("{0} / 100", value));
        });
    }

    private void initViews() {
        // Rows that only some modes use start hidden; hideRedundantView later shows the ones the
        // current mode needs.
        binding.tilAmmo.setVisibility(View.GONE);
        binding.numberAddMagazines.setVisibility(View.GONE);
        binding.numberAddBullets.setVisibility(View.GONE);
        binding.numberAddLifes.setVisibility(View.GONE);
        binding.damageOfRadiation.setVisibility(View.GONE);

        // Only these ten rows go to onClick, which casts every clicked view to
        // DialogRowNumberPicker; the random-mode rows get their own lambdas in initRandomMode.
        binding.amountOfFlags.setOnClickListener(this);
        binding.flagCooldownTime.setOnClickListener(this);
        binding.playerRespawnTime.setOnClickListener(this);
        binding.numberAddMagazines.setOnClickListener(this);
        binding.numberAddBullets.setOnClickListener(this);
        binding.damageForDeactivation.setOnClickListener(this);
        binding.inactivityTime.setOnClickListener(this);
        binding.activityInterval.setOnClickListener(this);
        binding.damageOfRadiation.setOnClickListener(this);
        binding.numberAddLifes.setOnClickListener(this);

        // Caps the slider at 100 to match the "/ 100" label; the value is cast to int when saved.
        binding.slIrPower.setValueTo(100f);
    }

    /**
     * Builds a new MiniMSSettings from the widgets, keeping mode, team, ammo mode and random mode
     * from the in-memory settings that the dropdown and random-mode listeners already changed,
     * then stores or sends it according to isForGameScript.
     */
    private void saveDeviceSettings() {
        MiniMSSettings miniMSSettings = new MiniMSSettings.Builder()
                .setMode(miniMS.getMiniMSSettings().getMode())
                .setTargetTeam(miniMS.getMiniMSSettings().getTeam())
                .setAddDevHealth(binding.damageForDeactivation.getNumber())
                .setInactivityTime(binding.inactivityTime.getNumber())
                .setIntervalBetweenActions(binding.activityInterval.getNumber())
                .setDamageRadiation(UtilConstants.Protocol.RADIATION_UP.convertDisplayValueInProtocolValue(String.valueOf(binding.damageOfRadiation.getNumber())))
                .setAddLifes(UtilConstants.Protocol.ADD_LIFES_UP.convertDisplayValueInProtocolValue(String.valueOf(binding.numberAddLifes.getNumber())))
                .setIRstrength((int) binding.slIrPower.getValue())
                .setBulletsAddNumber(binding.numberAddBullets.getNumber())
                .setMagazineAddNumber(binding.numberAddMagazines.getNumber())
                .setAmmoMode(miniMS.getMiniMSSettings().getAmmoMode())
                .setFlagAmount(binding.amountOfFlags.getNumber())
                .setFlagCooldown(binding.flagCooldownTime.getNumber())
                .setPlayerRespawnTime(binding.playerRespawnTime.getNumber())
                .build();

        // The builder has no setter for random mode, so the object edited by the random-mode
        // listeners is attached after build.
        miniMSSettings.setRandomModeMiniMs(miniMS.getMiniMSSettings().getRandomModeMiniMs());

        // For a game script the settings stay on the passed device object and nothing is sent to
        // the server.
        if (isForGameScript) {
            ((MiniMS) baseDevice).setSettings(miniMSSettings);
        } else {
            // The live device is fetched again by serial number, so the settings land on the
            // object ServerStore keeps rather than on the one this dialog was given.
            final MiniMS miniMsForConfig = (MiniMS) ServerStore.getInstance()
                    .getAdditionDevicesProtoStorage().getBySerialNumber(baseDevice.getSerialNumber());
            // With no matching live device the method returns before dismiss and updateUi, so the
            // dialog stays open.
            if (miniMsForConfig == null) {
                return;
            }

            miniMsForConfig.setSettings(miniMSSettings);

            if (ServerStore.getInstance().getGameManager().isGameIsRuning()) {
                // A device taking part in a running game is stopped, sent its new settings and
                // started again (non-silent), so it is never left running with its old settings; a
                // device not in the game, or any device when no game runs, just gets the settings.
                if (miniMsForConfig.isChosenInGame()) {
                    ServerStore.getInstance().getMessageSender().sendStopGame(miniMsForConfig);
                    ServerStore.getInstance().getGameManager().sendSettingsOnMiniMS(miniMsForConfig, miniMSSettings);
                    ServerStore.getInstance().getMessageSender().sendStartGame(miniMsForConfig, ForpostServer.StartGame.newBuilder()
                            .setSilent(false)
                            .build()
                    );
                } else {
                    ServerStore.getInstance().getGameManager().sendSettingsOnMiniMS(miniMsForConfig, miniMSSettings);
                }
            } else {
                ServerStore.getInstance().getGameManager().sendSettingsOnMiniMS(miniMsForConfig, miniMSSettings);
            }
        }
        // Runs on both save paths, after the settings are stored, so the refreshed UI shows the
        // new values.
        dismiss();
        ServerStore.getInstance().updateUi();
    }

    private void initializeData() {
        // A non-MiniMS device here throws ClassCastException; a null device gives a null miniMS,
        // which setDataForConstView replaces.
        miniMS = (MiniMS) this.baseDevice;
    }

    private void setDataForConstView() {
        // Fallback device with empty MiniMSData and the serial of baseDevice, so the rest of the
        // dialog always has settings to read.
        if (miniMS == null) {
            miniMS = new MiniMS(new MiniMSData(), baseDevice.getSerialNumber());
        }

        // Sets row visibility for the saved mode first, since setDataOnView fills some rows only
        // when they are visible.
        setDataOnView(miniMS.getMiniMSSettings().getMode());

        binding.slIrPower.setValue(miniMS.getMiniMSSettings().getIRStrength());
        binding.tvIrValue.setText(MessageFormat.format("{0} / 100", miniMS.getMiniMSSettings().getIRStrength()));

        ArrayAdapter<Mode> modeTypeAdapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_item, Mode.values());
        modeTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.tvModeType.setAdapter(modeTypeAdapter);
        // setText with filter false shows the saved mode without opening or filtering the
        // dropdown; the same pattern is used for team and ammo mode.
        binding.tvModeType.setText(miniMS.getMiniMSSettings().getMode().toString(), false);
        // Picking a mode writes it into the settings at once, redraws the rows, and fixes the team
        // so it stays valid for the new mode.
        binding.tvModeType.setOnItemClickListener((parent, view, position, id) -> {
            final Mode currentMode = (Mode) binding.tvModeType.getAdapter().getItem(position);
            miniMS.getMiniMSSettings().setMode(currentMode);
            // Also done by hideRedundantView inside setDataOnView below, where AMMO shows the
            // arsenal row and every other mode hides it.
            if (currentMode == Mode.AMMO) {
                binding.tilAmmo.setVisibility(View.VISIBLE);
            } else {
                binding.tilAmmo.setVisibility(View.GONE);
            }
            setDataOnView(currentMode);

            // BASE and FLAG cannot target ALL: if the team was ALL it becomes RED, e.g. RADIATION
            // (team ALL) switched to FLAG leaves team RED; any other team is kept.
            if ((currentMode == Mode.BASE || currentMode == Mode.FLAG) && miniMS.getMiniMSSettings().getTeam() == TeamUP.ALL) {
                binding.tvTeam.setText(TeamUP.RED.toString(), false);
                miniMS.getMiniMSSettings().setTeam(TeamUP.RED);
            }

            // These modes always target ALL teams, and hideRedundantView hides their team row, so
            // the team is forced rather than chosen.
            if (currentMode == Mode.AMMO || currentMode == Mode.BONUS || currentMode == Mode.RADIATION) {
                binding.tvTeam.setText(TeamUP.ALL.toString(), false);
                miniMS.getMiniMSSettings().setTeam(TeamUP.ALL);
            }
            // The team list depends on the mode, so the adapter is rebuilt after each mode change.
            initTeamAdapter();
        });

        initTeamAdapter();
        // The team listener only stores the choice; the mode-change rules above can later override
        // it.
        binding.tvTeam.setOnItemClickListener((parent, view, position, id) -> {
            final TeamUP currentTeam = (TeamUP) binding.tvTeam.getAdapter().getItem(position);
            miniMS.getMiniMSSettings().setTeam(currentTeam);
        });

        ArrayAdapter<ArsenalMode> ammoValueMode = new ArrayAdapter<>(requireContext(), R.layout.spinner_item, ArsenalMode.values());
        ammoValueMode.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.tvAmmoValue.setAdapter(ammoValueMode);
        binding.tvAmmoValue.setText(miniMS.getMiniMSSettings().getAmmoMode().toString(), false);
        // Changing arsenal mode stores it and swaps which of the bullets and magazines rows is
        // visible.
        binding.tvAmmoValue.setOnItemClickListener((parent, view, position, id) -> {
            final ArsenalMode currentArsenalMode = (ArsenalMode) binding.tvAmmoValue.getAdapter().getItem(position);
            miniMS.getMiniMSSettings().setArsenalMode(currentArsenalMode);
            hideRedundantAmmoMode(currentArsenalMode);
        });
    }

    /**
     * Builds the team dropdown for the current mode, dropping ALL for BASE and FLAG, and shows the
     * saved team without filtering.
     */
    private void initTeamAdapter() {
        List<TeamUP> teamUPS = TeamUP.teams();
        Mode currentMode = miniMS.getMiniMSSettings().getMode();
        if (currentMode == Mode.BASE || currentMode == Mode.FLAG) {
            teamUPS.remove(TeamUP.ALL);
        }

        ArrayAdapter<TeamUP> tvTeamAdapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_item, teamUPS);
        tvTeamAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.tvTeam.setAdapter(tvTeamAdapter);
        binding.tvTeam.setText(miniMS.getMiniMSSettings().getTeam().toString(), false);
    }

    /**
     * Applies visibility for the mode and then writes the stored settings into the rows; the
     * radiation, lives and flag rows are filled only when visible, while magazines and bullets are
     * always filled.
     */
    private void setDataOnView(Mode mode) {
        hideRedundantView(mode);
        // hideRedundantView hides both ammo rows for AMMO; this then shows the one that matches
        // the arsenal mode.
        if (mode == Mode.AMMO) {
            hideRedundantAmmoMode(miniMS.getMiniMSSettings().getAmmoMode());
        }
        MiniMSSettings miniMSSettings = miniMS.getMiniMSSettings();
        binding.damageForDeactivation.setText(String.valueOf(miniMSSettings.getAddDevHealth()));
        binding.inactivityTime.setText(String.valueOf(miniMSSettings.getInactivityTime()));
        binding.activityInterval.setText(String.valueOf(miniMSSettings.getIntervalBetweenActions()));
        if (binding.damageOfRadiation.getVisibility() == View.VISIBLE) {
            binding.damageOfRadiation.setText(String.valueOf(UtilConstants.Protocol.RADIATION_UP.convertProtocolValueToDisplayValue(miniMSSettings.getDamageRadiation())));
        }
        if (binding.numberAddLifes.getVisibility() == View.VISIBLE) {
            binding.numberAddLifes.setText(String.valueOf(UtilConstants.Protocol.ADD_LIFES_UP.convertProtocolValueToDisplayValue(miniMSSettings.getAddLifes())));
        }
        if (binding.flagCooldownTime.getVisibility() == View.VISIBLE) {
            binding.flagCooldownTime.setText(String.valueOf(miniMSSettings.getFlagCooldown()));
        }
        if (binding.amountOfFlags.getVisibility() == View.VISIBLE) {
            binding.amountOfFlags.setText(String.valueOf(miniMSSettings.getFlagAmount()));
        }
        if (binding.playerRespawnTime.getVisibility() == View.VISIBLE) {
            binding.playerRespawnTime.setText(String.valueOf(miniMSSettings.getPlayerRespawnTime()));
        }
        binding.numberAddMagazines.setText(String.valueOf(miniMSSettings.getMagazineAddNumber()));
        binding.numberAddBullets.setText(String.valueOf(miniMSSettings.getBulletsAddNumber()));
    }

    private void hideRedundantAmmoMode(ArsenalMode ammoMode) {
        // A null arsenal mode is treated as ADD_BULLETS, so AMMO mode always shows one of the two
        // rows; any other value leaves both rows as they are.
        if (ammoMode == null){
            ammoMode = ArsenalMode.ADD_BULLETS;
        }
        switch (ammoMode) {
            case ADD_MAGAZINES:
                binding.numberAddBullets.setVisibility(View.GONE);
                binding.numberAddMagazines.setVisibility(View.VISIBLE);
                break;
            case ADD_BULLETS:
                binding.numberAddBullets.setVisibility(View.VISIBLE);
                binding.numberAddMagazines.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sets the visibility of every row for the mode; each listed case sets the same full set of
     * rows, so the result never depends on the mode shown before. A mode without a case changes
     * nothing.
     */
    private void hideRedundantView(Mode mode) {
        switch (mode) {
            case RESURRECTION:
                binding.tilAmmo.setVisibility(View.GONE);
                binding.numberAddBullets.setVisibility(View.GONE);
                binding.numberAddMagazines.setVisibility(View.GONE);
                binding.damageForDeactivation.setVisibility(View.VISIBLE);
                binding.activityInterval.setVisibility(View.VISIBLE);
                binding.inactivityTime.setVisibility(View.VISIBLE);
                binding.numberAddLifes.setVisibility(View.GONE);
                binding.damageOfRadiation.setVisibility(View.GONE);
                binding.flagCooldownTime.setVisibility(View.GONE);
                binding.amountOfFlags.setVisibility(View.GONE);
                binding.playerRespawnTime.setVisibility(View.GONE);
                // RESURRECTION and MEDKIT differ only in the lives row, which MEDKIT alone shows.
                binding.tilTeam.setVisibility(View.VISIBLE);
                changeVisibleRandomMode(View.GONE);
                break;
            case MEDKIT:
                binding.tilAmmo.setVisibility(View.GONE);
                binding.numberAddBullets.setVisibility(View.GONE);
                binding.numberAddMagazines.setVisibility(View.GONE);
                binding.damageForDeactivation.setVisibility(View.VISIBLE);
                binding.activityInterval.setVisibility(View.VISIBLE);
                binding.inactivityTime.setVisibility(View.VISIBLE);
                binding.numberAddLifes.setVisibility(View.VISIBLE);
                binding.damageOfRadiation.setVisibility(View.GONE);
                binding.flagCooldownTime.setVisibility(View.GONE);
                binding.amountOfFlags.setVisibility(View.GONE);
                binding.playerRespawnTime.setVisibility(View.GONE);
                binding.tilTeam.setVisibility(View.VISIBLE);
                changeVisibleRandomMode(View.GONE);
                break;
            // RANDOM is the only case that shows the random-mode controls, and it hides the
            // activity interval row.
            case RANDOM:
                binding.tilAmmo.setVisibility(View.GONE);
                binding.numberAddBullets.setVisibility(View.GONE);
                binding.numberAddMagazines.setVisibility(View.GONE);
                binding.damageForDeactivation.setVisibility(View.VISIBLE);
                binding.activityInterval.setVisibility(View.GONE);
                binding.inactivityTime.setVisibility(View.VISIBLE);
                binding.numberAddLifes.setVisibility(View.GONE);
                binding.damageOfRadiation.setVisibility(View.GONE);
                binding.flagCooldownTime.setVisibility(View.GONE);
                binding.amountOfFlags.setVisibility(View.GONE);
                binding.playerRespawnTime.setVisibility(View.GONE);
                binding.tilTeam.setVisibility(View.VISIBLE);
                changeVisibleRandomMode(View.VISIBLE);
                break;
            // FLAG shows only the three flag rows and the team row.
            case FLAG:
                binding.tilAmmo.setVisibility(View.GONE);
                binding.numberAddBullets.setVisibility(View.GONE);
                binding.numberAddMagazines.setVisibility(View.GONE);
                binding.damageForDeactivation.setVisibility(View.GONE);
                binding.activityInterval.setVisibility(View.GONE);
                binding.inactivityTime.setVisibility(View.GONE);
                binding.numberAddLifes.setVisibility(View.GONE);
                binding.damageOfRadiation.setVisibility(View.GONE);
                binding.flagCooldownTime.setVisibility(View.VISIBLE);
                binding.amountOfFlags.setVisibility(View.VISIBLE);
                binding.playerRespawnTime.setVisibility(View.VISIBLE);
                binding.tilTeam.setVisibility(View.VISIBLE);
                changeVisibleRandomMode(View.GONE);
                break;
            case RADIATION:
                binding.tilAmmo.setVisibility(View.GONE);
                binding.numberAddBullets.setVisibility(View.GONE);
                binding.numberAddMagazines.setVisibility(View.GONE);
                binding.damageForDeactivation.setVisibility(View.VISIBLE);
                binding.activityInterval.setVisibility(View.VISIBLE);
                binding.inactivityTime.setVisibility(View.VISIBLE);
                binding.numberAddLifes.setVisibility(View.GONE);
                binding.damageOfRadiation.setVisibility(View.VISIBLE);
                binding.flagCooldownTime.setVisibility(View.GONE);
                binding.amountOfFlags.setVisibility(View.GONE);
                binding.playerRespawnTime.setVisibility(View.GONE);
                // RADIATION, AMMO and BONUS hide the team row, matching the mode listener that
                // forces their team to ALL.
                binding.tilTeam.setVisibility(View.GONE);
                changeVisibleRandomMode(View.GONE);
                break;
            case BASE:
                binding.tilAmmo.setVisibility(View.GONE);
                binding.numberAddBullets.setVisibility(View.GONE);
                binding.numberAddMagazines.setVisibility(View.GONE);
                binding.damageForDeactivation.setVisibility(View.VISIBLE);
                binding.activityInterval.setVisibility(View.VISIBLE);
                binding.inactivityTime.setVisibility(View.VISIBLE);
                binding.numberAddLifes.setVisibility(View.GONE);
                binding.damageOfRadiation.setVisibility(View.VISIBLE);
                binding.flagCooldownTime.setVisibility(View.GONE);
                binding.amountOfFlags.setVisibility(View.GONE);
                binding.playerRespawnTime.setVisibility(View.GONE);
                binding.tilTeam.setVisibility(View.VISIBLE);
                changeVisibleRandomMode(View.GONE);
                break;
            case AMMO:
                binding.tilAmmo.setVisibility(View.VISIBLE);
                // Both ammo rows are hidden here; setDataOnView then shows one through
                // hideRedundantAmmoMode.
                binding.numberAddBullets.setVisibility(View.GONE);
                binding.numberAddMagazines.setVisibility(View.GONE);
                binding.activityInterval.setVisibility(View.VISIBLE);
                binding.inactivityTime.setVisibility(View.VISIBLE);
                binding.damageForDeactivation.setVisibility(View.VISIBLE);
                binding.damageOfRadiation.setVisibility(View.GONE);
                binding.numberAddLifes.setVisibility(View.GONE);
                binding.flagCooldownTime.setVisibility(View.GONE);
                binding.amountOfFlags.setVisibility(View.GONE);
                binding.playerRespawnTime.setVisibility(View.GONE);
                binding.tilTeam.setVisibility(View.GONE);
                changeVisibleRandomMode(View.GONE);
                break;
            case BONUS:
                binding.tilAmmo.setVisibility(View.GONE);
                binding.numberAddBullets.setVisibility(View.GONE);
                binding.numberAddMagazines.setVisibility(View.GONE);
                binding.activityInterval.setVisibility(View.GONE);
                binding.inactivityTime.setVisibility(View.VISIBLE);
                binding.damageForDeactivation.setVisibility(View.VISIBLE);
                binding.damageOfRadiation.setVisibility(View.GONE);
                binding.numberAddLifes.setVisibility(View.GONE);
                binding.flagCooldownTime.setVisibility(View.GONE);
                binding.amountOfFlags.setVisibility(View.GONE);
                binding.playerRespawnTime.setVisibility(View.GONE);
                binding.tilTeam.setVisibility(View.GONE);
                changeVisibleRandomMode(View.GONE);
                break;
        }
    }

    /**
     * Shows or hides every random-mode checkbox and value row together, so RANDOM never shows a
     * partial set.
     */
    private void changeVisibleRandomMode(int state) {
        binding.cbRandomMedicine.setVisibility(state);
        binding.randomMedicineValue.setVisibility(state);
        binding.cbRandomRadiation.setVisibility(state);
        binding.randomRadiationValue.setVisibility(state);
        binding.cbRandomAmmo.setVisibility(state);
        binding.tilRandomAmmo.setVisibility(state);
        binding.randomAmmoValue.setVisibility(state);
        binding.cbRandomMagnum.setVisibility(state);
        binding.randomMagnumValue.setVisibility(state);
        binding.cbRandomInterval.setVisibility(state);
        binding.randomMinInterval.setVisibility(state);
        binding.randomMaxInterval.setVisibility(state);
    }

    @Override
    public void setId(int id) {
    }

    @Override
    public void setAdditionalDevice(BaseDevice baseDevice) {
        this.baseDevice = baseDevice;
    }

    @Override
    public void setIsForGameScript(boolean isForGameScript) {
        this.isForGameScript = isForGameScript;
    }

    /**
     * Array adapter whose last item is left out of the count and whose fifth position can be
     * disabled and dimmed.
     */
    public static class HintAdapter extends ArrayAdapter<String> {

        /**
         * When false, position 4 becomes unselectable and drawn greyed out.
         */
        boolean isNeedEnableForAll = true;

        HintAdapter(Context context, List<String> modeNames, int id) {
            super(context, id, modeNames);

        }

        void setNeedEnableForAll(boolean needEnableForAll) {
            isNeedEnableForAll = needEnableForAll;
        }

        @Override
        public boolean isEnabled(int position) {
            if (!isNeedEnableForAll) {
                // Only position 4 is disabled; every other position stays enabled.
                return position != 4;
            }
            return true;
        }

        @Override
        public @NonNull
        View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            View view = super.getDropDownView(position, convertView, parent);
            TextView tv = (TextView) view;
            // The disabled entry gets a fixed colour, setEnabled(false) and 30% opacity; every
            // other row is reset to white and full opacity, which also undoes the style on
            // recycled views.
            if (!isNeedEnableForAll && position == 4) {
                tv.setTextColor(Color.parseColor("#bcbcbb"));
                tv.setEnabled(false);
                tv.setAlpha(0.3f);
            } else {
                tv.setTextColor(Color.WHITE);
                tv.setEnabled(true);
                tv.setAlpha(1);
            }
            return view;
        }

        @Override
        public int getCount() {
            // The last element is never offered: with six names only positions 0 to 4 show; an
            // empty list stays at 0 rather than going to -1.
            final int count = super.getCount();
            return count > 0 ? count - 1 : count;
        }
    }

    @Override
    public void onClick(View v) {
        final DialogRowNumberPicker numberPicker = (DialogRowNumberPicker) v;
        switch (v.getId()) {
            case R.id.amount_of_flags: {
                showPicker(REQUEST_CODE_FLAGS_AMOUNT, UtilConstants.Protocol.FLAG_AMOUNT, numberPicker.getNumber());
                break;
            }
            case R.id.flag_cooldown_time: {
                showPicker(REQUEST_CODE_FLAGS_COOLDOWN_TIME, UtilConstants.Protocol.FLAG_COOLDOWN_TIME, numberPicker.getNumber());
                break;
            }
            case R.id.player_respawn_time: {
                showPicker(REQUEST_CODE_FLAGS_PLAYER_RESPAWN_TIME, UtilConstants.Protocol.PLAYER_RESPAWN_TIME, numberPicker.getNumber());
                break;
            }
            case R.id.number_add_magazines: {
                showPicker(REQUEST_CODE_MAGAZINES_ADD, UtilConstants.Protocol.ADD_MAGAZINES_IN_AMMO_MODE, numberPicker.getNumber());
                break;
            }
            case R.id.number_add_bullets: {
                showPicker(REQUEST_CODE_BULLETS_ADD, UtilConstants.Protocol.ADD_BULLETS_IN_AMMO_MODE, numberPicker.getNumber());
                break;
            }
            case R.id.number_add_lifes: {
                // The lives and radiation pickers show displayed-value lists, so their starting
                // value is the row text turned back into a protocol value instead of the row
                // number.
                showPicker(REQUEST_CODE_LIFES_ADD, UtilConstants.Protocol.ADD_LIFES_UP, UtilConstants.Protocol.ADD_LIFES_UP.convertDisplayValueInProtocolValue(numberPicker.getText()));
                break;
            }
            case R.id.damage_of_radiation: {
                showPicker(REQUEST_CODE_RADIATION, UtilConstants.Protocol.RADIATION_UP, UtilConstants.Protocol.RADIATION_UP.convertDisplayValueInProtocolValue(numberPicker.getText()));
                break;
            }
            case R.id.activity_interval: {
                showPicker(REQUEST_CODE_INTERVAL, UtilConstants.Protocol.ACTIVITY_INTERVAL_UP, numberPicker.getNumber());
                break;
            }
            case R.id.inactivity_time: {
                showPicker(REQUEST_CODE_REGENERATION, UtilConstants.Protocol.REGENERATION_UP, numberPicker.getNumber());
                break;
            }
            case R.id.damage_for_deactivation: {
                showPicker(REQUEST_ADD_DEV_HEALTH, UtilConstants.Protocol.DEACTIVATION_UP, numberPicker.getNumber());
                break;
            }
        }
    }

    /**
     * Builds the range from the protocol's max and min with the current value, and picks a
     * displayed-value list and the sound flag from the request code; the result comes back to
     * onActivityResult through the child fragment manager.
     */
    private void showPicker(int reqCode, UtilConstants.Protocol protocol, int currentValue) {
        boolean isNeedSound = true;
        ParameterValue parameterValue = new ParameterValue(protocol.getMaxValue(), protocol.getMinValue(), currentValue);

        // Pickers that show value lists (radiation, lives and the four random-mode values) run
        // without sound; the plain number pickers and the random interval pickers keep it.
        if (reqCode == REQUEST_CODE_RADIATION) {
            parameterValue.setDisplayedValues(UtilConstants.RadiationDamage.getValues());
            isNeedSound = false;
        } else if (reqCode == REQUEST_CODE_LIFES_ADD) {
            parameterValue.setDisplayedValues(UtilConstants.MedkitHealthAdd.getValues());
            isNeedSound = false;
        } else if (reqCode == CHANGE_RANDOM_AMMO
                || reqCode == CHANGE_RANDOM_RADIATION
                || reqCode == CHANGE_RANDOM_MAGNUM
                || reqCode == CHANGE_RANDOM_MEDICINE) {
            parameterValue.setDisplayedValues(UtilConstants.MillesProtocolConvertor.getValues());
            isNeedSound = false;
        }

        NumberPickerDialogFragment
                .getInstance(reqCode, parameterValue, true, isNeedSound)
                .show(getChildFragmentManager(), "NumberPickerDialogFragment");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // The random-mode settings objects are read before the result code check so the random
        // cases below can write into them.
        RandomModeMiniMs randomModeMiniMs = miniMS.getMiniMSSettings().getRandomModeMiniMs();
        CommonSettings commonSettings = miniMS.getMiniMSSettings().getRandomModeMiniMs().getCommonSettings();
        MagnumModeSettings magnumModeSettings = randomModeMiniMs.getMagnumModeSettings();
        RadiationModeSettings radiationModeSettings = randomModeMiniMs.getRadiationModeSettings();
        MedicineModeSettings medicineModeSettings = randomModeMiniMs.getMedicineModeSettings();
        AmmoModeSettings ammoModeSettings = randomModeMiniMs.getAmmoModeSettings();

        // A cancelled picker returns here and changes nothing; super is then skipped as well.
        if (resultCode != RESULT_OK) {
            return;
        }

        // The picker result is a string; a non-numeric one makes parseInt throw
        // NumberFormatException.
        int value = Integer.parseInt(NumberPickerDialogFragment.getResult(data));
        switch (requestCode) {
            // The plain rows only get new text; nothing reaches the settings until
            // saveDeviceSettings reads the widgets on OK.
            case REQUEST_CODE_FLAGS_AMOUNT: {
                binding.amountOfFlags.setText(String.valueOf(value));
                break;
            }
            case REQUEST_CODE_FLAGS_COOLDOWN_TIME: {
                binding.flagCooldownTime.setText(String.valueOf(value));
                break;
            }
            case REQUEST_CODE_FLAGS_PLAYER_RESPAWN_TIME: {
                binding.playerRespawnTime.setText(String.valueOf(value));
                break;
            }
            case REQUEST_CODE_MAGAZINES_ADD: {
                binding.numberAddMagazines.setText(String.valueOf(value));
                break;
            }
            case REQUEST_CODE_BULLETS_ADD: {
                binding.numberAddBullets.setText(String.valueOf(value));
                break;
            }
            case REQUEST_CODE_LIFES_ADD: {
                binding.numberAddLifes.setText(String.valueOf(value));
                break;
            }
            case REQUEST_CODE_RADIATION: {
                binding.damageOfRadiation.setText(String.valueOf(value));
                break;
            }
            case REQUEST_CODE_INTERVAL: {
                binding.activityInterval.setText(String.valueOf(value));
                break;
            }
            case REQUEST_CODE_REGENERATION: {
                binding.inactivityTime.setText(String.valueOf(value));
                break;
            }
            case REQUEST_ADD_DEV_HEALTH: {
                binding.damageForDeactivation.setText(String.valueOf(value));
                break;
            }
            // Random-mode results are stored in the settings at once; the ammo value goes to
            // bullets or to clips according to the ammo kind chosen in the random dropdown.
            case CHANGE_RANDOM_AMMO: {
                if (ammoModeSettings.getAmmo() == Ammo.ADD_BULLETS) {
                    // The picked value is turned into the ordinal form the random-mode settings
                    // hold, while the row shows the picked value itself.
                    ammoModeSettings.setAddBullets(convertToMillesValue(value));
                } else {
                    ammoModeSettings.setAddClips(convertToMillesValue(value));
                }
                binding.randomAmmoValue.setText(String.valueOf(value));
                break;
            }
            case CHANGE_RANDOM_RADIATION: {
                radiationModeSettings.setRadiationDamage(convertToMillesValue(value));
                binding.randomRadiationValue.setText(String.valueOf(value));
                break;
            }
            case CHANGE_RANDOM_MAGNUM: {
                magnumModeSettings.setDamage(convertToMillesValue(value));
                binding.randomMagnumValue.setText(String.valueOf(value));
                break;
            }
            case CHANGE_RANDOM_MEDICINE: {
                medicineModeSettings.setAddHealth(convertToMillesValue(value));
                binding.randomMedicineValue.setText(String.valueOf(value));
                break;
            }
            // Interval bounds are stored as picked, with no conversion.
            case CHANGE_RANDOM_MIN_INTERVAL: {
                commonSettings.setMinInterval(value);
                binding.randomMinInterval.setText(String.valueOf(value));
                break;
            }
            case CHANGE_RANDOM_MAX_INTERVAL: {
                commonSettings.setMaxInterval(value);
                binding.randomMaxInterval.setText(String.valueOf(value));
                break;
            }
        }
        // Reached only for an OK result, after the matching row or setting has been updated.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fills every random-mode control from the saved random-mode settings and wires its listeners;
     * it needs miniMS set by setDataForConstView.
     */
    private void initRandomMode() {
        initCommonSettings();
        initRandomArsenalMode();
        initRandomRadiationMode();
        initRandomMedicineMode();
        initRandomMagnumMode();
    }

    private void initCommonSettings() {
        CommonSettings commonSettings = miniMS.getMiniMSSettings().getRandomModeMiniMs().getCommonSettings();

        // Both bounds share the RANDOM_MIN_MAX_INTERVAL picker range used below.
        binding.randomMinInterval.setText(String.valueOf(commonSettings.getMinInterval()));
        binding.randomMaxInterval.setText(String.valueOf(commonSettings.getMaxInterval()));
        // The checked state is set before the listener is attached, so loading the saved state
        // does not write back into the settings.
        binding.cbRandomInterval.setChecked(commonSettings.isRandomInterval());

        binding.cbRandomInterval.setOnCheckedChangeListener((buttonView, isChecked) -> {
            commonSettings.setRandomInterval(isChecked);
        });

        binding.randomMinInterval.setOnClickListener((view) -> {
                    showPicker(CHANGE_RANDOM_MIN_INTERVAL, UtilConstants.Protocol.RANDOM_MIN_MAX_INTERVAL, commonSettings.getMinInterval());
                }
        );
        binding.randomMaxInterval.setOnClickListener((view) -> {
                    showPicker(CHANGE_RANDOM_MAX_INTERVAL, UtilConstants.Protocol.RANDOM_MIN_MAX_INTERVAL, commonSettings.getMaxInterval());
                }
        );
    }

    private void initRandomMagnumMode() {
        MagnumModeSettings magnumModeSettings = miniMS.getMiniMSSettings().getRandomModeMiniMs().getMagnumModeSettings();

        // Stored damage is an ordinal and is turned back into the value shown to the user.
        binding.randomMagnumValue.setText(convertFromMilles(magnumModeSettings.getDamage()));
        binding.cbRandomMagnum.setChecked(magnumModeSettings.getEnable());

        // Each checkbox toggles the enable flag of its own random-mode settings object at once.
        binding.cbRandomMagnum.setOnCheckedChangeListener((buttonView, isChecked) -> {
            magnumModeSettings.setEnable(isChecked);
        });

        // The picker starts from the stored ordinal and returns under CHANGE_RANDOM_MAGNUM, where
        // the result is turned back into an ordinal.
        binding.randomMagnumValue.setOnClickListener((view) -> {
                    showPicker(CHANGE_RANDOM_MAGNUM, UtilConstants.Protocol.RANDOM_MODE_MAGNUM, magnumModeSettings.getDamage());
                }
        );
    }

    private void initRandomRadiationMode() {
        RadiationModeSettings radiationModeSettings = miniMS.getMiniMSSettings().getRandomModeMiniMs().getRadiationModeSettings();

        // Same pattern as the magnum row: stored ordinal shown as value, checkbox and picker write
        // straight into the radiation settings.
        binding.randomRadiationValue.setText(convertFromMilles(radiationModeSettings.getRadiationDamage()));
        binding.cbRandomRadiation.setChecked(radiationModeSettings.getEnable());

        binding.cbRandomRadiation.setOnCheckedChangeListener((buttonView, isChecked) -> {
            radiationModeSettings.setEnable(isChecked);
        });

        binding.randomRadiationValue.setOnClickListener((view) -> {
                    showPicker(CHANGE_RANDOM_RADIATION, UtilConstants.Protocol.RANDOM_MODE_RADIATION, radiationModeSettings.getRadiationDamage());
                }
        );
    }

    private void initRandomMedicineMode() {
        MedicineModeSettings medicineModeSettings = miniMS.getMiniMSSettings().getRandomModeMiniMs().getMedicineModeSettings();

        // Medicine uses the general MILLES protocol range for its picker instead of a
        // medicine-specific one.
        binding.randomMedicineValue.setText(convertFromMilles(medicineModeSettings.getAddHealth()));
        binding.cbRandomMedicine.setChecked(medicineModeSettings.getEnable());

        binding.cbRandomMedicine.setOnCheckedChangeListener((buttonView, isChecked) -> {
            medicineModeSettings.setEnable(isChecked);
        });

        binding.randomMedicineValue.setOnClickListener((view) -> {
                    showPicker(CHANGE_RANDOM_MEDICINE, UtilConstants.Protocol.MILLES, medicineModeSettings.getAddHealth());
                }
        );

    }

    private void initRandomArsenalMode() {
        AmmoModeSettings ammoModeSettings = miniMS.getMiniMSSettings().getRandomModeMiniMs().getAmmoModeSettings();
        ArrayAdapter<Ammo> ammoArrayAdapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_item, Ammo.values());

        // The listener is set before the saved ammo kind is written with filter false, which does
        // not fire it; a later pick stores the kind and shows the stored bullets or clips value
        // for that kind.
        binding.tvRandomAmmoValue.setOnItemClickListener((parent, view, position, id) -> {
            final Ammo currentMode = (Ammo) binding.tvRandomAmmoValue.getAdapter().getItem(position);
            ammoModeSettings.setAmmo(currentMode);
            if (ammoModeSettings.getAmmo() == Ammo.ADD_BULLETS) {
                binding.randomAmmoValue.setText(convertFromMilles(ammoModeSettings.getAddBullets()));
            } else {
                binding.randomAmmoValue.setText(convertFromMilles(ammoModeSettings.getAddClips()));
            }

        });

        binding.tvRandomAmmoValue.setText(ammoModeSettings.getAmmo().toString(), false);

        // The dropdown rows use the same spinner_item layout as the field, not the platform
        // dropdown layout used by the other adapters.
        ammoArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
        binding.tvRandomAmmoValue.setAdapter(ammoArrayAdapter);

        // Shows the stored value of whichever ammo kind is currently selected.
        if (ammoModeSettings.getAmmo() == Ammo.ADD_BULLETS) {
            binding.randomAmmoValue.setText(convertFromMilles(ammoModeSettings.getAddBullets()));
        } else {
            binding.randomAmmoValue.setText(convertFromMilles(ammoModeSettings.getAddClips()));
        }

        binding.cbRandomAmmo.setChecked(ammoModeSettings.getEnable());

        binding.cbRandomAmmo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ammoModeSettings.setEnable(isChecked);
        });

        // The picker starts from the stored value of the current ammo kind, read when the row is
        // tapped, so a kind change made just before is taken into account.
        binding.randomAmmoValue.setOnClickListener((view) -> {
                    int currentValue = (ammoModeSettings.getAmmo() == Ammo.ADD_BULLETS) ? ammoModeSettings.getAddBullets() : ammoModeSettings.getAddClips();
                    showPicker(CHANGE_RANDOM_AMMO, UtilConstants.Protocol.MILLES, currentValue);
                }
        );

    }

    /**
     * Turns a stored ordinal into the text shown in a random-mode row through
     * MillesProtocolConvertor.
     */
    private String convertFromMilles(int value) {
        return String.valueOf(UtilConstants.MillesProtocolConvertor.valueFromOrdinal(value));
    }

    /**
     * Inverse of convertFromMilles: turns a picked value into the ordinal stored in the
     * random-mode settings.
     */
    private int convertToMillesValue(int value) {
        return UtilConstants.MillesProtocolConvertor.ordinalFromValue(value);
    }

}

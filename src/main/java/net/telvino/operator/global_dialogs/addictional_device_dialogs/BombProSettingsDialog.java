/*
 * Edits a BombPRO device's settings in a dialog. Three sliders set time to explode, deactivation
 * time and damage; each slider has a label that shows its value and opens a number picker. Two
 * dropdowns choose the miner and sapper teams, and a third chooses the mode. setAdditionalDevice,
 * and setIsForGameScript if needed, must be called before the dialog is created, because
 * onCreateDialog inflates the view and fills it from bombPro straight away. OK runs
 * saveDeviceSettings, which writes the controls back to the device, sends them when it applies,
 * and refreshes the UI.
 */
package net.telvino.operator.global_dialogs.addictional_device_dialogs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.text.MessageFormat;
import java.util.Locale;

import javax.inject.Inject;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.accessories.BaseDevice;
import net.telvino.operator.data.game_entities.devices.accessories.TeamUP;
import net.telvino.operator.data.game_entities.devices.accessories.bomb_pro.BombPRO;
import net.telvino.operator.data.game_entities.devices.accessories.bomb_pro.BombPROSettings;
import net.telvino.operator.data.game_entities.devices.accessories.bomb_pro.BombProMode;
import net.telvino.operator.databinding.DialogBombProSettingsBinding;
import net.telvino.operator.global_dialogs.DialogDeviceSettings;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.ForpostServer;
import net.telvino.operator.screens.team_distribution_screen.time_picker.NumberPickerDialogFragment;
import net.telvino.operator.util.ParameterValue;
import net.telvino.operator.util.constants.project.UtilConstants;
import net.telvino.operator.util.message_controller.MessagesController;

@SuppressLint({"UseCompatLoadingForDrawables", "NonConstantResourceId"})
public class BombProSettingsDialog extends Hilt_BombProSettingsDialog implements DialogDeviceSettings {
    // These request codes tell onActivityResult which slider a picker result belongs to, so they
    // must stay distinct.
    private static final int REQUEST_CODE_CLOCKWORK = 1001;
    private static final int REQUEST_CODE_DEACTIVATION_TIME = 1002;
    private static final int REQUEST_DAMAGE = 1003;
    // Hold the current dropdown picks. initSpinners seeds them from the device, and they are
    // written back only when OK is pressed.
    private TeamUP teamSapper;
    private TeamUP teamMiner;
    private BombPRO bombPro;
    // When true, saving only updates the passed device object. When false, the matching device
    // held by ServerStore is updated and its settings are sent.
    private boolean isForGameScript;

    @Inject
    MessagesController messagesController;
    private DialogBombProSettingsBinding binding;
    private View dialogView;


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The binding must exist first, because onViewCreated below fills its controls before the
        // view is handed to the builder.
        initRootView();
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(requireContext(), R.style.MaterialDialog);
        materialAlertDialogBuilder.setPositiveButton(R.string.ok, (dialogInterface, i) -> saveDeviceSettings());
        materialAlertDialogBuilder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> dialogInterface.dismiss());

        onViewCreated(dialogView, savedInstanceState);
        materialAlertDialogBuilder.setView(dialogView);

        return materialAlertDialogBuilder.create();
    }

    @Override
    public View getView() {
        return dialogView;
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

    @Override
    public void initRootView() {
        binding = DialogBombProSettingsBinding.inflate(getLayoutInflater());
        dialogView = binding.getRoot();
    }

    @Override
    public void initUI() {
        // Listeners are registered before initSliders sets the starting values, so any change
        // event that raises updates the matching label.
        initListeners();
        initTextViews();
        initSpinners();
        initSliders();
    }

    private void initSliders() {
        // Slider values are floats. The integer settings are widened here and cast back to int on
        // save, which drops any fraction.
        binding.slClockwork.setValue(bombPro.getBombSettings().getTimeToExplode());
        binding.slExplodeTime.setValue(bombPro.getBombSettings().getDeactivationTime());
        binding.slDamage.setValue(bombPro.getBombSettings().getDamage());
    }

    private void initSpinners() {
        teamMiner = bombPro.getBombSettings().getColorOfMiners();
        teamSapper = bombPro.getBombSettings().getColorOfSappers();
        // An item's position in the bomb_team array stands for a TeamUP value. The current team is
        // shown by its getValue index, and a pick is turned back into a team with
        // TeamUP.fromInt(position), so the array order must match TeamUP.
        String[] teams = getResources().getStringArray(R.array.bomb_team);
        ArrayAdapter<String> teamSpinnerArrayAdapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_item, teams);
        teamSpinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
        binding.tvMinerTeam.setAdapter(teamSpinnerArrayAdapter);
        binding.tvSapperTeam.setAdapter(teamSpinnerArrayAdapter);

        // The false argument turns filtering off, so the dropdown still offers every team after
        // the text is set.
        binding.tvMinerTeam.setText(teamSpinnerArrayAdapter.getItem(teamMiner.getValue()), false);
        binding.tvSapperTeam.setText(teamSpinnerArrayAdapter.getItem(teamSapper.getValue()), false);

        ArrayAdapter<BombProMode> modeAdapter = new ArrayAdapter<>(requireContext(), R.layout.spinner_item, BombProMode.values());
        // ArrayAdapter labels each BombProMode by its toString, so this text matches one of the
        // list items.
        binding.tvBombProMode.setText(bombPro.getBombProMode().toString(), false);
        modeAdapter.setDropDownViewResource(R.layout.spinner_item);
        binding.tvBombProMode.setAdapter(modeAdapter);
    }

    private void initTextViews() {
        // The ID badge colour follows the miners' team as stored on the device, not the current
        // dropdown pick.
        binding.tvId.setBackgroundResource(getIdBackground(bombPro.getBombSettings().getColorOfMiners()));
        // Each label shows the value over a fixed maximum; for example, a time to explode of 120
        // reads "120 / 600".
        binding.tv600.setText(String.format(Locale.getDefault(), "%d / 600", bombPro.getBombSettings().getTimeToExplode()));
        binding.tv60.setText(String.format(Locale.getDefault(), "%d / 60", bombPro.getBombSettings().getDeactivationTime()));
        binding.tv999.setText(String.format(Locale.getDefault(), "%d / 999", bombPro.getBombSettings().getDamage()));
        binding.tvId.setText(String.format(Locale.getDefault(), "ID %d", bombPro.getId()));
    }

    private void saveDeviceSettings() {
        BombPROSettings settings = bombPro.getBombSettings();

        settings.setTimeToExplode((int) binding.slClockwork.getValue());
        settings.setDeactivationTime((int) binding.slExplodeTime.getValue());
        settings.setDamage((int) binding.slDamage.getValue());

        // Miners and sappers must be on different teams. If both dropdowns name the same team, the
        // stored teams are reapplied and a warning is shown, but the slider values above are still
        // saved.
        if (teamMiner != teamSapper) {
            settings.setColorOfMiners(teamMiner);
            settings.setColorOfSappers(teamSapper);
        } else {
            settings.setColorOfMiners(bombPro.getBombSettings().getColorOfMiners());
            settings.setColorOfSappers(bombPro.getBombSettings().getColorOfSappers());

            messagesController.showEventMessageWarning(getString(R.string.bomb_check_team_validate));
        }

        // For a game script the device is only changed in memory; nothing is sent.
        if (isForGameScript) {
            bombPro.setBombSettings(settings);
        } else {
            // Looks up the device by serial number so the change reaches the instance that
            // ServerStore tracks, which may be a different object from bombPro.
            BombPRO fromActivePanelBomb = (BombPRO) ServerStore.getInstance().getAdditionDevicesProtoStorage().getBySerialNumber(bombPro.getSerialNumber());

            // If the device is not found, the method returns without refreshing the UI and without
            // its own dismiss call.
            if (fromActivePanelBomb == null)
                return;

            fromActivePanelBomb.setBombSettings(settings);

            // While a game runs, settings are sent only to a bomb chosen for that game: the bomb
            // is stopped, sent its settings, then restarted with silent set to false. A bomb not
            // chosen keeps the new settings without a send. With no game running, the settings are
            // sent at once.
            if (ServerStore.getInstance().getGameManager().isGameIsRuning()) {
                if (fromActivePanelBomb.isChosenInGame()) {
                    ServerStore.getInstance().getMessageSender().sendStopGame(fromActivePanelBomb);
                    ServerStore.getInstance().getGameManager().sendSettingsOnBombPro(fromActivePanelBomb);
                    ServerStore.getInstance().getMessageSender().sendStartGame(fromActivePanelBomb,
                            ForpostServer.StartGame.newBuilder().setSilent(false).build());
                }
            } else
                ServerStore.getInstance().getGameManager().sendSettingsOnBombPro(fromActivePanelBomb);
        }

        // Reached from both branches, unless the device lookup above returned early.
        ServerStore.getInstance().updateUi();

        dismiss();
    }

    private void initListeners() {
        // Tapping a label opens a picker bounded by the protocol's minimum and maximum, starting
        // at the slider's current value. The result comes back through onActivityResult under the
        // matching request code.
        binding.tv600.setOnClickListener((v) -> showPicker(REQUEST_CODE_CLOCKWORK,
                UtilConstants.Protocol.BOMB_CLOCKWORK, (int) binding.slClockwork.getValue()));

        binding.tv60.setOnClickListener((v) ->
                showPicker(REQUEST_CODE_DEACTIVATION_TIME, UtilConstants.Protocol.BOMB_DEACTIVATION_TIME,
                        (int) binding.slExplodeTime.getValue()));

        binding.tv999.setOnClickListener((v) ->
                showPicker(REQUEST_DAMAGE, UtilConstants.Protocol.BOMB_DAMAGE, (int) binding.slDamage.getValue()));

        // Keeps each label in step with its slider as the slider moves.
        binding.slDamage.addOnChangeListener((slider, value, fromUser) ->
                binding.tv999.setText(MessageFormat.format("{0} / 999", value)));

        binding.slClockwork.addOnChangeListener((slider, value, fromUser) ->
                binding.tv600.setText(MessageFormat.format("{0} / 600", value)));

        binding.slExplodeTime.addOnChangeListener((slider, value, fromUser) ->
                binding.tv60.setText(MessageFormat.format("{0} / 60", value)));

        // Team picks are held only in fields until OK is pressed, so Cancel discards them.
        binding.tvMinerTeam.setOnItemClickListener((adapterView, view, position, id) -> teamMiner = TeamUP.fromInt(position));

        binding.tvSapperTeam.setOnItemClickListener((adapterView, view, position, id) -> teamSapper = TeamUP.fromInt(position));

        // Unlike the team picks, the mode is set on the device at once, so it stays even if the
        // dialog is cancelled.
        binding.tvBombProMode.setOnItemClickListener((adapterView, view, position, id) ->
                bombPro.setBombProMode((BombProMode) binding.tvBombProMode.getAdapter().getItem(position)));
    }

    // Any team other than the four named colours gets the _all background.
    private int getIdBackground(TeamUP team) {
        switch (team) {
            case RED:
                return R.drawable.additional_id_background_red;
            case BLUE:
                return R.drawable.additional_id_background_blue;
            case YELLOW:
                return R.drawable.additional_id_background_yellow;
            case GREEN:
                return R.drawable.additional_id_background_green;
            default:
                return R.drawable.additional_id_background_all;
        }
    }

    @Override
    public void setAdditionalDevice(BaseDevice device) {
        // The cast expects a BombPRO. This must be called before the dialog is created, because
        // every init step reads bombPro.
        bombPro = (BombPRO) device;
    }

    @Override
    public void setId(int id) {

    }

    @Override
    public void setIsForGameScript(boolean isForGameScript) {
        this.isForGameScript = isForGameScript;
    }

    private void showPicker(int requestCode, UtilConstants.Protocol protocol, int value) {
        NumberPickerDialogFragment.getInstance(requestCode, new ParameterValue(
                        protocol.getMaxValue(),
                        protocol.getMinValue(),
                        value), true, false)
                .show(getChildFragmentManager(), NumberPickerDialogFragment.class.getSimpleName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled picker leaves the sliders unchanged, and in that case super is not called.
        if (resultCode != Activity.RESULT_OK) return;

        // parseInt throws if the picker's result is not a whole number.
        int result = Integer.parseInt(NumberPickerDialogFragment.getResult(data));

        // An unknown request code leaves every slider unchanged.
        switch (requestCode) {
            case REQUEST_CODE_CLOCKWORK:
                binding.slClockwork.setValue(result);
                break;
            case REQUEST_CODE_DEACTIVATION_TIME:
                binding.slExplodeTime.setValue(result);
                break;
            case REQUEST_DAMAGE:
                binding.slDamage.setValue(result);
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}

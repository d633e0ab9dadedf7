/*
 * A settings screen that shows one PlayerSettings object pushed in by the presenter and lets the
 * user edit it in place. onCreateView binds every view, registers this fragment as the listener
 * for all rows and switches, and only then calls mPresenter.start(), so setPresenter must already
 * have been called. The presenter answers through updateDisplayedValues, updateActiveTeamsView and
 * hideActiveTeams. Number rows open a NumberPicker dialog, switch rows copy their checked state,
 * and the name field and volume bar write straight into mPlayerSettings. Those edits reach the
 * presenter only when the save button passes the whole object to saveSettings.
 */
package net.telvino.operator.settings;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.HashSet;

import net.telvino.operator.R;
import net.telvino.operator.controller.EventLogger;
import net.telvino.operator.controller.net.controller.ServerStore;
import net.telvino.operator.controller.net.model.TeamTagger;
import net.telvino.operator.controller.net.model.commands.SettingCommand;
import net.telvino.operator.model.AppSettings;
import net.telvino.operator.model.utilities.UtilConstants;
import net.telvino.operator.presentation.fragments.ParentFragment;
import net.telvino.operator.presentation.widgets.AvatarImageView;
import net.telvino.operator.presentation.widgets.SettingsNumberPickerRow;
import net.telvino.operator.presentation.widgets.SettingsSwitchRow;
import net.telvino.operator.settings.data.PlayerSettings;

/**
 * Implements the view contract and the listener interfaces together, so one instance serves as the
 * listener for the team switches, the setting rows, the buttons and the pickers; onClick and
 * onCheckedChanged dispatch on the view id.
 */
public class SettingsFragment extends ParentFragment implements SettingsContract.View, NumberPicker.OnValueChangeListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Assigned only through setPresenter; it is dereferenced in onCreateView, in onCheckedChanged
     * and in the reset and save handlers, so it must be set before the view is created.
     */
    SettingsContract.Presenter mPresenter;

    private AvatarImageView arAvatar;

    /**
     * The single settings object being edited: null until updateDisplayedValues runs, changed
     * field by field by the click, picker, name and volume handlers, and passed whole to
     * saveSettings.
     */
    PlayerSettings mPlayerSettings;
    Context mContext;
    /**
     * Taken from the hosting AppCompatActivity in onCreateView; updateUi uses it to set the screen
     * title for general, team or individual mode.
     */
    ActionBar actionBar;

    private SwitchCompat redTeamSwitch, blueTeamSwitch, greenTeamSwitch, yellowTeamSwitch;
    private LinearLayout llActiveTeams, llIndividualSettings, llSeekBar;
    private EditText etPlayerName;
    private SeekBar seekBarVolume;

    private SettingsNumberPickerRow numRowLivesNumber;
    private SettingsNumberPickerRow numRowMagazineNumber;
    private SettingsNumberPickerRow numRowFireRate;
    private SettingsNumberPickerRow numRowIRPower;
    private SettingsNumberPickerRow numRowMagazineCapacity;
    private SettingsNumberPickerRow numRowTaggerDamage;
    private SettingsNumberPickerRow numRowShotsInTheQueue;
    private SettingsNumberPickerRow numRowReloadingTime;
    private SettingsNumberPickerRow numRowShockTime;
    private SettingsNumberPickerRow numRowInvulnerabilityTime;
    private SettingsNumberPickerRow numRowAutoRespawn;
    private SettingsSwitchRow swRowIsItPermittedToSwitchShootingMode;
    private SettingsSwitchRow swRowIsInfiniteMagazine;
    private SettingsSwitchRow swRowIsInverseModeOn;
    private SettingsSwitchRow swRowIsTSOPModeOn;
    private SettingsSwitchRow swRowIsHeadbandVibroEnabled;
    private SettingsSwitchRow swRowIsAutoreloadEnabled;
    private SettingsSwitchRow swRowSecondHandSensor;
    private SettingsSwitchRow swRowFriendlyFire;
    private Button btnResetSettings;
    private FloatingActionButton fabSave;

    /**
     * Принимает параметры текущего игрока для отображения
     *
     * @param currentSettings PlayerSettings
     */
    @Override
    public void updateDisplayedValues(PlayerSettings currentSettings) {
        // Stores the reference itself, so every later edit made on this screen changes this same
        // object rather than a copy held by the fragment.
        mPlayerSettings = currentSettings;
        updateUi();
    }

    /**
     * Updates players's parameters UI
     */
    public void updateUi() {
        //настраиваем внешний вид
        if (mPlayerSettings.getPlayerId() == null) {
            //если в окно настроект переданы общие настройкии
            //скрываем настройки конкретного игрока
            llIndividualSettings.setVisibility(View.GONE);
            //устанавливаем заголовок
            if (actionBar != null) {
                // A null player id means general or team settings: the generic title is set first
                // and then replaced by a team title when a colour is present. For example, colour
                // BLUE ends with the blue team title.
                actionBar.setTitle(R.string.general_settings);
            }
            //текст заголовку
            if (mPlayerSettings.getColorOfDevice() != null && actionBar != null) {
                // Only the four listed colours change the title; any other value keeps the general
                // settings title set just above.
                switch (mPlayerSettings.getColorOfDevice()) {
                    case RED:
                        actionBar.setTitle(getString(R.string.red_team));
                        break;
                    case BLUE:
                        actionBar.setTitle(getString(R.string.blue_team));
                        break;
                    case GREEN:
                        actionBar.setTitle(getString(R.string.green_team));
                        break;
                    case YELLOW:
                        actionBar.setTitle(getString(R.string.yellow_team));
                        break;
                }
            }

        } else if (mPlayerSettings.getColorOfDevice() != null) {
            //если переданы настройки игрока, то
            //отображаем их в IndividualSettings

            arAvatar.setTeam(mPlayerSettings.getColorOfDevice());//аватарка с командами
            // This branch needs both a player id and a colour. With an id but a null colour,
            // neither branch runs, so the avatar, name, volume and individual-section visibility
            // are left as they were.
            etPlayerName.setText(mPlayerSettings.getPlayerName());

            if (actionBar != null) {
                actionBar.setTitle(getString(R.string.menu_individual_settings));
            }
            // Progress is interpreted against the maximum chosen in onCreateView, which depends on
            // the connected server's is_8_3 flag.
            seekBarVolume.setProgress(mPlayerSettings.getSoundVolume());
        }

        //Заполняем числовые поля
        numRowMagazineNumber.setText(String.valueOf(mPlayerSettings.getMagazineNumber()));
        numRowFireRate.setText(String.valueOf(mPlayerSettings.getFireRate()));
        numRowMagazineCapacity.setText(String.valueOf(mPlayerSettings.getMagazineCapacity()));
        //урон(интерпретация)
        numRowTaggerDamage.setText(String.valueOf(UtilConstants.Protocol.TAGER_DAMAGE.convertProtocolValueToDisplayValue(mPlayerSettings.getTaggerDamage())));
        numRowShotsInTheQueue.setText(String.valueOf(mPlayerSettings.getShotsInTheQueue()));
        //время перезарядки
        numRowReloadingTime.setText(String.valueOf(UtilConstants.Protocol.RELOAD_TIME.getDisplayValueInDecimal(mPlayerSettings.getReloadingTime())));
        numRowLivesNumber.setText(String.valueOf(mPlayerSettings.getLivesNumber()));
        //время неуязвимости(интерпретация)
        numRowInvulnerabilityTime.setText(String.valueOf(UtilConstants.Protocol.INVULNERABILITY_TIME.getDisplayValueInDecimal(mPlayerSettings.getInvulnerabilityTime())));
        //время шока(интерпретация)
        numRowShockTime.setText(String.valueOf(UtilConstants.Protocol.SHOCK_TIME.getDisplayValueInDecimal(mPlayerSettings.getShockTime())));
        // Auto-respawn and IR power are shown as their raw stored numbers, with no conversion.
        numRowAutoRespawn.setText(String.valueOf(mPlayerSettings.getAutoRespawn()));
        numRowIRPower.setText(String.valueOf(mPlayerSettings.getPowerOfShot()));
        //Инициализируем переключатели
        swRowIsItPermittedToSwitchShootingMode.setChecked(mPlayerSettings.isItPermittedToSwitchShootingMode());
        swRowFriendlyFire.setChecked(mPlayerSettings.isFriendlyFire());
        swRowIsInfiniteMagazine.setChecked(mPlayerSettings.isInfiniteMagazine());
        swRowIsHeadbandVibroEnabled.setChecked(mPlayerSettings.isHeadbandVibroEnabled());
        swRowIsAutoreloadEnabled.setChecked(mPlayerSettings.isAutoreloadEnabled());
        swRowIsInverseModeOn.setChecked(mPlayerSettings.isInverseModeOn());
        swRowIsTSOPModeOn.setChecked(mPlayerSettings.isTSOPModeOn());
        swRowSecondHandSensor.setChecked(mPlayerSettings.isSecondHandSensorEnabled());

    }

    @Override
    public void setPresenter(SettingsContract.Presenter presenter) {
        // Called before onCreateView, because onCreateView ends by calling start() on this
        // presenter.
        mPresenter = presenter;
    }

    /**
     * Creates the fragment with no arguments bundle; everything it shows arrives later from the
     * presenter.
     */
    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * Скрывает переключатели активных команд
     */
    @Override
    public void hideActiveTeams() {
        // Hides the whole block of team switches; updateActiveTeamsView shows it again when given
        // a non-null set.
        llActiveTeams.setVisibility(View.GONE);
    }

    /**
     * Updates active teams (UI).
     *
     * @param activeTeams Список активных команд в игре
     */
    @Override
    public void updateActiveTeamsView(HashSet<TeamTagger> activeTeams) {
        // A null set changes nothing, neither the visibility nor the switch states; an empty set
        // shows the block with all four switches unchecked.
        if (activeTeams != null) {
            llActiveTeams.setVisibility(View.VISIBLE);

            if (activeTeams.contains(TeamTagger.RED)) {
                // The listener is removed around each setChecked so that this programmatic sync
                // does not reach onCheckedChanged and report the change to the presenter as if the
                // user had toggled the team. It is reattached afterwards so that user toggles are
                // reported again.
                redTeamSwitch.setOnCheckedChangeListener(null);
                redTeamSwitch.setChecked(true);
                redTeamSwitch.setOnCheckedChangeListener(this);
            } else {
                redTeamSwitch.setOnCheckedChangeListener(null);
                redTeamSwitch.setChecked(false);
                redTeamSwitch.setOnCheckedChangeListener(this);
            }

            // Blue, green and yellow repeat the same detach, set and reattach steps; any team
            // missing from the set is unchecked.
            if (activeTeams.contains(TeamTagger.BLUE)) {
                blueTeamSwitch.setOnCheckedChangeListener(null);
                blueTeamSwitch.setChecked(true);
                blueTeamSwitch.setOnCheckedChangeListener(this);
            } else {
                blueTeamSwitch.setOnCheckedChangeListener(null);
                blueTeamSwitch.setChecked(false);
                blueTeamSwitch.setOnCheckedChangeListener(this);
            }

            if (activeTeams.contains(TeamTagger.GREEN)) {
                greenTeamSwitch.setOnCheckedChangeListener(null);
                greenTeamSwitch.setChecked(true);
                greenTeamSwitch.setOnCheckedChangeListener(this);
            } else {
                greenTeamSwitch.setOnCheckedChangeListener(null);
                greenTeamSwitch.setChecked(false);
                greenTeamSwitch.setOnCheckedChangeListener(this);
            }

            if (activeTeams.contains(TeamTagger.YELLOW)) {
                yellowTeamSwitch.setOnCheckedChangeListener(null);
                yellowTeamSwitch.setChecked(true);
                yellowTeamSwitch.setOnCheckedChangeListener(this);
            } else {
                yellowTeamSwitch.setOnCheckedChangeListener(null);
                yellowTeamSwitch.setChecked(false);
                yellowTeamSwitch.setOnCheckedChangeListener(this);
            }

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        // Only the team is forwarded, not isChecked, so updateActiveTeamsList receives the same
        // call whether the switch was turned on or off.
        switch (btn.getId()) {
            case R.id.switch_red_team:
                mPresenter.updateActiveTeamsList(TeamTagger.RED);
                break;
            case R.id.switch_blue_team:
                mPresenter.updateActiveTeamsList(TeamTagger.BLUE);
                break;
            case R.id.switch_green_team:
                mPresenter.updateActiveTeamsList(TeamTagger.GREEN);
                break;
            case R.id.switch_yellow_team:
                mPresenter.updateActiveTeamsList(TeamTagger.YELLOW);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The hosting activity is read here, so these lines assume the fragment is already
        // attached.
        mContext = getActivity();

        // The cast requires the host to be an AppCompatActivity; the up arrow is enabled so the
        // screen offers back navigation from the action bar.
        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The soft keyboard starts hidden, so the player name field does not open it when the
        // screen appears.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // attachToRoot is false because the fragment system attaches the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_settings, container, false);

        //Connect views
        arAvatar = (AvatarImageView) root.findViewById(R.id.settings_avatar_image_view);
        etPlayerName = (EditText) root.findViewById(R.id.et_player_name);

        seekBarVolume = (SeekBar) root.findViewById(R.id.settings_seek_bar);
        llSeekBar = (LinearLayout) root.findViewById(R.id.ll_seek_bar);
        llActiveTeams = (LinearLayout) root.findViewById(R.id.ll_team_switches);
        etPlayerName = (EditText) root.findViewById(R.id.et_player_name);
        llIndividualSettings = (LinearLayout) root.findViewById(R.id.ll_individual);

        // These ids are the same ones onCheckedChanged switches on; a team switch with another id
        // would be ignored there.
        redTeamSwitch = (SwitchCompat) root.findViewById(R.id.switch_red_team);
        blueTeamSwitch = (SwitchCompat) root.findViewById(R.id.switch_blue_team);
        greenTeamSwitch = (SwitchCompat) root.findViewById(R.id.switch_green_team);
        yellowTeamSwitch = (SwitchCompat) root.findViewById(R.id.switch_yellow_team);

        numRowLivesNumber = (SettingsNumberPickerRow) root.findViewById(R.id.settings_lives);
        numRowMagazineNumber = (SettingsNumberPickerRow) root.findViewById(R.id.settings_magazine_number);
        numRowFireRate = (SettingsNumberPickerRow) root.findViewById(R.id.settings_firerate);
        numRowMagazineCapacity = (SettingsNumberPickerRow) root.findViewById(R.id.settings_bullet_number);
        numRowTaggerDamage = (SettingsNumberPickerRow) root.findViewById(R.id.settings_damage);
        numRowShotsInTheQueue = (SettingsNumberPickerRow) root.findViewById(R.id.settings_shot_in_queue);
        numRowReloadingTime = (SettingsNumberPickerRow) root.findViewById(R.id.settings_reload_time);
        numRowInvulnerabilityTime = (SettingsNumberPickerRow) root.findViewById(R.id.settings_invulnerability);
        numRowShockTime = (SettingsNumberPickerRow) root.findViewById(R.id.settings_shock_time);
        numRowAutoRespawn = (SettingsNumberPickerRow) root.findViewById(R.id.settings_auto_respawn);
        numRowIRPower = (SettingsNumberPickerRow) root.findViewById(R.id.settings_ir_power);

        swRowIsItPermittedToSwitchShootingMode = (SettingsSwitchRow) root.findViewById(R.id.settings_switch_shootings_mode);
        swRowFriendlyFire = (SettingsSwitchRow) root.findViewById(R.id.settings_friendly_fire);
        swRowIsInfiniteMagazine = (SettingsSwitchRow) root.findViewById(R.id.settings_unlimited_magazine);
        swRowIsHeadbandVibroEnabled = (SettingsSwitchRow) root.findViewById(R.id.settings_headband_vibro);
        swRowIsTSOPModeOn = (SettingsSwitchRow) root.findViewById(R.id.settings_tsop_mode);
        swRowIsInverseModeOn = (SettingsSwitchRow) root.findViewById(R.id.settings_inverse_mode);
        swRowIsAutoreloadEnabled = (SettingsSwitchRow) root.findViewById(R.id.settings_autoreload);
        swRowSecondHandSensor = (SettingsSwitchRow) root.findViewById(R.id.settings_second_hand_sensor);

        btnResetSettings = (Button) root.findViewById(R.id.btn_reset_settings);

        fabSave = (FloatingActionButton) root.findViewById(R.id.fab_save);

        //Set on click listeners
        //---------
        redTeamSwitch.setOnCheckedChangeListener(this);
        blueTeamSwitch.setOnCheckedChangeListener(this);
        greenTeamSwitch.setOnCheckedChangeListener(this);
        yellowTeamSwitch.setOnCheckedChangeListener(this);
        //------
        numRowMagazineNumber.setOnClickListener(this);
        numRowFireRate.setOnClickListener(this);
        numRowMagazineCapacity.setOnClickListener(this);
        numRowTaggerDamage.setOnClickListener(this);
        numRowShotsInTheQueue.setOnClickListener(this);
        numRowReloadingTime.setOnClickListener(this);
        numRowLivesNumber.setOnClickListener(this);
        numRowInvulnerabilityTime.setOnClickListener(this);
        numRowShockTime.setOnClickListener(this);
        numRowAutoRespawn.setOnClickListener(this);
        numRowIRPower.setOnClickListener(this);

        swRowIsItPermittedToSwitchShootingMode.setOnClickListener(this);
        swRowFriendlyFire.setOnClickListener(this);
        swRowIsInfiniteMagazine.setOnClickListener(this);
        swRowIsInverseModeOn.setOnClickListener(this);
        swRowIsTSOPModeOn.setOnClickListener(this);
        swRowIsHeadbandVibroEnabled.setOnClickListener(this);
        swRowIsAutoreloadEnabled.setOnClickListener(this);
        swRowSecondHandSensor.setOnClickListener(this);

        btnResetSettings.setOnClickListener(this);
        fabSave.setOnClickListener(this);

        //--------
        etPlayerName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    mPlayerSettings.setPlayerName(etPlayerName.getText().toString());
                    AppSettings.saveNameById(etPlayerName.getText().toString(), mPlayerSettings.getPlayerId());
                    return false;
                }
                return true;
            }
        });

        // The volume bar's range depends on the server: 0 to 100 when is_8_3 reports true,
        // otherwise 0 to the SOUND_VALUE maximum from SettingCommand.
        if (ServerStore.getInstance().getServer().is_8_3()) {
            seekBarVolume.setMax(100);
        } else {
            seekBarVolume.setMax(SettingCommand.MaxMinValue.SOUND_VALUE.getMaxValue());
        }
        // Only onStopTrackingTouch writes the value, so a drag updates mPlayerSettings once, with
        // the final position, when the finger is lifted.
        seekBarVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int result = seekBar.getProgress();
                mPlayerSettings.setSoundVolume(result);
            }
        });
        // Called last, after every view is bound and has its listeners, because the presenter's
        // callbacks such as updateDisplayedValues and updateActiveTeamsView touch these fields
        // directly.
        mPresenter.start();



        return root;
    }

    /**
     * Left empty: showNumberPicker registers this fragment as the picker listener, but the chosen
     * value is read only when OK is pressed.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

    }

    @Override
    public void onClick(View v) {
        // Number rows open the picker with their protocol descriptor and the current stored value.
        // Switch rows copy their checked state into mPlayerSettings. Reset goes to the presenter,
        // and save passes the object on.
        switch (v.getId()) {
            case R.id.settings_lives: {
                // The stored value is passed unconverted and becomes the picker's value, so the
                // picker's range is in protocol units, not display units, even for the time and
                // damage settings.
                showNumberPicker(numRowLivesNumber,UtilConstants.Protocol.LIFE_BALANCE, mPlayerSettings.getLivesNumber());
                break;
            }
            case R.id.settings_magazine_number: { //value
                showNumberPicker(numRowMagazineNumber,UtilConstants.Protocol.MAGAZINE_COUNT, mPlayerSettings.getMagazineNumber());
                break;
            }
            case R.id.settings_firerate: { //value
                showNumberPicker(numRowFireRate,UtilConstants.Protocol.TAGER_FIRERATE , mPlayerSettings.getFireRate());
                break;
            }
            case R.id.settings_bullet_number: { //value
                showNumberPicker(numRowMagazineCapacity,UtilConstants.Protocol.MAGAZINE_SIZE_BY_DEF , mPlayerSettings.getMagazineCapacity());
                break;
            }
            case R.id.settings_auto_respawn: { //value
               showNumberPicker(numRowAutoRespawn,UtilConstants.Protocol.AUTORESPAWN_DELAY , mPlayerSettings.getAutoRespawn());
                break;
            }
            case R.id.settings_ir_power: { //value
                showNumberPicker(numRowIRPower,UtilConstants.Protocol.IR_POWER, mPlayerSettings.getPowerOfShot());
                break;
            }
            case R.id.settings_damage: {
                showNumberPicker(numRowTaggerDamage,UtilConstants.Protocol.TAGER_DAMAGE , mPlayerSettings.getTaggerDamage());
                break;
            }
            case R.id.settings_shot_in_queue: { //value
                showNumberPicker(numRowShotsInTheQueue,UtilConstants.Protocol.SHOTS_IN_THE_QUEUE , mPlayerSettings.getShotsInTheQueue());
                break;
            }
            case R.id.settings_reload_time: { //value
               showNumberPicker(numRowReloadingTime,UtilConstants.Protocol.RELOAD_TIME, mPlayerSettings.getReloadingTime());
                break;
            }
            case R.id.settings_shock_time: { //Time
                showNumberPicker(numRowShockTime,UtilConstants.Protocol.SHOCK_TIME, mPlayerSettings.getShockTime());
                break;
            }
            case R.id.settings_invulnerability: { //Time
                showNumberPicker(numRowInvulnerabilityTime,UtilConstants.Protocol.INVULNERABILITY_TIME, mPlayerSettings.getInvulnerabilityTime());
                break;
            }
            // The checked state is read at the moment of the click and copied as is; the eight
            // switch rows below follow the same pattern, each with its own setter.
            case R.id.settings_friendly_fire: { //Switch
                mPlayerSettings.setFriendlyFire(swRowFriendlyFire.isChecked());
                break;
            }
            case R.id.settings_switch_shootings_mode: { //Switch
                mPlayerSettings.setIsItPermittedToSwitchShootingMode((swRowIsItPermittedToSwitchShootingMode.isChecked()));
                break;
            }
            case R.id.settings_unlimited_magazine: { //Switch
                mPlayerSettings.setInfiniteMagazine(swRowIsInfiniteMagazine.isChecked());
                break;
            }

            case R.id.settings_headband_vibro: { //Switch
                mPlayerSettings.setHeadbandVibroEnabled(swRowIsHeadbandVibroEnabled.isChecked());
                break;
            }
            case R.id.settings_tsop_mode: { //Switch
                mPlayerSettings.setTSOPModeOn(swRowIsTSOPModeOn.isChecked());
                break;
            }

            case R.id.settings_inverse_mode: { //Switch
                mPlayerSettings.setInverseModeOn(swRowIsInverseModeOn.isChecked());
                break;
            }

            case R.id.settings_autoreload: { //Switch
                mPlayerSettings.setAutoreloadEnabled(swRowIsAutoreloadEnabled.isChecked());
                break;
            }
            case R.id.settings_second_hand_sensor: { //Switch
                mPlayerSettings.setSecondHandSensor(swRowSecondHandSensor.isChecked());
                break;
            }

            // The reset message is shown before resetSettings is called; restoring the displayed
            // values is left to the presenter.
            case R.id.btn_reset_settings: {
                EventLogger.getInstance().showEventMessage(getContext(), getString(R.string.settings_are_reset_to_default), null);
                mPresenter.resetSettings();
                break;
            }
            // The saved message is shown right after saveSettings returns, since that call gives
            // no result to check.
            case R.id.fab_save: {
                onSaveButtonClicked();
                EventLogger.getInstance().showEventMessage(getContext(), getString(R.string.saved), null);
                break;
            }
            default:

                break;
        }
    }


    /**
     * Builds a new dialog on every call. On OK, the selected label is written to the row and
     * converted into the matching field of mPlayerSettings; Cancel only closes the dialog.
     */
    private void showNumberPicker(SettingsNumberPickerRow row,final UtilConstants.Protocol protocolValue, int currentValue) {

        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A one-element holder that lets the anonymous OK listener reach the row, since the row
        // parameter is not declared final.
        final SettingsNumberPickerRow[] pickerRow = new SettingsNumberPickerRow[1];
        pickerRow[0] = row;
        dialog.setTitle("NumberPicker");
        dialog.setContentView(R.layout.dialog_fragment_number_picker);
        final NumberPicker picker = (NumberPicker) dialog.findViewById(R.id.dfnp_number_piker);
        Button btnOk = (Button) dialog.findViewById(R.id.dfnp_bt_positive);
        Button btnCancel = (Button) dialog.findViewById(R.id.dfnp_bt_negative);

        // The range comes from the protocol descriptor. NumberPicker rejects a displayed-values
        // array shorter than max minus min plus one, so each label source chosen below must supply
        // at least that many entries.
        int maxValue = protocolValue.getMaxValue();
        int minValue = protocolValue.getMinValue();

        //Displayed values
        String[] displayedValuesArray;
        // Time settings use decimal labels from their descriptor, damage uses the separate
        // TaggerDamage list, and every other setting uses the descriptor's plain values.
        switch (protocolValue) {

            case SHOCK_TIME:
            case INVULNERABILITY_TIME:
            case RELOAD_TIME:
                //переданный в протокол параметр имеет другое значение
                displayedValuesArray = protocolValue.getDisplayedValuesInDecimal();
                break;
            case TAGER_DAMAGE:
                displayedValuesArray= UtilConstants.TaggerDamage.getValues();
                break;
            default:
                displayedValuesArray = protocolValue.getValues();

        }

        // Min and max are set before the labels because NumberPicker checks the labels' length
        // against the current range; currentValue should fall within this range to be shown
        // correctly.
        picker.setMinValue(minValue);
        picker.setMaxValue(maxValue);
        picker.setDisplayedValues(displayedValuesArray);
        picker.setValue(currentValue);
        picker.setWrapSelectorWheel(false);
        picker.setOnValueChangedListener(this);

        final View.OnClickListener okClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Displayed labels are indexed from 0 while picker values start at
                            // min, so min is subtracted. For example, with min 1 and a selected
                            // value of 4, the label at index 3 is used.
                            int value = picker.getValue() - picker.getMinValue();
                            String result = picker.getDisplayedValues()[value];
                            // The row shows the label at once, while mPlayerSettings gets the
                            // value converted back below; nothing leaves the fragment until save.
                            pickerRow[0].setText(result);

                            //Пишем значение в параметры игрока
                            switch (protocolValue) {

                                // For shock time the label is a decimal display string, so it is
                                // converted back to a protocol value before it is stored, the
                                // reverse of the conversion in updateUi.
                                case SHOCK_TIME:{
                                    //переданный в протокол параметр имеет другое значение
                                    int colldownTimeShorValue = UtilConstants.Protocol.SHOCK_TIME.convertDisplayValueInProtocolValue(result);
                                    mPlayerSettings.setShockTime(colldownTimeShorValue);
                                    break;
                                }
                                    // Invulnerability time is converted back to a protocol value
                                    // in the same way as shock time.
                                    case INVULNERABILITY_TIME:{
                                    //переданный в протокол параметр имеет другое значение
                                    int invulnerabilityTimeValue = UtilConstants.Protocol.INVULNERABILITY_TIME.convertDisplayValueInProtocolValue(result);
                                    mPlayerSettings.setInvulnerabilityTime(invulnerabilityTimeValue);
                                    break;
                                }
                                // Reload time is also stored as its protocol value, converted from
                                // the decimal label.
                                case RELOAD_TIME:{
                                    //переданный в протокол параметр имеет другое значение
                                    int constructorValue = UtilConstants.Protocol.RELOAD_TIME.convertDisplayValueInProtocolValue(result);
                                    mPlayerSettings.setReloadingTime(constructorValue);
                                    break;
                                }
                                // Damage labels come from the TaggerDamage list and are converted
                                // back through the TAGER_DAMAGE descriptor; the break after the
                                // closing brace still ends this case.
                                case TAGER_DAMAGE:{
                                    //переданный в протокол параметр имеет другое значение
                                    int value1 = UtilConstants.Protocol.TAGER_DAMAGE.convertDisplayValueInProtocolValue(result);
                                    mPlayerSettings.setTaggerDamage(value1);
                                }
                                break;
                                // The remaining settings store the label parsed as an integer, so
                                // their labels must be plain numeric strings or Integer.parseInt
                                // throws NumberFormatException.
                                case MAGAZINE_COUNT:
                                    mPlayerSettings.setMagazineNumber(Integer.parseInt(result));
                                    break;
                                case IR_POWER:
                                    mPlayerSettings.setPowerOfShot(Integer.parseInt(result));
                                    break;
                                case TAGER_FIRERATE:
                                    mPlayerSettings.setFireRate(Integer.parseInt(result));
                                    break;
                                case SHOTS_IN_THE_QUEUE:
                                    mPlayerSettings.setShotsInTheQueue(Integer.parseInt(result));
                                    break;
                                case LIFE_BALANCE:
                                    mPlayerSettings.setLivesNumber(Integer.parseInt(result));
                                    break;
                                case MAGAZINE_SIZE_BY_DEF:
                                    mPlayerSettings.setMagazineCapacity(Integer.parseInt(result));
                                    break;
                                // A protocol descriptor that matches no case here still updates
                                // the row's text but leaves mPlayerSettings unchanged.
                                case AUTORESPAWN_DELAY:
                                    mPlayerSettings.setAutoRespawn(Integer.parseInt(result));
                                    break;
                            }
                            // The dialog closes only after the value is written.
                            dialog.dismiss();
                        }
                    };
        //Обработчик кнопки ОК
        btnOk.setOnClickListener(  okClickListener);
        // Cancel closes the dialog without touching the row or mPlayerSettings.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) { dialog.dismiss(); } });

        dialog.show();
    }
    private void onSaveButtonClicked() {
        // Passes the same object that every handler on this screen has been changing, so all edits
        // made since the last updateDisplayedValues are saved together.
        mPresenter.saveSettings(mPlayerSettings);
    }



}

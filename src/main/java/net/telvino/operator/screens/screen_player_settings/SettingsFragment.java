/*
 * Binds a large settings screen to one PlayerSettings model, which the fragment edits in place.
 * updateDisplayedValues stores the model, and updateUi copies its weapon, health, shock band,
 * super mode, explosion and damage-zone fields into rows, switches, seek bars and spinners. Click,
 * seek-bar and spinner listeners write user changes straight back into that same object. Numeric
 * rows open showNumberPicker, a dialog whose labels and range come from a UtilConstants.Protocol
 * entry and whose Set button converts the chosen label back into the model's stored units. The
 * presenter must be set before onCreateView, which ends by calling its start; saving, resetting
 * and team selection all go through it.
 */
package net.telvino.operator.screens.screen_player_settings;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.text.MessageFormat;
import java.util.HashSet;

import javax.inject.Inject;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.DamageZone;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.devices.kit.SuperModeType;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.devices.kit.Weapon;
import net.telvino.operator.data.game_entities.devices.kit.WeaponDamageType;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.proto_communication.proto_messages.Tagger;
import net.telvino.operator.util.ConfirmDialog;
import net.telvino.operator.util.SettingsManager;
import net.telvino.operator.util.animation_helpers.AnimationHelper;
import net.telvino.operator.util.constants.project.UtilConstants;
import net.telvino.operator.util.message_controller.MessagesController;
import net.telvino.operator.util.widgets.AvatarImageView;
import net.telvino.operator.util.widgets.SettingsNumberPickerRow;
import net.telvino.operator.util.widgets.SettingsSwitchRow;

public class SettingsFragment extends Hilt_SettingsFragment implements SettingsContract.View, NumberPicker.OnValueChangeListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Injected through the Hilt base class and used for the three pop-up messages this screen
     * shows: the warning when no team is active, the info after a reset, and the success note
     * after saving.
     */
    @Inject MessagesController messagesController;

    /**
     * Taken from the host activity in onCreateView; the cast requires the host to be an
     * AppCompatActivity. It can still be null, so every title change in updateUi checks it first.
     */
    private ActionBar actionBar;

    /**
     * Explosion group: the switch row writes isExplosion on click, and the two number rows open
     * pickers for IR power and wave length. The whole group is reached through explosionHeader,
     * which updateUi hides for INDOOR equipment.
     */
    @BindView(R.id.settings_explosion_wave_length) SettingsNumberPickerRow explosionWaveLength;
    @BindView(R.id.settings_explosion) SettingsSwitchRow explosion;
    @BindView(R.id.settings_explosion_power_ir) SettingsNumberPickerRow explosionPowerIr;
    /**
     * Each collapsible section is a header, a body layout and an arrow image. onClick slides the
     * body up or down depending on whether it is currently shown. diffdamageHeadLayout wraps the
     * whole damage-zone section, so hiding it for INDOOR removes header and body together.
     */
    @BindView(R.id.diffdamage_head_layout) LinearLayout diffdamageHeadLayout;
    @BindView(R.id.diffdamage_header) LinearLayout diffdamageHeader;
    @BindView(R.id.diffdamage_layout) LinearLayout diffdamageLayout;
    @BindView(R.id.supermode_header) LinearLayout supermodeHeader;
    @BindView(R.id.supermode_layout) LinearLayout supermodeLayout;
    @BindView(R.id.supermode_image_arrow) ImageView supermodeImageArrow;
    @BindView(R.id.shock_band_header) LinearLayout shockBandHeader;
    @BindView(R.id.shock_band_layout) LinearLayout shockBandLayout;
    @BindView(R.id.shock_band_image_arrow) ImageView shockBandImageArrow;
    @BindView(R.id.explosion_layout) LinearLayout explosionLayout;
    @BindView(R.id.explosion_header) LinearLayout explosionHeader;
    @BindView(R.id.explosion_image_arrow) ImageView explosionImageArrow;
    @BindView(R.id.diffdamage_image_arrow) ImageView diffdamageImageArrow;
    @BindView(R.id.weapon1_layout) LinearLayout weapon1Layout;
    @BindView(R.id.weapon1_image_arrow) ImageView weapon1ImageArrow;
    @BindView(R.id.weapon1_header) LinearLayout weapon1Header;
    @BindView(R.id.weapon2_layout) LinearLayout weapon2Layout;
    @BindView(R.id.weapon2_image_arrow) ImageView weapon2ImageArrow;
    @BindView(R.id.weapon2_header) LinearLayout weapon2Header;

    @BindView(R.id.weapon_layout) LinearLayout weaponLayout;
    @BindView(R.id.weapon_image_arrow) ImageView weaponImageArrow;
    @BindView(R.id.weapon_header) LinearLayout weaponHeader;

    /**
     * Security rows. Headband control maps to allowedHbOff and lumbago to lumbago in the weapons
     * settings. The non-aggression switch has no model field here; its state lives only in the
     * switch and travels through getNotAggressionControl and setNotAggressionControl.
     */
    @BindView(R.id.settings_headband_control) SettingsSwitchRow swRowIsHeadbandControl;
    @BindView(R.id.settings_lumbago_control) SettingsSwitchRow swRowLumbagoControl;
    @BindView(R.id.settings_not_agression_control) SettingsSwitchRow swRowNotAgressionControl;
    @BindView(R.id.security_layout) LinearLayout securityLayout;
    @BindView(R.id.security_image_arrow) ImageView ivSecurity;
    @BindView(R.id.security_header) LinearLayout rlSecurityHeader;
    /**
     * The model stores these super mode values in larger units than the rows show. Activation time
     * is divided by 100 before display, and activity time and cooldown by 1000. The Set button
     * multiplies them back.
     */
    @BindView(R.id.settings_supermode_cooldown) SettingsNumberPickerRow prSupermodeCooldown;
    @BindView(R.id.settings_supermode_activity_time) SettingsNumberPickerRow prSupermodeActivityTime;
    @BindView(R.id.settings_supermode_activation_time) SettingsNumberPickerRow prSupermodeActivationTime;
    /**
     * A plain material switch rather than a settings row; its click copies the checked state into
     * the shock band's multiple-shock-at-death flag.
     */
    @BindView(R.id.ssrMultipleElectricShockAtDeath) SwitchMaterial ssrMultipleElectricShockAtDeath;

    /**
     * Opens a confirmation dialog from onClick; only a confirm reaches the presenter's
     * resetSettings.
     */
    @BindView(R.id.btn_reset_settings) Button btnResetSettings;
    /**
     * Container for the four team switches. hideActiveTeams and updateActiveTeamsView are the only
     * places that change its visibility.
     */
    @BindView(R.id.ll_team_switches) LinearLayout llActiveTeams;
    @BindView(R.id.switch_red_team) SwitchCompat redTeamSwitch;
    @BindView(R.id.switch_blue_team) SwitchCompat blueTeamSwitch;
    @BindView(R.id.switch_green_team) SwitchCompat greenTeamSwitch;
    @BindView(R.id.switch_yellow_team) SwitchCompat yellowTeamSwitch;
    @BindView(R.id.fab_save) MaterialButton fabSave;
    @BindView(R.id.et_player_name) EditText etPlayerName;

    /**
     * Shock band group: two switches write boolean flags on click, and two number rows open
     * pickers for mode and vibration time. updateUi hides the section header for INDOOR equipment.
     */
    @BindView(R.id.settings_shock_band_change_mode_by_device) SwitchMaterial sbChangeModeByDev;
    @BindView(R.id.settings_shock_band_can_take_damage) SwitchMaterial sbCanTakeDamage;
    @BindView(R.id.settings_shock_band_mode) SettingsNumberPickerRow sbMode;
    @BindView(R.id.settings_shock_band_time_of_vibration) SettingsNumberPickerRow sbTimeOfVibro;

    /**
     * A spinner position is used directly as a WeaponDamageType ordinal in both directions, so the
     * spinner entries must stay in enum declaration order. Choosing an entry copies that type's
     * preset values into the weapon.
     */
    @BindView(R.id.damage_type_spinner_1) Spinner weaponDamageType1;
    @BindView(R.id.damage_type_spinner_2) Spinner weaponDamageType2;

    /**
     * A position here is a Tagger.ShootingModes ordinal for weapon index 0 or 1, so the entry
     * order must match that enum.
     */
    @BindView(R.id.shooting_mode_spinner) Spinner shootingMode;
    @BindView(R.id.shooting_mode_spinner2) Spinner shootingMode2;

    @BindView(R.id.settings_supermode_enable) SettingsSwitchRow srSupermodeEnable;
    /**
     * Position equals SuperModeType ordinal; changing it resets the activation cost, activity
     * time, cooldown and activation time to the chosen type's presets.
     */
    @BindView(R.id.supermode_type_spinner) AppCompatSpinner spSupermodeType;
    @BindView(R.id.settings_second_hand_sensor) SettingsSwitchRow swRowSecondHandSensor;
    /**
     * The sensitivity value is kept only as this row's text. onClick parses it to seed the picker,
     * and getPercentageSensitivity parses it again, so the text must always be a plain integer.
     */
    @BindView(R.id.settings_percentage_sensitivity) SettingsNumberPickerRow npPercentageSensitivity;
    // === SEEK BARS ===
    @BindView(R.id.sb_fragment_settings_vest) SeekBar sbVolumeVest;
    /**
     * Vest volume label and value, shown only for INDOOR equipment; in every other case updateUi
     * hides the bar and both labels.
     */
    @BindView(R.id.tv_fragment_settings_vest) TextView tvTitleVolumeVest;
    @BindView(R.id.tv_fragment_settings_vest_value) TextView tvVolumeVest;

    /**
     * Views used only for settings of one player: avatar, tagger volume bar and its label.
     * llIndividualSettings is hidden when the model has no player id, and llSeekBar is shown when
     * it has one.
     */
    @BindView(R.id.settings_avatar_image_view) AvatarImageView arAvatar;
    @BindView(R.id.settings_seek_bar) SeekBar seekBarVolume;
    @BindView(R.id.seek_bar_tagger_value) TextView tvVolumeTagger;
    @BindView(R.id.ll_individual) ConstraintLayout llIndividualSettings;
    @BindView(R.id.ll_seek_bar) LinearLayout llSeekBar;

    /**
     * Damage-zone percentage bars with their value labels. Each listener floors the progress to a
     * multiple of ten before storing it, and the arm bar drives both arm zones at once.
     */
    @BindView(R.id.sb_head_damage) SeekBar sbHeadDamage;
    @BindView(R.id.tv_head_damage_value) TextView tvHeadDamageValue;
    @BindView(R.id.tv_bodyfront_damage_value) TextView tvBodyFrontDamageValue;
    @BindView(R.id.tv_bodyback_damage_value) TextView tvBodybackDamageValue;
    @BindView(R.id.tv_arm_damage_value) TextView tvArmDamageValue;
    @BindView(R.id.tv_weapon_damage_value) TextView tvWeaponDamageValue;
    @BindView(R.id.sb_bodyfront) SeekBar sbBodyFrontDamage;
    @BindView(R.id.sb_bodyback_damage) SeekBar sbBodyBackDamage;
    @BindView(R.id.sb_arm_damage) SeekBar sbArmsDamage;
    @BindView(R.id.sb_weapon_damage) SeekBar sbWeaponDamage;

    // Количество магазинов
    @BindView(R.id.settings_magazine_number_1) SettingsNumberPickerRow numRowMagazineNumber1;
    @BindView(R.id.settings_magazine_number_2) SettingsNumberPickerRow numRowMagazineNumber2;

    // Скорострельность
    @BindView(R.id.settings_firerate_1) SettingsNumberPickerRow numRowFireRate1;
    @BindView(R.id.settings_firerate_2) SettingsNumberPickerRow numRowFireRate2;

    // Вместимость магазина
    @BindView(R.id.settings_bullet_number_1) SettingsNumberPickerRow numRowMagazineCapacity1;
    @BindView(R.id.settings_bullet_number_2) SettingsNumberPickerRow numRowMagazineCapacity2;

    // Урон
    @BindView(R.id.settings_damage_1) SettingsNumberPickerRow numRowTaggerDamage1;
    @BindView(R.id.settings_damage_2) SettingsNumberPickerRow numRowTaggerDamage2;

    // Количество выстрелов в очереди
    @BindView(R.id.settings_shot_in_queue_1) SettingsNumberPickerRow numRowShotsInTheQueue1;
    @BindView(R.id.settings_shot_in_queue_2) SettingsNumberPickerRow numRowShotsInTheQueue2;

    // Время перезарядки
    @BindView(R.id.settings_reload_time_1) SettingsNumberPickerRow numRowReloadingTime1;
    @BindView(R.id.settings_reload_time_2) SettingsNumberPickerRow numRowReloadingTime2;

    /**
     * The TSOP switch writes the on/off flag on click. The spinner's position becomes the stored
     * TSOP mode only in onSaveButtonClicked; its listener changes only how the weapon-inactive row
     * looks.
     */
    @BindView(R.id.settings_tsop_mode) SettingsSwitchRow swRowIsTSOPModeOn;
    @BindView(R.id.tsop_mode_spinner) Spinner tsopModeSpinner;

    @BindView(R.id.settings_inverse_mode) SettingsSwitchRow swRowIsInverseModeOn;

    @BindView(R.id.settings_tagger_kickback) SettingsSwitchRow swRowKickBack;
    @BindView(R.id.activateSideShotLight) SettingsSwitchRow activateSideShotLight;
    @BindView(R.id.settings_change_shoot_mode) SettingsSwitchRow changeShootMode;
    /**
     * Edits the TAGGER_DAMAGE_TIME entry of the damage-zone settings rather than a weapons field;
     * it is shown greyed out unless the third TSOP mode is selected.
     */
    @BindView(R.id.settings_weapon_inactive) SettingsNumberPickerRow prWeaponInactive;


    /**
     * Overheat and auto turn-off rows. Their picker labels are parsed back as plain integers on
     * Set, with no unit conversion.
     */
    @BindView(R.id.settings_cooldown_time) SettingsNumberPickerRow numOverheatCooldown;
    @BindView(R.id.settings_shots_till_overheat) SettingsNumberPickerRow numShotsTillOverheat;
    @BindView(R.id.settings_healing_run) SettingsNumberPickerRow prHealingRun;
    @BindView(R.id.settings_auto_turn_off) SettingsNumberPickerRow numAutoTurnOff;

    // Неограниченное количество магазинов
    @BindView(R.id.settings_unlimited_magazine_1) SettingsSwitchRow swRowIsInfiniteMagazine1;
    @BindView(R.id.settings_unlimited_magazine_2) SettingsSwitchRow swRowIsInfiniteMagazine2;
    // Дружественный огонь
    @BindView(R.id.settings_friendly_fire_1) SettingsSwitchRow swRowFriendlyFire1;
    @BindView(R.id.settings_friendly_fire_2) SettingsSwitchRow swRowFriendlyFire2;
    // Вибро на поясе при попадании в оружие
    @BindView(R.id.settings_headband_vibro) SettingsSwitchRow swRowIsHeadbandVibroEnabled;
    // Автоматическая перезарядка
    @BindView(R.id.settings_autoreload_1) SettingsSwitchRow swRowIsAutoreloadEnabled1;
    @BindView(R.id.settings_autoreload_2) SettingsSwitchRow swRowIsAutoreloadEnabled2;

    /**
     * Regeneration and bleed rows. Delay, interval and both bleed rows are hidden for INDOOR.
     * Regenerated HP and bleed damage are shown and picked through the tagger damage conversion,
     * not as raw numbers.
     */
    @BindView(R.id.settings_regenaration_delay) SettingsNumberPickerRow numRowRegenerationDelay;
    @BindView(R.id.settings_regeneration_interval) SettingsNumberPickerRow numRowRegenerationInterval;
    @BindView(R.id.settings_regeneration_value) SettingsNumberPickerRow numRowRegenerationRestores;
    @BindView(R.id.settings_respawn_invulnerability) SettingsNumberPickerRow numRowRespawnInvulnerability;
    @BindView(R.id.settings_bleed_period) SettingsNumberPickerRow numRowBleedPeriod;
    @BindView(R.id.settings_bleed_damage) SettingsNumberPickerRow numRowBleedDamage;


    /**
     * Health rows. Invulnerability and shock time use decimal display labels from their protocols,
     * while the lives count and auto-respawn delay are shown as plain integers.
     */
    @BindView(R.id.settings_lives) SettingsNumberPickerRow numRowLivesNumber;
    @BindView(R.id.settings_invulnerability) SettingsNumberPickerRow numRowInvulnerabilityTime;
    @BindView(R.id.settings_shock_time) SettingsNumberPickerRow numRowShockTime;
    @BindView(R.id.settings_auto_respawn) SettingsNumberPickerRow numRowAutoRespawn;

    // Параметры мощности ИК-порта
    @BindView(R.id.settings_ir_power_1) SettingsNumberPickerRow numRowIRPower1;
    @BindView(R.id.settings_ir_power_2) SettingsNumberPickerRow numRowIRPower2;

    /**
     * Enable switches for weapon index 0 and index 1; each click writes Weapon.setEnable.
     */
    @BindView(R.id.settings_weapon_first_enable_1) SettingsSwitchRow weaponFirstEnable;
    @BindView(R.id.settings_weapon_first_enable_2) SettingsSwitchRow weaponSecondEnable;

    /**
     * Health section triple, toggled by healthHeader in onClick.
     */
    @BindView(R.id.health_layout) LinearLayout healthLayout;
    @BindView(R.id.health_image_arrow) ImageView healthImageArrow;
    @BindView(R.id.health_header) LinearLayout healthHeader;

    /**
     * The one model every listener reads and writes; updateDisplayedValues sets it and it is null
     * before then. Any click, seek-bar or spinner callback that arrives before the first
     * updateDisplayedValues throws a NullPointerException. onSaveButtonClicked hands this same
     * object to the presenter.
     */
    private PlayerSettings mPlayerSettings;
    /**
     * Set from outside through setPresenter; onCreateView calls start on it, so it must be set
     * before the view is created.
     */
    private SettingsContract.Presenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        View root = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, root);
        // Team switches report through onCheckedChanged, not onClick; updateActiveTeamsView
        // detaches this listener while it sets them from code.
        redTeamSwitch.setOnCheckedChangeListener(this);
        blueTeamSwitch.setOnCheckedChangeListener(this);
        greenTeamSwitch.setOnCheckedChangeListener(this);
        yellowTeamSwitch.setOnCheckedChangeListener(this);
        swRowKickBack.setOnClickListener(this);
        activateSideShotLight.setOnClickListener(this);
        changeShootMode.setOnClickListener(this);
        numOverheatCooldown.setOnClickListener(this);
        numShotsTillOverheat.setOnClickListener(this);
        numAutoTurnOff.setOnClickListener(this);
        numRowRegenerationDelay.setOnClickListener(this);
        numRowRegenerationInterval.setOnClickListener(this);
        numRowRegenerationRestores.setOnClickListener(this);
        numRowRespawnInvulnerability.setOnClickListener(this);
        numRowBleedPeriod.setOnClickListener(this);
        numRowBleedDamage.setOnClickListener(this);
        numRowMagazineNumber1.setOnClickListener(this);
        numRowMagazineNumber2.setOnClickListener(this);
        numRowFireRate1.setOnClickListener(this);
        numRowFireRate2.setOnClickListener(this);
        numRowMagazineCapacity1.setOnClickListener(this);
        numRowMagazineCapacity2.setOnClickListener(this);
        numRowTaggerDamage1.setOnClickListener(this);
        numRowTaggerDamage2.setOnClickListener(this);
        numRowShotsInTheQueue1.setOnClickListener(this);
        numRowShotsInTheQueue2.setOnClickListener(this);
        numRowReloadingTime1.setOnClickListener(this);
        numRowReloadingTime2.setOnClickListener(this);
        numRowLivesNumber.setOnClickListener(this);
        numRowInvulnerabilityTime.setOnClickListener(this);
        numRowShockTime.setOnClickListener(this);
        numRowAutoRespawn.setOnClickListener(this);
        numRowIRPower1.setOnClickListener(this);
        numRowIRPower2.setOnClickListener(this);
        swRowFriendlyFire1.setOnClickListener(this);
        swRowFriendlyFire2.setOnClickListener(this);
        swRowIsInfiniteMagazine1.setOnClickListener(this);
        swRowIsInfiniteMagazine2.setOnClickListener(this);
        swRowIsInverseModeOn.setOnClickListener(this);
        swRowIsTSOPModeOn.setOnClickListener(this);
        swRowIsHeadbandVibroEnabled.setOnClickListener(this);
        swRowIsHeadbandControl.setOnClickListener(this);
        swRowLumbagoControl.setOnClickListener(this);
        swRowIsAutoreloadEnabled1.setOnClickListener(this);
        swRowIsAutoreloadEnabled2.setOnClickListener(this);
        swRowSecondHandSensor.setOnClickListener(this);
        btnResetSettings.setOnClickListener(this);
        fabSave.setOnClickListener(this);
        weaponFirstEnable.setOnClickListener(this);
        weaponSecondEnable.setOnClickListener(this);
        explosionWaveLength.setOnClickListener(this);
        explosion.setOnClickListener(this);
        explosionPowerIr.setOnClickListener(this);
        healthHeader.setOnClickListener(this);
        weaponHeader.setOnClickListener(this);
        weapon1Header.setOnClickListener(this);
        weapon2Header.setOnClickListener(this);
        diffdamageHeader.setOnClickListener(this);
        explosionHeader.setOnClickListener(this);
        shockBandHeader.setOnClickListener(this);
        sbChangeModeByDev.setOnClickListener(this);
        ssrMultipleElectricShockAtDeath.setOnClickListener(this);
        sbTimeOfVibro.setOnClickListener(this);
        sbMode.setOnClickListener(this);
        sbCanTakeDamage.setOnClickListener(this);
        supermodeHeader.setOnClickListener(this);
        srSupermodeEnable.setOnClickListener(this);
        prSupermodeActivationTime.setOnClickListener(this);
        prSupermodeActivityTime.setOnClickListener(this);
        prSupermodeCooldown.setOnClickListener(this);
        prWeaponInactive.setOnClickListener(this);
        rlSecurityHeader.setOnClickListener(this);
        npPercentageSensitivity.setOnClickListener(this);


        // The first selection event comes from the initial setup and is skipped
        spSupermodeType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // canExecuteSpinnerSuperMode starts false, so the first callback only sets it to
                // true and leaves the model alone. From then on, every selection that reaches this
                // listener overwrites the super mode type and its presets, including selections
                // that updateUi makes from code when the position changes.
                if (canExecuteSpinnerSuperMode) {
                    SuperModeType selectedItem = SuperModeType.values()[position];

                    // ENABLE_SUPER_MODE is the one type that turns the active flag off and greys
                    // the three time rows; every other type turns it on and restores their
                    // colours. The selected type is stored in both branches.
                    if (selectedItem == SuperModeType.ENABLE_SUPER_MODE) {
                        mPlayerSettings.getSuperMode().setActive(false);
                        prSupermodeActivationTime.setDisableColor();
                        prSupermodeActivityTime.setDisableColor();
                        prSupermodeCooldown.setDisableColor();

                        mPlayerSettings.getSuperMode().setType(selectedItem);

                    } else {
                        mPlayerSettings.getSuperMode().setActive(true);
                        prSupermodeActivationTime.setEnableColor();
                        prSupermodeActivityTime.setEnableColor();
                        prSupermodeCooldown.setEnableColor();

                        mPlayerSettings.getSuperMode().setType(selectedItem);
                    }
                    // After either branch, the four timing and cost values are replaced by the
                    // selected enum entry's presets, discarding any picker edits made before.
                    // updateUi then redraws the rows from the model.
                    mPlayerSettings.getSuperMode().setActivationCost(selectedItem.getActivationCost());
                    mPlayerSettings.getSuperMode().setActivityTime(selectedItem.getActivityTime());
                    mPlayerSettings.getSuperMode().setCooldown(selectedItem.getCooldown());
                    mPlayerSettings.getSuperMode().setTimeToActivate(selectedItem.getTimeToActivate());

                    updateUi();
                } else {
                    canExecuteSpinnerSuperMode = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        weaponDamageType1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same skip-first-event scheme as the super mode spinner, with its own flag. After
                // that, a selection overwrites weapon index 0's damage type and ten of its values
                // with the preset held by the WeaponDamageType entry. Enable state and shooting
                // mode are not touched.
                if (canExecuteSpinner1) {
                    WeaponDamageType selectedItem = WeaponDamageType.values()[position];
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(0).setDamageType(selectedItem);
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(0).setDamage(selectedItem.getDamage());
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(0).setShotsInTheQueue(selectedItem.getShotsInTheQueue());
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(0).setAutoReloadTime(selectedItem.getAutoReloadTime());
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(0).setAutoReload(selectedItem.isAutoReload());
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(0).setFriendlyFire(selectedItem.isFriendlyFire());
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(0).setFireRate(selectedItem.getFireRate());
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(selectedItem.isInfiniteMagazine());
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(selectedItem.getMagazineCapacity());
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(0).setMagazineNumber(selectedItem.getMagazineNumber());
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(0).setIrPower(selectedItem.getIrPower());
                    updateUi();                }
                else{
                    canExecuteSpinner1 = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Mirror of the first damage-type spinner for weapon index 1, guarded by
        // canExecuteSpinner2.
        weaponDamageType2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (canExecuteSpinner2) {
                    WeaponDamageType selectedItem = WeaponDamageType.values()[position];
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(1).setDamageType(selectedItem);
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(1).setDamage(selectedItem.getDamage());
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(1).setShotsInTheQueue(selectedItem.getShotsInTheQueue());
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(1).setAutoReloadTime(selectedItem.getAutoReloadTime());
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(1).setAutoReload(selectedItem.isAutoReload());
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(1).setFriendlyFire(selectedItem.isFriendlyFire());
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(1).setFireRate(selectedItem.getFireRate());
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(1).setInfiniteMagazine(selectedItem.isInfiniteMagazine());
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(selectedItem.getMagazineCapacity());
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(1).setMagazineNumber(selectedItem.getMagazineNumber());
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(1).setIrPower(selectedItem.getIrPower());
                    updateUi();
                }
                else{
                    canExecuteSpinner2 = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Has no skip flag. Every callback, including the one Android delivers after layout,
        // writes the selected mode into weapon index 0 and redraws the whole screen.
        shootingMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Tagger.ShootingModes selectedItem = Tagger.ShootingModes.values()[position];
                mPlayerSettings.getWeaponsSettings().getWeapons().get(0).setShootingModes(selectedItem);
                updateUi();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Same as the first shooting-mode spinner, but for weapon index 1.
        shootingMode2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Tagger.ShootingModes selectedItem = Tagger.ShootingModes.values()[position];
                mPlayerSettings.getWeaponsSettings().getWeapons().get(1).setShootingModes(selectedItem);
                updateUi();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The label follows the thumb on every change, for example progress 35 shows "35/100". The
        // model's sound volume is written only when the user releases the bar, so the setProgress
        // calls in updateUi refresh the label without writing anything back.
        seekBarVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvVolumeTagger.setText(MessageFormat.format("{0}/100", seekBar.getProgress()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tvVolumeTagger.setText(MessageFormat.format("{0}/100", seekBar.getProgress()));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tvVolumeTagger.setText(MessageFormat.format("{0}/100", seekBar.getProgress()));
                int progress = seekBar.getProgress();

                mPlayerSettings.setSoundVolume(progress);
            }
        });
        // The maximum is set after the listener, giving a range of 0 to 100; the labels hard-code
        // "/100" to match.
        seekBarVolume.setMax(100);

        // Same pattern as the tagger volume bar, but on release it writes the vest volume.
        sbVolumeVest.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvVolumeVest.setText(MessageFormat.format("{0}/100", seekBar.getProgress()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tvVolumeVest.setText(MessageFormat.format("{0}/100", seekBar.getProgress()));
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tvVolumeVest.setText(MessageFormat.format("{0}/100", seekBar.getProgress()));
                int progress = seekBar.getProgress();
                mPlayerSettings.setVestVolume(progress);
            }
        });
        sbVolumeVest.setMax(100);

        sbHeadDamage.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Integer division floors to tens: progress 47 gives 47 / 10 * 10 = 40, and 9
                // gives 0. The value is stored on every change, including changes that updateUi
                // makes from code, so any value passing through here is a multiple of ten.
                int percent = seekBar.getProgress() / 10 * 10;
                tvHeadDamageValue.setText(String.valueOf(percent) + " % ");
                mPlayerSettings.setDamagePercentTo(DamageZone.HEAD, percent);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Same flooring and immediate store as the head bar, for DamageZone.BODY_FRONT.
        sbBodyFrontDamage.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                int percent = seekBar.getProgress() / 10 * 10;
                tvBodyFrontDamageValue.setText(String.valueOf(percent) + " % ");
                mPlayerSettings.setDamagePercentTo(DamageZone.BODY_FRONT, percent);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Same flooring and immediate store, for DamageZone.BODY_BACK.
        sbBodyBackDamage.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                int percent = seekBar.getProgress() / 10 * 10;
                tvBodybackDamageValue.setText(String.valueOf(percent) + " % ");
                mPlayerSettings.setDamagePercentTo(DamageZone.BODY_BACK, percent);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        sbArmsDamage.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // One bar stands for both arms: the floored percent goes to LEFT_ARM and RIGHT_ARM
                // alike. updateUi reads only LEFT_ARM to set the bar back.
                int percent = seekBar.getProgress() / 10 * 10;
                tvArmDamageValue.setText(String.valueOf(percent) + " % ");
                mPlayerSettings.setDamagePercentTo(DamageZone.LEFT_ARM, percent);
                mPlayerSettings.setDamagePercentTo(DamageZone.RIGHT_ARM, percent);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Same flooring and immediate store, for the weapon zone DamageZone.TAGGER.
        sbWeaponDamage.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                int percent = seekBar.getProgress() / 10 * 10;
                tvWeaponDamageValue.setText(String.valueOf(percent) + " % ");
                mPlayerSettings.setDamagePercentTo(DamageZone.TAGGER, percent);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Called last so that every view is bound and every listener attached before the presenter
        // starts; a missing setPresenter call throws a NullPointerException here.
        mPresenter.start();
        return root;
    }

    /**
     * Per-spinner flags that make the first onItemSelected of the two damage-type spinners and the
     * super mode spinner a no-op. They are never set back to false, so only that one callback per
     * fragment instance is skipped.
     */
    private boolean canExecuteSpinner1 = false;
    private boolean canExecuteSpinner2 = false;
    private boolean canExecuteSpinnerSuperMode = false;


    /**
     * Keeps the reference it is given, so all later edits on this screen go into the caller's
     * object. It then redraws every control from it.
     */
    @Override public void updateDisplayedValues(PlayerSettings playerSettings) {
        mPlayerSettings = playerSettings;
        updateUi();
    }

    /**
     * Copies the whole model into the views. It expects mPlayerSettings to be set, the weapons
     * list to hold at least two entries, and the super mode type and both damage types and
     * shooting modes to be non-null. Besides reading, it recomputes the super mode active flag and
     * replaces the TSOP spinner listener, and its setProgress and setSelection calls can fire the
     * listeners registered in onCreateView.
     */
    public void updateUi() {
        // Скрываем элементы, не относящиеся к выбранному типу оборудования
        if(SettingsManager.getInstance().getEquipmentType() == EquipmentType.INDOOR){
            // For INDOOR the super mode header is shown and the outdoor-only rows are hidden, and
            // the headband vibro row is retitled for the vest. For any other type the indoor-only
            // rows are hidden instead. Rows hidden here are never made visible again in this
            // class; supermodeHeader is the only one both shown and hidden.
            supermodeHeader.setVisibility(View.VISIBLE);
            swRowIsHeadbandControl.setVisibility(View.GONE);
            numRowBleedPeriod.setVisibility(View.GONE);
            numRowBleedDamage.setVisibility(View.GONE);
            numRowRegenerationInterval.setVisibility(View.GONE);
            numRowRegenerationDelay.setVisibility(View.GONE);
            swRowLumbagoControl.setVisibility(View.GONE);
            explosionHeader.setVisibility(View.GONE);
            shockBandHeader.setVisibility(View.GONE);
            diffdamageHeadLayout.setVisibility(View.GONE);
            swRowIsInverseModeOn.setVisibility(View.GONE);
            swRowIsHeadbandVibroEnabled.setTitle(getString(R.string.vest_vibro));
        }else{
            npPercentageSensitivity.setVisibility(View.GONE);
            swRowNotAgressionControl.setVisibility(View.GONE);
            prHealingRun.setVisibility(View.GONE);
            supermodeHeader.setVisibility(View.GONE);
            sbVolumeVest.setVisibility(View.GONE);
            tvTitleVolumeVest.setVisibility(View.GONE);
            tvVolumeVest.setVisibility(View.GONE);
            sbVolumeVest.setVisibility(View.GONE);
            tvTitleVolumeVest.setVisibility(View.GONE);
        }
        // Если значение PlayerId равно null - это значит что нажата кнопка ОБЩИЕ настройки,
        // иначе - индивидуальные и можно убрать ненужные эти элементы
        if (mPlayerSettings.getPlayerId() == null) {
            llIndividualSettings.setVisibility(View.GONE);
            if (actionBar != null) {
                // With no player id the screen edits team-wide settings. The title starts as the
                // white generic settings title and is replaced by a team-coloured team name when
                // the device colour is known. Html.fromHtml turns the font tag into coloured text.
                actionBar.setTitle(Html.fromHtml(String.format("<font color='#FFFFFF'>%s</font>", getString(R.string.settings_health))));
            }
            if (mPlayerSettings.getColorOfDevice() != null && actionBar != null) {
                // Only the four team colours have a case; any other colour value keeps the generic
                // title set just above.
                switch (mPlayerSettings.getColorOfDevice()) {
                    case RED:
                        actionBar.setTitle(Html.fromHtml(String.format("<font color='#F2564B'>%s</font>", getString(R.string.red_team))));
                        break;
                    case BLUE:
                        actionBar.setTitle(Html.fromHtml(String.format("<font color='#0090FF'>%s</font>", getString(R.string.blue_team))));
                        break;
                    case GREEN:
                        actionBar.setTitle(Html.fromHtml(String.format("<font color='#B9E95A'>%s</font>", getString(R.string.green_team))));
                        break;
                    case YELLOW:
                        actionBar.setTitle(Html.fromHtml(String.format("<font color='#FFE163'>%s</font>", getString(R.string.yellow_team))));
                        break;
                }
            }
        } else if (mPlayerSettings.getColorOfDevice() != null) {
            // Per-player branch. It runs only when the device colour is also known; with a player
            // id but no colour, the name, avatar and volume bars keep whatever they showed before.
            llSeekBar.setVisibility(View.VISIBLE);
            arAvatar.setTeam(mPlayerSettings.getColorOfDevice());
            etPlayerName.setText(mPlayerSettings.getPlayerName());
            if (actionBar != null) {
                actionBar.setTitle(getString(R.string.player_action_dialog_individual_settings));
            }
            // setProgress fires onProgressChanged, which only relabels. The labels are also
            // written directly with the same "n/100" format, and neither bar writes to the model
            // until the user releases it.
            seekBarVolume.setProgress(mPlayerSettings.getSoundVolume());
            sbVolumeVest.setProgress(mPlayerSettings.getVestVolume());
            tvVolumeTagger.setText(MessageFormat.format("{0}/100", mPlayerSettings.getSoundVolume()));
            tvVolumeVest.setText(MessageFormat.format("{0}/100", mPlayerSettings.getVestVolume()));
        }

        // Weapons are addressed by fixed indexes 0 and 1 throughout this class; a list with fewer
        // than two entries makes get(1) throw IndexOutOfBoundsException.
        Weapon weapon1 = mPlayerSettings.getWeaponsSettings().getWeapons().get(0);
        Weapon weapon2 = mPlayerSettings.getWeaponsSettings().getWeapons().get(1);

        // Количество магазинов
        numRowMagazineNumber1.setText(String.valueOf(weapon1.getMagazineNumber()));
        numRowMagazineNumber2.setText(String.valueOf(weapon2.getMagazineNumber()));

        // Скорострельность
        numRowFireRate1.setText(String.valueOf(weapon1.getFireRate()));
        numRowFireRate2.setText(String.valueOf(weapon2.getFireRate()));

        // Вместимость магазина
        numRowMagazineCapacity1.setText(String.valueOf(weapon1.getMagazineCapacity()));
        numRowMagazineCapacity2.setText(String.valueOf(weapon2.getMagazineCapacity()));

        // Урон
        numRowTaggerDamage1.setText(String.valueOf(UtilConstants.Protocol.TAGER_DAMAGE_1.convertProtocolValueToDisplayValue(weapon1.getDamage())));
        numRowTaggerDamage2.setText(String.valueOf(UtilConstants.Protocol.TAGER_DAMAGE_2.convertProtocolValueToDisplayValue(weapon2.getDamage())));

        // Количество выстрелов в очереди
        numRowShotsInTheQueue1.setText(String.valueOf(weapon1.getShotsInTheQueue()));
        numRowShotsInTheQueue2.setText(String.valueOf(weapon2.getShotsInTheQueue()));

        // Время перезарядки
        numRowReloadingTime1.setText(UtilConstants.Protocol.RELOAD_TIME_1.getDisplayValueInDecimal(weapon1.getAutoReloadTime()));
        numRowReloadingTime2.setText(UtilConstants.Protocol.RELOAD_TIME_2.getDisplayValueInDecimal(weapon2.getAutoReloadTime()));

        // Количество жизней
        numRowLivesNumber.setText(String.valueOf(mPlayerSettings.getHealth().getLivesNumber()));
        // Время неуязвимости
        numRowInvulnerabilityTime.setText(UtilConstants.Protocol.INVULNERABILITY_TIME.getDisplayValueInDecimal(mPlayerSettings.getHealth().getInvulnerabilityTime()));
        // Время контузии
        numRowShockTime.setText(UtilConstants.Protocol.SHOCK_TIME.getDisplayValueInDecimal(mPlayerSettings.getHealth().getShockTime()));
        // Время автовозрождения
        numRowAutoRespawn.setText(String.valueOf(mPlayerSettings.getHealth().getAutoRespawn()));

        // Параметры мощности ИК-порта
        numRowIRPower1.setText(String.valueOf(weapon1.getIrPower()));
        numRowIRPower2.setText(String.valueOf(weapon2.getIrPower()));

        // Параметры регенерации
        numRowRegenerationRestores.setText(String.valueOf(UtilConstants.Protocol.TAGER_DAMAGE_1.convertProtocolValueToDisplayValue(mPlayerSettings.getHealth().getRegenerateHP())));
        numRowRegenerationInterval.setText(String.valueOf(mPlayerSettings.getHealth().getRegenerationInterval()));
        numRowRegenerationDelay.setText(String.valueOf(mPlayerSettings.getHealth().getRegenerationDelay()));
        numRowRespawnInvulnerability.setText(String.valueOf(mPlayerSettings.getHealth().getRespawnInvulnerabilityTime()));
        numRowBleedPeriod.setText(String.valueOf(mPlayerSettings.getHealth().getBleedPeriod()));
        numRowBleedDamage.setText(String.valueOf(UtilConstants.Protocol.TAGER_DAMAGE_1.convertProtocolValueToDisplayValue(mPlayerSettings.getHealth().getBleedDamage())));

        // Дружественный огонь
        swRowFriendlyFire1.setChecked(weapon1.isFriendlyFire());
        swRowFriendlyFire2.setChecked(weapon2.isFriendlyFire());
        // Неограниченное количество магазинов
        swRowIsInfiniteMagazine1.setChecked(weapon1.isInfiniteMagazine());
        swRowIsInfiniteMagazine2.setChecked(weapon2.isInfiniteMagazine());
        // Вибро на поясе при попадании в оружие
        swRowIsHeadbandVibroEnabled.setChecked(mPlayerSettings.getWeaponsSettings().isHeadbandVibroEnabled());
        // Автоматическая перезарядка
        swRowIsAutoreloadEnabled1.setChecked(weapon1.isAutoReload());
        swRowIsAutoreloadEnabled2.setChecked(weapon2.isAutoReload());
        // Обратный режим
        swRowIsInverseModeOn.setChecked(mPlayerSettings.getWeaponsSettings().isInverseModeOn());
        // TSOP-режим
        swRowIsTSOPModeOn.setChecked(mPlayerSettings.getWeaponsSettings().isTSOPModeOn());

        // Второй ручной датчик
        swRowSecondHandSensor.setChecked(mPlayerSettings.getWeaponsSettings().isSecondHandSensor());

        // Kickback and side shot light switches are set from the model here and written back only
        // by their own click cases in onClick.
        swRowKickBack.setChecked(mPlayerSettings.getWeaponsSettings().isKickBack());
        activateSideShotLight.setChecked(mPlayerSettings.getWeaponsSettings().isActivateSideShotLight());

        // Plain integer rows; their Set cases parse the label with Integer.parseInt and store it
        // unchanged.
        numOverheatCooldown.setText(String.valueOf(mPlayerSettings.getWeaponsSettings().getOverheatCooldownTime()));
        numAutoTurnOff.setText(String.valueOf(mPlayerSettings.getWeaponsSettings().getAutoturnOff()));
        numShotsTillOverheat.setText(String.valueOf(mPlayerSettings.getWeaponsSettings().getShotsTillOverheat()));
        // Shows the stored TSOP mode; the position is written back to the model only on save.
        tsopModeSpinner.setSelection(mPlayerSettings.getWeaponsSettings().getTsopMode());

        // The weapon-inactive row is only editable in the third TSOP mode
        TextView visr_tv_title = prWeaponInactive.findViewById(R.id.visr_tv_title);
        // Looked up inside the row by the row layout's own ids, so these ids must exist in
        // SettingsNumberPickerRow's layout or both variables are null.
        TextView visr_tv_value = prWeaponInactive.findViewById(R.id.visr_tv_value);
        // A new listener replaces the old one on every updateUi call. Position 2, the third mode,
        // makes the weapon-inactive title and value clickable, focusable and white; every other
        // position makes them non-clickable and grey.
        tsopModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 2) {
                    visr_tv_title.setClickable(false);
                    visr_tv_value.setClickable(false);
                    visr_tv_title.setFocusable(false);
                    visr_tv_value.setFocusable(false);
                    visr_tv_title.setEnabled(false);
                    visr_tv_title.setEnabled(false);
                    visr_tv_title.setTextColor(getResources().getColor(R.color.grey_600));
                    visr_tv_value.setTextColor(getResources().getColor(R.color.grey_600));
                } else {
                    visr_tv_title.setClickable(true);
                    visr_tv_value.setClickable(true);
                    visr_tv_title.setFocusable(true);
                    visr_tv_value.setFocusable(true);
                    visr_tv_title.setEnabled(true);
                    visr_tv_title.setEnabled(true);
                    visr_tv_title.setTextColor(getResources().getColor(R.color.white_1000));
                    visr_tv_value.setTextColor(getResources().getColor(R.color.white_1000));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });



        // Switch states for shoot-mode change and the two weapon enable flags come straight from
        // the model; their click cases copy them back.
        changeShootMode.setChecked(mPlayerSettings.getWeaponsSettings().isChangeShootMode());
        weaponFirstEnable.setChecked(weapon1.isEnable());
        weaponSecondEnable.setChecked(weapon2.isEnable());
        // Setting each bar's progress can fire its listener, which writes the floored value back
        // into the damage-zone settings.
        sbHeadDamage.setProgress(mPlayerSettings.getDamagePercentTo(DamageZone.HEAD));
        sbBodyBackDamage.setProgress(mPlayerSettings.getDamagePercentTo(DamageZone.BODY_BACK));
        sbBodyFrontDamage.setProgress(mPlayerSettings.getDamagePercentTo(DamageZone.BODY_FRONT));
        sbArmsDamage.setProgress(mPlayerSettings.getDamagePercentTo(DamageZone.LEFT_ARM));
        sbWeaponDamage.setProgress(mPlayerSettings.getDamagePercentTo(DamageZone.TAGGER));
        // The labels are written from the raw stored percent, so they match the bars even when no
        // listener fires.
        tvArmDamageValue.setText(mPlayerSettings.getDamagePercentTo(DamageZone.LEFT_ARM) + " % ");
        tvBodybackDamageValue.setText(mPlayerSettings.getDamagePercentTo(DamageZone.BODY_BACK) + " % ");
        tvBodyFrontDamageValue.setText(mPlayerSettings.getDamagePercentTo(DamageZone.BODY_FRONT) + " % ");
        tvHeadDamageValue.setText(mPlayerSettings.getDamagePercentTo(DamageZone.HEAD) + " % ");
        tvWeaponDamageValue.setText(mPlayerSettings.getDamagePercentTo(DamageZone.TAGGER) + " % ");
        swRowIsHeadbandControl.setChecked(mPlayerSettings.getWeaponsSettings().isAllowedHbOff());
        swRowLumbagoControl.setChecked(mPlayerSettings.getWeaponsSettings().isLumbago());
        weaponDamageType1.setSelection(mPlayerSettings.getWeaponsSettings().getWeapons().get(0).getDamageType().ordinal());
        weaponDamageType2.setSelection(mPlayerSettings.getWeaponsSettings().getWeapons().get(1).getDamageType().ordinal());

        // The false argument turns off the selection animation. These selections can reach the
        // shooting-mode listeners, which write the same mode back and redraw.
        shootingMode.setSelection(mPlayerSettings.getWeaponsSettings().getWeapons().get(0).getShootingModes().ordinal(),false);
        shootingMode2.setSelection(mPlayerSettings.getWeaponsSettings().getWeapons().get(1).getShootingModes().ordinal(),false);


        // Explosion values are shown as plain integers and edited through the EXPLOSION_POWER_IR
        // and EXPLOSION_WAVE_LENGTH pickers.
        explosion.setChecked(mPlayerSettings.isExplosion());
        explosionPowerIr.setText(String.valueOf(mPlayerSettings.getExplosionPowerIr()));
        explosionWaveLength.setText(String.valueOf(mPlayerSettings.getExplosionWaveLength()));

        weaponDamageType1.setSelection(mPlayerSettings.getWeaponsSettings().getWeapons().get(0).getDamageType().ordinal(),false);
        weaponDamageType2.setSelection(mPlayerSettings.getWeaponsSettings().getWeapons().get(1).getDamageType().ordinal(),false);

        // Shock band switches and rows; vibration time goes through the TIME_OF_VIBRO decimal
        // conversion, and mode is shown as a plain integer.
        sbChangeModeByDev.setChecked(mPlayerSettings.getShockBand().isModeChange());
        ssrMultipleElectricShockAtDeath.setChecked(mPlayerSettings.getShockBand().isMultipleElectricShockAtDeath());
        sbMode.setText(String.valueOf(mPlayerSettings.getShockBand().getMode()));
        sbTimeOfVibro.setText(UtilConstants.Protocol.TIME_OF_VIBRO.getDisplayValueInDecimal(mPlayerSettings.getShockBand().getTimeOfVibro()));
        sbCanTakeDamage.setChecked(mPlayerSettings.getShockBand().isCanTakeDamage());

        // The switch is set from the active flag before the type-based recompute below runs.
        srSupermodeEnable.setChecked(mPlayerSettings.getSuperMode().isActive());

        // Selects the stored type by ordinal; once canExecuteSpinnerSuperMode is true, a change of
        // position here resets the super mode presets through the spinner listener.
        spSupermodeType.setSelection(mPlayerSettings.getSuperMode().getType().ordinal());
        // Activation time is divided by 100 before conversion: a stored 1500 passes 15 to
        // getDisplayValueInDecimal.
        prSupermodeActivationTime.setText(UtilConstants.Protocol.SUPERMODE_ACTIVATION_TIME.getDisplayValueInDecimal(mPlayerSettings.getSuperMode().getTimeToActivate() / 100));
        // Milliseconds to whole seconds by integer division: 30000 shows 30 and 2500 shows 2. The
        // Set button multiplies the picked seconds by 1000.
        prSupermodeActivityTime.setText(String.valueOf(mPlayerSettings.getSuperMode().getActivityTime() / 1000));
        prSupermodeCooldown.setText(String.valueOf(mPlayerSettings.getSuperMode().getCooldown() / 1000));

        // The active flag follows the type on every refresh: ENABLE_SUPER_MODE gives false and any
        // other type gives true, whatever the enable switch's click stored before.
        if (mPlayerSettings.getSuperMode().getType() == SuperModeType.ENABLE_SUPER_MODE) {
            mPlayerSettings.getSuperMode().setActive(false);
            prSupermodeActivationTime.setDisableColor();
            prSupermodeActivityTime.setDisableColor();
            prSupermodeCooldown.setDisableColor();
        } else {
            mPlayerSettings.getSuperMode().setActive(true);
            prSupermodeActivationTime.setEnableColor();
            prSupermodeActivityTime.setEnableColor();
            prSupermodeCooldown.setEnableColor();
        }
        // The weapon-inactive value is read from the damage-zone settings under
        // TAGGER_DAMAGE_TIME, the same key its Set case writes.
        prWeaponInactive.setText(String.valueOf(mPlayerSettings.getDamageZoneSettings().get(DamageZone.TAGGER_DAMAGE_TIME)));
    }

    /**
     * =================================================================================
     * Other methods
     * =================================================================================
     */
    public static SettingsFragment newInstance() {
        // Creates the fragment without arguments; the presenter has to be supplied separately
        // through setPresenter before the view is created.
        return new SettingsFragment();
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void setPresenter(SettingsContract.Presenter presenter) {
        // Only stores the reference; onCreateView and the other handlers call it later.
        mPresenter = presenter;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * =================================================================================
     * Method for Active Teams layout
     * =================================================================================
     */

    @Override public void hideActiveTeams() {
        // Hides the team switches entirely; updateActiveTeamsView shows them again when it gets a
        // non-null set.
        llActiveTeams.setVisibility(View.GONE);
    }

    @Override public void updateActiveTeamsView(HashSet<TeamTagger> activeTeamsList) {
        // A null set changes nothing, not even visibility. A non-null set shows the section and
        // checks exactly the teams it contains.
        if (activeTeamsList != null) {
            llActiveTeams.setVisibility(View.VISIBLE);

            if (activeTeamsList.contains(TeamTagger.RED)) {
                // The listener is removed around each setChecked so that syncing from the
                // presenter does not call onCheckedChanged and send the change straight back to
                // the presenter. It is reattached afterwards.
                redTeamSwitch.setOnCheckedChangeListener(null);
                redTeamSwitch.setChecked(true);
                redTeamSwitch.setOnCheckedChangeListener(this);
            } else {
                redTeamSwitch.setOnCheckedChangeListener(null);
                redTeamSwitch.setChecked(false);
                redTeamSwitch.setOnCheckedChangeListener(this);
            }
            if (activeTeamsList.contains(TeamTagger.BLUE)) {
                blueTeamSwitch.setOnCheckedChangeListener(null);
                blueTeamSwitch.setChecked(true);
                blueTeamSwitch.setOnCheckedChangeListener(this);
            } else {
                blueTeamSwitch.setOnCheckedChangeListener(null);
                blueTeamSwitch.setChecked(false);
                blueTeamSwitch.setOnCheckedChangeListener(this);
            }
            if (activeTeamsList.contains(TeamTagger.GREEN)) {
                greenTeamSwitch.setOnCheckedChangeListener(null);
                greenTeamSwitch.setChecked(true);
                greenTeamSwitch.setOnCheckedChangeListener(this);

            } else {
                greenTeamSwitch.setOnCheckedChangeListener(null);
                greenTeamSwitch.setChecked(false);
                greenTeamSwitch.setOnCheckedChangeListener(this);

            }
            if (activeTeamsList.contains(TeamTagger.YELLOW)) {
                yellowTeamSwitch.setOnCheckedChangeListener(null);
                yellowTeamSwitch.setChecked(true);
                yellowTeamSwitch.setOnCheckedChangeListener(this);

            } else {
                yellowTeamSwitch.setOnCheckedChangeListener(null);
                yellowTeamSwitch.setChecked(false);
                yellowTeamSwitch.setOnCheckedChangeListener(this);
            }
            // Checked after the switches are synced, so an empty set leaves all four unchecked and
            // also shows a warning.
            if (activeTeamsList.isEmpty()) {
               messagesController.showEventMessageWarning(getString(R.string.with_out_comand_message));
            }
        }
    }

    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Sends only the team to the presenter, not isChecked; the presenter's
        // updateActiveTeamsList decides what a toggle means for the set.
        switch (buttonView.getId()) {
            case R.id.switch_blue_team:
                mPresenter.updateActiveTeamsList(TeamTagger.BLUE);
                break;
            case R.id.switch_green_team:
                mPresenter.updateActiveTeamsList(TeamTagger.GREEN);
                break;
            case R.id.switch_red_team:
                mPresenter.updateActiveTeamsList(TeamTagger.RED);
                break;
            case R.id.switch_yellow_team:
                mPresenter.updateActiveTeamsList(TeamTagger.YELLOW);
                break;
        }
    }

    /**
     * =================================================================================
     * Click handling
     * =================================================================================
     */
    @Override public void onClick(View v) {
        // Dispatches on the clicked view's id. Section headers toggle their bodies, switch rows
        // copy their checked state into the model at once, and number rows open showNumberPicker
        // seeded with the model value in the units that picker expects.
        switch (v.getId()) {
            case R.id.btn_reset_settings:
                // Reset asks for confirmation first. Confirm calls resetSettings, closes the
                // dialog and shows an info message; cancel only closes it.
                ConfirmDialog confirmDialog = new ConfirmDialog(getString(R.string.reset_settings_confirm_title), getString(R.string.reset_settings_confirm_text));
                confirmDialog.setListener(new ConfirmDialog.OnDialogAction() {
                    @Override public void onConfirm(DialogFragment dialog) {
                        mPresenter.resetSettings();
                        dialog.dismiss();
                        messagesController.showEventMessageInfo(getString(R.string.settings_are_reset_to_default));
                    }

                    @Override public void onCancel(DialogFragment dialog) {
                        dialog.dismiss();
                    }
                });
                // Shown in the child fragment manager, with the fragment's canonical class name as
                // its tag.
                confirmDialog.show(getChildFragmentManager(), getClass().getCanonicalName());
                break;
            // == Supermode ===
            case R.id.supermode_header:
                // isShown is true only when the view and all its ancestors are visible, so a body
                // inside a hidden parent counts as closed and slides down on the next click.
                if (supermodeLayout.isShown()) {
                    AnimationHelper.slideUp(supermodeLayout, supermodeImageArrow);
                } else {
                    AnimationHelper.slideDown(supermodeLayout, supermodeImageArrow);
                }
                break;
            case R.id.weapon1_header:
                if (weapon1Layout.isShown()) {
                    AnimationHelper.slideUp(weapon1Layout, weapon1ImageArrow);
                } else {
                    AnimationHelper.slideDown(weapon1Layout, weapon1ImageArrow);
                }
                break;
            case R.id.weapon2_header:
                if (weapon2Layout.isShown()) {
                    AnimationHelper.slideUp(weapon2Layout, weapon2ImageArrow);
                } else {
                    AnimationHelper.slideDown(weapon2Layout, weapon2ImageArrow);
                }
                break;

            case R.id.weapon_header:
                if (weaponLayout.isShown()) {
                    AnimationHelper.slideUp(weaponLayout, weaponImageArrow);
                } else {
                    AnimationHelper.slideDown(weaponLayout, weaponImageArrow);
                }
                break;
            // == Shock ===
            case R.id.shock_band_header:
                if (shockBandLayout.isShown()) {
                    AnimationHelper.slideUp(shockBandLayout, shockBandImageArrow);
                } else {
                    AnimationHelper.slideDown(shockBandLayout, shockBandImageArrow);
                }
                break;
            // === Explosion ===
            case R.id.explosion_header:
                if (explosionLayout.isShown()) {
                    AnimationHelper.slideUp(explosionLayout, explosionImageArrow);
                } else {
                    AnimationHelper.slideDown(explosionLayout, explosionImageArrow);
                }
                break;
            // === Diff damage ===
            case R.id.diffdamage_header:
                if (diffdamageLayout.isShown()) {
                    AnimationHelper.slideUp(diffdamageLayout, diffdamageImageArrow);
                } else {
                    AnimationHelper.slideDown(diffdamageLayout, diffdamageImageArrow);
                }
                break;

            // == Security ===
            case R.id.security_header:
                if (securityLayout.isShown()) {
                    AnimationHelper.slideUp(securityLayout, ivSecurity);
                } else {
                    AnimationHelper.slideDown(securityLayout, ivSecurity);
                }
                break;

            // == Health ===
            case R.id.health_header:
                if (healthLayout.isShown()) {
                    AnimationHelper.slideUp(healthLayout, healthImageArrow);
                } else {
                    AnimationHelper.slideDown(healthLayout, healthImageArrow);
                }
                break;

            // Saves first, then shows the success message.
            case R.id.fab_save:
                onSaveButtonClicked();
                messagesController.showEventMessageSuccess(getString(R.string.saved));
                break;

            // Switch cases like this one read isChecked at click time and write it into the model;
            // nothing is sent until save.
            case R.id.ssrMultipleElectricShockAtDeath:
                mPlayerSettings.getShockBand().setMultipleElectricShockAtDeath(ssrMultipleElectricShockAtDeath.isChecked());
                break;

            case R.id.settings_supermode_cooldown:
                // Both super mode time pickers are seeded in whole seconds, the stored
                // milliseconds divided by 1000, matching the ×1000 in their Set cases.
                showNumberPicker(prSupermodeCooldown, UtilConstants.Protocol.SUPERMODE_COOLDOWN, (mPlayerSettings.getSuperMode().getCooldown() / 1000));
                break;

            case R.id.settings_supermode_activity_time:
                showNumberPicker(prSupermodeActivityTime, UtilConstants.Protocol.SUPERMODE_ACTIVITY_TIME, (mPlayerSettings.getSuperMode().getActivityTime() / 1000));
                break;

            case R.id.settings_supermode_activation_time:
                // Seeded with the stored activation time divided by 100; its Set case multiplies
                // by 100 again.
                showNumberPicker(prSupermodeActivationTime, UtilConstants.Protocol.SUPERMODE_ACTIVATION_TIME, mPlayerSettings.getSuperMode().getTimeToActivate() / 100);
                break;

            case R.id.settings_shock_time:
                // Health and weapon pickers are seeded with the raw stored value, which
                // NumberPicker uses as the current position within the protocol's range.
                showNumberPicker(numRowShockTime, UtilConstants.Protocol.SHOCK_TIME, mPlayerSettings.getHealth().getShockTime());
                break;
            case R.id.settings_magazine_number_1:
                showNumberPicker(numRowMagazineNumber1, UtilConstants.Protocol.MAGAZINE_COUNT_1, mPlayerSettings.getWeaponsSettings().getWeapons().get(0).getMagazineNumber());
                break;
            case R.id.settings_magazine_number_2:
                showNumberPicker(numRowMagazineNumber2, UtilConstants.Protocol.MAGAZINE_COUNT_2, mPlayerSettings.getWeaponsSettings().getWeapons().get(1).getMagazineNumber());
                break;

            case R.id.settings_firerate_1:
                showNumberPicker(numRowFireRate1, UtilConstants.Protocol.TAGER_FIRERATE_1, mPlayerSettings.getWeaponsSettings().getWeapons().get(0).getFireRate());
                break;
            case R.id.settings_firerate_2:
                showNumberPicker(numRowFireRate2, UtilConstants.Protocol.TAGER_FIRERATE_2, mPlayerSettings.getWeaponsSettings().getWeapons().get(1).getFireRate());
                break;

            case R.id.settings_bullet_number_1:
                showNumberPicker(numRowMagazineCapacity1, UtilConstants.Protocol.MAGAZINE_SIZE_BY_DEF_1, mPlayerSettings.getWeaponsSettings().getWeapons().get(0).getMagazineCapacity());
                break;
            case R.id.settings_bullet_number_2:
                showNumberPicker(numRowMagazineCapacity2, UtilConstants.Protocol.MAGAZINE_SIZE_BY_DEF_2, mPlayerSettings.getWeaponsSettings().getWeapons().get(1).getMagazineCapacity());
                break;

            case R.id.settings_damage_1:
                // The stored damage is a protocol value, and it serves directly as the picker
                // position into the tagger damage label list.
                showNumberPicker(numRowTaggerDamage1, UtilConstants.Protocol.TAGER_DAMAGE_1, mPlayerSettings.getWeaponsSettings().getWeapons().get(0).getDamage());
                break;
            case R.id.settings_damage_2:
                showNumberPicker(numRowTaggerDamage2, UtilConstants.Protocol.TAGER_DAMAGE_2, mPlayerSettings.getWeaponsSettings().getWeapons().get(1).getDamage());
                break;

            case R.id.settings_shot_in_queue_1:
                showNumberPicker(numRowShotsInTheQueue1, UtilConstants.Protocol.SHOTS_IN_THE_QUEUE_1, mPlayerSettings.getWeaponsSettings().getWeapons().get(0).getShotsInTheQueue());
                break;
            case R.id.settings_shot_in_queue_2:
                showNumberPicker(numRowShotsInTheQueue2, UtilConstants.Protocol.SHOTS_IN_THE_QUEUE_2, mPlayerSettings.getWeaponsSettings().getWeapons().get(1).getShotsInTheQueue());
                break;

            case R.id.settings_reload_time_1:
                showNumberPicker(numRowReloadingTime1, UtilConstants.Protocol.RELOAD_TIME_1, mPlayerSettings.getWeaponsSettings().getWeapons().get(0).getAutoReloadTime());
                break;
            case R.id.settings_reload_time_2:
                showNumberPicker(numRowReloadingTime2, UtilConstants.Protocol.RELOAD_TIME_2, mPlayerSettings.getWeaponsSettings().getWeapons().get(1).getAutoReloadTime());
                break;
            case R.id.settings_lives:
                showNumberPicker(numRowLivesNumber, UtilConstants.Protocol.LIFE_BALANCE, mPlayerSettings.getHealth().getLivesNumber());
                break;
            case R.id.settings_invulnerability:
                showNumberPicker(numRowInvulnerabilityTime, UtilConstants.Protocol.INVULNERABILITY_TIME, mPlayerSettings.getHealth().getInvulnerabilityTime());
                break;
            case R.id.settings_auto_respawn:
                showNumberPicker(numRowAutoRespawn, UtilConstants.Protocol.AUTORESPAWN_DELAY, mPlayerSettings.getHealth().getAutoRespawn());
                break;

            case R.id.settings_ir_power_1:
                showNumberPicker(numRowIRPower1, UtilConstants.Protocol.IR_POWER_1, mPlayerSettings.getWeaponsSettings().getWeapons().get(0).getIrPower());
                break;

            case R.id.settings_ir_power_2:
                showNumberPicker(numRowIRPower2, UtilConstants.Protocol.IR_POWER_2, mPlayerSettings.getWeaponsSettings().getWeapons().get(1).getIrPower());
                break;

            case R.id.settings_friendly_fire_1:
                // Friendly fire, infinite magazine, autoreload and enable cases always target
                // weapon index 0 for rows ending in 1 and index 1 for rows ending in 2.
                mPlayerSettings.getWeaponsSettings().getWeapons().get(0).setFriendlyFire(swRowFriendlyFire1.isChecked());
                break;

            case R.id.settings_friendly_fire_2:
                mPlayerSettings.getWeaponsSettings().getWeapons().get(1).setFriendlyFire(swRowFriendlyFire2.isChecked());
                break;

            case R.id.settings_unlimited_magazine_1:
                mPlayerSettings.getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(swRowIsInfiniteMagazine1.isChecked());
                break;

            case R.id.settings_unlimited_magazine_2:
                mPlayerSettings.getWeaponsSettings().getWeapons().get(1).setInfiniteMagazine(swRowIsInfiniteMagazine2.isChecked());
                break;

            case R.id.settings_headband_vibro:
                // Headband vibro, inverse, TSOP, second hand sensor, lumbago and headband control
                // are shared weapons-settings flags, not per-weapon ones.
                mPlayerSettings.getWeaponsSettings().setHeadbandVibroEnabled(swRowIsHeadbandVibroEnabled.isChecked());
                break;

            case R.id.settings_autoreload_1:
                mPlayerSettings.getWeaponsSettings().getWeapons().get(0).setAutoReload(swRowIsAutoreloadEnabled1.isChecked());
                break;
            case R.id.settings_autoreload_2:
                mPlayerSettings.getWeaponsSettings().getWeapons().get(1).setAutoReload(swRowIsAutoreloadEnabled2.isChecked());
                break;

            case R.id.settings_inverse_mode:
                mPlayerSettings.getWeaponsSettings().setInverseModeOn(swRowIsInverseModeOn.isChecked());
                break;

            case R.id.settings_tsop_mode:
                mPlayerSettings.getWeaponsSettings().setTSOPModeOn(swRowIsTSOPModeOn.isChecked());
                break;

            case R.id.settings_second_hand_sensor:
                mPlayerSettings.getWeaponsSettings().setSecondHandSensor(swRowSecondHandSensor.isChecked());
                break;
            case R.id.settings_lumbago_control:
                mPlayerSettings.getWeaponsSettings().setLumbago(swRowLumbagoControl.isChecked());
                break;
            case R.id.settings_headband_control:
                mPlayerSettings.getWeaponsSettings().setAllowedHbOff(swRowIsHeadbandControl.isChecked());
                break;
            case R.id.settings_regenaration_delay:
                // The regeneration and bleed pickers seed from the health settings;
                // HP_REGENERATION and BLEED_DAMAGE use the tagger damage labels in
                // showNumberPicker.
                showNumberPicker(numRowRegenerationDelay, UtilConstants.Protocol.REGENERATION_DELAY, mPlayerSettings.getHealth().getRegenerationDelay());
                break;
            case R.id.settings_regeneration_interval:
                showNumberPicker(numRowRegenerationInterval, UtilConstants.Protocol.REGENERATION_INTERVAL, mPlayerSettings.getHealth().getRegenerationInterval());
                break;
            case R.id.settings_regeneration_value:
                showNumberPicker(numRowRegenerationRestores, UtilConstants.Protocol.HP_REGENERATION, mPlayerSettings.getHealth().getRegenerateHP());
                break;
            case R.id.settings_respawn_invulnerability:
                showNumberPicker(numRowRespawnInvulnerability, UtilConstants.Protocol.RESPAWN_INVULNERABILITY, mPlayerSettings.getHealth().getRespawnInvulnerabilityTime());
                break;
            case R.id.settings_bleed_period:
                showNumberPicker(numRowBleedPeriod, UtilConstants.Protocol.BLEED_INTERVAL, mPlayerSettings.getHealth().getBleedPeriod());
                break;
            case R.id.settings_bleed_damage:
                showNumberPicker(numRowBleedDamage, UtilConstants.Protocol.BLEED_DAMAGE, mPlayerSettings.getHealth().getBleedDamage());
                break;
            case R.id.settings_weapon_first_enable_1:
                mPlayerSettings.getWeaponsSettings().getWeapons().get(0).setEnable(weaponFirstEnable.isChecked());
                break;
            case R.id.settings_weapon_first_enable_2:
                mPlayerSettings.getWeaponsSettings().getWeapons().get(1).setEnable(weaponSecondEnable.isChecked());
                break;
            case R.id.settings_explosion:
                mPlayerSettings.setExplosion(explosion.isChecked());
                break;
            case R.id.settings_explosion_power_ir:
                showNumberPicker(explosionPowerIr, UtilConstants.Protocol.EXPLOSION_POWER_IR, mPlayerSettings.getExplosionPowerIr());
                break;
            case R.id.settings_explosion_wave_length:
                showNumberPicker(explosionWaveLength, UtilConstants.Protocol.EXPLOSION_WAVE_LENGTH, mPlayerSettings.getExplosionWaveLength());
                break;
            // === Shock ===
            case R.id.settings_shock_band_change_mode_by_device:
                mPlayerSettings.getShockBand().setModeChange(sbChangeModeByDev.isChecked());
                break;

            case R.id.settings_shock_band_mode:
                showNumberPicker(sbMode, UtilConstants.Protocol.SHOCK_BAND_MODE, mPlayerSettings.getShockBand().getMode());
                break;

            case R.id.settings_shock_band_time_of_vibration:
                showNumberPicker(sbTimeOfVibro, UtilConstants.Protocol.TIME_OF_VIBRO, mPlayerSettings.getShockBand().getTimeOfVibro());
                break;

            case R.id.settings_shock_band_can_take_damage:
                mPlayerSettings.getShockBand().setCanTakeDamage(sbCanTakeDamage.isChecked());
                break;

            case R.id.settings_supermode_enable:
                // Writes the active flag from the switch; the next updateUi sets it again from the
                // super mode type.
                mPlayerSettings.getSuperMode().setActive(srSupermodeEnable.isChecked());
                break;

            case R.id.settings_tagger_kickback:
                mPlayerSettings.getWeaponsSettings().setKickBack(swRowKickBack.isChecked());
                break;

            case R.id.activateSideShotLight:
                mPlayerSettings.getWeaponsSettings().setActivateSideShotLight(activateSideShotLight.isChecked());
                break;

            case R.id.settings_change_shoot_mode:
                mPlayerSettings.getWeaponsSettings().setChangeShootMode(changeShootMode.isChecked());
                break;

            case R.id.settings_weapon_inactive:
                // Seeded from the same damage-zone entry that updateUi shows.
                showNumberPicker(prWeaponInactive, UtilConstants.Protocol.WEAPON_INACTIVE, mPlayerSettings.getDamageZoneSettings().get(DamageZone.TAGGER_DAMAGE_TIME));
                break;

            case R.id.settings_shots_till_overheat:
                showNumberPicker(numShotsTillOverheat, UtilConstants.Protocol.SHOTS_TILL_OVERHEAT, mPlayerSettings.getWeaponsSettings().getShotsTillOverheat());
                break;

            case R.id.settings_cooldown_time:
                showNumberPicker(numOverheatCooldown, UtilConstants.Protocol.COOLDOWN_TIME, mPlayerSettings.getWeaponsSettings().getOverheatCooldownTime());
                break;
            case R.id.settings_auto_turn_off:
                showNumberPicker(numAutoTurnOff, UtilConstants.Protocol.AUTO_TURN_OFF, mPlayerSettings.getWeaponsSettings().getAutoturnOff());
                break;

            case R.id.settings_percentage_sensitivity:
                // The seed comes from parsing the row's own text, so Integer.parseInt throws a
                // NumberFormatException if that text is not a plain integer.
                showNumberPicker(npPercentageSensitivity, UtilConstants.Protocol.PERCENTAGE_SENSITIVITY, Integer.parseInt(npPercentageSensitivity.getText()));
                break;
            default:
                // Any view that has this fragment as its click listener but no case above ends up
                // here and throws, so new rows need both a registration and a case.
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }

    // Использует собственное диалоговое окно
    private void showNumberPicker(SettingsNumberPickerRow view, UtilConstants.Protocol protocol, int value) {
        // Builds a custom dialog around a NumberPicker for one setting. It picks the label list
        // and range from the protocol, optionally lets the user type a value, and on Set writes
        // the label into the row and converts it into the model. The value argument is the picker
        // position to start at, already in the protocol's units.
        final Dialog d = new Dialog(getContext());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);

        d.setTitle("NumberPicker");
        d.setContentView(R.layout.dialog_fragment_number_picker);
        NumberPicker np = d.findViewById(R.id.dfnp_number_piker);
        Button setBt = d.findViewById(R.id.dfnp_bt_positive);
        Button cancelBt = d.findViewById(R.id.dfnp_bt_negative);
        String[] displayedValues = null;
        // Text input stays on only for protocols that fall to the default branch; the damage and
        // time protocols show fixed labels that typing could not match reliably.
        boolean allowTextInput = true;
        int maxValue = protocol.getMaxValue();
        int minValue = protocol.getMinValue();
        // Damage-like protocols share the tagger damage label list, time protocols use decimal
        // labels from their own entry, TIME_OF_VIBRO has a separate decimal list, and every other
        // protocol uses its plain values.
        switch (protocol) {
            case TAGER_DAMAGE_1:
            case TAGER_DAMAGE_2:
            case BLEED_DAMAGE:
            case HP_REGENERATION:
                displayedValues = UtilConstants.TaggerDamage.getValues();
                // Blocking descendant focus keeps the picker's inner edit field from taking focus,
                // so these values are chosen only by scrolling.
                np.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                allowTextInput = false;
                break;
            case RELOAD_TIME_1:
            case RELOAD_TIME_2:
            case SUPERMODE_ACTIVATION_TIME:
            case INVULNERABILITY_TIME:
            case SHOCK_TIME:
                displayedValues = protocol.getDisplayedValuesInDecimal();
                allowTextInput = false;
                break;
            case TIME_OF_VIBRO:
                displayedValues = protocol.getDisplayedValueSBInDecimal();
                allowTextInput = false;
                break;
            default:
                displayedValues = protocol.getValues();
        }
        // Range first, then labels, then value. NumberPicker needs the labels array to hold at
        // least max - min + 1 entries, otherwise setDisplayedValues throws
        // IllegalArgumentException.
        np.setMinValue(minValue);
        np.setMaxValue(maxValue);
        np.setDisplayedValues(displayedValues);
        np.setValue(value);
        if (allowTextInput) {
            // Set up soft keyboard to edit mode:
            EditText et = findInput(np);
            // The inner edit field is switched to a numeric keyboard; the editor-action and key
            // listeners return false, leaving those events to NumberPicker's default handling.
            et.setInputType(InputType.TYPE_CLASS_NUMBER);
            et.setOnEditorActionListener((textView1, i, keyEvent) -> false);
            et.setOnKeyListener((view1, i, keyEvent) -> false);

            // The labels are copied into a final local so that the anonymous TextWatcher can read
            // them.
            String[] finalDisplayedValues = displayedValues;
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Typing works in two ways. An integer inside the range, for example "7" with
                    // range 1 to 10, sets the picker value to 7. A decimal such as "2.5" fails
                    // isInteger, passes isFloat and isValidFloat, and then moves the picker to the
                    // index of the label equal to the typed text. Text that fits neither case is
                    // ignored.
                    if (s.length() > 0) {
                        if (isInteger(s.toString().trim()) && (Integer.parseInt(s.toString()) >= minValue && Integer.parseInt(s.toString()) <= maxValue)) {
                            np.setValue(Integer.parseInt(s.toString()));
                        }
                        if (isFloat(s.toString().trim()) && (Float.parseFloat(s.toString()) >= minValue && Float.parseFloat(s.toString()) <= maxValue)) {
                            if (isValidFloat(s.toString())) {
                                for (int i = 0; i < finalDisplayedValues.length; i++) {
                                    if (finalDisplayedValues[i].equals(s.toString())) {
                                        np.setValue(i);
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }
        // Turning wrapping off makes scrolling stop at the minimum and maximum instead of cycling
        // round.
        np.setWrapSelectorWheel(false);
        // The fragment's onValueChange does nothing; the choice is read only when Set is pressed.
        np.setOnValueChangedListener(this);
        setBt.setOnClickListener(v -> {
            // Labels are indexed from zero while picker values start at the minimum: with minimum
            // 1 and value 5, the label at index 4 is used.
            int indexValue = np.getValue() - np.getMinValue();
            String result = np.getDisplayedValues()[indexValue];
            // The row shows the chosen label for every protocol, including protocols that have no
            // case below and so leave the model untouched, such as HEALING_RUN.
            view.setText(result);
            int intValue;
            switch (protocol) {
                case TAGER_DAMAGE_1:
                    // Damage labels are converted back to protocol values, for weapon index 0 and
                    // weapon index 1 respectively.
                    intValue = UtilConstants.Protocol.TAGER_DAMAGE_1.convertDisplayValueInProtocolValue(result);
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(0).setDamage(intValue);
                    break;
                case TAGER_DAMAGE_2:
                    intValue = UtilConstants.Protocol.TAGER_DAMAGE_2.convertDisplayValueInProtocolValue(result);
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(1).setDamage(intValue);
                    break;
                case HP_REGENERATION:
                    // Regeneration HP and bleed damage share TAGER_DAMAGE_1's conversion, as their
                    // display in updateUi does.
                    intValue = UtilConstants.Protocol.TAGER_DAMAGE_1.convertDisplayValueInProtocolValue(result);
                    mPlayerSettings.getHealth().setRegenerateHP(intValue);
                    break;
                case BLEED_DAMAGE:
                    intValue = UtilConstants.Protocol.TAGER_DAMAGE_1.convertDisplayValueInProtocolValue(result);
                    mPlayerSettings.getHealth().setBleedDamage(intValue);
                    break;
                case INVULNERABILITY_TIME:
                    // Time labels go back through their own protocol's conversion; only the super
                    // mode activation time is scaled after conversion.
                    intValue = UtilConstants.Protocol.INVULNERABILITY_TIME.convertDisplayValueInProtocolValue(result);
                    mPlayerSettings.getHealth().setInvulnerabilityTime(intValue);
                    break;
                case SHOCK_TIME:
                    intValue = UtilConstants.Protocol.SHOCK_TIME.convertDisplayValueInProtocolValue(result);
                    mPlayerSettings.getHealth().setShockTime(intValue);
                    break;
                case RELOAD_TIME_1:
                    intValue = UtilConstants.Protocol.RELOAD_TIME_1.convertDisplayValueInProtocolValue(result);
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(0).setAutoReloadTime(intValue);
                    break;
                case RELOAD_TIME_2:
                    intValue = UtilConstants.Protocol.RELOAD_TIME_2.convertDisplayValueInProtocolValue(result);
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(1).setAutoReloadTime(intValue);
                    break;
                case SUPERMODE_ACTIVATION_TIME:
                    intValue = UtilConstants.Protocol.SUPERMODE_ACTIVATION_TIME.convertDisplayValueInProtocolValue(result);
                    // Scaled by 100 to the stored units: a label converting to 15 stores 1500, and
                    // updateUi divides by 100 again to display it.
                    mPlayerSettings.getSuperMode().setTimeToActivate(intValue * 100);
                    break;
                case TIME_OF_VIBRO:
                    intValue = UtilConstants.Protocol.TIME_OF_VIBRO.convertDisplayValueInProtocolValue(result);
                    mPlayerSettings.getShockBand().setTimeOfVibro(intValue);
                    break;
                case AUTO_TURN_OFF:
                    // From here on the label is itself the value: the default label lists hold
                    // plain integers that Integer.parseInt reads unchanged.
                    mPlayerSettings.getWeaponsSettings().setAutoturnOff(Integer.parseInt(result));
                    break;
                case COOLDOWN_TIME:
                    mPlayerSettings.getWeaponsSettings().setOverheatCooldownTime(Integer.parseInt(result));
                    break;
                case SHOTS_TILL_OVERHEAT:
                    mPlayerSettings.getWeaponsSettings().setShotsTillOverheat(Integer.parseInt(result));
                    break;
                case MAGAZINE_COUNT_1:
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(0).setMagazineNumber(Integer.parseInt(result));
                    break;
                case MAGAZINE_COUNT_2:
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(1).setMagazineNumber(Integer.parseInt(result));
                    break;
                case IR_POWER_1:
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(0).setIrPower(Integer.parseInt(result));
                    break;
                case IR_POWER_2:
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(1).setIrPower(Integer.parseInt(result));
                    break;
                case TAGER_FIRERATE_1:
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(0).setFireRate(Integer.parseInt(result));
                    break;
                case TAGER_FIRERATE_2:
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(1).setFireRate(Integer.parseInt(result));
                    break;
                case SHOTS_IN_THE_QUEUE_1:
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(0).setShotsInTheQueue(Integer.parseInt(result));
                    break;
                case SHOTS_IN_THE_QUEUE_2:
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(1).setShotsInTheQueue(Integer.parseInt(result));
                    break;
                case LIFE_BALANCE:
                    mPlayerSettings.getHealth().setLivesNumber(Integer.parseInt(result));
                    break;
                case MAGAZINE_SIZE_BY_DEF_1:
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(Integer.parseInt(result));
                    break;
                case MAGAZINE_SIZE_BY_DEF_2:
                    mPlayerSettings.getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(Integer.parseInt(result));
                    break;
                case AUTORESPAWN_DELAY:
                    mPlayerSettings.getHealth().setAutoRespawn(Integer.parseInt(result));
                    break;
                case REGENERATION_DELAY:
                    mPlayerSettings.getHealth().setRegenerationDelay(Integer.parseInt(result));
                    break;
                case REGENERATION_INTERVAL:
                    mPlayerSettings.getHealth().setRegenerationInterval(Integer.parseInt(result));
                    break;
                case BLEED_INTERVAL:
                    mPlayerSettings.getHealth().setBleedPeriod(Integer.parseInt(result));
                    break;
                case RESPAWN_INVULNERABILITY:
                    mPlayerSettings.getHealth().setRespawnInvulnerabilityTime(Integer.parseInt(result));
                    break;
                case EXPLOSION_POWER_IR:
                    mPlayerSettings.setExplosionPowerIr(Integer.parseInt(result));
                    break;
                case EXPLOSION_WAVE_LENGTH:
                    mPlayerSettings.setExplosionWaveLength(Integer.parseInt(result));
                    break;
                case SHOCK_BAND_MODE:
                    mPlayerSettings.getShockBand().setMode(Integer.parseInt(result));
                    break;
                case SUPERMODE_POINTS:
                    mPlayerSettings.getSuperMode().setActivationCost(Integer.parseInt(result));
                    break;
                case SUPERMODE_ACTIVITY_TIME:
                    // The picker works in seconds and the model in milliseconds: 30 stores 30000.
                    // The cooldown below uses the same scale.
                    mPlayerSettings.getSuperMode().setActivityTime(Integer.parseInt(result) * 1000);
                    break;
                case SUPERMODE_COOLDOWN:
                    mPlayerSettings.getSuperMode().setCooldown(Integer.parseInt(result) * 1000);
                    break;
                case WEAPON_INACTIVE:
                    // The weapon-inactive value is kept in the damage-zone settings under
                    // TAGGER_DAMAGE_TIME, the key updateUi reads.
                    int temp = Integer.parseInt(result);

                    mPlayerSettings.getDamageZoneSettings().get(DamageZone.TAGGER_DAMAGE_TIME);
                    mPlayerSettings.setDamagePercentTo(DamageZone.TAGGER_DAMAGE_TIME, temp);
                    break;
                case PERCENTAGE_SENSITIVITY:
                    // Sensitivity has no model field here; the row text is its only storage and
                    // was already set above.
                    npPercentageSensitivity.setText(result);
                    break;
            }
            // Closes the dialog only after the model is updated; Cancel closes it without touching
            // the row or the model.
            d.dismiss();
        });
        cancelBt.setOnClickListener(v -> d.dismiss());
        d.show();
    }


    // Find the child EditText
    private EditText findInput(ViewGroup np) {
        // Walks np's children in order and returns the first child that is itself an EditText, or
        // null when no child matches.
        int count = np.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = np.getChildAt(i);
            if (child instanceof ViewGroup) {
                findInput((ViewGroup) child);
            } else if (child instanceof EditText) {
                return (EditText) child;
            }
        }
        return null;
    }

    /**
     * Rejects anything containing a dot, then accepts text that parses as a whole number: "12" is
     * true, "12.5" and "12.0" are false because of the dot, and "abc" is false through the caught
     * exception.
     */
    private boolean isInteger(String s) {
        try {
            if (s.contains("."))
                return false;
            double d = Double.parseDouble(s);
            if (d - (int) d == 0)
                return true;
        } catch (NumberFormatException ignored) {
        }
        return false;
    }

    /**
     * True for any text Double.parseDouble accepts, integers included, so "7" passes here too; in
     * onTextChanged only isValidFloat keeps it out of the label search.
     */
    private boolean isFloat(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Needs a dot and at least three characters: "2.5" passes, while "2." (two characters) and "7"
     * (no dot) fail.
     */
    private boolean isValidFloat(String s) {
        return (s.contains(".") && !(s.length() < 3) && !(s.indexOf('.') == s.length()));
    }

    /**
     * Copies the name only for per-player settings, because the name field is unused when the
     * model has no player id. The TSOP mode is read from the spinner here, since its listener
     * never writes it; then the whole model goes to the presenter.
     */
    private void onSaveButtonClicked() {
        if (mPlayerSettings.getPlayerId() != null) {
            mPlayerSettings.setPlayerName(etPlayerName.getText().toString());
        }
        mPlayerSettings.getWeaponsSettings().setTsopMode(tsopModeSpinner.getSelectedItemPosition());

        mPresenter.saveSettings(mPlayerSettings);
    }

    /**
     * Opens the healing-run picker starting at position 0, whatever the row currently shows.
     */
    @OnClick (R.id.settings_healing_run)
    void onHealingRunClick() {
        showNumberPicker(prHealingRun, UtilConstants.Protocol.HEALING_RUN, 0);
    }

    /**
     * Required by NumberPicker.OnValueChangeListener; the chosen value is taken only in the Set
     * handler.
     */
    @Override
    public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {

    }

    /**
     * Reads the switch directly, because no model field holds this setting on this screen.
     */
    @Override
    public boolean getNotAggressionControl() {
        return swRowNotAgressionControl.isChecked();
    }

    @Override
    public void setNotAggressionControl(boolean notAggressionControl) {
        swRowNotAgressionControl.setChecked(notAggressionControl);
    }

    /**
     * Parses the row text, so it throws a NumberFormatException if the row holds anything other
     * than a plain integer.
     */
    @Override
    public int getPercentageSensitivity() {
        return Integer.parseInt(npPercentageSensitivity.getText());
    }

    @Override
    public void setPercentageSensitivity(int value) {
        npPercentageSensitivity.setText(String.valueOf(value));
    }

    @Override
    public int getHealingRunValue() {
        return prHealingRun.getNumber();
    }


    /**
     * MessageFormat formats numbers with the locale's grouping, so a value of 1234 becomes "1,234"
     * in an English locale rather than "1234".
     */
    @Override
    public void setHealingRunValue(int healingRunValue) {
        prHealingRun.setText(MessageFormat.format("{0}", healingRunValue));
    }

    /**
     * Reads the vest volume straight from the bar, 0 to 100, not from the model.
     */
    @Override
    public int getVestVolumeValue() {
        return sbVolumeVest.getProgress();
    }


}

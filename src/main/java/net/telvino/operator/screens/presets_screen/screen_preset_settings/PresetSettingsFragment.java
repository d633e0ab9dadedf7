/*
 * Edits one game Preset in place. The presenter hands it over through updateDisplayedValues, and
 * updateUi copies its health, weapon, damage-zone, shock band, supermode, special-role and
 * description values into the bound widgets. Changes go straight back into that same object:
 * through onClick for switches and headers, through the spinner and seek-bar listeners set up in
 * onCreateView, and through showNumberPicker, which turns a picked display string back into a
 * protocol value. onSaveButtonClicked copies the values held only by widgets, hands the preset to
 * the presenter and game manager, and leaves the screen. setPresenter must run before
 * onCreateView, and preset must be set before any handler fires.
 */
package net.telvino.operator.screens.presets_screen.screen_preset_settings;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.Locale;

import javax.inject.Inject;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.devices.kit.BaseRole;
import net.telvino.operator.data.game_entities.devices.kit.DamageZone;
import net.telvino.operator.data.game_entities.devices.kit.SuperModeType;
import net.telvino.operator.data.game_entities.devices.kit.Weapon;
import net.telvino.operator.data.game_entities.devices.kit.WeaponDamageType;
import net.telvino.operator.data.game_entities.presets.Preset;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.Tagger;
import net.telvino.operator.util.ConfirmDialog;
import net.telvino.operator.util.SettingsManager;
import net.telvino.operator.util.animation_helpers.AnimationHelper;
import net.telvino.operator.util.constants.project.UtilConstants;
import net.telvino.operator.util.message_controller.MessagesController;
import net.telvino.operator.util.widgets.SettingsNumberPickerRow;
import net.telvino.operator.util.widgets.SettingsSwitchRow;

import static net.telvino.operator.data.game_entities.devices.kit.DamageZone.BODY_BACK;
import static net.telvino.operator.data.game_entities.devices.kit.DamageZone.BODY_FRONT;
import static net.telvino.operator.data.game_entities.devices.kit.DamageZone.HEAD;
import static net.telvino.operator.data.game_entities.devices.kit.DamageZone.LEFT_ARM;
import static net.telvino.operator.data.game_entities.devices.kit.DamageZone.RIGHT_ARM;
import static net.telvino.operator.data.game_entities.devices.kit.DamageZone.TAGGER;
import static net.telvino.operator.data.game_entities.devices.kit.DamageZone.TAGGER_DAMAGE_TIME;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.AUTORESPAWN_DELAY;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.AUTO_TURN_OFF;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.BLEED_DAMAGE;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.BLEED_INTERVAL;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.COOLDOWN_TIME;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.EXPLOSION_POWER_IR;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.EXPLOSION_WAVE_LENGTH;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.HP_REGENERATION;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.INVULNERABILITY_TIME;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.IR_POWER_1;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.IR_POWER_2;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.LIFE_BALANCE;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.MAGAZINE_COUNT_1;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.MAGAZINE_COUNT_2;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.MAGAZINE_SIZE_BY_DEF_1;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.MAGAZINE_SIZE_BY_DEF_2;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.REGENERATION_DELAY;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.REGENERATION_INTERVAL;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.RELOAD_TIME_1;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.RELOAD_TIME_2;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.RESPAWN_INVULNERABILITY;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.SHOCK_BAND_MODE;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.SHOCK_TIME;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.SHOTS_IN_THE_QUEUE_1;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.SHOTS_IN_THE_QUEUE_2;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.SHOTS_TILL_OVERHEAT;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.SUPERMODE_ACTIVATION_TIME;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.SUPERMODE_ACTIVITY_TIME;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.SUPERMODE_COOLDOWN;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.TAGER_DAMAGE_1;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.TAGER_DAMAGE_2;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.TAGER_FIRERATE_1;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.TAGER_FIRERATE_2;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.TIME_OF_VIBRO;
import static net.telvino.operator.util.constants.project.UtilConstants.Protocol.WEAPON_INACTIVE;

public class PresetSettingsFragment extends Hilt_PresetSettingsFragment implements PresetSettingsContract.View, NumberPicker.OnValueChangeListener, View.OnClickListener {

    /**
     * Upper bound on the description text. It is enforced by the LengthFilter installed in
     * updateUi and shown as the right-hand number of the "n / 250" counter under the field.
     */
    public static final int MAX_INPUT_CHAR = 250;

    /**
     * Wraps the baseRoles radio group. updateUi shows it only for presets that are not predefined
     * and fills the group with one button per base role.
     */
    @BindView(R.id.base_role_container)
    LinearLayout baseRoleContainer;

    //region Headers
    @BindView(R.id.health_header)
    LinearLayout healthHeader;

    /**
     * Each collapsible section uses the same triple of header, arrow icon and content layout.
     * onClick matches the header id, checks whether the content layout is shown, and passes layout
     * and arrow to AnimationHelper.slideUp or slideDown, so a new section needs its header
     * registered with setOnClickListener(this) and its own case in onClick.
     */
    @BindView(R.id.health_image_arrow)
    ImageView healthImageArrow;

    @BindView(R.id.health_layout)
    LinearLayout healthLayout;

    @BindView(R.id.weapon_header)
    LinearLayout weaponHeader;

    @BindView(R.id.weapon_image_arrow)
    ImageView weaponImageArrow;

    @BindView(R.id.weapon_layout)
    LinearLayout weaponLayout;

    @BindView(R.id.weapon1_header)
    LinearLayout weapon1Header;

    @BindView(R.id.weapon1_image_arrow)
    ImageView weapon1ImageArrow;

    @BindView(R.id.weapon1_layout)
    LinearLayout weapon1Layout;

    @BindView(R.id.weapon2_header)
    LinearLayout weapon2Header;

    @BindView(R.id.weapon2_image_arrow)
    ImageView weapon2ImageArrow;

    @BindView(R.id.weapon2_layout)
    LinearLayout weapon2Layout;

    /**
     * Whole block around the per-zone damage seek bars. updateUi hides it for INDOOR equipment,
     * while diffdamageHeader below is only the click target that folds the inner layout.
     */
    @BindView(R.id.diffdamage_head_layout)
    LinearLayout diffdamageHeadLayout;

    @BindView(R.id.diffdamage_header)
    LinearLayout diffdamageHeader;

    @BindView(R.id.diffdamage_image_arrow)
    ImageView diffdamageImageArrow;

    @BindView(R.id.diffdamage_layout)
    LinearLayout diffdamageLayout;

    @BindView(R.id.special_header)
    LinearLayout specialHeader;

    @BindView(R.id.special_image_arrow)
    ImageView specialImageArrow;

    @BindView(R.id.special_layout)
    LinearLayout specialLayout;

    @BindView(R.id.explosion_header)
    LinearLayout explosionHeader;

    @BindView(R.id.explosion_image_arrow)
    ImageView explosionImageArrow;

    @BindView(R.id.explosion_layout)
    LinearLayout explosionLayout;

    @BindView(R.id.shock_band_header)
    LinearLayout shockBandHeader;

    @BindView(R.id.shock_band_image_arrow)
    ImageView shockBandImageArrow;

    @BindView(R.id.shock_band_layout)
    LinearLayout shockBandLayout;

    /**
     * Shown only for INDOOR equipment. The visibility is set both in onCreateView and again in
     * every updateUi call, so the two places must agree when the rule changes.
     */
    @BindView(R.id.supermode_header)
    LinearLayout supermodeHeader;

    @BindView(R.id.supermode_image_arrow)
    ImageView supermodeImageArrow;

    @BindView(R.id.supermode_layout)
    LinearLayout supermodeLayout;
    //endregion

    //region Health/Lives
    @BindView(R.id.settings_lives)
    SettingsNumberPickerRow numRowLivesNumber;

    @BindView(R.id.settings_auto_respawn)
    SettingsNumberPickerRow numRowAutoRespawn;

    @BindView(R.id.settings_invulnerability)
    SettingsNumberPickerRow numRowInvulnerabilityTime;

    @BindView(R.id.settings_regeneration_value)
    SettingsNumberPickerRow numRowRegenerationRestores;

    @BindView(R.id.settings_regeneration_interval)
    SettingsNumberPickerRow numRowRegenerationInterval;

    @BindView(R.id.settings_regenaration_delay)
    SettingsNumberPickerRow numRowRegenerationDelay;

    @BindView(R.id.settings_shock_time)
    SettingsNumberPickerRow numRowShockTime;

    @BindView(R.id.settings_respawn_invulnerability)
    SettingsNumberPickerRow numRowRespawnInvulnerability;

    @BindView(R.id.settings_bleed_damage)
    SettingsNumberPickerRow numRowBleedDamage;

    @BindView(R.id.settings_bleed_period)
    SettingsNumberPickerRow numRowBleedPeriod;

    /**
     * Hidden on every updateUi call and given no click listener here, so it never edits the preset
     * from this screen.
     */
    @BindView(R.id.settings_healing_run)
    SettingsNumberPickerRow prHealingRun;
    //endregion

    //region Weapon
    @BindView(R.id.settings_bullet_number_1)
    SettingsNumberPickerRow numRowMagazineCapacity1;

    /**
     * Shows the weapon's damage after TAGER_DAMAGE_1 converts it from the protocol value. Its
     * picker uses the UtilConstants.TaggerDamage table, and the positive button converts the
     * picked string back before storing it on weapon index 0.
     */
    @BindView(R.id.settings_damage_1)
    SettingsNumberPickerRow numRowTaggerDamage1;

    @BindView(R.id.settings_reload_time_1)
    SettingsNumberPickerRow numRowReloadingTime1;

    @BindView(R.id.settings_ir_power_1)
    SettingsNumberPickerRow numRowIRPower1;

    @BindView(R.id.settings_firerate_1)
    SettingsNumberPickerRow numRowFireRate1;

    @BindView(R.id.settings_shot_in_queue_1)
    SettingsNumberPickerRow numRowShotsInTheQueue1;

    @BindView(R.id.settings_bullet_number_2)
    SettingsNumberPickerRow numRowMagazineCapacity2;

    @BindView(R.id.settings_damage_2)
    SettingsNumberPickerRow numRowTaggerDamage2;

    @BindView(R.id.settings_reload_time_2)
    SettingsNumberPickerRow numRowReloadingTime2;

    @BindView(R.id.settings_ir_power_2)
    SettingsNumberPickerRow numRowIRPower2;

    @BindView(R.id.settings_firerate_2)
    SettingsNumberPickerRow numRowFireRate2;

    @BindView(R.id.settings_shot_in_queue_2)
    SettingsNumberPickerRow numRowShotsInTheQueue2;

    @BindView(R.id.settings_friendly_fire_1)
    SettingsSwitchRow swRowFriendlyFire1;

    @BindView(R.id.settings_unlimited_magazine_1)
    SettingsSwitchRow swRowIsInfiniteMagazine1;

    @BindView(R.id.settings_magazine_number_1)
    SettingsNumberPickerRow numRowMagazineNumber1;

    @BindView(R.id.settings_autoreload_1)
    SettingsSwitchRow swRowIsAutoreloadEnabled1;

    /**
     * Enable switch for weapon index 0. weaponSecondEnable writes to index 1, even though both ids
     * share the "first_enable" stem.
     */
    @BindView(R.id.settings_weapon_first_enable_1)
    SettingsSwitchRow weaponFirstEnable;

    @BindView(R.id.settings_friendly_fire_2)
    SettingsSwitchRow swRowFriendlyFire2;

    @BindView(R.id.settings_unlimited_magazine_2)
    SettingsSwitchRow swRowIsInfiniteMagazine2;

    @BindView(R.id.settings_magazine_number_2)
    SettingsNumberPickerRow numRowMagazineNumber2;

    @BindView(R.id.settings_autoreload_2)
    SettingsSwitchRow swRowIsAutoreloadEnabled2;

    @BindView(R.id.settings_weapon_first_enable_2)
    SettingsSwitchRow weaponSecondEnable;

    /**
     * Spinner positions are used as WeaponDamageType ordinals in both directions: updateUi selects
     * by ordinal and the listener indexes WeaponDamageType.values() with the position. The adapter
     * entries must therefore keep the enum's order.
     */
    @BindView(R.id.damage_type_spinner_1)
    Spinner weaponDamageType1;

    @BindView(R.id.damage_type_spinner_2)
    Spinner weaponDamageType2;
    //endregion

    //region Supermode
    @BindView(R.id.settings_supermode_activation_time)
    SettingsNumberPickerRow prSupermodeActivationTime;

    @BindView(R.id.settings_supermode_activity_time)
    SettingsNumberPickerRow prSupermodeActivityTime;

    @BindView(R.id.settings_supermode_cooldown)
    SettingsNumberPickerRow prSupermodeCooldown;

    @BindView(R.id.settings_supermode_enable)
    SettingsSwitchRow srSupermodeEnable;

    /**
     * Positions map to SuperModeType ordinals, the same way the damage type spinners map to
     * WeaponDamageType.
     */
    @BindView(R.id.supermode_type_spinner)
    AppCompatSpinner spSupermodeType;
    //endregion

    //region Special
    @BindView(R.id.rg_baseroles)
    RadioGroup baseRoles;
    @BindView(R.id.rg_settings_special)
    RadioGroup rgSpecialSettings;
    //endregion

    //region Explosive mode
    @BindView(R.id.settings_explosion)
    SettingsSwitchRow explosion;

    @BindView(R.id.settings_explosion_wave_length)
    SettingsNumberPickerRow explosionWaveLength;

    @BindView(R.id.settings_explosion_power_ir)
    SettingsNumberPickerRow explosionPowerIr;
    //endregion

    //region Security
    @BindView(R.id.settings_percentage_sensitivity)
    SettingsNumberPickerRow npPercentageSensitivity;

    /**
     * Header for the security section. Its percentage sensitivity row is hidden on every updateUi
     * call, so only the fold toggle in onClick acts on this section.
     */
    @BindView(R.id.security_header)
    LinearLayout rlSecurityHeader;

    @BindView(R.id.security_image_arrow)
    ImageView ivSecurity;

    @BindView(R.id.security_layout)
    LinearLayout securityLayout;
    //endregion

    //region Shock band
    @BindView(R.id.settings_shock_band_can_take_damage)
    SwitchMaterial sbCanTakeDamage;

    /**
     * A plain SwitchMaterial rather than a SettingsSwitchRow. The click reaches onClick after the
     * switch has already toggled itself, so isChecked there is the new state.
     */
    @BindView(R.id.ssrMultipleElectricShockAtDeath)
    SwitchMaterial ssrMultipleElectricShockAtDeath;

    @BindView(R.id.settings_shock_band_change_mode_by_device)
    SwitchMaterial sbChangeModeByDev;

    /**
     * A number row bound to the shock band mode id, not a SeekBar. Its picker uses
     * SHOCK_BAND_MODE, and the picked string is parsed as an int.
     */
    @BindView(R.id.settings_shock_band_mode)
    SettingsNumberPickerRow sbMode;

    @BindView(R.id.settings_shock_band_time_of_vibration)
    SettingsNumberPickerRow sbTimeOfVibro;
    //endregion

    //region Controller
    @BindView(R.id.settings_headband_control)
    SettingsSwitchRow swRowIsHeadbandControl;

    @BindView(R.id.settings_headband_vibro)
    SettingsSwitchRow swRowIsHeadbandVibroEnabled;

    @BindView(R.id.settings_inverse_mode)
    SettingsSwitchRow swRowIsInverseModeOn;

    @BindView(R.id.settings_tsop_mode)
    SettingsSwitchRow swRowIsTSOPModeOn;

    /**
     * Its selection is copied into the preset only in onSaveButtonClicked. Position 2 is the only
     * one that enables the weapon inactive row, through the listener installed in updateUi.
     */
    @BindView(R.id.tsop_mode_spinner)
    Spinner tsopModeSpinner;

    @BindView(R.id.settings_tagger_kickback)
    SettingsSwitchRow swRowKickBack;

    /**
     * Shots till overheat and overheat cooldown are stored on the weapons settings object, not per
     * weapon, so both weapons share them.
     */
    @BindView(R.id.settings_shots_till_overheat)
    SettingsNumberPickerRow numShotsTillOverheat;

    @BindView(R.id.settings_cooldown_time)
    SettingsNumberPickerRow numOverheatCooldown;

    @BindView(R.id.settings_second_hand_sensor)
    SettingsSwitchRow swRowSecondHandSensor;

    @BindView(R.id.settings_lumbago_control)
    SettingsSwitchRow swRowLumbagoControl;

    @BindView(R.id.settings_not_agression_control)
    SettingsSwitchRow swRowNotAgressionControl;

    @BindView(R.id.settings_auto_turn_off)
    SettingsNumberPickerRow numAutoTurnOff;
    //endregion

    //region Other

    @BindView(R.id.settings_weapon_inactive)
    SettingsNumberPickerRow prWeaponInactive;

    /**
     * Written into the preset by onClick, but it is not registered with setOnClickListener(this)
     * in onCreateView, so that case only runs if the row is wired elsewhere.
     */
    @BindView(R.id.settings_change_shoot_mode)
    SettingsSwitchRow changeShootMode;

    /**
     * These three buttons encode two preset flags: change team maps to (team=true,
     * infection=false), infection maps to (true, true), and turn off maps to (false, false). See
     * onSettingsSpecial and the end of updateUi.
     */
    @BindView(R.id.rbtn_settings_special_change_team)
    RadioButton rbtnSpecialSettingsChangeTeam;

    @BindView(R.id.rbtn_settings_special_infaction)
    RadioButton rbtnSpecialSettingsInfaction;

    @BindView(R.id.rbtn_settings_special_turn_off)
    RadioButton rbtnSpecialSettingsChangeTurnOff;

    /**
     * The radiation and medication spinners store their selected position as an int on the preset.
     * That happens only on save, and updateUi restores the selection from the same ints.
     */
    @BindView(R.id.radiation_action_spinner)
    Spinner radiationActionSpinner;

    @BindView(R.id.medication_action_spinner)
    Spinner medicationActionSpinner;

    /**
     * Each flag starts false so that the first onItemSelected call after its listener is attached
     * only arms the flag. That first call reports the spinner's initial selection, and swallowing
     * it stops the type's defaults from overwriting the weapon or supermode values the preset
     * already holds.
     */
    private boolean canExecuteSpinner1 = false;
    private boolean canExecuteSpinner2 = false;
    private boolean canExecuteSpinnerSuperMode = false;

    /**
     * Damage-zone seek bars hold a percent. Each listener rounds the progress down to a multiple
     * of 10 before storing it on the preset and labelling it, so 47 becomes 40 and 100 stays 100.
     */
    @BindView(R.id.sb_head_damage)
    SeekBar sbHeadDamage;

    @BindView(R.id.sb_bodyfront)
    SeekBar sbBodyFrontDamage;

    @BindView(R.id.sb_bodyback_damage)
    SeekBar sbBodyBackDamage;

    @BindView(R.id.sb_weapon_damage)
    SeekBar sbWeaponDamage;

    /**
     * One bar drives both arms. Its listener writes LEFT_ARM and RIGHT_ARM, while updateUi reads
     * only LEFT_ARM back.
     */
    @BindView(R.id.sb_arm_damage)
    SeekBar sbArmsDamage;

    @BindView(R.id.tv_head_damage_value)
    TextView tvHeadDamageValue;

    @BindView(R.id.tv_bodyfront_damage_value)
    TextView tvBodyFrontDamageValue;

    @BindView(R.id.tv_bodyback_damage_value)
    TextView tvBodybackDamageValue;

    @BindView(R.id.tv_weapon_damage_value)
    TextView tvWeaponDamageValue;

    @BindView(R.id.tv_arm_damage_value)
    TextView tvArmDamageValue;

    /**
     * Percent that vampire damage heals. It is rounded down to tens like the damage bars and
     * stored with preset.setPercentVampires.
     */
    @BindView(R.id.sb_vampire_medication_from_damage)
    SeekBar vampireMedicationFromDamage;

    @BindView(R.id.tv_vampire_title)
    TextView vampireMedicationFromDamageTitle;

    @BindView(R.id.tv_vampire_medication_from_damage_value)
    TextView vampireMedicationFromDamageValue;

    /**
     * Field-injected through the Hilt base class. It shows the short info and success messages
     * after reset and save.
     */
    @Inject
    MessagesController messagesController;

    /**
     * Starts read-only (InputType.TYPE_NULL). It becomes editable only through descriptionEdit,
     * and predefined presets with a description resource id get the edit icon hidden.
     */
    @BindView(R.id.text_description)
    EditText description;

    @BindView(R.id.text_length)
    TextView descriptionLength;

    @BindView(R.id.shooting_mode_spinner)
    Spinner shootingMode;

    @BindView(R.id.shooting_mode_spinner2)
    Spinner shootingMode2;

    /**
     * Save action: onClick calls onSaveButtonClicked and then shows the "saved" message.
     */
    @BindView(R.id.fab_save)
    MaterialButton fabSave;

    @BindView(R.id.settings_container)
    LinearLayout settingsContainer;

    @BindView(R.id.btn_reset_settings)
    Button btnResetSettings;

    /**
     * Zombie and vampire option blocks. Their visibility comes from updateSpecialSettings
     * according to the two weapons' damage types.
     */
    @BindView(R.id.layout_zombi)
    LinearLayout llZombie;

    @BindView(R.id.layout_vampire)
    LinearLayout llVampire;

    /**
     * Zombie switches edit the same two preset flags that the special radio group sets, so the
     * last control used decides what is stored.
     */
    @BindView(R.id.settings_zombi_change_team)
    SettingsSwitchRow zombieChangeTeam;

    @BindView(R.id.settings_zombi_infection)
    SettingsSwitchRow zombieInfection;

    /**
     * Toggles the description between read-only and editing. Leaving edit mode through this icon
     * saves the preset and leaves the screen.
     */
    @BindView(R.id.description_edit)
    ImageView descriptionEdit;

    private AppCompatButton appCompatButton;
    /**
     * Set through setPresenter. onCreateView calls start on it, and the reset and save paths call
     * it, so it must be set before the view is created.
     */
    private PresetSettingsContract.Presenter mPresenter;
    /**
     * The single model object this screen edits. Every listener mutates it directly, and it stays
     * null until updateDisplayedValues runs.
     */
    private Preset preset;
    /**
     * The hosting activity, captured in onCreateView. It is used for string resource lookup by
     * name and as the base of the themed radio buttons.
     */
    private Context mContext;
    private ActionBar actionBar;

    //endregion

    @Override
    public void updateDisplayedValues(Preset preset) {
        // Replaces the edited object. Any changes held in the previous preset stay on that object;
        // the widgets are then rebuilt from the new one.
        this.preset = preset;
        updateUi();

    }

    /**
     * Bound to the three special-setting radio buttons through ButterKnife. A RadioGroup also
     * reports the button being unchecked, so every branch acts only when isChecked is true.
     */
    @OnCheckedChanged({R.id.rbtn_settings_special_change_team, R.id.rbtn_settings_special_infaction, R.id.rbtn_settings_special_turn_off})
    public void onSettingsSpecial(RadioButton button, boolean isChecked) {
        // Example: choosing infection after change team calls this twice, first for change team
        // with false, which is ignored, then for infection with true, which stores team=true and
        // infection=true.
        switch (button.getId()) {
            case R.id.rbtn_settings_special_change_team: {
                if (isChecked) {
                    preset.setZombieChangeTeam(true);
                    preset.setZombieInfection(false);

                }
                break;
            }
            case R.id.rbtn_settings_special_infaction: {
                if (isChecked) {
                    preset.setZombieChangeTeam(true);
                    preset.setZombieInfection(true);
                }
                break;
            }
            case R.id.rbtn_settings_special_turn_off: {
                if (isChecked) {
                    preset.setZombieChangeTeam(false);
                    preset.setZombieInfection(false);
                }
                break;
            }
        }

    }

    /**
     * Decides which special blocks are visible from the damage types of weapons 0 and 1, so the
     * weapon list needs at least two entries.
     */
    private void updateSpecialSettings(Preset preset) {
        Weapon weaponZero = preset.getSettings().getWeaponsSettings().getWeapons().get(0);
        Weapon weaponFirst = preset.getSettings().getWeaponsSettings().getWeapons().get(1);

        // The chain shows each block exactly when at least one weapon has that type. VAMPIRE with
        // ZOMBY, in either order, shows both. VAMPIRE with anything else shows only the vampire
        // block, ZOMBY with anything other than VAMPIRE shows only the zombie block, and neither
        // shows none.
        if (weaponZero.getDamageType() == WeaponDamageType.VAMPIRE_TYPE && weaponFirst.getDamageType() == WeaponDamageType.ZOMBY_TYPE) {
            llZombie.setVisibility(View.VISIBLE);
            llVampire.setVisibility(View.VISIBLE);
        } else if (weaponZero.getDamageType() == WeaponDamageType.ZOMBY_TYPE && weaponFirst.getDamageType() == WeaponDamageType.VAMPIRE_TYPE) {
            llZombie.setVisibility(View.VISIBLE);
            llVampire.setVisibility(View.VISIBLE);
        } else if (weaponZero.getDamageType() == WeaponDamageType.VAMPIRE_TYPE || weaponFirst.getDamageType() == WeaponDamageType.VAMPIRE_TYPE) {
            llZombie.setVisibility(View.GONE);
            llVampire.setVisibility(View.VISIBLE);
        } else if (weaponZero.getDamageType() == WeaponDamageType.ZOMBY_TYPE || weaponFirst.getDamageType() == WeaponDamageType.ZOMBY_TYPE) {
            llZombie.setVisibility(View.VISIBLE);
            llVampire.setVisibility(View.GONE);
        } else {
            llZombie.setVisibility(View.GONE);
            llVampire.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds every widget from preset. The spinner listeners call it after changing the model,
     * so it must tolerate repeated calls: the TSOP listener is replaced each time and the base
     * role buttons are removed and re-created.
     */
    public void updateUi() {

        updateSpecialSettings(preset);

        // These three rows are hidden on every call, regardless of equipment type.
        prHealingRun.setVisibility(View.GONE);
        swRowNotAgressionControl.setVisibility(View.GONE);
        npPercentageSensitivity.setVisibility(View.GONE);

        //Для INDOOR оборудования скрываем определенные настройки
        if (SettingsManager.getInstance().getEquipmentType() == EquipmentType.INDOOR) {
            // Settings listed here are hidden for INDOOR equipment and the vibro row is retitled.
            // The else branch only hides the supermode header, so rows hidden here are not shown
            // again by a later call.
            supermodeHeader.setVisibility(View.VISIBLE);
            swRowIsHeadbandControl.setVisibility(View.GONE);
            numRowBleedPeriod.setVisibility(View.GONE);
            numRowBleedDamage.setVisibility(View.GONE);
            numRowRegenerationInterval.setVisibility(View.GONE);
            numRowRegenerationRestores.setVisibility(View.GONE);
            numRowRegenerationDelay.setVisibility(View.GONE);
            swRowLumbagoControl.setVisibility(View.GONE);
            explosionHeader.setVisibility(View.GONE);
            shockBandHeader.setVisibility(View.GONE);
            diffdamageHeadLayout.setVisibility(View.GONE);
            swRowIsInverseModeOn.setVisibility(View.GONE);
            swRowIsHeadbandVibroEnabled.setTitle(getString(R.string.vest_vibro));
        } else {
            supermodeHeader.setVisibility(View.GONE);
        }

        //Weapon
        Weapon weapon1 = preset.getSettings().getWeaponsSettings().getWeapons().get(0);

        numRowMagazineNumber1.setText(String.valueOf(weapon1.getMagazineNumber()));
        numRowFireRate1.setText(String.valueOf(weapon1.getFireRate()));
        numRowMagazineCapacity1.setText(String.valueOf(weapon1.getMagazineCapacity()));
        // Damage is kept in protocol units. TAGER_DAMAGE_1 converts it to the display string, and
        // the picker's positive button converts it back with convertDisplayValueInProtocolValue.
        numRowTaggerDamage1.setText(String.valueOf(TAGER_DAMAGE_1.convertProtocolValueToDisplayValue(weapon1.getDamage())));
        numRowShotsInTheQueue1.setText(String.valueOf(weapon1.getShotsInTheQueue()));
        // Reload time is shown in decimal form through the protocol's own formatter. The matching
        // picker also lists getDisplayedValuesInDecimal and converts the picked string back.
        numRowReloadingTime1.setText(RELOAD_TIME_1.getDisplayValueInDecimal(weapon1.getAutoReloadTime()));
        numRowIRPower1.setText(String.valueOf(weapon1.getIrPower()));

        swRowFriendlyFire1.setChecked(weapon1.isFriendlyFire());
        swRowIsInfiniteMagazine1.setChecked(weapon1.isInfiniteMagazine());
        swRowIsAutoreloadEnabled1.setChecked(weapon1.isAutoReload());
        weaponFirstEnable.setChecked(weapon1.isEnable());


        Weapon weapon2 = preset.getSettings().getWeaponsSettings().getWeapons().get(1);

        numRowMagazineNumber2.setText(String.valueOf(weapon2.getMagazineNumber()));
        numRowFireRate2.setText(String.valueOf(weapon2.getFireRate()));
        numRowMagazineCapacity2.setText(String.valueOf(weapon2.getMagazineCapacity()));
        numRowTaggerDamage2.setText(String.valueOf(TAGER_DAMAGE_2.convertProtocolValueToDisplayValue(weapon2.getDamage())));
        numRowShotsInTheQueue2.setText(String.valueOf(weapon2.getShotsInTheQueue()));
        numRowReloadingTime2.setText(RELOAD_TIME_2.getDisplayValueInDecimal(weapon2.getAutoReloadTime()));
        numRowIRPower2.setText(String.valueOf(weapon2.getIrPower()));

        swRowFriendlyFire2.setChecked(weapon2.isFriendlyFire());
        swRowIsInfiniteMagazine2.setChecked(weapon2.isInfiniteMagazine());
        swRowIsAutoreloadEnabled2.setChecked(weapon2.isAutoReload());
        weaponSecondEnable.setChecked(weapon2.isEnable());

        //Health
        numRowLivesNumber.setText(String.valueOf(preset.getSettings().getHealth().getLivesNumber()));
        numRowInvulnerabilityTime.setText(INVULNERABILITY_TIME.getDisplayValueInDecimal(preset.getSettings().getHealth().getInvulnerabilityTime()));
        numRowShockTime.setText(SHOCK_TIME.getDisplayValueInDecimal(preset.getSettings().getHealth().getShockTime()));
        numRowAutoRespawn.setText(String.valueOf(preset.getSettings().getHealth().getAutoRespawn()));
        // Regeneration and bleed damage use the TAGER_DAMAGE_1 conversion, the same scale as
        // weapon damage. The pickers for HP_REGENERATION and BLEED_DAMAGE convert back with that
        // same protocol.
        numRowRegenerationRestores.setText(String.valueOf(TAGER_DAMAGE_1.convertProtocolValueToDisplayValue(preset.getSettings().getHealth().getRegenerateHP())));
        numRowRegenerationInterval.setText(String.valueOf(preset.getSettings().getHealth().getRegenerationInterval()));
        numRowRegenerationDelay.setText(String.valueOf(preset.getSettings().getHealth().getRegenerationDelay()));
        numRowRespawnInvulnerability.setText(String.valueOf(preset.getSettings().getHealth().getRespawnInvulnerabilityTime()));
        numRowBleedPeriod.setText(String.valueOf(preset.getSettings().getHealth().getBleedPeriod()));
        numRowBleedDamage.setText(String.valueOf(TAGER_DAMAGE_1.convertProtocolValueToDisplayValue(preset.getSettings().getHealth().getBleedDamage())));

        //Controller
        swRowIsHeadbandVibroEnabled.setChecked(preset.getSettings().getWeaponsSettings().isHeadbandVibroEnabled());
        swRowIsInverseModeOn.setChecked(preset.getSettings().getWeaponsSettings().isInverseModeOn());
        swRowIsTSOPModeOn.setChecked(preset.getSettings().getWeaponsSettings().isTSOPModeOn());
        swRowSecondHandSensor.setChecked(preset.getSettings().getWeaponsSettings().isSecondHandSensor());
        swRowKickBack.setChecked(preset.getSettings().getWeaponsSettings().isKickBack());
        numOverheatCooldown.setText(String.valueOf(preset.getSettings().getWeaponsSettings().getOverheatCooldownTime()));
        numAutoTurnOff.setText(String.valueOf(preset.getSettings().getWeaponsSettings().getAutoturnOff()));
        numShotsTillOverheat.setText(String.valueOf(preset.getSettings().getWeaponsSettings().getShotsTillOverheat()));
        // The selection is set before the listener below is replaced, and the new listener
        // receives the spinner's next selection callback.
        tsopModeSpinner.setSelection(preset.getSettings().getWeaponsSettings().getTsopMode());
        // Title and value views looked up by id inside the weapon inactive row, so the listener
        // can grey out and disable just those two text views.
        TextView tvWeaponInactiveTitle = prWeaponInactive.findViewById(R.id.visr_tv_title);
        TextView tvWeaponInactiveValue = prWeaponInactive.findViewById(R.id.visr_tv_value);
        // A new anonymous listener is attached on each updateUi call and replaces the previous
        // one. Position 2 enables the row's text views in white; any other position disables them
        // in grey_600.
        tsopModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // weapon inactive row is editable only for TSOP mode 2
                if (position != 2) {
                    tvWeaponInactiveTitle.setClickable(false);
                    tvWeaponInactiveValue.setClickable(false);
                    tvWeaponInactiveTitle.setFocusable(false);
                    tvWeaponInactiveValue.setFocusable(false);
                    tvWeaponInactiveTitle.setEnabled(false);
                    tvWeaponInactiveValue.setEnabled(false);
                    tvWeaponInactiveTitle.setTextColor(getResources().getColor(R.color.grey_600));
                    tvWeaponInactiveValue.setTextColor(getResources().getColor(R.color.grey_600));
                } else {
                    tvWeaponInactiveTitle.setClickable(true);
                    tvWeaponInactiveValue.setClickable(true);
                    tvWeaponInactiveTitle.setFocusable(true);
                    tvWeaponInactiveValue.setFocusable(true);
                    tvWeaponInactiveTitle.setEnabled(true);
                    tvWeaponInactiveValue.setEnabled(true);
                    tvWeaponInactiveTitle.setTextColor(getResources().getColor(R.color.white_1000));
                    tvWeaponInactiveValue.setTextColor(getResources().getColor(R.color.white_1000));
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //Другое
        changeShootMode.setChecked(preset.getSettings().getWeaponsSettings().isChangeShootMode());

        // When the seek-bar listeners from onCreateView are already attached, a progress change
        // made here runs them. A stored percent such as 45 is then written back as 40 before the
        // text lines below read it.
        sbHeadDamage.setProgress(preset.getSettings().getDamagePercentTo(HEAD));
        sbBodyBackDamage.setProgress(preset.getSettings().getDamagePercentTo(BODY_BACK));
        sbBodyFrontDamage.setProgress(preset.getSettings().getDamagePercentTo(BODY_FRONT));
        // Only LEFT_ARM is read, because a single bar represents both arms and its listener keeps
        // the two zones equal.
        sbArmsDamage.setProgress(preset.getSettings().getDamagePercentTo(LEFT_ARM));
        sbWeaponDamage.setProgress(preset.getSettings().getDamagePercentTo(TAGGER));


        // The labels are set from the preset after the setProgress calls, so they show the value
        // as it stands once any rounding by the listeners is done.
        tvArmDamageValue.setText(preset.getSettings().getDamagePercentTo(LEFT_ARM) + " % ");
        tvBodybackDamageValue.setText(preset.getSettings().getDamagePercentTo(BODY_BACK) + " % ");
        tvBodyFrontDamageValue.setText(preset.getSettings().getDamagePercentTo(BODY_FRONT) + " % ");
        tvHeadDamageValue.setText(preset.getSettings().getDamagePercentTo(HEAD) + " % ");
        tvWeaponDamageValue.setText(preset.getSettings().getDamagePercentTo(TAGGER) + " % ");

        swRowIsHeadbandControl.setChecked(preset.getSettings().getWeaponsSettings().isAllowedHbOff());
        swRowLumbagoControl.setChecked(preset.getSettings().getWeaponsSettings().isLumbago());
        // The radiation and medication ints are used directly as spinner positions;
        // onSaveButtonClicked stores them back the same way.
        radiationActionSpinner.setSelection(preset.getRadiationDamage());
        medicationActionSpinner.setSelection(preset.getMedicationDamage());
        zombieChangeTeam.setChecked(preset.isZombieChangeTeam());
        zombieInfection.setChecked(preset.isZombieInfection());
        vampireMedicationFromDamageValue.setText(preset.getPercentVampires() + " % ");
        vampireMedicationFromDamage.setProgress(preset.getPercentVampires());
        // animate=false selects without the selection animation. The ordinal ties the spinner
        // order to WeaponDamageType, as in the listeners.
        weaponDamageType1.setSelection(preset.getSettings().getWeaponsSettings().getWeapons().get(0).getDamageType().ordinal(), false);
        weaponDamageType2.setSelection(preset.getSettings().getWeaponsSettings().getWeapons().get(1).getDamageType().ordinal(), false);

        // Shooting mode spinners use Tagger.ShootingModes ordinals as positions. Their listeners
        // have no guard flag and call updateUi again on each selection.
        shootingMode.setSelection(preset.getSettings().getWeaponsSettings().getWeapons().get(0).getShootingModes().ordinal(), false);
        shootingMode2.setSelection(preset.getSettings().getWeaponsSettings().getWeapons().get(1).getShootingModes().ordinal(), false);

        explosion.setChecked(preset.getSettings().isExplosion());
        explosionPowerIr.setText(String.valueOf(preset.getSettings().getExplosionPowerIr()));

        sbChangeModeByDev.setChecked(preset.getSettings().getShockBand().isModeChange());
        ssrMultipleElectricShockAtDeath.setChecked(preset.getSettings().getShockBand().isMultipleElectricShockAtDeath());
        sbMode.setText(String.valueOf(preset.getSettings().getShockBand().getMode()));
        sbTimeOfVibro.setText(TIME_OF_VIBRO.getDisplayValueInDecimal(preset.getSettings().getShockBand().getTimeOfVibro()));
        sbCanTakeDamage.setChecked(preset.getSettings().getShockBand().isCanTakeDamage());

        srSupermodeEnable.setChecked(preset.getSettings().getSuperMode().isActive());
        spSupermodeType.setSelection(preset.getSettings().getSuperMode().getType().ordinal());
        // Time to activate is divided by 100 before its decimal display; the picker multiplies the
        // picked value by 100 when storing it back.
        prSupermodeActivationTime.setText(SUPERMODE_ACTIVATION_TIME.getDisplayValueInDecimal(preset.getSettings().getSuperMode().getTimeToActivate() / 100));
        // Activity time and cooldown are stored in thousandths and shown in whole units. Integer
        // division truncates, so 15500 shows "15" and is stored as 15000 if re-picked.
        prSupermodeActivityTime.setText(String.valueOf(preset.getSettings().getSuperMode().getActivityTime() / 1000));
        prSupermodeCooldown.setText(String.valueOf(preset.getSettings().getSuperMode().getCooldown() / 1000));

        String descStirng = "";
        String presetDescId = preset.getDescriptionId();
        boolean editable = true;

        // Predefined presets with a non-empty description id show a string resource looked up by
        // that name and cannot be edited. A name with no matching resource gives id 0, and getText
        // then throws Resources.NotFoundException.
        if (preset.isPredefined() && !presetDescId.isEmpty()) {
            int resId = mContext.getResources().getIdentifier(presetDescId, "string", mContext.getPackageName());
            descStirng = mContext.getResources().getText(resId).toString();
            editable = false;
        } else {
            descStirng = preset.getDescription();
        }
        // Tints the field's background drawable white using SRC_IN, keeping the drawable's shape.
        description.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        description.setText(descStirng);

        // Locale.ENGLISH keeps the counter digits Western. The counter shows the current length
        // against MAX_INPUT_CHAR, such as "12 / 250".
        descriptionLength.setText(String.format(Locale.ENGLISH, "%d / %d", description.length(), MAX_INPUT_CHAR));


        // While the field has focus, the parent is told not to intercept touches so the text can
        // scroll inside the field instead of the whole page. ACTION_SCROLL hands interception
        // back. Returning false elsewhere lets the EditText handle the touch itself.
        description.setOnTouchListener((v, event) -> {
            if (description.hasFocus()) {

                v.getParent().requestDisallowInterceptTouchEvent(true);


                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_SCROLL:

                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                }
            }


            return false;
        });

        // TYPE_NULL gives no soft keyboard, so the field starts read-only until descriptionEdit
        // switches it.
        description.setInputType(InputType.TYPE_NULL);
        // Text longer than MAX_INPUT_CHAR is cut by the filter, including pasted text, so the
        // counter never goes past 250.
        description.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_CHAR)});
        description.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Recomputes the counter after every change, including the setText call in later
                // updateUi runs.
                descriptionLength.setText(String.format(Locale.ENGLISH, "%d / %d", description.length(), MAX_INPUT_CHAR));
            }
        });

        // editable is false only for a predefined preset whose description comes from a resource
        // id, so its edit icon is hidden.
        if (editable) {
            descriptionEdit.setVisibility(View.VISIBLE);
        } else {
            descriptionEdit.setVisibility(View.GONE);
        }

        // First tap enters edit mode: text input, check icon, focus and cursor at the end. Second
        // tap returns to TYPE_NULL and the edit icon, and runs onSaveButtonClicked, which saves
        // the whole preset and navigates back.
        descriptionEdit.setOnClickListener(view -> {
            if (description.getInputType() == InputType.TYPE_NULL) {
                description.setInputType(InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE);
                descriptionEdit.setImageResource(R.drawable.ic_check_dark);
                description.setFocusable(true);
                description.setFocusableInTouchMode(true);
                description.requestFocus();
                description.setSelection(description.getText().length());
            } else {
                description.setInputType(InputType.TYPE_NULL);
                descriptionEdit.setImageResource(android.R.drawable.ic_menu_edit);
                description.setFocusable(false);
                description.setFocusableInTouchMode(false);
                onSaveButtonClicked();
            }

        });


        // Base roles are offered only for presets that are not predefined. removeAllViews drops
        // the buttons from earlier updateUi calls so they do not pile up.
        if (!preset.isPredefined()) {
            baseRoleContainer.setVisibility(View.VISIBLE);
            baseRoles.removeAllViews();
            // Starts at index 1, so the first BaseRole constant gets no button. A preset holding
            // that constant ends up with no button checked, and it is not replaced because the
            // null fallback below does not apply.
            for (int i = 1; i < BaseRole.values().length; i++) {

                BaseRole baseRole = BaseRole.values()[i];
                // Each button is themed with R.style.radiobutton through a ContextThemeWrapper,
                // since it is created in code rather than inflated.
                ContextThemeWrapper options = new ContextThemeWrapper(mContext, R.style.radiobutton);
                RadioButton rb = new RadioButton(options);

                rb.setText(baseRole.name());
                rb.setTextColor(Color.WHITE);
                // The role is kept as the view tag so the shared click lambda can read it back
                // with an instanceof check.
                rb.setTag(baseRole);
                rb.setOnClickListener(view -> {
                    Object tag = view.getTag();
                    if (tag instanceof BaseRole) {
                        preset.setBaseRoles((BaseRole) tag);
                    }
                });
                baseRoles.addView(rb);

                if (preset.getBaseRoles() == baseRole) {
                    rb.setChecked(true);

                }

            }
            // A preset with no role gets the first offered role, BaseRole.values()[1]: its button
            // is checked and the role is written into the preset.
            if (preset.getBaseRoles() == null) {
                View view = baseRoles.getChildAt(0);
                if (view instanceof RadioButton) {
                    ((RadioButton) view).setChecked(true);
                    Object tag = view.getTag();
                    if (tag instanceof BaseRole) {
                        preset.setBaseRoles((BaseRole) tag);
                    }
                }
            }

        } else {
            baseRoleContainer.setVisibility(View.GONE);


        }
        // Inverse of onSettingsSpecial: both flags true selects infection, team alone selects
        // change team, and anything else selects turn off. Checking a button runs
        // onSettingsSpecial, so a preset with infection=true but team=false is rewritten to false
        // and false.
        if (preset.isZombieChangeTeam() && preset.isZombieInfection()) {
            rbtnSpecialSettingsInfaction.setChecked(true);
        } else if (preset.isZombieChangeTeam() && !preset.isZombieInfection()) {
            rbtnSpecialSettingsChangeTeam.setChecked(true);
        } else {
            rbtnSpecialSettingsChangeTurnOff.setChecked(true);
        }


    }

    /**
     * Must be called before onCreateView, which calls start on this presenter.
     */
    @Override
    public void setPresenter(PresetSettingsContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Creates the fragment with no arguments. The preset arrives later from the presenter, not
     * from a Bundle.
     */
    public static PresetSettingsFragment newInstance() {
        return new PresetSettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The host must be an AppCompatActivity with a support action bar; otherwise the cast or
        // the setDisplayHomeAsUpEnabled call fails.
        mContext = getActivity();
        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);



        View view = inflater.inflate(R.layout.fragment_preset_settings, container,
                false);

        // Fills every @BindView field from the inflated layout. All the listener setup below
        // depends on this running first.
        ButterKnife.bind(this, view);

        btnResetSettings = view.findViewById(R.id.btn_reset_settings);

        // Every row, switch and header listed here goes through onClick, which switches on the
        // view id. A row only has an effect if onClick has a case for its id.
        swRowKickBack.setOnClickListener(this);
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
        zombieChangeTeam.setOnClickListener(this);
        zombieInfection.setOnClickListener(this);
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
        specialHeader.setOnClickListener(this);
        explosionHeader.setOnClickListener(this);
        prWeaponInactive.setOnClickListener(this);
        shockBandHeader.setOnClickListener(this);
        sbChangeModeByDev.setOnClickListener(this);
        ssrMultipleElectricShockAtDeath.setOnClickListener(this);
        sbTimeOfVibro.setOnClickListener(this);
        sbMode.setOnClickListener(this);
        sbCanTakeDamage.setOnClickListener(this);
        rlSecurityHeader.setOnClickListener(this);

        // Same INDOOR rule as in updateUi, applied here as well because the header is set up
        // before the presenter delivers a preset.
        if (SettingsManager.getInstance().getEquipmentType() == EquipmentType.INDOOR) {
            supermodeHeader.setVisibility(View.VISIBLE);
        } else supermodeHeader.setVisibility(View.GONE);

        supermodeHeader.setOnClickListener(this);
        srSupermodeEnable.setOnClickListener(this);
        prSupermodeActivationTime.setOnClickListener(this);
        prSupermodeActivityTime.setOnClickListener(this);
        prSupermodeCooldown.setOnClickListener(this);

        // region notify spinners
        spSupermodeType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                if (canExecuteSpinnerSuperMode) {
                    SuperModeType type = SuperModeType.values()[pos];

                    preset.getSettings().getSuperMode().setType(type);
                    preset.getSettings().getSuperMode().setActivationCost(type.getActivationCost());
                    preset.getSettings().getSuperMode().setActivityTime(type.getActivityTime());
                    preset.getSettings().getSuperMode().setCooldown(type.getCooldown());
                    preset.getSettings().getSuperMode().setTimeToActivate(type.getTimeToActivate());
                    updateUi();
                } else {
                    canExecuteSpinnerSuperMode = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //Execute weapon damage onchoice
        weaponDamageType1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                if (canExecuteSpinner1) {
                    WeaponDamageType type = WeaponDamageType.values()[pos];
                    preset.getSettings().getWeaponsSettings().getWeapons().get(0).setDamageType(type);
                    preset.getSettings().getWeaponsSettings().getWeapons().get(0).setDamage(type.getDamage());
                    preset.getSettings().getWeaponsSettings().getWeapons().get(0).setShotsInTheQueue(type.getShotsInTheQueue());
                    preset.getSettings().getWeaponsSettings().getWeapons().get(0).setAutoReloadTime(type.getAutoReloadTime());
                    preset.getSettings().getWeaponsSettings().getWeapons().get(0).setAutoReload(type.isAutoReload());
                    preset.getSettings().getWeaponsSettings().getWeapons().get(0).setFriendlyFire(type.isFriendlyFire());
                    preset.getSettings().getWeaponsSettings().getWeapons().get(0).setFireRate(type.getFireRate());
                    preset.getSettings().getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(type.isInfiniteMagazine());
                    preset.getSettings().getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(type.getMagazineCapacity());
                    preset.getSettings().getWeaponsSettings().getWeapons().get(0).setMagazineNumber(type.getMagazineNumber());
                    preset.getSettings().getWeaponsSettings().getWeapons().get(0).setIrPower(type.getIrPower());
                    updateUi();
                    updateSpecialSettings(preset);
                } else {
                    // First callback after attachment: only arm the flag, so the spinner's initial
                    // selection does not reset weapon 0 to defaults.
                    canExecuteSpinner1 = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
       //Execute weapon damage onchoice
        weaponDamageType2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                if (canExecuteSpinner2) {
                    WeaponDamageType type = WeaponDamageType.values()[pos];
                    preset.getSettings().getWeaponsSettings().getWeapons().get(1).setDamageType(type);
                    preset.getSettings().getWeaponsSettings().getWeapons().get(1).setDamage(type.getDamage());
                    preset.getSettings().getWeaponsSettings().getWeapons().get(1).setShotsInTheQueue(type.getShotsInTheQueue());
                    preset.getSettings().getWeaponsSettings().getWeapons().get(1).setAutoReloadTime(type.getAutoReloadTime());
                    preset.getSettings().getWeaponsSettings().getWeapons().get(1).setAutoReload(type.isAutoReload());
                    preset.getSettings().getWeaponsSettings().getWeapons().get(1).setFriendlyFire(type.isFriendlyFire());
                    preset.getSettings().getWeaponsSettings().getWeapons().get(1).setFireRate(type.getFireRate());
                    preset.getSettings().getWeaponsSettings().getWeapons().get(1).setInfiniteMagazine(type.isInfiniteMagazine());
                    preset.getSettings().getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(type.getMagazineCapacity());
                    preset.getSettings().getWeaponsSettings().getWeapons().get(1).setMagazineNumber(type.getMagazineNumber());
                    preset.getSettings().getWeaponsSettings().getWeapons().get(1).setIrPower(type.getIrPower());
                    updateUi();
                    updateSpecialSettings(preset);
                } else {
                    canExecuteSpinner2 = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //Execute shooting mode onchoice
        shootingMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                preset.getSettings().getWeaponsSettings().getWeapons().get(0).setShootingModes(Tagger.ShootingModes.values()[pos]);
                updateUi();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //Execute shooting mode onchoice2
        shootingMode2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                preset.getSettings().getWeaponsSettings().getWeapons().get(1).setShootingModes(Tagger.ShootingModes.values()[pos]);
                updateUi();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //endregion

        //seekbars, values are rounded down to a step of 10
        sbHeadDamage.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Integer division then multiplication rounds down to a multiple of 10; for
                // example 73 becomes 70, and that value is both labelled and stored.
                i = i / 10;
                i = i * 10;
                tvHeadDamageValue.setText(i + " % ");
                preset.getSettings().setDamagePercentTo(HEAD, i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sbBodyFrontDamage.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                i = i / 10;
                i = i * 10;
                tvBodyFrontDamageValue.setText(i + " % ");
                preset.getSettings().setDamagePercentTo(BODY_FRONT, i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sbBodyBackDamage.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                i = i / 10;
                i = i * 10;
                tvBodybackDamageValue.setText(i + " % ");
                preset.getSettings().setDamagePercentTo(BODY_BACK, i);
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
                i = i / 10;
                i = i * 10;
                tvArmDamageValue.setText(i + " % ");
                // Both arms get the same percent, because one seek bar stands for both.
                preset.getSettings().setDamagePercentTo(LEFT_ARM, i);
                preset.getSettings().setDamagePercentTo(RIGHT_ARM, i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sbWeaponDamage.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                i = i / 10;
                i = i *10;
                tvWeaponDamageValue.setText(i + " % ");
                preset.getSettings().setDamagePercentTo(TAGGER, i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //Execute damage value
        vampireMedicationFromDamage.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Same rounding to tens as the damage bars: 35 is stored as 30.
                progress = progress / 10;
                progress = progress * 10;
                vampireMedicationFromDamageValue.setText(progress + " % ");
                preset.setPercentVampires(progress);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // start is expected to deliver the preset through updateDisplayedValues, because the next
        // line reads preset directly and would fail on a null one.
        mPresenter.start();
        // The weapon inactive row is filled here and from its picker, not in updateUi, so a later
        // updateDisplayedValues with another preset leaves this text unchanged.
        prWeaponInactive.setText(String.valueOf(preset.getSettings().getDamageZoneSettings().get(TAGGER_DAMAGE_TIME)));
        return view;
    }

    /**
     * Single dispatcher for every view that registered this fragment as click listener. Header
     * cases fold sections, switch cases copy the new checked state into preset, number rows open
     * showNumberPicker with the current protocol value, and the reset and save actions end the
     * list.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.health_header: {
                // isShown is false when the layout or any ancestor is hidden. A visible section
                // slides up and a hidden one slides down, with the arrow icon passed along to
                // AnimationHelper.
                if (healthLayout.isShown()) {
                    AnimationHelper.slideUp(healthLayout, healthImageArrow);
                } else {
                    AnimationHelper.slideDown(healthLayout, healthImageArrow);
                }
                break;
            }
            case R.id.security_header: {
                if (securityLayout.isShown()) {
                    AnimationHelper.slideUp(securityLayout, ivSecurity);
                } else {
                    AnimationHelper.slideDown(securityLayout, ivSecurity);
                }
                break;
            }
            case R.id.weapon1_header: {
                if (weapon1Layout.isShown()) {
                    AnimationHelper.slideUp(weapon1Layout, weapon1ImageArrow);
                } else {
                    AnimationHelper.slideDown(weapon1Layout, weapon1ImageArrow);
                }
                break;
            }
            case R.id.weapon2_header: {
                if (weapon2Layout.isShown()) {
                    AnimationHelper.slideUp(weapon2Layout, weapon2ImageArrow);
                } else {
                    AnimationHelper.slideDown(weapon2Layout, weapon2ImageArrow);
                }
                break;
            }
            case R.id.weapon_header: {
                if (weaponLayout.isShown()) {
                    AnimationHelper.slideUp(weaponLayout, weaponImageArrow);
                } else {
                    AnimationHelper.slideDown(weaponLayout, weaponImageArrow);
                }
                break;
            }
            case R.id.diffdamage_header: {
                if (diffdamageLayout.isShown()) {
                    AnimationHelper.slideUp(diffdamageLayout, diffdamageImageArrow);
                } else {
                    AnimationHelper.slideDown(diffdamageLayout, diffdamageImageArrow);
                }
                break;
            }
            case R.id.special_header: {
                if (specialLayout.isShown()) {
                    AnimationHelper.slideUp(specialLayout, specialImageArrow);
                } else {
                    AnimationHelper.slideDown(specialLayout, specialImageArrow);
                }
                break;
            }
            case R.id.explosion_header: {
                if (explosionLayout.isShown()) {
                    AnimationHelper.slideUp(explosionLayout, explosionImageArrow);
                } else {
                    AnimationHelper.slideDown(explosionLayout, explosionImageArrow);
                }
                break;
            }
            case R.id.shock_band_header: {
                if (shockBandLayout.isShown()) {
                    AnimationHelper.slideUp(shockBandLayout, shockBandImageArrow);
                } else {
                    AnimationHelper.slideDown(shockBandLayout, shockBandImageArrow);
                }
                break;
            }
            case R.id.supermode_header: {
                if (supermodeLayout.isShown()) {
                    AnimationHelper.slideUp(supermodeLayout, supermodeImageArrow);
                } else {
                    AnimationHelper.slideDown(supermodeLayout, supermodeImageArrow);
                }
                break;
            }
            // For SwitchMaterial the click toggles the switch before this listener runs, so
            // isChecked is already the new value.
            case R.id.settings_shock_band_can_take_damage: {
                preset.getSettings().getShockBand().setCanTakeDamage(sbCanTakeDamage.isChecked());
                break;
            }
            case R.id.settings_shock_band_time_of_vibration: {
                // Each number-row case passes the preset's current protocol value, which
                // showNumberPicker uses as the picker's starting value.
                showNumberPicker(sbTimeOfVibro, TIME_OF_VIBRO, preset.getSettings().getShockBand().getTimeOfVibro());
                break;
            }
            case R.id.settings_shock_band_mode: {
                showNumberPicker(sbMode, SHOCK_BAND_MODE, preset.getSettings().getShockBand().getMode());
                break;
            }
            case R.id.settings_shock_band_change_mode_by_device: {
                preset.getSettings().getShockBand().setModeChange(sbChangeModeByDev.isChecked());
                break;
            }
            case R.id.ssrMultipleElectricShockAtDeath: {
                preset.getSettings().getShockBand().setMultipleElectricShockAtDeath(ssrMultipleElectricShockAtDeath.isChecked());
                break;
            }
            case R.id.settings_explosion_wave_length: {
                showNumberPicker(explosionWaveLength, EXPLOSION_WAVE_LENGTH, preset.getSettings().getExplosionWaveLength());
                break;
            }
            case R.id.settings_explosion_power_ir: {
                showNumberPicker(explosionPowerIr, EXPLOSION_POWER_IR, preset.getSettings().getExplosionPowerIr());
                break;
            }
            case R.id.settings_explosion: {
                preset.getSettings().setExplosion(explosion.isChecked());
                break;
            }
            case R.id.settings_zombi_change_team: {
                preset.setZombieChangeTeam(zombieChangeTeam.isChecked());
                break;
            }
            case R.id.settings_zombi_infection: {
                preset.setZombieInfection(zombieInfection.isChecked());
                break;
            }
            case R.id.settings_supermode_enable: {
                preset.getSettings().getSuperMode().setActive(srSupermodeEnable.isChecked());
                break;
            }
            case R.id.settings_auto_respawn: {
                showNumberPicker(numRowAutoRespawn, AUTORESPAWN_DELAY, preset.getSettings().getHealth().getAutoRespawn());
                break;
            }
            case R.id.settings_magazine_number_1: {
                showNumberPicker(numRowMagazineNumber1, MAGAZINE_COUNT_1, preset.getSettings().getWeaponsSettings().getWeapons().get(0).getMagazineNumber());
                break;
            }
            case R.id.settings_magazine_number_2: {
                showNumberPicker(numRowMagazineNumber2, MAGAZINE_COUNT_2, preset.getSettings().getWeaponsSettings().getWeapons().get(1).getMagazineNumber());
                break;
            }
            case R.id.settings_auto_turn_off: {
                showNumberPicker(numAutoTurnOff, AUTO_TURN_OFF, preset.getSettings().getWeaponsSettings().getAutoturnOff());
                break;
            }
            case R.id.settings_cooldown_time: {
                showNumberPicker(numOverheatCooldown, COOLDOWN_TIME, preset.getSettings().getWeaponsSettings().getOverheatCooldownTime());
                break;
            }
            case R.id.settings_change_shoot_mode: {
                preset.getSettings().getWeaponsSettings().setChangeShootMode((changeShootMode.isChecked()));
                break;
            }
            case R.id.settings_shots_till_overheat: {
                showNumberPicker(numShotsTillOverheat, SHOTS_TILL_OVERHEAT, preset.getSettings().getWeaponsSettings().getShotsTillOverheat());
                break;
            }
            case R.id.settings_regeneration_value: {
                showNumberPicker(numRowRegenerationRestores, HP_REGENERATION, preset.getSettings().getHealth().getRegenerateHP());
                break;
            }
            case R.id.settings_regeneration_interval: {
                showNumberPicker(numRowRegenerationInterval, REGENERATION_INTERVAL, preset.getSettings().getHealth().getRegenerationInterval());
                break;
            }
            case R.id.settings_regenaration_delay: {
                showNumberPicker(numRowRegenerationDelay, REGENERATION_DELAY, preset.getSettings().getHealth().getRegenerationDelay());
                break;
            }
            case R.id.settings_respawn_invulnerability: {
                showNumberPicker(numRowRespawnInvulnerability, RESPAWN_INVULNERABILITY, preset.getSettings().getHealth().getRespawnInvulnerabilityTime());
                break;
            }
            case R.id.settings_bleed_period: {
                showNumberPicker(numRowBleedPeriod, BLEED_INTERVAL, preset.getSettings().getHealth().getBleedPeriod());
                break;
            }
            case R.id.settings_bleed_damage: {
                showNumberPicker(numRowBleedDamage, BLEED_DAMAGE, preset.getSettings().getHealth().getBleedDamage());
                break;
            }
            case R.id.settings_bullet_number_1: {
                showNumberPicker(numRowMagazineCapacity1, MAGAZINE_SIZE_BY_DEF_1, preset.getSettings().getWeaponsSettings().getWeapons().get(0).getMagazineCapacity());
                break;
            }
            case R.id.settings_bullet_number_2: {
                showNumberPicker(numRowMagazineCapacity2, MAGAZINE_SIZE_BY_DEF_2, preset.getSettings().getWeaponsSettings().getWeapons().get(1).getMagazineCapacity());
                break;
            }
            case R.id.settings_damage_1: {
                showNumberPicker(numRowTaggerDamage1, TAGER_DAMAGE_1, preset.getSettings().getWeaponsSettings().getWeapons().get(0).getDamage());
                break;
            }
            case R.id.settings_damage_2: {
                showNumberPicker(numRowTaggerDamage2, TAGER_DAMAGE_2, preset.getSettings().getWeaponsSettings().getWeapons().get(1).getDamage());
                break;
            }
            case R.id.settings_supermode_activity_time: {
                // The supermode values are scaled down to match what the rows display: activity
                // time and cooldown by 1000, activation time by 100. The positive button
                // multiplies back.
                showNumberPicker(prSupermodeActivityTime, SUPERMODE_ACTIVITY_TIME, preset.getSettings().getSuperMode().getActivityTime() / 1000);
                break;
            }
            case R.id.settings_supermode_cooldown: {
                showNumberPicker(prSupermodeCooldown, SUPERMODE_COOLDOWN, preset.getSettings().getSuperMode().getCooldown() / 1000);
                break;
            }
            case R.id.settings_supermode_activation_time: {
                showNumberPicker(prSupermodeActivationTime, SUPERMODE_ACTIVATION_TIME, preset.getSettings().getSuperMode().getTimeToActivate() / 100);
                break;
            }
            case R.id.settings_shot_in_queue_1: {
                showNumberPicker(numRowShotsInTheQueue1, SHOTS_IN_THE_QUEUE_1, preset.getSettings().getWeaponsSettings().getWeapons().get(0).getShotsInTheQueue());
                break;
            }
            case R.id.settings_shot_in_queue_2: {
                showNumberPicker(numRowShotsInTheQueue2, SHOTS_IN_THE_QUEUE_2, preset.getSettings().getWeaponsSettings().getWeapons().get(1).getShotsInTheQueue());
                break;
            }
            case R.id.settings_reload_time_1: {
                showNumberPicker(numRowReloadingTime1, RELOAD_TIME_1, preset.getSettings().getWeaponsSettings().getWeapons().get(0).getAutoReloadTime());
                break;
            }
            case R.id.settings_reload_time_2: {
                showNumberPicker(numRowReloadingTime2, RELOAD_TIME_2, preset.getSettings().getWeaponsSettings().getWeapons().get(1).getAutoReloadTime());
                break;
            }
            case R.id.settings_lives: {
                showNumberPicker(numRowLivesNumber, LIFE_BALANCE, preset.getSettings().getHealth().getLivesNumber());
                break;
            }
            case R.id.settings_invulnerability: {
                showNumberPicker(numRowInvulnerabilityTime, INVULNERABILITY_TIME, preset.getSettings().getHealth().getInvulnerabilityTime());
                break;
            }
            case R.id.settings_shock_time: {
                showNumberPicker(numRowShockTime, SHOCK_TIME, preset.getSettings().getHealth().getShockTime());
                break;
            }
            case R.id.settings_firerate_1: {
                showNumberPicker(numRowFireRate1, TAGER_FIRERATE_1, preset.getSettings().getWeaponsSettings().getWeapons().get(0).getFireRate());
                break;
            }
            case R.id.settings_firerate_2: {
                showNumberPicker(numRowFireRate2, TAGER_FIRERATE_2, preset.getSettings().getWeaponsSettings().getWeapons().get(1).getFireRate());
                break;
            }
            case R.id.settings_ir_power_1: {
                showNumberPicker(numRowIRPower1, IR_POWER_1, preset.getSettings().getWeaponsSettings().getWeapons().get(0).getIrPower());
                break;
            }
            case R.id.settings_ir_power_2: {
                showNumberPicker(numRowIRPower2, IR_POWER_2, preset.getSettings().getWeaponsSettings().getWeapons().get(1).getIrPower());
                break;
            }
            case R.id.settings_autoreload_1: {
                preset.getSettings().getWeaponsSettings().getWeapons().get(0).setAutoReload(swRowIsAutoreloadEnabled1.isChecked());
                break;
            }
            case R.id.settings_autoreload_2: {
                preset.getSettings().getWeaponsSettings().getWeapons().get(1).setAutoReload(swRowIsAutoreloadEnabled2.isChecked());
                break;
            }
            case R.id.settings_friendly_fire_1: {
                preset.getSettings().getWeaponsSettings().getWeapons().get(0).setFriendlyFire(swRowFriendlyFire1.isChecked());
                break;
            }
            case R.id.settings_friendly_fire_2: {
                preset.getSettings().getWeaponsSettings().getWeapons().get(1).setFriendlyFire(swRowFriendlyFire2.isChecked());
                break;
            }
            case R.id.settings_unlimited_magazine_1: {
                preset.getSettings().getWeaponsSettings().getWeapons().get(0).setInfiniteMagazine(swRowIsInfiniteMagazine1.isChecked());
                break;
            }
            case R.id.settings_unlimited_magazine_2: {
                preset.getSettings().getWeaponsSettings().getWeapons().get(1).setInfiniteMagazine(swRowIsInfiniteMagazine2.isChecked());
                break;
            }
            case R.id.settings_headband_vibro: {
                preset.getSettings().getWeaponsSettings().setHeadbandVibroEnabled(swRowIsHeadbandVibroEnabled.isChecked());
                break;
            }
            case R.id.settings_inverse_mode: {
                preset.getSettings().getWeaponsSettings().setInverseModeOn(swRowIsInverseModeOn.isChecked());
                break;
            }
            case R.id.settings_tsop_mode: {
                preset.getSettings().getWeaponsSettings().setTSOPModeOn(swRowIsTSOPModeOn.isChecked());
                break;
            }
            case R.id.settings_second_hand_sensor: {
                preset.getSettings().getWeaponsSettings().setSecondHandSensor(swRowSecondHandSensor.isChecked());
                break;
            }
            case R.id.settings_tagger_kickback: {
                preset.getSettings().getWeaponsSettings().setKickBack(swRowKickBack.isChecked());
                break;
            }
            case R.id.settings_headband_control: {
                preset.getSettings().getWeaponsSettings().setAllowedHbOff(swRowIsHeadbandControl.isChecked());
                break;
            }
            case R.id.settings_lumbago_control: {
                preset.getSettings().getWeaponsSettings().setLumbago(swRowLumbagoControl.isChecked());
                break;
            }
            case R.id.settings_weapon_first_enable_1: {
                preset.getSettings().getWeaponsSettings().getWeapons().get(0).setEnable(weaponFirstEnable.isChecked());
                break;
            }
            case R.id.settings_weapon_first_enable_2: {
                preset.getSettings().getWeaponsSettings().getWeapons().get(1).setEnable(weaponSecondEnable.isChecked());
                break;
            }
            case R.id.settings_weapon_inactive: {
                // The weapon inactive value is kept in the damage-zone map under
                // TAGGER_DAMAGE_TIME, and the positive button writes it back to that key.
                showNumberPicker(prWeaponInactive, WEAPON_INACTIVE, preset.getSettings().getDamageZoneSettings().get(TAGGER_DAMAGE_TIME));
                break;
            }
            case R.id.btn_reset_settings: {
                // Reset needs confirmation. On confirm the presenter resets the preset, the dialog
                // closes, and an info message is shown; cancel only closes the dialog.
                ConfirmDialog confirmDialog = new ConfirmDialog(getString(R.string.reset_settings_confirm_title),
                        getString(R.string.reset_settings_confirm_text));
                confirmDialog.setListener(new ConfirmDialog.OnDialogAction() {
                    @Override
                    public void onConfirm(DialogFragment dialog) {
                        mPresenter.resetPreset();
                        dialog.dismiss();
                        messagesController.showEventMessageInfo(getString(R.string.settings_are_reset_to_default));
                    }

                    @Override
                    public void onCancel(DialogFragment dialog) {
                        dialog.dismiss();
                    }
                });
                // The child fragment manager ties the dialog to this fragment; the canonical class
                // name serves as the fragment tag.
                confirmDialog.show(getChildFragmentManager(), this.getClass().getCanonicalName());
                break;
            }
            case R.id.fab_save: {
                // Saving ends with getActivity().onBackPressed() inside onSaveButtonClicked, and
                // the success message is shown after that call.
                onSaveButtonClicked();
                messagesController.showEventMessageSuccess(getString(R.string.saved));
                break;
            }
        }
    }

    /**
     * Opens a number picker dialog for one protocol setting. min and max come from the protocol,
     * the displayed strings are chosen by protocol group, protocolValue becomes the starting
     * value, and the positive button converts the shown string into the preset field for that
     * protocol. A protocol with no case in the positive switch only updates the row text.
     */
    private void showNumberPicker(SettingsNumberPickerRow settingsNumberPickerRow, UtilConstants.Protocol protocolType, int protocolValue) {

        Dialog d = new Dialog(getContext());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setTitle("NumberPicker");
        d.setContentView(R.layout.dialog_fragment_number_picker);
        final NumberPicker numberPicker = d.findViewById(R.id.dfnp_number_piker);
        Button dfnpBtPositive = d.findViewById(R.id.dfnp_bt_positive);
        Button dfnpBtNegative = d.findViewById(R.id.dfnp_bt_negative);

        int maxValue;
        int minValue;
        String[] values;
        boolean needKeyboard = true;

        maxValue = protocolType.getMaxValue();
        minValue = protocolType.getMinValue();

        // The empty case blocks fall through, forming groups. Damage-like values use the
        // TaggerDamage table and block typing. Time-like values use decimal display strings with
        // no keyboard. Every other protocol shows its plain values and accepts typed input.
        switch (protocolType) {
            case TAGER_DAMAGE_1: {
            }
            case TAGER_DAMAGE_2: {
            }
            case HP_REGENERATION: {
            }
            case BLEED_DAMAGE: {
                values = UtilConstants.TaggerDamage.getValues();
                numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                needKeyboard = false;
                break;
            }
            case TIME_OF_VIBRO: {
            }
            case RELOAD_TIME_2: {
            }
            case RELOAD_TIME_1: {
            }
            case SHOCK_TIME: {
            }
            case INVULNERABILITY_TIME: {
            }
            case SUPERMODE_ACTIVATION_TIME: {
                values = protocolType.getDisplayedValuesInDecimal();
                needKeyboard = false;
                break;
            }
            default: {
                values = protocolType.getValues();
                break;
            }
        }

        numberPicker.setMinValue(minValue);
        numberPicker.setMaxValue(maxValue);
        // NumberPicker throws IllegalArgumentException if the displayed array has fewer entries
        // than max - min + 1, so each protocol's value list must cover its whole range.
        numberPicker.setDisplayedValues(values);
        numberPicker.setValue(protocolValue);


        // Only the default group gets typed input. The picker's inner EditText is switched to
        // numeric input, and typed text is mirrored into the picker value while the user types.
        if (needKeyboard) {
            EditText editText = findInput(numberPicker);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editText.setOnEditorActionListener((v, actionId, event) -> {
                return false;
            });
            editText.setOnKeyListener((v, keyCode, event) -> false);
            final String[] finalValues = values;
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0) {
                        // A whole number inside min..max is used directly as the picker value,
                        // which assumes value and number coincide for these protocols. Example:
                        // with range 0..99, typing "12" selects 12.
                        if (isInteger(s.toString())) {
                            int nps = Integer.parseInt(s.toString());
                            if (nps >= minValue && nps <= maxValue) {
                                numberPicker.setValue(nps);
                            }
                        }
                        // isFloat also accepts integers, but isValidFloat needs a '.', so "12"
                        // stops here. A string like "1.5" is looked up among the displayed
                        // strings, and a match selects that array position.
                        if (isFloat(s.toString())) {
                            float f = Float.parseFloat(s.toString());
                            if (f >= minValue && f <= maxValue && isValidFloat(s.toString())) {
                                for (int i = 0; i < finalValues.length; i++) {
                                    if (finalValues[i].equals(s.toString())) {
                                        numberPicker.setValue(i);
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

        // No wrapping, so scrolling past max does not jump back to min.
        numberPicker.setWrapSelectorWheel(false);
        numberPicker.setOnValueChangedListener(this);
        dfnpBtPositive.setOnClickListener(v -> {
            // The displayed array is indexed from 0 while values start at min. With min 1 and
            // value 3, index 2 is read.
            int index = numberPicker.getValue() - numberPicker.getMinValue();
            String displayValue = numberPicker.getDisplayedValues()[index];
            settingsNumberPickerRow.setText(displayValue);
            switch (protocolType) {
                case TAGER_DAMAGE_1: {
                    // Damage-like values go back through the protocol's display-to-protocol
                    // conversion. HP_REGENERATION and BLEED_DAMAGE reuse TAGER_DAMAGE_1, matching
                    // how updateUi formats them.
                    int damage = (TAGER_DAMAGE_1.convertDisplayValueInProtocolValue(displayValue));
                    preset.getSettings().getWeaponsSettings().getWeapons().get(0).setDamage(damage);
                    break;
                }
                case TAGER_DAMAGE_2: {
                    int damage = (TAGER_DAMAGE_2.convertDisplayValueInProtocolValue(displayValue));
                    preset.getSettings().getWeaponsSettings().getWeapons().get(1).setDamage(damage);
                    break;
                }
                case HP_REGENERATION: {
                    int regenValue = (TAGER_DAMAGE_1.convertDisplayValueInProtocolValue(displayValue));
                    preset.getSettings().getHealth().setRegenerateHP(regenValue);
                    break;
                }
                case BLEED_DAMAGE: {
                    int regenValue = (TAGER_DAMAGE_1.convertDisplayValueInProtocolValue(displayValue));
                    preset.getSettings().getHealth().setBleedDamage(regenValue);
                    break;
                }
                case BLEED_INTERVAL: {
                    // Cases using Integer.parseInt need the protocol's display strings to be plain
                    // integers; any other text throws NumberFormatException here.
                    int toInt = Integer.parseInt(displayValue);
                    preset.getSettings().getHealth().setBleedPeriod(toInt);
                    break;
                }
                case REGENERATION_INTERVAL: {
                    int toInt = Integer.parseInt(displayValue);
                    preset.getSettings().getHealth().setRegenerationInterval(toInt);
                    break;
                }
                case REGENERATION_DELAY: {
                    int toInt = Integer.parseInt(displayValue);
                    preset.getSettings().getHealth().setRegenerationDelay(toInt);
                    break;
                }
                case RESPAWN_INVULNERABILITY: {
                    int toInt = Integer.parseInt(displayValue);
                    preset.getSettings().getHealth().setRespawnInvulnerabilityTime(toInt);
                    break;
                }
                case SHOCK_TIME: {
                    int shockTime = (SHOCK_TIME.convertDisplayValueInProtocolValue(displayValue));
                    preset.getSettings().getHealth().setShockTime(shockTime);
                    break;
                }
                case INVULNERABILITY_TIME: {
                    int invTime = (INVULNERABILITY_TIME.convertDisplayValueInProtocolValue(displayValue));
                    preset.getSettings().getHealth().setInvulnerabilityTime(invTime);
                    break;
                }
                case TIME_OF_VIBRO: {
                    int timeOfVibro = (TIME_OF_VIBRO.convertDisplayValueInProtocolValue(displayValue));
                    preset.getSettings().getShockBand().setTimeOfVibro(timeOfVibro);
                    break;
                }
                case IR_POWER_1: {
                    int toInt = Integer.parseInt(displayValue);
                    preset.getSettings().getWeaponsSettings().getWeapons().get(0).setIrPower(toInt);
                    break;
                }
                case IR_POWER_2: {
                    int toInt = Integer.parseInt(displayValue);
                    preset.getSettings().getWeaponsSettings().getWeapons().get(1).setIrPower(toInt);
                    break;
                }
                case EXPLOSION_POWER_IR: {
                    int toInt = Integer.parseInt(displayValue);
                    preset.getSettings().setExplosionPowerIr(toInt);
                    break;
                }
                case EXPLOSION_WAVE_LENGTH: {
                    int toInt = Integer.parseInt(displayValue);
                    preset.getSettings().setExplosionWaveLength(toInt);
                    break;
                }
                case LIFE_BALANCE: {
                    int toInt = Integer.parseInt(displayValue);
                    preset.getSettings().getHealth().setLivesNumber(toInt);
                    break;
                }
                case RELOAD_TIME_1: {
                    int reloadTime = (RELOAD_TIME_1.convertDisplayValueInProtocolValue(displayValue));
                    preset.getSettings().getWeaponsSettings().getWeapons().get(0).setAutoReloadTime(reloadTime);
                    break;
                }
                case RELOAD_TIME_2: {
                    int reloadTime = (RELOAD_TIME_2.convertDisplayValueInProtocolValue(displayValue));
                    preset.getSettings().getWeaponsSettings().getWeapons().get(1).setAutoReloadTime(reloadTime);
                    break;
                }
                case SHOTS_IN_THE_QUEUE_1: {
                    int toInt = Integer.parseInt(displayValue);
                    preset.getSettings().getWeaponsSettings().getWeapons().get(0).setShotsInTheQueue(toInt);
                    break;
                }
                case SHOTS_IN_THE_QUEUE_2: {
                    int toInt = Integer.parseInt(displayValue);
                    preset.getSettings().getWeaponsSettings().getWeapons().get(1).setShotsInTheQueue(toInt);
                    break;
                }
                case MAGAZINE_COUNT_1: {
                    int toInt = Integer.parseInt(displayValue);
                    preset.getSettings().getWeaponsSettings().getWeapons().get(0).setMagazineNumber(toInt);
                    break;
                }
                case MAGAZINE_COUNT_2: {
                    int toInt = Integer.parseInt(displayValue);
                    preset.getSettings().getWeaponsSettings().getWeapons().get(1).setMagazineNumber(toInt);
                    break;
                }
                case MAGAZINE_SIZE_BY_DEF_1: {
                    int toInt = Integer.parseInt(displayValue);
                    preset.getSettings().getWeaponsSettings().getWeapons().get(0).setMagazineCapacity(toInt);
                    break;
                }
                case MAGAZINE_SIZE_BY_DEF_2: {
                    int toInt = Integer.parseInt(displayValue);
                    preset.getSettings().getWeaponsSettings().getWeapons().get(1).setMagazineCapacity(toInt);
                    break;
                }
                case COOLDOWN_TIME: {
                    int toInt = Integer.parseInt(displayValue);
                    preset.getSettings().getWeaponsSettings().setOverheatCooldownTime(toInt);
                    break;
                }
                case SHOTS_TILL_OVERHEAT: {
                    int toInt = Integer.parseInt(displayValue);
                    preset.getSettings().getWeaponsSettings().setShotsTillOverheat(toInt);
                    break;
                }
                case AUTO_TURN_OFF: {
                    int toInt = Integer.parseInt(displayValue);
                    preset.getSettings().getWeaponsSettings().setAutoturnOff(toInt);
                    break;
                }
                case SHOCK_BAND_MODE: {
                    int toInt = Integer.parseInt(displayValue);
                    preset.getSettings().getShockBand().setMode(toInt);
                    break;
                }
                case SUPERMODE_POINTS: {
                    int toInt = Integer.parseInt(displayValue);
                    preset.getSettings().getSuperMode().setActivationCost(toInt);
                    break;
                }

                case SUPERMODE_ACTIVATION_TIME: {
                    int ticks = (SUPERMODE_ACTIVATION_TIME.convertDisplayValueInProtocolValue(displayValue));
                    // The converted value is multiplied by 100, the inverse of the division by 100
                    // used when the row is shown and the picker opened.
                    preset.getSettings().getSuperMode().setTimeToActivate(ticks * 100);
                    break;
                }

                case SUPERMODE_ACTIVITY_TIME: {
                    int toInt = Integer.parseInt(displayValue);
                    // Whole units are stored in thousandths: picking "15" stores 15000, matching
                    // the division by 1000 in updateUi.
                    preset.getSettings().getSuperMode().setActivityTime(toInt * 1000);
                    break;
                }
                case SUPERMODE_COOLDOWN: {
                    int toInt = Integer.parseInt(displayValue);
                    preset.getSettings().getSuperMode().setCooldown(toInt * 1000);
                    break;
                }
                case AUTORESPAWN_DELAY: {
                    int toInt = Integer.parseInt(displayValue);
                    preset.getSettings().getHealth().setAutoRespawn(toInt);
                    break;
                }
                case TAGER_FIRERATE_1: {
                    int toInt = Integer.parseInt(displayValue);
                    preset.getSettings().getWeaponsSettings().getWeapons().get(0).setFireRate(toInt);
                    break;
                }
                case TAGER_FIRERATE_2: {
                    int toInt = Integer.parseInt(displayValue);
                    preset.getSettings().getWeaponsSettings().getWeapons().get(1).setFireRate(toInt);
                    break;
                }
                case WEAPON_INACTIVE: {
                    int toInt = Integer.parseInt(displayValue);
                    preset.getSettings().getDamageZoneSettings().get(TAGGER_DAMAGE_TIME);
                    // Stored in the damage-zone map under TAGGER_DAMAGE_TIME, the same key
                    // onCreateView and onClick read for this row.
                    preset.getSettings().setDamagePercentTo(TAGGER_DAMAGE_TIME, toInt);
                    break;
                }
            }
            // Hides any keyboard the typed-input path opened before closing the dialog.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(numberPicker.getWindowToken(), 0);
            d.dismiss();
        });
        dfnpBtNegative.setOnClickListener(v -> d.dismiss());
        d.show();
    }

    /**
     * Scans the picker's children in order and returns the first EditText found directly among
     * them, or null. Callers use the result without a null check, so the typed-input path needs
     * the picker's input field to be among those children.
     */
    private EditText findInput(ViewGroup np) {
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
     * True only for numeric text without a '.' whose value has no fractional part: "12" and "-3"
     * pass, while "12.0" and "abc" fail.
     */
    private boolean isInteger(String val) {
        boolean resault = true;
        try {
            if (val.contains(".")) {
                return false;
            }
            double v = Double.parseDouble(val);
            if (v - (int) v != 0) {
                resault = false;
            }
        } catch (NumberFormatException e) {
            resault = false;
        }
        return resault;
    }

    /**
     * True for anything Double.parseDouble accepts, so integers such as "12" pass as well as
     * "1.5".
     */
    private boolean isFloat(String val) {
        try {
            Double.parseDouble(val);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Requires a '.' and at least three characters, so "1.5" passes while "1." and "5" fail.
     */
    private boolean isValidFloat(String val) {
        return val.contains(".") && val.length() >= 3 && val.indexOf('.') != val.length();
    }

    /**
     * Copies the values that live only in widgets (TSOP mode, description text, radiation and
     * medication positions) into the preset before saving. Reversing that order would save stale
     * values. After saving it updates the preset in users through the game manager and leaves the
     * screen with onBackPressed.
     */
    private void onSaveButtonClicked() {
        preset.getSettings().getWeaponsSettings().setTsopMode(tsopModeSpinner.getSelectedItemPosition());
        preset.setDescription(description.getText().toString());
        preset.setRadiationDamage(radiationActionSpinner.getSelectedItemPosition());
        preset.setMedicationDamage(medicationActionSpinner.getSelectedItemPosition());
        mPresenter.savePreset(preset);
        //updating user's presets
        ServerStore.getInstance().getGameManager().updatePresetInUsers(preset);
        getActivity().onBackPressed();
    }

    /**
     * Required by the NumberPicker listener interface and left empty; the picked value is read
     * only when the dialog's positive button is pressed.
     */
    @Override
    public void onValueChange(NumberPicker numberPicker, int i, int i1) {

    }
}

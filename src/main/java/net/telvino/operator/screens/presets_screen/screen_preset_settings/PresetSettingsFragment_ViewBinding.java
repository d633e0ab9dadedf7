/*
 * Connects a PresetSettingsFragment to the views of its inflated settings layout and disconnects
 * it again later. The constructor looks up every required view by resource ID in the source view
 * and stores it in a field of the fragment. It also hooks three radio buttons so that checking or
 * unchecking any of them calls the fragment's onSettingsSpecial. unbind reverses both steps. It
 * clears the fragment's view fields and removes the three listeners, and it may run only once per
 * binding; a second call throws instead of repeating the work.
 */
package net.telvino.operator.screens.presets_screen.screen_preset_settings;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import net.telvino.operator.R;
import net.telvino.operator.util.widgets.SettingsNumberPickerRow;
import net.telvino.operator.util.widgets.SettingsSwitchRow;

public class PresetSettingsFragment_ViewBinding implements Unbinder {

    /**
     * The fragment that receives the views. It is set once in the constructor and cleared by
     * unbind, so a null here marks a binding that has already been released and makes any further
     * unbind call fail.
     */
    private PresetSettingsFragment target;

    /**
     * Holds the first special-settings radio button, the one bound under
     * rbtn_settings_special_infaction. unbind can then remove its listener without reading the
     * fragment field, which it clears in the same call.
     */
    private View target2;

    /**
     * Holds the second special-settings radio button (rbtn_settings_special_change_team), kept for
     * the same reason: its listener must be detached in unbind.
     */
    private View target3;

    /**
     * Holds the third special-settings radio button (rbtn_settings_special_turn_off), whose
     * listener unbind detaches last.
     */
    private View target4;

    /**
     * The target is declared final because the three anonymous listeners below capture this
     * parameter rather than the field. Those listeners therefore keep calling the same fragment
     * even after unbind nulls this.target, until unbind removes them. Source must be the root that
     * contains every ID below. The first ID that cannot be found, or that resolves to a view of
     * the wrong class, ends construction with an exception.
     */
    public PresetSettingsFragment_ViewBinding(final PresetSettingsFragment target, View source) {

        // This is assigned before any lookup. If a later lookup throws, the binding still points
        // at the fragment, and the fields assigned before the failure keep their views.
        this.target = target;



        // Each findRequiredViewAsType call finds the view with the given ID under source and casts
        // it to the requested class. It throws an IllegalStateException if the view is absent or
        // of another type. The quoted description, such as "field
        // 'ssrMultipleElectricShockAtDeath'", only feeds that error message, so it should name the
        // field being assigned.
        target.ssrMultipleElectricShockAtDeath = Utils.findRequiredViewAsType(source, R.id.ssrMultipleElectricShockAtDeath, "field 'ssrMultipleElectricShockAtDeath'", SwitchMaterial.class);

        target.sbChangeModeByDev = Utils.findRequiredViewAsType(source, R.id.settings_shock_band_change_mode_by_device, "field 'sbChangeModeByDev'", SwitchMaterial.class);

        target.sbCanTakeDamage = Utils.findRequiredViewAsType(source, R.id.settings_shock_band_can_take_damage, "field 'sbCanTakeDamage'", SwitchMaterial.class);

        // The outer container of all setting rows, bound as a LinearLayout. A layout that declares
        // this ID on another view class fails the cast here.
        target.settingsContainer = Utils.findRequiredViewAsType(source, R.id.settings_container, "field 'settingsContainer'", LinearLayout.class);

        // Most weapon settings come in pairs, one row with suffix 1 and one with suffix 2, each
        // bound to its own ID. Adding a setting for one weapon does not bind the other weapon's
        // row.
        target.numRowMagazineNumber1 = Utils.findRequiredViewAsType(source, R.id.settings_magazine_number_1, "field 'numRowMagazineNumber1'", SettingsNumberPickerRow.class);

        target.numRowMagazineNumber2 = Utils.findRequiredViewAsType(source, R.id.settings_magazine_number_2, "field 'numRowMagazineNumber2'", SettingsNumberPickerRow.class);

        target.numRowFireRate1 = Utils.findRequiredViewAsType(source, R.id.settings_firerate_1, "field 'numRowFireRate1'", SettingsNumberPickerRow.class);

        target.numRowFireRate2 = Utils.findRequiredViewAsType(source, R.id.settings_firerate_2, "field 'numRowFireRate2'", SettingsNumberPickerRow.class);

        // The field name and the layout ID differ here (magazine capacity versus bullet number).
        // The ID decides which view is bound; the name is only where it is stored.
        target.numRowMagazineCapacity1 = Utils.findRequiredViewAsType(source, R.id.settings_bullet_number_1, "field 'numRowMagazineCapacity1'", SettingsNumberPickerRow.class);

        target.numRowMagazineCapacity2 = Utils.findRequiredViewAsType(source, R.id.settings_bullet_number_2, "field 'numRowMagazineCapacity2'", SettingsNumberPickerRow.class);

        target.numRowTaggerDamage1 = Utils.findRequiredViewAsType(source, R.id.settings_damage_1, "field 'numRowTaggerDamage1'", SettingsNumberPickerRow.class);

        target.numRowTaggerDamage2 = Utils.findRequiredViewAsType(source, R.id.settings_damage_2, "field 'numRowTaggerDamage2'", SettingsNumberPickerRow.class);

        target.numRowShotsInTheQueue1 = Utils.findRequiredViewAsType(source, R.id.settings_shot_in_queue_1, "field 'numRowShotsInTheQueue1'", SettingsNumberPickerRow.class);

        target.numRowShotsInTheQueue2 = Utils.findRequiredViewAsType(source, R.id.settings_shot_in_queue_2, "field 'numRowShotsInTheQueue2'", SettingsNumberPickerRow.class);

        target.numRowReloadingTime1 = Utils.findRequiredViewAsType(source, R.id.settings_reload_time_1, "field 'numRowReloadingTime1'", SettingsNumberPickerRow.class);

        target.numRowReloadingTime2 = Utils.findRequiredViewAsType(source, R.id.settings_reload_time_2, "field 'numRowReloadingTime2'", SettingsNumberPickerRow.class);

        // From here the number-picker rows are single values with no 1/2 pair. Each still requires
        // its own ID in the layout.
        target.numRowLivesNumber = Utils.findRequiredViewAsType(source, R.id.settings_lives, "field 'numRowLivesNumber'", SettingsNumberPickerRow.class);

        target.numRowInvulnerabilityTime = Utils.findRequiredViewAsType(source, R.id.settings_invulnerability, "field 'numRowInvulnerabilityTime'", SettingsNumberPickerRow.class);

        target.numRowShockTime = Utils.findRequiredViewAsType(source, R.id.settings_shock_time, "field 'numRowShockTime'", SettingsNumberPickerRow.class);

        target.numRowAutoRespawn = Utils.findRequiredViewAsType(source, R.id.settings_auto_respawn, "field 'numRowAutoRespawn'", SettingsNumberPickerRow.class);

        target.numRowIRPower1 = Utils.findRequiredViewAsType(source, R.id.settings_ir_power_1, "field 'numRowIRPower1'", SettingsNumberPickerRow.class);

        target.numRowIRPower2 = Utils.findRequiredViewAsType(source, R.id.settings_ir_power_2, "field 'numRowIRPower2'", SettingsNumberPickerRow.class);

        // The SettingsSwitchRow fields are bound the same way as the number-picker rows, and some
        // come in 1/2 pairs too. Only the class passed to the cast differs.
        target.swRowFriendlyFire1 = Utils.findRequiredViewAsType(source, R.id.settings_friendly_fire_1, "field 'swRowFriendlyFire1'", SettingsSwitchRow.class);

        target.swRowFriendlyFire2 = Utils.findRequiredViewAsType(source, R.id.settings_friendly_fire_2, "field 'swRowFriendlyFire2'", SettingsSwitchRow.class);

        target.swRowIsInfiniteMagazine1 = Utils.findRequiredViewAsType(source, R.id.settings_unlimited_magazine_1, "field 'swRowIsInfiniteMagazine1'", SettingsSwitchRow.class);

        target.swRowIsInfiniteMagazine2 = Utils.findRequiredViewAsType(source, R.id.settings_unlimited_magazine_2, "field 'swRowIsInfiniteMagazine2'", SettingsSwitchRow.class);

        target.swRowIsHeadbandVibroEnabled = Utils.findRequiredViewAsType(source, R.id.settings_headband_vibro, "field 'swRowIsHeadbandVibroEnabled'", SettingsSwitchRow.class);

        target.swRowIsAutoreloadEnabled1 = Utils.findRequiredViewAsType(source, R.id.settings_autoreload_1, "field 'swRowIsAutoreloadEnabled1'", SettingsSwitchRow.class);

        target.swRowIsAutoreloadEnabled2 = Utils.findRequiredViewAsType(source, R.id.settings_autoreload_2, "field 'swRowIsAutoreloadEnabled2'", SettingsSwitchRow.class);

        target.swRowIsInverseModeOn = Utils.findRequiredViewAsType(source, R.id.settings_inverse_mode, "field 'swRowIsInverseModeOn'", SettingsSwitchRow.class);

        target.swRowIsTSOPModeOn = Utils.findRequiredViewAsType(source, R.id.settings_tsop_mode, "field 'swRowIsTSOPModeOn'", SettingsSwitchRow.class);

        target.swRowSecondHandSensor = Utils.findRequiredViewAsType(source, R.id.settings_second_hand_sensor, "field 'swRowSecondHandSensor'", SettingsSwitchRow.class);

        // The four hit-zone seek bars are bound here, and each has a matching TextView bound a few
        // lines further down. The pairing lives only in the fields; nothing in this class links a
        // bar's progress to its label.
        target.sbHeadDamage = Utils.findRequiredViewAsType(source, R.id.sb_head_damage, "field 'sbHeadDamage'", SeekBar.class);

        target.sbBodyFrontDamage = Utils.findRequiredViewAsType(source, R.id.sb_bodyfront, "field 'sbBodyFrontDamage'", SeekBar.class);

        target.sbBodyBackDamage = Utils.findRequiredViewAsType(source, R.id.sb_bodyback_damage, "field 'sbBodyBackDamage'", SeekBar.class);

        target.sbArmsDamage = Utils.findRequiredViewAsType(source, R.id.sb_arm_damage, "field 'sbArmsDamage'", SeekBar.class);

        // The labels are bound in a different order from their seek bars (head, body back, body
        // front, arm). Binding order has no effect, because each lookup is independent.
        target.tvHeadDamageValue = Utils.findRequiredViewAsType(source, R.id.tv_head_damage_value, "field 'tvHeadDamageValue'", TextView.class);

        target.tvBodybackDamageValue = Utils.findRequiredViewAsType(source, R.id.tv_bodyback_damage_value, "field 'tvBodybackDamageValue'", TextView.class);

        target.tvBodyFrontDamageValue = Utils.findRequiredViewAsType(source, R.id.tv_bodyfront_damage_value, "field 'tvBodyFrontDamageValue'", TextView.class);

        target.tvArmDamageValue = Utils.findRequiredViewAsType(source, R.id.tv_arm_damage_value, "field 'tvArmDamageValue'", TextView.class);

        // The weapon damage seek bar and its value label are bound next to each other, unlike the
        // hit-zone bars.
        target.sbWeaponDamage = Utils.findRequiredViewAsType(source, R.id.sb_weapon_damage, "field 'sbWeaponDamage'", SeekBar.class);

        target.tvWeaponDamageValue = Utils.findRequiredViewAsType(source, R.id.tv_weapon_damage_value, "field 'tvWeaponDamageValue'", TextView.class);

        target.numRowRegenerationRestores = Utils.findRequiredViewAsType(source, R.id.settings_regeneration_value, "field 'numRowRegenerationRestores'", SettingsNumberPickerRow.class);

        target.numRowRegenerationInterval = Utils.findRequiredViewAsType(source, R.id.settings_regeneration_interval, "field 'numRowRegenerationInterval'", SettingsNumberPickerRow.class);

        target.numRowRegenerationDelay = Utils.findRequiredViewAsType(source, R.id.settings_regenaration_delay, "field 'numRowRegenerationDelay'", SettingsNumberPickerRow.class);

        target.numRowRespawnInvulnerability = Utils.findRequiredViewAsType(source, R.id.settings_respawn_invulnerability, "field 'numRowRespawnInvulnerability'", SettingsNumberPickerRow.class);

        target.numRowBleedDamage = Utils.findRequiredViewAsType(source, R.id.settings_bleed_damage, "field 'numRowBleedDamage'", SettingsNumberPickerRow.class);

        target.numRowBleedPeriod = Utils.findRequiredViewAsType(source, R.id.settings_bleed_period, "field 'numRowBleedPeriod'", SettingsNumberPickerRow.class);

        target.swRowKickBack = Utils.findRequiredViewAsType(source, R.id.settings_tagger_kickback, "field 'swRowKickBack'", SettingsSwitchRow.class);

        // tsopModeSpinner is cast to the base Spinner class, so any Spinner subclass declared
        // under this ID is accepted.
        target.tsopModeSpinner = Utils.findRequiredViewAsType(source, R.id.tsop_mode_spinner, "field 'tsopModeSpinner'", Spinner.class);

        target.changeShootMode = Utils.findRequiredViewAsType(source, R.id.settings_change_shoot_mode, "field 'changeShootMode'", SettingsSwitchRow.class);

        target.numOverheatCooldown = Utils.findRequiredViewAsType(source, R.id.settings_cooldown_time, "field 'numOverheatCooldown'", SettingsNumberPickerRow.class);

        target.numShotsTillOverheat = Utils.findRequiredViewAsType(source, R.id.settings_shots_till_overheat, "field 'numShotsTillOverheat'", SettingsNumberPickerRow.class);

        target.numAutoTurnOff = Utils.findRequiredViewAsType(source, R.id.settings_auto_turn_off, "field 'numAutoTurnOff'", SettingsNumberPickerRow.class);

        // fabSave is cast to MaterialButton and btnResetSettings to the plainer Button. The layout
        // must use at least those classes for the two IDs, or construction throws.
        target.fabSave = Utils.findRequiredViewAsType(source, R.id.fab_save, "field 'fabSave'", MaterialButton.class);

        target.btnResetSettings = Utils.findRequiredViewAsType(source, R.id.btn_reset_settings, "field 'btnResetSettings'", Button.class);

        target.swRowIsHeadbandControl = Utils.findRequiredViewAsType(source, R.id.settings_headband_control, "field 'swRowIsHeadbandControl'", SettingsSwitchRow.class);

        target.swRowLumbagoControl = Utils.findRequiredViewAsType(source, R.id.settings_lumbago_control, "field 'swRowLumbagoControl'", SettingsSwitchRow.class);

        // descriptionLength is a TextView and description is an EditText. Both are bound here, but
        // this class does not tie the text's length to the label.
        target.descriptionLength = Utils.findRequiredViewAsType(source, R.id.text_length, "field 'descriptionLength'", TextView.class);

        target.description = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'description'", EditText.class);

        // baseRoles is the RadioGroup itself. Its buttons get no fields or listeners here, unlike
        // the special-settings buttons bound at the end of the constructor.
        target.baseRoles = Utils.findRequiredViewAsType(source, R.id.rg_baseroles, "field 'baseRoles'", RadioGroup.class);

        target.baseRoleContainer = Utils.findRequiredViewAsType(source, R.id.base_role_container, "field 'baseRoleContainer'", LinearLayout.class);

        // These are two more Spinner bindings, for the radiation and medication actions, again
        // cast to the base Spinner class.
        target.radiationActionSpinner = Utils.findRequiredViewAsType(source, R.id.radiation_action_spinner, "field 'radiationActionSpinner'", Spinner.class);

        target.medicationActionSpinner = Utils.findRequiredViewAsType(source, R.id.medication_action_spinner, "field 'medicationActionSpinner'", Spinner.class);

        target.zombieChangeTeam = Utils.findRequiredViewAsType(source, R.id.settings_zombi_change_team, "field 'zombieChangeTeam'", SettingsSwitchRow.class);

        target.zombieInfection = Utils.findRequiredViewAsType(source, R.id.settings_zombi_infection, "field 'zombieInfection'", SettingsSwitchRow.class);

        // The vampire title, value label and seek bar are three separate lookups. Removing one of
        // the three IDs from the layout breaks construction even if the other two remain.
        target.vampireMedicationFromDamageTitle = Utils.findRequiredViewAsType(source, R.id.tv_vampire_title, "field 'vampireMedicationFromDamageTitle'", TextView.class);

        target.vampireMedicationFromDamageValue = Utils.findRequiredViewAsType(source, R.id.tv_vampire_medication_from_damage_value, "field 'vampireMedicationFromDamageValue'", TextView.class);

        target.vampireMedicationFromDamage = Utils.findRequiredViewAsType(source, R.id.sb_vampire_medication_from_damage, "field 'vampireMedicationFromDamage'", SeekBar.class);

        // The field names say first and second, while the IDs end in _1 and _2. The IDs decide
        // which row lands in each field.
        target.weaponFirstEnable = Utils.findRequiredViewAsType(source, R.id.settings_weapon_first_enable_1, "field 'weaponFirstEnable'", SettingsSwitchRow.class);

        target.weaponSecondEnable = Utils.findRequiredViewAsType(source, R.id.settings_weapon_first_enable_2, "field 'weaponSecondEnable'", SettingsSwitchRow.class);

        // The per-weapon damage type and shooting mode spinners follow the same suffix pattern as
        // the weapon rows above.
        target.weaponDamageType1 = Utils.findRequiredViewAsType(source, R.id.damage_type_spinner_1, "field 'weaponDamageType1'", Spinner.class);

        target.weaponDamageType2 = Utils.findRequiredViewAsType(source, R.id.damage_type_spinner_2, "field 'weaponDamageType2'", Spinner.class);

        target.shootingMode = Utils.findRequiredViewAsType(source, R.id.shooting_mode_spinner, "field 'shootingMode'", Spinner.class);

        target.shootingMode2 = Utils.findRequiredViewAsType(source, R.id.shooting_mode_spinner2, "field 'shootingMode2'", Spinner.class);

        target.explosionWaveLength = Utils.findRequiredViewAsType(source, R.id.settings_explosion_wave_length, "field 'explosionWaveLength'", SettingsNumberPickerRow.class);

        target.explosion = Utils.findRequiredViewAsType(source, R.id.settings_explosion, "field 'explosion'", SettingsSwitchRow.class);

        target.explosionPowerIr = Utils.findRequiredViewAsType(source, R.id.settings_explosion_power_ir, "field 'explosionPowerIr'", SettingsNumberPickerRow.class);

        // Each collapsible section is bound as three views: a content LinearLayout, a header
        // LinearLayout and an arrow ImageView. The health, weapon, weapon1, weapon2, diffdamage,
        // special, explosion, shock band and supermode sections all follow this shape. For
        // security, the header is the rlSecurityHeader field and the arrow is ivSecurity.
        target.healthLayout = Utils.findRequiredViewAsType(source, R.id.health_layout, "field 'healthLayout'", LinearLayout.class);

        target.healthHeader = Utils.findRequiredViewAsType(source, R.id.health_header, "field 'healthHeader'", LinearLayout.class);

        target.healthImageArrow = Utils.findRequiredViewAsType(source, R.id.health_image_arrow, "field 'healthImageArrow'", ImageView.class);

        target.weaponLayout = Utils.findRequiredViewAsType(source, R.id.weapon_layout, "field 'weaponLayout'", LinearLayout.class);

        target.weaponHeader = Utils.findRequiredViewAsType(source, R.id.weapon_header, "field 'weaponHeader'", LinearLayout.class);

        target.weaponImageArrow = Utils.findRequiredViewAsType(source, R.id.weapon_image_arrow, "field 'weaponImageArrow'", ImageView.class);

        target.weapon1Layout = Utils.findRequiredViewAsType(source, R.id.weapon1_layout, "field 'weapon1Layout'", LinearLayout.class);

        target.weapon1Header = Utils.findRequiredViewAsType(source, R.id.weapon1_header, "field 'weapon1Header'", LinearLayout.class);

        target.weapon1ImageArrow = Utils.findRequiredViewAsType(source, R.id.weapon1_image_arrow, "field 'weapon1ImageArrow'", ImageView.class);

        target.weapon2Layout = Utils.findRequiredViewAsType(source, R.id.weapon2_layout, "field 'weapon2Layout'", LinearLayout.class);

        target.weapon2Header = Utils.findRequiredViewAsType(source, R.id.weapon2_header, "field 'weapon2Header'", LinearLayout.class);

        target.weapon2ImageArrow = Utils.findRequiredViewAsType(source, R.id.weapon2_image_arrow, "field 'weapon2ImageArrow'", ImageView.class);

        target.diffdamageLayout = Utils.findRequiredViewAsType(source, R.id.diffdamage_layout, "field 'diffdamageLayout'", LinearLayout.class);

        target.diffdamageHeader = Utils.findRequiredViewAsType(source, R.id.diffdamage_header, "field 'diffdamageHeader'", LinearLayout.class);

        target.diffdamageImageArrow = Utils.findRequiredViewAsType(source, R.id.diffdamage_image_arrow, "field 'diffdamageImageArrow'", ImageView.class);

        target.specialLayout = Utils.findRequiredViewAsType(source, R.id.special_layout, "field 'specialLayout'", LinearLayout.class);

        target.specialHeader = Utils.findRequiredViewAsType(source, R.id.special_header, "field 'specialHeader'", LinearLayout.class);

        target.specialImageArrow = Utils.findRequiredViewAsType(source, R.id.special_image_arrow, "field 'specialImageArrow'", ImageView.class);

        target.explosionLayout = Utils.findRequiredViewAsType(source, R.id.explosion_layout, "field 'explosionLayout'", LinearLayout.class);

        target.explosionHeader = Utils.findRequiredViewAsType(source, R.id.explosion_header, "field 'explosionHeader'", LinearLayout.class);

        target.explosionImageArrow = Utils.findRequiredViewAsType(source, R.id.explosion_image_arrow, "field 'explosionImageArrow'", ImageView.class);

        // descriptionEdit is bound as an ImageView, not as a text field, so a view of another
        // class under this ID fails the type check.
        target.descriptionEdit = Utils.findRequiredViewAsType(source, R.id.description_edit, "field 'descriptionEdit'", ImageView.class);

        target.shockBandLayout = Utils.findRequiredViewAsType(source, R.id.shock_band_layout, "field 'shockBandLayout'", LinearLayout.class);

        target.shockBandHeader = Utils.findRequiredViewAsType(source, R.id.shock_band_header, "field 'shockBandHeader'", LinearLayout.class);

        target.shockBandImageArrow = Utils.findRequiredViewAsType(source, R.id.shock_band_image_arrow, "field 'shockBandImageArrow'", ImageView.class);

        // These two shock band rows are number pickers. The shock band switches bound at the top
        // of the constructor are SwitchMaterial views, not SettingsSwitchRow.
        target.sbTimeOfVibro = Utils.findRequiredViewAsType(source, R.id.settings_shock_band_time_of_vibration, "field 'sbTimeOfVibro'", SettingsNumberPickerRow.class);

        target.sbMode = Utils.findRequiredViewAsType(source, R.id.settings_shock_band_mode, "field 'sbMode'", SettingsNumberPickerRow.class);

        target.supermodeLayout = Utils.findRequiredViewAsType(source, R.id.supermode_layout, "field 'supermodeLayout'", LinearLayout.class);

        target.supermodeImageArrow = Utils.findRequiredViewAsType(source, R.id.supermode_image_arrow, "field 'supermodeImageArrow'", ImageView.class);

        target.supermodeHeader = Utils.findRequiredViewAsType(source, R.id.supermode_header, "field 'supermodeHeader'", LinearLayout.class);

        target.srSupermodeEnable = Utils.findRequiredViewAsType(source, R.id.settings_supermode_enable, "field 'srSupermodeEnable'", SettingsSwitchRow.class);

        // This is the only lookup that asks for AppCompatSpinner. A plain framework Spinner under
        // this ID would fail the cast, while the other spinner fields accept one.
        target.spSupermodeType = Utils.findRequiredViewAsType(source, R.id.supermode_type_spinner, "field 'spSupermodeType'", AppCompatSpinner.class);

        target.prSupermodeActivationTime = Utils.findRequiredViewAsType(source, R.id.settings_supermode_activation_time, "field 'prSupermodeActivationTime'", SettingsNumberPickerRow.class);

        target.prSupermodeActivityTime = Utils.findRequiredViewAsType(source, R.id.settings_supermode_activity_time, "field 'prSupermodeActivityTime'", SettingsNumberPickerRow.class);

        target.prSupermodeCooldown = Utils.findRequiredViewAsType(source, R.id.settings_supermode_cooldown, "field 'prSupermodeCooldown'", SettingsNumberPickerRow.class);

        // diffdamageHeadLayout is a separate inner LinearLayout, bound apart from the diffdamage
        // section's own layout, header and arrow.
        target.diffdamageHeadLayout = Utils.findRequiredViewAsType(source, R.id.diffdamage_head_layout, "field 'diffdamageHeadLayout'", LinearLayout.class);

        target.securityLayout = Utils.findRequiredViewAsType(source, R.id.security_layout, "field 'securityLayout'", LinearLayout.class);

        target.ivSecurity = Utils.findRequiredViewAsType(source, R.id.security_image_arrow, "field 'ivSecurity'", ImageView.class);

        target.rlSecurityHeader = Utils.findRequiredViewAsType(source, R.id.security_header, "field 'rlSecurityHeader'", LinearLayout.class);

        target.swRowNotAgressionControl = Utils.findRequiredViewAsType(source, R.id.settings_not_agression_control, "field 'swRowNotAgressionControl'", SettingsSwitchRow.class);

        target.npPercentageSensitivity = Utils.findRequiredViewAsType(source, R.id.settings_percentage_sensitivity, "field 'npPercentageSensitivity'", SettingsNumberPickerRow.class);

        target.prHealingRun = Utils.findRequiredViewAsType(source, R.id.settings_healing_run, "field 'prHealingRun'", SettingsNumberPickerRow.class);

        // The zombie and vampire containers are bound only as LinearLayouts. Their child rows were
        // bound above under their own IDs.
        target.llZombie = Utils.findRequiredViewAsType(source, R.id.layout_zombi, "field 'llZombie'", LinearLayout.class);

        target.llVampire = Utils.findRequiredViewAsType(source, R.id.layout_vampire, "field 'llVampire'", LinearLayout.class);

        // rgSpecialSettings is the group bound as a RadioGroup. Its three buttons below are each
        // bound and given a listener one by one.
        target.rgSpecialSettings = Utils.findRequiredViewAsType(source, R.id.rg_settings_special, "field 'rgSpecialSettings'", RadioGroup.class);

        // This one local is reused for all three radio buttons. Each button must therefore be
        // saved into its own target field before the next lookup overwrites the local.
        View view;

        // findRequiredView returns an untyped View but throws the same way if the ID is missing.
        // It is split from the cast because the same View is needed both for the field and for
        // attaching the listener.
        view = Utils.findRequiredView(source, R.id.rbtn_settings_special_infaction, "field 'rbtnSpecialSettingsInfaction' and method 'onSettingsSpecial'");

        // castView converts the found view to RadioButton, throwing with the given description if
        // it is of another type. After this the fragment field and the local refer to the same
        // view.
        target.rbtnSpecialSettingsInfaction = Utils.castView(view, R.id.rbtn_settings_special_infaction, "field 'rbtnSpecialSettingsInfaction'", RadioButton.class);

        // The view is kept here only so that unbind can find it and clear its listener.
        target2 = view;

        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            // onCheckedChanged runs whenever the button's checked state changes in either
            // direction. onSettingsSpecial therefore gets calls with isChecked false as well as
            // true.
            @Override

            public void onCheckedChanged(CompoundButton button, boolean isChecked) {

                // castParam turns the CompoundButton argument into the RadioButton that
                // onSettingsSpecial declares, and throws if it is not one. The two zeros are the
                // argument positions reported in that error message.
                target.onSettingsSpecial(Utils.castParam(button, "onCheckedChanged", 0, "onSettingsSpecial", 0, RadioButton.class), isChecked);

            }

        });

        // The second radio button repeats the same find, cast, store and listen steps as the
        // first, with its own ID and its own saved view.
        view = Utils.findRequiredView(source, R.id.rbtn_settings_special_change_team, "field 'rbtnSpecialSettingsChangeTeam' and method 'onSettingsSpecial'");

        target.rbtnSpecialSettingsChangeTeam = Utils.castView(view, R.id.rbtn_settings_special_change_team, "field 'rbtnSpecialSettingsChangeTeam'", RadioButton.class);

        // This must run before the next findRequiredView call. Otherwise the local would already
        // point at the third button, and unbind would have no way to reach this one.
        target3 = view;

        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override

            public void onCheckedChanged(CompoundButton button, boolean isChecked) {

                // All three listeners call the same onSettingsSpecial. The fragment tells them
                // apart only by the RadioButton it receives.
                target.onSettingsSpecial(Utils.castParam(button, "onCheckedChanged", 0, "onSettingsSpecial", 0, RadioButton.class), isChecked);

            }

        });

        // This is the third and last listener-bearing radio button. Its description string names
        // the field rbtnSpecialSettingsChangeTurnOff, which the following cast assigns.
        view = Utils.findRequiredView(source, R.id.rbtn_settings_special_turn_off, "field 'rbtnSpecialSettingsChangeTurnOff' and method 'onSettingsSpecial'");

        target.rbtnSpecialSettingsChangeTurnOff = Utils.castView(view, R.id.rbtn_settings_special_turn_off, "field 'rbtnSpecialSettingsChangeTurnOff'", RadioButton.class);

        // The third button is saved for unbind, like target2 and target3.
        target4 = view;

        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override

            public void onCheckedChanged(CompoundButton button, boolean isChecked) {

                target.onSettingsSpecial(Utils.castParam(button, "onCheckedChanged", 0, "onSettingsSpecial", 0, RadioButton.class), isChecked);

            }

        });

        // This last plain binding comes after the listener setup. It is still required, so a
        // missing ID throws only after the three listeners have already been attached.
        target.prWeaponInactive = Utils.findRequiredViewAsType(source, R.id.settings_weapon_inactive, "field 'prWeaponInactive'", SettingsNumberPickerRow.class);

    }



    /**
     * unbind releases the fragment from its views, typically once its view is destroyed. After it
     * returns, every field set above is null and none of the three buttons has a listener.
     */
    @Override

    public void unbind() {

        // The field is copied into a local so that the rest of the method can work on the fragment
        // after the field itself is cleared.
        PresetSettingsFragment target = this.target;

        // A second call ends here with an exception, before any field or listener is touched
        // again. This also means the casts of target2 to target4 below never see null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The field is cleared first, so that any later call, even one made while this one is
        // still running, fails the check above.
        this.target = null;



        // Each field the constructor set is nulled so the fragment stops holding its views. Code
        // that reads these fields after unbind gets null and must not call methods on them.
        target.ssrMultipleElectricShockAtDeath = null;

        target.sbChangeModeByDev = null;

        target.sbCanTakeDamage = null;

        target.settingsContainer = null;

        target.numRowMagazineNumber1 = null;

        target.numRowMagazineNumber2 = null;

        target.numRowFireRate1 = null;

        target.numRowFireRate2 = null;

        target.numRowMagazineCapacity1 = null;

        target.numRowMagazineCapacity2 = null;

        target.numRowTaggerDamage1 = null;

        target.numRowTaggerDamage2 = null;

        target.numRowShotsInTheQueue1 = null;

        target.numRowShotsInTheQueue2 = null;

        target.numRowReloadingTime1 = null;

        target.numRowReloadingTime2 = null;

        target.numRowLivesNumber = null;

        target.numRowInvulnerabilityTime = null;

        target.numRowShockTime = null;

        target.numRowAutoRespawn = null;

        target.numRowIRPower1 = null;

        target.numRowIRPower2 = null;

        target.swRowFriendlyFire1 = null;

        target.swRowFriendlyFire2 = null;

        target.swRowIsInfiniteMagazine1 = null;

        target.swRowIsInfiniteMagazine2 = null;

        target.swRowIsHeadbandVibroEnabled = null;

        target.swRowIsAutoreloadEnabled1 = null;

        target.swRowIsAutoreloadEnabled2 = null;

        target.swRowIsInverseModeOn = null;

        target.swRowIsTSOPModeOn = null;

        target.swRowSecondHandSensor = null;

        target.sbHeadDamage = null;

        target.sbBodyFrontDamage = null;

        target.sbBodyBackDamage = null;

        target.sbArmsDamage = null;

        target.tvHeadDamageValue = null;

        target.tvBodybackDamageValue = null;

        target.tvBodyFrontDamageValue = null;

        target.tvArmDamageValue = null;

        target.sbWeaponDamage = null;

        target.tvWeaponDamageValue = null;

        target.numRowRegenerationRestores = null;

        target.numRowRegenerationInterval = null;

        target.numRowRegenerationDelay = null;

        target.numRowRespawnInvulnerability = null;

        target.numRowBleedDamage = null;

        target.numRowBleedPeriod = null;

        target.swRowKickBack = null;

        target.tsopModeSpinner = null;

        target.changeShootMode = null;

        target.numOverheatCooldown = null;

        target.numShotsTillOverheat = null;

        target.numAutoTurnOff = null;

        target.fabSave = null;

        target.btnResetSettings = null;

        target.swRowIsHeadbandControl = null;

        target.swRowLumbagoControl = null;

        target.descriptionLength = null;

        target.description = null;

        target.baseRoles = null;

        target.baseRoleContainer = null;

        target.radiationActionSpinner = null;

        target.medicationActionSpinner = null;

        target.zombieChangeTeam = null;

        target.zombieInfection = null;

        target.vampireMedicationFromDamageTitle = null;

        target.vampireMedicationFromDamageValue = null;

        target.vampireMedicationFromDamage = null;

        target.weaponFirstEnable = null;

        target.weaponSecondEnable = null;

        target.weaponDamageType1 = null;

        target.weaponDamageType2 = null;

        target.shootingMode = null;

        target.shootingMode2 = null;

        target.explosionWaveLength = null;

        target.explosion = null;

        target.explosionPowerIr = null;

        target.healthLayout = null;

        target.healthHeader = null;

        target.healthImageArrow = null;

        target.weaponLayout = null;

        target.weaponHeader = null;

        target.weaponImageArrow = null;

        target.weapon1Layout = null;

        target.weapon1Header = null;

        target.weapon1ImageArrow = null;

        target.weapon2Layout = null;

        target.weapon2Header = null;

        target.weapon2ImageArrow = null;

        target.diffdamageLayout = null;

        target.diffdamageHeader = null;

        target.diffdamageImageArrow = null;

        target.specialLayout = null;

        target.specialHeader = null;

        target.specialImageArrow = null;

        target.explosionLayout = null;

        target.explosionHeader = null;

        target.explosionImageArrow = null;

        target.descriptionEdit = null;

        target.shockBandLayout = null;

        target.shockBandHeader = null;

        target.shockBandImageArrow = null;

        target.sbTimeOfVibro = null;

        target.sbMode = null;

        target.supermodeLayout = null;

        target.supermodeImageArrow = null;

        target.supermodeHeader = null;

        target.srSupermodeEnable = null;

        target.spSupermodeType = null;

        target.prSupermodeActivationTime = null;

        target.prSupermodeActivityTime = null;

        target.prSupermodeCooldown = null;

        target.diffdamageHeadLayout = null;

        target.securityLayout = null;

        target.ivSecurity = null;

        target.rlSecurityHeader = null;

        target.swRowNotAgressionControl = null;

        target.npPercentageSensitivity = null;

        target.prHealingRun = null;

        target.llZombie = null;

        target.llVampire = null;

        target.rgSpecialSettings = null;

        // The three radio button fields are cleared too, but their listeners still point at the
        // fragment until they are removed below through target2 to target4.
        target.rbtnSpecialSettingsInfaction = null;

        target.rbtnSpecialSettingsChangeTeam = null;

        target.rbtnSpecialSettingsChangeTurnOff = null;

        // This is the last of the fragment's view fields. A field added to the constructor needs a
        // matching null here, or the fragment keeps holding that view after unbind.
        target.prWeaponInactive = null;



        ((CompoundButton) target2).setOnCheckedChangeListener(null);

        // The listener has just been removed from the first radio button, so clearing the saved
        // view drops the binding's last hold on it.
        target2 = null;

        ((CompoundButton) target3).setOnCheckedChangeListener(null);

        // The same removal and clearing is done for the second radio button.
        target3 = null;

        ((CompoundButton) target4).setOnCheckedChangeListener(null);

        // The third button is released last. After this the binding holds no views and no
        // fragment, and it cannot be reused.
        target4 = null;

    }

}

/*
 * Connects a SettingsFragment to the views of an inflated layout and later releases them. The
 * constructor looks up every required view by resource id in the given root view, casts it to the
 * type the fragment field expects, and stores it directly into that field. One view, the
 * healing-run row, is also given a click listener that calls back into the fragment. unbind()
 * reverses all of this: it nulls every field, detaches that listener and marks the binding as
 * used, so it must run at most once and only after the constructor has finished.
 */
package net.telvino.operator.screens.screen_player_settings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import net.telvino.operator.R;
import net.telvino.operator.util.widgets.AvatarImageView;
import net.telvino.operator.util.widgets.SettingsNumberPickerRow;
import net.telvino.operator.util.widgets.SettingsSwitchRow;

/**
 * Works as an Unbinder, so the owner keeps the instance returned after binding and calls unbind()
 * once when the views are torn down. Instances are single-use: after unbind() the object cannot
 * rebind or unbind again.
 */
public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled in. It is non-null from construction until
   * unbind(), and unbind() uses its null state to detect a repeated call.
   */
  private SettingsFragment target;

  /**
   * Keeps the one view that received a click listener, so unbind() can remove it. It is set in the
   * constructor together with target and cleared in unbind(), so it is non-null exactly while
   * target is.
   */
  private View healingRunClickView;

  /**
   * Every lookup runs in declaration order against source, which must be the root of the inflated
   * layout that contains all these ids. The first missing id or wrong view type throws, leaving
   * the fragment partly bound and the listener not yet attached.
   */
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    // Stored before any lookup so the instance refers to the fragment even when a later lookup
    // throws.
    this.target = target;

    // Each line follows one pattern: findRequiredViewAsType searches source for the id and casts
    // the result to the given class. The quoted description names the field, so a missing view or
    // a view of another type raises an error that identifies which binding failed, instead of
    // leaving a null field.
    target.ssrMultipleElectricShockAtDeath = Utils.findRequiredViewAsType(source, R.id.ssrMultipleElectricShockAtDeath, "field 'ssrMultipleElectricShockAtDeath'", SwitchMaterial.class);
    target.sbChangeModeByDev = Utils.findRequiredViewAsType(source, R.id.settings_shock_band_change_mode_by_device, "field 'sbChangeModeByDev'", SwitchMaterial.class);
    target.sbCanTakeDamage = Utils.findRequiredViewAsType(source, R.id.settings_shock_band_can_take_damage, "field 'sbCanTakeDamage'", SwitchMaterial.class);
    // Settings that exist per weapon come in pairs. A field ending in 1 is bound to an id ending
    // in _1, and the matching field ending in 2 to the id ending in _2. A change to one side of a
    // pair usually needs the same change on the other.
    target.numRowMagazineNumber1 = Utils.findRequiredViewAsType(source, R.id.settings_magazine_number_1, "field 'numRowMagazineNumber1'", SettingsNumberPickerRow.class);
    target.numRowMagazineNumber2 = Utils.findRequiredViewAsType(source, R.id.settings_magazine_number_2, "field 'numRowMagazineNumber2'", SettingsNumberPickerRow.class);
    target.numRowFireRate1 = Utils.findRequiredViewAsType(source, R.id.settings_firerate_1, "field 'numRowFireRate1'", SettingsNumberPickerRow.class);
    target.numRowFireRate2 = Utils.findRequiredViewAsType(source, R.id.settings_firerate_2, "field 'numRowFireRate2'", SettingsNumberPickerRow.class);
    target.numRowMagazineCapacity1 = Utils.findRequiredViewAsType(source, R.id.settings_bullet_number_1, "field 'numRowMagazineCapacity1'", SettingsNumberPickerRow.class);
    target.numRowMagazineCapacity2 = Utils.findRequiredViewAsType(source, R.id.settings_bullet_number_2, "field 'numRowMagazineCapacity2'", SettingsNumberPickerRow.class);
    target.numRowTaggerDamage1 = Utils.findRequiredViewAsType(source, R.id.settings_damage_1, "field 'numRowTaggerDamage1'", SettingsNumberPickerRow.class);
    target.numRowTaggerDamage2 = Utils.findRequiredViewAsType(source, R.id.settings_damage_2, "field 'numRowTaggerDamage2'", SettingsNumberPickerRow.class);
    target.numRowShotsInTheQueue1 = Utils.findRequiredViewAsType(source, R.id.settings_shot_in_queue_1, "field 'numRowShotsInTheQueue1'", SettingsNumberPickerRow.class);
    target.numRowShotsInTheQueue2 = Utils.findRequiredViewAsType(source, R.id.settings_shot_in_queue_2, "field 'numRowShotsInTheQueue2'", SettingsNumberPickerRow.class);
    target.numRowReloadingTime1 = Utils.findRequiredViewAsType(source, R.id.settings_reload_time_1, "field 'numRowReloadingTime1'", SettingsNumberPickerRow.class);
    target.numRowReloadingTime2 = Utils.findRequiredViewAsType(source, R.id.settings_reload_time_2, "field 'numRowReloadingTime2'", SettingsNumberPickerRow.class);
    // These number-picker rows are single, not paired, and are bound the same way as the pairs
    // above.
    target.numRowLivesNumber = Utils.findRequiredViewAsType(source, R.id.settings_lives, "field 'numRowLivesNumber'", SettingsNumberPickerRow.class);
    target.numRowInvulnerabilityTime = Utils.findRequiredViewAsType(source, R.id.settings_invulnerability, "field 'numRowInvulnerabilityTime'", SettingsNumberPickerRow.class);
    target.numRowShockTime = Utils.findRequiredViewAsType(source, R.id.settings_shock_time, "field 'numRowShockTime'", SettingsNumberPickerRow.class);
    target.numRowAutoRespawn = Utils.findRequiredViewAsType(source, R.id.settings_auto_respawn, "field 'numRowAutoRespawn'", SettingsNumberPickerRow.class);
    target.numRowIRPower1 = Utils.findRequiredViewAsType(source, R.id.settings_ir_power_1, "field 'numRowIRPower1'", SettingsNumberPickerRow.class);
    target.numRowIRPower2 = Utils.findRequiredViewAsType(source, R.id.settings_ir_power_2, "field 'numRowIRPower2'", SettingsNumberPickerRow.class);
    // From here the custom SettingsSwitchRow type is used instead of SwitchMaterial. The class
    // passed as the last argument must match the widget in the layout, or the cast inside the
    // lookup fails.
    target.swRowFriendlyFire1 = Utils.findRequiredViewAsType(source, R.id.settings_friendly_fire_1, "field 'swRowFriendlyFire1'", SettingsSwitchRow.class);
    target.swRowFriendlyFire2 = Utils.findRequiredViewAsType(source, R.id.settings_friendly_fire_2, "field 'swRowFriendlyFire2'", SettingsSwitchRow.class);
    target.swRowIsInfiniteMagazine1 = Utils.findRequiredViewAsType(source, R.id.settings_unlimited_magazine_1, "field 'swRowIsInfiniteMagazine1'", SettingsSwitchRow.class);
    target.swRowIsInfiniteMagazine2 = Utils.findRequiredViewAsType(source, R.id.settings_unlimited_magazine_2, "field 'swRowIsInfiniteMagazine2'", SettingsSwitchRow.class);
    target.swRowIsHeadbandVibroEnabled = Utils.findRequiredViewAsType(source, R.id.settings_headband_vibro, "field 'swRowIsHeadbandVibroEnabled'", SettingsSwitchRow.class);
    target.swRowIsAutoreloadEnabled1 = Utils.findRequiredViewAsType(source, R.id.settings_autoreload_1, "field 'swRowIsAutoreloadEnabled1'", SettingsSwitchRow.class);
    target.swRowIsAutoreloadEnabled2 = Utils.findRequiredViewAsType(source, R.id.settings_autoreload_2, "field 'swRowIsAutoreloadEnabled2'", SettingsSwitchRow.class);
    target.swRowIsInverseModeOn = Utils.findRequiredViewAsType(source, R.id.settings_inverse_mode, "field 'swRowIsInverseModeOn'", SettingsSwitchRow.class);
    target.swRowIsTSOPModeOn = Utils.findRequiredViewAsType(source, R.id.settings_tsop_mode, "field 'swRowIsTSOPModeOn'", SettingsSwitchRow.class);
    target.changeShootMode = Utils.findRequiredViewAsType(source, R.id.settings_change_shoot_mode, "field 'changeShootMode'", SettingsSwitchRow.class);
    target.swRowSecondHandSensor = Utils.findRequiredViewAsType(source, R.id.settings_second_hand_sensor, "field 'swRowSecondHandSensor'", SettingsSwitchRow.class);
    // Seek bars and the text views beside them are bound separately. Nothing here links a bar to
    // its label, so the fragment has to keep each label in sync with its bar itself.
    target.sbHeadDamage = Utils.findRequiredViewAsType(source, R.id.sb_head_damage, "field 'sbHeadDamage'", SeekBar.class);
    target.sbBodyFrontDamage = Utils.findRequiredViewAsType(source, R.id.sb_bodyfront, "field 'sbBodyFrontDamage'", SeekBar.class);
    target.sbBodyBackDamage = Utils.findRequiredViewAsType(source, R.id.sb_bodyback_damage, "field 'sbBodyBackDamage'", SeekBar.class);
    target.sbArmsDamage = Utils.findRequiredViewAsType(source, R.id.sb_arm_damage, "field 'sbArmsDamage'", SeekBar.class);
    target.tvHeadDamageValue = Utils.findRequiredViewAsType(source, R.id.tv_head_damage_value, "field 'tvHeadDamageValue'", TextView.class);
    target.tvBodybackDamageValue = Utils.findRequiredViewAsType(source, R.id.tv_bodyback_damage_value, "field 'tvBodybackDamageValue'", TextView.class);
    target.tvBodyFrontDamageValue = Utils.findRequiredViewAsType(source, R.id.tv_bodyfront_damage_value, "field 'tvBodyFrontDamageValue'", TextView.class);
    target.tvArmDamageValue = Utils.findRequiredViewAsType(source, R.id.tv_arm_damage_value, "field 'tvArmDamageValue'", TextView.class);
    target.sbWeaponDamage = Utils.findRequiredViewAsType(source, R.id.sb_weapon_damage, "field 'sbWeaponDamage'", SeekBar.class);
    target.tvWeaponDamageValue = Utils.findRequiredViewAsType(source, R.id.tv_weapon_damage_value, "field 'tvWeaponDamageValue'", TextView.class);
    target.numRowRegenerationRestores = Utils.findRequiredViewAsType(source, R.id.settings_regeneration_value, "field 'numRowRegenerationRestores'", SettingsNumberPickerRow.class);
    target.numRowRegenerationInterval = Utils.findRequiredViewAsType(source, R.id.settings_regeneration_interval, "field 'numRowRegenerationInterval'", SettingsNumberPickerRow.class);
    target.numRowRegenerationDelay = Utils.findRequiredViewAsType(source, R.id.settings_regenaration_delay, "field 'numRowRegenerationDelay'", SettingsNumberPickerRow.class);
    target.numRowRespawnInvulnerability = Utils.findRequiredViewAsType(source, R.id.settings_respawn_invulnerability, "field 'numRowRespawnInvulnerability'", SettingsNumberPickerRow.class);
    target.numRowBleedDamage = Utils.findRequiredViewAsType(source, R.id.settings_bleed_damage, "field 'numRowBleedDamage'", SettingsNumberPickerRow.class);
    target.numRowBleedPeriod = Utils.findRequiredViewAsType(source, R.id.settings_bleed_period, "field 'numRowBleedPeriod'", SettingsNumberPickerRow.class);
    target.swRowKickBack = Utils.findRequiredViewAsType(source, R.id.settings_tagger_kickback, "field 'swRowKickBack'", SettingsSwitchRow.class);
    target.activateSideShotLight = Utils.findRequiredViewAsType(source, R.id.activateSideShotLight, "field 'activateSideShotLight'", SettingsSwitchRow.class);
    // Bound as a plain Spinner. Any adapter or selection listener is set up elsewhere.
    target.tsopModeSpinner = Utils.findRequiredViewAsType(source, R.id.tsop_mode_spinner, "field 'tsopModeSpinner'", Spinner.class);
    target.numOverheatCooldown = Utils.findRequiredViewAsType(source, R.id.settings_cooldown_time, "field 'numOverheatCooldown'", SettingsNumberPickerRow.class);
    target.numShotsTillOverheat = Utils.findRequiredViewAsType(source, R.id.settings_shots_till_overheat, "field 'numShotsTillOverheat'", SettingsNumberPickerRow.class);
    target.numAutoTurnOff = Utils.findRequiredViewAsType(source, R.id.settings_auto_turn_off, "field 'numAutoTurnOff'", SettingsNumberPickerRow.class);
    // The save and reset buttons are bound only as fields. Any click handling for them must be
    // attached outside this class, because only the healing-run row gets a listener here.
    target.fabSave = Utils.findRequiredViewAsType(source, R.id.fab_save, "field 'fabSave'", MaterialButton.class);
    target.btnResetSettings = Utils.findRequiredViewAsType(source, R.id.btn_reset_settings, "field 'btnResetSettings'", Button.class);
    target.swRowIsHeadbandControl = Utils.findRequiredViewAsType(source, R.id.settings_headband_control, "field 'swRowIsHeadbandControl'", SettingsSwitchRow.class);
    target.swRowLumbagoControl = Utils.findRequiredViewAsType(source, R.id.settings_lumbago_control, "field 'swRowLumbagoControl'", SettingsSwitchRow.class);
    // The four team switches use SwitchCompat, a different class from the SwitchMaterial and
    // SettingsSwitchRow views above. A layout change that swaps the widget class must be matched
    // by a change to the class argument here.
    target.redTeamSwitch = Utils.findRequiredViewAsType(source, R.id.switch_red_team, "field 'redTeamSwitch'", SwitchCompat.class);
    target.blueTeamSwitch = Utils.findRequiredViewAsType(source, R.id.switch_blue_team, "field 'blueTeamSwitch'", SwitchCompat.class);
    target.greenTeamSwitch = Utils.findRequiredViewAsType(source, R.id.switch_green_team, "field 'greenTeamSwitch'", SwitchCompat.class);
    target.yellowTeamSwitch = Utils.findRequiredViewAsType(source, R.id.switch_yellow_team, "field 'yellowTeamSwitch'", SwitchCompat.class);
    target.etPlayerName = Utils.findRequiredViewAsType(source, R.id.et_player_name, "field 'etPlayerName'", EditText.class);
    // The avatar uses the app's own AvatarImageView type, so the view in the layout must be that
    // class or a subclass of it.
    target.arAvatar = Utils.findRequiredViewAsType(source, R.id.settings_avatar_image_view, "field 'arAvatar'", AvatarImageView.class);
    target.llActiveTeams = Utils.findRequiredViewAsType(source, R.id.ll_team_switches, "field 'llActiveTeams'", LinearLayout.class);
    target.llSeekBar = Utils.findRequiredViewAsType(source, R.id.ll_seek_bar, "field 'llSeekBar'", LinearLayout.class);
    // This container is expected to be a ConstraintLayout, unlike the LinearLayout containers
    // around it. Changing the root tag of that section in the layout requires changing this class
    // argument too.
    target.llIndividualSettings = Utils.findRequiredViewAsType(source, R.id.ll_individual, "field 'llIndividualSettings'", ConstraintLayout.class);
    target.seekBarVolume = Utils.findRequiredViewAsType(source, R.id.settings_seek_bar, "field 'seekBarVolume'", SeekBar.class);
    target.weaponFirstEnable = Utils.findRequiredViewAsType(source, R.id.settings_weapon_first_enable_1, "field 'weaponFirstEnable'", SettingsSwitchRow.class);
    target.weaponSecondEnable = Utils.findRequiredViewAsType(source, R.id.settings_weapon_first_enable_2, "field 'weaponSecondEnable'", SettingsSwitchRow.class);
    target.weaponDamageType1 = Utils.findRequiredViewAsType(source, R.id.damage_type_spinner_1, "field 'weaponDamageType1'", Spinner.class);
    target.weaponDamageType2 = Utils.findRequiredViewAsType(source, R.id.damage_type_spinner_2, "field 'weaponDamageType2'", Spinner.class);
    target.shootingMode = Utils.findRequiredViewAsType(source, R.id.shooting_mode_spinner, "field 'shootingMode'", Spinner.class);
    target.shootingMode2 = Utils.findRequiredViewAsType(source, R.id.shooting_mode_spinner2, "field 'shootingMode2'", Spinner.class);
    target.explosion = Utils.findRequiredViewAsType(source, R.id.settings_explosion, "field 'explosion'", SettingsSwitchRow.class);
    target.explosionPowerIr = Utils.findRequiredViewAsType(source, R.id.settings_explosion_power_ir, "field 'explosionPowerIr'", SettingsNumberPickerRow.class);
    target.explosionWaveLength = Utils.findRequiredViewAsType(source, R.id.settings_explosion_wave_length, "field 'explosionWaveLength'", SettingsNumberPickerRow.class);
    // Each collapsible section is bound as a group: a layout, a header and an arrow image. The
    // header and arrow are bound separately from the layout, so the fragment can react to header
    // taps and rotate or swap the arrow on its own.
    target.healthLayout = Utils.findRequiredViewAsType(source, R.id.health_layout, "field 'healthLayout'", LinearLayout.class);
    target.healthHeader = Utils.findRequiredViewAsType(source, R.id.health_header, "field 'healthHeader'", LinearLayout.class);
    target.healthImageArrow = Utils.findRequiredViewAsType(source, R.id.health_image_arrow, "field 'healthImageArrow'", ImageView.class);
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
    target.explosionLayout = Utils.findRequiredViewAsType(source, R.id.explosion_layout, "field 'explosionLayout'", LinearLayout.class);
    target.explosionHeader = Utils.findRequiredViewAsType(source, R.id.explosion_header, "field 'explosionHeader'", LinearLayout.class);
    target.explosionImageArrow = Utils.findRequiredViewAsType(source, R.id.explosion_image_arrow, "field 'explosionImageArrow'", ImageView.class);
    target.shockBandLayout = Utils.findRequiredViewAsType(source, R.id.shock_band_layout, "field 'shockBandLayout'", LinearLayout.class);
    target.shockBandHeader = Utils.findRequiredViewAsType(source, R.id.shock_band_header, "field 'shockBandHeader'", LinearLayout.class);
    target.shockBandImageArrow = Utils.findRequiredViewAsType(source, R.id.shock_band_image_arrow, "field 'shockBandImageArrow'", ImageView.class);
    // These two rows are bound as SettingsNumberPickerRow even though other sb-prefixed fields
    // above are switches or seek bars. The class argument, not the prefix, decides the cast.
    target.sbTimeOfVibro = Utils.findRequiredViewAsType(source, R.id.settings_shock_band_time_of_vibration, "field 'sbTimeOfVibro'", SettingsNumberPickerRow.class);
    target.sbMode = Utils.findRequiredViewAsType(source, R.id.settings_shock_band_mode, "field 'sbMode'", SettingsNumberPickerRow.class);
    target.supermodeLayout = Utils.findRequiredViewAsType(source, R.id.supermode_layout, "field 'supermodeLayout'", LinearLayout.class);
    target.supermodeImageArrow = Utils.findRequiredViewAsType(source, R.id.supermode_image_arrow, "field 'supermodeImageArrow'", ImageView.class);
    target.supermodeHeader = Utils.findRequiredViewAsType(source, R.id.supermode_header, "field 'supermodeHeader'", LinearLayout.class);
    target.srSupermodeEnable = Utils.findRequiredViewAsType(source, R.id.settings_supermode_enable, "field 'srSupermodeEnable'", SettingsSwitchRow.class);
    // Bound with AppCompatSpinner instead of Spinner. The cast succeeds only when the layout
    // contains AppCompatSpinner or a subclass of it.
    target.spSupermodeType = Utils.findRequiredViewAsType(source, R.id.supermode_type_spinner, "field 'spSupermodeType'", AppCompatSpinner.class);
    target.prSupermodeActivationTime = Utils.findRequiredViewAsType(source, R.id.settings_supermode_activation_time, "field 'prSupermodeActivationTime'", SettingsNumberPickerRow.class);
    target.prSupermodeActivityTime = Utils.findRequiredViewAsType(source, R.id.settings_supermode_activity_time, "field 'prSupermodeActivityTime'", SettingsNumberPickerRow.class);
    target.prSupermodeCooldown = Utils.findRequiredViewAsType(source, R.id.settings_supermode_cooldown, "field 'prSupermodeCooldown'", SettingsNumberPickerRow.class);
    target.diffdamageHeadLayout = Utils.findRequiredViewAsType(source, R.id.diffdamage_head_layout, "field 'diffdamageHeadLayout'", LinearLayout.class);
    target.prWeaponInactive = Utils.findRequiredViewAsType(source, R.id.settings_weapon_inactive, "field 'prWeaponInactive'", SettingsNumberPickerRow.class);
    target.weaponLayout = Utils.findRequiredViewAsType(source, R.id.weapon_layout, "field 'weaponLayout'", LinearLayout.class);
    target.securityLayout = Utils.findRequiredViewAsType(source, R.id.security_layout, "field 'securityLayout'", LinearLayout.class);
    target.ivSecurity = Utils.findRequiredViewAsType(source, R.id.security_image_arrow, "field 'ivSecurity'", ImageView.class);
    // This header is a LinearLayout despite its field name. The cast follows the class argument,
    // so the layout must keep a LinearLayout at this id.
    target.rlSecurityHeader = Utils.findRequiredViewAsType(source, R.id.security_header, "field 'rlSecurityHeader'", LinearLayout.class);
    // Vest volume widgets are bound here, while their value label is bound further down. The order
    // only affects which lookup fails first when several ids are missing.
    target.sbVolumeVest = Utils.findRequiredViewAsType(source, R.id.sb_fragment_settings_vest, "field 'sbVolumeVest'", SeekBar.class);
    target.tvTitleVolumeVest = Utils.findRequiredViewAsType(source, R.id.tv_fragment_settings_vest, "field 'tvTitleVolumeVest'", TextView.class);
    // The lookup is split into find and cast because this one view serves two purposes: the field
    // and the click method. findRequiredView only checks that the id exists, and its description
    // names both uses, so an error explains what depended on the view.
    View view = Utils.findRequiredView(source, R.id.settings_healing_run, "field 'prHealingRun' and method 'onHealingRunClick'");
    // castView checks the already-found view against SettingsNumberPickerRow and fails with the
    // field's description when the layout holds a different class.
    target.prHealingRun = Utils.castView(view, R.id.settings_healing_run, "field 'prHealingRun'", SettingsNumberPickerRow.class);
    // The reference is saved before the listener is set, so unbind() can later detach exactly this
    // listener without searching the layout again.
    healingRunClickView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, which stops rapid double taps from calling the fragment twice. Its enabled
    // flag is shared by all instances of that listener type, not just this row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the fragment captured from the constructor parameter, not this.target. The
        // listener would still reach the fragment after unbind() cleared this.target, which is why
        // unbind() also removes it.
        target.onHealingRunClick();
      }
    });
    // Bindings after the listener setup work as before. When one of them throws, the click
    // listener stays attached to the healing-run view even though the constructor failed.
    target.swRowNotAgressionControl = Utils.findRequiredViewAsType(source, R.id.settings_not_agression_control, "field 'swRowNotAgressionControl'", SettingsSwitchRow.class);
    target.tvVolumeTagger = Utils.findRequiredViewAsType(source, R.id.seek_bar_tagger_value, "field 'tvVolumeTagger'", TextView.class);
    target.tvVolumeVest = Utils.findRequiredViewAsType(source, R.id.tv_fragment_settings_vest_value, "field 'tvVolumeVest'", TextView.class);
    // Last required lookup. Only when the constructor returns has every field been assigned and
    // healingRunClickView been set.
    target.npPercentageSensitivity = Utils.findRequiredViewAsType(source, R.id.settings_percentage_sensitivity, "field 'npPercentageSensitivity'", SettingsNumberPickerRow.class);
  }

  /**
   * Meant for the point where the fragment's views go away. After it returns, every bound field is
   * null, so fragment code that touches them later will throw a NullPointerException.
   */
  @Override
  public void unbind() {
    // Copied to a local first, because the instance field is cleared before the fragment's fields
    // are reset.
    SettingsFragment target = this.target;
    // A second call finds target already null and throws instead of doing nothing silently.
    // Callers must therefore unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so even if something below throws, the binding is already
    // marked as used and a retry raises the error above.
    this.target = null;

    // Every field set in the constructor is reset here, so the fragment does not keep references
    // to views of a layout that is gone. A field added to the constructor also needs a matching
    // line in this list, or that field keeps its stale view after unbind().
    target.ssrMultipleElectricShockAtDeath = null;
    target.sbChangeModeByDev = null;
    target.sbCanTakeDamage = null;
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
    target.changeShootMode = null;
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
    target.activateSideShotLight = null;
    target.tsopModeSpinner = null;
    target.numOverheatCooldown = null;
    target.numShotsTillOverheat = null;
    target.numAutoTurnOff = null;
    target.fabSave = null;
    target.btnResetSettings = null;
    target.swRowIsHeadbandControl = null;
    target.swRowLumbagoControl = null;
    target.redTeamSwitch = null;
    target.blueTeamSwitch = null;
    target.greenTeamSwitch = null;
    target.yellowTeamSwitch = null;
    target.etPlayerName = null;
    target.arAvatar = null;
    target.llActiveTeams = null;
    target.llSeekBar = null;
    target.llIndividualSettings = null;
    target.seekBarVolume = null;
    target.weaponFirstEnable = null;
    target.weaponSecondEnable = null;
    target.weaponDamageType1 = null;
    target.weaponDamageType2 = null;
    target.shootingMode = null;
    target.shootingMode2 = null;
    target.explosion = null;
    target.explosionPowerIr = null;
    target.explosionWaveLength = null;
    target.healthLayout = null;
    target.healthHeader = null;
    target.healthImageArrow = null;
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
    target.explosionLayout = null;
    target.explosionHeader = null;
    target.explosionImageArrow = null;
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
    target.prWeaponInactive = null;
    target.weaponLayout = null;
    target.securityLayout = null;
    target.ivSecurity = null;
    target.rlSecurityHeader = null;
    target.sbVolumeVest = null;
    target.tvTitleVolumeVest = null;
    // The healing-run field is nulled like the others, but its view stays reachable through
    // healingRunClickView until the listener is removed below.
    target.prHealingRun = null;
    target.swRowNotAgressionControl = null;
    target.tvVolumeTagger = null;
    target.tvVolumeVest = null;
    target.npPercentageSensitivity = null;

    // Detaching the listener removes the view's reference to the captured fragment, so a late
    // click cannot reach it. This call relies on healingRunClickView being non-null, which holds
    // because it is set whenever target is and the null check above already passed.
    healingRunClickView.setOnClickListener(null);
    // Dropped last, so after unbind() this instance holds neither the fragment nor any view.
    healingRunClickView = null;
  }
}

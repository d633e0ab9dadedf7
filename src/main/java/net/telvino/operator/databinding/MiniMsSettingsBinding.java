/*
 * Holds typed, final references to every view with an id in the mini_ms_settings layout, so
 * callers reach the settings controls without findViewById: number pickers, checkboxes, the IR
 * power slider, and the dropdown fields with their text inputs. The class is abstract. Its static
 * inflate and bind methods hand the work to the AndroidX data binding library, which builds the
 * concrete binding and passes the found views into the protected constructor. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones, which end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.mini_ms_settings.
 */
package net.telvino.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import net.telvino.operator.R;
import net.telvino.operator.util.widgets.DialogRowNumberPicker;

/**
 * No binding variables or observable fields are declared in this class, so it offers view access
 * only.
 */
public abstract class MiniMsSettingsBinding extends ViewDataBinding {
  @NonNull
  public final DialogRowNumberPicker activityInterval;

  @NonNull
  public final DialogRowNumberPicker amountOfFlags;

  @NonNull
  public final MaterialCheckBox cbRandomAmmo;

  @NonNull
  public final MaterialCheckBox cbRandomInterval;

  @NonNull
  public final MaterialCheckBox cbRandomMagnum;

  @NonNull
  public final MaterialCheckBox cbRandomMedicine;

  @NonNull
  public final MaterialCheckBox cbRandomRadiation;

  @NonNull
  public final DialogRowNumberPicker damageForDeactivation;

  @NonNull
  public final DialogRowNumberPicker damageOfRadiation;

  @NonNull
  public final DialogRowNumberPicker flagCooldownTime;

  @NonNull
  public final DialogRowNumberPicker inactivityTime;

  /**
   * This is the only plain LinearLayout among the fields; the number pickers and checkboxes are
   * separate fields, not children reached through it.
   */
  @NonNull
  public final LinearLayout llSettingsList;

  @NonNull
  public final DialogRowNumberPicker numberAddBullets;

  @NonNull
  public final DialogRowNumberPicker numberAddLifes;

  @NonNull
  public final DialogRowNumberPicker numberAddMagazines;

  @NonNull
  public final DialogRowNumberPicker playerRespawnTime;

  @NonNull
  public final DialogRowNumberPicker randomAmmoValue;

  @NonNull
  public final DialogRowNumberPicker randomMagnumValue;

  @NonNull
  public final DialogRowNumberPicker randomMaxInterval;

  @NonNull
  public final DialogRowNumberPicker randomMedicineValue;

  @NonNull
  public final DialogRowNumberPicker randomMinInterval;

  @NonNull
  public final DialogRowNumberPicker randomRadiationValue;

  @NonNull
  public final Slider slIrPower;

  @NonNull
  public final TextInputLayout tilAmmo;

  @NonNull
  public final TextInputLayout tilModeType;

  @NonNull
  public final TextInputLayout tilRandomAmmo;

  @NonNull
  public final TextInputLayout tilTeam;

  @NonNull
  public final MaterialAutoCompleteTextView tvAmmoValue;

  @NonNull
  public final MaterialTextView tvIrTitle;

  @NonNull
  public final MaterialTextView tvIrValue;

  @NonNull
  public final MaterialAutoCompleteTextView tvModeType;

  @NonNull
  public final MaterialAutoCompleteTextView tvRandomAmmoValue;

  @NonNull
  public final TextView tvSetUp;

  @NonNull
  public final MaterialAutoCompleteTextView tvTeam;

  /**
   * Arguments arrive in the alphabetical order of the fields and are stored one to one. Many
   * neighbouring parameters share a type, such as the run of DialogRowNumberPicker arguments from
   * randomAmmoValue to randomRadiationValue. A caller that swaps two of them still compiles but
   * wires the wrong view to a field. _localFieldCount is the number of observable fields the
   * subclass tracks and goes straight to ViewDataBinding.
   */
  protected MiniMsSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DialogRowNumberPicker activityInterval, DialogRowNumberPicker amountOfFlags,
      MaterialCheckBox cbRandomAmmo, MaterialCheckBox cbRandomInterval,
      MaterialCheckBox cbRandomMagnum, MaterialCheckBox cbRandomMedicine,
      MaterialCheckBox cbRandomRadiation, DialogRowNumberPicker damageForDeactivation,
      DialogRowNumberPicker damageOfRadiation, DialogRowNumberPicker flagCooldownTime,
      DialogRowNumberPicker inactivityTime, LinearLayout llSettingsList,
      DialogRowNumberPicker numberAddBullets, DialogRowNumberPicker numberAddLifes,
      DialogRowNumberPicker numberAddMagazines, DialogRowNumberPicker playerRespawnTime,
      DialogRowNumberPicker randomAmmoValue, DialogRowNumberPicker randomMagnumValue,
      DialogRowNumberPicker randomMaxInterval, DialogRowNumberPicker randomMedicineValue,
      DialogRowNumberPicker randomMinInterval, DialogRowNumberPicker randomRadiationValue,
      Slider slIrPower, TextInputLayout tilAmmo, TextInputLayout tilModeType,
      TextInputLayout tilRandomAmmo, TextInputLayout tilTeam,
      MaterialAutoCompleteTextView tvAmmoValue, MaterialTextView tvIrTitle,
      MaterialTextView tvIrValue, MaterialAutoCompleteTextView tvModeType,
      MaterialAutoCompleteTextView tvRandomAmmoValue, TextView tvSetUp,
      MaterialAutoCompleteTextView tvTeam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityInterval = activityInterval;
    this.amountOfFlags = amountOfFlags;
    this.cbRandomAmmo = cbRandomAmmo;
    this.cbRandomInterval = cbRandomInterval;
    this.cbRandomMagnum = cbRandomMagnum;
    this.cbRandomMedicine = cbRandomMedicine;
    this.cbRandomRadiation = cbRandomRadiation;
    this.damageForDeactivation = damageForDeactivation;
    this.damageOfRadiation = damageOfRadiation;
    this.flagCooldownTime = flagCooldownTime;
    this.inactivityTime = inactivityTime;
    this.llSettingsList = llSettingsList;
    this.numberAddBullets = numberAddBullets;
    this.numberAddLifes = numberAddLifes;
    this.numberAddMagazines = numberAddMagazines;
    this.playerRespawnTime = playerRespawnTime;
    this.randomAmmoValue = randomAmmoValue;
    this.randomMagnumValue = randomMagnumValue;
    this.randomMaxInterval = randomMaxInterval;
    this.randomMedicineValue = randomMedicineValue;
    this.randomMinInterval = randomMinInterval;
    this.randomRadiationValue = randomRadiationValue;
    this.slIrPower = slIrPower;
    this.tilAmmo = tilAmmo;
    this.tilModeType = tilModeType;
    this.tilRandomAmmo = tilRandomAmmo;
    this.tilTeam = tilTeam;
    this.tvAmmoValue = tvAmmoValue;
    this.tvIrTitle = tvIrTitle;
    this.tvIrValue = tvIrValue;
    this.tvModeType = tvModeType;
    this.tvRandomAmmoValue = tvRandomAmmoValue;
    this.tvSetUp = tvSetUp;
    this.tvTeam = tvTeam;
  }

  /**
   * Inflates R.layout.mini_ms_settings using root's layout params. As with LayoutInflater, the new
   * tree is added to root only when attachToRoot is true. The default component is used.
   */
  @NonNull
  public static MiniMsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller pass a binding component. The three-argument overload delegates here, so a
   * change to how this layout is inflated with a parent belongs in this method.
   */
  @Deprecated
  @NonNull
  public static MiniMsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MiniMsSettingsBinding>inflateInternal(inflater, R.layout.mini_ms_settings, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent. Because root is null and attachToRoot is false, the layout params
   * on the layout's root element are ignored until the caller adds the view to a parent.
   */
  @NonNull
  public static MiniMsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MiniMsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag are fixed here, and the component comes from the caller.
    return ViewDataBinding.<MiniMsSettingsBinding>inflateInternal(inflater, R.layout.mini_ms_settings, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view is expected to be the root of a
   * mini_ms_settings tree, since the binding is resolved by that layout id.
   */
  public static MiniMsSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MiniMsSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the general binding type, hence the cast to this
    // class.
    return (MiniMsSettingsBinding)bind(component, view, R.layout.mini_ms_settings);
  }
}

/*
 * Gives typed access to 19 views of the dialog_bomb_pro_settings layout: three sliders, three text
 * input layouts, three auto-complete text views and a set of text views, plus one inner container.
 * The root view has no field here and is reached through getRoot(). The inflate and bind factories
 * all pass R.layout.dialog_bomb_pro_settings to the framework, and the overloads without a
 * component supply DataBindingUtil.getDefaultComponent().
 */
package net.telvino.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import net.telvino.operator.R;

public abstract class DialogBombProSettingsBinding extends ViewDataBinding {
  /**
   * additSettings is an inner ConstraintLayout, not the root; the root is a separate view kept by
   * the concrete class.
   */
  @NonNull
  public final ConstraintLayout additSettings;

  /**
   * The three Slider fields are plain references; this class sets no range, step or value on them.
   */
  @NonNull
  public final Slider slClockwork;

  @NonNull
  public final Slider slDamage;

  @NonNull
  public final Slider slExplodeTime;

  /**
   * Each til field has a MaterialAutoCompleteTextView field with the same suffix, such as
   * tilBombProMode and tvBombProMode, and both are exposed separately.
   */
  @NonNull
  public final TextInputLayout tilBombProMode;

  @NonNull
  public final TextInputLayout tilMinerTeam;

  @NonNull
  public final TextInputLayout tilSapperTeam;

  /**
   * tv10, tv60, tv600 and tv999 are plain MaterialTextView references; this class writes no text
   * to them.
   */
  @NonNull
  public final MaterialTextView tv10;

  @NonNull
  public final MaterialTextView tv60;

  @NonNull
  public final MaterialTextView tv600;

  @NonNull
  public final MaterialTextView tv999;

  @NonNull
  public final MaterialAutoCompleteTextView tvBombProMode;

  @NonNull
  public final MaterialTextView tvBombTitle;

  @NonNull
  public final MaterialTextView tvClockwork;

  @NonNull
  public final MaterialTextView tvDamage;

  @NonNull
  public final MaterialTextView tvExplodeTime;

  @NonNull
  public final MaterialTextView tvId;

  @NonNull
  public final MaterialAutoCompleteTextView tvMinerTeam;

  @NonNull
  public final MaterialAutoCompleteTextView tvSapperTeam;

  /**
   * Parameters follow the field names in alphabetical order, not the order of the views in the
   * layout, so a caller must match arguments by position against this list.
   */
  protected DialogBombProSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout additSettings, Slider slClockwork, Slider slDamage,
      Slider slExplodeTime, TextInputLayout tilBombProMode, TextInputLayout tilMinerTeam,
      TextInputLayout tilSapperTeam, MaterialTextView tv10, MaterialTextView tv60,
      MaterialTextView tv600, MaterialTextView tv999,
      MaterialAutoCompleteTextView tvBombProMode, MaterialTextView tvBombTitle,
      MaterialTextView tvClockwork, MaterialTextView tvDamage, MaterialTextView tvExplodeTime,
      MaterialTextView tvId, MaterialAutoCompleteTextView tvMinerTeam,
      MaterialAutoCompleteTextView tvSapperTeam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additSettings = additSettings;
    this.slClockwork = slClockwork;
    this.slDamage = slDamage;
    this.slExplodeTime = slExplodeTime;
    this.tilBombProMode = tilBombProMode;
    this.tilMinerTeam = tilMinerTeam;
    this.tilSapperTeam = tilSapperTeam;
    this.tv10 = tv10;
    this.tv60 = tv60;
    this.tv600 = tv600;
    this.tv999 = tv999;
    this.tvBombProMode = tvBombProMode;
    this.tvBombTitle = tvBombTitle;
    this.tvClockwork = tvClockwork;
    this.tvDamage = tvDamage;
    this.tvExplodeTime = tvExplodeTime;
    this.tvId = tvId;
    this.tvMinerTeam = tvMinerTeam;
    this.tvSapperTeam = tvSapperTeam;
  }

  @NonNull
  public static DialogBombProSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogBombProSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The framework creates the binding class that belongs to this layout id; the type argument
    // only fixes the return type.
    return ViewDataBinding.<DialogBombProSettingsBinding>inflateInternal(inflater, R.layout.dialog_bomb_pro_settings, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBombProSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogBombProSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached view with no container layout parameters.
    return ViewDataBinding.<DialogBombProSettingsBinding>inflateInternal(inflater, R.layout.dialog_bomb_pro_settings, null, false, component);
  }

  public static DialogBombProSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogBombProSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from dialog_bomb_pro_settings, because that id decides
    // which binding class is created.
    return (DialogBombProSettingsBinding)bind(component, view, R.layout.dialog_bomb_pro_settings);
  }
}

/*
 * Gives typed access to eight views of the fragment_presets layout, among them a MotionLayout, a
 * RecyclerView, a text input, a bottom navigation bar and a ConstraintLayout, plus static
 * factories for the binding. The inflate overloads create the views through
 * ViewDataBinding.inflateInternal with R.layout.fragment_presets. The bind overloads wrap an
 * already inflated view through ViewDataBinding.bind. Each overload without a component fetches
 * DataBindingUtil.getDefaultComponent and delegates to its deprecated Object-typed twin. A
 * subclass supplies all eight views once, through the protected constructor.
 */
package net.telvino.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputEditText;

import net.telvino.operator.R;

/**
 * Binding for the fragment_presets layout: one field per view with an id.
 */
public abstract class FragmentPresetsBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bnvPresetsMenu;

  @NonNull
  public final ConstraintLayout currentPreset;

  @NonNull
  public final TextInputEditText etSearchPresets;

  @NonNull
  public final AppCompatImageView ivPresetImage;

  @NonNull
  public final MotionLayout mlRoot;

  @NonNull
  public final RecyclerView rvPresets;

  @NonNull
  public final AppCompatTextView tvCurrentPresetName;

  @NonNull
  public final AppCompatTextView tvPresetDescription;

  /**
   * Parameters follow the same alphabetical order as the fields; a subclass must line its mapped
   * views up with it.
   */
  protected FragmentPresetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bnvPresetsMenu,
      ConstraintLayout currentPreset,
      TextInputEditText etSearchPresets,
      AppCompatImageView ivPresetImage,
      MotionLayout mlRoot,
      RecyclerView rvPresets,
      AppCompatTextView tvCurrentPresetName,
      AppCompatTextView tvPresetDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnvPresetsMenu = bnvPresetsMenu;
    this.currentPreset = currentPreset;
    this.etSearchPresets = etSearchPresets;
    this.ivPresetImage = ivPresetImage;
    this.mlRoot = mlRoot;
    this.rvPresets = rvPresets;
    this.tvCurrentPresetName = tvCurrentPresetName;
    this.tvPresetDescription = tvPresetDescription;
  }

  @NonNull
  public static FragmentPresetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Only the component is added; the parent and the attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentPresetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the new view stays
    // unattached.
    return ViewDataBinding.<FragmentPresetsBinding>inflateInternal(inflater, R.layout.fragment_presets, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPresetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the same default component as the other overloads, then inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentPresetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller adds the returned root view to a hierarchy itself.
    return ViewDataBinding.<FragmentPresetsBinding>inflateInternal(inflater, R.layout.fragment_presets, null, false, component);
  }

  public static FragmentPresetsBinding bind(@NonNull View view) {
    // Delegates with the default component, the same one the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentPresetsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_presets layout.
    return (FragmentPresetsBinding)bind(component, view, R.layout.fragment_presets);
  }
}

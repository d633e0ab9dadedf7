/*
 * Gives typed access to the change_sound layout, where two fields are bindings of included
 * slider_with_value layouts rather than plain views. The inflate and bind factories all pass
 * R.layout.change_sound to the framework, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package net.telvino.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import net.telvino.operator.R;

public abstract class ChangeSoundBinding extends ViewDataBinding {
  /**
   * slTagerVolume and slVestVolume are nested SliderWithValueBinding objects; the slider views
   * themselves are reached through these bindings, not through fields here.
   */
  @NonNull
  public final SliderWithValueBinding slTagerVolume;

  @NonNull
  public final SliderWithValueBinding slVestVolume;

  @NonNull
  public final MaterialTextView tvVoulumeHeader;

  /**
   * Stores the two nested bindings and the header view once; they are final, so they never change
   * after construction.
   */
  protected ChangeSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SliderWithValueBinding slTagerVolume, SliderWithValueBinding slVestVolume,
      MaterialTextView tvVoulumeHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slTagerVolume = slTagerVolume;
    this.slVestVolume = slVestVolume;
    this.tvVoulumeHeader = tvVoulumeHeader;
  }

  @NonNull
  public static ChangeSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ChangeSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The framework builds the binding class that belongs to R.layout.change_sound; the type
    // argument only fixes the return type.
    return ViewDataBinding.<ChangeSoundBinding>inflateInternal(inflater, R.layout.change_sound, root, attachToRoot, component);
  }

  @NonNull
  public static ChangeSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ChangeSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached view with no container layout parameters.
    return ViewDataBinding.<ChangeSoundBinding>inflateInternal(inflater, R.layout.change_sound, null, false, component);
  }

  public static ChangeSoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ChangeSoundBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from change_sound, because the layout id is what makes the framework pick
    // this binding type.
    return (ChangeSoundBinding)bind(component, view, R.layout.change_sound);
  }
}

/*
 * Gives typed access to the views of the bottom_sheet_additional_settings layout, and static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal and both bind overloads end in
 * ViewDataBinding.bind, each with R.layout.bottom_sheet_additional_settings, so the framework
 * picks the concrete subclass from that layout id. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package net.telvino.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import net.telvino.operator.R;

/**
 * The view fields are final and set once in the constructor, so a caller can keep them for the
 * life of the binding; they are marked NonNull, so a subclass must pass views that exist in the
 * layout.
 */
public abstract class BottomSheetAdditionalSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout additSettingsSheet;

  @NonNull
  public final MaterialButton btnChangeId;

  @NonNull
  public final MaterialButton btnExclude;

  @NonNull
  public final MaterialButton btnSettings;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView tvBombTitle;

  @NonNull
  public final AppCompatTextView tvId;

  /**
   * _localFieldCount goes to ViewDataBinding and tells it how many observable local fields the
   * subclass tracks; the remaining arguments are stored as they are.
   */
  protected BottomSheetAdditionalSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout additSettingsSheet, MaterialButton btnChangeId,
      MaterialButton btnExclude, MaterialButton btnSettings, AppCompatImageView close,
      AppCompatTextView tvBombTitle, AppCompatTextView tvId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additSettingsSheet = additSettingsSheet;
    this.btnChangeId = btnChangeId;
    this.btnExclude = btnExclude;
    this.btnSettings = btnSettings;
    this.close = close;
    this.tvBombTitle = tvBombTitle;
    this.tvId = tvId;
  }

  @NonNull
  public static BottomSheetAdditionalSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload; with attachToRoot true the new view is added to
    // root, with false root only supplies layout parameters, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BottomSheetAdditionalSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the framework created for it;
    // the type argument only fixes the static return type.
    return ViewDataBinding.<BottomSheetAdditionalSettingsBinding>inflateInternal(inflater, R.layout.bottom_sheet_additional_settings, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetAdditionalSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static BottomSheetAdditionalSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned root view has no parent and no layout
    // parameters from a container.
    return ViewDataBinding.<BottomSheetAdditionalSettingsBinding>inflateInternal(inflater, R.layout.bottom_sheet_additional_settings, null, false, component);
  }

  public static BottomSheetAdditionalSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static BottomSheetAdditionalSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the framework choose the binding class for the view; the cast holds
    // because that id maps to a subclass of this type.
    return (BottomSheetAdditionalSettingsBinding)bind(component, view, R.layout.bottom_sheet_additional_settings);
  }
}

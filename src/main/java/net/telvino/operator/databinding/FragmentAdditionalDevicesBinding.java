/*
 * Declares typed references for the fragment_additional_devices layout: four lists with their
 * titles, plus the binding of an included bottom sheet. Its static inflate overloads lead to
 * ViewDataBinding.inflateInternal with this layout id, and its bind overloads lead to the
 * library's bind for the same id. Both fill in DataBindingUtil.getDefaultComponent() when no
 * component is given. A concrete subclass fills the nine final fields through the protected
 * constructor.
 */
package net.telvino.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.telvino.operator.R;

/**
 * Binding for the fragment_additional_devices layout: one field per view with an id.
 */
public abstract class FragmentAdditionalDevicesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRecyclerAdditionalBombPro;

  @NonNull
  public final RecyclerView rvRecyclerAdditionalKts;

  @NonNull
  public final RecyclerView rvRecyclerAdditionalMiniMs;

  @NonNull
  public final RecyclerView rvRecyclerAdditionalMs;

  /**
   * Unlike the other fields this is a child binding, not a view, and its views are reached through
   * its own fields. The subclass forwards invalidation, pending checks and the lifecycle owner to
   * it.
   */
  @NonNull
  public final BottomSheetAdditionalSettingsBinding sheetRoot;

  @NonNull
  public final AppCompatTextView tvBombProTitle;

  @NonNull
  public final AppCompatTextView tvKtssTitle;

  @NonNull
  public final AppCompatTextView tvMiniMsTitle;

  @NonNull
  public final AppCompatTextView tvMsTitle;

  /**
   * Parameters are in name order, not layout order, so the subclass must pass each view in the
   * matching position. A swap of two RecyclerViews would still compile.
   */
  protected FragmentAdditionalDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRecyclerAdditionalBombPro,
      RecyclerView rvRecyclerAdditionalKts,
      RecyclerView rvRecyclerAdditionalMiniMs,
      RecyclerView rvRecyclerAdditionalMs,
      BottomSheetAdditionalSettingsBinding sheetRoot,
      AppCompatTextView tvBombProTitle,
      AppCompatTextView tvKtssTitle,
      AppCompatTextView tvMiniMsTitle,
      AppCompatTextView tvMsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecyclerAdditionalBombPro = rvRecyclerAdditionalBombPro;
    this.rvRecyclerAdditionalKts = rvRecyclerAdditionalKts;
    this.rvRecyclerAdditionalMiniMs = rvRecyclerAdditionalMiniMs;
    this.rvRecyclerAdditionalMs = rvRecyclerAdditionalMs;
    this.sheetRoot = sheetRoot;
    this.tvBombProTitle = tvBombProTitle;
    this.tvKtssTitle = tvKtssTitle;
    this.tvMiniMsTitle = tvMiniMsTitle;
    this.tvMsTitle = tvMsTitle;
  }

  @NonNull
  public static FragmentAdditionalDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentAdditionalDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, or whether root only lends
    // layout params.
    return ViewDataBinding.<FragmentAdditionalDevicesBinding>inflateInternal(inflater, R.layout.fragment_additional_devices, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdditionalDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentAdditionalDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller adds the root view itself.
    return ViewDataBinding.<FragmentAdditionalDevicesBinding>inflateInternal(inflater, R.layout.fragment_additional_devices, null, false, component);
  }

  public static FragmentAdditionalDevicesBinding bind(@NonNull View view) {
    // For a view inflated elsewhere; bind reuses a binding already stored on that root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentAdditionalDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_additional_devices layout.
    return (FragmentAdditionalDevicesBinding)bind(component, view, R.layout.fragment_additional_devices);
  }
}

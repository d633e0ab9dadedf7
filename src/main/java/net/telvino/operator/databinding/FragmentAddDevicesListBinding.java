/*
 * Declares the typed view references for the fragment_add_devices_list layout and the static ways
 * to obtain them. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout's
 * id, and each bind overload ends in the library's bind for the same id. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent(). The concrete subclass fills the three
 * final fields through the protected constructor.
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

import com.google.android.material.button.MaterialButton;

import net.telvino.operator.R;

/**
 * Binding for the fragment_add_devices_list layout: one field per view with an id.
 */
public abstract class FragmentAddDevicesListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnUpdateAll;

  @NonNull
  public final RecyclerView rvAddDevices;

  @NonNull
  public final AppCompatTextView tvActualVersion;

  /**
   * Called by the subclass with views already found in the layout; _localFieldCount tells the base
   * how many observed fields to track.
   */
  protected FragmentAddDevicesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnUpdateAll,
      RecyclerView rvAddDevices,
      AppCompatTextView tvActualVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdateAll = btnUpdateAll;
    this.rvAddDevices = rvAddDevices;
    this.tvActualVersion = tvActualVersion;
  }

  @NonNull
  public static FragmentAddDevicesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentAddDevicesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<FragmentAddDevicesListBinding>inflateInternal(inflater, R.layout.fragment_add_devices_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddDevicesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentAddDevicesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the inflated root's layout params are not resolved against any
    // container.
    return ViewDataBinding.<FragmentAddDevicesListBinding>inflateInternal(inflater, R.layout.fragment_add_devices_list, null, false, component);
  }

  /**
   * Wraps an already inflated fragment_add_devices_list view instead of inflating a new one.
   */
  public static FragmentAddDevicesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentAddDevicesListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_add_devices_list layout.
    return (FragmentAddDevicesListBinding)bind(component, view, R.layout.fragment_add_devices_list);
  }
}

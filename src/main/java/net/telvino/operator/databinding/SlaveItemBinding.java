/*
 * Gives typed access to the battery icon, battery text and version text views of the slave_item
 * layout. Instances come from inflating R.layout.slave_item or from wrapping a view already
 * inflated from it. The overloads that take no component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one, and those call
 * ViewDataBinding directly. SlaveItemBindingImpl supplies the three views once through the
 * protected constructor.
 */
package net.telvino.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.telvino.operator.R;

/**
 * Binding for the slave_item layout: one field per view with an id.
 */
public abstract class SlaveItemBinding extends ViewDataBinding {
  /**
   * Slot 1 of SlaveItemBindingImpl's bindings array; tvTaggerBattery and tvTaggerVersion come from
   * slots 2 and 3.
   */
  @NonNull
  public final AppCompatImageView ivTaggerBattery;

  @NonNull
  public final AppCompatTextView tvTaggerBattery;

  @NonNull
  public final AppCompatTextView tvTaggerVersion;

  /**
   * Only subclasses call this; the views are stored as passed and, being final, cannot be replaced
   * later.
   */
  protected SlaveItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivTaggerBattery,
      AppCompatTextView tvTaggerBattery,
      AppCompatTextView tvTaggerVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTaggerBattery = ivTaggerBattery;
    this.tvTaggerBattery = tvTaggerBattery;
    this.tvTaggerVersion = tvTaggerVersion;
  }

  /**
   * attachToRoot true adds the inflated layout to root; false uses root only for layout
   * parameters.
   */
  @NonNull
  public static SlaveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SlaveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SlaveItemBinding>inflateInternal(inflater, R.layout.slave_item, root, attachToRoot, component);
  }

  @NonNull
  public static SlaveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SlaveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Behaves like the three-argument inflate with a null parent and no attaching.
    return ViewDataBinding.<SlaveItemBinding>inflateInternal(inflater, R.layout.slave_item, null, false, component);
  }

  public static SlaveItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static SlaveItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a slave_item layout.
    return (SlaveItemBinding)bind(component, view, R.layout.slave_item);
  }
}

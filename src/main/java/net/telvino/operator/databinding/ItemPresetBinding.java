/*
 * Holds typed references to the five named views of the item_preset layout: the delete area, three
 * icons and the name text. It offers static factories that produce them. The inflate overloads run
 * inflateInternal with R.layout.item_preset, either attached to a given parent or unattached, and
 * bind wraps an existing tree. Each overload without a component supplies DataBindingUtil's
 * default one and delegates to its deprecated twin.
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

import net.telvino.operator.R;

/**
 * Binding for the item_preset layout: one field per view with an id.
 */
public abstract class ItemPresetBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout rather than an image view, so callers can treat the whole delete area as
   * one target.
   */
  @NonNull
  public final ConstraintLayout clPresetDelete;

  @NonNull
  public final AppCompatImageView ivPresetDetails;

  @NonNull
  public final AppCompatImageView ivPresetIcon;

  @NonNull
  public final AppCompatImageView ivPresetSettings;

  @NonNull
  public final AppCompatTextView tvPresetName;

  /**
   * Parameter order matches the field order above; the subclass must pass its casts in this order,
   * not in slot order.
   */
  protected ItemPresetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPresetDelete,
      AppCompatImageView ivPresetDetails,
      AppCompatImageView ivPresetIcon,
      AppCompatImageView ivPresetSettings,
      AppCompatTextView tvPresetName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPresetDelete = clPresetDelete;
    this.ivPresetDetails = ivPresetDetails;
    this.ivPresetIcon = ivPresetIcon;
    this.ivPresetSettings = ivPresetSettings;
    this.tvPresetName = tvPresetName;
  }

  @NonNull
  public static ItemPresetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null, and attachToRoot controls whether the inflated row is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemPresetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPresetBinding>inflateInternal(inflater, R.layout.item_preset, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPresetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemPresetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<ItemPresetBinding>inflateInternal(inflater, R.layout.item_preset, null, false, component);
  }

  public static ItemPresetBinding bind(@NonNull View view) {
    // Delegates with the default component; the view passed in must be the root of an item_preset
    // tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemPresetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_preset layout.
    return (ItemPresetBinding)bind(component, view, R.layout.item_preset);
  }
}

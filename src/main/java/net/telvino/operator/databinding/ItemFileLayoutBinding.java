/*
 * Offers typed access to the four id-bearing views of the item_file_layout layout: a checkbox, an
 * icon and two text views. Callers build an instance with an inflate overload, which creates a new
 * view tree, or with bind, which attaches to an existing root. Both routes pass a component,
 * defaulting to DataBindingUtil.getDefaultComponent(), to ViewDataBinding, which creates the
 * concrete subclass. The final fields are filled once in the protected constructor.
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

import com.google.android.material.checkbox.MaterialCheckBox;

import net.telvino.operator.R;

/**
 * Binding for the item_file_layout layout: one field per view with an id.
 */
public abstract class ItemFileLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox btnCheck;

  @NonNull
  public final AppCompatImageView icIcon;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Parameters follow field-name order; the subclass picks array slots to match, e.g. btnCheck
   * comes from the last slot.
   */
  protected ItemFileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox btnCheck,
      AppCompatImageView icIcon,
      AppCompatTextView tvDate,
      AppCompatTextView tvName) {
    // The base must receive the root and component before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheck = btnCheck;
    this.icIcon = icIcon;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemFileLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, matching what DataBindingUtil uses elsewhere.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemFileLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root becomes a child of root; with false, root only shapes
    // layout parameters.
    return ViewDataBinding.<ItemFileLayoutBinding>inflateInternal(inflater, R.layout.item_file_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the overload with no parent, so the returned view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemFileLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false means no container influences the inflated root.
    return ViewDataBinding.<ItemFileLayoutBinding>inflateInternal(inflater, R.layout.item_file_layout, null, false, component);
  }

  public static ItemFileLayoutBinding bind(@NonNull View view) {
    // Binds an already inflated root using the default component, so it behaves like an inflated
    // instance.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemFileLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_file_layout layout.
    return (ItemFileLayoutBinding)bind(component, view, R.layout.item_file_layout);
  }
}

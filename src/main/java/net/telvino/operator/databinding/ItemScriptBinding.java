/*
 * Gives typed access to the six id-bearing views of the item_script layout. Instances come either
 * from inflating R.layout.item_script or from wrapping a view already inflated from it. Every
 * inflate and bind overload that takes no component fetches DataBindingUtil.getDefaultComponent()
 * and forwards it to its component-taking twin, which calls into ViewDataBinding.
 * ItemScriptBindingImpl fills the view fields once, through the protected constructor, and they
 * stay fixed because they are final.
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
 * Binding for the item_script layout: one field per view with an id.
 */
public abstract class ItemScriptBinding extends ViewDataBinding {
  /**
   * The layout's root view; ItemScriptBindingImpl passes slot 0 of its bindings array, which holds
   * the inflated root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clScriptDelete;

  @NonNull
  public final AppCompatImageView ivScriptDetails;

  @NonNull
  public final AppCompatImageView ivScriptIcon;

  @NonNull
  public final AppCompatImageView ivScriptSettings;

  @NonNull
  public final AppCompatTextView tvScriptName;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track;
   * ItemScriptBindingImpl passes 0 because nothing in the layout is observed. The views are stored
   * exactly as received.
   */
  protected ItemScriptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot,
      ConstraintLayout clScriptDelete,
      AppCompatImageView ivScriptDetails,
      AppCompatImageView ivScriptIcon,
      AppCompatImageView ivScriptSettings,
      AppCompatTextView tvScriptName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.clScriptDelete = clScriptDelete;
    this.ivScriptDetails = ivScriptDetails;
    this.ivScriptIcon = ivScriptIcon;
    this.ivScriptSettings = ivScriptSettings;
    this.tvScriptName = tvScriptName;
  }

  /**
   * As with LayoutInflater.inflate, attachToRoot true adds the inflated layout to root; with
   * false, root only supplies layout parameters for the new root.
   */
  @NonNull
  public static ItemScriptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemScriptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemScriptBinding>inflateInternal(inflater, R.layout.item_script, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemScriptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a root with no parent, so its layout_
    // attributes are not turned into layout parameters until a caller adds it to a view group.
    return ViewDataBinding.<ItemScriptBinding>inflateInternal(inflater, R.layout.item_script, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_script instead of inflating a new tree.
   */
  public static ItemScriptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemScriptBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_script layout.
    return (ItemScriptBinding)bind(component, view, R.layout.item_script);
  }
}

/*
 * Holds typed references to the four views of the item_for_log layout and offers static factories
 * that produce them. The inflate overloads without a component pass DataBindingUtil's default
 * component to their deprecated twins, which call inflateInternal with R.layout.item_for_log. bind
 * wraps a view tree that already exists instead of inflating a new one.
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
 * Binding for the item_for_log layout: one field per view with an id.
 */
public abstract class ItemForLogBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor; callers read it to fill or style the
   * row.
   */
  @NonNull
  public final AppCompatImageView ivLog;

  @NonNull
  public final AppCompatTextView tvActionWho;

  @NonNull
  public final AppCompatTextView tvActionWhom;

  @NonNull
  public final AppCompatTextView tvLogTime;

  /**
   * Called by the concrete subclass after it has found the views; the field count goes unchanged
   * to ViewDataBinding.
   */
  protected ItemForLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivLog,
      AppCompatTextView tvActionWho,
      AppCompatTextView tvActionWhom,
      AppCompatTextView tvLogTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLog = ivLog;
    this.tvActionWho = tvActionWho;
    this.tvActionWhom = tvActionWhom;
    this.tvLogTime = tvLogTime;
  }

  @NonNull
  public static ItemForLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null. attachToRoot decides whether the new row is added to root or only uses it
    // for context.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemForLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemForLogBinding>inflateInternal(inflater, R.layout.item_for_log, root, attachToRoot, component);
  }

  @NonNull
  public static ItemForLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemForLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the row comes back unattached to any parent.
    return ViewDataBinding.<ItemForLogBinding>inflateInternal(inflater, R.layout.item_for_log, null, false, component);
  }

  public static ItemForLogBinding bind(@NonNull View view) {
    // Defers to the overload below, which casts what ViewDataBinding.bind returns for
    // R.layout.item_for_log.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemForLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_for_log layout.
    return (ItemForLogBinding)bind(component, view, R.layout.item_for_log);
  }
}

/*
 * Declares the two text views and two bindable values of points_layout, along with the ways to
 * inflate or bind it. description and showFooter live in protected fields: the subclass's setters
 * write them and the getters here read them. The inflate and bind overloads all end in
 * inflateInternal or bind with R.layout.points_layout.
 */
package net.telvino.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import net.telvino.operator.R;

public abstract class PointsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvPoints;

  /**
   * Written by setDescription in PointsLayoutBindingImpl and read during its executeBindings. It
   * is null until set.
   */
  @Bindable
  protected String mDescription;

  /**
   * Null until setShowFooter runs. It is a Boolean, so null is possible and is distinct from
   * false.
   */
  @Bindable
  protected Boolean mShowFooter;

  /**
   * The subclass supplies these views from slots 1 and 2 of its bindings array.
   */
  protected PointsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView tvDescription, MaterialTextView tvPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDescription = tvDescription;
    this.tvPoints = tvPoints;
  }

  /**
   * The subclass also marks the description dirty and requests a rebind, so tvDescription gets
   * refreshed.
   */
  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  /**
   * The subclass stores this value and does nothing else.
   */
  public abstract void setShowFooter(@Nullable Boolean showFooter);

  @Nullable
  public Boolean getShowFooter() {
    return mShowFooter;
  }

  @NonNull
  public static PointsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PointsLayoutBinding>inflateInternal(inflater, R.layout.points_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static PointsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PointsLayoutBinding>inflateInternal(inflater, R.layout.points_layout, null, false, component);
  }

  @NonNull
  public static PointsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PointsLayoutBinding)bind(component, view, R.layout.points_layout);
  }
}

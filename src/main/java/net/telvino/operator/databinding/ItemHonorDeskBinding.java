/*
 * Holds references to the image view and three text views of item_honor_desk and offers static
 * ways to obtain them. The inflate overloads create a fresh view tree through inflateInternal with
 * R.layout.item_honor_desk, while bind wraps a tree that is already inflated. The shorter
 * overloads only add DataBindingUtil's default component before delegating to the deprecated ones.
 */
package net.telvino.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.telvino.operator.R;

/**
 * Binding for the item_honor_desk layout: one field per view with an id.
 */
public abstract class ItemHonorDeskBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and read by callers that fill the row; the annotation promises a
   * view is present.
   */
  @NonNull
  public final ImageView ivPictureForDesk;

  @NonNull
  public final TextView tvDescriptionDeskOfHonor;

  @NonNull
  public final TextView tvNameDeskOfHonor;

  @NonNull
  public final TextView tvPlayerNameDeskOfHonor;

  /**
   * Parameters run in the same order as the fields. The subclass must pass its casts in this
   * order, whichever slot each view occupies.
   */
  protected ItemHonorDeskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPictureForDesk,
      TextView tvDescriptionDeskOfHonor,
      TextView tvNameDeskOfHonor,
      TextView tvPlayerNameDeskOfHonor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPictureForDesk = ivPictureForDesk;
    this.tvDescriptionDeskOfHonor = tvDescriptionDeskOfHonor;
    this.tvNameDeskOfHonor = tvNameDeskOfHonor;
    this.tvPlayerNameDeskOfHonor = tvPlayerNameDeskOfHonor;
  }

  @NonNull
  public static ItemHonorDeskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent may be null; attachToRoot decides whether the new row is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemHonorDeskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHonorDeskBinding>inflateInternal(inflater, R.layout.item_honor_desk, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHonorDeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemHonorDeskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false for attachToRoot, the returned row has no parent until the
    // caller adds it.
    return ViewDataBinding.<ItemHonorDeskBinding>inflateInternal(inflater, R.layout.item_honor_desk, null, false, component);
  }

  public static ItemHonorDeskBinding bind(@NonNull View view) {
    // The view must already be the root of an item_honor_desk tree; the deprecated overload does
    // the lookup and the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemHonorDeskBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_honor_desk layout.
    return (ItemHonorDeskBinding)bind(component, view, R.layout.item_honor_desk);
  }
}

/*
 * Wraps the six id-bearing views of the item_firmware_update layout in final typed fields: an
 * update button, a status icon and four text views. A caller gets an instance by inflating through
 * an inflate overload or by binding to an existing root with bind. The component defaults to
 * DataBindingUtil.getDefaultComponent() when the caller gives none. Construction runs through
 * ViewDataBinding, which creates the concrete subclass and passes every view to the protected
 * constructor, the only place the fields are set.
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

import com.google.android.material.button.MaterialButton;

import net.telvino.operator.R;

/**
 * Binding for the item_firmware_update layout: one field per view with an id.
 */
public abstract class ItemFirmwareUpdateBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final AppCompatImageView ivOnlineStatus;

  @NonNull
  public final AppCompatTextView tvFileName;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatTextView tvUpdating;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * The six view parameters come in field-name order; the subclass maps each one to its layout
   * slot, e.g. tvVersion is slot 3 while tvFileName is slot 4.
   */
  protected ItemFirmwareUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnUpdate,
      AppCompatImageView ivOnlineStatus,
      AppCompatTextView tvFileName,
      AppCompatTextView tvId,
      AppCompatTextView tvUpdating,
      AppCompatTextView tvVersion) {
    // The base stores the root and component first, before the view fields are assigned below.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.ivOnlineStatus = ivOnlineStatus;
    this.tvFileName = tvFileName;
    this.tvId = tvId;
    this.tvUpdating = tvUpdating;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ItemFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and otherwise passes the arguments through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this call to item_firmware_update; the result is cast to this binding
    // type.
    return ViewDataBinding.<ItemFirmwareUpdateBinding>inflateInternal(inflater, R.layout.item_firmware_update, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the no-parent overload, so the caller must add the returned root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false give a standalone root with no container applied.
    return ViewDataBinding.<ItemFirmwareUpdateBinding>inflateInternal(inflater, R.layout.item_firmware_update, null, false, component);
  }

  public static ItemFirmwareUpdateBinding bind(@NonNull View view) {
    // Uses the same default component as inflate, so bound and inflated instances match.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemFirmwareUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_firmware_update layout.
    return (ItemFirmwareUpdateBinding)bind(component, view, R.layout.item_firmware_update);
  }
}

/*
 * Gives typed access to the 17 views of the service_unknown_item layout: three buttons, a spinner,
 * two guidelines and eleven text views. It also provides the usual ways to obtain a binding for
 * that layout. The inflate and bind overloads fill in defaults, then reach inflateInternal or bind
 * with R.layout.service_unknown_item, and cast the result to this type.
 */
package net.telvino.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.telvino.operator.R;

public abstract class ServiceUnknownItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnRebootDevice;

  @NonNull
  public final AppCompatButton btnSetDeviceType;

  @NonNull
  public final AppCompatButton btnTurnOffDevice;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final AppCompatSpinner spDeviceType;

  @NonNull
  public final TextView tvBiosVerLabel;

  @NonNull
  public final TextView tvBiosVersion;

  @NonNull
  public final TextView tvBootVerLabel;

  @NonNull
  public final TextView tvBootVersion;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvFirmversion;

  @NonNull
  public final TextView tvFirmversionTitle;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvSerialNumberLabel;

  @NonNull
  public final TextView tvServiceIdLabel;

  @NonNull
  public final TextView tvTaggerType;

  /**
   * Each field is set once, in parameter order, and never reassigned. _localFieldCount is passed
   * to the superclass, which sizes its field-observer storage from it.
   */
  protected ServiceUnknownItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnRebootDevice, AppCompatButton btnSetDeviceType,
      AppCompatButton btnTurnOffDevice, Guideline guideline1, Guideline guideline3,
      AppCompatSpinner spDeviceType, TextView tvBiosVerLabel, TextView tvBiosVersion,
      TextView tvBootVerLabel, TextView tvBootVersion, TextView tvDeviceId, TextView tvFirmversion,
      TextView tvFirmversionTitle, TextView tvSerialNumber, TextView tvSerialNumberLabel,
      TextView tvServiceIdLabel, TextView tvTaggerType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRebootDevice = btnRebootDevice;
    this.btnSetDeviceType = btnSetDeviceType;
    this.btnTurnOffDevice = btnTurnOffDevice;
    this.guideline1 = guideline1;
    this.guideline3 = guideline3;
    this.spDeviceType = spDeviceType;
    this.tvBiosVerLabel = tvBiosVerLabel;
    this.tvBiosVersion = tvBiosVersion;
    this.tvBootVerLabel = tvBootVerLabel;
    this.tvBootVersion = tvBootVersion;
    this.tvDeviceId = tvDeviceId;
    this.tvFirmversion = tvFirmversion;
    this.tvFirmversionTitle = tvFirmversionTitle;
    this.tvSerialNumber = tvSerialNumber;
    this.tvSerialNumberLabel = tvSerialNumberLabel;
    this.tvServiceIdLabel = tvServiceIdLabel;
    this.tvTaggerType = tvTaggerType;
  }

  /**
   * Uses DataBindingUtil's default component, which stays null unless one has been set.
   */
  @NonNull
  public static ServiceUnknownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component travels as a plain Object and is passed unchanged to inflateInternal, together
   * with the parent and the attach choice.
   */
  @Deprecated
  @NonNull
  public static ServiceUnknownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ServiceUnknownItemBinding>inflateInternal(inflater, R.layout.service_unknown_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static ServiceUnknownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceUnknownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ServiceUnknownItemBinding>inflateInternal(inflater, R.layout.service_unknown_item, null, false, component);
  }

  /**
   * Binds a view tree already inflated from service_unknown_item, instead of inflating a new one.
   */
  @NonNull
  public static ServiceUnknownItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServiceUnknownItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the layout id maps to a binding of this type.
    return (ServiceUnknownItemBinding)bind(component, view, R.layout.service_unknown_item);
  }
}

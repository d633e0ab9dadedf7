package net.telvino.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.telvino.operator.R;

/**
 * Binding for the item_logs_additional layout: one field per view with an id.
 */
public abstract class ItemLogsAdditionalBinding extends ViewDataBinding {
  /**
   * item_logs uses the same field name and id, but this class is bound only to
   * item_logs_additional. Pick the class that matches the inflated layout.
   */
  @NonNull
  public final AppCompatTextView tvLogMessage;

  protected ItemLogsAdditionalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvLogMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLogMessage = tvLogMessage;
  }

  @NonNull
  public static ItemLogsAdditionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemLogsAdditionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflating by the item_logs_additional id means the result is the binding class registered
    // for that layout.
    return ViewDataBinding.<ItemLogsAdditionalBinding>inflateInternal(inflater, R.layout.item_logs_additional, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLogsAdditionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemLogsAdditionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach are given. The caller adds the root to a container, and its layout_
    // attributes get no parent params here.
    return ViewDataBinding.<ItemLogsAdditionalBinding>inflateInternal(inflater, R.layout.item_logs_additional, null, false, component);
  }

  public static ItemLogsAdditionalBinding bind(@NonNull View view) {
    // The view must already be the root of an item_logs_additional layout. Only the default
    // component is supplied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemLogsAdditionalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a item_logs_additional layout.
    return (ItemLogsAdditionalBinding)bind(component, view, R.layout.item_logs_additional);
  }
}

/*
 * Gives typed access to the three id-bearing views of settings_description: an ImageView, an
 * EditText and a TextView. Static inflate overloads create the tree from
 * R.layout.settings_description, and bind overloads wrap an already inflated root. The variants
 * without a component pass DataBindingUtil.getDefaultComponent() to their deprecated
 * component-taking counterparts. SettingsDescriptionBindingImpl sets the fields once through the
 * protected constructor, using views from its mapped array.
 */
package net.telvino.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.telvino.operator.R;

/**
 * Binding for the settings_description layout: one field per view with an id.
 */
public abstract class SettingsDescriptionBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of SettingsDescriptionBindingImpl's bindings array; textDescription and
   * textLength come from slots 2 and 3.
   */
  @NonNull
  public final ImageView descriptionEdit;

  @NonNull
  public final EditText textDescription;

  @NonNull
  public final TextView textLength;

  /**
   * SettingsDescriptionBindingImpl passes 0 for _localFieldCount, so no observable fields are
   * tracked.
   */
  protected SettingsDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView descriptionEdit,
      EditText textDescription,
      TextView textLength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionEdit = descriptionEdit;
    this.textDescription = textDescription;
    this.textLength = textLength;
  }

  @NonNull
  public static SettingsDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SettingsDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to
    // SettingsDescriptionBinding.
    return ViewDataBinding.<SettingsDescriptionBinding>inflateInternal(inflater, R.layout.settings_description, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static SettingsDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view group itself.
    return ViewDataBinding.<SettingsDescriptionBinding>inflateInternal(inflater, R.layout.settings_description, null, false, component);
  }

  /**
   * Wraps an existing view, using the default component just as the inflate overloads do.
   */
  public static SettingsDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static SettingsDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a settings_description layout.
    return (SettingsDescriptionBinding)bind(component, view, R.layout.settings_description);
  }
}

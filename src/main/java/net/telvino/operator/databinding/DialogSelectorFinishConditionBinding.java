/*
 * Gives typed, final references to the OK button and the list of dialog_selector_finish_condition,
 * along with the static ways to get such a binding. The short inflate overloads and bind(View) add
 * the default DataBindingComponent and forward to the deprecated overloads. Those inflate the
 * layout by its resource id, or bind an existing root view, through ViewDataBinding. The subclass
 * constructor supplies both views.
 */
package net.telvino.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import net.telvino.operator.R;

/**
 * Binding for the dialog_selector_finish_condition layout: one field per view with an id.
 */
public abstract class DialogSelectorFinishConditionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton buttonOk;

  @NonNull
  public final RecyclerView recycler;

  protected DialogSelectorFinishConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonOk,
      RecyclerView recycler) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOk = buttonOk;
    this.recycler = recycler;
  }

  @NonNull
  public static DialogSelectorFinishConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogSelectorFinishConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding creation both go through inflateInternal, keyed by this layout's
    // resource id.
    return ViewDataBinding.<DialogSelectorFinishConditionBinding>inflateInternal(inflater, R.layout.dialog_selector_finish_condition, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectorFinishConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogSelectorFinishConditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the caller has to attach the returned root view itself.
    return ViewDataBinding.<DialogSelectorFinishConditionBinding>inflateInternal(inflater, R.layout.dialog_selector_finish_condition, null, false, component);
  }

  public static DialogSelectorFinishConditionBinding bind(@NonNull View view) {
    // Wraps a view that was inflated without this class, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogSelectorFinishConditionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_selector_finish_condition layout.
    return (DialogSelectorFinishConditionBinding)bind(component, view, R.layout.dialog_selector_finish_condition);
  }
}

/*
 * Gives typed, final references to the close icon, progress bar, header text and main text of
 * dialog_text_explorer, along with the static ways to get such a binding. The short inflate
 * overloads and bind(View) add the default DataBindingComponent and forward to the deprecated
 * overloads. Those go through ViewDataBinding with this layout's resource id. Which views the
 * fields point at is decided by the subclass that passes them to the constructor.
 */
package net.telvino.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.telvino.operator.R;

/**
 * Binding for the dialog_text_explorer layout: one field per view with an id.
 */
public abstract class DialogTextExplorerBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned, like the other three view fields.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final AppCompatTextView tvHeader;

  @NonNull
  public final AppCompatTextView tvMain;

  protected DialogTextExplorerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose,
      ProgressBar progress,
      AppCompatTextView tvHeader,
      AppCompatTextView tvMain) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.progress = progress;
    this.tvHeader = tvHeader;
    this.tvMain = tvMain;
  }

  @NonNull
  public static DialogTextExplorerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogTextExplorerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTextExplorerBinding>inflateInternal(inflater, R.layout.dialog_text_explorer, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTextExplorerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogTextExplorerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the caller attaches the returned root view itself.
    return ViewDataBinding.<DialogTextExplorerBinding>inflateInternal(inflater, R.layout.dialog_text_explorer, null, false, component);
  }

  public static DialogTextExplorerBinding bind(@NonNull View view) {
    // Wraps a view that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogTextExplorerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_text_explorer layout.
    return (DialogTextExplorerBinding)bind(component, view, R.layout.dialog_text_explorer);
  }
}

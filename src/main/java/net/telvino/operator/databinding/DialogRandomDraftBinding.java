/*
 * Gives typed access to the views of the dialog_random_draft layout: two buttons, an image, a
 * MotionLayout and a RecyclerView. The inflate and bind factories all pass
 * R.layout.dialog_random_draft to the framework, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent(), so the framework picks the concrete binding from that
 * layout id.
 */
package net.telvino.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.telvino.operator.R;

public abstract class DialogRandomDraftBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnRandomDraft;

  @NonNull
  public final ImageView ivRandomDraft;

  /**
   * mlRoot is a MotionLayout reference; this class starts no transition and sets no state on it.
   */
  @NonNull
  public final MotionLayout mlRoot;

  /**
   * rvTaggers is exposed without an adapter or layout manager; the caller must attach both before
   * it shows items.
   */
  @NonNull
  public final RecyclerView rvTaggers;

  /**
   * Parameters follow the field names in alphabetical order, so a subclass must pass the views in
   * that order whatever their place in the layout.
   */
  protected DialogRandomDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnRandomDraft, ImageView ivRandomDraft, MotionLayout mlRoot,
      RecyclerView rvTaggers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnRandomDraft = btnRandomDraft;
    this.ivRandomDraft = ivRandomDraft;
    this.mlRoot = mlRoot;
    this.rvTaggers = rvTaggers;
  }

  @NonNull
  public static DialogRandomDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogRandomDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The framework builds the binding that belongs to this layout id; the type argument only
    // fixes the return type.
    return ViewDataBinding.<DialogRandomDraftBinding>inflateInternal(inflater, R.layout.dialog_random_draft, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRandomDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogRandomDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached view with no container layout parameters.
    return ViewDataBinding.<DialogRandomDraftBinding>inflateInternal(inflater, R.layout.dialog_random_draft, null, false, component);
  }

  public static DialogRandomDraftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogRandomDraftBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_random_draft, since the layout id decides which binding class
    // the framework creates.
    return (DialogRandomDraftBinding)bind(component, view, R.layout.dialog_random_draft);
  }
}

/*
 * Declares typed references for the fragment_dir_explorer layout: a back icon, share, delete and
 * select-all icons, an error text, a progress bar and the list. The static inflate overloads end
 * in ViewDataBinding.inflateInternal with this layout id, and the bind overloads end in the
 * library's bind for the same id. Both use DataBindingUtil.getDefaultComponent() when no component
 * is passed. A concrete subclass sets the seven final fields through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import net.telvino.operator.R;

/**
 * Binding for the fragment_dir_explorer layout: one field per view with an id.
 */
public abstract class FragmentDirExplorerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView deleteButton;

  @NonNull
  public final AppCompatImageView icBackPress;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvExplorer;

  @NonNull
  public final AppCompatImageView selectAllButton;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final AppCompatTextView tvErrorMsg;

  /**
   * Four parameters share the type AppCompatImageView, so passing them in the wrong position would
   * compile yet point fields at the wrong icons. The subclass maps them by slot.
   */
  protected FragmentDirExplorerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView deleteButton,
      AppCompatImageView icBackPress,
      ProgressBar progress,
      RecyclerView rvExplorer,
      AppCompatImageView selectAllButton,
      AppCompatImageView shareButton,
      AppCompatTextView tvErrorMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.icBackPress = icBackPress;
    this.progress = progress;
    this.rvExplorer = rvExplorer;
    this.selectAllButton = selectAllButton;
    this.shareButton = shareButton;
    this.tvErrorMsg = tvErrorMsg;
  }

  @NonNull
  public static FragmentDirExplorerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentDirExplorerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns a binding whose root is attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentDirExplorerBinding>inflateInternal(inflater, R.layout.fragment_dir_explorer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDirExplorerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentDirExplorerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With root null and attachToRoot false, the view gets no parent layout params and is left for
    // the caller to place.
    return ViewDataBinding.<FragmentDirExplorerBinding>inflateInternal(inflater, R.layout.fragment_dir_explorer, null, false, component);
  }

  public static FragmentDirExplorerBinding bind(@NonNull View view) {
    // Binds a view inflated without data binding, or returns the binding already stored on it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentDirExplorerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_dir_explorer layout.
    return (FragmentDirExplorerBinding)bind(component, view, R.layout.fragment_dir_explorer);
  }
}

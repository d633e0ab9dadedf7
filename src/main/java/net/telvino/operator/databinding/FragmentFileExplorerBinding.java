/*
 * Declares typed references for the fragment_file_explorer layout, a tab strip and a ViewPager,
 * plus static ways to obtain them. The inflate overloads end in ViewDataBinding.inflateInternal
 * with this layout id, and the bind overloads end in the library's bind. Both supply
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package net.telvino.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import net.telvino.operator.R;

/**
 * Binding for the fragment_file_explorer layout: one field per view with an id.
 */
public abstract class FragmentFileExplorerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tlFragmentTitlesHeaders;

  @NonNull
  public final ViewPager vpFragmentExplorer;

  /**
   * Called by the concrete subclass with both views already taken from the mapped layout;
   * _localFieldCount goes to the base unchanged.
   */
  protected FragmentFileExplorerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tlFragmentTitlesHeaders,
      ViewPager vpFragmentExplorer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlFragmentTitlesHeaders = tlFragmentTitlesHeaders;
    this.vpFragmentExplorer = vpFragmentExplorer;
  }

  @NonNull
  public static FragmentFileExplorerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentFileExplorerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return ViewDataBinding.<FragmentFileExplorerBinding>inflateInternal(inflater, R.layout.fragment_file_explorer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFileExplorerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentFileExplorerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the view to a container itself.
    return ViewDataBinding.<FragmentFileExplorerBinding>inflateInternal(inflater, R.layout.fragment_file_explorer, null, false, component);
  }

  public static FragmentFileExplorerBinding bind(@NonNull View view) {
    // Reuses a binding already stored on the view if there is one, and otherwise maps the existing
    // view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentFileExplorerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_file_explorer layout.
    return (FragmentFileExplorerBinding)bind(component, view, R.layout.fragment_file_explorer);
  }
}

/*
 * Offers typed references to the WebView, ProgressBar and SwipeRefreshLayout of the
 * fragment_manual layout, and static ways to obtain the binding. inflate creates the views via
 * ViewDataBinding.inflateInternal with R.layout.fragment_manual, while bind wraps an existing view
 * via ViewDataBinding.bind. Overloads without a component take DataBindingUtil.getDefaultComponent
 * and delegate to the deprecated overloads that accept it as Object.
 */
package net.telvino.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import net.telvino.operator.R;

/**
 * Binding for the fragment_manual layout: one field per view with an id.
 */
public abstract class FragmentManualBinding extends ViewDataBinding {
  @NonNull
  public final WebView manualWebView;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Views arrive in field-name order; the concrete subclass casts its mapped slots 3, 1 and 2 to
   * fit.
   */
  protected FragmentManualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView manualWebView,
      ProgressBar progressCircular,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.manualWebView = manualWebView;
    this.progressCircular = progressCircular;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards the caller's parent and attach flag unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Typing the call lets inflateInternal return FragmentManualBinding with no cast.
    return ViewDataBinding.<FragmentManualBinding>inflateInternal(inflater, R.layout.fragment_manual, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached anywhere and gets
    // no parent layout parameters.
    return ViewDataBinding.<FragmentManualBinding>inflateInternal(inflater, R.layout.fragment_manual, null, false, component);
  }

  public static FragmentManualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentManualBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_manual layout.
    return (FragmentManualBinding)bind(component, view, R.layout.fragment_manual);
  }
}

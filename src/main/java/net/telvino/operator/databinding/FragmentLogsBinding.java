/*
 * Exposes the TabLayout and ViewPager of the fragment_logs layout as final fields and provides
 * ways to obtain the binding. Fresh views come from the inflate overloads, which end in
 * ViewDataBinding.inflateInternal with R.layout.fragment_logs. An existing view goes through the
 * bind overloads to ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent and delegate to the deprecated Object-typed ones.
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
 * Binding for the fragment_logs layout: one field per view with an id.
 */
public abstract class FragmentLogsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tlFragmentTitlesHeaders;

  @NonNull
  public final ViewPager vpFragmentLogs;

  /**
   * The concrete subclass calls this with 0 for _localFieldCount and the two views cast from its
   * mapped array.
   */
  protected FragmentLogsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tlFragmentTitlesHeaders,
      ViewPager vpFragmentLogs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tlFragmentTitlesHeaders = tlFragmentTitlesHeaders;
    this.vpFragmentLogs = vpFragmentLogs;
  }

  @NonNull
  public static FragmentLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the caller's root and attachToRoot through; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return FragmentLogsBinding without a cast.
    return ViewDataBinding.<FragmentLogsBinding>inflateInternal(inflater, R.layout.fragment_logs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent with attachToRoot false, so the returned root view is detached and gets
    // no parent layout parameters.
    return ViewDataBinding.<FragmentLogsBinding>inflateInternal(inflater, R.layout.fragment_logs, null, false, component);
  }

  public static FragmentLogsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentLogsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_logs layout.
    return (FragmentLogsBinding)bind(component, view, R.layout.fragment_logs);
  }
}

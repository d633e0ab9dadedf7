/*
 * Gives typed access to the RecyclerView, the spinner and the clear text view of the
 * fragment_logs_tagger layout, plus static ways to get the binding. inflate creates new views
 * through ViewDataBinding.inflateInternal with R.layout.fragment_logs_tagger. bind wraps a view
 * already inflated from that layout through ViewDataBinding.bind. Each overload lacking a
 * component first takes DataBindingUtil.getDefaultComponent and forwards to the deprecated
 * Object-typed overload.
 */
package net.telvino.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.telvino.operator.R;

/**
 * Binding for the fragment_logs_tagger layout: one field per view with an id.
 */
public abstract class FragmentLogsTaggerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvLogs;

  @NonNull
  public final AppCompatSpinner spLogs;

  @NonNull
  public final AppCompatTextView tvClear;

  /**
   * Parameters come in field-name order, not in the order the views were found; the subclass
   * reorders its mapped array to match.
   */
  protected FragmentLogsTaggerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvLogs,
      AppCompatSpinner spLogs,
      AppCompatTextView tvClear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLogs = rvLogs;
    this.spLogs = spLogs;
    this.tvClear = tvClear;
  }

  @NonNull
  public static FragmentLogsTaggerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentLogsTaggerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The type argument lets the generic inflateInternal return this class directly.
    return ViewDataBinding.<FragmentLogsTaggerBinding>inflateInternal(inflater, R.layout.fragment_logs_tagger, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLogsTaggerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentLogsTaggerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view that has no parent layout
    // parameters.
    return ViewDataBinding.<FragmentLogsTaggerBinding>inflateInternal(inflater, R.layout.fragment_logs_tagger, null, false, component);
  }

  public static FragmentLogsTaggerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentLogsTaggerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_logs_tagger layout.
    return (FragmentLogsTaggerBinding)bind(component, view, R.layout.fragment_logs_tagger);
  }
}

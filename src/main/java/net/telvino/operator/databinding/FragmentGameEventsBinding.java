package net.telvino.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.telvino.operator.R;

/**
 * Binding for the fragment_game_events layout: one field per view with an id.
 */
public abstract class FragmentGameEventsBinding extends ViewDataBinding {
  /**
   * Final, and set only in the constructor; it is the only view this binding exposes.
   */
  @NonNull
  public final RecyclerView recyclerLog;

  /**
   * The subclass passes 0 as the local field count and hands over the view from slot 1.
   */
  protected FragmentGameEventsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerLog) {
    // The base class must be set up before the view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerLog = recyclerLog;
  }

  @NonNull
  public static FragmentGameEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentGameEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this overload to fragment_game_events, so the result can be cast to this
    // type.
    return ViewDataBinding.<FragmentGameEventsBinding>inflateInternal(inflater, R.layout.fragment_game_events, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameEventsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentGameEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGameEventsBinding>inflateInternal(inflater, R.layout.fragment_game_events, null, false, component);
  }

  public static FragmentGameEventsBinding bind(@NonNull View view) {
    // Reuses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentGameEventsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_game_events layout.
    return (FragmentGameEventsBinding)bind(component, view, R.layout.fragment_game_events);
  }
}

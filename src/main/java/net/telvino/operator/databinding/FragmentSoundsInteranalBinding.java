/*
 * Gives typed access to the three id-bearing views of the fragment_sounds_interanal layout: a
 * RecyclerView, a spinner and a switch. Callers get an instance in one of two ways: inflate the
 * layout through an inflate overload, or attach to a root that is already inflated through bind.
 * Both paths end in ViewDataBinding, which builds the concrete subclass and hands the views to the
 * protected constructor. The view fields are final and set once there, so each keeps pointing at
 * the same view for the binding's whole life.
 */
package net.telvino.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.telvino.operator.R;

/**
 * Binding for the fragment_sounds_interanal layout: one field per view with an id.
 */
public abstract class FragmentSoundsInteranalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvInternalSounds;

  @NonNull
  public final AppCompatSpinner spVoiceLanguage;

  @NonNull
  public final SwitchCompat swVoiceActing;

  /**
   * Receives views the subclass has already looked up by id; _localFieldCount is the number of
   * observable fields the base class tracks, and the concrete subclass passes 0.
   */
  protected FragmentSoundsInteranalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvInternalSounds,
      AppCompatSpinner spVoiceLanguage,
      SwitchCompat swVoiceActing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvInternalSounds = rvInternalSounds;
    this.spVoiceLanguage = spVoiceLanguage;
    this.swVoiceActing = swVoiceActing;
  }

  @NonNull
  public static FragmentSoundsInteranalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the app-wide default component, so this gives the same result as passing
    // DataBindingUtil.getDefaultComponent() to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSoundsInteranalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes parent and attachToRoot through unchanged; with attachToRoot false the parent only
    // supplies layout parameters and the root is not added to it.
    return ViewDataBinding.<FragmentSoundsInteranalBinding>inflateInternal(inflater, R.layout.fragment_sounds_interanal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSoundsInteranalBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload that inflates with no parent and attachToRoot false, so the returned
    // root is detached and the caller must add it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSoundsInteranalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSoundsInteranalBinding>inflateInternal(inflater, R.layout.fragment_sounds_interanal, null, false, component);
  }

  public static FragmentSoundsInteranalBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads, so a binding made by bind
    // behaves like one made by inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentSoundsInteranalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_sounds_interanal layout.
    return (FragmentSoundsInteranalBinding)bind(component, view, R.layout.fragment_sounds_interanal);
  }
}

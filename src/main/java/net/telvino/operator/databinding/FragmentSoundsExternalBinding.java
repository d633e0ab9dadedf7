/*
 * Declares the typed handles for the five id'd controls of the external-sounds screen and the
 * static factories that produce a binding. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_sounds_external, and the bind overloads attach to a view tree that already
 * exists. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). A
 * subclass finds the views and passes them to the constructor, which stores them in the final
 * fields.
 */
package net.telvino.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;

import net.telvino.operator.R;

/**
 * Binding for the fragment_sounds_external layout: one field per view with an id.
 */
public abstract class FragmentSoundsExternalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnAddPlaylist;

  @NonNull
  public final RecyclerView rvExternalSounds;

  @NonNull
  public final Slider slMusicVolume;

  @NonNull
  public final SwitchCompat swMusic;

  @NonNull
  public final SwitchCompat swRandomMode;

  /**
   * The subclass passes views it has already found, and each is stored once in a final field.
   * _localFieldCount tells the base class how many observable slots to track.
   */
  protected FragmentSoundsExternalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnAddPlaylist,
      RecyclerView rvExternalSounds,
      Slider slMusicVolume,
      SwitchCompat swMusic,
      SwitchCompat swRandomMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPlaylist = btnAddPlaylist;
    this.rvExternalSounds = rvExternalSounds;
    this.slMusicVolume = slMusicVolume;
    this.swMusic = swMusic;
    this.swRandomMode = swRandomMode;
  }

  @NonNull
  public static FragmentSoundsExternalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This forwards to the four-argument form with the process-wide default component, which may
    // be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSoundsExternalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root, if
    // not null, is still used to supply layout params.
    return ViewDataBinding.<FragmentSoundsExternalBinding>inflateInternal(inflater, R.layout.fragment_sounds_external, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSoundsExternalBinding inflate(@NonNull LayoutInflater inflater) {
    // This forwards with the default component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSoundsExternalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false for attachToRoot mean the view is neither attached nor given layout
    // params from a parent.
    return ViewDataBinding.<FragmentSoundsExternalBinding>inflateInternal(inflater, R.layout.fragment_sounds_external, null, false, component);
  }

  public static FragmentSoundsExternalBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_sounds_external layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentSoundsExternalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_sounds_external layout.
    return (FragmentSoundsExternalBinding)bind(component, view, R.layout.fragment_sounds_external);
  }
}

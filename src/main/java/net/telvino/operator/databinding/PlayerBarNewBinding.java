/*
 * Holds typed references to the views of the player_bar_new layout and offers the entry points
 * that create or attach a binding for it. Each inflate and bind overload fills in what the caller
 * leaves out: the default DataBindingComponent, a null parent, or attachToRoot false. Each then
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.player_bar_new, and the result is
 * cast to this type. The fields are final and set once in the constructor, so they point at the
 * same views for the binding's whole life.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.telvino.operator.R;

public abstract class PlayerBarNewBinding extends ViewDataBinding {
  /**
   * PlayerBarNewBindingImpl fills this from slot 0, the root of the inflated tree, so it is the
   * view that setRootTag tags.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatTextView death;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView hits;

  @NonNull
  public final AppCompatImageView ivItemFlagIcon;

  @NonNull
  public final AppCompatImageView ivItemMainPlayerIcon;

  @NonNull
  public final AppCompatImageView ivItemNotAggression;

  @NonNull
  public final AppCompatImageView ivItemPlayerStatus;

  @NonNull
  public final AppCompatImageView ivQrUuid;

  @NonNull
  public final AppCompatImageView ivTaggerBattery;

  @NonNull
  public final AppCompatImageView ivWifiStatus;

  @NonNull
  public final AppCompatTextView kills;

  @NonNull
  public final ConstraintLayout mainItemContainer;

  @NonNull
  public final ProgressBar pbLifes;

  @NonNull
  public final RecyclerView rvSlaves;

  @NonNull
  public final AppCompatTextView scores;

  @NonNull
  public final AppCompatTextView tvItemIdTitle;

  @NonNull
  public final AppCompatTextView tvItemMainPlayerName;

  @NonNull
  public final AppCompatTextView tvTaggerBattery;

  @NonNull
  public final AppCompatTextView tvTaggerVersion;

  @NonNull
  public final AppCompatTextView tvWifiLvlSignal;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * PlayerBarNewBindingImpl passes 0. The view arguments are stored unchanged, in the same order
   * as the fields.
   */
  protected PlayerBarNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, AppCompatTextView death, Guideline guideline, AppCompatTextView hits,
      AppCompatImageView ivItemFlagIcon, AppCompatImageView ivItemMainPlayerIcon,
      AppCompatImageView ivItemNotAggression, AppCompatImageView ivItemPlayerStatus,
      AppCompatImageView ivQrUuid, AppCompatImageView ivTaggerBattery,
      AppCompatImageView ivWifiStatus, AppCompatTextView kills,
      ConstraintLayout mainItemContainer, ProgressBar pbLifes, RecyclerView rvSlaves,
      AppCompatTextView scores, AppCompatTextView tvItemIdTitle, AppCompatTextView tvItemMainPlayerName,
      AppCompatTextView tvTaggerBattery, AppCompatTextView tvTaggerVersion,
      AppCompatTextView tvWifiLvlSignal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.death = death;
    this.guideline = guideline;
    this.hits = hits;
    this.ivItemFlagIcon = ivItemFlagIcon;
    this.ivItemMainPlayerIcon = ivItemMainPlayerIcon;
    this.ivItemNotAggression = ivItemNotAggression;
    this.ivItemPlayerStatus = ivItemPlayerStatus;
    this.ivQrUuid = ivQrUuid;
    this.ivTaggerBattery = ivTaggerBattery;
    this.ivWifiStatus = ivWifiStatus;
    this.kills = kills;
    this.mainItemContainer = mainItemContainer;
    this.pbLifes = pbLifes;
    this.rvSlaves = rvSlaves;
    this.scores = scores;
    this.tvItemIdTitle = tvItemIdTitle;
    this.tvItemMainPlayerName = tvItemMainPlayerName;
    this.tvTaggerBattery = tvTaggerBattery;
    this.tvTaggerVersion = tvTaggerVersion;
    this.tvWifiLvlSignal = tvWifiLvlSignal;
  }

  /**
   * The component comes from DataBindingUtil's default, which stays null unless one has been set.
   * A non-null parent lets its layout params apply to the inflated root even when attachToRoot is
   * false.
   */
  @NonNull
  public static PlayerBarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayerBarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding inflateInternal builds, and the type argument casts the
    // result to PlayerBarNewBinding.
    return ViewDataBinding.<PlayerBarNewBinding>inflateInternal(inflater, R.layout.player_bar_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller has to add getRoot() to a view
   * tree itself.
   */
  @NonNull
  public static PlayerBarNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayerBarNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayerBarNewBinding>inflateInternal(inflater, R.layout.player_bar_new, null, false, component);
  }

  /**
   * Attaches to a view tree already inflated from this layout, instead of inflating a new one.
   */
  @NonNull
  public static PlayerBarNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayerBarNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the layout id resolves to a binding of this type.
    return (PlayerBarNewBinding)bind(component, view, R.layout.player_bar_new);
  }
}

/*
 * Exposes each view with an id in the player_bar layout as a public final field: the outer
 * CardView, the EasyFlipView, the guidelines, a progress bar, containers, and the image and text
 * views for each device row. The class is abstract. Its static inflate and bind methods pass
 * R.layout.player_bar to the AndroidX data binding library, which builds the concrete binding and
 * hands the found views to the protected constructor. Overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take it. After
 * that, callers set the views' content through these fields themselves.
 */
package net.telvino.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wajahatkarim3.easyflipview.EasyFlipView;

import net.telvino.operator.R;

/**
 * No binding variables or observable fields are declared here, so every field is a plain view
 * reference that is fixed once the constructor has run.
 */
public abstract class PlayerBarBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView death;

  /**
   * The flip view comes from the EasyFlipView library; this binding only holds the reference.
   */
  @NonNull
  public final EasyFlipView flipper;

  /**
   * Guidelines are invisible ConstraintLayout helpers. Holding references lets code read or move
   * their positions.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView hits;

  @NonNull
  public final FrameLayout itemLayout;

  /**
   * Device readouts come in pairs of an AppCompatImageView and an AppCompatTextView per prefix
   * (head, stress belt, tagger, vest). Each prefix also has a separate version text view.
   */
  @NonNull
  public final AppCompatImageView ivHeadBattery;

  @NonNull
  public final ImageView ivItemFlagIcon;

  @NonNull
  public final ImageView ivItemMainPlayerIcon;

  @NonNull
  public final ImageView ivItemNotAggression;

  @NonNull
  public final ImageView ivItemPlayerStatus;

  @NonNull
  public final AppCompatImageView ivStressBeltBattery;

  @NonNull
  public final AppCompatImageView ivTaggerBattery;

  @NonNull
  public final AppCompatImageView ivVestBattery;

  @NonNull
  public final ImageView ivWifiStatus;

  @NonNull
  public final TextView kills;

  @NonNull
  public final LinearLayout llItemIdTitle;

  /**
   * Despite the ll prefix, this field is a ConstraintLayout, not a LinearLayout. Casts and
   * layout-param code must use ConstraintLayout types.
   */
  @NonNull
  public final ConstraintLayout llItemPlayerContainer;

  @NonNull
  public final ConstraintLayout mainItemContainer;

  @NonNull
  public final LinearLayout normalLayout;

  @NonNull
  public final ProgressBar pbLifes;

  @NonNull
  public final TextView scores;

  @NonNull
  public final LinearLayout serviceLayout;

  @NonNull
  public final AppCompatTextView tvHeadBattery;

  @NonNull
  public final AppCompatTextView tvHeadVersion;

  @NonNull
  public final TextView tvItemIdTitle;

  @NonNull
  public final TextView tvItemMainPlayerName;

  @NonNull
  public final AppCompatTextView tvStressBeltBattery;

  @NonNull
  public final AppCompatTextView tvStressBeltVersion;

  @NonNull
  public final AppCompatTextView tvTaggerBattery;

  @NonNull
  public final AppCompatTextView tvTaggerVersion;

  @NonNull
  public final AppCompatTextView tvVestBattery;

  @NonNull
  public final AppCompatTextView tvVestVersion;

  @NonNull
  public final AppCompatTextView tvWifiLvlSignal;

  /**
   * Arguments follow the alphabetical order of the fields and are stored one to one. Runs of the
   * same type sit next to each other, such as the four ImageView arguments from ivItemFlagIcon to
   * ivItemPlayerStatus and the seven AppCompatTextView arguments from tvStressBeltBattery to
   * tvWifiLvlSignal. A swap inside such a run still compiles but binds the wrong view.
   */
  protected PlayerBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ConstraintLayout constraintLayout, TextView death, EasyFlipView flipper,
      Guideline guideline, Guideline guideline2, Guideline guideline3, TextView hits,
      FrameLayout itemLayout, AppCompatImageView ivHeadBattery, ImageView ivItemFlagIcon,
      ImageView ivItemMainPlayerIcon, ImageView ivItemNotAggression, ImageView ivItemPlayerStatus,
      AppCompatImageView ivStressBeltBattery, AppCompatImageView ivTaggerBattery,
      AppCompatImageView ivVestBattery, ImageView ivWifiStatus, TextView kills,
      LinearLayout llItemIdTitle, ConstraintLayout llItemPlayerContainer,
      ConstraintLayout mainItemContainer, LinearLayout normalLayout, ProgressBar pbLifes,
      TextView scores, LinearLayout serviceLayout, AppCompatTextView tvHeadBattery,
      AppCompatTextView tvHeadVersion, TextView tvItemIdTitle, TextView tvItemMainPlayerName,
      AppCompatTextView tvStressBeltBattery, AppCompatTextView tvStressBeltVersion,
      AppCompatTextView tvTaggerBattery, AppCompatTextView tvTaggerVersion,
      AppCompatTextView tvVestBattery, AppCompatTextView tvVestVersion,
      AppCompatTextView tvWifiLvlSignal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.constraintLayout = constraintLayout;
    this.death = death;
    this.flipper = flipper;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.hits = hits;
    this.itemLayout = itemLayout;
    this.ivHeadBattery = ivHeadBattery;
    this.ivItemFlagIcon = ivItemFlagIcon;
    this.ivItemMainPlayerIcon = ivItemMainPlayerIcon;
    this.ivItemNotAggression = ivItemNotAggression;
    this.ivItemPlayerStatus = ivItemPlayerStatus;
    this.ivStressBeltBattery = ivStressBeltBattery;
    this.ivTaggerBattery = ivTaggerBattery;
    this.ivVestBattery = ivVestBattery;
    this.ivWifiStatus = ivWifiStatus;
    this.kills = kills;
    this.llItemIdTitle = llItemIdTitle;
    this.llItemPlayerContainer = llItemPlayerContainer;
    this.mainItemContainer = mainItemContainer;
    this.normalLayout = normalLayout;
    this.pbLifes = pbLifes;
    this.scores = scores;
    this.serviceLayout = serviceLayout;
    this.tvHeadBattery = tvHeadBattery;
    this.tvHeadVersion = tvHeadVersion;
    this.tvItemIdTitle = tvItemIdTitle;
    this.tvItemMainPlayerName = tvItemMainPlayerName;
    this.tvStressBeltBattery = tvStressBeltBattery;
    this.tvStressBeltVersion = tvStressBeltVersion;
    this.tvTaggerBattery = tvTaggerBattery;
    this.tvTaggerVersion = tvTaggerVersion;
    this.tvVestBattery = tvVestBattery;
    this.tvVestVersion = tvVestVersion;
    this.tvWifiLvlSignal = tvWifiLvlSignal;
  }

  /**
   * Inflates R.layout.player_bar against root's layout params and adds it to root only when
   * attachToRoot is true. The default component is used.
   */
  @NonNull
  public static PlayerBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component. The three-argument overload ends here, so a change to parented
   * inflation of this layout belongs in this method.
   */
  @Deprecated
  @NonNull
  public static PlayerBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayerBarBinding>inflateInternal(inflater, R.layout.player_bar, root, attachToRoot, component);
  }

  /**
   * With no parent given, the layout params on the layout's root element are ignored until the
   * caller adds the view to a parent.
   */
  @NonNull
  public static PlayerBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayerBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag are fixed here, and only the component varies.
    return ViewDataBinding.<PlayerBarBinding>inflateInternal(inflater, R.layout.player_bar, null, false, component);
  }

  /**
   * Wraps a view that is already inflated. The view is expected to be the root of a player_bar
   * tree, because the lookup goes by that layout id.
   */
  public static PlayerBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding returned by ViewDataBinding.bind is cast to this class.
    return (PlayerBarBinding)bind(component, view, R.layout.player_bar);
  }
}

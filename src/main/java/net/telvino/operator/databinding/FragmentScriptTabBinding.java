/*
 * Exposes typed references to the views of the fragment_script_tab layout. Rows that come from
 * included layouts are held as their own PointsLayoutBinding or SettingsDescriptionBinding objects
 * rather than as plain views. The abstract class only stores what a subclass passes to its
 * protected constructor. The static inflate and bind overloads hand the fragment_script_tab layout
 * id to ViewDataBinding, which builds the concrete instance. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 */
package net.telvino.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import net.telvino.operator.R;

@SuppressWarnings("unused")
public abstract class FragmentScriptTabBinding extends ViewDataBinding {
  /**
   * The first of 22 fields typed PointsLayoutBinding. Each is a separate copy of the same included
   * row layout, so its inner views are reached through that binding's own fields, and a change to
   * the row layout affects every one of them.
   */
  @NonNull
  public final PointsLayoutBinding activateBombPoint;

  @NonNull
  public final ImageView asIvBgTeamDistr;

  @NonNull
  public final ConstraintLayout baseRoot;

  @NonNull
  public final ConstraintLayout clRootPoint;

  @NonNull
  public final PointsLayoutBinding demineBombPoint;

  @NonNull
  public final TextView difficultEasy;

  @NonNull
  public final TextView difficultHard;

  @NonNull
  public final TextView difficultMedium;

  @NonNull
  public final AppCompatSeekBar difficultSeekbar;

  @NonNull
  public final PointsLayoutBinding explodedBombPoint;

  /**
   * Typed as MaterialButton, so only button APIs are available through this reference.
   */
  @NonNull
  public final MaterialButton fab;

  @NonNull
  public final ImageView ivTransparentBlackBlockScreen;

  @NonNull
  public final TextView labelFinishConditions;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * The ll-prefixed fields are PointsLayoutBinding objects, not LinearLayouts. The row's root view
   * is reached through getRoot() on each binding.
   */
  @NonNull
  public final PointsLayoutBinding llArmShot;

  @NonNull
  public final PointsLayoutBinding llBackshot;

  @NonNull
  public final PointsLayoutBinding llBombHitPointsRow;

  @NonNull
  public final PointsLayoutBinding llCaptureFlagPointsRow;

  @NonNull
  public final PointsLayoutBinding llCapturePointsRow;

  @NonNull
  public final PointsLayoutBinding llCpHitPointsRow;

  @NonNull
  public final PointsLayoutBinding llDeathPointsRow;

  @NonNull
  public final PointsLayoutBinding llDeliveredFlagPointsRow;

  @NonNull
  public final PointsLayoutBinding llFriendHitPointsRow;

  @NonNull
  public final PointsLayoutBinding llFrontshot;

  @NonNull
  public final PointsLayoutBinding llHeadshot;

  @NonNull
  public final PointsLayoutBinding llKillPointsRow;

  @NonNull
  public final PointsLayoutBinding llMsHitPointsRow;

  @NonNull
  public final PointsLayoutBinding llReceivedHitPointsRow;

  @NonNull
  public final PointsLayoutBinding llShotPointsRow;

  @NonNull
  public final PointsLayoutBinding llSiriusHitPointsRow;

  @NonNull
  public final PointsLayoutBinding llVictoryPointsRow;

  @NonNull
  public final PointsLayoutBinding llWeaponShot;

  @NonNull
  public final PointsLayoutBinding notActivatedBombPoint;

  /**
   * Included settings description block. Like the point rows, it is a nested binding reached
   * through its own fields rather than a single view.
   */
  @NonNull
  public final SettingsDescriptionBinding rootDescription;

  @NonNull
  public final RecyclerView rvConditions;

  @NonNull
  public final NestedScrollView scriptsScrollView;

  @NonNull
  public final TextView tvBombProPointHeader;

  @NonNull
  public final TextView tvNoConditionsLabel;

  @NonNull
  public final TextView tvScriptsTabHeader;

  @NonNull
  public final TextView tvScriptsTabHeaderGlogalSettings;

  @NonNull
  public final TextView tvScriptsTabHeaderSecond;

  /**
   * The parameter list follows the field declarations, 41 in all, and a subclass must pass views
   * in exactly this order. Many neighbouring parameters share a type, such as the 22
   * PointsLayoutBinding ones, so a swap would still compile but would wire the wrong row to a
   * field.
   */
  protected FragmentScriptTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PointsLayoutBinding activateBombPoint, ImageView asIvBgTeamDistr,
      ConstraintLayout baseRoot, ConstraintLayout clRootPoint,
      PointsLayoutBinding demineBombPoint, TextView difficultEasy, TextView difficultHard,
      TextView difficultMedium, AppCompatSeekBar difficultSeekbar,
      PointsLayoutBinding explodedBombPoint, MaterialButton fab,
      ImageView ivTransparentBlackBlockScreen, TextView labelFinishConditions,
      LinearLayout linearLayout2, PointsLayoutBinding llArmShot, PointsLayoutBinding llBackshot,
      PointsLayoutBinding llBombHitPointsRow, PointsLayoutBinding llCaptureFlagPointsRow,
      PointsLayoutBinding llCapturePointsRow, PointsLayoutBinding llCpHitPointsRow,
      PointsLayoutBinding llDeathPointsRow, PointsLayoutBinding llDeliveredFlagPointsRow,
      PointsLayoutBinding llFriendHitPointsRow, PointsLayoutBinding llFrontshot,
      PointsLayoutBinding llHeadshot, PointsLayoutBinding llKillPointsRow,
      PointsLayoutBinding llMsHitPointsRow, PointsLayoutBinding llReceivedHitPointsRow,
      PointsLayoutBinding llShotPointsRow, PointsLayoutBinding llSiriusHitPointsRow,
      PointsLayoutBinding llVictoryPointsRow, PointsLayoutBinding llWeaponShot,
      PointsLayoutBinding notActivatedBombPoint, SettingsDescriptionBinding rootDescription,
      RecyclerView rvConditions, NestedScrollView scriptsScrollView, TextView tvBombProPointHeader,
      TextView tvNoConditionsLabel, TextView tvScriptsTabHeader,
      TextView tvScriptsTabHeaderGlogalSettings, TextView tvScriptsTabHeaderSecond) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields; the assignments below
    // only store references and do no lookups.
    super(_bindingComponent, _root, _localFieldCount);
    this.activateBombPoint = activateBombPoint;
    this.asIvBgTeamDistr = asIvBgTeamDistr;
    this.baseRoot = baseRoot;
    this.clRootPoint = clRootPoint;
    this.demineBombPoint = demineBombPoint;
    this.difficultEasy = difficultEasy;
    this.difficultHard = difficultHard;
    this.difficultMedium = difficultMedium;
    this.difficultSeekbar = difficultSeekbar;
    this.explodedBombPoint = explodedBombPoint;
    this.fab = fab;
    this.ivTransparentBlackBlockScreen = ivTransparentBlackBlockScreen;
    this.labelFinishConditions = labelFinishConditions;
    this.linearLayout2 = linearLayout2;
    this.llArmShot = llArmShot;
    this.llBackshot = llBackshot;
    this.llBombHitPointsRow = llBombHitPointsRow;
    this.llCaptureFlagPointsRow = llCaptureFlagPointsRow;
    this.llCapturePointsRow = llCapturePointsRow;
    this.llCpHitPointsRow = llCpHitPointsRow;
    this.llDeathPointsRow = llDeathPointsRow;
    this.llDeliveredFlagPointsRow = llDeliveredFlagPointsRow;
    this.llFriendHitPointsRow = llFriendHitPointsRow;
    this.llFrontshot = llFrontshot;
    this.llHeadshot = llHeadshot;
    this.llKillPointsRow = llKillPointsRow;
    this.llMsHitPointsRow = llMsHitPointsRow;
    this.llReceivedHitPointsRow = llReceivedHitPointsRow;
    this.llShotPointsRow = llShotPointsRow;
    this.llSiriusHitPointsRow = llSiriusHitPointsRow;
    this.llVictoryPointsRow = llVictoryPointsRow;
    this.llWeaponShot = llWeaponShot;
    this.notActivatedBombPoint = notActivatedBombPoint;
    this.rootDescription = rootDescription;
    this.rvConditions = rvConditions;
    this.scriptsScrollView = scriptsScrollView;
    this.tvBombProPointHeader = tvBombProPointHeader;
    this.tvNoConditionsLabel = tvNoConditionsLabel;
    this.tvScriptsTabHeader = tvScriptsTabHeader;
    this.tvScriptsTabHeaderGlogalSettings = tvScriptsTabHeaderGlogalSettings;
    this.tvScriptsTabHeaderSecond = tvScriptsTabHeaderSecond;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root and root's layout parameters apply.
   * Inside a Fragment's onCreateView, false is the usual choice, because the fragment manager adds
   * the view itself.
   */
  @NonNull
  public static FragmentScriptTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument inflate overload funnels into this one. The layout id is fixed to
   * fragment_script_tab, so the result matches the field list above.
   */
  @NonNull
  @Deprecated
  public static FragmentScriptTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScriptTabBinding>inflateInternal(inflater, R.layout.fragment_script_tab, root, attachToRoot, component);
  }

  /**
   * Parentless inflation: the returned root has no parent layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static FragmentScriptTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the component overload above, but with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentScriptTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScriptTabBinding>inflateInternal(inflater, R.layout.fragment_script_tab, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_script_tab. The cast assumes that the binding
   * ViewDataBinding returns for that view is of this type.
   */
  public static FragmentScriptTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component is accepted and forwarded unchanged, together with the layout id, to
   * ViewDataBinding.bind.
   */
  @Deprecated
  public static FragmentScriptTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScriptTabBinding)bind(component, view, R.layout.fragment_script_tab);
  }
}

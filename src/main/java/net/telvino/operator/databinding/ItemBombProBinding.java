/*
 * Holds typed references to the views of the item_bomb_pro layout and offers static factories that
 * inflate that layout or bind a view already built from it. The constructor stores each view once
 * in a final field, so callers reach the card, icons, timers and labels without lookups. The class
 * declares no bindable variables, only view references. The shorter inflate and bind overloads
 * supply DataBindingUtil's default component and delegate to the fuller ones, which hand the
 * layout id to ViewDataBinding.
 */
package net.telvino.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

import net.telvino.operator.R;

public abstract class ItemBombProBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout clMainItemContainerSirius;

  @NonNull
  public final FrameLayout flMainIcon;

  @NonNull
  public final Guideline glVer50per;

  @NonNull
  public final Guideline guidelineH;

  @NonNull
  public final ImageView icCircleAvaBackground;

  @NonNull
  public final ImageView ivCheat;

  @NonNull
  public final AppCompatImageView ivDeactivate;

  @NonNull
  public final ImageView ivMainIcon;

  @NonNull
  public final AppCompatImageView ivPlatform;

  @NonNull
  public final AppCompatTextView tvActionTimer;

  @NonNull
  public final TextView tvBatteryLevel;

  @NonNull
  public final TextView tvBombId;

  @NonNull
  public final AppCompatTextView tvDeactivation;

  @NonNull
  public final AppCompatTextView tvPlatformNumber;

  @NonNull
  public final AppCompatTextView tvTimer;

  @NonNull
  public final TextView tvVersion;

  /**
   * Parameters arrive in a fixed order from the concrete binding's mapped view array; the two
   * Guideline parameters and several AppCompatTextView and TextView parameters share a type, so a
   * swap would compile but assign the wrong views.
   */
  protected ItemBombProBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ConstraintLayout clMainItemContainerSirius, FrameLayout flMainIcon,
      Guideline glVer50per, Guideline guidelineH, ImageView icCircleAvaBackground, ImageView ivCheat,
      AppCompatImageView ivDeactivate, ImageView ivMainIcon, AppCompatImageView ivPlatform,
      AppCompatTextView tvActionTimer, TextView tvBatteryLevel, TextView tvBombId,
      AppCompatTextView tvDeactivation, AppCompatTextView tvPlatformNumber,
      AppCompatTextView tvTimer, TextView tvVersion) {
    // _localFieldCount is the number of observable fields the concrete binding tracks; the base
    // class must be set up before any field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.clMainItemContainerSirius = clMainItemContainerSirius;
    this.flMainIcon = flMainIcon;
    this.glVer50per = glVer50per;
    this.guidelineH = guidelineH;
    this.icCircleAvaBackground = icCircleAvaBackground;
    this.ivCheat = ivCheat;
    this.ivDeactivate = ivDeactivate;
    this.ivMainIcon = ivMainIcon;
    this.ivPlatform = ivPlatform;
    this.tvActionTimer = tvActionTimer;
    this.tvBatteryLevel = tvBatteryLevel;
    this.tvBombId = tvBombId;
    this.tvDeactivation = tvDeactivation;
    this.tvPlatformNumber = tvPlatformNumber;
    this.tvTimer = tvTimer;
    this.tvVersion = tvVersion;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters, as
   * with LayoutInflater.
   */
  @NonNull
  public static ItemBombProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBombProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates item_bomb_pro and returns the binding registered for that layout
    // id, cast to this class.
    return ViewDataBinding.<ItemBombProBinding>inflateInternal(inflater, R.layout.item_bomb_pro, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBombProBinding inflate(@NonNull LayoutInflater inflater) {
    // For use without a parent: the resulting view tree is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBombProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the root's layout params are not resolved against
    // any parent.
    return ViewDataBinding.<ItemBombProBinding>inflateInternal(inflater, R.layout.item_bomb_pro, null, false, component);
  }

  public static ItemBombProBinding bind(@NonNull View view) {
    // Binds a view hierarchy already inflated from item_bomb_pro, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBombProBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_bomb_pro.
    return (ItemBombProBinding)bind(component, view, R.layout.item_bomb_pro);
  }
}

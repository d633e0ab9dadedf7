/*
 * Exposes typed references to the views of the fragment_script_chooser layout, and builds
 * instances of itself from a LayoutInflater or from an existing view. The class is abstract. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout's id, and the concrete subclass they return fills the final fields through the
 * protected constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which do the
 * actual work.
 */
package net.telvino.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.telvino.operator.R;

@SuppressWarnings("unused")
public abstract class FragmentScriptChooserBinding extends ViewDataBinding {
  @NonNull
  public final ImageView asIvBgTeamDistr;

  @NonNull
  public final BottomNavigationView bnvGameScripts;

  @NonNull
  public final ConstraintLayout currentScript;

  @NonNull
  public final TextInputEditText etSearchScenarios;

  @NonNull
  public final AppCompatImageView ivDetailsIcon;

  @NonNull
  public final ImageView ivScriptDifficultEasy;

  @NonNull
  public final ImageView ivScriptDifficultHard;

  @NonNull
  public final ImageView ivScriptDifficultMedium;

  @NonNull
  public final AppCompatImageView ivScriptImage;

  @NonNull
  public final View line1dp;

  /**
   * Root of the layout. The implementing class takes it from slot 0 of the mapped view array
   * rather than from an id lookup.
   */
  @NonNull
  public final MotionLayout mlGameScriptRoot;

  @NonNull
  public final RecyclerView rvGameScripts;

  @NonNull
  public final TextInputLayout tilSearchScenarios;

  @NonNull
  public final AppCompatTextView tvCurrentScriptName;

  @NonNull
  public final AppCompatTextView tvScriptDescription;

  @NonNull
  public final TextView tvScriptDifficultText;

  /**
   * Each view is stored once, and the fields are final, so a rebuilt layout needs a new binding
   * object. _localFieldCount is handed to ViewDataBinding to size its table of observed fields;
   * the implementation passes 0.
   */
  protected FragmentScriptChooserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView asIvBgTeamDistr, BottomNavigationView bnvGameScripts,
      ConstraintLayout currentScript, TextInputEditText etSearchScenarios,
      AppCompatImageView ivDetailsIcon, ImageView ivScriptDifficultEasy,
      ImageView ivScriptDifficultHard, ImageView ivScriptDifficultMedium,
      AppCompatImageView ivScriptImage, View line1dp, MotionLayout mlGameScriptRoot,
      RecyclerView rvGameScripts, TextInputLayout tilSearchScenarios,
      AppCompatTextView tvCurrentScriptName, AppCompatTextView tvScriptDescription,
      TextView tvScriptDifficultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.asIvBgTeamDistr = asIvBgTeamDistr;
    this.bnvGameScripts = bnvGameScripts;
    this.currentScript = currentScript;
    this.etSearchScenarios = etSearchScenarios;
    this.ivDetailsIcon = ivDetailsIcon;
    this.ivScriptDifficultEasy = ivScriptDifficultEasy;
    this.ivScriptDifficultHard = ivScriptDifficultHard;
    this.ivScriptDifficultMedium = ivScriptDifficultMedium;
    this.ivScriptImage = ivScriptImage;
    this.line1dp = line1dp;
    this.mlGameScriptRoot = mlGameScriptRoot;
    this.rvGameScripts = rvGameScripts;
    this.tilSearchScenarios = tilSearchScenarios;
    this.tvCurrentScriptName = tvCurrentScriptName;
    this.tvScriptDescription = tvScriptDescription;
    this.tvScriptDifficultText = tvScriptDifficultText;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root only supplies
   * layout parameters, as with LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentScriptChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose the binding component. The layout id is fixed here, so the returned
   * object belongs to fragment_script_chooser.
   */
  @NonNull
  @Deprecated
  public static FragmentScriptChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScriptChooserBinding>inflateInternal(inflater, R.layout.fragment_script_chooser, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is detached and carries no parent layout
   * parameters until it is added to a container.
   */
  @NonNull
  public static FragmentScriptChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScriptChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScriptChooserBinding>inflateInternal(inflater, R.layout.fragment_script_chooser, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_script_chooser. The result is cast to
   * this class, so the view should be the root of that layout.
   */
  public static FragmentScriptChooserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null component is accepted and forwarded, together with this layout's id, to
   * ViewDataBinding.bind.
   */
  @Deprecated
  public static FragmentScriptChooserBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScriptChooserBinding)bind(component, view, R.layout.fragment_script_chooser);
  }
}

/*
 * Holds typed references to every view that has an id in the glogal_settings_fragment layout, plus
 * one bindable variable, a GlobalSettingsViewModel. Static factories either inflate that layout or
 * bind a view already inflated from it. The constructor takes each view in a fixed order and
 * stores it in a final field, so callers reach views without lookups. The concrete subclass stores
 * the view model through setViewModel, and getViewModel reads it back. Every inflate and bind path
 * ends in ViewDataBinding, which picks the concrete binding for the layout id; the shorter
 * overloads only supply DataBindingUtil's default component.
 */
package net.telvino.operator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.common.SignInButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.telvino.operator.R;
import net.telvino.operator.screens.global_settings_screen.GlobalSettingsViewModel;

/**
 * Abstract because the variable setter and the binding logic live in
 * GlogalSettingsFragmentBindingImpl, which fills these fields from its mapped view array.
 */
public abstract class GlogalSettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout alreadyLogged;

  @NonNull
  public final AppCompatImageView asIvBgTeamDistr;

  @NonNull
  public final MaterialCheckBox cbAutoResetStatistics;

  @NonNull
  public final MaterialCheckBox cbAutoSortById;

  @NonNull
  public final MaterialCheckBox cbEnableDetailsGameLog;

  /**
   * cbEnableHelp is the one view the subclass binds: its checked state follows the view model's
   * enableHelp(), and its checked changes are sent back to the view model.
   */
  @NonNull
  public final MaterialCheckBox cbEnableHelp;

  @NonNull
  public final MaterialCheckBox cbParallelGame;

  @NonNull
  public final MaterialCheckBox cbxTvoutShowTimer;

  @NonNull
  public final ConstraintLayout cvClubSettings;

  @NonNull
  public final ConstraintLayout cvConnectionSettings;

  @NonNull
  public final ConstraintLayout cvGeneralSettings;

  @NonNull
  public final ConstraintLayout cvTvoutSettings;

  @NonNull
  public final AppCompatEditText inputPassword;

  @NonNull
  public final AppCompatImageView ivClubLogo;

  @NonNull
  public final AppCompatTextView loggedUserName;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final MaterialButton logout;

  @NonNull
  public final LinearLayout newLogin;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final SignInButton signInButton;

  @NonNull
  public final TextInputLayout tilClubName;

  @NonNull
  public final TextInputLayout tilClubPhoneNumber;

  @NonNull
  public final TextInputLayout tilClubWebsite;

  @NonNull
  public final TextInputLayout tilCurrentLanguage;

  @NonNull
  public final TextInputLayout tilIDisplayType;

  @NonNull
  public final AppCompatTextView tvClubHeader;

  @NonNull
  public final TextInputEditText tvClubName;

  @NonNull
  public final TextInputEditText tvClubPhoneNumber;

  @NonNull
  public final TextInputEditText tvClubWebsite;

  @NonNull
  public final AppCompatTextView tvConnectionSettings;

  @NonNull
  public final MaterialAutoCompleteTextView tvCurrentLanguage;

  @NonNull
  public final AppCompatTextView tvFiscalStatisticsTitle;

  @NonNull
  public final AppCompatTextView tvGeneralSettings;

  @NonNull
  public final MaterialButton tvGeneralSettingsVersion;

  @NonNull
  public final MaterialAutoCompleteTextView tvIDisplayType;

  @NonNull
  public final AppCompatTextView tvSettingsIswifi;

  @NonNull
  public final AppCompatTextView tvSettingsMyIp;

  @NonNull
  public final AppCompatTextView tvSettingsRouterIp;

  @NonNull
  public final AppCompatTextView tvSettingsTvoutPort;

  @NonNull
  public final AppCompatTextView tvSettingsTvoutTimeChangePlayers;

  @NonNull
  public final MaterialButton tvSettingsTvoutTimeChangePlayersTitle;

  @NonNull
  public final AppCompatTextView tvSettingsWifiName;

  @NonNull
  public final AppCompatTextView tvTvoutTitle;

  @NonNull
  public final AppCompatEditText userName;

  @NonNull
  public final TextInputLayout userNameLayout;

  @Bindable
  protected GlobalSettingsViewModel mViewModel;

  /**
   * Parameter order is the contract with the subclass, which passes views cast from its bindings
   * array in exactly this sequence. Many parameters share a type, so swapping two of them would
   * compile yet wire the wrong view. _localFieldCount is the number of observable fields the
   * binding tracks, which the subclass gives as zero.
   */
  protected GlogalSettingsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout alreadyLogged, AppCompatImageView asIvBgTeamDistr,
      MaterialCheckBox cbAutoResetStatistics, MaterialCheckBox cbAutoSortById,
      MaterialCheckBox cbEnableDetailsGameLog, MaterialCheckBox cbEnableHelp,
      MaterialCheckBox cbParallelGame, MaterialCheckBox cbxTvoutShowTimer,
      ConstraintLayout cvClubSettings, ConstraintLayout cvConnectionSettings,
      ConstraintLayout cvGeneralSettings, ConstraintLayout cvTvoutSettings,
      AppCompatEditText inputPassword, AppCompatImageView ivClubLogo,
      AppCompatTextView loggedUserName, MaterialButton login, MaterialButton logout,
      LinearLayout newLogin, TextInputLayout passwordLayout, SignInButton signInButton,
      TextInputLayout tilClubName, TextInputLayout tilClubPhoneNumber,
      TextInputLayout tilClubWebsite, TextInputLayout tilCurrentLanguage,
      TextInputLayout tilIDisplayType, AppCompatTextView tvClubHeader,
      TextInputEditText tvClubName, TextInputEditText tvClubPhoneNumber,
      TextInputEditText tvClubWebsite, AppCompatTextView tvConnectionSettings,
      MaterialAutoCompleteTextView tvCurrentLanguage, AppCompatTextView tvFiscalStatisticsTitle,
      AppCompatTextView tvGeneralSettings, MaterialButton tvGeneralSettingsVersion,
      MaterialAutoCompleteTextView tvIDisplayType, AppCompatTextView tvSettingsIswifi,
      AppCompatTextView tvSettingsMyIp, AppCompatTextView tvSettingsRouterIp,
      AppCompatTextView tvSettingsTvoutPort, AppCompatTextView tvSettingsTvoutTimeChangePlayers,
      MaterialButton tvSettingsTvoutTimeChangePlayersTitle, AppCompatTextView tvSettingsWifiName,
      AppCompatTextView tvTvoutTitle, AppCompatEditText userName, TextInputLayout userNameLayout) {
    // The base class must be set up first because it owns the root view, dirty tracking and the
    // rebind scheduling used later.
    super(_bindingComponent, _root, _localFieldCount);
    this.alreadyLogged = alreadyLogged;
    this.asIvBgTeamDistr = asIvBgTeamDistr;
    this.cbAutoResetStatistics = cbAutoResetStatistics;
    this.cbAutoSortById = cbAutoSortById;
    this.cbEnableDetailsGameLog = cbEnableDetailsGameLog;
    this.cbEnableHelp = cbEnableHelp;
    this.cbParallelGame = cbParallelGame;
    this.cbxTvoutShowTimer = cbxTvoutShowTimer;
    this.cvClubSettings = cvClubSettings;
    this.cvConnectionSettings = cvConnectionSettings;
    this.cvGeneralSettings = cvGeneralSettings;
    this.cvTvoutSettings = cvTvoutSettings;
    this.inputPassword = inputPassword;
    this.ivClubLogo = ivClubLogo;
    this.loggedUserName = loggedUserName;
    this.login = login;
    this.logout = logout;
    this.newLogin = newLogin;
    this.passwordLayout = passwordLayout;
    this.signInButton = signInButton;
    this.tilClubName = tilClubName;
    this.tilClubPhoneNumber = tilClubPhoneNumber;
    this.tilClubWebsite = tilClubWebsite;
    this.tilCurrentLanguage = tilCurrentLanguage;
    this.tilIDisplayType = tilIDisplayType;
    this.tvClubHeader = tvClubHeader;
    this.tvClubName = tvClubName;
    this.tvClubPhoneNumber = tvClubPhoneNumber;
    this.tvClubWebsite = tvClubWebsite;
    this.tvConnectionSettings = tvConnectionSettings;
    this.tvCurrentLanguage = tvCurrentLanguage;
    this.tvFiscalStatisticsTitle = tvFiscalStatisticsTitle;
    this.tvGeneralSettings = tvGeneralSettings;
    this.tvGeneralSettingsVersion = tvGeneralSettingsVersion;
    this.tvIDisplayType = tvIDisplayType;
    this.tvSettingsIswifi = tvSettingsIswifi;
    this.tvSettingsMyIp = tvSettingsMyIp;
    this.tvSettingsRouterIp = tvSettingsRouterIp;
    this.tvSettingsTvoutPort = tvSettingsTvoutPort;
    this.tvSettingsTvoutTimeChangePlayers = tvSettingsTvoutTimeChangePlayers;
    this.tvSettingsTvoutTimeChangePlayersTitle = tvSettingsTvoutTimeChangePlayersTitle;
    this.tvSettingsWifiName = tvSettingsWifiName;
    this.tvTvoutTitle = tvTvoutTitle;
    this.userName = userName;
    this.userNameLayout = userNameLayout;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind, so the views refresh when
   * the pending rebind runs rather than inside this call.
   */
  public abstract void setViewModel(@Nullable GlobalSettingsViewModel viewModel);

  /**
   * Returns whatever setViewModel stored last, which may be null.
   */
  @Nullable
  public GlobalSettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default binding component; with attachToRoot false, root only supplies
   * layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static GlogalSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so ViewDataBinding can inflate it and return the binding registered for
   * that layout; the type argument casts the result to this class.
   */
  @NonNull
  @Deprecated
  public static GlogalSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GlogalSettingsFragmentBinding>inflateInternal(inflater, R.layout.glogal_settings_fragment, root, attachToRoot, component);
  }

  /**
   * For use without a parent: delegates with the default component and yields an unattached view
   * tree.
   */
  @NonNull
  public static GlogalSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GlogalSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the root's layout params are not resolved against
    // any parent.
    return ViewDataBinding.<GlogalSettingsFragmentBinding>inflateInternal(inflater, R.layout.glogal_settings_fragment, null, false, component);
  }

  /**
   * Binds a view hierarchy that was already inflated from glogal_settings_fragment, using the
   * default component.
   */
  public static GlogalSettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GlogalSettingsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from this layout id.
    return (GlogalSettingsFragmentBinding)bind(component, view, R.layout.glogal_settings_fragment);
  }
}

/*
 * Wires one GlobalSettingsFragment to an inflated layout. The constructor looks up each view by
 * id, stores it in the fragment's fields and attaches click or checked-change listeners that
 * forward to fragment methods. Later, unbind clears those fields and detaches the listeners. The
 * eight viewNNNN fields keep the views that got listeners, so unbind can detach them without a
 * second lookup. Construction must come before unbind, and each binding can be unbound only once.
 */
package net.telvino.operator.screens.global_settings_screen;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.common.SignInButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.telvino.operator.R;

/**
 * Binds GlobalSettingsFragment's views and listeners by id (ButterKnife); a missing id throws at construction.
 */
public class GlobalSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the binding as cleared and makes a second unbind throw.
   */
  private GlobalSettingsFragment target;

  /**
   * view2201 through view2208 hold, in binding order, the views that get listeners below; unbind
   * reads them back to remove those listeners.
   */
  private View view2201;

  private View view2202;

  private View view2203;

  private View view2204;

  private View view2205;

  private View view2206;

  private View view2207;

  private View view2208;

  public GlobalSettingsFragment_ViewBinding(final GlobalSettingsFragment target, View source) {
    this.target = target;

    // Reused for each view that gets a listener: it is looked up once as a plain View, cast into
    // the field's type, and the same reference is kept for unbind.
    View view;
    // The quoted text names the field in the error raised when the id is missing or the view is of
    // another type.
    target.tvIsWifiEnable = Utils.findRequiredViewAsType(source, R.id.tv_settings_iswifi, "field 'tvIsWifiEnable'", AppCompatTextView.class);
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_settings_wifi_name, "field 'tvWifiName'", AppCompatTextView.class);
    target.tvRouterIp = Utils.findRequiredViewAsType(source, R.id.tv_settings_router_ip, "field 'tvRouterIp'", AppCompatTextView.class);
    target.tvMyIp = Utils.findRequiredViewAsType(source, R.id.tv_settings_my_ip, "field 'tvMyIp'", AppCompatTextView.class);
    target.tvRvoutPort = Utils.findRequiredViewAsType(source, R.id.tv_settings_tvout_port, "field 'tvRvoutPort'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_settings_tvout_time_change_players, "field 'tvTimeChangePlayers' and method 'onTimeReloadClick'");
    target.tvTimeChangePlayers = Utils.castView(view, R.id.tv_settings_tvout_time_change_players, "field 'tvTimeChangePlayers'", AppCompatTextView.class);
    view2201 = view;
    // Clicks go through ButterKnife's debouncing listener, so a second tap that arrives before the
    // main thread has reset it is ignored and onTimeReloadClick runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTimeReloadClick();
      }
    });
    target.etClubName = Utils.findRequiredViewAsType(source, R.id.tv_club_name, "field 'etClubName'", TextInputEditText.class);
    target.etClubWebSite = Utils.findRequiredViewAsType(source, R.id.tv_club_website, "field 'etClubWebSite'", TextInputEditText.class);
    target.etClubPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_club_phone_number, "field 'etClubPhoneNumber'", TextInputEditText.class);
    target.ivClubLogo = Utils.findRequiredViewAsType(source, R.id.iv_club_logo, "field 'ivClubLogo'", AppCompatImageView.class);
    // Checked-change listeners are not debounced. Each state change calls the fragment method with
    // the new value, including a change made from code through setChecked.
    view = Utils.findRequiredView(source, R.id.cbx_tvout_show_timer, "field 'cbxShowTimer' and method 'oncTVOUTShowTimerChange'");
    target.cbxShowTimer = Utils.castView(view, R.id.cbx_tvout_show_timer, "field 'cbxShowTimer'", AppCompatCheckBox.class);
    view2202 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.oncTVOUTShowTimerChange(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_parallel_game, "field 'cbParallelGame' and method 'onUseParallelGameChange'");
    target.cbParallelGame = Utils.castView(view, R.id.cb_parallel_game, "field 'cbParallelGame'", AppCompatCheckBox.class);
    view2203 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onUseParallelGameChange(buttonView, isChecked);
      }
    });
    target.tvCurrentLanguage = Utils.findRequiredViewAsType(source, R.id.tvCurrentLanguage, "field 'tvCurrentLanguage'", MaterialAutoCompleteTextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_general_settings_version, "field 'tvVersion'", MaterialButton.class);
    view = Utils.findRequiredView(source, R.id.cb_auto_reset_statistics, "field 'cbAutoResetStatistics' and method 'onAutoResetStatistics'");
    target.cbAutoResetStatistics = Utils.castView(view, R.id.cb_auto_reset_statistics, "field 'cbAutoResetStatistics'", AppCompatCheckBox.class);
    view2204 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onAutoResetStatistics(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cbAutoSortById, "field 'cbAutoSortById' and method 'onAutoSortByID'");
    target.cbAutoSortById = Utils.castView(view, R.id.cbAutoSortById, "field 'cbAutoSortById'", AppCompatCheckBox.class);
    view2205 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onAutoSortByID(buttonView, isChecked);
      }
    });
    // Unlike the other checkboxes, cbEnableHelp gets no listener here, so it has no viewNNNN entry
    // and unbind only nulls its field.
    target.cbEnableHelp = Utils.findRequiredViewAsType(source, R.id.cb_enable_help, "field 'cbEnableHelp'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.cbEnableDetailsGameLog, "field 'cbEnableDatailedGameLog' and method 'onEnableDetailedGameLog'");
    target.cbEnableDatailedGameLog = Utils.castView(view, R.id.cbEnableDetailsGameLog, "field 'cbEnableDatailedGameLog'", AppCompatCheckBox.class);
    view2206 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onEnableDetailedGameLog(buttonView, isChecked);
      }
    });
    target.tvIDisplayType = Utils.findRequiredViewAsType(source, R.id.tvIDisplayType, "field 'tvIDisplayType'", MaterialAutoCompleteTextView.class);
    // The layouts, texts and buttons from here through login are bound as fields only; none of
    // them gets a listener in this class.
    target.alreadyLogged = Utils.findRequiredViewAsType(source, R.id.alreadyLogged, "field 'alreadyLogged'", LinearLayout.class);
    target.newLogin = Utils.findRequiredViewAsType(source, R.id.newLogin, "field 'newLogin'", LinearLayout.class);
    target.loggedUserName = Utils.findRequiredViewAsType(source, R.id.loggedUserName, "field 'loggedUserName'", AppCompatTextView.class);
    target.logout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'logout'", Button.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", AppCompatEditText.class);
    target.userPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'userPassword'", AppCompatEditText.class);
    target.userNameLayout = Utils.findRequiredViewAsType(source, R.id.user_name_layout, "field 'userNameLayout'", TextInputLayout.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'passwordLayout'", TextInputLayout.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", AppCompatButton.class);
    // The view must be a Google Play services SignInButton, or castView throws; its debounced
    // click calls onSignInGoogleClick.
    view = Utils.findRequiredView(source, R.id.sign_in_button, "field 'btnSignInGoogle' and method 'onSignInGoogleClick'");
    target.btnSignInGoogle = Utils.castView(view, R.id.sign_in_button, "field 'btnSignInGoogle'", SignInButton.class);
    view2207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSignInGoogleClick();
      }
    });
    // Bound only as a click target, since the fragment has no field for this layout. The view
    // lives only in view2208, and the clicked view itself is passed to onActivateServiceMode.
    view = Utils.findRequiredView(source, R.id.layoutActivateServiceMode, "method 'onActivateServiceMode'");
    view2208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onActivateServiceMode(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first so that this.target can be nulled at once while the fields below are
    // still cleared on the captured fragment.
    GlobalSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view hierarchy, so those
    // views can be collected while the fragment object lives on.
    target.tvIsWifiEnable = null;
    target.tvWifiName = null;
    target.tvRouterIp = null;
    target.tvMyIp = null;
    target.tvRvoutPort = null;
    target.tvTimeChangePlayers = null;
    target.etClubName = null;
    target.etClubWebSite = null;
    target.etClubPhoneNumber = null;
    target.ivClubLogo = null;
    target.cbxShowTimer = null;
    target.cbParallelGame = null;
    target.tvCurrentLanguage = null;
    target.tvVersion = null;
    target.cbAutoResetStatistics = null;
    target.cbAutoSortById = null;
    target.cbEnableHelp = null;
    target.cbEnableDatailedGameLog = null;
    target.tvIDisplayType = null;
    target.alreadyLogged = null;
    target.newLogin = null;
    target.loggedUserName = null;
    target.logout = null;
    target.userName = null;
    target.userPassword = null;
    target.userNameLayout = null;
    target.passwordLayout = null;
    target.login = null;
    target.btnSignInGoogle = null;

    // Each listener is removed through the same setter type that added it. The checkbox views need
    // a cast to CompoundButton because the stored fields are typed as View.
    view2201.setOnClickListener(null);
    view2201 = null;
    ((CompoundButton) view2202).setOnCheckedChangeListener(null);
    view2202 = null;
    ((CompoundButton) view2203).setOnCheckedChangeListener(null);
    view2203 = null;
    ((CompoundButton) view2204).setOnCheckedChangeListener(null);
    view2204 = null;
    ((CompoundButton) view2205).setOnCheckedChangeListener(null);
    view2205 = null;
    ((CompoundButton) view2206).setOnCheckedChangeListener(null);
    view2206 = null;
    view2207.setOnClickListener(null);
    view2207 = null;
    // view2208 has no matching fragment field, so removing this listener is the only cleanup for
    // the service-mode layout.
    view2208.setOnClickListener(null);
    view2208 = null;
  }
}

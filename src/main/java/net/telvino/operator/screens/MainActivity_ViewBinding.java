/*
 * Binds MainActivity's view fields to views in its layout. The constructor looks up each view by
 * id in a source view, casts it to the field's type, stores it, and wires two of the views to
 * click handlers on the activity. It keeps those two views so that unbind can remove their
 * listeners, and unbind also clears every bound field.
 */
package net.telvino.operator.screens;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.common.SignInButton;
import com.google.android.material.navigation.NavigationView;

import net.telvino.operator.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept only so that unbind can detach the click listener from this view.
   */
  private View view7f0a00c0;

  private View view7f0a0551;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity
    // when this runs, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted text,
    // if the id is absent or the view is not of the given class, so layout and field types must
    // match.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.gameCounter = Utils.findRequiredViewAsType(source, R.id.textinput_game_counter, "field 'gameCounter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_open_script_chooser, "field 'openScriptChooser' and method 'onGameScriptclick'");
    target.openScriptChooser = Utils.castView(view, R.id.btn_open_script_chooser, "field 'openScriptChooser'", AppCompatButton.class);
    view7f0a00c0 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run a re-enable posted after the first click, so a quick double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGameScriptclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_button, "field 'signInButton' and method 'signIn'");
    target.signInButton = Utils.castView(view, R.id.sign_in_button, "field 'signInButton'", SignInButton.class);
    view7f0a0551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signIn();
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'userName'", AppCompatTextView.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'userEmail'", AppCompatTextView.class);
    target.signOutButton = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'signOutButton'", AppCompatTextView.class);
    target.userCabinet = Utils.findRequiredViewAsType(source, R.id.user_cabinet, "field 'userCabinet'", ConstraintLayout.class);
    target.authentication = Utils.findRequiredViewAsType(source, R.id.authentication_layout, "field 'authentication'", ConstraintLayout.class);
    target.userPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'userPhoto'", AppCompatImageView.class);
    target.mainMotion = Utils.findRequiredViewAsType(source, R.id.main_motion, "field 'mainMotion'", MotionLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationView = null;
    target.toolbar = null;
    target.drawer = null;
    target.gameCounter = null;
    target.openScriptChooser = null;
    target.signInButton = null;
    target.userName = null;
    target.userEmail = null;
    target.signOutButton = null;
    target.userCabinet = null;
    target.authentication = null;
    target.userPhoto = null;
    target.mainMotion = null;

    // The listeners capture target, so removing them stops these views from holding the activity
    // after unbind.
    view7f0a00c0.setOnClickListener(null);
    view7f0a00c0 = null;
    view7f0a0551.setOnClickListener(null);
    view7f0a0551 = null;
  }
}

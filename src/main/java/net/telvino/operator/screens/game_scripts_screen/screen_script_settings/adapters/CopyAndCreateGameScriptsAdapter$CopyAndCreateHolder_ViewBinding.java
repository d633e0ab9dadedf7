/*
 * Finds the three views of one game script card inside a holder's item view and stores them in the
 * holder's fields. It also sends taps on the card root to the holder's onClickGameScript. unbind
 * clears those fields and the click listener, and it throws if it is called a second time.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.telvino.operator.R;

public class CopyAndCreateGameScriptsAdapter$CopyAndCreateHolder_ViewBinding implements Unbinder {
  private CopyAndCreateGameScriptsAdapter.CopyAndCreateHolder target;

  private View clRootView;

  @UiThread
  public CopyAndCreateGameScriptsAdapter$CopyAndCreateHolder_ViewBinding(
      final CopyAndCreateGameScriptsAdapter.CopyAndCreateHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_iv_card_game_script_for_dialog, "field 'clRoot' and method 'onClickGameScript'");
    target.clRoot = Utils.castView(view, R.id.ll_iv_card_game_script_for_dialog, "field 'clRoot'", ConstraintLayout.class);
    clRootView = view;
    // A tap that arrives before this listener re-enables itself is dropped, so a quick double tap
    // calls onClickGameScript once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGameScript();
      }
    });
    target.tvNameGameScript = Utils.findRequiredViewAsType(source, R.id.tv_card_game_script_for_dialog, "field 'tvNameGameScript'", AppCompatTextView.class);
    target.ivIconGameScript = Utils.findRequiredViewAsType(source, R.id.iv_card_game_script_for_dialog, "field 'ivIconGameScript'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CopyAndCreateGameScriptsAdapter.CopyAndCreateHolder target = this.target;
    // A null target means this binding was already released, so a second unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRoot = null;
    target.tvNameGameScript = null;
    target.ivIconGameScript = null;

    // The separate clRootView reference lets the listener be removed even though the holder's
    // clRoot field is already nulled.
    clRootView.setOnClickListener(null);
    clRootView = null;
  }
}

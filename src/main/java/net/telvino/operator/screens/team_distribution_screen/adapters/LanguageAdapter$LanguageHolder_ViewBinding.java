/*
 * Connects a LanguageAdapter.LanguageHolder to its row views. The constructor looks up the two
 * name TextViews and the root container by id, stores them in the holder's fields, and routes
 * clicks on the container to onRootItemClick. unbind reverses this by clearing the holder's fields
 * and detaching the listener. It works only once.
 */
package net.telvino.operator.screens.team_distribution_screen.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.telvino.operator.R;

public class LanguageAdapter$LanguageHolder_ViewBinding implements Unbinder {
  private LanguageAdapter.LanguageHolder target;

  /**
   * Kept apart from target.view so unbind can still detach the listener after the holder's fields
   * are nulled.
   */
  private View boundClLanguageView;

  @UiThread
  public LanguageAdapter$LanguageHolder_ViewBinding(final LanguageAdapter.LanguageHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvNativeNameLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language_name_native, "field 'tvNativeNameLanguage'", TextView.class);
    target.tvEngNameLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language_name_english, "field 'tvEngNameLanguage'", TextView.class);
    // Throws if the id is absent. The description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.cl_language, "field 'view' and method 'onRootItemClick'");
    target.view = view;
    boundClLanguageView = view;
    // Butter Knife's debouncing listener filters rapid repeated clicks before forwarding to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRootItemClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageAdapter.LanguageHolder target = this.target;
    // A second unbind call fails here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNativeNameLanguage = null;
    target.tvEngNameLanguage = null;
    target.view = null;

    boundClLanguageView.setOnClickListener(null);
    boundClLanguageView = null;
  }
}

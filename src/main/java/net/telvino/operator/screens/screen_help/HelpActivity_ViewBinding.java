/*
 * Connects HelpActivity's annotated fields to views found under a given root view. It routes
 * clicks on the skip text to onSkipManualClick through a debouncing listener. unbind reverses this
 * by nulling the fields and detaching the listener, and it may run only once.
 */
package net.telvino.operator.screens.screen_help;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.telvino.operator.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  private View view7f0a0554;

  public HelpActivity_ViewBinding(HelpActivity target) {
    // Uses the window's decor view as root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager2.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", ImageButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.showAgainCheckBox = Utils.findRequiredViewAsType(source, R.id.showAgainCheckBox, "field 'showAgainCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.skipManual, "field 'skipManual' and method 'onSkipManualClick'");
    target.skipManual = Utils.castView(view, R.id.skipManual, "field 'skipManual'", TextView.class);
    // Kept so that unbind can remove the click listener from this same view.
    view7f0a0554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkipManualClick();
      }
    });
  }

  @Override
  public void unbind() {
    HelpActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.btnBack = null;
    target.btnNext = null;
    target.progressBar = null;
    target.showAgainCheckBox = null;
    target.skipManual = null;

    view7f0a0554.setOnClickListener(null);
    view7f0a0554 = null;
  }
}

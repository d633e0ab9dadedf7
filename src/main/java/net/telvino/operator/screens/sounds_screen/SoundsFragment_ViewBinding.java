/*
 * Connects SoundsFragment's view fields to views found by ID in the inflated layout. Taps on the
 * reset button reach onResetSoundSettings through a debouncing click listener, and unbind reverses
 * all of this.
 */
package net.telvino.operator.screens.sounds_screen;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import net.telvino.operator.R;

public class SoundsFragment_ViewBinding implements Unbinder {
  private SoundsFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's field has been cleared.
   */
  private View btnResetSettingsView;

  @UiThread
  public SoundsFragment_ViewBinding(final SoundsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is absent from the layout and uses the description
    // string in its message.
    view = Utils.findRequiredView(source, R.id.btn_fragment_sounds_reset_settings, "field 'btnResetSettings' and method 'onResetSoundSettings'");
    target.btnResetSettings = Utils.castView(view, R.id.btn_fragment_sounds_reset_settings, "field 'btnResetSettings'", AppCompatButton.class);
    btnResetSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetSoundSettings();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_fragment_sound_headers, "field 'tabLayout'", TabLayout.class);
    target.vpSounds = Utils.findRequiredViewAsType(source, R.id.vp_fragment_sound, "field 'vpSounds'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundsFragment target = this.target;
    // A second unbind fails fast instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnResetSettings = null;
    target.tabLayout = null;
    target.vpSounds = null;

    // Clearing the listener drops its reference to the fragment, so the button no longer keeps the
    // fragment reachable.
    btnResetSettingsView.setOnClickListener(null);
    btnResetSettingsView = null;
  }
}

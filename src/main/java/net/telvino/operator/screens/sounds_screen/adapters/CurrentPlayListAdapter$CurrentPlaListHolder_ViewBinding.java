/*
 * Binds a current-playlist row holder. The name text and the row layout are looked up by ID and
 * cast to their types. The edit and delete icons also get debouncing click listeners that call the
 * holder's onSoundEditClick and onSoundDeleteClick. unbind nulls all four holder fields and
 * detaches both listeners, and it may be called only once.
 */
package net.telvino.operator.screens.sounds_screen.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.telvino.operator.R;

public class CurrentPlayListAdapter$CurrentPlaListHolder_ViewBinding implements Unbinder {
  private CurrentPlayListAdapter.CurrentPlaListHolder target;

  /**
   * Both icon views are kept separately so unbind can remove their listeners.
   */
  private View tvSoundEditNameView;

  private View tvSoundDeleteView;

  @UiThread
  public CurrentPlayListAdapter$CurrentPlaListHolder_ViewBinding(
      final CurrentPlayListAdapter.CurrentPlaListHolder target, View source) {
    this.target = target;

    View view;
    target.tvSoundName = Utils.findRequiredViewAsType(source, R.id.tv_current_playlist_sound_name, "field 'tvSoundName'", AppCompatTextView.class);
    // The edit and delete icons need the found View for their listeners, so they go through
    // findRequiredView and then castView. A missing ID or a wrong view type throws with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.iv_current_playlist_sound_edit, "field 'tvSoundEditName' and method 'onSoundEditClick'");
    target.tvSoundEditName = Utils.castView(view, R.id.iv_current_playlist_sound_edit, "field 'tvSoundEditName'", AppCompatImageView.class);
    tvSoundEditNameView = view;
    // The debouncing listener lets one tap through, then ignores further taps until a re-enable
    // task posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSoundEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_current_playlist_sound_delete, "field 'tvSoundDelete' and method 'onSoundDeleteClick'");
    target.tvSoundDelete = Utils.castView(view, R.id.iv_current_playlist_sound_delete, "field 'tvSoundDelete'", AppCompatImageView.class);
    tvSoundDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSoundDeleteClick();
      }
    });
    target.clSound = Utils.findRequiredViewAsType(source, R.id.cl_current_playlist_sound, "field 'clSound'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentPlayListAdapter.CurrentPlaListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSoundName = null;
    target.tvSoundEditName = null;
    target.tvSoundDelete = null;
    target.clSound = null;

    tvSoundEditNameView.setOnClickListener(null);
    tvSoundEditNameView = null;
    tvSoundDeleteView.setOnClickListener(null);
    tvSoundDeleteView = null;
  }
}

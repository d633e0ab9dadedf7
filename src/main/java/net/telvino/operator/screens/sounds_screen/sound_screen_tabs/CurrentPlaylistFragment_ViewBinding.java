/*
 * Connects the playlist fragment's layout to its fields. It finds the list, the add-sounds button
 * and the title by id, and sends debounced clicks on the button to onAddSoundsClick. unbind may
 * run once: it clears the three fields and removes the button's listener, so the fragment no
 * longer holds those views.
 */
package net.telvino.operator.screens.sounds_screen.sound_screen_tabs;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.telvino.operator.R;

public class CurrentPlaylistFragment_ViewBinding implements Unbinder {
  private CurrentPlaylistFragment target;

  private View btnAddSoundsView;

  @UiThread
  public CurrentPlaylistFragment_ViewBinding(final CurrentPlaylistFragment target, View source) {
    this.target = target;

    View view;
    target.rvCurrentPlayList = Utils.findRequiredViewAsType(source, R.id.rv_current_playlist, "field 'rvCurrentPlayList'", RecyclerView.class);
    // The button is looked up once and serves as both the field value and the click source, which
    // is why the description names both uses.
    view = Utils.findRequiredView(source, R.id.btn_current_playlist_add_sounds, "field 'btnAddSoundsToPlayList' and method 'onAddSoundsClick'");
    target.btnAddSoundsToPlayList = Utils.castView(view, R.id.btn_current_playlist_add_sounds, "field 'btnAddSoundsToPlayList'", AppCompatButton.class);
    btnAddSoundsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddSoundsClick();
      }
    });
    target.tvCurrentPlayListTitle = Utils.findRequiredViewAsType(source, R.id.tv_current_playlist, "field 'tvCurrentPlayListTitle'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentPlaylistFragment target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCurrentPlayList = null;
    target.btnAddSoundsToPlayList = null;
    target.tvCurrentPlayListTitle = null;

    btnAddSoundsView.setOnClickListener(null);
    btnAddSoundsView = null;
  }
}

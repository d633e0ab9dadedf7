/*
 * Wires a playlist row holder to its layout. The row container, the settings icon and the edit
 * icon each become holder fields and get debouncing click listeners calling
 * onSetCurrentPlayListClick, onPlaylistSettingClick and onOpenFolderCurrentPlayListClick. The
 * description text is only looked up and cast. unbind clears the four fields and the three
 * listeners, and throws if called a second time.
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

public class PlayListAdapter$PlayListHolder_ViewBinding implements Unbinder {
  private PlayListAdapter.PlayListHolder target;

  /**
   * These three views are kept so unbind can detach their listeners after the holder fields are
   * nulled.
   */
  private View clMainView;

  private View ivSettingsView;

  private View ivEditView;

  @UiThread
  public PlayListAdapter$PlayListHolder_ViewBinding(
      final PlayListAdapter.PlayListHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its ID is missing from the row layout or the view has another type,
    // naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.cl_item_playlist, "field 'clMain' and method 'onSetCurrentPlayListClick'");
    target.clMain = Utils.castView(view, R.id.cl_item_playlist, "field 'clMain'", ConstraintLayout.class);
    clMainView = view;
    // Debouncing drops repeat taps until a re-enable task posted to the main thread runs, so a
    // double tap on the row fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetCurrentPlayListClick();
      }
    });
    target.tvDescriptionPlayList = Utils.findRequiredViewAsType(source, R.id.tv_item_playlist_name, "field 'tvDescriptionPlayList'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_item_playlist, "field 'ivIconSettingsPlaylist' and method 'onPlaylistSettingClick'");
    target.ivIconSettingsPlaylist = Utils.castView(view, R.id.iv_item_playlist, "field 'ivIconSettingsPlaylist'", AppCompatImageView.class);
    ivSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlaylistSettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_item_playlist_edit, "field 'ivIconEditPlayList' and method 'onOpenFolderCurrentPlayListClick'");
    target.ivIconEditPlayList = Utils.castView(view, R.id.iv_item_playlist_edit, "field 'ivIconEditPlayList'", AppCompatImageView.class);
    ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOpenFolderCurrentPlayListClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayListAdapter.PlayListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.clMain = null;
    target.tvDescriptionPlayList = null;
    target.ivIconSettingsPlaylist = null;
    target.ivIconEditPlayList = null;

    clMainView.setOnClickListener(null);
    clMainView = null;
    ivSettingsView.setOnClickListener(null);
    ivSettingsView = null;
    ivEditView.setOnClickListener(null);
    ivEditView = null;
  }
}

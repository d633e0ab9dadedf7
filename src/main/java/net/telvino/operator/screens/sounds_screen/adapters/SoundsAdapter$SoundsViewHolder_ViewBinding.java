/*
 * Connects one sound row's views to its view holder. The constructor finds the two text views and
 * the image view by id and stores them in the holder's fields. It also attaches a debounced click
 * listener to the row container that calls the holder's onSoundClick. unbind undoes this once,
 * clearing the fields and removing the listener.
 */
package net.telvino.operator.screens.sounds_screen.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.telvino.operator.R;

public class SoundsAdapter$SoundsViewHolder_ViewBinding implements Unbinder {
  private SoundsAdapter.SoundsViewHolder target;

  private View clItemSoundsView;

  public SoundsAdapter$SoundsViewHolder_ViewBinding(SoundsAdapter.SoundsViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvSoundsName = Utils.findRequiredViewAsType(source, R.id.tv_item_sounds_name, "field 'tvSoundsName'", AppCompatTextView.class);
    target.tvSoundsNameFile = Utils.findRequiredViewAsType(source, R.id.tv_item_sounds_name_file, "field 'tvSoundsNameFile'", AppCompatTextView.class);
    target.ivSounds = Utils.findRequiredViewAsType(source, R.id.iv_item_sounds, "field 'ivSounds'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.cl_item_sounds, "method 'onSoundClick'");
    // Kept in a field so unbind can remove the listener from the same view it was set on.
    clItemSoundsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSoundClick();
      }
    });
  }

  @Override
  public void unbind() {
    SoundsAdapter.SoundsViewHolder target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSoundsName = null;
    target.tvSoundsNameFile = null;
    target.ivSounds = null;

    clItemSoundsView.setOnClickListener(null);
    clItemSoundsView = null;
  }
}

/*
 * Shows the sounds of a playlist as RecyclerView rows, each with a name, an edit icon and a delete
 * icon. Callers fill it with setData and register three listeners. Holders send row taps to play
 * the sound's path, and icon taps to rename or delete, passing the sound and its layout position.
 * deleteSound removes a row from the local list by position.
 */
package net.telvino.operator.screens.sounds_screen.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.data.game_entities.playlist.SoundModel;
import net.telvino.operator.screens.sounds_screen.ISimpleSoundPlay;
import net.telvino.operator.screens.sounds_screen.interfaces.IDeleteSound;
import net.telvino.operator.screens.sounds_screen.interfaces.IRenameSound;

public class CurrentPlayListAdapter extends RecyclerView.Adapter<CurrentPlayListAdapter.CurrentPlaListHolder> {

    /**
     * The adapter owns this list; setData copies elements into it rather than keeping the caller's
     * list.
     */
    private List<SoundModel> soundModelList = new ArrayList<>();
    /**
     * The three listeners are called without null checks, so they must be set before any row is
     * tapped.
     */
    private ISimpleSoundPlay iSimpleSoundPlay;
    private IDeleteSound iDeleteSound;
    private IRenameSound iRenameSound;

    @NonNull
    @Override
    public CurrentPlayListAdapter.CurrentPlaListHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                          int viewType) {

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.item_current_playlist, parent, false);
        return new CurrentPlayListAdapter.CurrentPlaListHolder(view);
    }

    @Override
    public void onBindViewHolder(CurrentPlayListAdapter.CurrentPlaListHolder holder,
                                 int position) {

        holder.bind(soundModelList.get(position));
    }

    @Override
    public int getItemCount() {
        return soundModelList.size();
    }

    public void setData(List<SoundModel> lSoundModelList) {
        // Clearing and then adding keeps the same list instance. An empty input leaves no rows,
        // and notifyDataSetChanged redraws everything.
        soundModelList.clear();
        soundModelList.addAll(lSoundModelList);
        notifyDataSetChanged();
    }

    /**
     * Removes a sound row. Positions that are out of range or NO_POSITION are ignored.
     */
    public void deleteSound(int position) {
        // With three rows, position 3 fails the size check and nothing changes.
        if (position != RecyclerView.NO_POSITION && position < soundModelList.size()) {
            soundModelList.remove(position);
            notifyItemRemoved(position);
            // Rows after the removed one shift down by one, so they are rebound from the removed
            // position onward to refresh their positions.
            notifyItemRangeChanged(position, getItemCount());
        }
    }

    public void setISimpleSoundPlay(ISimpleSoundPlay lISimpleSoundPlay) {
        iSimpleSoundPlay = lISimpleSoundPlay;
    }

    public void setIDeleteSound(IDeleteSound lIDeleteSound) {
        iDeleteSound = lIDeleteSound;
    }

    public void setIRenameSound(IRenameSound lIRenameSound) {
        iRenameSound = lIRenameSound;
    }

    class CurrentPlaListHolder extends RecyclerView.ViewHolder {

        /**
         * Kept from the last bind so the icon click handlers act on the row's current sound after
         * recycling.
         */
        private SoundModel soundModel;

        @BindView(R.id.tv_current_playlist_sound_name) AppCompatTextView tvSoundName;
        @BindView(R.id.iv_current_playlist_sound_edit) AppCompatImageView tvSoundEditName;
        @BindView(R.id.iv_current_playlist_sound_delete) AppCompatImageView tvSoundDelete;
        @BindView(R.id.cl_current_playlist_sound) ConstraintLayout clSound;

        public CurrentPlaListHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(SoundModel lSoundModel) {
            soundModel = lSoundModel;
            tvSoundName.setText(lSoundModel.getName());
            // The listener is reset on every bind, so a recycled holder plays the path of the
            // newly bound sound.
            itemView.setOnClickListener(v -> iSimpleSoundPlay.onSimpleSoundPlay(lSoundModel.getPath()));
        }

        @OnClick(R.id.iv_current_playlist_sound_edit)
        void onSoundEditClick () {
            // The layout position can be stale while removal animations run; deleteSound guards
            // against invalid values.
            iRenameSound.onRenameSound(soundModel, getLayoutPosition());
        }

        @OnClick(R.id.iv_current_playlist_sound_delete)
        void onSoundDeleteClick () {
            // Only notifies the listener; the row stays until deleteSound is called with that
            // position.
            iDeleteSound.onDeletePlayList(soundModel, getLayoutPosition());
        }

    }

}

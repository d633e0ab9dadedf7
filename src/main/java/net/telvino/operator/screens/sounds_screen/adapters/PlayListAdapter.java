/*
 * Lists playlists in a RecyclerView, each row showing the playlist's description. Callers supply
 * rows with setData and register three listeners. A row tap reports the playlist name as the one
 * to make current. The settings icon gives path, name and layout position to the delete listener,
 * and the edit icon gives path, name and orders to the open-folder listener. deletePlayList
 * removes a row locally with the same guards as the sound adapter.
 */
package net.telvino.operator.screens.sounds_screen.adapters;

import android.content.Context;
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
import net.telvino.operator.data.game_entities.playlist.PlaylistModel;
import net.telvino.operator.screens.sounds_screen.interfaces.ICurrentPlayList;
import net.telvino.operator.screens.sounds_screen.interfaces.IDeletePlayList;
import net.telvino.operator.screens.sounds_screen.interfaces.IOpenFolder;

public class PlayListAdapter extends RecyclerView.Adapter<PlayListAdapter.PlayListHolder> {

    private Context context;
    /**
     * Owned by the adapter. setData copies the elements in, so later changes to the caller's list
     * do not appear until setData runs again.
     */
    private List<PlaylistModel> playlistModels = new ArrayList<>();
    /**
     * Listeners are called without null checks and must be set before any row is tapped.
     */
    private IDeletePlayList iDeletePlayList;
    private ICurrentPlayList iCurrentPlayList;
    private IOpenFolder iOpenFolder;

    @NonNull
    @Override
    public PlayListAdapter.PlayListHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                             int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view = inflater.inflate(R.layout.item_playlist, parent, false);
        // Updated from every inflated row view, so it holds the context of the latest parent.
        this.context = view.getContext();
        return new PlayListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlayListAdapter.PlayListHolder holder, int position) {
        holder.bind(playlistModels.get(position));
    }

    @Override
    public int getItemCount() {
        return playlistModels.size();
    }

    public void setData(List<PlaylistModel> lPlaylistModelList) {
        playlistModels.clear();
        playlistModels.addAll(lPlaylistModelList);
        notifyDataSetChanged();
    }

    public void deletePlayList(int position) {
        // Guards against NO_POSITION and out-of-range indexes; for example, position 2 with two
        // playlists is ignored.
        if (position != RecyclerView.NO_POSITION && position < playlistModels.size()) {
            playlistModels.remove(position);
            notifyItemRemoved(position);
            // Rebinds from the removed position onward, so shifted rows pick up their new layout
            // positions.
            notifyItemRangeChanged(position, getItemCount());
        }
    }

    public void setIDeletePlayList(IDeletePlayList lIDeletePlayList) {
        iDeletePlayList = lIDeletePlayList;
    }

    public void setICurrentPlayList(ICurrentPlayList lICurrentPlayList) {
        iCurrentPlayList = lICurrentPlayList;
    }

    public void setIOpenFolder(IOpenFolder lIOpenFolder) {
        iOpenFolder = lIOpenFolder;
    }

    class PlayListHolder extends RecyclerView.ViewHolder {

        /**
         * Set in bind and read by all three click handlers, so they act on the playlist this
         * recycled holder currently shows.
         */
        private PlaylistModel playlistModel;

        @BindView(R.id.tv_item_playlist_name) AppCompatTextView tvDescriptionPlayList;
        @BindView(R.id.iv_item_playlist) AppCompatImageView ivIconSettingsPlaylist;
        @BindView(R.id.iv_item_playlist_edit) AppCompatImageView ivIconEditPlayList;
        @BindView(R.id.cl_item_playlist) ConstraintLayout clMain;

        public PlayListHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(PlaylistModel lPlaylistModel) {
            playlistModel = lPlaylistModel;
            // The row shows the description, while the click handlers pass the name and path.
            tvDescriptionPlayList.setText(lPlaylistModel.getDescriptionPlayList());
        }

        @OnClick(R.id.cl_item_playlist)
        void onSetCurrentPlayListClick () {
            iCurrentPlayList.onCurrentPlayList(playlistModel.getNamePlayList());
        }

        @OnClick(R.id.iv_item_playlist)
        void onPlaylistSettingClick () {
            iDeletePlayList.onDeletePlayList(playlistModel.getPathPlayList(),
                    playlistModel.getNamePlayList(), getLayoutPosition());
        }

        @OnClick(R.id.iv_item_playlist_edit)
        void onOpenFolderCurrentPlayListClick () {
            iOpenFolder.onOpenFolder(playlistModel.getPathPlayList(),
                    playlistModel.getNamePlayList(),
                    playlistModel.getOrders());
        }

    }

}

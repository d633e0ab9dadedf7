/*
 * Declares storage operations for PlaylistModel records, looked up by name or by a boolean flag.
 * The Observable and Single methods defer their work to subscribers, while the void methods act
 * when called.
 */
package net.telvino.operator.data.database.dao;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;

import net.telvino.operator.data.game_entities.playlist.PlaylistModel;

public interface PlaylistDao {

    public void insertPlaylist(PlaylistModel playlistModel);

    public void deletePlaylist(String name);

    public Single<List<PlaylistModel>> getAllPlayLists();

    public Observable<PlaylistModel> getCurrentPlaylist(boolean bool);

    public Single<PlaylistModel> getCurrentPlaylistService(boolean bool);

    public Observable<PlaylistModel> getPlaylistByName(String playlistName);

    public void updateOrderMap(HashMap<String, Integer> orderMap, String name);

    public void updateCurrentPlayList(String name, boolean bool);
}

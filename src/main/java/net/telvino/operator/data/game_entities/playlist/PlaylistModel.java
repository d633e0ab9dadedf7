/*
 * Mutable bean that describes one playlist: its name, description, storage path, id, a
 * current-playlist flag and a map from string keys to integer values.
 */
package net.telvino.operator.data.game_entities.playlist;

import java.util.HashMap;

public class PlaylistModel {

    private String namePlayList;
    private String descriptionPlayList;
    private boolean currentPlayList;
    private String pathPlayList;
    /**
     * Boxed, so it stays null until setId is called, unlike the primitive flag, which defaults to
     * false.
     */
    private Integer id;
    private HashMap<String,Integer> orders;


    public PlaylistModel() {
    }

    public String getNamePlayList() {
        return namePlayList;
    }

    public void setNamePlayList(String namePlayList) {
        this.namePlayList = namePlayList;
    }

    public String getDescriptionPlayList() {
        return descriptionPlayList;
    }

    public void setDescriptionPlayList(String descriptionPlayList) {
        this.descriptionPlayList = descriptionPlayList;
    }

    public boolean isCurrentPlayList() {
        return currentPlayList;
    }

    public void setCurrentPlayList(boolean currentPlayList) {
        this.currentPlayList = currentPlayList;
    }

    public String getPathPlayList() {
        return pathPlayList;
    }

    public void setPathPlayList(String pathPlayList) {
        this.pathPlayList = pathPlayList;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns the stored map itself, not a copy, or null if setOrders was never called; changes a
     * caller makes to it show up in this model.
     */
    public HashMap<String,Integer> getOrders() {return orders;      }

    public void setOrders(HashMap<String,Integer> orders) {        this.orders = orders;    }

}

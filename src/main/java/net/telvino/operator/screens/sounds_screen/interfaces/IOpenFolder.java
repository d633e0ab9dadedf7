/*
 * Callback that receives a folder path, a playlist name and a name-to-order map.
 */
package net.telvino.operator.screens.sounds_screen.interfaces;

import java.util.Map;

public interface IOpenFolder {
    void onOpenFolder(String path, String namePlayList, Map<String, Integer> orderMap);
}

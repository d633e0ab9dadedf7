/*
 * Callback that receives a playlist path, a name and a name-to-order map.
 */
package net.telvino.operator.screens.sounds_screen.interfaces;

import java.util.Map;

public interface IPlayListParameters {

    void onPlayListParameters(String path, String name, Map<String, Integer> orderMap);

}

/*
 * Contract for a game-script store. Scripts can be read all at once, filtered by equipment type,
 * or looked up by one or several string ids; they can also be saved, deleted by id or refreshed.
 * Reads answer through callbacks with either data or onDataNotAvailable.
 */
package net.telvino.operator.data.database.data_sources;

import androidx.annotation.NonNull;

import java.util.List;

import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.GameScript;

public interface GameScriptsDataSource {
    interface LoadGameScriptsCallback {
        void onGameScriptsLoaded(List<GameScript>  gameScripts);
        void onDataNotAvailable();
    }
    interface GetGameScriptsCallback {
        void onGameScriptsLoaded(List<GameScript>  gameScripts);
        void onDataNotAvailable();
    }
    interface GetGameScriptCallback {
        void onGameScriptLoaded(GameScript  gameScript);
        void onDataNotAvailable();
    }
    void getAllGameScripts(@NonNull LoadGameScriptsCallback callback);
    /**
     * Shares the list callback type with getAllGameScripts, so one handler can serve both reads.
     */
    void getGameScripts(EquipmentType equipmentType, @NonNull LoadGameScriptsCallback callback);
    /**
     * Overload for several ids, answered with a list; the single-id overload below answers with
     * one script.
     */
    void getGameScript(List<String> ids, @NonNull GetGameScriptsCallback callback);
    void getGameScript(String id, @NonNull GetGameScriptCallback callback);
    void saveGameScript(GameScript gameScript);
    void refreshGameScripts();
    void deleteGameScript(String id);
}

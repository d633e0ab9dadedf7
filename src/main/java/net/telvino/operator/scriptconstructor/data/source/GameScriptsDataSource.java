/*
 * Declares the script storage operations. Reads answer through callbacks that get either the data
 * or a not-available signal, while saving, deleting and refreshing return nothing.
 */
package net.telvino.operator.scriptconstructor.data.source;

import android.support.annotation.NonNull;

import java.util.List;

import net.telvino.operator.scriptconstructor.data.GameScript;

public interface GameScriptsDataSource {
    interface LoadGameScriptsCallback {
        void onGameScriptsLoaded(List<GameScript> gameScripts);
        void onDataNotAvailable();
    }

    interface GetGameScriptCallback {
        void onGameScriptLoaded(GameScript gameScript);
        void onDataNotAvailable();
    }

    void getGameScripts(@NonNull LoadGameScriptsCallback callback);

    void getGameScript(@NonNull String gameScriptName, @NonNull GetGameScriptCallback callback);

    void saveGameScript(@NonNull GameScript gameScript);

    void deleteGameScript(@NonNull String gameScriptName);

    void refreshGameScripts();
}

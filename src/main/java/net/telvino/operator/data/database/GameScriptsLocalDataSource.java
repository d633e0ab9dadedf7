/*
 * Local store of game scripts, backed by GameScriptDao. Each read queues its DAO query on the
 * diskIO executor and hands the outcome to the callback on the main thread, reporting null as
 * onDataNotAvailable. Each save or delete is queued on diskIO and returns nothing. The
 * two-argument constructor lets a test supply its own AppExecutors, while the one-argument
 * constructor creates a new AppExecutors.
 */
package net.telvino.operator.data.database;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.List;

import net.telvino.operator.data.database.dao.GameScriptDao;
import net.telvino.operator.data.database.data_sources.GameScriptsDataSource;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.util.AppExecutors;

public class GameScriptsLocalDataSource implements GameScriptsDataSource {

    private AppExecutors appExecutors;
    private GameScriptDao gameScriptDaoSecond;
    private GameScriptDao gameScriptDao;

    @VisibleForTesting
    public GameScriptsLocalDataSource(AppExecutors appExecutors, GameScriptDao gameScriptDao) {
        this.appExecutors = appExecutors;
        this.gameScriptDao = gameScriptDao;
    }

    /**
     * Runs on the app's default executors.
     */
    public GameScriptsLocalDataSource(GameScriptDao gameScriptDao) {
        // Delegates so that both constructors set appExecutors and gameScriptDao in the same way.
        this(new AppExecutors(), gameScriptDao);
        this.gameScriptDaoSecond = gameScriptDao;
    }

    @Override
    public void getGameScripts(@NonNull EquipmentType equipmentType, @NonNull LoadGameScriptsCallback callback) {
    }

    @Override
    public void getGameScript(@NonNull String gameScriptName, @NonNull GetGameScriptCallback callback) {
        Runnable runnable = () -> {
            GameScript gameScript = gameScriptDao.getGameScriptByName(gameScriptName);
            appExecutors.mainThread().execute(() -> {
                // A null script goes to onDataNotAvailable; otherwise it is delivered on the main
                // thread.
                if (gameScript != null) {
                    callback.onGameScriptLoaded(gameScript);
                } else {
                    callback.onDataNotAvailable();
                }
            });
        };
        appExecutors.diskIO().execute(runnable);
    }

    @Override
    public void getAllGameScripts(@NonNull LoadGameScriptsCallback callback) {
        Runnable runnable = () -> {
            // Loads through getAllNotPredefinedGameScripts; null goes to onDataNotAvailable, while
            // an empty list still reaches onGameScriptsLoaded.
            List<GameScript> gameScripts = gameScriptDao.getAllNotPredefinedGameScripts();
            appExecutors.mainThread().execute(() -> {
                if (gameScripts != null) {
                    callback.onGameScriptsLoaded(gameScripts);
                } else {
                    callback.onDataNotAvailable();
                }
            });
        };
        appExecutors.diskIO().execute(runnable);
    }

    /**
     * Overload of getGameScript that takes a list of names and answers with a list through
     * GetGameScriptsCallback.
     */
    @Override
    public void getGameScript(@NonNull List<String> namedGameScripts, @NonNull GetGameScriptsCallback callback) {

        Runnable runnable = () -> {
            List<GameScript> gameScript = gameScriptDao.getGameScriptByName(namedGameScripts);
            appExecutors.mainThread().execute(() -> {
                if (gameScript != null) {
                    callback.onGameScriptsLoaded(gameScript);
                } else {
                    callback.onDataNotAvailable();
                }
            });
        };
        appExecutors.diskIO().execute(runnable);
    }

    @Override
    public void refreshGameScripts() {
    }

    @Override
    public void saveGameScript(@NonNull GameScript gameScript) {
        // Queued on diskIO with no completion signal back to the caller.
        Runnable runnable = () -> gameScriptDao.insertGameScript(gameScript);
        appExecutors.diskIO().execute(runnable);
    }

    @Override
    public void deleteGameScript(@NonNull String gameName) {
        // Deletes by name, the same key that getGameScript(String, ...) reads by; it is queued on
        // diskIO with no result.
        Runnable runnable = () -> gameScriptDao.deleteGameScript(gameName);
        appExecutors.diskIO().execute(runnable);
    }
}

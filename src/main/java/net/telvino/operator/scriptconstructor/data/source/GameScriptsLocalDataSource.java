/*
 * Serves game scripts from the local Room DAO as a single shared instance. Each operation is
 * wrapped in a Runnable and run on the disk IO executor. Reads send their result back through the
 * caller's callback on the main thread. Saves and deletes report nothing back to the caller.
 */
package net.telvino.operator.scriptconstructor.data.source;

import android.support.annotation.NonNull;

import java.util.List;

import net.telvino.operator.model.AppExecutors;
import net.telvino.operator.scriptconstructor.data.GameScript;

public class GameScriptsLocalDataSource implements GameScriptsDataSource {

    /**
     * Marked volatile so that the double-checked locking in getInstance publishes a fully built
     * instance.
     */
    private static volatile GameScriptsLocalDataSource INSTANCE;
    private GameScriptDao mGameScriptDao;
    private AppExecutors mAppExecutors;

    // Prevent direct instantiation.
    private GameScriptsLocalDataSource(@NonNull AppExecutors appExecutors,@NonNull GameScriptDao gameScriptDao) {
        mAppExecutors = appExecutors;
        mGameScriptDao = gameScriptDao;
    }

    /**
     * Only the arguments of the first call are used; later calls return the existing instance and
     * ignore the executors and DAO they pass.
     */
    public static GameScriptsLocalDataSource getInstance(@NonNull AppExecutors appExecutors,@NonNull GameScriptDao gameScriptDao) {
        if (INSTANCE == null) {
            synchronized (GameScriptsLocalDataSource.class) {
                if (INSTANCE == null) {
                    INSTANCE = new GameScriptsLocalDataSource(appExecutors, gameScriptDao);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Note: {@link LoadGameScriptsCallback#onDataNotAvailable()} is fired if the table is empty.
     */
    @Override
    public void getGameScripts(@NonNull final LoadGameScriptsCallback callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The query runs on the disk IO thread. The list is final so the main-thread
                // Runnable can capture it.
                final List<GameScript> gameScripts = mGameScriptDao.getGameScripts();

                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        // An empty list is turned into onDataNotAvailable, so onGameScriptsLoaded
                        // never receives an empty list.
                        if (gameScripts.isEmpty()) {
                            // This will be called if the table is new or just empty.
                            callback.onDataNotAvailable();
                        } else {
                            callback.onGameScriptsLoaded(gameScripts);
                        }
                    }
                });
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    /**
     * Note: {@link GetGameScriptCallback#onDataNotAvailable()} is fired if the {@link GameScript} isn't
     * found.
     */
    @Override
    public void getGameScript(@NonNull final String gameScriptName, @NonNull final GetGameScriptCallback callback) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The result is null when no row has this name; the main-thread branch below
                // reports that case as onDataNotAvailable.
                final GameScript gameScript = mGameScriptDao.getGameScriptByName(gameScriptName);

                mAppExecutors.mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (gameScript != null) {
                            callback.onGameScriptLoaded(gameScript);
                        } else {
                            callback.onDataNotAvailable();
                        }
                    }
                });
            }
        };
        mAppExecutors.diskIO().execute(runnable);
    }

    @Override
    public void saveGameScript(@NonNull final GameScript gameScript) {
        Runnable saveRunnable = new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread with no completion callback, so the caller cannot tell
                // when, or whether, the write finished.
                mGameScriptDao.insertGameScript(gameScript);
            }
        };
        mAppExecutors.diskIO().execute(saveRunnable);
    }

    @Override
    public void refreshGameScripts() {
    }

    @Override
    public void deleteGameScript(@NonNull final String gameScriptName) {
        Runnable deleteRunnable = new Runnable() {
            @Override
            public void run() {
                // The delete is keyed by name, the table's primary key, so it removes at most one
                // row and reports no result to the caller.
                mGameScriptDao.deleteGameScript(gameScriptName);
            }
        };

        mAppExecutors.diskIO().execute(deleteRunnable);
    }
}

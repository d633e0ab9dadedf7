/*
 * Declares the Room queries and writes over the GameScripts table. It offers full lists, lookups
 * by one or several names, a filter by equipment type, a raw cursor over a few rows, and insert,
 * update and delete. The two insert methods differ only in what happens when the name already
 * exists.
 */
package net.telvino.operator.data.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.GameScript;

@Dao
public interface GameScriptDao {
    @Query("SELECT * FROM GameScripts ORDER BY name ASC")
    List<GameScript> getGameScripts();

    /**
     * Room stores booleans as 0 or 1, so this keeps only rows whose isPredefined is false.
     */
    @Query("SELECT * FROM GameScripts WHERE GameScripts.isPredefined = 0 ORDER BY name ASC")
    List<GameScript> getAllNotPredefinedGameScripts();

    /**
     * Observed: re-queried after every write to GameScripts.
     */
    @Query("SELECT * FROM GameScripts WHERE equipmentType = :equipmentType ORDER BY name ASC")
    LiveData<List<GameScript>> getGameScripts(EquipmentType equipmentType);

    @Query("SELECT * FROM GameScripts WHERE name = :gameScriptName")
    GameScript getGameScriptByName(String gameScriptName);

    /**
     * Fails with EmptyResultSetException when no script has this name.
     */
    @Query("SELECT * FROM GameScripts WHERE name = :gameScriptName")
    Single<GameScript> getGameScriptByNameRx(String gameScriptName);

    /**
     * A row matching any listed name comes back once, even if that name repeats in the list. There
     * is no ORDER BY, so the order is whatever the database gives.
     */
    @Query("SELECT * FROM GameScripts WHERE name IN (:scriptNames)")
    List<GameScript> getGameScriptByName(List<String> scriptNames);

    /**
     * Returns every column of at most ten rows, in no set order. The caller must close the cursor.
     */
    @Query("SELECT * FROM GameScripts LIMIT 10")
    Cursor loadGameScriptNames();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGameScript(GameScript gameScript);

    /**
     * Unlike insertGameScript, a script with an existing name is not replaced: the Completable fails.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    Completable insertGameScriptRx(GameScript gameScript);

    @Update
    int updateGameScript(GameScript gameScript);

    /**
     * Returns the number of rows removed, 0 when no script has that name.
     */
    @Query("DELETE FROM GameScripts WHERE name = :gameScriptName")
    int deleteGameScript(String gameScriptName);
}

package net.telvino.operator.scriptconstructor.data.source;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;
import android.database.Cursor;

import java.util.List;

import net.telvino.operator.scriptconstructor.data.GameScript;

/**
 * Room DAO for the GameScripts table, where scripts are keyed by name; the implementing class must
 * run the same SQL as these annotations.
 */
@Dao
public interface GameScriptDao {
    @Query("SELECT * FROM GameScripts ORDER BY name ASC")
    List<GameScript> getGameScripts();

    @Query("SELECT * FROM GameScripts WHERE name = :gameScriptName")
    GameScript getGameScriptByName(String gameScriptName);

    @Query("SELECT * FROM GameScripts LIMIT 10")
    Cursor loadGameScriptNames();

    /**
     * A script saved under an existing name replaces that row, so saving doubles as
     * create-or-overwrite.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertGameScript(GameScript gameScript);

    @Update
    int updateGameScript(GameScript gameScript);

    @Query("DELETE FROM GameScripts WHERE name = :gameScriptName")
    int deleteGameScript(String gameScriptName);
}

package net.telvino.operator.scriptconstructor.data;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;
import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.telvino.operator.controller.net.model.BaseAdditionalDevice;
import net.telvino.operator.controller.net.model.TaggerKit;
import net.telvino.operator.controller.net.model.TeamTagger;
import net.telvino.operator.model.utilities.AdditionalDevicesTypeConverter;
import net.telvino.operator.model.utilities.GameFinishConditionConverter;
import net.telvino.operator.model.utilities.HashMapTypeConverter;
import net.telvino.operator.model.utilities.PlayerSettingsConverter;
import net.telvino.operator.settings.data.PlayerSettings;

/**
 * A class which is used for game presets. It describes a game(a drama, a play) that is ready to run
 * on a field and play it!
 */
@Entity(tableName = "GameScripts")
public class GameScript implements Serializable {

    /** The predefined script type of this script, if any. */
    @Ignore
    private ScriptsFromTheBox predefinedScriptType;

    /** True if this script is a predefined one. */
    @ColumnInfo(name = "isPredefined")
    private boolean isPredefined;

    /** Id of the readable name of the script. */
    @ColumnInfo(name = "nameId")
    private int     nameId;

    /**
     * Player settings applying to the game as a whole, stored through PlayerSettingsConverter.
     */
    @ColumnInfo(name = "generalSettings")
    @TypeConverters(PlayerSettingsConverter.class)
    private PlayerSettings generalSettings;

    /** An array of additional devices which used in the game. */
    @ColumnInfo(name = "additionalDevices")
    @TypeConverters(AdditionalDevicesTypeConverter.class)
    private ArrayList<BaseAdditionalDevice> additionalDevices;

    /** Bunch of point settings for the script. */
    @ColumnInfo(name = "pointsForVictory")
    private int pointsForVictory;
    /**
     * Points awarded for a frag.
     */
    @ColumnInfo(name = "pointsForFrag")
    private int pointsForFrag;
    /**
     * Points awarded for a hit.
     */
    @ColumnInfo(name = "pointsForHit")
    private int pointsForHit;
    /**
     * Points awarded for a capture.
     */
    @ColumnInfo(name = "pointsForCapture")
    private int pointsForCapture;
    /**
     * Points for a death.
     */
    @ColumnInfo(name = "pointsForDeath")
    private int pointsForDeath;


    /** The name of the script, used as the primary key. */
    @PrimaryKey
    @ColumnInfo(name = "name")
    @NonNull
    private String gameScriptName;

    /** The settings for the teams. */
    @ColumnInfo(name = "teamsPlayerSettings")
    @TypeConverters(HashMapTypeConverter.class)
    private HashMap<TeamTagger, PlayerSettings> teamsSettingsMap;

    /** Different conditions of winning which can occur during the game. */
    @ColumnInfo(name = "gameConditions")
    @TypeConverters(GameFinishConditionConverter.class)
    private ArrayList<GameFinishCondition> gameFinishConditions;

    /** The winner device. It is calculated from the finish conditions. */
    @Ignore
    private TaggerKit winnerDevice = null;

    /** A description of the condition which was fulfilled to end a game. */
    @Ignore
    private GameFinishCondition  fulfilledCondition;

    public void setPredefinedScriptType(ScriptsFromTheBox predefinedScriptType) {
        this.predefinedScriptType = predefinedScriptType;
    }

    public ScriptsFromTheBox getPredefinedScriptType() {
        return predefinedScriptType;
    }

    public void setPredefined(boolean predefined) {
        isPredefined = predefined;
    }

    public boolean isPredefined() {
        return isPredefined;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    public int getNameId() {
        return nameId;
    }

    public PlayerSettings getGeneralSettings() {
        return generalSettings;
    }

    public void setGeneralSettings(PlayerSettings generalSettings) {
        this.generalSettings = generalSettings;
    }

    public void setAdditionalDevices(ArrayList<BaseAdditionalDevice> additionalDevices) {
        this.additionalDevices = additionalDevices;
    }

    public ArrayList<BaseAdditionalDevice> getAdditionalDevices() {
        return additionalDevices;
    }

    public void setPointsForVictory(int pointsForVictory) {
        this.pointsForVictory = pointsForVictory;
    }

    public void setPointsForFrag(int pointsForFrag) {
        this.pointsForFrag = pointsForFrag;
    }

    public void setPointsForHit(int pointsForHit) {
        this.pointsForHit = pointsForHit;
    }

    public void setPointsForCapture(int pointsForCapture) {
        this.pointsForCapture = pointsForCapture;
    }

    public void setPointsForDeath(int pointsForDeath) {
        this.pointsForDeath = pointsForDeath;
    }

    public int getPointsForHit() {
        return pointsForHit;
    }

    public int getPointsForVictory() {
        return pointsForVictory;
    }

    public int getPointsForFrag() {
        return pointsForFrag;
    }

    public int getPointsForCapture() {
        return pointsForCapture;
    }

    public int getPointsForDeath() {
        return pointsForDeath;
    }

    /**
     * Sets a human readable name of the game script.
     * @param scriptName - a string, which is a name of the script.
     */
    public void setGameScriptName(@NonNull String scriptName) {
        gameScriptName = scriptName;
    }

    /**
     * Returns a human readable name of the game script.
     * @return - a string, which is a name of the script.
     */
    @NonNull public String getGameScriptName() {
        return gameScriptName;
    }

    /**
     * Returns a hash map which has a TeamTagger as a key, and PlayerSettings as the item.
     * PlayerSettings as an item is a configuration for each player of a team.
     * @return - a map of player settings per team.
     */
    public HashMap<TeamTagger, PlayerSettings> getTeamsSettingsMap() {
        return teamsSettingsMap;
    }

    public Set<TeamTagger> getTeams() {
        // Throws NullPointerException when no team settings map has been set. The returned set is
        // a live view, so removing a team from it also removes its entry from the map.
        return teamsSettingsMap.keySet();
    }

    /**
     * Sets the settings for teams in the particular game!
     * @param teamsSettingsMap - a map of player settings per team.
     */
    public void setTeamsSettingsMap(HashMap<TeamTagger, PlayerSettings> teamsSettingsMap) {
        this.teamsSettingsMap = teamsSettingsMap;
    }

    /**
     * Returns an array of the game finish conditions. Any of these conditions leads to the end of
     * the current game!
     * @return - a list of the conditions.
     */
    public ArrayList<GameFinishCondition> getGameFinishConditions() {
        return gameFinishConditions;
    }

    /**
     * Sets the game finish conditions.
     */
    public void setGameFinishConditions(ArrayList<GameFinishCondition> gameFinishConditions) {
        this.gameFinishConditions = gameFinishConditions;
    }

    /**
     * Checks whether or no the winning condition has been fulfilled.
     * @param scriptActors - a list of taggers which take part in the game.
     * @param addDevices - a list of additional devices which take part in the game.
     */
    public void calculateWinnerDevice(List<TaggerKit> scriptActors, List<BaseAdditionalDevice> addDevices) {
        // With no conditions set, the winner and fulfilled condition keep their previous values.
        if (gameFinishConditions == null) {
            return;
        }

        // Every condition is checked, even after one is fulfilled, and a later fulfilled condition
        // overwrites an earlier one. So the result comes from the last fulfilled condition in list
        // order, not the first.
        for (GameFinishCondition condition: gameFinishConditions) {
            condition.checkCondition(scriptActors, addDevices);
            if (condition.isFulfilled()) {
                fulfilledCondition = condition;
                // Conditions decided by team rather than a single player may give a null winner
                // here, while fulfilledCondition is still set.
                winnerDevice = condition.getWinner();
            }
        }
    }

    /**
     * Returns a TaggerKit for the winner of a game.
     * @return - a TaggerKit describing the winner of a game.
     */
    public TaggerKit getWinner() {
        return winnerDevice;
    }

    /**
     * Return a description of the condition which was fulfilled to end up a game.
     * @return - a GameFinishCondition describing the condition.
     */
    public GameFinishCondition getFulfilledCondition() {
        return fulfilledCondition;
    }

    /**
     * Resets the conditions of winning the game!
     */
    public void resetGameScript() {
        // The result fields are cleared before the null check, so even a script without conditions
        // starts with no winner.
        winnerDevice      = null;
        fulfilledCondition = null;

        if (gameFinishConditions == null) {
            return;
        }

        for (GameFinishCondition condition: gameFinishConditions) {
            condition.resetCondition();
        }
    }
}

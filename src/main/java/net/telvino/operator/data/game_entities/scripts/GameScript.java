/*
 * Holds one game mode's configuration and the result of its most recent evaluation. The
 * configuration covers scoring values, player settings shared by all or set per team, extra
 * devices, finish conditions, a healing run, and catalogue text and icon ids. Fields carrying
 * @Expose are what Gson writes when built to skip unexposed fields; the others go only through
 * Java serialization and setters. At game end calculateWinnerDevice runs each finish condition
 * against the kits and devices and stores the winner. resetGameScript clears that result and the
 * conditions before the next round, and equals and hashCode never look at the stored result.
 */
package net.telvino.operator.data.game_entities.scripts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.kit.DamageZone;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.scripts.conditions.GameFinishCondition;

public class GameScript implements Serializable {

    /**
     * Must stay fixed for stored instances to deserialize; changing it makes ObjectInputStream
     * reject them with InvalidClassException.
     */
    static final long serialVersionUID = -7588234148693010399L;

    @SerializedName("isPredefined")
    @Expose
    private boolean isPredefined;
    /**
     * Not exposed, so it is left out of expose-only Gson output, yet it is compared in equals and
     * mixed into hashCode, so toggling it changes both results for this script.
     */
    private boolean isChosen;

    @Expose
    @SerializedName("isGeneralSettings")
    private boolean isGeneralSettings;

    private boolean notAggressionControl;

    /**
     * The shared PlayerSettings object; the isGeneralSettings flag is stored separately and
     * nothing in this class ties the two together.
     */
    @Expose
    @SerializedName("generalSettings")
    private PlayerSettings generalSettings;
    /**
     * Stored exactly as given; neither the setter nor the getter clamps it to a percentage range.
     */
    private int percentageSensitivity;

    /**
     * Not exposed and not part of equals or hashCode, so two scripts differing only here compare
     * equal.
     */
    private ScriptsFromTheBox predefinedScriptType;


    /**
     * Per-team settings keyed by TeamTagger; lookups rely on TeamTagger's equals and hashCode, and
     * getTeams hands out the key set as a live view.
     */
    @Expose
    @SerializedName("teamsSettingsMap")
    private HashMap<TeamTagger, PlayerSettings> teamsSettingsMap = new HashMap<>();

    private String gameScriptSecondName;

    /**
     * Evaluated in list order by calculateWinnerDevice; a null list, which setGameFinishConditions
     * allows, makes evaluation and reset skip the conditions entirely.
     */
    @Expose
    @SerializedName("gameFinishConditions")
    private ArrayList<GameFinishCondition> gameFinishConditions = new ArrayList<>();

    /**
     * Together with winnerTeam and fulfilledCondition, this is the result of the last
     * calculateWinnerDevice call; all three stay null until some condition is fulfilled and are
     * cleared only by resetGameScript.
     */
    private TaggerKit winnerDevice = null;
    private TeamTagger winnerTeam = null;

    private GameFinishCondition fulfilledCondition;

    @Expose
    @SerializedName("additionalDevices")
    private ArrayList<BaseAdditionalDevice> additionalDevices = new ArrayList<>();

    // SCORE
    @Expose
    @SerializedName("pointsForVictory")
    private int pointsForVictory;

    @Expose
    @SerializedName("pointsForFrag")
    private int pointsForFrag;

    /**
     * Points per DamageZone; a zone with no entry makes get return null, which throws if unboxed
     * straight to int. The map is left out of equals and hashCode.
     */
    @Expose
    @SerializedName("pointsForHit")
    private HashMap<DamageZone, Integer> pointsForHit = new HashMap<>();

    @Expose
    @SerializedName("pointsForCapture")
    private int pointsForCapture;

    @Expose
    @SerializedName("pointsForDeath")
    private int pointsForDeath;

    @Expose
    @SerializedName("pointsForCaptureFlag")
    private int pointsForCaptureFlag;

    @Expose
    @SerializedName("pointsForDeliveredFlag")
    private int pointsForDeliveredFlag;

    /**
     * Scoring values from here on are not exposed, so expose-only Gson output omits them; the four
     * bomb-stage values further down are also outside equals and hashCode.
     */
    private int pointsForBombHit;
    private int pointsForShot;
    private int pointsForFriendHit;
    private int pointsForReceivedHit;
    private int pointsForCpHit;
    private int pointsForSiriusHit;
    private int pointsForMsHit;
    private int activatedBombPoint;
    private int explodedBombPoint;
    private int demineBombPoint;
    private int notActivatedBombPoint;

    private String description;

    /**
     * Deprecated but still exposed, compared in equals and hashed, so it still shapes serialized
     * output and equality.
     */
    @Deprecated
    @Expose
    @SerializedName("nameId")
    private int nameId;

    @SerializedName("gameScriptName")
    @Expose
    private String gameScriptName;

    private EquipmentType equipmentType; //outdoor or indoor
    private DifficultType difficultType; //easy medium hard

    private String iconId;

    @Expose
    private String descriptionId;

    private String nameResource;

    /**
     * Null until set or first read through getHealingRun, which creates a default instance on
     * demand.
     */
    private HealingRun healingRun;

    /**
     * Leaves the lists and maps empty, numbers zero, flags false and other references null;
     * gameScriptName must be set before equals or hashCode is called, since both dereference it.
     */
    public GameScript() {
    }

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

    public boolean isGeneralSettings() {
        return isGeneralSettings;
    }

    public void setGeneralSettings(boolean generalSettings) {
        isGeneralSettings = generalSettings;
    }

    @Deprecated
    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    @Deprecated
    public int getNameId() {
        return nameId;
    }

    public PlayerSettings getGeneralSettings() {
        return generalSettings;
    }

    public void setGeneralSettings(PlayerSettings generalSettings) {
        this.generalSettings = generalSettings;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show up here; null
     * is accepted.
     */
    public void setAdditionalDevices(ArrayList<BaseAdditionalDevice> additionalDevices) {
        this.additionalDevices = additionalDevices;
    }

    /**
     * Returns the live list; edits through it change this script.
     */
    public ArrayList<BaseAdditionalDevice> getAdditionalDevices() {
        return additionalDevices;
    }

    public void setPointsForVictory(int pointsForVictory) {
        this.pointsForVictory = pointsForVictory;
    }

    public void setPointsForFrag(int pointsForFrag) {
        this.pointsForFrag = pointsForFrag;
    }

    /**
     * Keeps the given map by reference, null included.
     */
    public void setPointsForHit(HashMap<DamageZone, Integer> pointsForHit) {
        this.pointsForHit = pointsForHit;
    }

    public void setPointsForCapture(int pointsForCapture) {
        this.pointsForCapture = pointsForCapture;
    }

    public void setPointsForDeath(int pointsForDeath) {
        this.pointsForDeath = pointsForDeath;
    }

    public HashMap<DamageZone, Integer> getPointsForHit() {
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

    public int getPointsForCaptureFlag() {
        return pointsForCaptureFlag;
    }

    public void setPointsForCaptureFlag(int pointsForCaptureFlag) {
        this.pointsForCaptureFlag = pointsForCaptureFlag;
    }

    public int getPointsForDeliveredFlag() {
        return pointsForDeliveredFlag;
    }

    public void setPointsForDeliveredFlag(int pointsForDeliveredFlag) {
        this.pointsForDeliveredFlag = pointsForDeliveredFlag;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGameScriptName(String gameScriptName) {
        this.gameScriptName = gameScriptName;
    }

    public String getGameScriptName() {
        return gameScriptName;
    }

    /**
     * Returns the live map; edits through it change this script.
     */
    public HashMap<TeamTagger, PlayerSettings> getTeamsSettingsMap() {
        return teamsSettingsMap;
    }

    /**
     * A keySet view: removing a team from it also removes that team's settings from
     * teamsSettingsMap.
     */
    public Set<TeamTagger> getTeams() {
        return teamsSettingsMap.keySet();
    }

    public void setTeamsSettingsMap(HashMap<TeamTagger, PlayerSettings> teamsSettingsMap) {
        this.teamsSettingsMap = teamsSettingsMap;
    }

    public ArrayList<GameFinishCondition> getGameFinishConditions() {
        return gameFinishConditions;
    }

    public int getPointsForBombHit() {
        return pointsForBombHit;
    }

    public void setPointsForBombHit(int pointsForBombHit) {
        this.pointsForBombHit = pointsForBombHit;
    }

    public int getPointsForShot() {
        return pointsForShot;
    }

    public void setPointsForShot(int pointsForShot) {
        this.pointsForShot = pointsForShot;
    }

    public int getPointsForFriendHit() {
        return pointsForFriendHit;
    }

    public void setPointsForFriendHit(int pointsForFriendHit) {
        this.pointsForFriendHit = pointsForFriendHit;
    }

    public int getPointsForReceivedHit() {
        return pointsForReceivedHit;
    }

    public void setPointsForReceivedHit(int pointsForReceivedHit) {
        this.pointsForReceivedHit = pointsForReceivedHit;
    }

    public int getPointsForCpHit() {
        return pointsForCpHit;
    }

    public void setPointsForCpHit(int pointsForCpHit) {
        this.pointsForCpHit = pointsForCpHit;
    }

    public int getPointsForSiriusHit() {
        return pointsForSiriusHit;
    }

    public void setPointsForSiriusHit(int pointsForSiriusHit) {
        this.pointsForSiriusHit = pointsForSiriusHit;
    }

    public int getPointsForMsHit() {
        return pointsForMsHit;
    }

    public void setPointsForMsHit(int pointsForMsHit) {
        this.pointsForMsHit = pointsForMsHit;
    }

    public int getActivatedBombPoint() {
        return activatedBombPoint;
    }

    public void setActivatedBombPoint(int activatedBombPoint) {
        this.activatedBombPoint = activatedBombPoint;
    }

    public int getExplodedBombPoint() {
        return explodedBombPoint;
    }

    public void setExplodedBombPoint(int explodedBombPoint) {
        this.explodedBombPoint = explodedBombPoint;
    }

    public int getDemineBombPoint() {
        return demineBombPoint;
    }

    public void setDemineBombPoint(int demineBombPoint) {
        this.demineBombPoint = demineBombPoint;
    }

    /**
     * Accepts null; calculateWinnerDevice and resetGameScript then return without touching any
     * condition.
     */
    public void setGameFinishConditions(ArrayList<GameFinishCondition> gameFinishConditions) {
        this.gameFinishConditions = gameFinishConditions;
    }

    public EquipmentType getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(EquipmentType equipmentType) {
        this.equipmentType = equipmentType;
    }

    public DifficultType getDifficultType() {
        return difficultType;
    }

    public void setDifficultType(DifficultType difficultType) {
        this.difficultType = difficultType;
    }

    public String getIconId() {
        return iconId;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }

    public boolean isNotAggressionControl() {
        return notAggressionControl;
    }

    public void setNotAggressionControl(boolean notAggressionControl) {
        this.notAggressionControl = notAggressionControl;
    }

    /**
     * Lazily creates a default HealingRun (disabled, 5 per step) when none is set, so callers
     * never get null; the first call therefore mutates the script.
     */
    public HealingRun getHealingRun() {
        if (healingRun == null) healingRun = new HealingRun();
        return healingRun;
    }

    public void setHealingRun(HealingRun healingRun) {
        this.healingRun = healingRun;
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    public void setDescriptionId(String descriptionId) {
        this.descriptionId = descriptionId;
    }

    /**
     * Calls checkCondition on every condition in list order, even after one is fulfilled, so each
     * condition updates its own state. Each fulfilled condition overwrites the stored result, so
     * the last one wins: with [A, B] both fulfilled, winner and team come from B. Whatever
     * getWinner or getWinnerTeam returns, null included, is stored. If none is fulfilled the
     * previous result stays, so call resetGameScript between games.
     */
    public void calculateWinnerDevice(final List<TaggerKit> taggerKits,
                                      final List<BaseAdditionalDevice> additionalDevices) {

        if (gameFinishConditions == null) return;
        for (GameFinishCondition condition : gameFinishConditions) {

            condition.checkCondition(taggerKits, additionalDevices);
            if (condition.isFulfilled()) {
                this.fulfilledCondition = condition;
                this.winnerDevice = condition.getWinner();
                this.winnerTeam = condition.getWinnerTeam();
            }
        }
    }

    /**
     * Null when no condition has been fulfilled since the last reset, or when the fulfilled
     * condition's getWinner returned null.
     */
    public TaggerKit getWinner() {
        return winnerDevice;
    }

    public TeamTagger getWinnerTeam() {
        return winnerTeam;
    }

    public GameFinishCondition getFulfilledCondition() {
        return fulfilledCondition;
    }

    public String getNameResource() {
        return nameResource;
    }

    public void setNameResource(String nameResource) {
        this.nameResource = nameResource;
    }

    /**
     * Clears the result before the null check so it is wiped even without a condition list, then
     * lets each condition reset itself.
     */
    public void resetGameScript() {
        winnerDevice = null;
        winnerTeam = null;
        fulfilledCondition = null;
        if (gameFinishConditions == null) return;
        for (GameFinishCondition condition : gameFinishConditions) {
            condition.resetCondition();
        }
    }

    public boolean isChosen() {
        return isChosen;
    }

    public void setChosen(boolean chosen) {
        isChosen = chosen;
    }

    public String getGameScriptSecondName() {
        return gameScriptSecondName;
    }

    public void setGameScriptSecondName(String gameScriptSecondName) {
        this.gameScriptSecondName = gameScriptSecondName;
    }

    public int getPercentageSensitivity() {
        return percentageSensitivity;
    }

    public void setPercentageSensitivity(int percentageSensitivity) {
        this.percentageSensitivity = percentageSensitivity;
    }

    public int getNotActivatedBombPoint() {
        return notActivatedBombPoint;
    }

    public void setNotActivatedBombPoint(int notActivatedBombPoint) {
        this.notActivatedBombPoint = notActivatedBombPoint;
    }

    /**
     * Compares scoring values, flags, names, texts, generalSettings, extra devices and the two
     * enum types. teamsSettingsMap, pointsForHit, gameFinishConditions, healingRun,
     * predefinedScriptType, the four bomb-stage values and the winner result are left out.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GameScript that = (GameScript) o;

        if (pointsForVictory != that.pointsForVictory) return false;
        if (pointsForFrag != that.pointsForFrag) return false;
        if (pointsForCapture != that.pointsForCapture) return false;
        if (pointsForDeath != that.pointsForDeath) return false;
        if (pointsForCaptureFlag != that.pointsForCaptureFlag) return false;
        if (pointsForDeliveredFlag != that.pointsForDeliveredFlag) return false;
        if (pointsForBombHit != that.pointsForBombHit) return false;
        if (pointsForShot != that.pointsForShot) return false;
        if (pointsForFriendHit != that.pointsForFriendHit) return false;
        if (pointsForReceivedHit != that.pointsForReceivedHit) return false;
        if (pointsForCpHit != that.pointsForCpHit) return false;
        if (pointsForSiriusHit != that.pointsForSiriusHit) return false;
        if (pointsForMsHit != that.pointsForMsHit) return false;
        if (nameId != that.nameId) return false;
        if (isPredefined != that.isPredefined) return false;
        if (isGeneralSettings != that.isGeneralSettings) return false;
        if (notAggressionControl != that.notAggressionControl) return false;
        if (percentageSensitivity != that.percentageSensitivity) return false;
        if (isChosen != that.isChosen) return false;
        // Compared directly: this script's name must be non-null, while a null name on the other
        // script just yields false.
        if (!gameScriptName.equals(that.gameScriptName)) return false;
        if (gameScriptSecondName != null ? !gameScriptSecondName.equals(that.gameScriptSecondName) : that.gameScriptSecondName != null)
            return false;
        if (nameResource != null ? !nameResource.equals(that.nameResource) : that.nameResource != null)
            return false;
        // Order-insensitive: equal when sizes match and this list contains every element of the
        // other by each element's equals. Duplicates are not matched one to one, so [a, a, b] and
        // [a, b, b] compare equal.
        if (additionalDevices != null ? !(additionalDevices.containsAll(that.additionalDevices) && this.additionalDevices.size() == that.additionalDevices.size()) : that.additionalDevices != null)
            return false;
        if (generalSettings != null ? !generalSettings.equals(that.generalSettings) : that.generalSettings != null)
            return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        // Enum constants are singletons, so != compares them correctly and handles null on either
        // side.
        if (equipmentType != that.equipmentType) return false;
        if (difficultType != that.difficultType) return false;
        if (iconId != null ? !iconId.equals(that.iconId) : that.iconId != null) return false;
        return descriptionId != null ? descriptionId.equals(that.descriptionId) : that.descriptionId == null;
    }

    /**
     * Starts from gameScriptName's hash, then for each field sets result = 31 * result + h, where
     * h is the field's hashCode or 0 for null, 1 or 0 for booleans, and the value itself for ints;
     * overflow wraps. For example, a name hashing to 10 with a null second name gives 310 after
     * the second step. It draws on the same fields as equals. The enum fields use Enum.hashCode,
     * which is identity-based, so the result can differ between runs and should not be stored.
     */
    @Override
    public int hashCode() {
        int result = gameScriptName.hashCode();
        result = 31 * result + (gameScriptSecondName != null ? gameScriptSecondName.hashCode() : 0);
        result = 31 * result + (nameResource != null ? nameResource.hashCode() : 0);
        result = 31 * result + (additionalDevices != null ? additionalDevices.hashCode() : 0);
        result = 31 * result + (generalSettings != null ? generalSettings.hashCode() : 0);
        result = 31 * result + pointsForVictory;
        result = 31 * result + pointsForFrag;
        result = 31 * result + pointsForCapture;
        result = 31 * result + pointsForDeath;
        result = 31 * result + pointsForCaptureFlag;
        result = 31 * result + pointsForDeliveredFlag;
        result = 31 * result + pointsForBombHit;
        result = 31 * result + pointsForShot;
        result = 31 * result + pointsForFriendHit;
        result = 31 * result + pointsForReceivedHit;
        result = 31 * result + pointsForCpHit;
        result = 31 * result + pointsForSiriusHit;
        result = 31 * result + pointsForMsHit;
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + nameId;
        result = 31 * result + (isPredefined ? 1 : 0);
        result = 31 * result + (isGeneralSettings ? 1 : 0);
        result = 31 * result + (equipmentType != null ? equipmentType.hashCode() : 0);
        result = 31 * result + (difficultType != null ? difficultType.hashCode() : 0);
        result = 31 * result + (iconId != null ? iconId.hashCode() : 0);
        result = 31 * result + (notAggressionControl ? 1 : 0);
        result = 31 * result + percentageSensitivity;
        result = 31 * result + (descriptionId != null ? descriptionId.hashCode() : 0);
        result = 31 * result + (isChosen ? 1 : 0);
        return result;
    }
}

/*
 * Keeps the live game state of one multi-station: battery level, health, destruction and in-game
 * flags, status, cooldown, bomb counters, and three per-team maps for kills, capture counts and
 * time of capture, plus the owning team. The constructor and resetMiniMSData build the maps with
 * zero for each team. The map getters return the stored maps themselves, so changes made through
 * them alter this object. Serialization writes a fixed sequence of fields that readObject reads in
 * the same order, leaving out the battery level and the time of capture.
 */
package net.telvino.operator.data.game_entities.devices.accessories.multi_station;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.util.LogManager;

public final class MSData implements Serializable {

    static final long serialVersionUID = -7582323987312399L;

    private int batteryLvl;//заряд батареи

    private boolean mIsDestroyed;

    private boolean mIsInGame;
    private int mCurrentHealth;
    private int remainingCooldownTime;

    private int mined,demined,explosion;//для бомб

    private MSStatus mCurrentMSStatus = MSStatus.NOT_IN_GAME;

    /**
     * Counts how many times each team destroyed the station; it is keyed by four colours only, so
     * NEUTRAL has no entry.
     */
    private Map<TeamTagger, Integer> mMSKillers;//истребители МС

    private Map<TeamTagger, Integer> captureTeamRegister;
    private TeamTagger ownerTeamTagger = TeamTagger.NEUTRAL;//владелец точки
    private Map<TeamTagger, Integer> timeOfCapture; // время владения точки

    private TeamTagger mLastHitterTeam;

    public MSData() {
        mIsInGame = false;
        initMaps();
    }


    public int getRemainingCooldownTime() {
        return remainingCooldownTime;
    }

    public void setRemainingCooldownTime(int remainingCooldownTime) {
        this.remainingCooldownTime = remainingCooldownTime;

    }

    /**
     * Initializes the maps
     */
    public void initMaps() {
        // A HashMap holding exactly RED, BLUE, GREEN and YELLOW at 0, unlike the two EnumMaps
        // below, whose keys come from looping over all TeamTagger values except NEUTRAL.
        mMSKillers = new HashMap<>();
        mMSKillers.put(TeamTagger.RED,0);
        mMSKillers.put(TeamTagger.BLUE,0);
        mMSKillers.put(TeamTagger.GREEN,0);
        mMSKillers.put(TeamTagger.YELLOW,0);

        captureTeamRegister = new EnumMap<>(TeamTagger.class);
        for (TeamTagger t : TeamTagger.values()) {
            if (t != TeamTagger.NEUTRAL)
                captureTeamRegister.put(t,0);
        }

        timeOfCapture = new EnumMap<>(TeamTagger.class);
        for (TeamTagger t : TeamTagger.values()) {
            if (t != TeamTagger.NEUTRAL)
                timeOfCapture.put(t,0);
        }
    }

    public void setLastHitterTeam(TeamTagger tagger) {
        mLastHitterTeam = tagger;
    }

    /**
     * Replaces all three maps with fresh zeroed ones and clears the last hitter and the owner, but
     * leaves health, status, flags, cooldown and bomb counters as they are; resetBombValues zeroes
     * the counters separately.
     */
    public void resetMiniMSData() {
        initMaps();
        mLastHitterTeam = null;
        ownerTeamTagger = TeamTagger.NEUTRAL;
    }

    public void setCurrentHealth(int health) {
        mCurrentHealth = health;
    }

    public void setDestroyed(boolean isDestroyed) {
        mIsDestroyed = isDestroyed;
    }

    public void setCurrentStatus(MSStatus status) {
        mCurrentMSStatus = status;
    }

    public MSData setIsInGame(boolean b) {
        mIsInGame = b;
        return this;
    }

    public void setDestroyedByTeam(TeamTagger teamTagger) {
        // A team without an entry, such as NEUTRAL, is ignored instead of being added; otherwise
        // its count goes up by one, e.g. RED from 2 to 3.
        Integer currVal = mMSKillers.get(teamTagger);
        if (currVal == null) {
            return;
        }
        mMSKillers.put(teamTagger, currVal+1);
    }

    /**
     * Sums the destroy counts of all teams: RED 2, BLUE 1 and the others 0 give 3.
     */
    public int getTotalCapture(){
        int totalCaptureCounter = 0;
        for (Integer capture : mMSKillers.values()) {
            totalCaptureCounter += capture;
        }
        return totalCaptureCounter;
    }

    public MSStatus getCurrentStatus() {
        return mCurrentMSStatus;
    }

    public int getCurrentHealth() {
        return mCurrentHealth;
    }

    public boolean isIsInGame() {
        return mIsInGame;
    }

    public Map<TeamTagger, Integer> getUtKillers() {
        return mMSKillers;
    }

    public int getTimesDestroyedByTeam(TeamTagger teamTagger) {
        // Unboxes the stored Integer, so the team must be one of the four keys; a missing key
        // gives null and a NullPointerException.
        return mMSKillers.get(teamTagger);
    }

    public boolean isIsDestroyed() {
        return mIsDestroyed;
    }

    public TeamTagger getLastHitterTeam() {
        return mLastHitterTeam;
    }

    public int incMined(){
        return ++mined;
    }

    public int incDemined(){
        return ++demined;
    }

    public int incExplosion(){
        return ++explosion;
    }

    public int getMined() {
        return mined;
    }

    public int getDemined() {
        return demined;
    }

    public int getExplosion() {
        return explosion;
    }

    public Map<TeamTagger, Integer> getCaptTeamRegister() {
        return captureTeamRegister;
    }

    public MSData setCaptTeamRegister(Map<TeamTagger, Integer> captureTeamRegister) {
        this.captureTeamRegister = captureTeamRegister;
        return this;
    }

    public Map<TeamTagger, Integer> getTimeOfCapture() {
        return timeOfCapture;
    }

    /**
     * Empties the map in place and puts a zero back for each non-NEUTRAL team, so anyone holding
     * the map sees the reset; timeOfCapture must be non-null.
     */
    public void clearMapTimeOfCapture(){
        getTimeOfCapture().clear();
        for (TeamTagger t : TeamTagger.values()) {
            if (t != TeamTagger.NEUTRAL) {
                timeOfCapture.put(t,0);
            }
        }
    }

    public void setTimeOfCapture(Map<TeamTagger, Integer> timeOfCapture) {
        this.timeOfCapture = timeOfCapture;
    }

    public TeamTagger getOwnerTeamTagger() {
        return ownerTeamTagger;
    }

    public MSData setOwnerTeamTagger(TeamTagger ownerTeamTagger) {
        this.ownerTeamTagger = ownerTeamTagger;
        return this;
    }

    public void resetBombValues(){
        mined=0;
        demined=0;
        explosion=0;
    }

    /**
     * The order of these writes is the format: readObject must read the same twelve values in the
     * same sequence, and booleans and ints are written boxed.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(mIsInGame);
        out.writeObject(mMSKillers);
        out.writeObject(mCurrentMSStatus);
        out.writeObject(mIsDestroyed);
        out.writeObject(mCurrentHealth);
        out.writeObject(mLastHitterTeam);
        out.writeObject(remainingCooldownTime);

        out.writeObject(mined);
        out.writeObject(demined);
        out.writeObject(explosion);

        out.writeObject(captureTeamRegister);
        out.writeObject(ownerTeamTagger);
    }


    /**
     * Because fields are set directly, the constructor never runs, so timeOfCapture is rebuilt
     * with zeros here.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // The map must exist before clearMapTimeOfCapture fills it, since that method starts by
        // clearing it.
        timeOfCapture = new EnumMap<>(TeamTagger.class);
        clearMapTimeOfCapture();
        // If any read fails the error is logged, not thrown; fields not yet read keep default
        // values, so maps may be null.
        try {
            mIsInGame = (boolean) in.readObject();
            mMSKillers = (Map<TeamTagger, Integer>) in.readObject();
            mCurrentMSStatus = (MSStatus) in.readObject();
            mIsDestroyed = (boolean) in.readObject();
            mCurrentHealth = (int) in.readObject();
            mLastHitterTeam = (TeamTagger) in.readObject();
            remainingCooldownTime = (int) in.readObject();

            mined = (int) in.readObject();
            demined = (int) in.readObject();
            explosion = (int) in.readObject();

            captureTeamRegister = (Map<TeamTagger, Integer>) in.readObject();
            ownerTeamTagger = (TeamTagger) in.readObject();

        } catch (Exception e) {
            LogManager.e("readObject", e.getLocalizedMessage(), e);
        }
    }

    public int getBatteryLvl() {
        return batteryLvl;
    }

    public void setBatteryLvl(int batteryLvl) {
        this.batteryLvl = batteryLvl;
    }
}

/*
 * Capture state for one control point during a game: capture time and damage counters, a
 * completion flag, an owner team that starts as NEUTRAL, and three registers. initMaps puts a zero
 * for every non-NEUTRAL team into the two team maps. It also puts a zero into the player register
 * for each selected-in-team player, keyed by the client id from ServerStore. initMaps runs both at
 * construction and on reset, so ServerStore's player storage must be ready at both points.
 */
package net.telvino.operator.controller.net.model;

import java.io.Serializable;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.telvino.operator.controller.net.controller.ServerStore;

import org.jetbrains.annotations.Contract;

public final class CPSmartData implements Serializable {
    private int mCaptTime = 0;

    private int mCaptDamage = 0;

    private boolean mIsCompletelyCaptured;

    private TeamTagger mOwnerTeamTagger = TeamTagger.NEUTRAL;

    // Map for correct counting of capture time by every team
    private Map<TeamTagger, Integer> mCaptTeamRegister;

    // Map to count fully capture of point by each team
    private Map<TeamTagger, Integer> mCompletelyCapturedTime;

    /**
     * Keys are client ids obtained through serialNumberToClientId, not serial numbers. Two serial
     * numbers that map to the same client id share one entry.
     */
    private Map<Integer, Integer> mCaptPlayerRegister;

    public CPSmartData() {
        initMaps();
    }

    private void initMaps() {
        // EnumMap keeps its keys in enum order. NEUTRAL is left out, so getCompletedCapturesBy or
        // addCompleteCaptureTo with NEUTRAL finds null and throws while unboxing.
        mCaptTeamRegister = new EnumMap<>(TeamTagger.class);
        for (TeamTagger t : TeamTagger.values()) {
            if (t != TeamTagger.NEUTRAL) {
                mCaptTeamRegister.put(t, 0);
            }
        }

        mCompletelyCapturedTime = new EnumMap<>(TeamTagger.class);
        for (TeamTagger t : TeamTagger.values()) {
            if (t != TeamTagger.NEUTRAL) {
                mCompletelyCapturedTime.put(t, 0);
            }
        }

        mCaptPlayerRegister = new HashMap<>();
        for (TaggerKit dev : ServerStore.getInstance()
                .protoPlayerStorage.getSelectedInTeam()) {
            int clientId = ServerStore.getInstance()
                    .protoPlayerStorage.serialNumberToClientId(dev.getSerialNumber());
            mCaptPlayerRegister.put(clientId, 0);
        }
    }

    @Contract(pure = true)
    public int getCaptTime() {
        return mCaptTime;
    }

    @Contract(pure = true)
    public int getCaptDamage() {
        return mCaptDamage;
    }

    public boolean isCompletelyCaptured() {
        return mIsCompletelyCaptured;
    }

    @Contract(pure = true)
    public Map<TeamTagger, Integer> getCaptTeamRegister() {
        return mCaptTeamRegister;
    }

    @Contract(pure = true)
    public Map<Integer, Integer> getCaptPlayerRegister() {
        return mCaptPlayerRegister;
    }

    @Contract(pure = true)
    public TeamTagger getOwnerTeamTagger() {
        return mOwnerTeamTagger;
    }

    public Map<TeamTagger, Integer> getCompletelyCapturedTime() {
        return mCompletelyCapturedTime;
    }

    public int getCompletedCapturesBy(TeamTagger team) {
        return mCompletelyCapturedTime.get(team);
    }

    /**
     * The pre-increment happens before put. Example: a team at 2 is stored as 3.
     */
    public void addCompleteCaptureTo(TeamTagger team) {
        int capturedBefore = mCompletelyCapturedTime.get(team);
        mCompletelyCapturedTime.put(team, ++capturedBefore);
    }

    /**
     * Stores the caller's map itself, not a copy. The getters also return the live maps.
     */
    public CPSmartData setCaptTeamRegister(Map<TeamTagger, Integer> captTeamRegister) {
        mCaptTeamRegister = captTeamRegister;
        return this;
    }

    public CPSmartData setCompletelyCaptured(boolean isCaptured) {
        mIsCompletelyCaptured = isCaptured;
        return this;
    }

    public CPSmartData setOwnerTeamTagger(TeamTagger ownerTeamTagger) {
        mOwnerTeamTagger = ownerTeamTagger;
        return this;
    }

    /**
     * Builds new map instances and clears the completion flag. The owner team, capture time and
     * capture damage keep their values, and maps fetched earlier through the getters still hold
     * the old counts.
     */
    public void resetCPSmartData() {
        initMaps();
        mIsCompletelyCaptured = false;
    }
}

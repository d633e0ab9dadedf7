/*
 * Game state for one MiniMS: an in-game flag, current health, a status, a destroyed flag, the last
 * hitter's team, and a per-team count of destructions. setDestroyedByTeam adds to a team's count,
 * and getTotalCapture sums the counts across teams. resetMiniMSData zeroes the counts and clears
 * the last hitter, but keeps health, status and both flags.
 */
package net.telvino.operator.controller.net.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Contract;

public final class MiniMSData implements Serializable {
    private boolean mIsInGame = false;

    private int mCurrentHealth;

    private Status mCurrentStatus = Status.NOT_IN_GAME;

    private boolean mIsDestroyed;

    private TeamTagger mLastHitterTeam;

    // Register which team had killed this unit
    private Map<TeamTagger, Integer> mMiniMSKillers;

    public MiniMSData() {
        initMaps();
    }

    private void initMaps() {
        // Only RED, BLUE, GREEN and YELLOW get entries. Passing any other team to
        // setDestroyedByTeam or getTimesDestroyedByTeam finds null and throws while unboxing.
        mMiniMSKillers = new HashMap<>();
        mMiniMSKillers.put(TeamTagger.RED, 0);
        mMiniMSKillers.put(TeamTagger.BLUE, 0);
        mMiniMSKillers.put(TeamTagger.GREEN, 0);
        mMiniMSKillers.put(TeamTagger.YELLOW, 0);
    }

    public void setLastHitterTeam(TeamTagger team) {
        mLastHitterTeam = team;
    }

    /**
     * Creates a new map instance, so a map returned earlier by getUtKillers keeps its old counts.
     */
    public void resetMiniMSData() {
        initMaps();
        mLastHitterTeam = null;
    }

    public void setCurrentHealth(int currentHealth) {
        this.mCurrentHealth = currentHealth;
    }

    public void setDestroyed(boolean destroyed) {
        this.mIsDestroyed = destroyed;
    }

    public void setCurrentStatus(Status currentStatus) {
        this.mCurrentStatus = currentStatus;
    }

    public MiniMSData setIsInGame(boolean isInGame) {
        mIsInGame = isInGame;
        return this;
    }

    /**
     * Example: RED at 1 is stored as 2.
     */
    public void setDestroyedByTeam(TeamTagger destroyer) {
        int destroyedTimes = mMiniMSKillers.get(destroyer);
        destroyedTimes++;
        mMiniMSKillers.put(destroyer, destroyedTimes);
    }

    /**
     * Example: RED 2, BLUE 1 and the other two teams at 0 give 3.
     */
    public int getTotalCapture() {
        int total = 0;
        for (int i: mMiniMSKillers.values()) {
            total += i;
        }
        return total;
    }

    public Status getCurrentStatus() {
        return mCurrentStatus;
    }

    public int getCurrentHealth() {
        return mCurrentHealth;
    }

    @Contract(pure = true)
    public boolean isIsInGame() {
        return mIsInGame;
    }

    @Contract(pure = true)
    public Map<TeamTagger, Integer> getUtKillers() {
        return mMiniMSKillers;
    }

    public int getTimesDestroyedByTeam(TeamTagger destroyer) {
        return mMiniMSKillers.get(destroyer);
    }

    public boolean isIsDestroyed() {
        return mIsDestroyed;
    }

    public TeamTagger getLastHitterTeam() {
        return mLastHitterTeam;
    }

    /**
     * Status values are numbered 0 to 2. fromInt maps any other number to NOT_IN_GAME, so 5 comes
     * back as 0 through getValue.
     */
    public enum Status {
        NOT_IN_GAME(0),
        IN_GAME(1),
        PAUSED(2);

        int val;

        Status(int val) {
            this.val = val;
        }

        public static Status fromInt(int val) {
            switch (val) {
                case 0:
                    return NOT_IN_GAME;
                case 1:
                    return IN_GAME;
                case 2:
                    return PAUSED;
                default:
                    return NOT_IN_GAME;
            }
        }

        public int getValue() {
            return val;
        }
    }
}

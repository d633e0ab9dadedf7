/*
 * Holds one player's settings and game statistics and turns the settings into a
 * `Tagger.SettingsArena2_5` builder. Almost every setter stores a value and returns `this`, so
 * calls can be chained. Hit counts are kept as a current map and a previous one: each
 * `setOtherPlayerHitCount` call moves the current map into the cache. `invalidate` clears the kill
 * statistics and that cache; it runs from `setInGame` on a restart, and `reset` runs it before
 * restoring life and ammo defaults. Score is recomputed on demand from the counters and the
 * weights of the script currently loaded on the server singleton. Equality and hashing use only
 * the player id.
 */
package net.telvino.operator.controller.net.model;

import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.telvino.operator.controller.net.controller.ServerStore;
import net.telvino.operator.controller.net.controller.Tagger;
import net.telvino.operator.exceptions.InvalidDataException;
import net.telvino.operator.model.utilities.UtilConstants;
import net.telvino.operator.scriptconstructor.data.GameScript;

import org.jetbrains.annotations.Contract;

public final class PlayerData implements Serializable {

    /**
     * Upper bound of player ids taken from the protocol's ID field; the constructor also sizes the
     * per-opponent maps from this same value.
     */
    public static final int TOTAL_PLAYERS_COUNT = UtilConstants.Protocol.ID.getMaxValue();
    /**
     * Received bytes are kept by reference through `setRawData`; the copy constructor does not
     * carry them over, so a copy starts with null.
     */
    private byte[] mRawData;
    /**
     * New players start in the first-connection protocol state until a caller moves them on with
     * `setMetaData`.
     */
    private ProtocolMetaData mProtocolMetaData = ProtocolMetaData.FIRST_CONNECTION;
    private int mId = 0;
    private int mBatteryCharge = 0;
    private int mBatteryChargeBandage = 0;
    private boolean mIsFireModeAllowed = false;
    private int mMagazineCountByDef = 0;
    private int mMagazineSizeByDef = 0;
    private int mShotPower = 0;
    private int mMinShotPower = 0;
    private int mMaxShotPower = 0;
    private int mTagerDamage = 0;
    private int mFireRate = 0;
    private int mVolume = 0;
    private int mCurrentMagazineSize = 0;
    private int mCurrentMagazineBalance = 0;
    /**
     * The field initializer gives every instance, copies included, its own empty map, because the
     * copy constructor does not copy this one; within this class only `getOtherPlayersKills`
     * exposes it, and nothing here adds entries.
     */
    private HashMap<Integer, Integer> mOtherPlayersKills = new HashMap<>();
    private int mLifeBalance = 0;
    private int mDefaultLifeBalance = 0;
    private int mResurrectionCount = 0;
    private int mCapturesCpCount = 0;
    private int mHealthRecoveryCount = 0;
    private int mAmmunitionRecoveryCount = 0;
    private int mDeathCount = 0;
    private boolean mIsIngame = false;
    private boolean mIsOnPause = false;
    private boolean mIsKilled = false;
    private int mImmuneTime = 0;
    private int mTotalIncomeDamage = 0;
    private int mTotalShotsCount = 0;
    private boolean mIsFriendlyFireAllowed = false;
    private boolean mIsMagazinesUnlimited = false;
    private int mShotsQueueSize = 0;
    private int mShockTime = 0;
    private int mAutoResurrectionDelay = 0;
    private int mAcumACPdiff = 0;
    private int mLastKillerId = 0;
    /**
     * The only flag that defaults to true, so a fresh player sends headband vibration as enabled
     * in `toSettingsArena25` unless a caller turns it off.
     */
    private boolean mIsHeadbandVibroEnabled = true;
    private boolean mIsAutoreloadEnabled = false;
    private boolean mIsInverseModeOn = false;
    private boolean mIsTSOPModeOn = false;
    private boolean mIsSecondHandSensorEnabled = false;
    /**
     * Sent as the enum ordinal in `toSettingsArena25`, so its value on the wire depends on the
     * declaration order of `Preset`.
     */
    private Preset mRole = Preset.DEFAULT;
    private boolean mIsRadiationInfected = false;
    /**
     * Once set by `setAutoRessurectionDisabled`, no method in this class sets this back to false.
     */
    private boolean mIsAutoResurrectionDisabled = false;
    private int mReloadTime = 0;
    private boolean mFireMode = false;
    private int mProtocolVer = 0;
    private int mDeviceDesc = 0;
    private int mKilledCount = 0;
    private int mOutgoingTotalDamage = 0;
    /**
     * Only written here by its initializer and printed by `toString`; it is not copied by the copy
     * constructor.
     */
    private double mPoints = 0;
    private double mAccuracy = 0;
    private boolean mIsDiedJustNow = false;
    private boolean mIsGameWasStopped = false;
    private double mGamePoints = 0;
    private int mHitsCount = 0;
    /**
     * Hits received from each other player, keyed by that player's id; `getHitsTakenCount` sums
     * its values.
     */
    private HashMap<Integer, Integer> mOtherPlayersHitCount;
    private HashMap<Integer, Integer> mOtherPlayersDamage;
    /**
     * Hit-count map from before the last `setOtherPlayerHitCount` call. The default constructor
     * makes it the same object as the current map, so clearing one clears the other until the
     * first replacement.
     */
    private HashMap<Integer, Integer> mOldOtherPlayersHitCount;
    private TeamTagger mTeamTaggerColor;
    /**
     * One entry per player this player has killed, each holding that victim's id and a kill count;
     * `updateKilledStats` keeps at most one entry per id.
     */
    private ArrayList<KillsStats> killedStats;
    /**
     * These four weights are overwritten from the current game script on each
     * `getPlayerGamePoints` call, so values stored through their setters last only until the next
     * score calculation.
     */
    private int mCapturePoints;
    private int mDeathPoints;
    private int mKillPoints;
    private int mPointsForHit;
    /**
     * Victory weight; unlike the other weights it is not refreshed from the script, so
     * `addWinningPoints` uses whatever `setWinPoints` last stored (0 if never set).
     */
    private int mPointsForVictory;
    /**
     * Accumulated victory bonus, raised by `addWinningPoints` and added as-is to the score in
     * `getPlayerGamePoints`.
     */
    private int mWinningPoints = 0;


    /**
     * Maps are pre-sized by the maximum player id. The cached hit map is deliberately aliased to
     * the current one, so `invalidateCache` on a fresh object also empties the current map.
     */
    public PlayerData() {
        mOtherPlayersHitCount = new HashMap<>(UtilConstants.Protocol.ID.getMaxValue());
        mOtherPlayersDamage = new HashMap<>(UtilConstants.Protocol.ID.getMaxValue());
        mOldOtherPlayersHitCount = mOtherPlayersHitCount;
        killedStats = new ArrayList<>();
    }

    /**
     * Copy constructor. Maps and the kill list get new containers, so adding or removing entries
     * on the copy leaves the source untouched. The list copy still shares the `KillsStats`
     * objects, so `updateKilledStats` incrementing an existing entry changes both instances. Raw
     * data, accuracy, points, `mIsGameWasStopped` and `mOtherPlayersKills` are not copied and keep
     * their field defaults.
     */
    public PlayerData(PlayerData in) {

        if (this == in) {
            return;
        }

        this.mProtocolMetaData = in.mProtocolMetaData;
        this.mId = in.mId;
        this.mBatteryCharge = in.mBatteryCharge;
        this.mIsFireModeAllowed = in.mIsFireModeAllowed;
        this.mMagazineCountByDef = in.mMagazineCountByDef;
        this.mMagazineSizeByDef = in.mMagazineSizeByDef;
        this.mShotPower = in.mShotPower;
        this.mMinShotPower = in.mMinShotPower;
        this.mMaxShotPower = in.mMaxShotPower;
        this.mTagerDamage = in.mTagerDamage;
        this.mFireRate = in.mFireRate;
        this.mVolume = in.mVolume;
        this.mCurrentMagazineSize = in.mCurrentMagazineSize;
        this.mCurrentMagazineBalance = in.mCurrentMagazineBalance;
        // Even when the source's current and cached hit maps are one object, the copy gets two
        // separate maps here and at the cached-map copy below, so the aliasing is not carried
        // over.
        this.mOtherPlayersHitCount = new HashMap<>(in.mOtherPlayersHitCount);
        this.mOtherPlayersDamage = new HashMap<>(in.mOtherPlayersDamage);
        this.mLifeBalance = in.mLifeBalance;
        this.mDefaultLifeBalance = in.mDefaultLifeBalance;
        this.mTeamTaggerColor = in.mTeamTaggerColor;
        this.mResurrectionCount = in.mResurrectionCount;
        this.mCapturesCpCount = in.mCapturesCpCount;
        this.mHealthRecoveryCount = in.mHealthRecoveryCount;
        this.mAmmunitionRecoveryCount = in.mAmmunitionRecoveryCount;
        this.mDeathCount = in.mDeathCount;
        this.mIsIngame = in.mIsIngame;
        this.mIsOnPause = in.mIsOnPause;
        this.mIsKilled = in.mIsKilled;
        this.mImmuneTime = in.mImmuneTime;
        this.mTotalIncomeDamage = in.mTotalIncomeDamage;
        this.mTotalShotsCount = in.mTotalShotsCount;
        this.mIsFriendlyFireAllowed = in.mIsFriendlyFireAllowed;
        this.mIsMagazinesUnlimited = in.mIsMagazinesUnlimited;
        this.mShotsQueueSize = in.mShotsQueueSize;
        this.mShockTime = in.mShockTime;
        this.mAutoResurrectionDelay = in.mAutoResurrectionDelay;
        this.mAcumACPdiff = in.mAcumACPdiff;
        this.mLastKillerId = in.mLastKillerId;
        this.mBatteryChargeBandage = in.mBatteryChargeBandage;
        this.mIsRadiationInfected = in.mIsRadiationInfected;
        this.mIsAutoResurrectionDisabled = in.mIsAutoResurrectionDisabled;
        this.mKilledCount = in.mKilledCount;
        this.mOutgoingTotalDamage = in.mOutgoingTotalDamage;
        this.mIsDiedJustNow = in.mIsDiedJustNow;
        this.mGamePoints = in.mGamePoints;
        this.mHitsCount = in.mHitsCount;
        this.mOldOtherPlayersHitCount = new HashMap<>(in.mOldOtherPlayersHitCount);
        this.killedStats = new ArrayList<>(in.killedStats);
        this.mReloadTime = in.mReloadTime;
        this.mFireMode = in.mFireMode;
        this.mProtocolVer = in.mProtocolVer;
        this.mDeviceDesc = in.mDeviceDesc;
        this.mCapturePoints = in.mCapturePoints;
        this.mDeathPoints = in.mDeathPoints;
        this.mKillPoints = in.mKillPoints;
        this.mPointsForHit = in.mPointsForHit;
        this.mPointsForVictory = in.mPointsForVictory;
        this.mWinningPoints = in.mWinningPoints;
        this.mIsAutoreloadEnabled = in.mIsAutoreloadEnabled;
        this.mIsSecondHandSensorEnabled = in.mIsSecondHandSensorEnabled;
        this.mIsHeadbandVibroEnabled = in.mIsHeadbandVibroEnabled;
        this.mIsTSOPModeOn = in.mIsTSOPModeOn;
        this.mIsInverseModeOn = in.mIsInverseModeOn;
        this.mRole = in.mRole;
    }


    @Contract(pure = true)
    public int getHitsCount() {
        return mHitsCount;
    }

    /**
     * Returns the map that was current before the last `setOtherPlayerHitCount`, letting callers
     * compare it with the new one; it is the live map, not a copy.
     */
    @Contract(pure = true)
    public HashMap<Integer, Integer> getCachedOtherPlayersHitCount() {
        return mOldOtherPlayersHitCount;
    }

    @Contract(pure = true)
    public HashMap<Integer, Integer> getOtherPlayersKills() {
        return mOtherPlayersKills;
    }

    @SuppressWarnings("UnusedReturnValue")
    public PlayerData setAccuracy(double accuracy) {
        mAccuracy = accuracy;
        return this;
    }

    @Contract(pure = true)
    public double getAccuracy() {
        return mAccuracy;
    }

    /**
     * Raises the total kill counter, then searches the list linearly for the victim id. Example:
     * kills of ids 3, 5, 3 give `mKilledCount` 3 and entries (3, 2) and (5, 1).
     */
    public void updateKilledStats(int killedId) {
        incrementKilledCounter();
        for (KillsStats stats : killedStats) {
            if (stats.killedId == killedId) {
                stats.killsCount++;
                return;
            }
        }
        // No entry exists yet for this victim, so one is created with a count of 1.
        killedStats.add(new KillsStats(killedId, 1));
    }

    @Contract(pure = true)
    public ArrayList<KillsStats> getKilledStats() {
        return killedStats;
    }


    public void setPointsForHit(int pointsForHit) {
        mPointsForHit = pointsForHit;
    }

    public void setWinPoints(int winPoints) {
        mPointsForVictory = winPoints;
    }

    public void setKillPoints(int killPoints) {
        mKillPoints = killPoints;
    }

    public void setDeathPoints(int deathPoints) {
        mDeathPoints = deathPoints;
    }

    public void setCapturePoints(int capturePoints) {
        mCapturePoints = capturePoints;
    }

    /**
     * Looks up the running script through `ServerStore` on every call and fails if the server,
     * game manager or script is not available. With frag weight 10 and 3 kills, capture weight 5
     * and 2 captures, death weight -2 and 4 deaths, hit weight 1 and 7 hits, and 20 winning
     * points, the result is 30 + 10 - 8 + 7 + 20 = 59.
     */
    public int getPlayerGamePoints() {
        GameScript script = ServerStore.getInstance().getServer().getGameManager().getCurrentScript();
        // These assignments replace any weights set earlier through `setPointsForHit`,
        // `setKillPoints`, `setCapturePoints` and `setDeathPoints`.
        mPointsForHit = script.getPointsForHit();
        mKillPoints = script.getPointsForFrag();
        mCapturePoints = script.getPointsForCapture();
        mDeathPoints = script.getPointsForDeath();

        return mKillPoints * getKilledCount()
                + mCapturePoints * getCapturesCpCount()
                + mDeathPoints * getDeathCount()
                + mPointsForHit * getHitsCount()
                + mWinningPoints;
    }

    public void setWinningPoints(int val) {
        mWinningPoints = val;
    }

    /**
     * Adds one victory's worth of points each time it is called. Example: with `setWinPoints(50)`,
     * two calls raise `mWinningPoints` from 0 to 100.
     */
    public void addWinningPoints() {
        this.mWinningPoints += mPointsForVictory;
    }


    @Contract(pure = true)
    public byte[] getRawData() {
        return mRawData;
    }

    /**
     * Stores the caller's array itself, so later changes to that array show through `getRawData`.
     */
    @SuppressWarnings("SameParameterValue")
    public void setRawData(byte[] rawData) {
        mRawData = rawData;
    }

    @SuppressWarnings("UnusedReturnValue")
    public PlayerData setMetaData(ProtocolMetaData metaData) {
        mProtocolMetaData = metaData;
        return this;
    }

    @Contract(pure = true)
    public ProtocolMetaData getMetaData() {
        return mProtocolMetaData;
    }

    @SuppressWarnings("UnusedReturnValue")
    public PlayerData setId(int id) {
        mId = id;
        return this;
    }

    @Contract(pure = true)
    public int getId() {
        return mId;
    }

    @SuppressWarnings("UnusedReturnValue")
    public PlayerData setBatteryCharge(int bCharge) {
        mBatteryCharge = bCharge;
        return this;
    }

    @Contract(pure = true)
    public int getBatteryCharge() {
        return mBatteryCharge;
    }

    @SuppressWarnings("UnusedReturnValue")
    public PlayerData setFireModeEnabled(boolean f) {
        mIsFireModeAllowed = f;
        return this;
    }

    @SuppressWarnings("UnusedReturnValue")
    public PlayerData setHitsCount(int hitsCount) {
        mHitsCount = hitsCount;
        return this;
    }

    /**
     * Inverted form of `setFireModeEnabled`: passing true stores false in `mIsFireModeAllowed`.
     */
    @SuppressWarnings("UnusedReturnValue")
    public PlayerData setFireModeDisabled(boolean f) {
        return setFireModeEnabled(!f);
    }

    @Contract(pure = true)
    public boolean isFireModeAllowed() {
        return mIsFireModeAllowed;
    }

    @SuppressWarnings("UnusedReturnValue")
    public PlayerData setMagazineCountByDef(int count) {
        mMagazineCountByDef = count;
        return this;
    }

    @Contract(pure = true)
    public int getMagazineCountByDef() {
        return mMagazineCountByDef;
    }

    public PlayerData setMagazineSizeByDef(int count) {
        mMagazineSizeByDef = count;
        return this;
    }

    @Contract(pure = true)
    public int getMagazineSizeByDef() {
        return mMagazineSizeByDef;
    }

    public PlayerData setShotPower(int power) {
        mShotPower = power;
        return this;
    }

    @Contract(pure = true)
    public int getShotPower() {
        return mShotPower;
    }

    public PlayerData setMinShotPower(int minPower) {
        mMinShotPower = minPower;
        return this;
    }

    @Contract(pure = true)
    public int getMinShotPower() {
        return mMinShotPower;
    }

    public PlayerData setMaxShotPower(int maxPower) {
        mMaxShotPower = maxPower;
        return this;
    }

    public boolean isHeadbandVibroEnabled() {
        return mIsHeadbandVibroEnabled;
    }

    public PlayerData setHeadbandVibroEnabled(boolean isHeadbandVibroEnabled) {
        mIsHeadbandVibroEnabled = isHeadbandVibroEnabled;
        return this;
    }

    public boolean isAutoreloadEnabled() {
        return mIsAutoreloadEnabled;
    }

    public PlayerData setAutoreloadEnabled(boolean isAutoreloadEnabled) {
        mIsAutoreloadEnabled = isAutoreloadEnabled;
        return this;
    }

    public boolean isInverseModeOn() {
        return mIsInverseModeOn;
    }

    public PlayerData setInverseModeOn(boolean isInverseModeOn) {
        mIsInverseModeOn = isInverseModeOn;
        return this;
    }

    public boolean isTSOPModeOn() {
        return mIsTSOPModeOn;
    }

    public PlayerData setTSOPModeOn(boolean isTSOPModeOn) {
        mIsTSOPModeOn = isTSOPModeOn;
        return this;
    }

    public PlayerData setSecondHandSensorEnabled(boolean isEnabled) {
        mIsSecondHandSensorEnabled = isEnabled;
        return this;
    }

    public boolean isSecondHandSensorEnabled() {
        return mIsSecondHandSensorEnabled;
    }

    public Preset getRole() {
        return mRole;
    }

    public PlayerData setRole(Preset role) {
        mRole = role;
        return this;
    }

    @Contract(pure = true)
    public int getMaxShotPower() {
        return mMaxShotPower;
    }

    @SuppressWarnings("UnusedReturnValue")
    public PlayerData setTagerDamage(int tagerDamage) {
        mTagerDamage = tagerDamage;
        return this;
    }

    @Contract(pure = true)
    public int getTagerDamage() {
        return mTagerDamage;
    }

    public PlayerData setFireRate(int fireRate) {
        mFireRate = fireRate;
        return this;
    }

    @Contract(pure = true)
    public int getFireRate() {
        return mFireRate;
    }

    public PlayerData setVolume(int volume) {
        mVolume = volume;
        return this;
    }

    @Contract(pure = true)
    public int getVolume() {
        return mVolume;
    }

    @SuppressWarnings("UnusedReturnValue")
    public PlayerData setCurrentMagazineSize(int bBalance) {
        mCurrentMagazineSize = bBalance;
        return this;
    }

    @Contract(pure = true)
    public int getCurrentMagazineSize() {
        return mCurrentMagazineSize;
    }

    public PlayerData setCurrentMagazineBalance(int mBalance) {
        mCurrentMagazineBalance = mBalance;
        return this;
    }

    @Contract(pure = true)
    public int getCurrentMagazineBalance() {
        return mCurrentMagazineBalance;
    }

    /**
     * Keeps the caller's map by reference and caches the previous current map. An empty incoming
     * map also zeroes the kill counter and kill list, so an empty hit report is treated as the
     * start of fresh statistics. Passing null throws on the `isEmpty` call.
     */
    public PlayerData setOtherPlayerHitCount(HashMap<Integer, Integer> otherPlayerHitCount) {
        if (otherPlayerHitCount.isEmpty()) {
            resetKilledStats();
        }
        // Order matters: the old map must be saved before the field is overwritten, otherwise the
        // cache would point at the new map.
        mOldOtherPlayersHitCount = mOtherPlayersHitCount;
        mOtherPlayersHitCount = otherPlayerHitCount;

        return this;
    }

    @Contract(pure = true)
    public HashMap<Integer, Integer> getOtherPlayersHitCount() {
        return mOtherPlayersHitCount;
    }

    /**
     * Sums the hit counts from all opponents. Example: {2: 3, 7: 1} gives 4; an empty map gives 0.
     * A null value in the map would throw when it is unboxed.
     */
    public int getHitsTakenCount() throws InvalidDataException {
        if (mOtherPlayersHitCount == null) {
            // Thrown rather than returning 0, so callers can tell missing data apart from a player
            // who was never hit.
            throw new InvalidDataException("Invalid data received: mOtherPlayersHitCount == null.");
        }

        Integer totalHitsTakenCount = 0;

        for (final Map.Entry<Integer, Integer> item : mOtherPlayersHitCount.entrySet()) {
            totalHitsTakenCount += item.getValue();
        }

        return (totalHitsTakenCount);
    }

    @SuppressWarnings("SameReturnValue")
    public PlayerData setOtherPlayersDamage(HashMap<Integer, Integer> otherPlayersDamage) {
        mOtherPlayersDamage = otherPlayersDamage;

        return this;
    }

    @Contract(pure = true)
    public HashMap<Integer, Integer> getOtherPlayersDamage() {
        return mOtherPlayersDamage;
    }

    public PlayerData setLifeBalance(int lifeBalance) {
        mLifeBalance = lifeBalance;
        return this;
    }

    @Contract(pure = true)
    public int getLifeBalance() {
        return mLifeBalance;
    }

    public PlayerData setDefaultLifeBalance(int defLifeBalance) {
        mDefaultLifeBalance = defLifeBalance;
        return this;
    }

    @Contract(pure = true)
    public int getDefaultLifeBalance() {
        return mDefaultLifeBalance;
    }

    @SuppressWarnings("UnusedReturnValue")
    public PlayerData setTeamTaggerColor(TeamTagger color) {
        mTeamTaggerColor = color;
        return this;
    }

    @Contract(pure = true)
    public TeamTagger getTeamTaggerColor() {
        return mTeamTaggerColor;
    }

    @SuppressWarnings("UnusedReturnValue")
    public PlayerData setResurrectionCount(int rCount) {
        mResurrectionCount = rCount;
        return this;
    }

    @Contract(pure = true)
    public int getResurrectionCount() {
        return mResurrectionCount;
    }

    @SuppressWarnings("SameReturnValue")
    public PlayerData setCapturesCpCount(int cpCount) {
        mCapturesCpCount = cpCount;
        return this;
    }

    @Contract(pure = true)
    public int getCapturesCpCount() {
        return mCapturesCpCount;
    }

    @SuppressWarnings("UnusedReturnValue")
    public PlayerData setHealthRecoveryCount(int hrCount) {
        mHealthRecoveryCount = hrCount;
        return this;
    }

    @Contract(pure = true)
    public int getHealthRecoveryCount() {
        return mHealthRecoveryCount;
    }

    @SuppressWarnings("UnusedReturnValue")
    public PlayerData setAmmunitionRecoveryCount(int bCount) {
        mAmmunitionRecoveryCount = bCount;
        return this;
    }

    @Contract(pure = true)
    public int getAmmunitionRecoveryCount() {
        return mAmmunitionRecoveryCount;
    }

    public PlayerData setDeathCount(int dCount) {
        mDeathCount = dCount;
        return this;
    }

    @Contract(pure = true)
    public int getDeathCount() {
        return mDeathCount;
    }

    /**
     * Statistics are wiped only on a transition from not in game to in game while the flag is
     * true. Example: false→true with the flag resets kills and the hit cache; true→true or a flag
     * of false leaves them alone.
     */
    public PlayerData setInGame(boolean isInGame, boolean resetStatisticOnGameRestart) {
        if (isInGame && !mIsIngame && resetStatisticOnGameRestart) {
            invalidate();
        }

        mIsIngame = isInGame;

        return this;
    }

    @Contract(pure = true)
    public boolean isInGame() {
        return mIsIngame;
    }

    @SuppressWarnings("SameReturnValue")
    public PlayerData setOnPause(boolean isOnPause) {
        mIsOnPause = isOnPause;
        return this;
    }

    @Contract(pure = true)
    public boolean isOnPause() {
        return mIsOnPause;
    }

    /**
     * `mIsDiedJustNow` becomes true only when the player goes from alive to killed. Any other call
     * clears it, including a repeated `setIsKilled(true)`, so the flag describes just the latest
     * update.
     */
    @SuppressWarnings({"SameReturnValue", "UnusedReturnValue"})
    public PlayerData setIsKilled(boolean isKilled) {
        if (!mIsKilled && isKilled) {
            setDiedJustNow(true);
        } else {
            setDiedJustNow(false);
        }

        // Assigned after the comparison above, because that check needs the previous value.
        mIsKilled = isKilled;

        return this;
    }

    @Contract(pure = true)
    public boolean isKilled() {
        return mIsKilled;
    }

    @SuppressWarnings({"SameReturnValue", "UnusedReturnValue"})
    public PlayerData setImmuneTime(int immuneTime) {
        mImmuneTime = immuneTime;
        return this;
    }

    @Contract(pure = true)
    public int getImmuneTime() {
        return mImmuneTime;
    }

    public PlayerData setTotalIncomeDamage(int totalIncomeDamage) {

        mTotalIncomeDamage = totalIncomeDamage;

        return this;
    }

    @Contract(pure = true)
    public int getTotalIncomeDamage() {
        return mTotalIncomeDamage;
    }

    public PlayerData setTotalShotsCount(int totalShotsCount) {
        mTotalShotsCount = totalShotsCount;
        return this;
    }

    @Contract(pure = true)
    public int getTotalShotsCount() {
        return mTotalShotsCount;
    }

    public PlayerData setFriendlyFireAllowed(boolean isFriendlyFireAllowed) {
        mIsFriendlyFireAllowed = isFriendlyFireAllowed;
        return this;
    }

    @Contract(pure = true)
    public boolean isFriendlyFireAllowed() {
        return mIsFriendlyFireAllowed;
    }

    @SuppressWarnings("UnusedReturnValue")
    public PlayerData setMagazineUnlimited(boolean isMagazineUnlimited) {
        mIsMagazinesUnlimited = isMagazineUnlimited;
        return this;
    }

    @Contract(pure = true)
    public boolean isMagazineUnlimited() {
        return mIsMagazinesUnlimited;
    }

    public PlayerData setShotsQueueSize(int shotsQueueSize) {
        mShotsQueueSize = shotsQueueSize;
        return this;
    }

    @Contract(pure = true)
    public int getShotsQueueSize() {
        return mShotsQueueSize;
    }

    public PlayerData setShockTime(int shockTime) {
        mShockTime = shockTime;
        return this;
    }

    @Contract(pure = true)
    public int getShockTime() {
        return mShockTime;
    }

    /**
     * A delay of 0 also raises the disabled flag. A later nonzero delay stores the new value but
     * does not clear that flag.
     */
    @SuppressWarnings("UnusedReturnValue")
    public PlayerData setAutoResurrectionDelay(int autoResurrectionDelay) {
        if (autoResurrectionDelay == 0) {
            setAutoRessurectionDisabled();
        }

        mAutoResurrectionDelay = autoResurrectionDelay;
        return this;
    }

    @Contract(pure = true)
    public int getAutoResurrectionDelay() {
        return mAutoResurrectionDelay;
    }

    public PlayerData setAcumACPdiff(int acumACPdiff) {
        mAcumACPdiff = acumACPdiff;
        return this;
    }

    @Contract(pure = true)
    public int getAcumACPdiff() {
        return mAcumACPdiff;
    }

    @SuppressWarnings("UnusedReturnValue")
    public PlayerData setLastKillerId(int lastKillerId) {
        mLastKillerId = lastKillerId;
        return this;
    }

    @Contract(pure = true)
    public int getLastKillerId() {
        return mLastKillerId;
    }

    @SuppressWarnings("UnusedReturnValue")
    public PlayerData setRadiationInfected(boolean radiationInfected) {
        mIsRadiationInfected = radiationInfected;
        return this;
    }

    public PlayerData setBatteryChargeBandage(int batteryChargeBandage) {
        mBatteryChargeBandage = batteryChargeBandage;
        return this;
    }

    @Contract(pure = true)
    public int getBatteryChargeBandage() {
        return mBatteryChargeBandage;
    }

    @Contract(pure = true)
    public boolean isRadiationInfected() {
        return mIsRadiationInfected;
    }

    /**
     * Sets the flag and zeroes the delay together, so `toSettingsArena25` then sends an
     * autorespawn time of 0.
     */
    public void setAutoRessurectionDisabled() {
        mIsAutoResurrectionDisabled = true;
        mAutoResurrectionDelay = 0;
    }

    @Contract(pure = true)
    public boolean isAutoResurrectionDisabled() {
        return mIsAutoResurrectionDisabled;
    }

    public void setKilledCount(int killedCount) {
        mKilledCount = killedCount;
    }

    /**
     * Only reached through `updateKilledStats`, which keeps this counter in step with the kill
     * list.
     */
    private void incrementKilledCounter() {
        mKilledCount++;
    }

    @Contract(pure = true)
    public int getKilledCount() {
        return mKilledCount;
    }

    @Contract(pure = true)
    public int getOutgoingTotalDamage() {
        return mOutgoingTotalDamage;
    }

    public void setOutgoingTotalDamage(int newTotalDamage) {
        mOutgoingTotalDamage = newTotalDamage;
    }

    /**
     * Accumulates rather than replaces. Example: 20 then 15 raises a total of 0 to 35.
     */
    public void addOutgoingDamage(int newDamage) {
        mOutgoingTotalDamage += newDamage;
    }

    private void setDiedJustNow(boolean isDiedJustNow) {
        mIsDiedJustNow = isDiedJustNow;
    }

    @Contract(pure = true)
    public boolean isDiedJustNow() {
        return mIsDiedJustNow;
    }

    public void setGamePoints(double gamePoints) {
        mGamePoints = gamePoints;
    }

    @Contract(pure = true)
    public double getGamePoints() {
        return mGamePoints;
    }

    /**
     * Clears both the counter and the per-victim list so that the two stay consistent.
     */
    private void resetKilledStats() {
        mKilledCount = 0;
        killedStats.clear();
    }

    /**
     * Shared by `setInGame` and `reset`: it drops kill statistics and the cached hit map, but
     * leaves deaths, captures and points.
     */
    private void invalidate() {
        resetKilledStats();
        invalidateCache();
    }

    /**
     * Returns the player to start-of-round state. Besides `invalidate`, it empties the damage and
     * current hit maps (the caller's own maps when set through the setters), clears the killed
     * flag and capture count, and restores ammo and life from their defaults. Death count, hits
     * count, winning points and `mIsDiedJustNow` are left unchanged.
     */
    public void reset() {
        invalidate();
        mOtherPlayersDamage.clear();
        mOtherPlayersHitCount.clear();
        mIsKilled = false;
        mCapturesCpCount = 0;
        // The current magazine balance is refilled from the default magazine count, and the
        // current magazine size from the default magazine size.
        mCurrentMagazineBalance = mMagazineCountByDef;
        mCurrentMagazineSize = mMagazineSizeByDef;
        mLifeBalance = mDefaultLifeBalance;
    }

    /**
     * Empties the previous-hit map in place; if it is still the same object as the current map,
     * the current map is emptied too.
     */
    private void invalidateCache() {
        mOldOtherPlayersHitCount.clear();
    }


    public PlayerData setReloadTime(int reloadTime) {
        mReloadTime = reloadTime;
        return this;
    }

    public PlayerData setFireMode(boolean fireMode) {
        mFireMode = fireMode;
        return this;
    }
    public PlayerData setProtocolVer(int protocolVer) {
        mProtocolVer = protocolVer;
        return this;
    }
    public PlayerData setDeviceDesc(int deviceDesc) {
        mDeviceDesc = deviceDesc;
        return this;
    }

    @Contract(pure = true)
    public int getReloadTime() {
        return mReloadTime;
    }

    @Contract(pure = true)
    public boolean isFireMode() {
        return mFireMode;
    }

    @Contract(pure = true)
    public int getProtocolVer() {
        return mProtocolVer;
    }
    @Contract(pure = true)
    public int getDeviceDesc() {
        return mDeviceDesc;
    }


    /**
     * Two instances are equal whenever their ids match, even if every other field differs, so sets
     * and maps keyed by `PlayerData` hold one entry per player id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PlayerData that = (PlayerData) o;

        return (mId == that.mId);
    }

    @Override
    @Contract(pure = true)
    public int hashCode() {
        // The id itself is the hash, which keeps hashing consistent with `equals`.
        return mId;
    }

    @Override
    @NonNull
    @Contract(pure = true)
    public String toString() {
        // Leaves out several settings (raw data, role, reload time, fire mode, protocol version,
        // device description, the scoring weights and some flags), so this output does not show
        // every field.
        return "PlayerData{" +
                "mProtocolMetaData=" + mProtocolMetaData +
                ", mId=" + mId +
                ", mBatteryCharge=" + mBatteryCharge +
                ", mIsFireModeAllowed=" + mIsFireModeAllowed +
                ", mMagazineCountByDef=" + mMagazineCountByDef +
                ", mMagazineSizeByDef=" + mMagazineSizeByDef +
                ", mShotPower=" + mShotPower +
                ", mMinShotPower=" + mMinShotPower +
                ", mMaxShotPower=" + mMaxShotPower +
                ", mTagerDamage=" + mTagerDamage +
                ", mFireRate=" + mFireRate +
                ", mVolume=" + mVolume +
                ", mCurrentMagazineSize=" + mCurrentMagazineSize +
                ", mCurrentMagazineBalance=" + mCurrentMagazineBalance +
                ", mOtherPlayersHitCount=" + mOtherPlayersHitCount +
                ", mOtherPlayersDamage=" + mOtherPlayersDamage +
                ", mLifeBalance=" + mLifeBalance +
                ", mDefaultLifeBalance=" + mDefaultLifeBalance +
                ", mTeamTaggerColor=" + mTeamTaggerColor +
                ", mResurrectionCount=" + mResurrectionCount +
                ", mCapturesCpCount=" + mCapturesCpCount +
                ", mHealthRecoveryCount=" + mHealthRecoveryCount +
                ", mAmmunitionRecoveryCount=" + mAmmunitionRecoveryCount +
                ", mDeathCount=" + mDeathCount +
                ", mIsIngame=" + mIsIngame +
                ", mIsOnPause=" + mIsOnPause +
                ", mIsKilled=" + mIsKilled +
                ", mImmuneTime=" + mImmuneTime +
                ", mTotalIncomeDamage=" + mTotalIncomeDamage +
                ", mTotalShotsCount=" + mTotalShotsCount +
                ", mIsFriendlyFireAllowed=" + mIsFriendlyFireAllowed +
                ", mIsMagazinesUnlimited=" + mIsMagazinesUnlimited +
                ", mShotsQueueSize=" + mShotsQueueSize +
                ", mShockTime=" + mShockTime +
                ", mAutoResurrectionDelay=" + mAutoResurrectionDelay +
                ", mAcumACPdiff=" + mAcumACPdiff +
                ", mLastKillerId=" + mLastKillerId +
                ", mBatteryChargeBandage=" + mBatteryChargeBandage +
                ", mIsRadiationInfected=" + mIsRadiationInfected +
                ", mIsAutoResurrectionDisabled=" + mIsAutoResurrectionDisabled +
                ", mKilledCount=" + mKilledCount +
                ", mOutgoingTotalDamage=" + mOutgoingTotalDamage +
                ", mPoints=" + mPoints +
                ", mIsDiedJustNow=" + mIsDiedJustNow +
                ", mIsGameWasStopped=" + mIsGameWasStopped +
                ", mGamePoints=" + mGamePoints +
                ", mHitsCount=" + mHitsCount +
                ", mOldOtherPlayersHitCount=" + mOldOtherPlayersHitCount +
                ", killedStats=" + killedStats +
                '}';
    }

    /**
     * Copies the player's settings into a new builder and returns it without calling build, so the
     * caller can still adjust fields. Time values are scaled: the auto-resurrection delay times
     * 1000, and shock, reload and immunity times 100. Example: a delay of 5 and a shock time of 3
     * become 5000 and 300.
     */
    public Tagger.SettingsArena2_5.Builder toSettingsArena25() {
        Tagger.SettingsArena2_5.Builder settingsBuilder = Tagger.SettingsArena2_5.newBuilder();

        // The kit tick is always sent as 0, and the role goes out as its enum ordinal.
        settingsBuilder
                .setAutorespawnTime(getAutoResurrectionDelay() * 1000)
                .setSoundVolume(getVolume())
                .setShotsInAutoMode(getShotsQueueSize())
                .setShockTime(getShockTime() * 100)
                .setResolutionChangeShootMode(isFireModeAllowed())
                .setReloadTime(getReloadTime() * 100)
                .setKitTick(0)
                .setIRStrength(getShotPower())
                .setIRMinStrength(getMinShotPower())
                .setIRMaxStrength(getMaxShotPower())
                .setInvulnerabilityTime(getImmuneTime() * 100)
                .setInfiniteClips(isMagazineUnlimited())
                .setFriendlyFire(isFriendlyFireAllowed())
                .setFireRate(getFireRate())
                .setDefaultHealth(getDefaultLifeBalance())
                .setDefaultClipsNumber(getMagazineCountByDef())
                .setDefaultAmmoNumber(getMagazineSizeByDef())
                .setDamage(getTagerDamage())
                .setTsop3DMode(isTSOPModeOn())
                .setRoleOfPlayer(getRole().ordinal())
                .setInverseMode(isInverseModeOn())
                .setStateVobroOnHB(isHeadbandVibroEnabled())
                .setAutoreloadMode(isAutoreloadEnabled())
                .setTouchSensorEnable(isSecondHandSensorEnabled());

        return settingsBuilder;
    }

}

/*
 * Holds the per-device state of one player in a game. That state covers configuration objects such
 * as health, weapons, preset, shock band and super mode, live flags such as in-game, pause and
 * killed, and counters for hits, kills, deaths, flags, bombs and damage. Game code feeds the
 * counters through setters and inc methods. getPlayerGamePoints then loads the weights from the
 * current GameScript held by ServerStore and sums a count-times-weight term for each counter.
 * reset, resetState and setInGame clear counters between rounds, and toSettingsArena25 copies
 * health and first-weapon settings into a Tagger protobuf builder.
 */
package net.telvino.operator.data.game_entities.devices.kit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.telvino.operator.data.game_entities.presets.Preset;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.Tagger;
import net.telvino.operator.util.LogManager;

/**
 * Mutable, serializable player record whose identity is the device id alone, so two instances with
 * the same id are equal even when every counter differs. Most methods are unsynchronized; only the
 * four bomb incrementers and getWoundedCount take this instance's monitor.
 */
public final class PlayerData implements Serializable {

    /**
     * The four bomb counters (activated, demined, exploded, not activated) change only through the
     * synchronized inc methods and reset. getPlayerGamePoints multiplies each by its own per-bomb
     * weight from the script.
     */
    private int activatedBomb;
    private int bodyBackDamagePercents;
    private int bodyFrontDamagePercents;
    private int bombHitPoints;
    private int bombHitsDeminingCount;
    private int bombHitsMiningCount;
    /**
     * Each of these point weights can be set through its setter. getPlayerGamePoints overwrites
     * all of them from the current GameScript, so a value set by hand survives only until the next
     * score calculation.
     */
    private int captureFlagPoints;
    private int capturePoints;
    private int cpHitPoints;
    private int deathPoints;
    private int deliveredFlagPoints;
    private int demineBomb;
    private int explodedBomb;
    private boolean explosion;
    private int explosionPowerIr;
    private int explosionWaveLength;
    private int flagsDelivered;
    private int flagsDropped;
    private int flagsTaked;
    private int friendHitPoints;
    private int headDamagePercents;
    /**
     * Not created by the constructor, so it stays null until getHitsCountForZone,
     * getHitsInflictedToZones or setHitsCountToZone lazily allocates it. A zone with no entry
     * counts as zero hits.
     */
    private Map<DamageZone, Integer> hitsInflictedToZones;
    private int killPoints;
    private int leftArmDamagePercents;
    private HashMap<Integer, Integer> mOldOtherPlayersHitCount;
    private int msHitPoints;
    private int notActivatedBomb;
    /**
     * Points per hit keyed by damage zone. It is null after construction and is filled by
     * setPointsForHit or by getPlayerGamePoints from the script.
     */
    private Map<DamageZone, Integer> pointsForHit;
    /**
     * Victory weight that addWinningPoints adds into winningPoints each time it is called.
     */
    private int pointsForVictory;
    private int receivedHitPoints;
    private int rightArmDamagePercents;
    private int shotPoints;
    private int siriusHitPoints;
    private int taggerDamagePercents;
    /**
     * Left null by the constructor and by both reset methods; only setUuid gives it a value.
     */
    private String uuid;


    /**
     * The ID of device.
     */
    private int id = 0;

    /**
     * Plain value set fluently through setSerialNumber; it plays no part in equals or hashCode,
     * which use id only.
     */
    private int serialNumber = 0;

    /**
     * Type of battery charge in percents.
     */
    private int batteryCharge = 0;

    @Deprecated
    private int batteryChargeBandage = 0;

    /**
     * The volume effects.
     */
    private int volume = 0;

    /**
     * The volume vest.
     */
    private int vestVolume = 0;

    /**
     * Количество уже выпущенных пуль в текущей обойме.
     */
    private int currentMagazineSize = 0;
    /**
     * Текущее число пуль в текущей обойме.
     */
    private int currentMagazineBalance = 0;
    /**
     * Stores stats against opponents.
     */
    private HashMap<Integer, HitKillStatistic> otherPlayerStatistics = new HashMap<>();
    /**
     * The number of residual lives.
     */
    private int lifeBalance = 0;
    /**
     * The quantity of deaths.
     */
    private int deathCount = 0;
    /**
     * Number of resurrections.
     */
    private int resurrectionCount = 0;
    /**
     * Number of captured control points.
     */
    private int capturesCpCount = 0;

    /**
     * Like ammunitionRecoveryCount below, this counter is changed only through its own setter and
     * is left untouched by reset and resetState.
     */
    private int healthRecoveryCount = 0;

    private int ammunitionRecoveryCount = 0;
    /**
     * The role.
     */
    private Role role;
    /**
     * Game On/Off.
     */
    private boolean isInGame = false;
    /**
     * Pause in the game on/off.
     */
    private boolean isOnPause = false;

    /**
     * Read by setIsKilled to detect the alive-to-killed transition before the new value is stored.
     */
    private boolean isKilled = false;



    /**
     * The time of invulnerability.
     */
    private int immuneTime = 0;
    /**
     * the total amount damage.
     */
    private int totalIncomeDamage = 0;
    /**
     * Total count of shot made by player.
     */
    private int totalShotsCount = 0;
    /**
     * The number of hits points for hitting an opponent.
     */
    private Map<DamageZone, Integer> damageZoneSettings;
    /**
     * Held only for its getter and setter. toSettingsArena25 takes the friendly-fire setting from
     * the first weapon, not from this flag.
     */
    private boolean isFriendlyFireAllowed = false;
    /**
     * Unlimited magazines on/off.
     */
    private boolean isMagazinesUnlimited = false;
    /**
     * Set the length of queue for autofire in player's gun.
     */
    private int shotsQueueSize = 0;
    /**
     * Time of electric shock.
     */
    private int shockTime = 0;
    /**
     * Zero here means auto-resurrection was turned off: setAutoResurrectionDelay(0) also sets
     * isAutoResurrectionDisabled.
     */
    private int autoResurrectionDelay = 0;
    /**
     * The difference between the ACP on arrival and ACP for removal.
     */
    private int acumACPdiff = 0;
    /**
     * The last killer.
     */
    private int lastKillerId = 0;

    /**
     * Raw event counts, each raised by one by its inc method. getPlayerGamePoints weights them by
     * the matching *HitPoints value, and reset clears all five.
     */
    private int friendHit = 0;
    private int receivedHit = 0;
    private int cpHit = 0;
    private int siriusHit = 0;
    private int msHit = 0;
    private boolean isRadiationInfected = false;
    /**
     * Отключение автоматического оживления.
     */
    private boolean isAutoResurrectionDisabled = false;
    /**
     * Total kills. setKilledCount overwrites it, while the deprecated updateKilledStats increments
     * it. resetKilledCount, reset and setInGame(true, true) clear it through different paths.
     */
    private int killedCount = 0;
    /**
     * One entry per victim id, holding that victim's kill count. It is only appended to by
     * updateKilledStats and emptied by resetKilledStats.
     */
    private ArrayList<KillsStats> killedStats = new ArrayList<>();

    private int outgoingTotalDamage = 0;
    private double points = 0;
    private double accuracy = 0;
    /**
     * combo counts setKilledCount calls since the last change in death count, and comboMax is its
     * highest value so far. Only reset clears comboMax.
     */
    private int combo = 0;
    private int comboMax = 0;
    private boolean comboFlag = false;
    /**
     * Game time passed to the first setKilledCount call. Zero means no kill has been recorded, and
     * reset does not clear it.
     */
    private int firstKillTime = 0;
    /**
     * True only right after setIsKilled moved the player from alive to killed. Any later
     * setIsKilled call clears it.
     */
    private boolean isDiedJustNow = false;

    /**
     * Team colour; the constructor sets it to NEUTRAL so it is never null unless a caller passes
     * null.
     */
    private TeamTagger colorOfDevice;

    /**
     * Stored score set from outside, separate from the value getPlayerGamePoints computes on each
     * call.
     */
    private double gamePoints = 0.0;
    /**
     * Accumulated victory points, added unweighted to the total in getPlayerGamePoints and cleared
     * by reset.
     */
    private int winningPoints = 0;

    /**
     * Synchronized on this instance, the same monitor getWoundedCount takes, so concurrent
     * increments through these four methods do not lose updates.
     */
    public synchronized void incExplodedBomb() {
        explodedBomb++;
    }

    public synchronized void incDemineBomb() {
        demineBomb++;
    }

    public synchronized void incActivatedBomb() {
        activatedBomb++;
    }

    public synchronized void incNotActivatedBomb() {
        notActivatedBomb++;
    }

    /**
     * Gives every configuration object a fresh default instance and sets team NEUTRAL and role
     * DEFAULT. hitsInflictedToZones, pointsForHit and uuid stay null.
     */
    public PlayerData() {
        colorOfDevice = TeamTagger.NEUTRAL;
        role = Role.DEFAULT;
        health = new Health();
        weaponsSettings = new WeaponsSettings();
        damageZoneSettings = new HashMap<>();
        preset = new Preset();
        batteryLevel = new HashMap<>();
        shockBand = new ShockBand();
        superMode = new SuperMode();
        otherPlayerStatistics = new HashMap<>();
        this.killedStats = new ArrayList<>();
    }



    public int getSerialNumber() {
        return serialNumber;
    }

    /**
     * Returns this so setters can be chained, as most setters here do.
     */
    public PlayerData setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
        return this;
    }

    /**
     * The data about health parameters.
     */
    private Health health;

    public Health getHealth() {
        return health;
    }

    public void setHealth(Health health) {
        this.health = health;
    }


    /**
     * The data about weapons parameters.
     */
    private WeaponsSettings weaponsSettings;

    public WeaponsSettings getWeaponsSettings() {
        return weaponsSettings;
    }

    public void setWeaponsSettings(WeaponsSettings weaponsSettings) {
        this.weaponsSettings = weaponsSettings;
    }


    public Map<DamageZone, Integer> getDamageZoneSettings() {
        return damageZoneSettings;
    }

    public void setDamageZoneSettings(Map<DamageZone, Integer> damageZoneSettings) {
        this.damageZoneSettings = damageZoneSettings;
    }

    /**
     * The data about current preset or preset will be applied
     */
    private Preset preset;

    public Preset getPreset() {
        return preset;
    }

    public void setPreset(Preset preset) {
        this.preset = preset;
    }


    /**
     * The data about current data shock-band, and will be applied
     */
    private ShockBand shockBand;

    public ShockBand getShockBand() {
        return shockBand;
    }

    public void setShockBand(ShockBand shockBand) {
        this.shockBand = shockBand;
    }

    /**
     * The data about super-mode will be applied
     */
    private SuperMode superMode;

    public SuperMode getSuperMode() {
        return superMode;
    }

    public void setSuperMode(SuperMode superMode) {
        this.superMode = superMode;
    }

    private Map<Integer, Integer> batteryLevel;

    /**
     * Returns the count of hits made by player.
     *
     * @param zone damage zone
     * @return the count of hits by {@param zone}.
     */
    public int getHitsCountForZone(DamageZone zone) {
        // Lazy creation keeps reads working even when no hit has ever been recorded.
        if (hitsInflictedToZones == null) {
            hitsInflictedToZones = new HashMap<>();
        }

        // A zone missing from the map reads as 0 instead of unboxing a null Integer.
        Integer result = hitsInflictedToZones.get(zone);
        return (result == null) ? 0 : result;
    }


    /**
     * Sums hits over every DamageZone constant, so zones without an entry add nothing. For
     * example, head 3 and body 5 with other zones absent give 8.
     */
    public int getHits() {
        int ret = 0;
        for (DamageZone zone : DamageZone.values()) {
            ret = ret + getHitsCountForZone(zone);
        }

        return ret;
    }


    /**
     * Returns the live map rather than a copy, so callers that add to it change this player's
     * counts directly; reset clears it through this getter.
     */
    public Map<DamageZone, Integer> getHitsInflictedToZones() {
        if (hitsInflictedToZones == null) {
            hitsInflictedToZones = new HashMap<>();
        }

        return hitsInflictedToZones;
    }


    /**
     * Returns stats against all opponents.
     *
     * @return stats against all opponents.
     */
    public HashMap<Integer, HitKillStatistic> getOtherPlayersStats() {
        return otherPlayerStatistics;
    }

    public void setOtherPlayersStats(HashMap<Integer, HitKillStatistic> value) {
        otherPlayerStatistics = value;
    }


    public PlayerData setAccuracy(double accuracy) {
        this.accuracy = accuracy;
        return this;
    }

    public double getAccuracy() {
        return this.accuracy;
    }

    /**
     * Pre-increment, so this and the two flag incrementers below return the count after the new
     * event. The first call returns 1.
     */
    public int incFlagsDelivered() {
        return ++flagsDelivered;
    }

    public int incFlagsDropped() {
        return ++flagsDropped;
    }

    public int incFlagsTaked() {
        return ++flagsTaked;
    }

    public int incHitsBombMining() {
        return ++bombHitsMiningCount;
    }

    public int incHitsBombDemining() {
        return ++bombHitsDeminingCount;
    }

    /**
     * Updates stats.
     *
     * @param deviceKilled The device killed.
     */
    @Deprecated
    public void updateKilledStats(int deviceKilled) {
        boolean statsForUserFound = false;
        // The total is raised before the scan, so it grows even when the victim already has an
        // entry.
        incrementKilledCounter();

        for (KillsStats ki : killedStats) {
            if (ki.killedId == deviceKilled) {
                ki.killsCount++;
                statsForUserFound = true;
                break;
            }
        }

        if (!statsForUserFound) {
            // The first kill of a victim creates its entry with count 1.
            killedStats.add(new KillsStats(deviceKilled, 1));
        }
    }

    public ArrayList<KillsStats> getKilledStats() {
        return killedStats;
    }


    public void setPointsForHit(Map<DamageZone, Integer> pointsForHit) {
        this.pointsForHit = pointsForHit;
    }

    public void setUuid(String _uuid){uuid = _uuid;}

    public void setWinPoints(int Points) {
        pointsForVictory = Points;
    }

    public void setKillPoints(int points) {
        killPoints = points;
    }

    public void setDeathPoints(int points) {
        deathPoints = points;
    }

    public void setCapturePoints(int points) {
        capturePoints = points;
    }

    public int getCaptureFlagPoints() {
        return captureFlagPoints;
    }

    public void setCaptureFlagPoints(int captureFlagPoints) {
        this.captureFlagPoints = captureFlagPoints;
    }

    public int getDeliveredFlagPoints() {
        return deliveredFlagPoints;
    }

    public void setDeliveredFlagPoints(int deliveredFlagPoints) {
        this.deliveredFlagPoints = deliveredFlagPoints;
    }

    public int getBombHitPoints() {
        return bombHitPoints;
    }

    public void setBombHitPoints(int bombHitPoints) {
        this.bombHitPoints = bombHitPoints;
    }

    public int getShotPoints() {
        return shotPoints;
    }

    public void setShotPoints(int shotPoints) {
        this.shotPoints = shotPoints;
    }

    public int getFriendHitPoints() {
        return friendHitPoints;
    }

    public void setFriendHitPoints(int friendHitPoints) {
        this.friendHitPoints = friendHitPoints;
    }

    public int getReceivedHitPoints() {
        return receivedHitPoints;
    }

    public void setReceivedHitPoints(int receivedHitPoints) {
        this.receivedHitPoints = receivedHitPoints;
    }

    public int getCpHitPoints() {
        return cpHitPoints;
    }

    public void setCpHitPoints(int cpHitPoints) {
        this.cpHitPoints = cpHitPoints;
    }

    public int getSiriusHitPoints() {
        return siriusHitPoints;
    }

    public void setSiriusHitPoints(int siriusHitPoints) {
        this.siriusHitPoints = siriusHitPoints;
    }

    public int getMsHitPoints() {
        return msHitPoints;
    }

    public void setMsHitPoints(int msHitPoints) {
        this.msHitPoints = msHitPoints;
    }

    public void setFlagsDelivered(int flagsDelivered) {
        this.flagsDelivered = flagsDelivered;
    }

    public void setFlagsDropped(int flagsDropped) {
        this.flagsDropped = flagsDropped;
    }

    public void setFlagsTaked(int flagsTaked) {this.flagsTaked = flagsTaked;}

    public int getFlagsDelivered() {
        return flagsDelivered;
    }

    public int getFlagsDropped() {
        return flagsDropped;
    }

    public int getFlagsTaked() {
        return flagsTaked;
    }

    public int getHitsBombMining() {
        return bombHitsMiningCount;
    }

    public int getHitsBombDemining() {
        return bombHitsDeminingCount;
    }

    /**
     * Requires a current script from ServerStore's game manager; its getPointsForHit map must be
     * non-null because it is read for every zone. Every call first copies all weights from the
     * script into this object, then sums weight times count for each counter.
     */
    public int getPlayerGamePoints() {
        GameScript currentGameScript = ServerStore.getInstance().getGameManager().getCurrentScript();
        pointsForHit = currentGameScript.getPointsForHit();
        killPoints = currentGameScript.getPointsForFrag();
        capturePoints = currentGameScript.getPointsForCapture();
        deathPoints = currentGameScript.getPointsForDeath();
        pointsForVictory = currentGameScript.getPointsForVictory();
        captureFlagPoints = currentGameScript.getPointsForCaptureFlag();
        deliveredFlagPoints = currentGameScript.getPointsForDeliveredFlag();
        bombHitPoints = currentGameScript.getPointsForBombHit();
        shotPoints = currentGameScript.getPointsForShot();
        friendHitPoints = currentGameScript.getPointsForFriendHit();
        receivedHitPoints = currentGameScript.getPointsForReceivedHit();
        cpHitPoints = currentGameScript.getPointsForCpHit();
        siriusHitPoints = currentGameScript.getPointsForSiriusHit();
        msHitPoints = currentGameScript.getPointsForMsHit();

        // Each bomb weight comes straight from the script rather than from a field here. For
        // example, 2 exploded bombs at 10 points each give 20.
        int explodedBombPoints = currentGameScript.getExplodedBombPoint() * explodedBomb;
        int demineBombPoints = currentGameScript.getDemineBombPoint() * demineBomb;
        int activatedBombPoints = currentGameScript.getActivatedBombPoint() * activatedBomb;
        int notActivatedBombPoints = currentGameScript.getNotActivatedBombPoint() * notActivatedBomb;

        int pointsPerZoneHit = 0;
        for (DamageZone e : DamageZone.values()) {
            // A zone with no weight in the script's map scores 0. For example, head weight 5 with
            // 3 head hits adds 15, and an unweighted zone adds nothing.
            int pointsOfHitPerZone = pointsForHit.get(e) == null ? 0 : pointsForHit.get(e);
            int hitsCountPerZone = getHitsCountForZone(e);
            pointsPerZoneHit += pointsOfHitPerZone * hitsCountPerZone;
        }

        // Mining and demining hits share the single bombHitPoints weight, and winningPoints is
        // added without any weight. For example, 4 kills at 10 points, 2 deaths at -5 points and a
        // winningPoints of 50 give 40 - 10 + 50 = 80 before the other terms.
        return getKilledCount() * killPoints
                + getCapturesCpCount() * capturePoints
                + getDeathCount() * deathPoints
                + pointsPerZoneHit
                + winningPoints
                + getFlagsTaked() * captureFlagPoints
                + getFlagsDelivered() * deliveredFlagPoints
                + getHitsBombMining() * bombHitPoints
                + getHitsBombDemining() * bombHitPoints
                + getTotalShotsCount() * shotPoints
                + getFriendHit() * friendHitPoints
                + getReceivedHit() * receivedHitPoints
                + getCpHit() * cpHitPoints
                + getSiriusHit() * siriusHitPoints
                + getMsHit() * msHitPoints
                + explodedBombPoints
                + demineBombPoints
                + activatedBombPoints
                + notActivatedBombPoints;
    }

    /**
     * Clears per-game statistics. invalidate runs first and empties killedCount and killedStats.
     * The order of the remaining assignments does not matter. Configuration, resurrectionCount,
     * the recovery counters, firstKillTime, lastKillerId, comboMax's source fields aside, and
     * gamePoints are not touched here.
     */
    public void reset() {
        invalidate();
        otherPlayerStatistics.clear();
        // hitsInflictedToZones is only created on demand, so it is reached through its lazy
        // getter.
        getHitsInflictedToZones().clear();
        isKilled = false;
        capturesCpCount = 0;
        flagsDelivered = 0;
        flagsTaked = 0;
        flagsDropped = 0;
        bombHitsMiningCount = 0;
        bombHitsDeminingCount = 0;
        currentMagazineBalance = 0;
        currentMagazineSize = 0;
        // Refills lives from the current Health settings, so health must be non-null when reset is
        // called.
        lifeBalance = health.getLivesNumber();
        totalIncomeDamage = 0;
        outgoingTotalDamage = 0;
        // combo, comboMax and comboFlag are cleared together here, unlike setDeathCount, which
        // leaves comboMax.
        combo = 0;
        comboMax = 0;
        comboFlag = false;
        friendHit = 0;
        receivedHit = 0;
        cpHit = 0;
        siriusHit = 0;
        msHit = 0;
        totalShotsCount = 0;
        deathCount = 0;
        winningPoints = 0;
        explodedBomb = 0;
        demineBomb = 0;
        activatedBomb = 0;
        notActivatedBomb = 0;
    }

    public void setWinningPoints(int winningPoints) {
        this.winningPoints = winningPoints;
    }

    /**
     * Adds the current pointsForVictory on each call, so two calls after a round with weight 100
     * add 200. The weight is whatever setWinPoints or the last getPlayerGamePoints left.
     */
    public void addWinningPoints() {
        this.winningPoints += pointsForVictory;
    }

    public PlayerData setId(int id) {
        this.id = id;

        return this;
    }

    /**
     * Lighter than reset. It clears the round state (killed flag, Cp captures, bomb hits, magazine
     * counters, flags) and refills lives, but keeps kills, deaths, damage, combo, winningPoints
     * and per-opponent statistics.
     */
    public void resetState() {
        isKilled = false;
        capturesCpCount = 0;
        bombHitsMiningCount = 0;
        bombHitsDeminingCount = 0;
        currentMagazineBalance = 0;
        currentMagazineSize = 0;
        flagsDelivered = 0;
        flagsTaked = 0;
        flagsDropped = 0;
        lifeBalance = health.getLivesNumber();
    }

    /**
     * Clears only the three flag counters, leaving the flag point weights and every other
     * statistic as they are.
     */
    public void resetFlagState() {
        flagsDelivered = 0;
        flagsTaked = 0;
        flagsDropped = 0;
    }

    /**
     * The key for searching object in collection.
     *
     * @return the device id.
     */
    public int getId() {
        return id;
    }


    public PlayerData setBatteryCharge(int batteryCharge) {
        this.batteryCharge = batteryCharge;

        return this;
    }

    /**
     * Returns the value of type of battery charge in percents.
     * @return type of battery charge in percents.
     */
    public int getBatteryCharge() {
        return batteryCharge;
    }

    /**
     * Replaces the zone's count rather than adding to it, so callers must pass the new total.
     */
    public PlayerData setHitsCountToZone(DamageZone zone, int hits) {
        if (hitsInflictedToZones == null) {
            hitsInflictedToZones = new HashMap<DamageZone, Integer>();
        }

        hitsInflictedToZones.put(zone, hits);

        return this;
    }

    public Role getRole() {
        return role;
    }

    /**
     * Sets the role for a player.
     *
     * @param role the role data.
     */
    public PlayerData setRole(Role role) {
        this.role = role;

        return this;
    }

    /**
     * Sets the volume.
     *
     * @param volume the volume.
     */
    public PlayerData setVolume(int volume) {
        this.volume = volume;

        return this;
    }

    public int getVolume() {
        return volume;
    }

    /**
     * Sets the number of shots.
     *
     * @param shots number of shots.
     */
    public PlayerData setCurrentMagazineSize(int shots) {
        this.currentMagazineSize = shots;

        return this;
    }

    /**
     * Returns the number of fired bullets in the current magazine.
     *
     * @return number of fired bullets in the current magazine.
     */
    public int getCurrentMagazineSize() {
        return this.currentMagazineSize;
    }

    /**
     * Sets the current amount of ammunition in the currently set magazine.
     *
     * @param currentMagazineBalance the current amount of ammunition in the currently set magazine.
     */
    public PlayerData setCurrentMagazineBalance(int currentMagazineBalance) {
        this.currentMagazineBalance = currentMagazineBalance;

        return this;
    }

    public int getCurrentMagazineBalance() {
        return currentMagazineBalance;
    }

    /**
     * Возвращает колличество полученных попаданий по зоне.
     *
     * @param zone damage zone
     * @return the hits taken.
     */
    public int getHitsTakenCountToZone(DamageZone zone) {
        // Guards against setOtherPlayersStats having stored null.
        if (otherPlayerStatistics == null) {
            otherPlayerStatistics = new HashMap<>();
        }

        Integer res = 0;
        for (Map.Entry<Integer, HitKillStatistic> e : otherPlayerStatistics.entrySet()) {
            res = res + e.getValue().getHitsTakenByZone(zone);
        }

        return res;
    }

    /**
     * Sets the number of lives.
     *
     * @param remainingLives the residual number of lives.
     */
    public PlayerData setLifeBalance(int remainingLives) {
        this.lifeBalance = remainingLives;

        return this;
    }

    public int getLifeBalance() {
        return lifeBalance;
    }

    public PlayerData setTeamTaggerColor(TeamTagger colorOfDevice) {
        this.colorOfDevice = colorOfDevice;

        return this;
    }

    public TeamTagger getTeamTaggerColor() {
        return colorOfDevice;
    }


    /**
     * Sets the number of resurrections.
     *
     * @param usageCount the number of resurrections
     */
    public PlayerData setResurrectionCount(int usageCount) {
        this.resurrectionCount = usageCount;

        return this;
    }

    public int getResurrectionCount() {
        return resurrectionCount;
    }

    /**
     * Sets the count of captures CP.
     *
     * @param count count of captures CP.
     */
    public PlayerData setCapturesCpCount(int count) {
        this.capturesCpCount = count;

        return this;
    }

    public int getCapturesCpCount() {
        return capturesCpCount;
    }

    public PlayerData setHealthRecoveryCount(int healthRecoveryCount) {
        this.healthRecoveryCount = healthRecoveryCount;
        return this;
    }

    public int getHealthRecoveryCount() {
        return healthRecoveryCount;
    }

    public PlayerData setAmmunitionRecoveryCount(int ammunitionRecoveryCount) {
        this.ammunitionRecoveryCount = ammunitionRecoveryCount;
        return this;
    }

    public int getAmmunitionRecoveryCount() {
        return ammunitionRecoveryCount;
    }

    /**
     * Only a changed value breaks the combo. Setting the death count from 1 to 2 zeroes combo and
     * comboFlag, while setting 2 again leaves the running combo intact.
     */
    public PlayerData setDeathCount(int count) {
        if (deathCount != count) {
            deathCount = count;
            comboFlag = false;
            combo = 0;
        }
        return this;
    }

    public int getDeathCount() {
        return deathCount;
    }

    /**
     * Kill statistics are cleared only on the transition into the game with invalidate true.
     * Calling it again while already in game, or with invalidate false, just stores the state.
     */
    public PlayerData setInGame(boolean state, boolean invalidate) {
        if (state && !isInGame && invalidate) {
            invalidate();
        }
        isInGame = state;

        return this;
    }

    public boolean isInGame() {
        return isInGame;
    }

    public PlayerData setOnPause(boolean onPause) {
        this.isOnPause = onPause;

        return this;
    }

    public boolean isOnPause() {
        return isOnPause;
    }

    private void setDiedJustNow(boolean state) {
        isDiedJustNow = state;
    }

    public boolean isDiedJustNow() {
        return isDiedJustNow;
    }

    public void setGamePoints(double gamePoints) {
        this.gamePoints = gamePoints;
    }

    public double getGamePoints() {
        return gamePoints;
    }

    /**
     * Marks isDiedJustNow only on the transition from not killed to killed. A second
     * setIsKilled(true) or any false clears the mark, so it reflects the last call only.
     */
    public PlayerData setIsKilled(boolean state) {
        if (!isKilled && state) {
            setDiedJustNow(true);
        } else {
            setDiedJustNow(false);
        }
        isKilled = state;

        return this;
    }

    public boolean isKilled() {
        return this.isKilled;
    }

    public PlayerData setImmuneTime(int value) {
        this.immuneTime = value;

        return this;
    }

    public int getImmuneTime() {
        return this.immuneTime;
    }

    /**
     * Total amount of income damage for device
     *
     * @param val Amount of damage
     */
    public PlayerData setTotalIncomeDamage(int val) {
        this.totalIncomeDamage = val;

        return this;
    }

    public int getTotalIncomeDamage() {
        return this.totalIncomeDamage;
    }

    public PlayerData setTotalShotsCount(int val) {
        this.totalShotsCount = val;
        return this;
    }

    public int getTotalShotsCount() {
        return this.totalShotsCount;
    }

    public int getFriendHit() {
        return friendHit;
    }

    public void setFriendHit(int friendHit) {
        this.friendHit = friendHit;
    }

    /**
     * Increments number of friendly hits.
     */
    public void incFriendHit() {
        friendHit = friendHit + 1;
    }

    public int getReceivedHit() {
        return receivedHit;
    }

    public void setReceivedHit(int receivedHit) {
        this.receivedHit = receivedHit;
    }

    /**
     * Increments number of received hits.
     */
    public void incReceivedHit() {
        receivedHit = receivedHit + 1;
    }

    public int getCpHit() {
        return cpHit;
    }

    public void setCpHit(int cpHit) {
        this.cpHit = cpHit;
    }

    /**
     * Increments number of hits in CP.
     */
    public void incCpHit() {
        cpHit = cpHit + 1;
    }

    public int getSiriusHit() {
        return siriusHit;
    }

    public void setSiriusHit(int siriusHit) {
        this.siriusHit = siriusHit;
    }

    /**
     * Increments the number of hits from the Sirius trap.
     */
    public void incSiriusHit() {
        siriusHit = siriusHit + 1;
    }

    public int getMsHit() {
        return msHit;
    }

    public void setMsHit(int msHit) {
        this.msHit = msHit;
    }

    /**
     * Increments the number of MS hits.
     */
    public void incMsHit() {
        msHit = msHit + 1;
    }

    /**
     * Enables friendly fire.
     *
     * @param state the state.
     */
    public PlayerData setFriendlyFireAllowed(boolean state) {
        this.isFriendlyFireAllowed = state;

        return this;
    }

    /**
     * Returns true if friendly fire allowed, false otherwise.
     *
     * @return true if friendly fire allowed, false otherwise.
     */
    public boolean isFriendlyFireAllowed() {
        return isFriendlyFireAllowed;
    }

    /**
     * Sets state for infinite magazine ammunition.
     *
     * @param state the state.
     */
    public PlayerData setMagazineUnlimited(boolean state) {
        this.isMagazinesUnlimited = state;

        return this;
    }

    /**
     * Returns true if magazine unlimited false otherwise.
     *
     * @return true if magazine unlimited false otherwise.
     */
    public boolean isMagazineUnlimited() {
        return isMagazinesUnlimited;
    }

    /**
     * Sets the queue burst shots.
     *
     * @param shots the queue burst shots.
     */
    public PlayerData setShotsQueueSize(int shots) {
        this.shotsQueueSize = shots;

        return this;
    }

    /**
     * Returns the size of queue burst shots.
     *
     * @return the size of queue burst shots.
     */
    public int getShotsQueueSize() {
        return shotsQueueSize;
    }

    /**
     * Sets the time of electric shock.
     *
     * @param timeMs time of electric shock.
     */
    public PlayerData setShockTime(int timeMs) {
        this.shockTime = timeMs;

        return this;
    }

    /**
     * Returns the time of electric shock.
     *
     * @return the value of electric shock time.
     */
    public int getShockTime() {
        return shockTime;
    }

    /**
     * Sets the delay before auto-resurrection; zero disables auto-resurrection.
     *
     * @param delayMs the delay before auto-resurrection.
     */
    public PlayerData setAutoResurrectionDelay(int delayMs) {
        if (delayMs == 0) {
            setAutoRessurectionDisabled();
        }
        this.autoResurrectionDelay = delayMs;

        return this;
    }

    /**
     * Returns the value of delay before auto-resurrection.
     *
     * @return the value of delay before auto-resurrection.
     */
    public int getAutoResurrectionDelay() {
        return autoResurrectionDelay;
    }

    /**
     * Sets the difference between the ACP on arrival and ACP for removal.
     *
     * @param value the difference between the ACP on arrival and ACP for removal.
     */
    public PlayerData setAcumACPdiff(int value) {
        this.acumACPdiff = value;

        return this;
    }

    /**
     * Возвращает разницу между АЧР при прибытии и АЧР при снятии.
     *
     * @return the value of the difference between the ACP on arrival and ACP for removal.
     */
    public int getAcumACPdiff() {
        return acumACPdiff;
    }

    /**
     * Sets the id of last killer.
     *
     * @param id the id of last killer.
     */
    public PlayerData setLastKillerId(int id) {
        this.lastKillerId = id;

        return this;
    }

    /**
     * Returns the value of last killer.
     *
     * @return the value of last killer.
     */
    public int getLastKillerId() {
        return lastKillerId;
    }

    /**
     * Sets is infected by radiation
     *
     * @param value is radiation source present.
     */
    public PlayerData setRadiationInfected(boolean value) {
        this.isRadiationInfected = value;

        return this;
    }

    @Deprecated
    public PlayerData setBatteryChargeBandage(int value) {
        this.batteryChargeBandage = value;

        return this;
    }

    /**
     * Возвращает заряд батареи в процентах
     *
     * @return Battery charge in percent.
     */
    @Deprecated
    public int getBatteryChargeBandage() {
        return batteryChargeBandage;
    }

    /**
     * Returns the state of radiation source if present.
     *
     * @return the state of radiation source if present.
     */
    public boolean isRadiationInfected() {
        return isRadiationInfected;
    }

    /**
     * Sets the disabled flag and zeroes the delay together so getAutoResurrectionDelay also reads
     * 0.
     */
    public void setAutoRessurectionDisabled() {
        isAutoResurrectionDisabled = true;
        autoResurrectionDelay = 0;
    }

    public boolean isAutoResurrectionDisabled() {
        return isAutoResurrectionDisabled;
    }


    public int getFirstKillTime() {
        return firstKillTime;
    }

    /**
     * Overwrites the kill total with count and records gameTime only when firstKillTime is still
     * 0. It raises combo by one per call whatever count is, and updates comboMax. For example,
     * three calls after a death give combo 3.
     */
    public void setKilledCount(int gameTime, int count) {
        killedCount = count;

        if (firstKillTime == 0) {
            firstKillTime = gameTime;
        }

        comboFlag = true;
        // Pre-increment, so the logged value is the new combo length.
        LogManager.i("combo", String.valueOf(++combo));

        if (comboMax < combo) {
            comboMax = combo;
        }
    }

    /**
     * Zeroes kills and the combo flag but keeps combo, comboMax and firstKillTime.
     */
    public void resetKilledCount() {
        killedCount = 0;
        comboFlag = false;
    }

    public int getComboMax() {
        return comboMax;
    }

    /**
     * Adding 1 to deaths keeps the ratio defined when there are no deaths. For example, 6 kills
     * and 2 deaths give 6 / 3 = 2.0, and 5 kills with 0 deaths give 5.0.
     */
    public double getKdr() {
        return killedCount / ((double) deathCount + 1);
    }

    /**
     * Used by updateKilledStats; setKilledCount assigns the total directly instead.
     */
    @Deprecated
    private void incrementKilledCounter() {
        killedCount++;
    }

    public int getKilledCount() {
        return killedCount;
    }

    public int getOutgoingTotalDamage() {
        return outgoingTotalDamage;
    }

    public void setOutgoingTotalDamage(int outgoingTotalDamage) {
        this.outgoingTotalDamage = outgoingTotalDamage;
    }

    public void addOutgoingDamage(int damage) {
        this.outgoingTotalDamage += damage;
    }

    /**
     * Empties both the kill total and the per-victim list; reached through invalidate from reset
     * and setInGame.
     */
    private void resetKilledStats() {
        killedCount = 0;
        killedStats.clear();
    }

    private void invalidate() {
        resetKilledStats();
        invalidateCache();
    }

    private void invalidateCache() {
    }

    public int getHeadDamagePercents() {
        return headDamagePercents;
    }

    public void setHeadDamagePercents(int headDamagePercents) {
        this.headDamagePercents = headDamagePercents;
    }

    public int getBodyFrontDamagePercents() {
        return bodyFrontDamagePercents;
    }

    public void setBodyFrontDamagePercents(int bodyFrontDamagePercents) {
        this.bodyFrontDamagePercents = bodyFrontDamagePercents;
    }

    public int getBodyBackDamagePercents() {
        return bodyBackDamagePercents;
    }

    public void setBodyBackDamagePercents(int bodyBackDamagePercents) {
        this.bodyBackDamagePercents = bodyBackDamagePercents;
    }

    public int getLeftArmDamagePercents() {
        return leftArmDamagePercents;
    }

    public void setLeftArmDamagePercents(int leftArmDamagePercents) {
        this.leftArmDamagePercents = leftArmDamagePercents;
    }

    public int getRightArmDamagePercents() {
        return rightArmDamagePercents;
    }

    public void setRightArmDamagePercents(int rightArmDamagePercents) {
        this.rightArmDamagePercents = rightArmDamagePercents;
    }

    public int getTaggerDamagePercents() {
        return taggerDamagePercents;
    }

    public void setTaggerDamagePercents(int taggerDamagePercents) {
        this.taggerDamagePercents = taggerDamagePercents;
    }

    public boolean isExplosion() {
        return explosion;
    }

    public void setExplosion(boolean explosion) {
        this.explosion = explosion;
    }

    public int getExplosionPowerIr() {
        return explosionPowerIr;
    }

    public void setExplosionPowerIr(int explosionPowerIr) {
        this.explosionPowerIr = explosionPowerIr;
    }

    public int getExplosionWaveLength() {
        return explosionWaveLength;
    }

    public void setExplosionWaveLength(int explosionWaveLength) {
        this.explosionWaveLength = explosionWaveLength;
    }

    /**
     * Returns the live map created empty by the constructor; reset leaves it as it is.
     */
    public Map<Integer, Integer> getBatteryLevel() {
        return batteryLevel;
    }

    public void setBatteryLevel(Map<Integer, Integer> batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    /**
     * Equality by id only; the getClass check rejects null and any other type before the cast.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        }

        if(obj == null || obj.getClass() != this.getClass()) {
            return false;
        }

        PlayerData pd = (PlayerData) obj;
        return pd.id == this.id;
    }

    @Override
    public int hashCode() {
        // Matches equals by using the id, so instances stay findable in hash collections keyed on
        // the id. Changing the id while an instance is stored in one would break lookup.
        return this.id;
    }

    /**
     * Builds device settings from the first weapon in weaponsSettings, so the weapon list must
     * hold at least one element or get(0) throws. Several settings are scaled before sending: by
     * 1000 or 100, and autoTurnOff by 60 * 1000, so 5 becomes 300000. The current, minimum and
     * maximum IR strength all take the same weapon IR power.
     */
    public Tagger.SettingsArena2_5.Builder toSettingsArena25() {
        Weapon weapon = weaponsSettings.getWeapons().get(0);
        Tagger.SettingsArena2_5.Builder builder = Tagger.SettingsArena2_5.newBuilder();
        return builder
                .setAutorespawnTime(health.getAutoRespawn() * 1000)
                .setSoundVolume(this.getVolume())
                .setShotsInAutoMode(weapon.getShotsInTheQueue())
                .setShockTime(health.getShockTime() * 100)
                .setResolutionChangeShootMode(weaponsSettings.isChangeShootMode())
                .setReloadTime(weapon.getAutoReloadTime() * 100)
                .setIRStrength(weapon.getIrPower())
                .setIRMinStrength(weapon.getIrPower())
                .setIRMaxStrength(weapon.getIrPower())
                .setInvulnerabilityTime(health.getInvulnerabilityTime() * 100)
                .setInfiniteClips(weapon.isInfiniteMagazine())
                .setFriendlyFire(weapon.isFriendlyFire())
                .setFireRate(weapon.getFireRate())
                .setDefaultHealth(health.getLivesNumber())
                .setDefaultClipsNumber(weapon.getMagazineNumber())
                .setDefaultAmmoNumber(weapon.getMagazineCapacity())
                .setDamage(weapon.getDamage())
                .setTsop3DMode(true)
                .setAutoreloadMode(weapon.isAutoReload())
                .setInverseMode(weaponsSettings.isInverseModeOn())
                .setStateVobroOnHB(weaponsSettings.isHeadbandVibroEnabled())
                .setRegenerationPeriod(health.getRegenerationInterval() * 1000)
                .setTimeTillRegeneration(health.getRegenerationDelay() * 1000)
                .setBleedDamage(health.getBleedDamage())
                .setBleedPeriod(health.getBleedPeriod() * 1000)
                .setTouchSensorEnable(weaponsSettings.isSecondHandSensor())
                .setRegeneratingHealth(health.getRegenerateHP())
                .setDrawPlace(true)
                .setDrawTimer(true)
                .setAutoTurnOffTimeout(weaponsSettings.getAutoturnOff() * 60 * 1000)
                .setStateVibroOnTag(weaponsSettings.isKickBack())
                .setCooldownTimeOverheat(weaponsSettings.getOverheatCooldownTime() * 1000)
                .setShotsTillOverheat(weaponsSettings.getShotsTillOverheat())
                .setInvulnerabilityOnRespawn(health.getRespawnInvulnerabilityTime())
                .setTsopMode(weaponsSettings.getTsopMode())
                .setAllowedHbOff(weaponsSettings.isAllowedHbOff())
                .setExplosionWaveLenght(explosionWaveLength)
                .setExplosion(explosion)
                .setExplosionPowerIr(explosionPowerIr)
                .setTakeDamageFromStressBelt(shockBand.isCanTakeDamage());
    }

    public int getVestVolume() {
        return vestVolume;
    }

    public void setVestVolume(int vestVolume) {
        this.vestVolume = vestVolume;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Takes this instance's monitor first, then the statistics map's, and sums total hits taken
     * over every opponent entry. An empty map gives 0.
     */
    public synchronized int getWoundedCount() {
        int result = 0;
        HashMap<Integer, HitKillStatistic> stats = getOtherPlayersStats();
        // Locking the map itself only excludes other code that also synchronizes on this same map
        // instance while changing it.
        synchronized (stats) {
            for (HashMap.Entry<Integer, HitKillStatistic> e : stats.entrySet()) {
                result += e.getValue().getTotalHitsTaken();
            }
        }

        return result;
    }
}

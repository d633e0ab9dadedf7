/*
 * Keeps a registry of tagger devices keyed by id and derives each player's game statistics from
 * the reports those devices send. update parses a report into a copy of the device's PlayerData
 * and installs it. It then recomputes hits landed, outgoing damage, hit and kill log entries and
 * game points from accuracy, battle mastery and capture mastery, and efficiency is a player's
 * share of their team's points. concurrentAllPlayers and playersEfficiency are shared state, kept
 * in step by putNewDevice and removeDevice. The remaining methods filter the registry by status
 * and team choice, clear team selection, and pick achievement owners from a list of devices.
 */
package net.telvino.operator.controller.net.controller;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

import net.telvino.operator.controller.net.model.Achievement;
import net.telvino.operator.controller.net.model.PlayerData;
import net.telvino.operator.controller.net.model.PlayerStatus;
import net.telvino.operator.controller.net.model.TaggerKit;
import net.telvino.operator.controller.net.model.TeamTagger;
import net.telvino.operator.exceptions.InvalidDataException;
import net.telvino.operator.model.log.HitsKillsLogItem;
import net.telvino.operator.model.log.LogEvent;

import org.jetbrains.annotations.Contract;

public class PlayersManager {

    private boolean mIsFirstCheck = true;
    /**
     * Chooses between a registry pre-filled with ids 1 to 127 and an empty one filled by
     * putNewDevice, and selects which rule getAllOfflineIDs uses.
     */
    private boolean mIs_8_3;

    /**
     * Maps a device id to its share of its team's game points; updateEfficiency rewrites the
     * values in place, and getPlayersEfficiency hands this same map to callers.
     */
    private Map<Integer, Double> playersEfficiency;
    /**
     * A sorted concurrent map, so every listing below comes out in ascending id order.
     */
    private ConcurrentSkipListMap<Integer, TaggerKit> concurrentAllPlayers;

    PlayersManager(boolean is_8_3) {
        this.mIs_8_3 = is_8_3;
        if (!is_8_3) {
            concurrentAllPlayers = new ConcurrentSkipListMap<>();
            for (int i = 1; i <= 127; i++) {
                TaggerKit taggerKit = new TaggerKit(i, PlayerStatus.OFFLINE, false);
                concurrentAllPlayers.put(i, taggerKit);
            }
        } else {
            concurrentAllPlayers = new ConcurrentSkipListMap<>();
        }
        // The initial efficiency keys are taken here. Devices added later with putNewDevice get
        // their entry there.
        playersEfficiency = new HashMap<>(concurrentAllPlayers.size());
        // In the non-8_3 mode every pre-created id starts at 0.0; in 8_3 mode the registry is
        // empty here, so this map starts empty too.
        for (Map.Entry<Integer, TaggerKit> entry : concurrentAllPlayers.entrySet()) {
            playersEfficiency.put(entry.getValue().getId(), 0.0);
        }
    }

    /**
     * An existing kit under the same id is replaced, but its efficiency is kept, so registering a
     * device again does not zero its last value.
     */
    void putNewDevice(TaggerKit taggerKit) {
        concurrentAllPlayers.put(taggerKit.getId(), taggerKit);
        if (!playersEfficiency.containsKey(taggerKit.getId())) {
            playersEfficiency.put(taggerKit.getId(), 0.0);
        }
    }

    /**
     * Both maps must lose the id together: updateEfficiency looks up every efficiency key in
     * concurrentAllPlayers and dereferences the result, so a leftover key would throw there.
     */
    public void removeDevice(int id) {
        concurrentAllPlayers.remove(id);
        playersEfficiency.remove(id);
    }

    /**
     * Example: accuracy 1.5, battle mastery 2.0 and capture mastery 0.6 give (2.0 + 0.6) * 1.5 =
     * 3.9 points.
     */
    @Contract(pure = true)
    private double getPoints(double accuracy, double battleMastery, double captMastery) {
        return (battleMastery + captMastery) * accuracy;
    }

    /**
     * Accuracy is 1 plus the hit ratio, so a player with no shots gets 1.0; 3 hits out of 4 shots
     * give 1.75. The value is written into playerData and read back from it.
     */
    public double getAndUpdateAccuracy(PlayerData playerData) {
        double accuracy = 1.0;
        if (playerData.getTotalShotsCount() != 0) {
            accuracy = accuracy +
                    ((double) playerData.getHitsCount() / (double) playerData.getTotalShotsCount());
        }
        playerData.setAccuracy(accuracy);
        return playerData.getAccuracy();
    }

    /**
     * Kills plus weighted hits, divided by deaths plus weighted wounds, with zero deaths counted
     * as one. Example with multiplier 0.2: 2 kills, 10 hits, 1 death and 5 wounds give (2 + 2) /
     * (1 + 1) = 2.0.
     */
    private double getBattleMastery(PlayerData playerData, double multiplier) {
        int deathCount = playerData.getDeathCount();
        if (deathCount == 0) {
            deathCount = 1;
        }
        return (playerData.getKilledCount() + playerData.getHitsCount() * multiplier) /
                (deathCount + getWoundedCount(playerData) * multiplier);
    }

    /**
     * Gives the player's share of all captures across the registry, times the multiplier, or 0
     * when nobody has captured. Example: 3 of 6 captures with multiplier 3 give 1.5. It reads the
     * player's data from the registry, so update must install the new data first.
     */
    private double getCaptMastery(int playerId, double multiplier) {
        PlayerData currentPlayer = concurrentAllPlayers.get(playerId).getPlayerData();
        int totalC1 = 0;
        for (Map.Entry<Integer, TaggerKit> entry : concurrentAllPlayers.entrySet()) {
            totalC1 = totalC1 + entry.getValue().getPlayerData().getCapturesCpCount();
        }
        if (totalC1 == 0 || multiplier == 0) {
            return 0;
        } else {
            return (currentPlayer.getCapturesCpCount() / (double) totalC1) * multiplier;
        }
    }

    /**
     * Adds up the counter that each device in the registry, whatever its status, holds under this
     * id. In update, growth of such a counter in a player's own record is treated as a hit taken
     * from that id, so this total is the number of hits the id landed.
     */
    private int getHitsCount(int id) {
        int hitsCount = 0;
        for (Map.Entry<Integer, TaggerKit> entry : concurrentAllPlayers.entrySet()) {
            // Devices whose record has no entry for this id add nothing.
            Integer currPlayerHitsCount = entry.getValue().getPlayerData().getOtherPlayersHitCount().get(id);
            if (currPlayerHitsCount != null) {
                hitsCount = hitsCount +
                        entry.getValue().getPlayerData().getOtherPlayersHitCount().get(id);
            }
        }
        return hitsCount;
    }

    /**
     * Only counters keyed by a registered ONLINE device count as wounds; hits from offline or
     * unknown ids are ignored.
     */
    private int getWoundedCount(PlayerData playerData) {
        int woundedCount = 0;
        for (Map.Entry<Integer, Integer> entry : playerData.getOtherPlayersHitCount().entrySet()) {
            TaggerKit taggerKit = concurrentAllPlayers.get(entry.getKey());
            if (taggerKit != null) {
                if (taggerKit.getPlayerStatus() == PlayerStatus.ONLINE) {
                    woundedCount = woundedCount + entry.getValue();
                }
            }
        }
        return woundedCount;
    }

    /**
     * Recomputes before returning, and the live internal map is returned, so later calls change
     * what the caller holds.
     */
    public Map<Integer, Double> getPlayersEfficiency() {
        updateEfficiency();
        return playersEfficiency;
    }

    private void updateEfficiency() {
        // Indexed by TeamTagger.getValue(), so team values must fall in 0 to 3.
        double[] totalTeamsPoints = {0, 0, 0, 0};
        for (Map.Entry<Integer, TaggerKit> entry : concurrentAllPlayers.entrySet()) {
            PlayerData p = entry.getValue().getPlayerData();
            if (p.getTeamTaggerColor() == null) {
                continue;
            }
            // Players without a team colour add nothing to any team total.
            totalTeamsPoints[p.getTeamTaggerColor().getValue()] += p.getGamePoints();
        }

        // Only ids with a playersEfficiency entry are updated. A player with zero points or no team
        // keeps the previous value.
        for (Map.Entry<Integer, Double> entry : playersEfficiency.entrySet()) {
            PlayerData p = concurrentAllPlayers.get(entry.getKey()).getPlayerData();
            if (p.getGamePoints() != 0.0 && p.getTeamTaggerColor() != null) {
                entry.setValue(p.getGamePoints() / totalTeamsPoints[p.getTeamTaggerColor().getValue()]);
            }
        }
    }

    /**
     * getAllDevices returns a new list, so adding the proto players selected in a team to it
     * leaves the registry unchanged.
     */
    public void resetAllPlayers() {
        List<TaggerKit> taggerKits = getAllDevices();
        taggerKits.addAll(ServerStore.getInstance().protoPlayerStorage.getSelectedInTeam());
        for (TaggerKit d : taggerKits) {
            d.getPlayerData().reset();
        }
    }

    /**
     * The integer division happens before widening, so 5 players give 2.0 and a third death
     * returns true; 4 players also give 2.0 and need 3 deaths.
     */
    private boolean isHalfOfDevicesKilled() {
        List<TaggerKit> allPlayers = getAllOnlineChoosenInTeam();
        double halfNumberOfPlayers = allPlayers.size() / 2;
        int numberOfDiedPlayers = 0;
        for (TaggerKit taggerKit : getAllOnlineChoosenInTeam()) {
            if (taggerKit.getPlayerData().isKilled()) {
                numberOfDiedPlayers++;
                if (numberOfDiedPlayers > halfNumberOfPlayers) {
                    return true;
                }
            }
        }
        return false;
    }

    public PlayerData update(int id, byte[] message, int messageSize) throws InvalidDataException {
        PlayerData currentPlayerData;
        // Messages longer than 300 bytes go to the parser overload without messageSize; shorter
        // ones pass messageSize through. Either way a copy of the current PlayerData is parsed,
        // not the live object.
        if (message.length > 300) {
            currentPlayerData = AnswerParser.updatePlayerData(new PlayerData(getPlayerById(id).getPlayerData()), message);
        } else {
            currentPlayerData = AnswerParser.updatePlayerData(new PlayerData(getPlayerById(id).getPlayerData()), message, messageSize);
        }

        TaggerKit taggerKit = getPlayerById(id);
        // The new data is installed before any statistics are computed, because getCaptMastery and
        // getHitsCount read through the registry and must see the updated counters.
        taggerKit.setPlayerData(currentPlayerData);
        // Devices not chosen in the game only store the parsed data; they get no statistics, log
        // entries, points or raw message.
        if (!taggerKit.isChosenInGame()) {
            return currentPlayerData;
        }
        // A device that reports it is not in a running game is started in it quietly.
        if (ServerStore.getInstance().getServer().isGameIsRuning() && !currentPlayerData.isInGame()) {
            ServerStore.getInstance().getServer().getGameManager().quietStartDeviceInGame(taggerKit);
        }
        if (concurrentAllPlayers == null) {
            throw new NullPointerException();
        }
        // getAndUpdateAccuracy and getBattleMastery below read this hit count, so it must be set
        // first.
        currentPlayerData.setHitsCount(getHitsCount(id));
        int totalDmg = 0;
        // Outgoing damage counts only ONLINE devices' damage entries for this id, while the hit
        // count above includes devices of any status.
        for (Map.Entry<Integer, TaggerKit> entry : concurrentAllPlayers.entrySet()) {
            if (entry.getValue() != null &&
                    entry.getValue().getPlayerStatus() == PlayerStatus.ONLINE) {
                Integer dmg = entry.getValue().getPlayerData().getOtherPlayersDamage().get(id);
                if (dmg != null) {
                    totalDmg += entry.getValue().getPlayerData().getOtherPlayersDamage().get(id);
                }
            }
        }
        currentPlayerData.setOutgoingTotalDamage(totalDmg);

        // Yields the ids whose counter in this player's record grew since the cached copy; these
        // are the players who hit this one during the update.
        ArrayList<Integer> killerId =
                findIncreasedHitCounter(currentPlayerData.getCachedOtherPlayersHitCount(),
                        currentPlayerData.getOtherPlayersHitCount());

        // On a death, every ONLINE shooter whose counter grew is credited with the kill and
        // logged, so several shooters can each get credit from one report.
        if (currentPlayerData.isDiedJustNow()) {
            for (Integer kId : killerId) {
                TaggerKit taggerKitWho = concurrentAllPlayers.get(kId);
                if (taggerKitWho != null && taggerKitWho.getPlayerStatus() == PlayerStatus.ONLINE) {
                    taggerKitWho.getPlayerData().updateKilledStats(id);
                    ServerStore.getInstance().getServer().getGameManager().addItemToLog(
                            new HitsKillsLogItem(LogEvent.KILL, taggerKitWho.getName(), taggerKitWho.getTeam(),
                                    taggerKit.getName(), taggerKit.getTeam()));
                }
            }
        } else {
            // Without a death the same shooters get HIT log entries only; no statistics change.
            for (Integer kId : killerId) {
                TaggerKit taggerKit1 = concurrentAllPlayers.get(kId);
                if (taggerKit1 != null && taggerKit1.getPlayerStatus() == PlayerStatus.ONLINE) {
                    TaggerKit taggerKitWho = concurrentAllPlayers.get(kId);
                    ServerStore.getInstance().getServer().getGameManager().addItemToLog(
                            new HitsKillsLogItem(LogEvent.HIT, taggerKitWho.getName(), taggerKitWho.getTeam(),
                                    taggerKit.getName(), taggerKit.getTeam()));
                }
            }
        }
        getCaptMastery(id, 3f);
        // Accuracy is recomputed and stored on the data, and battle mastery uses multiplier 0.2
        // and capture mastery 3.
        currentPlayerData.setGamePoints(
                getPoints(getAndUpdateAccuracy(currentPlayerData), getBattleMastery(currentPlayerData, 0.2),
                        getCaptMastery(id, 3f)));

        // Script conditions run after the new points are stored on the installed data, so they see
        // this report's result.
        if (ServerStore.getInstance().getServer().isGameIsRuning()) {
            ServerStore.getInstance().getServer().getGameManager().checkGameScriptConditions();
        }
        // The raw message is stored last.
        currentPlayerData.setRawData(message);
        return currentPlayerData;
    }

    /**
     * <p>
     *     Compares the previously cached hit counters with the actual ones
     *     and collects the players whose counter has grown
     * </p>
     * @param cached hit counters cached in the previous update
     * @param valid actual hit counters
     * @return Array list of ids whose hit counter has increased
     */
    private ArrayList<Integer> findIncreasedHitCounter(HashMap<Integer, Integer> cached, HashMap<Integer, Integer> valid) {
        // Example: cached {5:2, 7:1} and valid {5:3, 7:1, 9:1} give [5]; id 9 is skipped because
        // it has no cached value. A null map gives an empty list.
        ArrayList<Integer> killerId = new ArrayList<>();
        if (cached == null || valid == null) {
            return killerId;
        }
        for (Map.Entry<Integer, Integer> validEntry : valid.entrySet()) {
            if (cached.get(validEntry.getKey()) == null ||
                    cached.get(validEntry.getKey()) >= validEntry.getValue()) {
                continue;
            }
            killerId.add(validEntry.getKey());
        }
        return killerId;
    }


    /**
     * Returns null for an unregistered id; update dereferences the result directly, so its id must
     * be registered.
     */
    public TaggerKit getPlayerById(int id) {
        return concurrentAllPlayers.get(id);
    }

    /**
     * Returns a new list, so callers may change it without touching the registry.
     */
    public List<TaggerKit> getAllDevices() {
        List<TaggerKit> result = new ArrayList<>();
        for (Map.Entry<Integer, TaggerKit> entry : concurrentAllPlayers.entrySet()) {
            result.add(entry.getValue());
        }
        return result;
    }

    /**
     * Chosen devices of the given team, whatever their status.
     */
    public List<TaggerKit> getDeviceByTeam(TeamTagger teamTagger) {
        List<TaggerKit> result = new ArrayList<>();
        for (Map.Entry<Integer, TaggerKit> entry : concurrentAllPlayers.entrySet()) {
            TaggerKit value = entry.getValue();
            if (value.isChosenInGame() && value.getTeam() == teamTagger) {
                result.add(value);
            }
        }
        return result;
    }

    /**
     * ONLINE devices that are not chosen for the game.
     */
    public List<TaggerKit> getAllDevicesWithoutTeam() {
        List<TaggerKit> result = new ArrayList<>();
        for (Map.Entry<Integer, TaggerKit> entry : concurrentAllPlayers.entrySet()) {
            TaggerKit value = entry.getValue();
            if (!value.isChosenInGame() && value.getPlayerStatus() == PlayerStatus.ONLINE) {
                result.add(value);
            }
        }
        return result;
    }

    /**
     * Accepts any status except OFFLINE, so statuses other than ONLINE also pass;
     * getAllInTeamPlayers applies the same filter.
     */
    public List<TaggerKit> getAllOnlineChoosenInTeam() {
        List<TaggerKit> result = new ArrayList<>();
        for (Map.Entry<Integer, TaggerKit> entry : concurrentAllPlayers.entrySet()) {
            TaggerKit value = entry.getValue();
            if (value.getPlayerStatus() != PlayerStatus.OFFLINE && value.isChosenInGame()) {
                result.add(value);
            }
        }
        return result;
    }

    /**
     * Chosen devices of any status, OFFLINE included.
     */
    public List<TaggerKit> getAllChosenInTeams() {
        List<TaggerKit> result = new ArrayList<>();
        for (Map.Entry<Integer, TaggerKit> entry : concurrentAllPlayers.entrySet()) {
            TaggerKit value = entry.getValue();
            if (value.isChosenInGame()) {
                result.add(value);
            }
        }
        return result;
    }

    public List<TaggerKit> getAllInTeamPlayers() {
        List<TaggerKit> result = new ArrayList<>();
        for (Map.Entry<Integer, TaggerKit> entry : concurrentAllPlayers.entrySet()) {
            if (entry.getValue().getPlayerStatus() != PlayerStatus.OFFLINE && entry.getValue().isChosenInGame()) {
                result.add(entry.getValue());
            }
        }
        return result;
    }

    public List<TaggerKit> getAllOnlineNotChoosenInTeam() {
        List<TaggerKit> result = new ArrayList<>();
        for (Map.Entry<Integer, TaggerKit> entry : concurrentAllPlayers.entrySet()) {
            TaggerKit value = entry.getValue();
            if (value.getPlayerStatus() == PlayerStatus.ONLINE && !value.isChosenInGame()) {
                result.add(value);
            }
        }
        return result;
    }

    /**
     * Same filter as getAllOnlineNotChoosenInTeam, returning ids as strings in ascending order.
     */
    public String[] getAllOnlineNotChoosenInTeamIds() {
        List<String> result = new ArrayList<>();
        for (Map.Entry<Integer, TaggerKit> entry : concurrentAllPlayers.entrySet()) {
            TaggerKit value = entry.getValue();
            if (value.getPlayerStatus() == PlayerStatus.ONLINE && !value.isChosenInGame()) {
                result.add(String.valueOf(value.getId()));
            }
        }
        return result.toArray(new String[0]);
    }

    public void resetTeamOnAllDevices() {
        for (Map.Entry<Integer, TaggerKit> entry : concurrentAllPlayers.entrySet()) {
            TaggerKit taggerKit = entry.getValue();
            resetDeviceStatus(taggerKit);
        }
    }

    /**
     * While a game runs, each selected proto player's client, found from its serial number, is
     * sent a stop before its selection is cleared.
     */
    public void resetTeamForProtoPlayers() {
        for (TaggerKit taggerKit : ServerStore.getInstance().protoPlayerStorage.getSelectedInTeam()) {
            if (ServerStore.getInstance().getServer().isGameIsRuning()) {
                Integer clientId = ServerStore.getInstance().protoPlayerStorage.serialNumberToClientId(taggerKit.getSerialNumber());
                ServerStore.getInstance().sendStopGame(clientId);
            }
            taggerKit.setChosenInGame(false);
            // Any status other than ONLINE is collapsed to OFFLINE.
            if (taggerKit.getPlayerStatus() != PlayerStatus.ONLINE) {
                taggerKit.setPlayerStatus(PlayerStatus.OFFLINE);
            }
        }
    }

    public void resetPlayerInTeam(int id) {
        TaggerKit taggerKit = concurrentAllPlayers.get(id);
        if (taggerKit != null) {
            resetDeviceStatus(taggerKit);
        }
    }

    /**
     * Clears the choice, stops the device if its data says it is in a game, and collapses any
     * status other than ONLINE to OFFLINE.
     */
    private void resetDeviceStatus(TaggerKit taggerKit) {
        taggerKit.setChosenInGame(false);
        if (taggerKit.getPlayerData().isInGame()) {
            ServerStore.getInstance().getServer().getGameManager().stopDevice(taggerKit);
        }
        if (taggerKit.getPlayerStatus() != PlayerStatus.ONLINE) {
            taggerKit.setPlayerStatus(PlayerStatus.OFFLINE);
        }
    }

    /**
     * The id must already be registered, otherwise get returns null and this throws
     * NullPointerException.
     */
    public void setPlayerInTeam(int id) {
        concurrentAllPlayers.get(id).setChosenInGame(true);
    }

    /**
     * In 8_3 mode an id counts as offline when it is not registered; otherwise it is a registered
     * device whose status is OFFLINE.
     */
    public String[] getAllOfflineIDs() {
        if (mIs_8_3) {
            return getAllOfflineIDs_8_3();
        } else {
            ArrayList<String> list = new ArrayList<>();
            if (concurrentAllPlayers != null) {
                for (TaggerKit d : concurrentAllPlayers.values()) {
                    if (d.getPlayerStatus() == PlayerStatus.OFFLINE) {
                        list.add(String.valueOf(d.getId()));
                    }
                }
            }
            return list.toArray(new String[0]);
        }
    }

    public String[] getAllOfflineIDs_8_3() {
        ArrayList<String> list = new ArrayList<String>();
        // Checks ids 1 through 126.
        for (int i = 1; i < 127; i++) {
            if(!concurrentAllPlayers.containsKey(i)) {
                list.add(String.valueOf(i));
            }
        }
        return list.toArray(new String[0]);
    }

    /**
     * Deals shuffled free ONLINE devices to shuffled team colours in turn, so 7 devices and 3
     * teams give sizes 3, 2 and 2, with a random team getting the extra one. getTeams must return
     * at least teamNumber colours.
     */
    public void autoSort(int teamNumber) {
        List<TaggerKit> taggerKits = getAllOnlineNotChoosenInTeam();
        List<TeamTagger> listOfTeamTaggers = Arrays.asList(TeamTagger.getTeams(teamNumber));
        Collections.shuffle(taggerKits);
        // The list from Arrays.asList supports set, so it can be shuffled in place.
        Collections.shuffle(listOfTeamTaggers);
        int indexOfTeam = 0;
        for (TaggerKit taggerKit : taggerKits) {
            ServerStore.getInstance().getServer().getGameManager().changeColorOfDevice(taggerKit, listOfTeamTaggers.get(indexOfTeam));
            indexOfTeam++;
            if (indexOfTeam == teamNumber) indexOfTeam = 0;
        }
    }

    /**
     * Each helper returns the winner's name and id separated by a space, or "-" when there is no
     * candidate; any unmatched achievement also gives "-".
     */
    public String getAchievementOwner(Achievement achievement, List<TaggerKit> allPlayers) {
        switch (achievement) {
            case SLOTH:
                return getSloth(allPlayers);

            case SNIPER:
                return getSniper(allPlayers);

            case VICTIM:
                return getVictim(allPlayers);

            case CLEANER:
                return getCleaner(allPlayers);

            case FUMBLER:
                return getFlumber(allPlayers);

            case HUMANIST:
                return getHumanist(allPlayers);

            case DEFEATIST:
                return getDefeatist(allPlayers);

            case INVULNERABLE:
                return getInvulnerable(allPlayers);

            case IRRESISTIBLE:
                return getIrresistible(allPlayers);

            case STORMTROOPER:
                return getStormtrooper(allPlayers);
        }
        return "-";
    }

    /**
     * Finds the highest accuracy. Only a player with accuracy above 1, meaning at least one hit,
     * can be the first candidate, and ties keep the earlier player. Accuracy is recomputed and
     * stored on every player visited.
     */
    private String getSniper(List<TaggerKit> allPlayers) {
        TaggerKit result = null;
        for (TaggerKit taggerKit : allPlayers) {
            PlayerData playerData = taggerKit.getPlayerData();
            if (result == null) {
                if (getAndUpdateAccuracy(playerData) > 1) {
                    result = taggerKit;
                }
            } else if (getAndUpdateAccuracy(result.getPlayerData()) < getAndUpdateAccuracy(playerData)) {
                result = taggerKit;
            }
        }
        return result != null ? (result.getName() + " " + result.getId()) : "-";
    }

    /**
     * Finds the lowest accuracy. The first candidate needs at least one shot and accuracy below 2;
     * after that any lower value wins, including the 1.0 of a player with no shots.
     */
    private String getFlumber(List<TaggerKit> allPlayers) {
        TaggerKit result = null;
        for (TaggerKit taggerKit : allPlayers) {
            PlayerData playerData = taggerKit.getPlayerData();
            if (result == null) {
                if (getAndUpdateAccuracy(playerData) < 2 && playerData.getTotalShotsCount() > 0) {
                    result = taggerKit;
                }
            } else if (getAndUpdateAccuracy(result.getPlayerData()) > getAndUpdateAccuracy(playerData)) {
                result = taggerKit;
            }
        }
        return result != null ? (result.getName() + " " + result.getId()) : "-";
    }

    /**
     * Finds the fewest deaths; the first player starts as the candidate, and ties keep the earlier
     * player.
     */
    private String getInvulnerable(List<TaggerKit> allPlayers) {
        TaggerKit result = null;
        for (TaggerKit taggerKit : allPlayers) {
            PlayerData playerData = taggerKit.getPlayerData();
            if (result == null) {
                result = taggerKit;
            } else if (result.getPlayerData().getDeathCount() > playerData.getDeathCount()) {
                result = taggerKit;
            }
        }
        return result != null ? (result.getName() + " " + result.getId()) : "-";
    }

    /**
     * Finds the most deaths, and only a player with at least one death can be the first candidate.
     */
    private String getVictim(List<TaggerKit> allPlayers) {
        TaggerKit result = null;
        for (TaggerKit taggerKit : allPlayers) {
            PlayerData playerData = taggerKit.getPlayerData();
            if (result == null) {
                if (playerData.getDeathCount() > 0) {
                    result = taggerKit;
                }
            } else if (result.getPlayerData().getDeathCount() < playerData.getDeathCount()) {
                result = taggerKit;
            }
        }
        return result != null ? (result.getName() + " " + result.getId()) : "-";
    }

    /**
     * Finds the most hits, and only a player with at least one hit can be the first candidate.
     */
    private String getStormtrooper(List<TaggerKit> allPlayers) {
        TaggerKit result = null;
        for (TaggerKit taggerKit : allPlayers) {
            PlayerData playerData = taggerKit.getPlayerData();
            if (result == null) {
                if (playerData.getHitsCount() > 0) {
                    result = taggerKit;
                }
            } else if (result.getPlayerData().getHitsCount() < playerData.getHitsCount()) {
                result = taggerKit;
            }
        }
        return result != null ? (result.getName() + " " + result.getId()) : "-";
    }

    /**
     * Finds the fewest hits. The first candidate needs a hit, but later players with zero hits can
     * still replace it.
     */
    private String getDefeatist(List<TaggerKit> allPlayers) {
        TaggerKit result = null;
        for (TaggerKit taggerKit : allPlayers) {
            PlayerData playerData = taggerKit.getPlayerData();
            if (result == null) {
                if (playerData.getHitsCount() > 0) {
                    result = taggerKit;
                }
            } else if (result.getPlayerData().getHitsCount() > playerData.getHitsCount()) {
                result = taggerKit;
            }
        }
        return result != null ? (result.getName() + " " + result.getId()) : "-";
    }

    /**
     * Finds the most kills, and only a player with at least one kill can be the first candidate.
     */
    private String getCleaner(List<TaggerKit> allPlayers) {
        TaggerKit result = null;
        for (TaggerKit taggerKit : allPlayers) {
            PlayerData playerData = taggerKit.getPlayerData();
            if (result == null) {
                if (playerData.getKilledCount() > 0) {
                    result = taggerKit;
                }
            } else if (result.getPlayerData().getKilledCount() < playerData.getKilledCount()) {
                result = taggerKit;
            }
        }
        return result != null ? (result.getName() + " " + result.getId()) : "-";
    }

    /**
     * Finds the fewest kills among all players, zero included.
     */
    private String getHumanist(List<TaggerKit> allPlayers) {
        TaggerKit result = null;
        for (TaggerKit taggerKit : allPlayers) {
            if (result == null) {
                result = taggerKit;
            } else {
                PlayerData playerData = taggerKit.getPlayerData();
                if (result.getPlayerData().getKilledCount() > playerData.getKilledCount()) {
                    result = taggerKit;
                }
            }
        }
        return result != null ? (result.getName() + " " + result.getId()) : "-";
    }

    /**
     * Finds the most game points; ties keep the earlier player.
     */
    private String getIrresistible(List<TaggerKit> allPlayers) {
        TaggerKit result = null;
        for (TaggerKit taggerKit : allPlayers) {
            if (result == null) {
                result = taggerKit;
            } else {
                PlayerData playerData = taggerKit.getPlayerData();
                if (result.getPlayerData().getGamePoints() < playerData.getGamePoints()) {
                    result = taggerKit;
                }
            }
        }
        return result != null ? (result.getName() + " " + result.getId()) : "-";
    }

    /**
     * Finds the fewest game points; ties keep the earlier player.
     */
    private String getSloth(List<TaggerKit> allPlayers) {
        TaggerKit result = null;
        for (TaggerKit taggerKit : allPlayers) {
            if (result == null) {
                result = taggerKit;
            } else {
                PlayerData playerData = taggerKit.getPlayerData();
                if (result.getPlayerData().getGamePoints() > playerData.getGamePoints()) {
                    result = taggerKit;
                }
            }
        }
        return result != null ? (result.getName() + " " + result.getId()) : "-";
    }

    /**
     * Requires exactly ONLINE, which is stricter than getAllOnlineChoosenInTeam, which accepts any
     * status except OFFLINE.
     */
    public int countOnlineDeviceAvailableForGame() {
        int count = 0;
        for (Map.Entry<Integer, TaggerKit> entry : concurrentAllPlayers.entrySet()) {
            TaggerKit value = entry.getValue();
            if (value.getPlayerStatus() == PlayerStatus.ONLINE && value.isChosenInGame()) {
                count++;
            }
        }
        return count;
    }

}

/*
 * Keeps the lobby's player kits keyed by client id and links each client id to the kit's serial
 * number and device id. append is the only method that adds kits. When the serial number or the
 * client id is already stored, append removes the old entry, carries over its status and team
 * selection, and reports a reconnection through an optional callback. Lookups read these maps.
 * updateGamePoints and getChangedScoreOrPlaceKits derive scores and rank changes from each kit's
 * PlayerData.
 */
package net.telvino.operator.controller.net.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentSkipListMap;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

/**
 * Collectie ktory sawie wsystkie karty graczow w lobbie.
 */
public final class ProtoPlayerStorage { // TODO: make state object!

    /**
     * A skip-list map, so every list built from its values comes out in ascending client-id order.
     */
    private ConcurrentSkipListMap<Integer, TaggerKit> protoPlayers;

    /**
     * Bi-directional map of clientId to serialNumber.
     * key can be proto-client id or serial number.
     * value on the other hand can also be either of values
     */
    private ConcurrentMap<Integer, Integer> serialNumberBiMap; // TODO: make a BiMap

    /**
     * maps deviceId to the clientId
     */
    private ConcurrentMap<Integer, Integer> deviceIdMap;

    /**
     * Null by default, in which case append skips the notification.
     */
    @Nullable
    private OnPlayerReconnectedCallback onPlayerReconnectedCallback = null;

    public ProtoPlayerStorage() {
        protoPlayers = new ConcurrentSkipListMap<>();
        serialNumberBiMap = new ConcurrentHashMap<>();
        deviceIdMap = new ConcurrentHashMap<>();
    }

    public void setOnPlayerReconnectedCallback(@Nullable OnPlayerReconnectedCallback onPlayerReconnectedCallback) {
        this.onPlayerReconnectedCallback = onPlayerReconnectedCallback;
    }

    @Contract(pure = true)
    public synchronized boolean isEmpty() {
        return protoPlayers.isEmpty();
    }

    public synchronized void resetAllPlayersStatistic () {
        for (TaggerKit player : protoPlayers.values()) {
            PlayerData playerData = player.getPlayerData();
            if (playerData == null) {
                return;
            }
            // TODO: replace below with a 'clear' method in player data
            playerData.getOtherPlayersDamage().clear();
            playerData.getOtherPlayersHitCount().clear();
            playerData.getOtherPlayersKills().clear();
            playerData.setHitsCount(0);
            playerData.setIsKilled(false);
            playerData.setTotalIncomeDamage(0);
            playerData.setOutgoingTotalDamage(0);
            playerData.setCapturesCpCount(0);
            playerData.setWinPoints(0);
            playerData.setKilledCount(0);
            playerData.setWinningPoints(0);

            // Recomputes points from the zeroed counters, which also refreshes the stored accuracy
            // and the killed flag.
            updateGamePoints(player.getSerialNumber());
        }
    }


    /**
     * adds new proto player to the collection.
     *
     * @param playerId - proto client id the player is stored under.
     * @param kit  - proto player.
     */
    public void append(int playerId, @NotNull TaggerKit kit) {

        TaggerKit reconnectedKit = null;
        boolean isReconnected = false;

        // A serial number that is already stored means the device reconnected, possibly under a
        // new client id. Only this case sets isReconnected and so triggers the callback.
        if (serialNumberBiMap.containsKey(kit.getSerialNumber())) {
            isReconnected = true;

            if (protoPlayers.get(serialNumberToClientId(kit.getSerialNumber())) != null) {
                reconnectedKit = protoPlayers.get(serialNumberToClientId(kit.getSerialNumber()));
            }

            removeBySerialNumber(kit.getSerialNumber());
        }

        // A client id held by another kit also removes that kit. If both checks find a kit, the
        // one under playerId becomes the source of status and selection.
        if (serialNumberBiMap.containsKey(playerId)) {
            if (protoPlayers.get(playerId) != null) {
                reconnectedKit = protoPlayers.get(playerId);
            }

            removeByClientId(playerId);
        }

        // Example: serial 1001 was stored as client 3 and chosen in game. Appending it as client 5
        // drops entry 3, stores the new kit under 5 with the old status and selection, and calls
        // the callback with the old kit and 5.
        if (reconnectedKit != null) {
            kit.setPlayerStatus(reconnectedKit.getPlayerStatus());
            kit.setChosenInGame(reconnectedKit.isChosenInGame());
        }

        // Both directions go into the one bimap, so client ids and serial numbers share a single
        // key space.
        protoPlayers.put(playerId, kit);
        serialNumberBiMap.put(playerId, kit.getSerialNumber());
        serialNumberBiMap.put(kit.getSerialNumber(), playerId);
        deviceIdMap.put(kit.getId(), playerId);

        if (isReconnected) {
            if (onPlayerReconnectedCallback != null) {
                onPlayerReconnectedCallback.onPlayerReconnected(reconnectedKit, playerId);
            }
        }
    }

    /**
     * Requires the serial number to be a bimap key, some key to map to it, and a kit to be stored
     * under its client id; otherwise it returns false and changes nothing. On success the kit
     * reports playerId as its id but stays under the same client id. Because the entry is removed
     * before append, append finds no prior entry and fires no reconnection callback. deviceIdMap
     * gains an entry from playerId to that client id.
     */
    public boolean tryToChangePlayerId(int serialNumber, int playerId) {

        int id = serialNumber;
        boolean containsKey = false;
        boolean containsValue = false;
        Integer maybeValue = serialNumberToClientId(serialNumber);

        if (serialNumberBiMap.containsValue(serialNumber)) {
            id = serialNumber;
            containsValue = true;
        }

        if (serialNumberBiMap.containsKey(serialNumber)) {
            containsKey = true;
            id = serialNumber;
        }

        if (containsKey && containsValue) {
            if (protoPlayers.containsKey(maybeValue)) {
                TaggerKit kit = getBySerialNumber(id);
                kit.getPlayerData().setId(playerId);
                kit.setId(playerId);
                removeByClientId(maybeValue);
                append(maybeValue, kit);
                return true;
            }
        }
        return false;
    }

    /**
     * returns ProtoPlayer by device ID
     * @param id
     * @return
     */
    public TaggerKit getByDeviceId(int id) {
        // An unknown device resolves to -1, which finds no kit unless one is stored under client
        // id -1.
        Integer key = deviceIdToClientId(id);
        if (key == null) {
            return null;
        }

        return protoPlayers.get(key);
    }

    /**
     * Returns -1 rather than null when the device id is not mapped.
     */
    public int deviceIdToClientId(int id) {
        Integer key = deviceIdMap.get(id);
        if (key == null) {
            return -1;
        } else {
            return key;
        }
    }


    public TaggerKit getByClientId(int clientId) {
        return protoPlayers.get(clientId);
    }

    /**
     * Reads the shared bimap, so it returns null for an unknown id, and a serial number passed
     * here returns its client id.
     */
    public Integer clientIdToSerialNumber(int clientId) {
        return serialNumberBiMap.get(clientId);
    }

    public Integer serialNumberToClientId(int serialNumber) {
        return serialNumberBiMap.get(serialNumber);
    }

    @Nullable
    public TaggerKit getBySerialNumber(int serialNumber) {
        Integer key = serialNumberBiMap.get(serialNumber);
        if (key == null) {
            return null;
        }

        return protoPlayers.get(key);
    }

    /**
     * Does nothing if the client id has no serial mapping, even when a kit is stored under it.
     * Otherwise it clears the kit and both bimap directions, and leaves deviceIdMap as it is.
     */
    public void removeByClientId(int clientId) {
        Integer serialNumber = serialNumberBiMap.get(clientId);
        if (serialNumber == null) {
            return;
        }

        protoPlayers.remove(clientId);
        serialNumberBiMap.remove(clientId);
        serialNumberBiMap.remove(serialNumber);
    }

    /**
     * Same steps as removeByClientId, starting from the serial number.
     */
    public void removeBySerialNumber(int serialNumber) {
        Integer clientId = serialNumberToClientId(serialNumber);
        if (clientId == null) {
            return;
        }

        protoPlayers.remove(clientId);
        serialNumberBiMap.remove(serialNumber);
        serialNumberBiMap.remove(clientId);
    }


    @NonNull
    public List<TaggerKit> getAll() {
        // Returns a copy, so callers can change the list without touching the storage.
        return new ArrayList<>(protoPlayers.values());
    }
    public List<TaggerKit> getAllWithoutTeam(){
        List<TaggerKit> players = new ArrayList<>();
        for (TaggerKit kit : protoPlayers.values()) {
            if (!kit.isChosenInGame()) {
                players.add(kit);
            }
        }
        return players;
    }

    public List<TaggerKit> getAllOnlineWithoutTeam(){
        List<TaggerKit> players = new ArrayList<>();
        for (TaggerKit kit : protoPlayers.values()) {
            if (!kit.isChosenInGame() && kit.isOnline()) {
                players.add(kit);
            }
        }
        return players;
    }

    public List<TaggerKit> getAllPlayers(){
        List<TaggerKit> temp = new ArrayList<>();
        temp.addAll(protoPlayers.values());
        return temp;
    }


    // TODO: return map with teams
    public List<TaggerKit> getAllByTeam(TeamTagger teamColor){
        List<TaggerKit> players = new ArrayList<>();
        for (TaggerKit kit : protoPlayers.values()) {
            if (teamColor == kit.getTeam() && kit.isChosenInGame()) {
                players.add(kit);
            }
        }
        return players;
    }

    public List<TaggerKit> getSelectedInTeam () {
        List<TaggerKit> players = new ArrayList<>();
        for (TaggerKit kit : protoPlayers.values()) {
            if (kit.isChosenInGame()) {
                players.add(kit);
            }
        }
        return players;
    }

    /**
     * Game points equal (battle mastery + capture mastery) × accuracy, with hit weight 0.2 and
     * capture weight 3. Example: 6 hits from 10 shots gives accuracy 1.6. 2 kills, 0 deaths
     * counted as 1 and 5 wounded give (2 + 1.2) / (1 + 1) = 1.6. 1 of 4 total captures gives 0.75.
     * Points are (1.6 + 0.75) × 1.6 = 3.76. Returns without change for an unknown serial number.
     */
    public void updateGamePoints(int serialNumber){
        TaggerKit player = getBySerialNumber(serialNumber);
        if (player == null) {
            return;
        }
        PlayerData currentPlayerData = player.getPlayerData();
        double pointsSoFar = getPoints(
                getAndUpdateAccuracy(currentPlayerData),
                getBattleMastery(currentPlayerData, 0.2d),
                getCaptMastery(player.getSerialNumber(), 3d));

        currentPlayerData.setGamePoints(pointsSoFar);
        // A life balance of zero or below counts as killed.
        currentPlayerData.setIsKilled(currentPlayerData.getLifeBalance() <= 0);
    }

    /**
     * Last score and place reported for each kit id, created on the first call.
     */
    private Map<Integer, Pair<Integer, Integer>> mIdToScoreAndPlaceMap; // device id to <score, place>
    /**
     * Ranks chosen-in-game kits by game points, highest first. Returns id to (score, place) only
     * for kits whose place or score differs from the cache, and updates the cache as it goes.
     * Example: cached A (10, 1) and B (8, 2); B rises to 12, so the order becomes B, A and both
     * are returned, B as (12, 1) and A as (10, 2).
     */
    public Map<Integer, Pair<Integer, Integer>> getChangedScoreOrPlaceKits(){

        Comparator<TaggerKit> comparator = new Comparator<TaggerKit>() {
            @Override
            public int compare(TaggerKit o1, TaggerKit o2) {
                return o2.getPlayerData().getPlayerGamePoints() - o1.getPlayerData().getPlayerGamePoints();
            }
        };

        Map<Integer, Pair<Integer, Integer>> kitsThatChangedScoreOrPlaces = new HashMap<>();
        List<TaggerKit> inTeams = new ArrayList<>(this.getSelectedInTeam());
        Collections.sort(inTeams, comparator);

        if (mIdToScoreAndPlaceMap == null) {
            mIdToScoreAndPlaceMap = new HashMap<>();
        }

        // When the number of ranked kits differs from the cache size, the cache is rebuilt from
        // the current ranking, so that call reports no kits at all.
        if (mIdToScoreAndPlaceMap.size() != inTeams.size()) {
            mIdToScoreAndPlaceMap.clear();
            int firstInitPlace = 1;

            for (TaggerKit kit : inTeams) {
                mIdToScoreAndPlaceMap.put(kit.getId(),
                        new Pair<>(kit.getPlayerData().getPlayerGamePoints(), firstInitPlace));
                firstInitPlace++;

            }
        }

        int index = 1;
        for (TaggerKit kit : inTeams) {
            // A kit missing from a cache of equal size gets place 0, which never matches a 1-based
            // index, so it is always reported.
            if(mIdToScoreAndPlaceMap.get(kit.getId()) == null) {
                mIdToScoreAndPlaceMap.put(kit.getId(),
                        new Pair<>(kit.getPlayerData().getPlayerGamePoints(), 0));
            }

            int place = mIdToScoreAndPlaceMap.get(kit.getId()).second;
            int score = mIdToScoreAndPlaceMap.get(kit.getId()).first;
            int newScore = kit.getPlayerData().getPlayerGamePoints();

            if (place != index || score != newScore ) {
                mIdToScoreAndPlaceMap.put(kit.getId(), new Pair<>(newScore, index));
                kitsThatChangedScoreOrPlaces.put(kit.getId(), new Pair<>(newScore, index));
            }

            index++;
        }

        return kitsThatChangedScoreOrPlaces;
    }



    public List<TaggerKit> getNotSelectedInTeam() {
        List<TaggerKit> players = new ArrayList<>();
        for (TaggerKit kit : protoPlayers.values()) {
            if (!kit.isChosenInGame()) {
                players.add(kit);
            }
        }
        return players;
    }

    @Contract(pure = true)
    private double getPoints(double accuracy, double battleMastery, double captMastery) {
        return (battleMastery + captMastery) * accuracy;
    }

    /**
     * Accuracy runs from 1 (no shots, or no hits) to 2 (every shot hit), provided hits never
     * exceed shots. It is stored back into the PlayerData before it is returned.
     */
    private double getAndUpdateAccuracy(PlayerData playerDataModelForCount) {
        double accuracy;
        if (playerDataModelForCount.getTotalShotsCount() != 0) {
            accuracy = 1.0d + (double) playerDataModelForCount.getHitsCount() / (double) playerDataModelForCount.getTotalShotsCount();
        } else {
            accuracy = 1d;
        }
        playerDataModelForCount.setAccuracy(accuracy);
        return playerDataModelForCount.getAccuracy();
    }

    private double getBattleMastery(PlayerData playerDataModelForCount, double battleMasteryFactor) {

        // Zero deaths counts as one, so the denominator is at least 1 and never zero.
        int deathCount = playerDataModelForCount.getDeathCount();
        if (deathCount == 0) {
            deathCount = 1;
        }

        return (playerDataModelForCount.getKilledCount() + playerDataModelForCount.getHitsCount() * battleMasteryFactor) /
                (deathCount + getWoundedCount(playerDataModelForCount) * battleMasteryFactor);
    }

    /**
     * Sums the player's per-opponent hit counts, counting only keys that match a stored client id
     * whose kit is ONLINE.
     */
    private int getWoundedCount(PlayerData playerDataModelForCount) {
        int wounded = 0;
        for (Map.Entry<Integer, Integer> entry : playerDataModelForCount.getOtherPlayersHitCount().entrySet()) {
            final TaggerKit protoPlayer = protoPlayers.get(entry.getKey());
            if (protoPlayer != null && protoPlayer.getPlayerStatus() == PlayerStatus.ONLINE) {
                wounded += entry.getValue();
            }
        }
        return wounded;
    }



    /**
     * Returns this player's share of all captures times capturePoints; for example, 1 of 4 with
     * weight 3 gives 0.75. Kits without player data are left out of the total. Returns 0 when
     * nobody has captured, which avoids dividing by zero.
     */
    private double getCaptMastery(int serialNumber, double capturePoints) {
        PlayerData modelForCount = protoPlayers.get(serialNumberToClientId(serialNumber)).getPlayerData();
        int totalC1 = 0;
        for (Map.Entry<Integer, TaggerKit> kitEntry : protoPlayers.entrySet()) {
            PlayerData entryData = kitEntry.getValue().getPlayerData();
            if (entryData != null) {
                totalC1 += entryData.getCapturesCpCount();
            }
        }

        if (totalC1 == 0 || capturePoints == 0) {
            return 0d;
        }

        double captMastery = (double) modelForCount.getCapturesCpCount() / (double) totalC1;

        captMastery *= capturePoints;

        return captMastery;

    }

    /**
     * Callback interface for player that reconnected
     */
    public interface OnPlayerReconnectedCallback {

        /**
         * Callback invoked when another device with the same serial number was added.
         *
         * @param oldKit old dead kit
         * @param newClientId id of new client
         */
        void onPlayerReconnected(TaggerKit oldKit, int newClientId);
    }
}

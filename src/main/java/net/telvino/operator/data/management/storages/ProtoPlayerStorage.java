/*
 * Keeps the connected tagger kits indexed two ways, by serial number in a sorted concurrent map
 * and by device id in a concurrent hash map, and derives scores, rankings and achievement lists
 * from their player data. Kits enter through add, which carries status and selection over from a
 * kit already stored under the same serial number. They leave through removeBySerialNumber, which
 * drops both index entries and notifies list callbacks with the online kits not chosen in a game.
 * updateGamePoints recomputes one kit's points from accuracy, battle mastery and capture share,
 * and getChangedScoreOrPlaceKits ranks chosen kits by those points and caches each id's score and
 * place for getPlace. Unknown devices, the update type and the achievement table are published as
 * LiveData through postValue, and per-team cup and destroyed-base counters are kept for four team
 * colors.
 */
package net.telvino.operator.data.management.storages;

import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentSkipListMap;

import net.telvino.operator.data.game_entities.devices.DeviceType;
import net.telvino.operator.data.game_entities.devices.UnknownDevice;
import net.telvino.operator.data.game_entities.devices.accessories.TeamUP;
import net.telvino.operator.data.game_entities.devices.accessories.bomb_pro.BombProAddPointAction;
import net.telvino.operator.data.game_entities.devices.kit.Achievement;
import net.telvino.operator.data.game_entities.devices.kit.DamageZone;
import net.telvino.operator.data.game_entities.devices.kit.HitKillStatistic;
import net.telvino.operator.data.game_entities.devices.kit.PlayerData;
import net.telvino.operator.data.game_entities.devices.kit.SlaveFirmwareVersion;
import net.telvino.operator.data.game_entities.devices.kit.TaggerItemForAdapter;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TaggerStatisticsModel;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.data.game_entities.scripts.conditions.FinishCondition;
import net.telvino.operator.data.game_entities.scripts.conditions.GameFinishCondition;
import net.telvino.operator.data.management.storages.dto.KitsIdDto;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.UpdateType;
import net.telvino.operator.util.LogManager;

/**
 * Хранилище текущих игроков.
 * Тут информация хранится как ранее подключенных игроков так и о тех кто играет в текущей игре
 */
public final class ProtoPlayerStorage {

    /**
     * Held only for callers through getTimeStamp and setTimeStamp; no method here reads it.
     */
    private long timeStamp;
    /**
     * Achievement table: each achievement key maps to a list of chosen kits ordered by that
     * achievement's criterion, posted by calcAchievements and set back to empty lists by
     * resetAchieves.
     */
    private final MutableLiveData<Map<Achievement, List<TaggerKit>>> _achieves = new MutableLiveData<>();
    /**
     * Callbacks told by onPlayerChangedListNotificate about online kits not chosen in a game; the
     * LinkedHashSet keeps registration order and ignores a second registration of the same
     * callback.
     */
    private final LinkedHashSet<OnPlayersChangedListCallback> onPlayerChangedListCallback = new LinkedHashSet<>();

    private LinkedHashSet<OnChangePlayersListener> onChangePlayersListeners = new LinkedHashSet<>();

    /**
     * Replaced wholesale by setPreviosTaggersStatistics, which stores the caller's list reference.
     */
    private List<TaggerStatisticsModel> previosTaggersStatistics = new ArrayList<TaggerStatisticsModel>();
    /**
     * Cups won per team; the four colors start at zero so setCountOfTeamCups always finds a value
     * to increment.
     */
    private final HashMap<TeamTagger, Integer> countOfTeamCups = new HashMap<TeamTagger, Integer>();
    /**
     * Destroyed bases per team, kept the same way as the cup counts.
     */
    private final HashMap<TeamTagger, Integer> countOfTeamDestroyBases = new HashMap<TeamTagger, Integer>();

    /**
     * One concurrent map lives inside this LiveData for the whole lifetime; it is changed in place
     * and then reposted so observers are told about the change.
     */
    private final MutableLiveData<ConcurrentMap<Integer, UnknownDevice>> _unknownDevices =
            new MutableLiveData<>(new ConcurrentHashMap());
    /**
     * Read-only view of the unknown-device map handed to observers.
     */
    private LiveData<ConcurrentMap<Integer, UnknownDevice>> unknownDevices = _unknownDevices;

    /**
     * Starts at PLAYER until setUpdateType posts another value.
     */
    private final MutableLiveData<UpdateType> _updateType = new MutableLiveData<>(UpdateType.PLAYER);
    private LiveData<UpdateType> updateType = _updateType;

    /**
     * Primary index; the skip-list map keeps kits in ascending serial-number order, so getAll and
     * every filtering method below return kits in that order.
     */
    private ConcurrentSkipListMap<Integer, TaggerKit> mSerialNumberToKit = new ConcurrentSkipListMap<>();
    /**
     * Secondary index by device id, kept in step with the serial-number index by add and
     * removeBySerialNumber.
     */
    private ConcurrentMap<Integer, TaggerKit> mIdToKitMap = new ConcurrentHashMap<>();
    /**
     * Last score and place per device id, written by getChangedScoreOrPlaceKits and read by
     * getPlace.
     */
    private java.util.Map<Integer, Pair<Integer, Integer>> mIdToScoreAndPlaceMap = new HashMap<>();

    /**
     * Counters are zeroed before anything can increment them, and an empty achievement table is
     * posted so observers get a value from the start.
     */
    public ProtoPlayerStorage() {
        initCupsAndDestroyBaseTeamStatistics();
        resetAchieves();
    }

    public LiveData<UpdateType> getUpdateType() {
        return updateType;
    }

    public void setUpdateType(UpdateType updateType) {
        // postValue may be called from any thread; observers receive the value later on the main
        // thread, and of several quick posts only the last may be delivered.
        this._updateType.postValue(updateType);
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Adds one to the bomb counter named by action for each kit whose team has the same numeric
     * value as color.
     */
    public void taggerPlayerData(TeamUP color, BombProAddPointAction action) {

        for (TaggerKit taggerKit : mSerialNumberToKit.values()) {
            PlayerData playerData = taggerKit.getPlayerData();
            TeamTagger team = taggerKit.getTeam();

            if (playerData == null || taggerKit.getTeam() == null) return;
            // TeamUP and TeamTagger are different types, so teams are matched by their numeric
            // value.
            if (team.getValue() != color.getValue()) continue;

            // The switch has no default, so any other action value changes no counter.
            switch (action) {
                case ACTIVATED:
                    playerData.incActivatedBomb();
                    break;
                case EXPLODED:
                    playerData.incExplodedBomb();
                    break;
                case DEMINE:
                    playerData.incDemineBomb();
                    break;
            }
        }
    }

    /**
     * Registering a callback that is already present has no effect because the set ignores
     * duplicates.
     */
    public void addOnPlayerChangedListCallback(OnPlayersChangedListCallback onPlayersChangedListCallback) {
        this.onPlayerChangedListCallback.add(onPlayersChangedListCallback);
    }

    public void removeOnPlayerChangedListCallback(OnPlayersChangedListCallback onPlayersChangedListCallback) {
        this.onPlayerChangedListCallback.remove(onPlayersChangedListCallback);
    }

    public void addOnChangePlayersListener(OnChangePlayersListener onChangePlayersListener) {
        this.onChangePlayersListeners.add(onChangePlayersListener);
    }

    public void removeOnChangePlayersListener(OnChangePlayersListener onChangePlayersListener) {
        this.onChangePlayersListeners.remove(onChangePlayersListener);
    }

    synchronized public boolean isEmpty() {
        return mSerialNumberToKit.isEmpty();
    }

    public void clearAll() {
        mSerialNumberToKit.clear();
    }

    public LiveData<Map<Achievement, List<TaggerKit>>> achieves() {
        return _achieves;
    }

    /**
     * Posts a new table with an empty list for each of the seven achievements.
     */
    public void resetAchieves() {
        _achieves.postValue(resetedAchieves());
    }

    /**
     * put overwrites existing counts, which is how resetCupsAndDestroyBaseTeamStatistics returns
     * every team to zero.
     */
    private void initCupsAndDestroyBaseTeamStatistics() {
        this.countOfTeamCups.put(TeamTagger.RED, 0);
        this.countOfTeamCups.put(TeamTagger.BLUE, 0);
        this.countOfTeamCups.put(TeamTagger.GREEN, 0);
        this.countOfTeamCups.put(TeamTagger.YELLOW, 0);

        this.countOfTeamDestroyBases.put(TeamTagger.RED, 0);
        this.countOfTeamDestroyBases.put(TeamTagger.BLUE, 0);
        this.countOfTeamDestroyBases.put(TeamTagger.GREEN, 0);
        this.countOfTeamDestroyBases.put(TeamTagger.YELLOW, 0);
    }

    /**
     * Сбрасывает статистику всех игроков
     */
    public void resetAllPlayersStatistic() {
        for (TaggerKit taggerKit : mSerialNumberToKit.values()) {
            PlayerData playerData = taggerKit.getPlayerData();
            if (playerData == null) return;

            // Per-opponent hit statistics and per-zone hits are cleared; shot counts and other
            // PlayerData fields are left as they are.
            playerData.getOtherPlayersStats().clear();
            playerData.getHitsInflictedToZones().clear();

            playerData.setIsKilled(false);
            playerData.setTotalIncomeDamage(0);
            playerData.setOutgoingTotalDamage(0);
            playerData.setCapturesCpCount(0);
            playerData.setWinPoints(0);
            playerData.resetKilledCount();
            playerData.setWinningPoints(0);

            // Points are recomputed from the cleared values; updateGamePoints also sets the killed
            // flag again from the life balance, replacing the false set above when that balance is
            // zero or less.
            updateGamePoints(taggerKit.getSerialNumber());
        }
    }

    public void addUnknownDevices(int idDevice, UnknownDevice unknownDevice) {
        // The map is mutated in place and reposted with the same instance, so observers see the
        // added entry.
        ConcurrentMap<Integer, UnknownDevice> unknownDevices = _unknownDevices.getValue();
        if (unknownDevices != null) {
            unknownDevices.put(idDevice, unknownDevice);
            _unknownDevices.postValue(unknownDevices);
        }
    }

    public LiveData<ConcurrentMap<Integer, UnknownDevice>> unknownDevices() {
        return this.unknownDevices;
    }

    public void deleteUnknownDevice(UnknownDevice unknownDevice) {

        ConcurrentMap<Integer, UnknownDevice> unknownDevices = _unknownDevices.getValue();
        if (unknownDevices != null) {
            // Entries are removed by the device's serial number, so only entries added with that
            // serial number as idDevice are found here.
            unknownDevices.remove(unknownDevice.getSerialNumber());
            _unknownDevices.postValue(unknownDevices);
        }
    }

    /**
     * Добавляет игрока, в зависимости от того есть ли уже игрок с таким серийным
     * номером или нет. Если есть - звачения в нем переопределяются, если нет,
     * просто создается нвоый экземпляр класса
     *
     * @param kit Инфорация об игроке
     */
    synchronized public void add(TaggerKit kit) {

        // Set only when a kit with the same serial number is already stored.
        TaggerKit oldKit = null;

        // The old kit is read before removeBySerialNumber drops it from both indexes, which also
        // fires the list notification.
        if (mSerialNumberToKit.containsKey(kit.getSerialNumber())) {
            int serialNumber = kit.getSerialNumber();
            if (mSerialNumberToKit.get(serialNumber) != null)
                oldKit = mSerialNumberToKit.get(serialNumber);
            removeBySerialNumber(serialNumber);
        }

        // Only player status and the chosen-in-game flag survive a re-add; every other field comes
        // from the new kit. Example: a kit chosen for the game that reports again as a fresh
        // object stays chosen.
        if (oldKit != null) {
            kit.setPlayerStatus(oldKit.getPlayerStatus());
            kit.setChosenInGame(oldKit.isChosenInGame());
        }
        mSerialNumberToKit.put(kit.getSerialNumber(), kit);
        mIdToKitMap.put(kit.getId(), kit);
        // Called after both indexes hold the new kit, so the kit is already in place when it runs.
        ServerStore.getInstance().updateAllItems();
    }

    /**
     * Returns false only for a null kit; otherwise the id is rewritten and true is returned.
     */
    synchronized public boolean tryToChangePlayerId(TaggerKit taggerKit, int newId) {
        if (taggerKit == null) return false;

        // The kit is removed under its old id before the new id is written, then re-added under
        // the new id.
        removeBySerialNumber(taggerKit.getSerialNumber());
        // Both ids are set because the scoring helpers match kits by comparing kit ids with
        // PlayerData ids.
        taggerKit.getPlayerData().setId(newId);
        taggerKit.setId(newId);
        // add finds the serial number already removed, so nothing is copied from an old entry; the
        // kit object keeps its own status and chosen flag.
        add(taggerKit);
        return true;
    }

    /**
     * Отдает игрока, найденного по номеру устройства
     *
     * @param id Номер устройства
     * @return Игрока по заданному номеру устройства
     */
    public TaggerKit getByDeviceId(int id) {
        // Returns null when no kit holds that id.
        return mIdToKitMap.get(id);
    }

    /**
     * Отдает игрока, найденного по серийному номерю
     *
     * @param sn Серийный номер устройства
     * @return Игрока по заданному серийному номеру устройства
     */
    public TaggerKit getBySerialNumber(int sn) {
        return mSerialNumberToKit.get(sn);
    }

    /**
     * Удаляет данные игрока по серийному номеру
     *
     * @param sn Серийный номер устройства
     */
    synchronized public void removeBySerialNumber(int sn) {

        // Removing an unknown serial number does nothing and sends no notification.
        TaggerKit kit = getBySerialNumber(sn);
        if (kit != null) {
            mIdToKitMap.remove(kit.getId());
            mSerialNumberToKit.remove(sn);
            // Callbacks fire only when a kit was actually removed, including the removal inside
            // add.
            onPlayerChangedListNotificate();
        }
    }

    /**
     * Отдает список всех игроков
     *
     * @return Список всех игроков
     */
    public List<TaggerKit> getAll() {
        // Returns a new list in serial-number order, so later adds and removals do not change it;
        // the kit objects themselves are shared.
        return new ArrayList<TaggerKit>(mSerialNumberToKit.values());
    }

    /**
     * Отдает список всех игроков,что онлайн
     *
     * @return Список всех игроков
     */
    public List<TaggerKit> getAllOnline() {
        List<TaggerKit> kitList = new ArrayList<>();

        for (TaggerKit item : mSerialNumberToKit.values()) {
            if (item.getOnline()) {
                kitList.add(item);
            }
        }

        // Logs how many online kits were found.
        Log.d("getAllOnline", ": " + kitList.size());
        return kitList;
    }

    /**
     * Отдает список всех игроков, выбранных в игру
     *
     * @return Список выбранных игроков
     */
    public List<TaggerKit> getAllChosenInGame() {
        List<TaggerKit> list = new ArrayList<>();
        for (TaggerKit item : mSerialNumberToKit.values()) {
            if (item.isChosenInGame()) {
                list.add(item);
            }
        }
        return list;
    }

    public List<KitsIdDto> getAllIdsChosenInGame() {
        List<KitsIdDto> list = new ArrayList<>();
        for (TaggerKit item : mSerialNumberToKit.values()) {
            if (item.isChosenInGame()) {
                // Each entry carries the kit's id and its team's numeric value.
                list.add(new KitsIdDto(item.getId(), item.getTeam().getValue()));
            }
        }
        // Sorted ascending by device id, not by serial number.
        Collections.sort(list, (o1, o2) -> o1.getId() - o2.getId());
        return list;
    }

    /**
     * Отдает список всех синек, онлайн и при это не выбранных в команду
     *
     * @return Список всех игроков
     */
    public List<TaggerKit> getAllOnlineWithoutTeam() {
        List<TaggerKit> list = new ArrayList<>();
        for (TaggerKit item : mSerialNumberToKit.values()) {
            // Same filter as onPlayerChangedListNotificate: online and not yet chosen.
            if (!item.isChosenInGame() && item.isOnline()) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Ищет все выбранные в игру сущности по цвету
     *
     * @param teamTagger цвет который нужен
     * @return Все сущности по цвету
     */
    public List<TaggerKit> getAllByTeam(TeamTagger teamTagger) {
        List<TaggerKit> list = new ArrayList<>();
        for (TaggerKit item : mSerialNumberToKit.values()) {
            // A kit is returned only when its team is exactly this constant and it is chosen in
            // the game.
            if (teamTagger == item.getTeam() && item.isChosenInGame()) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Builds display rows for chosen kits of one team, turning each number into text.
     */
    private List<TaggerItemForAdapter> getAllByTeamColor(TeamTagger teamColor) {
        List<TaggerItemForAdapter> list = new ArrayList<>();
        for (TaggerKit item : mSerialNumberToKit.values()) {
            if (teamColor == item.getTeam() && item.isChosenInGame()) {
                TaggerItemForAdapter tagger = new TaggerItemForAdapter();
                // MessageFormat formats numbers with the default locale's grouping, so an id or
                // count of 1234 shows as "1,234" in an English locale.
                tagger.setTaggerID(MessageFormat.format("{0}", item.getId()));
                tagger.setTaggerName(item.getName());
                tagger.setTaggerStopAggression(item.isActivateNotAggression());

                PlayerData player = item.getPlayerData();

                tagger.setTaggerKillNumber(MessageFormat.format("{0}", player.getKilledCount()));
                tagger.setTaggerHitsNumber(MessageFormat.format("{0}", player.getHits()));
                tagger.setTaggerDeathNumber(MessageFormat.format("{0}", player.getDeathCount()));
                tagger.setTaggerScores(MessageFormat.format("{0}", player.getPlayerGamePoints()));

                // Headband battery stays 0 when there is no slave device or no reading stored
                // under the first slave's id. Example: first slave id 2 and battery map {2=80}
                // gives "80%".
                int batteryLvlBand = 0;

                if (item.getSlaveFirmwareVersion().size() > 0) {
                    SlaveFirmwareVersion slaveFirmwareVersion = item.getSlaveFirmwareVersion().get(0);
                    Integer batteryLvl = player.getBatteryLevel().get(slaveFirmwareVersion.getId());
                    if (batteryLvl != null) batteryLvlBand = batteryLvl;
                }

                tagger.setTaggerBandBatteryLvl(MessageFormat.format("{0}%", batteryLvlBand));
                tagger.setTaggerBatteryLvl(MessageFormat.format("{0}%", item.getPlayerData().getBatteryCharge()));
                tagger.setTaggerFirmware(item.getFirmwareVersion().toString());

                // Eclipse kits take the first slave's firmware whatever its type; other kits use
                // the first slave of type HEADBAND and leave the field unset when none is found.
                if (item.getDevType() == DeviceType.TAGER_ECLIPSE) {
                    if (item.getSlaveFirmwareVersion().size() > 0) {
                        tagger.setTaggerHeadBandFirmware(item.getSlaveFirmwareVersion().get(0).toString());
                    }
                } else {
                    if (item.getSlaveFirmwareVersion().size() > 0) {
                        for (SlaveFirmwareVersion slaveFirmwareVersion : item.getSlaveFirmwareVersion()) {
                            if (slaveFirmwareVersion.getType().equals(SlaveFirmwareVersion.SlaveType.HEADBAND)) {
                                tagger.setTaggerHeadBandFirmware(slaveFirmwareVersion.toString());
                                break;
                            }
                        }
                    }
                }

                // Signal strength and remaining lives are formatted the same way as the counters
                // above.
                tagger.setTaggerRssi(MessageFormat.format("{0}", item.getRssi()));
                tagger.setTaggerLifes(MessageFormat.format("{0}", player.getHealth().getLivesNumber()));

                list.add(tagger);
            }
        }
        return list;
    }

    /**
     * Returns the chosen kits in serial order, the same selection as getAllChosenInGame.
     */
    public List<TaggerKit> getSelectedInTeam() {
        List<TaggerKit> list = new ArrayList<>();
        for (TaggerKit item : mSerialNumberToKit.values()) {
            if (item.isChosenInGame()) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Пересчитывает очки игрока во всех своих показателях
     *
     * @param serialNumber Серийный номер тагера
     */
    public void updateGamePoints(int serialNumber) {

        // Unknown serial numbers are ignored.
        TaggerKit taggerKit = getBySerialNumber(serialNumber);

        if (taggerKit == null) return;

        PlayerData playerData = taggerKit.getPlayerData();
        // Accuracy is also stored in PlayerData, where the sniper ranking reads it.
        double accurancy = getAndUpdateAccuracy(playerData);
        // 0.2 weights hits relative to kills and deaths.
        double battleMastery = getBattleMastery(playerData, 0.2);
        // 3 scales this kit's share of all captures.
        double captMastery = getCaptMastery(taggerKit.getSerialNumber(), 3);

        // points = accuracy × (battle mastery + capture mastery). Example: 0.5 × (2.0 + 0.75) =
        // 1.375.
        playerData.setGamePoints(getPoints(accurancy, battleMastery, captMastery));
        int points = playerData.getLifeBalance();
        // A kit counts as killed when its life balance is zero or below.
        playerData.setIsKilled(points <= 0);
    }

    public java.util.Map<Integer, Pair<Integer, Integer>> getChangedScoreOrPlaceKits() {
        // Sorts by game points in descending order.
        Comparator<TaggerKit> comparator = (taggerKit, taggerKit2) -> taggerKit2.getPlayerData().getPlayerGamePoints() -
                taggerKit.getPlayerData().getPlayerGamePoints();
        java.util.Map<Integer, Pair<Integer, Integer>> changedKits = new HashMap<>();

        List<TaggerKit> kitList = new ArrayList<>(getSelectedInTeam());
        // Collections.sort is stable, so kits with equal points keep their serial-number order and
        // get consecutive places.
        Collections.sort(kitList, comparator);
        if (mIdToScoreAndPlaceMap == null) mIdToScoreAndPlaceMap = new HashMap<>();
        // When the number of cached entries differs from the number of chosen kits, the cache is
        // seeded with places in the current order.
        if (mIdToScoreAndPlaceMap.size() != kitList.size()) {
            int place2 = 1;
            for (TaggerKit kit: kitList) {
                mIdToScoreAndPlaceMap.put(kit.getId(), new
                        Pair<>(
                        kit.getPlayerData().getPlayerGamePoints(),
                        place2));
                place2++;
            }
        }
        // Places start at 1 for the highest score. Example: points 80, 80 and 50 give places 1, 2
        // and 3.
        int place = 1;
        for (TaggerKit tagger : kitList) {
            if (mIdToScoreAndPlaceMap.get(tagger.getId()) == null) {
                mIdToScoreAndPlaceMap.put(tagger.getId(), new Pair<>(
                        tagger.getPlayerData().getPlayerGamePoints(),
                        0));
            }

            int newScore = tagger.getPlayerData().getPlayerGamePoints();

            // The cache gets the current score and place of every chosen kit; ids of kits no
            // longer chosen keep their last entry, so getPlace still answers for them.
            mIdToScoreAndPlaceMap.put(tagger.getId(),new Pair<>(newScore, place));
            changedKits.put(tagger.getId(), new Pair<Integer, Integer>(newScore, place));

            place++;
        }

        // Holds an entry for every chosen kit, whether its score or place changed or not.
        return changedKits;
    }


    /**
     * Returns -1 when no kit holds the id, otherwise its current game points.
     */
    public int getScore(int id){
        TaggerKit kit = getByDeviceId(id);
        if(kit == null){
            return -1;
        }else{
           return kit.getPlayerData().getPlayerGamePoints();
        }
    }

    /**
     * Returns -1 for an id that has never been ranked, otherwise the place cached by the last
     * ranking.
     */
    public int getPlace(int id){
        if(mIdToScoreAndPlaceMap.get(id) == null){
            return -1;
        }else{
            return mIdToScoreAndPlaceMap.get(id).second;
        }
    }

    /**
     * Считает точность стрельбы игрока
     *
     * @param playerData Данные игрока по которому были произведены статистические расчеты
     * @return Вычисленная точность стрельбы
     */
    public double getAndUpdateAccuracy(PlayerData playerData) {
        // accuracy = hits credited to this shooter / total shots, or 0 with no shots. Example: 30
        // hits over 60 shots gives 0.5.
        playerData.setAccuracy(playerData.getTotalShotsCount() == 0 ?
                0 : getTotalHitsTakenByShooter(playerData) / playerData.getTotalShotsCount());
        return playerData.getAccuracy();
    }

    /**
     * Sums, over every stored kit and not only chosen ones, the hits recorded in its per-opponent
     * statistics under this player's id.
     */
    private synchronized double getTotalHitsTakenByShooter(PlayerData playerData) {
        double result = 0;
        List<TaggerKit> all = getAll();
        for (TaggerKit kit : all) {
            PlayerData player = kit.getPlayerData();

            Set<Map.Entry<Integer, HitKillStatistic>> entries = player.getOtherPlayersStats().entrySet();
            for (Map.Entry<Integer, HitKillStatistic> entry : entries) {
                if (entry.getKey() == playerData.getId()) {
                    result += entry.getValue().getTotalHitsTaken();
                }
            }
        }
        return result;
    }

    /**
     * Sums the per-zone hit counts held in this player's own zone map.
     */
    public int getTotalHitsTaken(PlayerData playerData) {
        int result = 0;
        Set<Map.Entry<DamageZone, Integer>> entries = playerData.getHitsInflictedToZones().entrySet();
        for (Map.Entry<DamageZone, Integer> entry : entries) {
            result += entry.getValue();
        }
        return result;
    }

    /**
     * mastery = (kills + w × zone hits) / (deaths + w × wounded count), with zero deaths counted
     * as one. Example: kills 4, zone hits 10, deaths 0, wounded 5, w 0.2 gives (4 + 2) / (1 + 1) =
     * 3.0.
     */
    private double getBattleMastery(PlayerData playerData, double hitWeight) {
        int deads = playerData.getDeathCount();
        if (deads == 0) deads = 1;
        return (playerData.getKilledCount() +
                hitWeight * getTotalHitsTaken(playerData)) /
                (deads + hitWeight * getWoundedCount(playerData));
    }

    /**
     * Same value as getWoundedCount, exposed publicly for the stormtrooper ranking.
     */
    public int getTotalHitsInflicted(PlayerData playerData) {
        return getWoundedCount(playerData);
    }

    /**
     * @return сколько хитов нанес данный игрок другим выбранным игрокам
     */
    private int getWoundedCount(PlayerData playerData) {
        int result = 0;
        // Only chosen kits are scanned, unlike getTotalHitsTakenByShooter, which scans every
        // stored kit.
        List<TaggerKit> all = getSelectedInTeam();
        for (TaggerKit kit : all) {
            // The player's own statistics are skipped.
            if (kit.getId() == playerData.getId()) continue;

            PlayerData otherPlayer = kit.getPlayerData();

            Set<Map.Entry<Integer, HitKillStatistic>> entries = otherPlayer.getOtherPlayersStats().entrySet();

            for (Map.Entry<Integer, HitKillStatistic> entry : entries) {
                if (entry.getKey() == playerData.getId()) {
                    result += entry.getValue().getTotalHitsTaken();
                }
            }
        }
        return result;
    }

    /**
     * Returns this kit's share of all captures in storage times captPriority. Example: 2 of 8
     * captures with priority 3 gives 0.25 × 3 = 0.75.
     */
    private double getCaptMastery(int serialNumber, double captPriority) {

        PlayerData player = mSerialNumberToKit.get(serialNumber).getPlayerData();
        int countAllCaptures = 0;

        Set<Map.Entry<Integer, TaggerKit>> entries = mSerialNumberToKit.entrySet();

        for (Map.Entry<Integer, TaggerKit> entry : entries) {
            countAllCaptures += entry.getValue().getPlayerData().getCapturesCpCount();
        }

        // Zero total captures or zero priority give 0 instead of dividing by zero.
        return countAllCaptures == 0 || captPriority == 0 ? 0 :
                (double) player.getCapturesCpCount() / (double) countAllCaptures * captPriority;
    }

    private double getPoints(double accurancy, double battleMastery, double capturePriorityMastery) {
        return accurancy * (battleMastery + capturePriorityMastery);
    }

    /**
     * Empty table with one list per achievement, posted by resetAchieves.
     */
    private Map<Achievement, List<TaggerKit>> resetedAchieves() {
        Map<Achievement, List<TaggerKit>> achieves = new HashMap<>();
        achieves.put(Achievement.PROFESSIONAL, new ArrayList<>());
        achieves.put(Achievement.IRRESISTIBLE, new ArrayList<>());
        achieves.put(Achievement.DOMINATOR, new ArrayList<>());
        achieves.put(Achievement.DEACTIVATOR, new ArrayList<>());
        achieves.put(Achievement.SNIPER, new ArrayList<>());
        achieves.put(Achievement.STORMTROOPER, new ArrayList<>());
        achieves.put(Achievement.FAST, new ArrayList<>());
        return achieves;
    }

    /**
     * Ranks the chosen kits for each achievement, posts the table to observers and returns it.
     */
    public Map<Achievement, List<TaggerKit>> calcAchievements() {
        List<TaggerKit> selected = getSelectedInTeam();
        Map<Achievement, List<TaggerKit>> achieves = new HashMap<>();
        achieves.put(Achievement.PROFESSIONAL, getProfessional(selected));
        achieves.put(Achievement.IRRESISTIBLE, getIrresistible(selected));
        achieves.put(Achievement.DOMINATOR, getDominator(selected));
        achieves.put(Achievement.DEACTIVATOR, getDeactivator(selected));
        achieves.put(Achievement.SNIPER, getSniper(selected));
        achieves.put(Achievement.STORMTROOPER, getStormtrooper(selected));
        achieves.put(Achievement.FAST, getFast(selected));

        _achieves.postValue(achieves);

        return achieves;
    }

    /**
     * Returns, as decimal strings in ascending order, every id from 1 to 127 that no kit holds,
     * plus ignoredPlayerDevId even when a kit holds it. Example: kits hold 3 and 5, ignored id 5
     * gives 1, 2, 4, 5, 6 … 127.
     */
    public String[] getAllOfflineIDs(int ignoredPlayerDevId) {
        List<String> list = new ArrayList<>();

        for (int i = 1; i <= 127; i++) {
            if (mIdToKitMap.containsKey(i)
                    && !(ignoredPlayerDevId == i)) {
                // Each id that is held and not ignored is logged and skipped.
                LogManager.i("getAllOfflineIDs", String.valueOf(i));
                continue;
            }

            list.add(String.valueOf(i));
        }

        return list.toArray(new String[]{});
    }

    /**
     * Orders kits by first-kill time, earliest first.
     */
    private List<TaggerKit> getFast(List<TaggerKit> kits) {
        kits.sort((o1, o2) -> {
            PlayerData p1 = o1.getPlayerData();
            PlayerData p2 = o2.getPlayerData();
            return Double.compare(p1.getFirstKillTime(), p2.getFirstKillTime());
        });
        return kits;
    }

    /**
     * Orders by the stored accuracy, highest first; the value is what updateGamePoints last wrote.
     */
    private List<TaggerKit> getSniper(List<TaggerKit> kits) {
        kits.sort((o1, o2) -> {
            PlayerData p1 = o1.getPlayerData();
            PlayerData p2 = o2.getPlayerData();
            return Double.compare(p2.getAccuracy(), p1.getAccuracy());
        });
        return kits;
    }

    /**
     * Sorts by captured control points, most first, only when the current script has a base or
     * control-point capture limit condition; otherwise the list keeps its incoming order.
     */
    private List<TaggerKit> getDominator(List<TaggerKit> kits) {
        GameScript gameScript = ServerStore.getInstance().getGameManager().getCurrentScript();
        if (gameScript.getGameFinishConditions() != null)
            for (GameFinishCondition condition : gameScript.getGameFinishConditions()) {
                if (condition.getType() == FinishCondition.BASE_CAPTURE_LIMIT
                        || condition.getType() == FinishCondition.CP_CAPTURE_LIMIT) {
                    kits.sort((o1, o2) -> {
                        PlayerData p1 = o1.getPlayerData();
                        PlayerData p2 = o2.getPlayerData();
                        return Double.compare(p2.getCapturesCpCount(), p1.getCapturesCpCount());
                    });
                }
            }

        return kits;
    }

    /**
     * Orders by killed count, highest first.
     */
    private List<TaggerKit> getDeactivator(List<TaggerKit> kits) {
        kits.sort((o1, o2) -> {
            PlayerData p1 = o1.getPlayerData();
            PlayerData p2 = o2.getPlayerData();
            return Integer.compare(p2.getKilledCount(), p1.getKilledCount());
        });
        return kits;
    }

    private List<TaggerKit> getEconomist(List<TaggerKit> kits) {
        kits.sort((o1, o2) -> {
            PlayerData p1 = o1.getPlayerData();
            PlayerData p2 = o2.getPlayerData();
            return Integer.compare(p1.getTotalShotsCount(), p2.getTotalShotsCount());
        });
        return kits;
    }

    private List<TaggerKit> getCombo(List<TaggerKit> kits) {
        kits.sort((o1, o2) -> {
            PlayerData p1 = o1.getPlayerData();
            PlayerData p2 = o2.getPlayerData();
            return Integer.compare(p2.getComboMax(), p1.getComboMax());
        });
        return kits;
    }

    /**
     * Orders by kill/death ratio, highest first.
     */
    private List<TaggerKit> getProfessional(List<TaggerKit> kits) {
        kits.sort((o1, o2) -> {
            PlayerData p1 = o1.getPlayerData();
            PlayerData p2 = o2.getPlayerData();
            return Double.compare(p2.getKdr(), p1.getKdr());
        });
        return kits;
    }

    private List<TaggerKit> getInvulnerable(List<TaggerKit> kits) {
        kits.sort((o1, o2) -> {
            PlayerData p1 = o1.getPlayerData();
            PlayerData p2 = o2.getPlayerData();
            return Integer.compare(p2.getDeathCount(), p1.getDeathCount());
        });
        return kits;
    }

    /**
     * Orders by game points, highest first.
     */
    private List<TaggerKit> getIrresistible(List<TaggerKit> kits) {
        kits.sort((o1, o2) -> {
            PlayerData p1 = o1.getPlayerData();
            PlayerData p2 = o2.getPlayerData();
            return Integer.compare(p2.getPlayerGamePoints(), p1.getPlayerGamePoints());
        });
        return kits;
    }

    /**
     * Orders by hits dealt to other chosen players, highest first; each comparison recomputes both
     * totals by scanning the chosen kits.
     */
    private List<TaggerKit> getStormtrooper(List<TaggerKit> kits) {
        kits.sort((o1, o2) -> {
            PlayerData p1 = o1.getPlayerData();
            PlayerData p2 = o2.getPlayerData();
            return Integer.compare(getTotalHitsInflicted(p2), getTotalHitsInflicted(p1));
        });
        return kits;
    }

    synchronized public void onPlayerChangedListNotificate() {

        // Collects online kits not chosen in a game, in serial-number order.
        List<TaggerKit> result = new ArrayList<>();

        for (TaggerKit kit : mSerialNumberToKit.values()) {
            if (!kit.isChosenInGame() && kit.isOnline()) {
                result.add(kit);
            }
        }

        // Every callback receives the same list object, in registration order.
        synchronized (onPlayerChangedListCallback) {
            for (OnPlayersChangedListCallback onPlayersChangedListCallback : onPlayerChangedListCallback) {
                onPlayersChangedListCallback.onPlayerChangedList(result);
            }
        }
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<TaggerStatisticsModel> getPreviosTaggersStatistics(){
        return this.previosTaggersStatistics;
    }

    public void setPreviosTaggersStatistics(List<TaggerStatisticsModel> preivosTaggersStats){
        this.previosTaggersStatistics = preivosTaggersStats;
    }

    /**
     * Returns the live counter map; changes made by callers affect this storage.
     */
    public HashMap<TeamTagger, Integer> getCountOfTeamCups(){
        return this.countOfTeamCups;
    }

    /**
     * Adds one to the team's cup count instead of setting it, e.g. RED 2 becomes 3. The team must
     * be one of the four initialized colors, or unboxing the missing count throws
     * NullPointerException.
     */
    public void setCountOfTeamCups(TeamTagger teamTagger){
        int count = this.countOfTeamCups.get(teamTagger);
        this.countOfTeamCups.put(teamTagger, count + 1);
    }

    public HashMap<TeamTagger, Integer> getCountOfTeamDestroyBases(){
        return this.countOfTeamDestroyBases;
    }

    /**
     * Adds one to the team's destroyed-base count, with the same four-color precondition as the
     * cup counter.
     */
    public void setCountOfTeamDestroyBases(TeamTagger teamTagger){
        int count = this.countOfTeamDestroyBases.get(teamTagger);
        this.countOfTeamDestroyBases.put(teamTagger, count + 1);
    }

    /**
     * Sets all eight counters back to zero.
     */
    public void resetCupsAndDestroyBaseTeamStatistics(){
        initCupsAndDestroyBaseTeamStatistics();
    }

    /**
     * Receives the online kits that are not chosen, each time the serial-number index loses a kit.
     */
    public interface OnPlayersChangedListCallback {
        void onPlayerChangedList(List<TaggerKit> changedList);
    }

    /**
     * Listener type kept in onChangePlayersListeners.
     */
    public interface OnChangePlayersListener {
        void changePlayers(List<TaggerKit> changedList);
    }
}

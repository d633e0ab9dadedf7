/*
 * Drives one round of a tagger game from the operator side. It sets and starts the round timer and
 * pushes settings and start commands to player kits and additional field devices. It checks the
 * script's finish conditions and ends the round with sounds, statistics and log entries. Almost
 * every collaborator is reached through the ServerStore singleton, while round state lives in
 * fields: the current script, start and end times, the winner kit or team, and a random game id
 * written into start commands and device tables. The usual order is prepareGame or a battle royal
 * script to size the timer, then startGame, then repeated condition checks and countdown callbacks
 * while the timer runs, then stopGame.
 */
package net.telvino.operator.data.management;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.Timed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import net.telvino.operator.OperatorApplication;
import net.telvino.operator.R;
import net.telvino.operator.data.database.data_sources.PresetsDataSource;
import net.telvino.operator.data.game_entities.battle_royal.BattleRoyalExecutor;
import net.telvino.operator.data.game_entities.battle_royal.BattleRoyalZone;
import net.telvino.operator.data.game_entities.devices.KindOfEquipment;
import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.accessories.BaseDevice;
import net.telvino.operator.data.game_entities.devices.accessories.TeamUP;
import net.telvino.operator.data.game_entities.devices.accessories.bomb_pro.BombPRO;
import net.telvino.operator.data.game_entities.devices.accessories.bomb_pro.BombPROSettings;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmart;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmartSettings;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CpSmartMode;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MS;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSArsenalMode;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSBombMode;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSData;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSGiveCommandsOnColorMode;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSMode;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSRadiationMode;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSSettings;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.ArsenalMode;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMS;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMSSettings;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.Mode;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.random_mode.CommonSettings;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.random_mode.MagnumModeSettings;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.random_mode.MedicineModeSettings;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.random_mode.RadiationModeSettings;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.random_mode.RandomModeMiniMs;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.random_mode.ammo.AmmoModeSettings;
import net.telvino.operator.data.game_entities.devices.kit.PlayerData;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.devices.kit.PlayerStatus;
import net.telvino.operator.data.game_entities.devices.kit.Role;
import net.telvino.operator.data.game_entities.devices.kit.ShockBand;
import net.telvino.operator.data.game_entities.devices.kit.SlaveFirmwareVersion;
import net.telvino.operator.data.game_entities.devices.kit.Sounds;
import net.telvino.operator.data.game_entities.devices.kit.SuperModeType;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKitSettingsType;
import net.telvino.operator.data.game_entities.devices.kit.TaggerSettings;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.devices.kit.Weapon;
import net.telvino.operator.data.game_entities.devices.kit.WeaponDamageType;
import net.telvino.operator.data.game_entities.log_events.BaseLogItem;
import net.telvino.operator.data.game_entities.log_events.LogEvent;
import net.telvino.operator.data.game_entities.log_events.StartGameLogItem;
import net.telvino.operator.data.game_entities.log_events.StopGameLogItem;
import net.telvino.operator.data.game_entities.log_events.VictoryLogItem;
import net.telvino.operator.data.game_entities.presets.Preset;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.data.game_entities.scripts.conditions.BattleRoyal;
import net.telvino.operator.data.game_entities.scripts.conditions.FinishCondition;
import net.telvino.operator.data.game_entities.scripts.conditions.GameFinishCondition;
import net.telvino.operator.data.game_entities.scripts.conditions.MaxPointsFinishCondition;
import net.telvino.operator.data.management.storages.AdditionDevicesProtoStorage;
import net.telvino.operator.data.management.storages.ProtoPlayerStorage;
import net.telvino.operator.data.management.storages.dto.KitsIdDto;
import net.telvino.operator.data.management.timer.MainGameTimer;
import net.telvino.operator.data.management.timer.timer_listener.OnCountDownDispatcher;
import net.telvino.operator.data.management.timer.timer_listener.OnCountDownListener;
import net.telvino.operator.data.statistics.StatisticModel;
import net.telvino.operator.enums.TypeSounds;
import net.telvino.operator.enums.Volume;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.AdditionalDevice;
import net.telvino.operator.proto_communication.proto_messages.BombPro;
import net.telvino.operator.proto_communication.proto_messages.ForpostServer;
import net.telvino.operator.proto_communication.proto_messages.StressBelt;
import net.telvino.operator.proto_communication.proto_messages.Tagger;
import net.telvino.operator.proto_communication.proto_messages.Tvout;
import net.telvino.operator.proto_communication.tagger.MessageSender;
import net.telvino.operator.retrofit.FiscalStatisticData;
import net.telvino.operator.screens.team_distribution_screen.TeamDistributionFragment;
import net.telvino.operator.util.AppSettings;
import net.telvino.operator.util.LogManager;
import net.telvino.operator.util.SettingsManager;
import net.telvino.operator.util.sounds.SoundsBox;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;

/**
 * Implements both listener interfaces; their callbacks near the end of the class route timer and
 * battle royal events into the battle royal executor, checkGameScriptConditions,
 * onSendLogWithoutWinner and stopGame.
 */
public class GameManager implements OnCountDownListener, BattleRoyalExecutor.OnBattleRoyalAction {

    /**
     * Receives the whole log after each addItemToLog and a signal when a new round clears it;
     * observers are called synchronously on whatever thread changes the log.
     */
    public interface LogWasChangedObserver {
        void onLogChanged(List<BaseLogItem> logEventList);

        void onLogCleared();
    }

    /**
     * Observers are notified in registration order. Registering one observer twice makes it
     * receive each event twice, and one unregister call removes only the first occurrence, as
     * ArrayList.remove does.
     */
    private List<LogWasChangedObserver> observers = new ArrayList<>();
    /**
     * Shared timer instance; isGameIsRuning reads its running state, so "running" here means the
     * timer is ticking, not that every step of startGame has finished.
     */
    private MainGameTimer timer = MainGameTimer.getInstance();
    /**
     * Created once in the constructor and only cleared in place afterwards, so a reference handed
     * out by getLogEventList stays valid across rounds.
     */
    private List<BaseLogItem> logEventList;
    private static int MIN = 0;
    /**
     * Upper bound for the random game id drawn in startGame.
     */
    private static int MAX = Integer.MAX_VALUE;
    private GameScript mCurrentGameScript;
    /**
     * Joda pattern for the start and stop strings in the fiscal statistics: hours, minutes and
     * seconds, then day/month/year.
     */
    private static String datePattern = "HH:mm:ss dd/MM/yyyy";
    /**
     * Set at each start; getDateOfGame also fills it with the current time when it is still null.
     */
    private DateTime dateTimeStart;
    /**
     * Set when a round stops; getDateOfGame fills it with the current time when it is still null.
     */
    private DateTime dateTimeEnd;
    /**
     * Copied from the script in checkGameScriptConditions and cleared in startGame; stopGame and
     * onStopped read it to decide how the winner is recorded.
     */
    private TaggerKit mWinnerDevice;
    /**
     * Copied from the script together with the winner kit; used by stopGame when no kit won and
     * for bomb outcome log entries.
     */
    private TeamTagger winnerTeam;
    /**
     * Set to true by startGame; unlike isGameIsRuning it does not follow the timer.
     */
    private boolean gameRan;
    /**
     * Taken from the store in startGame; checkGameScriptConditions and teamWinSound play through
     * it, so they expect a round to have started.
     */
    private SoundsBox soundsBox;
    /**
     * Filled from the preset repository callback by getDefaultPreset at each start; kept unchanged
     * when no preset has the role.
     */
    private Preset defaultPresetVampire;
    private Preset defaultPresetDoctor;
    /**
     * Drawn at each start in the range 0 to 2147483646, sent in start commands and player tables,
     * and reset to 0 by stopGame.
     */
    private int gameId;
    private Random random;
    /**
     * Last zombie-role preset passed to sendPresetSettingsToAll.
     */
    private Preset lastZombiePresetInTheGame;
    /**
     * Battle royal logic run on each countdown tick; its values are reset in stopGame so a new
     * round starts from the first zone.
     */
    private BattleRoyalExecutor battleRoyalExecutor;

    /**
     * The log list exists from construction so addItemToLog and observers work before the first
     * round; the executor gets this instance back as its action callback.
     */
    public GameManager() {
        initializeLogList();
        random = new Random();
        battleRoyalExecutor = new BattleRoyalExecutor(this);
    }

    /**
     * Refreshes the store UI once per second while the game timer runs. takeUntil tests the timer
     * after each tick is passed on and completes once it has stopped, so one last refresh follows
     * the stop and no disposal is needed. The first test comes a second after subscribing, which
     * lets startGame call this before timer.start.
     */
    private void timerUpdateUi() {
        Observable.interval(1000, TimeUnit.MILLISECONDS).timeInterval()
                .takeUntil(longTimed -> {
                    return !isGameIsRuning();
                })
                .subscribeOn(Schedulers.single())
                .subscribe(new Observer<Timed<Long>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Errors end the stream; they are only printed, so the per-second UI
                        // refresh stops for the rest of that round.
                        e.printStackTrace();

                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Timed<Long> longTimed) {
                        // Each tick asks the store to redraw, which keeps remaining time and
                        // scores moving on screen.
                        ServerStore.getInstance().updateUi();
                    }
                });

    }

    private void initializeLogList() {
        logEventList = new ArrayList<>();
    }

    /**
     * Empties the list in place, so anyone holding it from getLogEventList sees it emptied, then
     * tells every observer.
     */
    private void clearLogList() {
        logEventList.clear();
        for (LogWasChangedObserver observer : observers) {
            observer.onLogCleared();
        }
    }

    public void unregisterObserver(LogWasChangedObserver observer) {
        observers.remove(observer);
    }

    public void registerObserver(LogWasChangedObserver observer) {
        observers.add(observer);
    }

    /**
     * Only stores the duration on the shared timer and returns false in every case; startGame
     * replaces the duration when the script has a battle royal condition.
     */
    public boolean prepareGame(int minutes, int secondsInMinute) {
        timer.setGameTimer(minutes, secondsInMinute);
        return false;
    }

    /**
     * Starts a round; mCurrentGameScript must be set beforehand. Order matters: state is reset
     * before the random game id is drawn, the timer starts before kits get their play time and
     * before sendIdsToAllDevice, which returns early when parallel play is off and the timer is
     * not running. The start entry is logged after clearLogList, so it is the first entry of the
     * new round.
     */
    public void startGame() {
        if (mCurrentGameScript != null) {
            // Clears results the script kept from an earlier round, such as a stored winner.
            mCurrentGameScript.resetGameScript();
        }

        // With auto reset on, statistics, cups, base destruction figures, achievements and flag
        // states from the last round are wiped before player state is reset.
        if (AppSettings.isAutoResetStatistics()) {
            ServerStore.getInstance().getGameManager().resetStatisticsAfterGame();
            ServerStore.getInstance().getProtoPlayerStorage().resetCupsAndDestroyBaseTeamStatistics();
            ServerStore.getInstance().getProtoPlayerStorage().resetAchieves();
            resetFlags();
        }
        // Resets in-round state on every kit selected in a team, whatever the auto reset setting.
        resetPlayersState();
        TeamDistributionFragment.setUpdateAll(true);
        soundsBox = ServerStore.getInstance().getSoundsBox();
        // nextInt with Integer.MAX_VALUE yields 0 to 2147483646; kits receive it in StartGame and
        // in the device tables built by sendIdsToAllDevice.
        gameId = random.nextInt(MAX);
        // Subscribed before timer.start below; the first timer test runs one second later, when
        // the timer is already running.
        timerUpdateUi();
        ServerStore.getInstance().updateAllItems();
        HashMap<Integer, BaseAdditionalDevice> addDevicesMap = ServerStore.getInstance().getAdditionDevicesProtoStorage()
                .getAdditionalDeviceMap();
        // MS devices get bomb values cleared and maps rebuilt, CPSmart devices get maps rebuilt;
        // other device kinds are left as they are.
        for (Map.Entry<Integer, BaseAdditionalDevice> entry : addDevicesMap.entrySet()) {
            BaseAdditionalDevice device = entry.getValue();
            if (device instanceof MS) {
                MSData data = ((MS) device).getData();
                data.resetBombValues();
                data.initMaps();
            }
            if (device instanceof CPSmart) {
                ((CPSmart) device).getData().initMaps();
            }

        }//сброс переменных на додустройстврах


        // For a battle royal the round length is the sum of its zone durations, passed as minutes
        // with zero seconds; zones of 5, 3 and 2 set the timer to 10 minutes.
        ArrayList<GameFinishCondition> gameFinishConditions = mCurrentGameScript.getGameFinishConditions();
        if (gameFinishConditions != null) {
            for (GameFinishCondition gfc : gameFinishConditions) {
                if (gfc.getType() == FinishCondition.BATTLE_ROYAL) {
                    if (gfc instanceof BattleRoyal) {
                        BattleRoyal br = (BattleRoyal) gfc;
                        List<BattleRoyalZone> zones = br.getZones();
                        AtomicInteger accum = new AtomicInteger();
                        for (BattleRoyalZone zone : zones) {
                            accum.addAndGet(zone.getDuration());
                        }
                        timer.setGameTimer(accum.get(), 0);
                    }
                    // The loop ends at the first condition of the battle royal type, even when
                    // that entry is not a BattleRoyal instance.
                    break;
                }
            }
            // The countdown listener is added only when the script has a condition list; without
            // one this call is skipped and startGame does not wire up the countdown callbacks.
            OnCountDownDispatcher.addListener(this);
        }
        // Clearing notifies observers before the start entry is added further down.
        clearLogList();
        timer.start();
        // Play time goes out to all kits first, then each selected kit receives a non-silent start
        // carrying the new game id.
        startProtoTaggersChosenInTeam();
        // Additional devices get their settings and start commands after the kits have started.
        startAllAdditional();
        // Runs after timer.start so the running check inside it passes even with parallel play
        // off.
        sendIdsToAllDevice();
        dateTimeStart = new DateTime();

        gameRan = true;
        soundsBox.play(TypeSounds.getCurrentLanguageSound(TypeSounds.START_GAME));
        // Reloads the default doctor and vampire presets for this round.
        getDefaultPreset();
        ServerStore.getInstance().onStartSoundsPlayService();
        // Winner fields are cleared after the start so a result from the previous round cannot
        // reach stopGame or onStopped.
        mWinnerDevice = null;
        winnerTeam = null;
        addItemToLog(new StartGameLogItem(LogEvent.START_GAME, OperatorApplication.getAppContext().getString(R.string.logs_start_round)));
        // The TV output is told the round has started and its event feed is cleared.
        ServerStore.getInstance().getSenderTvout().sendSetGameState(Tvout.SetGameState.newBuilder()
                .setState(Tvout.GameState.STARTED)
                .build()
        );
        ServerStore.getInstance().getSenderTvout().sendClearGameEvents();
        ServerStore.getInstance().getProtoPlayerStorage().calcAchievements();
    }

    /**
     * Ends the round: resets the battle royal executor, stops the timer, detaches the countdown
     * listener, stops kits and additional devices, records the winner and fiscal statistics, then
     * plays the end sound and logs the stop. manualMode reaches stopProtoTaggers, where it adds
     * the mission-completed sound for the leading team; checkGameScriptConditions passes true and
     * the stop callback passes false.
     */
    public void stopGame(boolean manualMode) {
        // Kits are collected before anything is stopped; their count and the list itself go into
        // the fiscal record.
        List<TaggerKit> allTaggers = ServerStore.getInstance().getProtoPlayerStorage().getAllChosenInGame();
        battleRoyalExecutor.resetValues();

        dateTimeEnd = new DateTime();
        dateTimeEnd.plusDays(1);

        // Stopping the timer also lets timerUpdateUi's stream complete on its next tick.
        timer.stop();

        ServerStore.getInstance().updateUi();
        // With the listener removed, later countdown ticks no longer run the battle royal executor
        // for a finished round.
        OnCountDownDispatcher.removeListener(this);
        // Kits are stopped while the winner fields still hold this round's result.
        stopProtoTaggers(manualMode);
        stopAllAdditional();

        StatisticContract statisticManager = ServerStore.getInstance().getStatisticManager();
        // With no winning device the statistics record the winning team, or red when there is none.
        if (mWinnerDevice == null) {
            ServerStore.getInstance().getStatisticManager().setWinnerTeam(winnerTeam != null ? winnerTeam : TeamTagger.RED);
        } else {
            ServerStore.getInstance().getStatisticManager().setWinnerTeam(mWinnerDevice.getTeam());
        }

        // Any exception while building or saving the record, for example a missing start time or
        // script when no round was started, is logged and the stop carries on.
        try {
            // Duration in whole seconds, truncated; a round from 12:00:00 to 12:15:30.8 gives 930.
            int durationSec = (int) TimeUnit.MILLISECONDS.toSeconds(dateTimeEnd.getMillis() - dateTimeStart.getMillis());
            statisticManager.saveFiscalStatistic(
                    FiscalStatisticData.newBuilder()
                            .setStart(dateTimeStart.toString(datePattern))
                            .setStop(dateTimeEnd.toString(datePattern))
                            .setScenario(mCurrentGameScript.getGameScriptName())
                            .setDuration(durationSec)
                            .setUuid(UUID.randomUUID().toString())
                            .setKitsNumber(allTaggers.size())
                            .build(),
                    allTaggers
            );
        } catch (Exception e) {
            LogManager.e("sendFiscalStatistic", e.getLocalizedMessage(), e);
        }

        ServerStore.getInstance().onStopSoundsPlayService();
        // From here until the next startGame, tables and starts that read the game id carry 0.
        gameId = 0;
        ServerStore.getInstance().getSoundsBox().play(TypeSounds.getCurrentLanguageSound(TypeSounds.THE_ROUND_IS_OVER));
        addItemToLog(new StopGameLogItem(LogEvent.STOP_GAME, OperatorApplication.getAppContext().getString(R.string.logs_stop_round)));
        // The TV output is told the round has stopped, after the stop entry is logged.
        ServerStore.getInstance().getSenderTvout().sendSetGameState(Tvout.SetGameState.newBuilder()
                .setState(Tvout.GameState.STOPED)
                .build()
        );
    }

    /**
     * Clears statistics in player storage and on every kit returned by getAll, not only selected
     * ones, and sends each a reset. A second pass, run once every kit is reset, sends place 0 with
     * each kit's current points. MS bomb values are also cleared and the message handler drops its
     * previous leader.
     */
    public void resetStatisticsAfterGame() {

        ProtoPlayerStorage protoPlayerStorage = ServerStore.getInstance().getProtoPlayerStorage();
        protoPlayerStorage.resetAllPlayersStatistic();
        List<TaggerKit> allTaggerKits = protoPlayerStorage.getAll();

        for (TaggerKit kit : allTaggerKits) {
            kit.getPlayerData().reset();
            ServerStore.getInstance().getMessageSender().sendResetStat(kit);
        }
        Tagger.ScoreAndPlace scoreAndPlace;
        for (TaggerKit kit : allTaggerKits) {
            scoreAndPlace = Tagger.ScoreAndPlace.newBuilder().setPlace(0)
                    .setScore(kit.getPlayerData().getPlayerGamePoints()).build();
            ServerStore.getInstance().getMessageSender().sendScoreAndPlace(kit, scoreAndPlace);
        }

        HashMap<Integer, BaseAdditionalDevice> addDevice = ServerStore.getInstance().getAdditionDevicesProtoStorage()
                .getAdditionalDeviceMap();
        for (Map.Entry<Integer, BaseAdditionalDevice> entry : addDevice.entrySet()) {
            BaseAdditionalDevice device = entry.getValue();
            if (device instanceof MS) {
                MSData data = ((MS) device).getData();
                data.resetBombValues();
            }
        }

        ServerStore.getInstance().getMessageHandler().resetPrevLeader();
    }

    /**
     * Settles a round that ended without a winning kit. Each chosen BombPRO not in the exploded
     * list for its miners' colour first credits one unactivated bomb to the sappers' team. Points,
     * kills and deaths are then summed per team over chosen kits. A team with strictly the highest
     * points wins; otherwise the kill to death ratio decides. The result is logged as a team win
     * under a max points condition.
     */
    private void onSendLogWithoutWinner() {
        int redTeamPoints = 0;
        int blueTeamPoints = 0;
        int yellowTeamPoints = 0;
        int greenTeamPoints = 0;

        int redTeamKilled = 0;
        int blueTeamKilled = 0;
        int yellowTeamKilled = 0;
        int greenTeamKilled = 0;

        int redTeamDeath = 0;
        int blueTeamDeath = 0;
        int yellowTeamDeath = 0;
        int greenTeamDeath = 0;

        List<BaseDevice> addDevices = new ArrayList<>(ServerStore.getInstance()
                .getAdditionDevicesProtoStorage().getAllAddDevicesChosenInGame().values());

        //count not exploded bombs for the sappers' team
        List<BombPRO> bombProList = new ArrayList<>();
        for (BaseDevice baseDevice : addDevices) {
            if (baseDevice.getKindOfEquipment() == KindOfEquipment.BOMB_PRO) {
                BombPRO bombPro = (BombPRO) baseDevice;
                bombProList.add(bombPro);
            }
        }

        for (BombPRO bombPro : bombProList) {
            TeamUP colorOfMiners = bombPro.getBombSettings().getColorOfMiners();
            TeamUP colorOfSappers = bombPro.getBombSettings().getColorOfSappers();
            if (!ServerStore.getInstance().getAdditionDevicesProtoStorage().explodedBombs(colorOfMiners).contains(bombPro.getSerialNumber())) {
                // Every kit of the sapper colour gets the increment, once per such bomb; two
                // unexploded bombs with the same sapper colour give each of those kits two.
                for (TaggerKit taggerKit : ServerStore.getInstance().getProtoPlayerStorage().getAllByTeam(TeamTagger.fromInt(colorOfSappers.getValue()))) {
                    taggerKit.getPlayerData().incNotActivatedBomb();

                }
            }
        }

        //find a maximum points and their team
        TeamTagger winnerTeam = TeamTagger.NEUTRAL;

        List<TaggerKit> taggerKits = ServerStore.getInstance().getProtoPlayerStorage().getAllChosenInGame();
        for (TaggerKit taggerKit : taggerKits) {
            // Kits of any other colour, such as neutral, add to no total.
            switch (taggerKit.getPlayerData().getTeamTaggerColor()) {
                case RED: {
                    redTeamPoints += taggerKit.getPlayerData().getPlayerGamePoints();
                    redTeamKilled += taggerKit.getPlayerData().getKilledCount();
                    redTeamDeath += taggerKit.getPlayerData().getDeathCount();
                    break;
                }
                case BLUE: {
                    blueTeamPoints += taggerKit.getPlayerData().getPlayerGamePoints();
                    blueTeamKilled += taggerKit.getPlayerData().getKilledCount();
                    blueTeamDeath += taggerKit.getPlayerData().getDeathCount();
                    break;
                }
                case YELLOW: {
                    yellowTeamPoints += taggerKit.getPlayerData().getPlayerGamePoints();
                    yellowTeamKilled += taggerKit.getPlayerData().getKilledCount();
                    yellowTeamDeath += taggerKit.getPlayerData().getDeathCount();
                    break;
                }
                case GREEN: {
                    greenTeamPoints += taggerKit.getPlayerData().getPlayerGamePoints();
                    greenTeamKilled += taggerKit.getPlayerData().getKilledCount();
                    greenTeamDeath += taggerKit.getPlayerData().getDeathCount();
                    break;
                }
            }
        }

        // The array only feeds the maximum; the checks below compare each team with the other
        // three directly.
        Integer[] temp = {redTeamPoints, blueTeamPoints, greenTeamPoints, yellowTeamPoints};
        int max = Collections.max(Arrays.asList(temp));

        //find out if there is a unique winner team with max points
        HashSet<Integer> set = new HashSet<>();
        set.add(redTeamPoints);
        set.add(blueTeamPoints);
        set.add(greenTeamPoints);
        set.add(yellowTeamPoints);

        // Example: red 12, blue 8, green 8, yellow 0 gives max 12, and red differs from all
        // others, so red wins. With red 10 and blue 10 no branch holds and the ratio branch runs.
        if (max == redTeamPoints && redTeamPoints != blueTeamPoints && redTeamPoints != yellowTeamPoints && redTeamPoints != greenTeamPoints) {
            winnerTeam = TeamTagger.RED;
        } else if (max == blueTeamPoints && blueTeamPoints != redTeamPoints && blueTeamPoints != yellowTeamPoints && blueTeamPoints != greenTeamPoints) {
            winnerTeam = TeamTagger.BLUE;
        } else if (max == yellowTeamPoints && yellowTeamPoints != redTeamPoints && yellowTeamPoints != blueTeamPoints && yellowTeamPoints != greenTeamPoints) {
            winnerTeam = TeamTagger.YELLOW;
        } else if (max == greenTeamPoints && greenTeamPoints != redTeamPoints && greenTeamPoints != blueTeamPoints && greenTeamPoints != yellowTeamPoints) {
            winnerTeam = TeamTagger.GREEN;
        } else {
            // Ratio is kills divided by deaths, or plain kills when a team has no deaths, so there
            // is no division by zero. Example: red 6 kills and 3 deaths gives 2.0, blue 4 kills
            // and 0 deaths gives 4.0, so blue wins.
            double redTeamKoeff = redTeamDeath != 0 ? ((double) redTeamKilled / redTeamDeath) : redTeamKilled;
            double blueTeamKoeff = blueTeamDeath != 0 ? ((double) blueTeamKilled / blueTeamDeath) : blueTeamKilled;
            double greenTeamKoeff = greenTeamDeath != 0 ? ((double) greenTeamKilled / greenTeamDeath) : greenTeamKilled;
            double yellowTeamKoeff = yellowTeamDeath != 0 ? ((double) yellowTeamKilled / yellowTeamDeath) : yellowTeamKilled;

            Double[] temp2 = {redTeamKoeff, blueTeamKoeff, greenTeamKoeff, yellowTeamKoeff};
            double winnerKoeff = Collections.max(Arrays.asList(temp2));

            // On equal ratios the first in the order red, blue, green, yellow is chosen; with no
            // kills at all every ratio is 0 and red is picked, even for a team with no kits.
            if (winnerKoeff == redTeamKoeff) {
                winnerTeam = TeamTagger.RED;
            } else if (winnerKoeff == blueTeamKoeff) {
                winnerTeam = TeamTagger.BLUE;
            } else if (winnerKoeff == greenTeamKoeff) {
                winnerTeam = TeamTagger.GREEN;
            } else if (winnerKoeff == yellowTeamKoeff) {
                winnerTeam = TeamTagger.YELLOW;
            }
        }

        // The name is empty because the winner here is a team, not a kit.
        addItemToLog(new VictoryLogItem(
                        LogEvent.TEAM_WON,
                        "",
                        winnerTeam,
                        new MaxPointsFinishCondition()
                )
        );
    }

    /**
     * Applies to kits selected in a team: resets their in-round player state and calls resetMiTag
     * on each.
     */
    private void resetPlayersState() {
        for (TaggerKit taggerKit : ServerStore.getInstance().getProtoPlayerStorage().getSelectedInTeam()) {
            taggerKit.getPlayerData().resetState();
            taggerKit.resetMiTag();
        }
    }

    /**
     * Only flag states are reset here; startGame calls it only when auto reset is on.
     */
    private void resetFlags() {
        for (TaggerKit taggerKit : ServerStore.getInstance().getProtoPlayerStorage().getSelectedInTeam()) {
            taggerKit.getPlayerData().resetFlagState();
        }
    }

    /**
     * Scans all presets for doctor and vampire roles; when several share a role the last one in
     * the list wins. If the repository reports no data both fields keep their earlier values.
     */
    private void getDefaultPreset() {
        ServerStore.getInstance().getPresetsRepository().getPresets(new PresetsDataSource.LoadPresetsCallback() {
            @Override
            public void onPresetsLoaded(List<Preset> presets) {
                for (Preset preset : presets) {
                    if (preset.getRole() == Role.DOCTOR) {
                        defaultPresetDoctor = preset;
                    }
                    if (preset.getRole() == Role.VAMPIRE) {
                        defaultPresetVampire = preset;
                    }
                }
            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    /**
     * Joins the start as day, month, four-digit year, a comma, then hours and minutes with a
     * trailing hyphen, to the end's hours and minutes. clockhourOfDay counts 1 to 24, so 00:05
     * prints as 24:05. A missing start or end is set to now and stored in the field, so calling
     * this before a round also stores those times for later use.
     */
    public String getDateOfGame(Locale locale) {
        StringBuilder stringBuilder = new StringBuilder();
        DateTimeFormatter mainPart = new DateTimeFormatterBuilder().appendDayOfMonth(2).appendLiteral(' ').appendMonthOfYear(2)
                .appendLiteral(' ').appendYear(4, 4).appendLiteral(", ").appendClockhourOfDay(2).appendLiteral(':').appendMinuteOfHour(2).appendLiteral('-').toFormatter();

        DateTimeFormatter startPart = new DateTimeFormatterBuilder().appendClockhourOfDay(2).appendLiteral(':').appendMinuteOfHour(2).toFormatter();
        DateTimeFormatter finalMainPart = mainPart.withLocale(locale);
        DateTimeFormatter finalStartPart = startPart.withLocale(locale);
        if (dateTimeEnd == null) {
            dateTimeEnd = new DateTime();
        }
        if (dateTimeStart == null) {
            dateTimeStart = new DateTime();
        }
        stringBuilder.append(dateTimeStart.toString(finalMainPart))
                .append(dateTimeEnd.toString(finalStartPart));
        return stringBuilder.toString();

    }

    /**
     * Starts the timer and sends a silent start to selected kits without resetting state, drawing
     * a game id, configuring additional devices or logging a start entry; the log is cleared after
     * the timer starts.
     */
    @Deprecated
    public void quickStartGame() {
        timer.start();
        clearLogList();
        List<TaggerKit> kits = ServerStore.getInstance().getProtoPlayerStorage().getSelectedInTeam();
        for (TaggerKit kit : kits) {
            ServerStore.getInstance().getMessageSender().sendStartGame(kit, ForpostServer.StartGame.newBuilder().setSilent(true).build());
        }
    }

    /**
     * Loads the repository's default script on first need and keeps it; if loading throws, the
     * error is logged and null may be returned.
     */
    public GameScript getCurrentScript() {
        try {
            if (mCurrentGameScript == null) {
                mCurrentGameScript = ServerStore.getInstance().getGameScriptsRepository().getDefaultGameScript();
            }
        } catch (Exception e) {
            LogManager.e("getCurrentScript", e.getLocalizedMessage(), e);
        }

        return mCurrentGameScript;
    }

    /**
     * The play time sent to all kits is read from the timer, so the timer must already be set and
     * started.
     */
    private void startProtoTaggersChosenInTeam() {
        ServerStore store = ServerStore.getInstance();
        MessageSender messageSender = store.getMessageSender();
        store.getMessageSender().sendSetPlayTimeToAll(MainGameTimer.getInstance().getCurrentTimeInSeconds());
        for (TaggerKit protoTagger : ServerStore.getInstance().getProtoPlayerStorage().getSelectedInTeam()) {
            messageSender.sendStartGame(protoTagger, ForpostServer.StartGame.newBuilder().setSilent(false).setGameId(gameId).build());
        }
    }

    /**
     * Finds selected kits whose first or second weapon deals zombie damage and uses the last one
     * found. That kit's preset infection and team-change flags then go to every selected kit. Each
     * kit must have at least two weapons, since both slots are read. With no such kit nothing is
     * sent.
     */
    public void getTaggerKitWithZombieDamageType() {
        boolean zombieInfection = false;
        boolean zombieChangeTeam = false;

        Deque<TaggerKit> taggerKitList = new ArrayDeque<>();
        for (TaggerKit tg : ServerStore.getInstance().getProtoPlayerStorage().getSelectedInTeam()) {
            List<Weapon> weaponList = tg.getTaggerSettings().getWeaponsSettings().getWeapons();
            if (weaponList.get(0).getDamageType() == WeaponDamageType.ZOMBY_TYPE || weaponList.get(1).getDamageType() == WeaponDamageType.ZOMBY_TYPE) {
                taggerKitList.addLast(tg);
            }
        }

        if (!taggerKitList.isEmpty()) {
            // Both branches below read the same preset, so a kit with two zombie weapons gives the
            // same flags either way.
            List<Weapon> weaponList = taggerKitList.peekLast().getTaggerSettings().getWeaponsSettings().getWeapons();
            if (weaponList.get(0).getDamageType() == WeaponDamageType.ZOMBY_TYPE) {
                zombieInfection = taggerKitList.peekLast().getTaggerSettings().getPreset().isZombieInfection();
                zombieChangeTeam = taggerKitList.peekLast().getTaggerSettings().getPreset().isZombieChangeTeam();
            }

            if (weaponList.get(1).getDamageType() == WeaponDamageType.ZOMBY_TYPE) {
                zombieInfection = taggerKitList.peekLast().getTaggerSettings().getPreset().isZombieInfection();
                zombieChangeTeam = taggerKitList.peekLast().getTaggerSettings().getPreset().isZombieChangeTeam();
            }

            for (TaggerKit tagger : ServerStore.getInstance().getProtoPlayerStorage().getSelectedInTeam()) {
                ServerStore.getInstance().getMessageSender().sendPresetSettings(tagger, Tagger.PresetSettings.newBuilder()
                        .setZombieInfection(zombieInfection)
                        .setZombiesDamageChangeTeam(zombieChangeTeam)
                        .build());
            }
        }
    }

    /**
     * Acts only for zombie-role presets: remembers the preset and sends its infection and
     * team-change flags to every selected kit. Other roles send nothing.
     */
    public void sendPresetSettingsToAll(Preset preset) {
        List<TaggerKit> taggersInTeam = ServerStore.getInstance().getProtoPlayerStorage().getSelectedInTeam();
        if (preset.getRole() == Role.ZOMBIE) {
            lastZombiePresetInTheGame = preset;
            for (TaggerKit tagger : taggersInTeam) {
                if (lastZombiePresetInTheGame != null) {
                    ServerStore.getInstance().getMessageSender().sendPresetSettings(tagger, Tagger.PresetSettings.newBuilder()
                            .setZombieInfection(lastZombiePresetInTheGame.isZombieInfection())
                            .setZombiesDamageChangeTeam(lastZombiePresetInTheGame.isZombieChangeTeam())
                            .build());
                } else {
                    ServerStore.getInstance().getMessageSender().sendPresetSettings(tagger, Tagger.PresetSettings.newBuilder()
                            .setZombieInfection(preset.isZombieInfection())
                            .setZombiesDamageChangeTeam(preset.isZombieChangeTeam())
                            .build());
                }
            }
        }
    }

    /**
     * Takes the repository's current script, replacing any default loaded lazily by
     * getCurrentScript.
     */
    public void updateCurrentGameScript() {
        mCurrentGameScript = ServerStore.getInstance().getGameScriptsRepository().getCurrentGameScript();
    }

    /**
     * Sends stop to each selected kit, then sounds. The first entry of the statistic model's team
     * results decides them: in manual mode its own kits also hear mission completed, and every kit
     * hears the won sound for that colour. The results list must not be empty; a colour outside
     * the four plays no win sound.
     */
    private void stopProtoTaggers(boolean manualMode) {
        ProtoPlayerStorage protoPlayerStorage = ServerStore.getInstance().getProtoPlayerStorage();
        StatisticModel statisticModel = new StatisticModel(protoPlayerStorage);
        List<StatisticModel.TeamResults> list = statisticModel.getTeamResults();

        for (TaggerKit taggerKit : protoPlayerStorage.getSelectedInTeam()) {
            // The stop goes to each kit before its sounds, so the sounds play on a stopped device.
            ServerStore.getInstance().getMessageSender().sendStopGame(taggerKit);
            //send end game

            if (manualMode) {
                if (taggerKit.getTeam() == list.get(0).getTeamColor()) {
                    ServerStore.getInstance().getMessageSender().
                            sendPlaySound(taggerKit, ForpostServer.PlaySound.newBuilder()
                                    .setId(Sounds.MISSION_COMPLETED.getId())
                                    .build());
                }
            }

            switch (list.get(0).getTeamColor()) {
                case RED: {
                    ServerStore.getInstance().getMessageSender().sendPlaySound(taggerKit, ForpostServer
                            .PlaySound.newBuilder().setId(Sounds.WON_RED.getId()).build());
                    break;
                }
                case BLUE: {
                    ServerStore.getInstance().getMessageSender().sendPlaySound(taggerKit, ForpostServer
                            .PlaySound.newBuilder().setId(Sounds.WON_BLUE.getId()).build());
                    break;
                }
                case GREEN: {
                    ServerStore.getInstance().getMessageSender().sendPlaySound(taggerKit, ForpostServer
                            .PlaySound.newBuilder().setId(Sounds.WON_GREEN.getId()).build());
                    break;
                }
                case YELLOW: {
                    ServerStore.getInstance().getMessageSender().sendPlaySound(taggerKit, ForpostServer
                            .PlaySound.newBuilder().setId(Sounds.WON_YELLOW.getId()).build());
                    break;
                }
            }
        }
    }

    /**
     * While the timer runs, asks the script to compute a winner from selected kits and chosen
     * additional devices, and ends the round when one is found. The winner kit and team are copied
     * into fields read by stopGame and onStopped, so those fields change on every call even
     * without a win.
     */
    public void checkGameScriptConditions() {

        // Makes sure a script is loaded; if none can be loaded the calls below fail.
        mCurrentGameScript = getCurrentScript();

        if (ServerStore.getInstance().getGameManager().isGameIsRuning()) {
            List<TaggerKit> playersInTeam = ServerStore.getInstance().getProtoPlayerStorage().getSelectedInTeam();
            ArrayList<BaseAdditionalDevice> addDevices = new ArrayList<>(ServerStore.getInstance()
                    .getAdditionDevicesProtoStorage().getAllAddDevicesChosenInGame().values());
            mCurrentGameScript.calculateWinnerDevice(playersInTeam, addDevices);

            mWinnerDevice = mCurrentGameScript.getWinner();
            winnerTeam = mCurrentGameScript.getWinnerTeam();
            // By operator precedence the branch runs when the game runs and a winner kit exists,
            // or whenever a winner team is set.
            if (ServerStore.getInstance().getGameManager().isGameIsRuning() && mWinnerDevice != null
                    || winnerTeam != null) {
                // Player conditions credit the winning kit alone; team conditions log the winner
                // kit's team and credit every stored kit of that colour; bomb outcomes log the
                // script's winner team and award no points.
                switch (mCurrentGameScript.getFulfilledCondition().getType()) {
                    case PLAYER_SCORE_LIMIT:
                    case BATTLE_ROYAL:
                    case ONE_MAN_STANDING: {
                        addItemToLog(new VictoryLogItem(LogEvent.PLAYER_WON, mWinnerDevice.getName(), mWinnerDevice.getPlayerData().getTeamTaggerColor(), mCurrentGameScript.getFulfilledCondition()));
                        mWinnerDevice.getPlayerData().addWinningPoints();
                        break;
                    }
                    case CP_CAPTURE_LIMIT:
                    case TEAM_SCORE_LIMIT:
                    case BASE_CAPTURE_LIMIT:
                    case BOMB:
                    case ONE_COMMAND_STANDING:
                    case CAPTURE_ALL_FLAGS:
                    case FLAG_CAPTURE_LIMIT:
                    case RACE_AGAINST_TIME: {
                        TeamTagger team = mWinnerDevice.getPlayerData().getTeamTaggerColor();
                        addItemToLog(new VictoryLogItem(LogEvent.TEAM_WON, mWinnerDevice.getName(), team, mCurrentGameScript.getFulfilledCondition()));
                        List<TaggerKit> list = ServerStore.getInstance().getProtoPlayerStorage().getAllByTeam(team);
                        for (TaggerKit kit : list) {
                            kit.getPlayerData().addWinningPoints();
                        }

                        break;
                    }
                    case BOMB_HAS_BEEN_EXPLODED:
                    case BOMB_HAS_BEEN_DEACTIVATED: {
                        addItemToLog(new VictoryLogItem(LogEvent.TEAM_WON, "", winnerTeam, mCurrentGameScript.getFulfilledCondition()));
                        break;
                    }
                }

                // The TV output gets fresh team scores before the sounds and the stop.
                ServerStore.getInstance().getMessageHandler().onUpdateTeamScopeTvout();

                // Mission accomplished plays first, then one team sound; a winning kit's team is
                // preferred over the script's winner team.
                soundsBox.play(TypeSounds.getCurrentLanguageSound(TypeSounds.MISSION_ACCOMPLISHED));
                if (mWinnerDevice != null) {
                    teamWinSound(mWinnerDevice.getTeam());
                } else if (winnerTeam != null) {
                    teamWinSound(winnerTeam);
                }

                // Manual mode true makes the leading team's kits hear mission completed in
                // stopProtoTaggers.
                stopGame(true);
            }
        }
    }

    /**
     * Plays the operator-side sound for one of the four colours; any other colour plays nothing.
     */
    private void teamWinSound(TeamTagger team) {
        switch (team) {
            case RED: {
                soundsBox.play(TypeSounds.getCurrentLanguageSound(TypeSounds.THE_RED_TEAM_HAS_WON));
                break;
            }
            case BLUE: {
                soundsBox.play(TypeSounds.getCurrentLanguageSound(TypeSounds.THE_BLUE_TEAM_HAS_WON));
                break;
            }
            case GREEN: {
                soundsBox.play(TypeSounds.getCurrentLanguageSound(TypeSounds.THE_GREEN_TEAM_HAS_WON));
                break;
            }
            case YELLOW: {
                soundsBox.play(TypeSounds.getCurrentLanguageSound(TypeSounds.THE_YELLOW_TEAM_HAS_WON));
                break;
            }
        }
    }

    /**
     * Takes every selected kit out of the game: a stop is sent only while the timer runs, the
     * chosen flag is cleared, and the TV output drops the player.
     */
    public void resetTeamForProtoPlayers() {
        List<TaggerKit> currentTaggers = ServerStore.getInstance().getProtoPlayerStorage().getSelectedInTeam();
        for (TaggerKit taggerKit : currentTaggers) {
            if (isGameIsRuning()) {
                ServerStore.getInstance().getMessageSender().sendStopGame(taggerKit);
            }
            taggerKit.setChosenInGame(false);
            // Any status other than ONLINE becomes OFFLINE; online kits keep their status.
            if (taggerKit.getPlayerStatus() != PlayerStatus.ONLINE) {
                taggerKit.setPlayerStatus(PlayerStatus.OFFLINE);
            }
            Tvout.DeletePlayer deletePlayer = Tvout.DeletePlayer.newBuilder().setPlayerId(taggerKit.getId()).build();
            ServerStore.getInstance().getSenderTvout().sendDeletePlayer(deletePlayer);
        }
    }

    /**
     * Pushes the current script's settings to each selected kit. With general settings on every
     * kit gets the same settings; otherwise its team's entry is used, and a kit whose team has
     * none is left unchanged. Without a script nothing happens, volumes included. Each configured
     * kit gets role DEFAULT, the script settings type, new settings, then a fixed series of
     * messages.
     */
    public void setSettingsForTeams() {
        List<TaggerKit> taggers = ServerStore.getInstance().getProtoPlayerStorage().getSelectedInTeam();

        if (mCurrentGameScript == null) {
            return;
        }
        PlayerSettings generalSettings;
        TaggerSettings taggerSettings;
        for (TaggerKit tag : taggers) {

            if (mCurrentGameScript.isGeneralSettings()) {
                generalSettings = mCurrentGameScript.getGeneralSettings();
            } else {
                generalSettings = mCurrentGameScript.getTeamsSettingsMap().get(tag.getTeam());
            }

            if (generalSettings != null) {
                tag.getPlayerData().setRole(Role.DEFAULT);
                tag.setTaggerKitSettingsType(TaggerKitSettingsType.GAME_SCRIPT_SETTINGS);
                // When conversion gives null the kit keeps and reuses its current settings object.
                taggerSettings = TaggerSettings.from(generalSettings);
                if (taggerSettings == null) {

                    taggerSettings = tag.getTaggerSettings();
                }

                // Ticks are milliseconds since the device booted: boot at 1,000 ms and now 61,000
                // ms gives 60,000. The int cast holds while the gap stays below 2,147,483,647 ms,
                // about 24.8 days.
                tag.setSettingsModificationTime(DateTime.now().getMillis());
                taggerSettings.setSettingsModificationTicks(
                        (int) (tag.getSettingsModificationTime() - tag.getDeviceBootTime()));

                // Settings must be stored on the kit before applySettings2_5ToDevice and the later
                // getTaggerSettings calls, which read them back from the kit.
                setSettingsOnDevice(tag, taggerSettings, tag.getTeam());
                applySettings2_5ToDevice(tag);
                // Non-aggression and healing-run values come from getCurrentScript, which at this
                // point returns the same script checked above.
                ServerStore.getInstance().getMessageSender().sendSettingsNotAgr(tag,
                        Tagger.SettingsNotAgr.newBuilder()
                                .setIsActiv(getCurrentScript().isNotAggressionControl() ?
                                        Tagger.StateBool.STATE_TRUE :
                                        Tagger.StateBool.STATE_FALSE)
                                .setPercentageSensitivity(getCurrentScript().getPercentageSensitivity())
                                .build());
                ServerStore.getInstance().getMessageSender().sendSettingsHealingRun(tag,
                        Tagger.SettingsHealingRun.newBuilder()
                                .setIsActiv(getCurrentScript().getHealingRun().isEnable() ?
                                        Tagger.StateBool.STATE_TRUE : Tagger.StateBool.STATE_FALSE)
                                .setAmountHealth(getCurrentScript().getHealingRun().getHpPerStep())
                                .build());

                ServerStore.getInstance().getMessageSender().sendDiffDamage(tag, taggerSettings.toDiffDamageMsg());
                // Stress belt values are read from the kit's settings, which setSettingsOnDevice
                // has just replaced.
                ShockBand shockBand = tag.getTaggerSettings().getShockBand();
                StressBelt.StressBeltSettings stressBeltSettings = StressBelt.StressBeltSettings.newBuilder()
                        .setManualModeChange(shockBand.isModeChange())
                        .setModeValue(shockBand.getMode())
                        .setVibroTimeMs(shockBand.getTimeOfVibro())
                        .setMultipleElectricShockAtDeath(shockBand.isMultipleElectricShockAtDeath())
                        .build();
                ServerStore.getInstance().getMessageSender().sendStressBeltSettings(tag, stressBeltSettings);
                // ENABLE_SUPER_MODE sends no species; every other type adds the species from
                // toSpModSpecies.
                if (tag.getTaggerSettings().getSuperMode().getType() == SuperModeType.ENABLE_SUPER_MODE) {
                    Tagger.SuperModeSettings superModeSettings = Tagger.SuperModeSettings
                            .newBuilder()
                            .setActivityTime(tag.getTaggerSettings().getSuperMode().getActivityTime())
                            .setCooldown(tag.getTaggerSettings().getSuperMode().getCooldown())
                            .setIsActiv(tag.getTaggerSettings().getSuperMode().isActive() ?
                                    Tagger.StateBool.STATE_TRUE : Tagger.StateBool.STATE_FALSE)
                            .setTimeToActivate(tag.getTaggerSettings().getSuperMode().getTimeToActivate())
                            .build();
                    ServerStore.getInstance().getMessageSender().sendSuperModeSettings(tag, superModeSettings);
                } else {
                    Tagger.SuperModeSettings superModeSettings = Tagger.SuperModeSettings
                            .newBuilder()
                            .setActivityTime(tag.getTaggerSettings().getSuperMode().getActivityTime())
                            .setCooldown(tag.getTaggerSettings().getSuperMode().getCooldown())
                            .setIsActiv(tag.getTaggerSettings().getSuperMode().isActive() ?
                                    Tagger.StateBool.STATE_TRUE : Tagger.StateBool.STATE_FALSE)
                            .setSpecies(tag.getTaggerSettings().getSuperMode().getType().toSpModSpecies())
                            .setTimeToActivate(tag.getTaggerSettings().getSuperMode().getTimeToActivate())
                            .build();
                    ServerStore.getInstance().getMessageSender().sendSuperModeSettings(tag, superModeSettings);
                }
                // Weapon settings go last for each kit.
                Tagger.WeaponSettings weaponSettings = tag.getTaggerSettings().toWeaponSettings().build();
                ServerStore.getInstance().getMessageSender().sendWeaponSettings(tag, weaponSettings);
            }
        }
        // Volumes go out after the loop to all selected kits, including those whose settings were
        // skipped.
        ServerStore.getInstance().getGameManager().setSoundsForAll();
    }

    /**
     * Colours the settings with the given team or, when it is null, the kit's own team. It then
     * copies each per-event point value from the script into the kit's player data and stores the
     * settings on the kit. A missing script is replaced by the repository default and kept.
     */
    private void setSettingsOnDevice(TaggerKit soldier, TaggerSettings taggerSettings, TeamTagger team) {
        if (team == null) {
            taggerSettings.setColorOfDevice(soldier.getTeam());//берется текущий цвет от устройства
        } else {
            taggerSettings.setColorOfDevice(team);
        }

        PlayerData data = soldier.getPlayerData();
        if (mCurrentGameScript == null) {
            mCurrentGameScript = ServerStore.getInstance().getGameScriptsRepository().getDefaultGameScript();
        }

        data.setKillPoints(mCurrentGameScript.getPointsForFrag());
        data.setDeathPoints(mCurrentGameScript.getPointsForDeath());
        data.setWinPoints(mCurrentGameScript.getPointsForVictory());
        data.setCapturePoints(mCurrentGameScript.getPointsForCapture());
        data.setDeliveredFlagPoints(mCurrentGameScript.getPointsForDeliveredFlag());
        data.setCaptureFlagPoints(mCurrentGameScript.getPointsForCaptureFlag());
        data.setBombHitPoints(mCurrentGameScript.getPointsForBombHit());
        data.setShotPoints(mCurrentGameScript.getPointsForShot());
        data.setFriendHitPoints(mCurrentGameScript.getPointsForFriendHit());
        data.setReceivedHitPoints(mCurrentGameScript.getPointsForReceivedHit());
        data.setCpHitPoints(mCurrentGameScript.getPointsForCpHit());
        data.setSiriusHitPoints(mCurrentGameScript.getPointsForSiriusHit());
        data.setMsHitPoints(mCurrentGameScript.getPointsForMsHit());
        soldier.setTaggerSettings(taggerSettings);
    }

    /**
     * Sends one volume level: the kit's own when it has individual settings, otherwise the
     * app-wide tagger volume.
     */
    private void soundsOutdoorAndIndoor2_5Volume(TaggerKit soldier) {
        int volume;
        if (soldier.getTaggerKitSettingsType() == TaggerKitSettingsType.INDIVIDUAL_SETTINGS) {
            volume = soldier.getTaggerSettings().getSoundVolume();
        } else {
            volume = AppSettings.getTaggerVolume();
        }
        ForpostServer.SetVolume setVolume = ForpostServer.SetVolume.newBuilder().setVolumeLevel(volume).build();
        ServerStore.getInstance().getMessageSender().sendSetVolume(soldier, setVolume);
    }

    /**
     * Starts from the app-wide tagger and vest volumes and replaces both when the kit has
     * individual settings.
     */
    private Map<Volume, Integer> volumeValue(TaggerKit sold) {
        Map<Volume, Integer> volumeHashMap = new HashMap<>();
        volumeHashMap.put(Volume.TAGER, AppSettings.getTaggerVolume());
        volumeHashMap.put(Volume.VEST, AppSettings.getVestVolume());
        if (sold.getTaggerKitSettingsType() == TaggerKitSettingsType.INDIVIDUAL_SETTINGS) {
            volumeHashMap.put(Volume.TAGER, sold.getTaggerSettings().getSoundVolume());
            volumeHashMap.put(Volume.VEST, sold.getTaggerSettings().getVestVolume());
        }
        return volumeHashMap;
    }

    /**
     * Returns 0 when the map holds no value for the type.
     */
    private int volumeByType(TaggerKit sold, Volume volume) {
        Integer num = volumeValue(sold).get(volume);
        if (num == null) {
            return 0;
        } else {
            return num;
        }
    }

    /**
     * Builds one volume entry per device: the kit itself by serial number at tagger volume, then
     * each slave by id at vest volume. A kit with two slaves sends three entries in one message.
     */
    private void soundsIndoorVolume(TaggerKit soldier) {
        int volumeTagger = volumeByType(soldier, Volume.TAGER);
        int volumeVest = volumeByType(soldier, Volume.VEST);

        List<ForpostServer.DeviceVolumeLevel> all = new ArrayList<>();
        all.add(ForpostServer.DeviceVolumeLevel.newBuilder()
                .setUid(soldier.getSerialNumber())
                .setVolumeLevel(volumeTagger)
                .build());

        for (SlaveFirmwareVersion s : soldier.getSlaveFirmwareVersion()) {
            all.add(ForpostServer.DeviceVolumeLevel.newBuilder()
                    .setUid(s.getId())
                    .setVolumeLevel(volumeVest)
                    .build());
        }

        ForpostServer.SetVolume setVolume = ForpostServer.SetVolume.newBuilder()
                .addAllDevicesVolumeLevel(all)
                .build();

        ServerStore.getInstance().getMessageSender().sendSetVolume(soldier, setVolume);
    }

    /**
     * Sends a single volume level to any device; MS and CPSmart setup use it.
     */
    public void soundsVolumeForDevice(BaseDevice device, int volume) {
        ForpostServer.SetVolume setVolume = ForpostServer.SetVolume.newBuilder().setVolumeLevel(volume).build();
        ServerStore.getInstance().getMessageSender().sendSetVolume(device, setVolume);
    }

    /**
     * Outdoor equipment always gets the single-level message; otherwise Arena 3.0 firmware gets
     * the per-device list and anything else the single level.
     */
    public void soundVolumeForTagger(TaggerKit soldier) {
        if (SettingsManager.getInstance().getEquipmentType() == EquipmentType.OUTDOOR) { //устройства 2.5 и индор
            soundsOutdoorAndIndoor2_5Volume(soldier);
        } else if (soldier.getFirmwareVersion().isArena3_0()) { //устройства 3.0
            soundsIndoorVolume(soldier);
        } else {
            soundsOutdoorAndIndoor2_5Volume(soldier);
        }
    }

    public void setSoundsForAll() {
        List<TaggerKit> soldierList = ServerStore.getInstance().getProtoPlayerStorage().getSelectedInTeam();
        for (TaggerKit soldier : soldierList) {
            soundVolumeForTagger(soldier);
        }
    }

    /**
     * Sends the 2.5 settings built from the kit's current settings, with team colour, role and
     * tagger volume filled in. Role goes as its enum ordinal, so the order of Role constants must
     * match what devices expect.
     */
    public void applySettings2_5ToDevice(TaggerKit kit) {
        ServerStore.getInstance().getMessageSender().sendSettingsArena25(kit, kit.getTaggerSettings().
                toSettingsArena25()
                .setTeamColor(kit.getPlayerData().getTeamTaggerColor().getValue())
                .setRoleOfPlayer(kit.getPlayerData().getRole().ordinal())
                .setSoundVolume(volumeByType(kit, Volume.TAGER))
                .build());
    }

    /**
     * Same message, but with the given role instead of the one in player data; player data is not
     * changed.
     */
    public void applySettings2_5ToDevice(TaggerKit kit, Role role) {
        ServerStore.getInstance().getMessageSender().sendSettingsArena25(kit, kit.getTaggerSettings().
                toSettingsArena25()
                .setTeamColor(kit.getPlayerData().getTeamTaggerColor().getValue())
                .setRoleOfPlayer(role.ordinal())
                .setSoundVolume(volumeByType(kit, Volume.TAGER))
                .build());
    }



    /**
     * Turns off each selected kit and removes it from the TV output, skipping kits whose firmware
     * reports isArena3_0_for_2_5 without is19_3.
     */
    public void sendTurnOffTaggersInTeams() {
        List<TaggerKit> taggerKitList = ServerStore.getInstance().getProtoPlayerStorage().getSelectedInTeam();
        for (TaggerKit taggerKit : taggerKitList) {
            if (taggerKit.getFirmwareVersion().isArena3_0_for_2_5()&&!taggerKit.getFirmwareVersion().is19_3()) {
                continue;
            }
            ServerStore.getInstance().getMessageSender().sendTurnOff(taggerKit, ForpostServer.TurnOffDevice.newBuilder().build());
            Tvout.DeletePlayer deletePlayer = Tvout.DeletePlayer.newBuilder().setPlayerId(taggerKit.getId()).build();
            ServerStore.getInstance().getSenderTvout().sendDeletePlayer(deletePlayer);
        }
    }

    /**
     * Marks every stored additional device as not chosen. Then for each device in the script it
     * finds the stored one with the same id and kind, copies its settings and marks it chosen. The
     * first match ends the search, and a script device with no stored match is ignored. A script
     * with no devices leaves all unchosen. mCurrentGameScript must be set.
     */
    public void setScriptSettingsForAdditional() {
        HashMap<Integer, BaseAdditionalDevice> addDeviceList = ServerStore.getInstance()
                .getAdditionDevicesProtoStorage().getAdditionalDeviceMap();
        for (Map.Entry<Integer, BaseAdditionalDevice> entry : addDeviceList.entrySet()) {
            entry.getValue().setChosenInGame(false);
        }
        if (mCurrentGameScript.getAdditionalDevices() != null && mCurrentGameScript.getAdditionalDevices().size() != 0) {
            for (BaseAdditionalDevice additionalDevice : mCurrentGameScript.getAdditionalDevices()) {
                for (Map.Entry<Integer, BaseAdditionalDevice> entry : addDeviceList.entrySet()) {
                    if (entry.getValue().getId() == additionalDevice.getId() &&
                            entry.getValue().getKindOfEquipment() == additionalDevice.getKindOfEquipment()) {
                        entry.getValue().setSettings(additionalDevice.getSettings());
                        entry.getValue().setChosenInGame(true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * For each chosen BombPRO, copies bomb settings and mode from the script entry with the same
     * id, then sends the settings if the bomb is chosen. A bomb with no script entry keeps and
     * sends its current settings.
     */
    public void sendSettingsAddDevice() {


        AdditionDevicesProtoStorage adds = ServerStore.getInstance().getAdditionDevicesProtoStorage();

        HashMap<Integer, ? extends BaseAdditionalDevice> bombProHashMap = adds.getAddDeviceChosenInGame(KindOfEquipment.BOMB_PRO);
        for (Map.Entry<Integer, ? extends BaseAdditionalDevice> entry : bombProHashMap.entrySet()) {
            for (BaseAdditionalDevice baseAddDevice : ServerStore.getInstance().getGameManager().getCurrentScript().getAdditionalDevices()) {
                if (baseAddDevice.getId() == ((BombPRO) entry.getValue()).getId() &&
                        baseAddDevice.getKindOfEquipment() == KindOfEquipment.BOMB_PRO) {
                    ((BombPRO) entry.getValue()).setBombSettings(((BombPRO) baseAddDevice).getBombSettings());
                    ((BombPRO) entry.getValue()).setBombProMode(((BombPRO) baseAddDevice).getBombProMode());
                    break;
                }
            }
            if (((BombPRO) entry.getValue()).isChosenInGame()) {
                sendSettingsOnBombPro(entry.getValue());
            }
        }
    }

    /**
     * Resets device statistics and bomb states, then starts chosen devices. BombPROs get only a
     * start, while MiniMS, MS and CPSmart first get their settings and then a non-silent start, so
     * each has its mode before it starts. Settings chosen here are stored on the device and reused
     * in later rounds.
     */
    private void startAllAdditional() {
        ServerStore.getInstance().getAdditionDevicesProtoStorage().resetAdditionalDevicesStatistic();
        AdditionDevicesProtoStorage adds = ServerStore.getInstance().getAdditionDevicesProtoStorage();
        adds.resetBombStates();
        HashMap<Integer, ? extends BaseAdditionalDevice> miniMSHashMap = adds.getAddDeviceChosenInGame(KindOfEquipment.MINI_MS);
        HashMap<Integer, ? extends BaseAdditionalDevice> msHashMap = adds.getAddDeviceChosenInGame(KindOfEquipment.MS);
        HashMap<Integer, ? extends BaseAdditionalDevice> cpSmartHashMap = adds.getAddDeviceChosenInGame(KindOfEquipment.CP_SMART);
        HashMap<Integer, ? extends BaseAdditionalDevice> bombProHashMap = adds.getAddDeviceChosenInGame(KindOfEquipment.BOMB_PRO);

        for (Map.Entry<Integer, ? extends BaseAdditionalDevice> entry : bombProHashMap.entrySet()) {
            if (((BombPRO) entry.getValue()).isChosenInGame()) {
                ServerStore.getInstance().getMessageSender().sendStartGame(entry.getValue(), ForpostServer.StartGame.newBuilder()
                        .setSilent(false).build());
            }
        }

        MiniMSSettings miniMSSettings = null;
        for (Map.Entry<Integer, ? extends BaseAdditionalDevice> entry : miniMSHashMap.entrySet()) {
            if (((MiniMS) entry.getValue()).isChosenInGame()) {
                // A device without settings gets built-in defaults, replaced by the script's
                // settings for the same id and kind when the script lists it.
                if (((MiniMS) entry.getValue()).getMiniMSSettings() == null) {
                    miniMSSettings = new MiniMSSettings.Builder()
                            .setMode(Mode.RESURRECTION)
                            .setIRstrength(25)
                            .setAddDevHealth(100)
                            .setAddLifes(15)
                            .setBulletsAddNumber(15)
                            .setDamageRadiation(10)
                            .setIntervalBetweenActions(5)
                            .setMagazineAddNumber(1)
                            .setTargetTeam(TeamUP.RED)
                            .setInactivityTime(30).build();

                    for (BaseAdditionalDevice baseAddDevice : ServerStore.getInstance().getGameManager()
                            .getCurrentScript().getAdditionalDevices()) {
                        if (baseAddDevice.getId() == ((MiniMS) entry.getValue()).getId() &&
                                baseAddDevice.getKindOfEquipment() == KindOfEquipment.MINI_MS) {
                            miniMSSettings = ((MiniMS) baseAddDevice).getMiniMSSettings();
                            break;
                        }
                    }
                    ((MiniMS) entry.getValue()).setSettings(miniMSSettings);
                } else {
                    miniMSSettings = ((MiniMS) entry.getValue()).getMiniMSSettings();
                }
                this.sendSettingsOnMiniMS((MiniMS) entry.getValue(), miniMSSettings);
                ServerStore.getInstance().getMessageSender().sendStartGame(entry.getValue(), ForpostServer.StartGame.newBuilder()
                        .setSilent(false).build());
            }
        }
        MSSettings msSettings = null;
        for (Map.Entry<Integer, ? extends BaseAdditionalDevice> entry : msHashMap.entrySet()) {
            if (((MS) entry.getValue()).isChosenInGame()) {
                // MS defaults also carry a bomb mode, which sendSettingsOnMS reads in bomb mode:
                // red activates, blue deactivates, 100 health each, capture time 30, delayed timer
                // 100.
                if (((MS) entry.getValue()).getMSSettings() == null) {
                    msSettings = new MSSettings.Builder().setMode(MSMode.RESURRECTION)
                            .setIRstrength(25)
                            .setAddDevHealth(100)
                            .setAddLifes(15)
                            .setBulletsAddNumber(30)
                            .setDamageRadiation(10)
                            .setIntervalBetweenActions(5)
                            .setMagazineAddNumber(1)
                            .setTargetTeam(TeamUP.RED)
                            .setInactivityTime(30)
                            .setVolume(10)
                            .setRadiationTime(5)
                            .setGiveCommandsOnColor(MSGiveCommandsOnColorMode.DISABLED)
                            .setRadiationMode(MSRadiationMode.DISABLED)
                            .setAmmoMode(MSArsenalMode.ADD_BULLETS)
                            .build();


                    MSBombMode msBombMode = new MSBombMode();
                    msBombMode.setActivateTeam(TeamUP.RED);
                    msBombMode.setDeactivateTeam(TeamUP.BLUE);
                    msBombMode.setActivateTeamHealth(100);
                    msBombMode.setCaptureTime(30);
                    msBombMode.setDeactivateTeamHeath(100);
                    msBombMode.setDelayedTimer(100);
                    msSettings.setBombMode(msBombMode);


                    for (BaseAdditionalDevice baseAddDevice : ServerStore.getInstance().getGameManager().
                            getCurrentScript().getAdditionalDevices()) {
                        if (baseAddDevice.getId() == ((MS) entry.getValue()).getId() &&
                                baseAddDevice.getKindOfEquipment() == KindOfEquipment.MS) {
                            msSettings = ((MS) baseAddDevice).getMSSettings();
                            break;
                        }
                    }
                    ((MS) entry.getValue()).setSettings(msSettings);

                } else {
                    msSettings = ((MS) entry.getValue()).getMSSettings();
                }
                this.sendSettingsOnMS((MS) entry.getValue(), msSettings);
                ServerStore.getInstance().getMessageSender().sendStartGame(entry.getValue(), ForpostServer.StartGame.newBuilder()
                        .setSilent(false).build());
            }
        }
        for (Map.Entry<Integer, ? extends BaseAdditionalDevice> entry : cpSmartHashMap.entrySet()) {
            if (((CPSmart) entry.getValue()).isChosenInGame()) {
                CPSmartSettings cpSmartSettings;
                // CPSmart has no script lookup: a device without settings gets these defaults in
                // capture-by-time mode.
                if (((CPSmart) entry.getValue()).getCPSmartSettings() == null) {
                    cpSmartSettings = new CPSmartSettings.Builder()
                            .setCpSmartMode(CpSmartMode.CAPTURE_BY_TIME)
                            .setCaptureDamage(50)
                            .setRadiationDamage(1)
                            .setRadiationInterval(5)
                            .setInactivityPeriod(5)
                            .setIRPower(50)
                            .setVolume(5)
                            .setUseOncePerGame(true)
                            .setCaptureTime(5)
                            .build();
                    ((CPSmart) entry.getValue()).setSettings(cpSmartSettings);
                } else {
                    cpSmartSettings = ((CPSmart) entry.getValue()).getCPSmartSettings();
                }
                this.sendSettingsOnCPSmart((CPSmart) entry.getValue(), cpSmartSettings);
                ServerStore.getInstance().getMessageSender().sendStartGame(entry.getValue(), ForpostServer.StartGame.newBuilder()
                        .setSilent(false).build());
            }
        }
    }


    /**
     * Sends each chosen kit the table of chosen kits and, when any chosen BombPRO exists, the bomb
     * table. Every chosen BombPRO then gets the ids of all chosen kits. Nothing is sent when
     * parallel play is off and the timer is not running.
     */
    public void sendIdsToAllDevice() {
        if (!AppSettings.getUseParallelGame() && !isGameIsRuning()) {
            return;
        }

        AdditionDevicesProtoStorage adds = ServerStore.getInstance().getAdditionDevicesProtoStorage();
        ProtoPlayerStorage storage = ServerStore.getInstance().getProtoPlayerStorage();

        //sending initialise message
        List<KitsIdDto> idDtos = storage.getAllIdsChosenInGame();
        MessageSender sender = ServerStore.getInstance().getMessageSender();
        List<TaggerKit> kitsList = storage.getAllChosenInGame();

        Tagger.PlayersTable.Builder outBuilder = initDeviceTableInGame(idDtos);
        Tagger.PlayersTable.Builder outPlayerTableBuilder = initBombTableInGame(adds);
        BombPro.bombPlayersTable.Builder bombPlayerTableBuilderPro = BombPro.bombPlayersTable.newBuilder();


        // One storage timestamp is shared by all kits, and each gets it minus its own boot time; a
        // storage stamp of 500,000 ms and a boot time of 200,000 ms give 300,000.
        storage.setTimeStamp(DateTime.now().getMillis());
        int timeStamp;
        for (TaggerKit usr : kitsList) {

            bombPlayerTableBuilderPro.addBombPlayers(usr.getId());

            timeStamp = (int) (storage.getTimeStamp() - usr.getDeviceBootTime());
            // The same builders are reused; setTimeStamp overwrites the previous kit's value
            // before each build.
            sender.sendPlayersTable(usr, outBuilder.setTimeStamp(timeStamp).build());
            if (outPlayerTableBuilder.getListList().size() > 0) {
                sender.sendPlayersTable(usr, outPlayerTableBuilder.setTimeStamp(timeStamp).build());
            }
        }
        Collection<? extends BaseDevice> addDevices = adds.getAddDeviceChosenInGame(KindOfEquipment.BOMB_PRO).values();

        for (BaseDevice addDev : addDevices) {
            // The bomb list is built once, after every chosen kit's id has been added.
            sender.sendBreakBombProTable(addDev, bombPlayerTableBuilderPro.build());
        }
    }

    /**
     * Adds one entry per chosen BombPRO with its id and sappers' colour. The game id, device type
     * and flag calls are chained on the table builder, not the entry, so they set table fields,
     * with the same values for each bomb; with no bombs those fields stay unset.
     */
    private Tagger.PlayersTable.Builder initBombTableInGame(AdditionDevicesProtoStorage adds) {
        Tagger.PlayersTable.Builder outPlayerTableBuilder = Tagger.PlayersTable.newBuilder();
        HashMap<Integer, ? extends BaseAdditionalDevice> bombProHashMap = adds.getAddDeviceChosenInGame(KindOfEquipment.BOMB_PRO);
        if (bombProHashMap != null) {
            for (BombPRO bomb : (Collection<BombPRO>) bombProHashMap.values()) {
                outPlayerTableBuilder.addList(Tagger.DeviceTableEntity.newBuilder()
                        .setId(bomb.getId()).setTeamColor(bomb.getBombSettings().getColorOfSappers().getValue()))
                        .setGameId(gameId).setTypeDev(Tagger.PlayersTableDevType.PL_BOMBA_PRO)
                        .setFlag(Tagger.PlayersTableFlags.PT_ADD.getNumber());
            }
        }
        return outPlayerTableBuilder;
    }

    /**
     * Adds one entry per chosen kit id and team; as in the bomb table, game id, PL_TAG type and
     * the reset and add flag bits joined by bitwise OR are set on the table itself.
     */
    private Tagger.PlayersTable.Builder initDeviceTableInGame(List<KitsIdDto> idDtos) {
        Tagger.PlayersTable.Builder outBuilder = Tagger.PlayersTable.newBuilder();

        for (KitsIdDto dto : idDtos) {
            outBuilder.addList(Tagger.DeviceTableEntity.newBuilder()
                    .setId(dto.getId()).setTeamColor(dto.getTeam()))
                    .setGameId(gameId).setTypeDev(Tagger.PlayersTableDevType.PL_TAG)
                    .setFlag(Tagger.PlayersTableFlags.PT_RESET.getNumber() | Tagger.PlayersTableFlags.PT_ADD.getNumber());
        }
        return outBuilder;
    }

    /**
     * Maps the default locale's display language name to a device language, compared without case
     * against each language's own name; any other language gives English.
     */
    private ForpostServer.LangugeType getLanguageForDevice() {
        String language = Locale.getDefault().getDisplayLanguage();
        ForpostServer.LangugeType languageForDevice = ForpostServer.LangugeType.ENGLISH;
        if (language.equalsIgnoreCase("русский")) {
            languageForDevice = ForpostServer.LangugeType.RUSSIAN;
        } else if (language.equalsIgnoreCase("español")) {
            languageForDevice = ForpostServer.LangugeType.SPANISH;
        } else if (language.equalsIgnoreCase("français")) {
            languageForDevice = ForpostServer.LangugeType.FRENCH;
        } else if (language.equalsIgnoreCase("Deutsch")) {
            languageForDevice = ForpostServer.LangugeType.GERMAN;
        } else if (language.equalsIgnoreCase("italiano")) {
            languageForDevice = ForpostServer.LangugeType.ITALIAN;
        } else if (language.equalsIgnoreCase("українська")) {
            languageForDevice = ForpostServer.LangugeType.UKRAINIAN;
        }
        return languageForDevice;
    }

    /**
     * Sends stop to every chosen additional device of any kind.
     */
    private void stopAllAdditional() {
        Map<Integer, BaseAdditionalDevice> addDevices;
        addDevices = ServerStore.getInstance().getAdditionDevicesProtoStorage().getAllAddDevicesChosenInGame();
        for (Map.Entry<Integer, BaseAdditionalDevice> addDevice : addDevices.entrySet()) {
            ServerStore.getInstance().getMessageSender().sendStopGame(addDevice.getValue());
        }
    }

    /**
     * Sends IR power, volume, one message for the selected capture mode, then the device language.
     * Shot and flag modes use captureDamage as the point's health, while time, tug-of-war and
     * triple modes send captureTime. A mode without a case sends no mode message.
     */
    public void sendSettingsOnCPSmart(CPSmart cpSmart, CPSmartSettings settings) {
        ServerStore.getInstance().getMessageSender().sendSetIRstrength(cpSmart,
                ForpostServer.SetIRstrength.newBuilder()
                        .setIRStrength(settings.getIRPower())
                        .build()
        );
        this.soundsVolumeForDevice(cpSmart, settings.getVolume());
        switch (settings.getMode()) {

            case CAPTURE_BY_TIME: {
                ServerStore.getInstance().getMessageSender().sendSettingsTimeCapture(cpSmart,
                        AdditionalDevice.SettingsTimeCapture.newBuilder()
                                .setSendRadiationTime(settings.getRadiationInterval())
                                .setCanToReactive(settings.isUseOncePerGame())
                                .setCaptureTime(settings.getCaptureTime())
                                .setNumberHealthRADTakeCode(settings.getRadiationDamage())
                                .setInactivityPeriod(settings.getInactivityTime())
                                .build()
                );
                break;
            }
            case CAPTURE_BY_SHOT: {
                ServerStore.getInstance().getMessageSender().sendSettingsCaptureByShot(cpSmart,
                        AdditionalDevice.SettingsCaptureByShot.newBuilder()
                                .setCanToReactive(settings.isUseOncePerGame())
                                .setCpHealth(settings.getCaptureDamage())
                                .setInactivityPeriod(settings.getInactivityTime())
                                .setNumberHealthRADTakeCode(settings.getRadiationDamage())
                                .setSendRadiationTime(settings.getRadiationInterval())
                                .build()
                );
                break;
            }

            case CAPTURE_THE_FLAG: {
                ServerStore.getInstance().getMessageSender().sendSettingsCaptureFlag(cpSmart,
                        AdditionalDevice.SettingsCaptureFlag.newBuilder()
                                .setSendRadiationTime(settings.getRadiationInterval())
                                .setCanToReactive(settings.isUseOncePerGame())
                                .setNumberHealthRADTakeCode(settings.getRadiationDamage())
                                .setInactivityPeriod(settings.getInactivityTime())
                                .setCpHealth(settings.getCaptureDamage())
                                .build()
                );
                break;
            }

            case TUG_OF_WAR: {
                ServerStore.getInstance().getMessageSender().sendSettingsTugOfWar(cpSmart,
                        AdditionalDevice.SettingsTugOfWar.newBuilder()
                                .setCanToReactive(settings.isUseOncePerGame())
                                .setCaptureTime(settings.getCaptureTime())
                                .setNumberHealthRADTakeCode(settings.getRadiationDamage())
                                .setSendRadiationTime(settings.getRadiationInterval())
                                .setInactivityPeriod(settings.getInactivityTime())
                                .build()
                );
                break;
            }

            case TRIPLE_CAPTURE: {
                ServerStore.getInstance().getMessageSender().sendSettingsThreePerson(cpSmart,
                        AdditionalDevice.SettingsThreePerson.newBuilder()
                                .setSendRadiationTime(settings.getRadiationInterval())
                                .setCanToReactive(settings.isUseOncePerGame())
                                .setCaptureTime(settings.getCaptureTime())
                                .setNumberHealthRADTakeCode(settings.getRadiationDamage())
                                .setInactivityPeriod(settings.getInactivityTime())
                                .build()
                );
                break;
            }
        }
        ForpostServer.LangugeType languageForDevice = this.getLanguageForDevice();
        ServerStore.getInstance().getMessageSender().sendSetLanguage(cpSmart,
                ForpostServer.setLanguage.newBuilder()
                        .setLanguage(languageForDevice)
                        .build()
        );
    }

    /**
     * Sends IR strength, volume, the message for the MS mode, then the language. Medkit and
     * radiation share one message type and are told apart by the mode value. Control point sends
     * radiationTime rather than the action interval, and bomb mode needs a non-null bomb mode.
     */
    public void sendSettingsOnMS(MS ms, MSSettings msSettings) {
        ServerStore.getInstance().getMessageSender().sendSetIRstrength(ms, ForpostServer.SetIRstrength.newBuilder()
                .setIRStrength(msSettings.getIRStrength())
                .build()
        );
        this.soundsVolumeForDevice(ms, msSettings.getVolume());
        switch (msSettings.getMode()) {
            case RESURRECTION: {
                ServerStore.getInstance().getMessageSender().sendSettingsRespawnMode(ms, AdditionalDevice
                        .SettingsRespawnMode.newBuilder()
                        .setCpHealth(msSettings.getAddDevHealth())
                        .setTeamColorOperate(msSettings.getTeam().getValue())
                        .setInactivityPeriod(msSettings.getInactivityTime())
                        .setSendRespawnTime(msSettings.getIntervalBetweenActions())
                        .setGiveCommadnsOnColor(msSettings.getCommandsOnColorMode().getValue())
                        .build());
                break;
            }
            case MEDKIT: {
                ServerStore.getInstance().getMessageSender().sendSettingsRadiationOrMedicineMode(ms, AdditionalDevice
                        .SettingsRadiationOrMedicineMode.newBuilder()
                        .setMode(msSettings.getMode().getValue())
                        .setNumberHealthAddCode(msSettings.getAddLifes())
                        .setCpHealth(msSettings.getAddDevHealth())
                        .setSendMedicineTime(msSettings.getIntervalBetweenActions())
                        .setTeamColorOperate(msSettings.getTeam().getValue())
                        .setInactivityPeriod(msSettings.getInactivityTime())
                        .build());
                break;
            }
            case RADIATION: {
                ServerStore.getInstance().getMessageSender().sendSettingsRadiationOrMedicineMode(ms,
                        AdditionalDevice.SettingsRadiationOrMedicineMode.newBuilder()
                                .setMode(msSettings.getMode().getValue())
                                .setCpHealth(msSettings.getAddDevHealth())
                                .setNumberHealthRADTakeCode(msSettings.getDamageRadiation())
                                .setSendRadiationTime(msSettings.getIntervalBetweenActions())
                                .setTeamColorOperate(msSettings.getTeam().getValue())
                                .setInactivityPeriod(msSettings.getInactivityTime())
                                .build()
                );
                break;
            }
            case AMMO: {
                ServerStore.getInstance().getMessageSender().sendSettingsAmmoMode(ms,
                        AdditionalDevice.SettingsAmmoMode.newBuilder()
                                .setCpHealth(msSettings.getAddDevHealth())
                                .setAmmoAddNumberCode(msSettings.getBulletsAddNumber())
                                .setClipsAddNumberCode(msSettings.getMagazineAddNumber())
                                .setSendAmmoTime(msSettings.getIntervalBetweenActions())
                                .setGiveAmmoOrClips(msSettings.getAmmoMode().getValue())
                                .setInactivityPeriod(msSettings.getInactivityTime())
                                .setGiveCommandAuto(1)
                                .build()
                );
                break;
            }
            case BASE: {
                ServerStore.getInstance().getMessageSender().sendSettingsBazeMode(ms, AdditionalDevice
                        .SettingsBazeMode.newBuilder()
                        .setCpHealth(msSettings.getAddDevHealth())
                        .setTeamColorOperate(msSettings.getTeam().getValue())
                        .setInactivityPeriod(msSettings.getInactivityTime())
                        .setNumberHealthRADTakeCode(msSettings.getDamageRadiation())
                        .setSendBazeActivationTime(msSettings.getIntervalBetweenActions())
                        .build());
                break;
            }
            case CONTROL_POINT: {
                ServerStore.getInstance().getMessageSender().sendSettingsControlPoint(ms, AdditionalDevice
                        .SettingsControlPoint.newBuilder()
                        .setCpHealth(msSettings.getAddDevHealth())
                        .setInactivityPeriod(msSettings.getInactivityTime())
                        .setNumberHealthRADTakeCode(msSettings.getDamageRadiation())
                        .setRadiationMode(msSettings.getRadiationMode().getValue())
                        .setSendRadiationTime(msSettings.getRadiationTime())
                        .build());
                break;
            }
            case BOMB: {
                MSBombMode bombMode = msSettings.getBombMode();
                ServerStore.getInstance().getMessageSender().sendSettingsBombMode(
                        ms,
                        AdditionalDevice.SettingsBombMode.newBuilder()
                                .setActivateTeamColor(bombMode.getActivateTeam().getValue())
                                .setActivateTeamHealth(bombMode.getActivateTeamHealth())
                                .setCaptureTime(bombMode.getCaptureTime())
                                .setDeactivateTeamColor(bombMode.getDeactivateTeam().getValue())
                                .setDeactivateTeamHealth(bombMode.getDeactivateTeamHeath())
                                .setDelayedTimer(bombMode.getDelayedTimer())
                                .setInactivityPeriod(msSettings.getInactivityTime())
                                .build()
                );
                break;
            }
        }
        ForpostServer.LangugeType languageForDevice = this.getLanguageForDevice();
        ServerStore.getInstance().getMessageSender().sendSetLanguage(ms, ForpostServer.setLanguage.newBuilder()
                .setLanguage(languageForDevice).build());
    }

    /**
     * Sends the BombPRO's serial number, timings, miners' colour, explosion power, damage and game
     * mode in one message; the sappers' colour is not part of it. The argument must be a BombPRO.
     */
    public void sendSettingsOnBombPro(BaseDevice bombPro) {
        BombPRO bombProConcrete = (BombPRO) bombPro;
        BombPROSettings settings = bombProConcrete.getBombSettings();
        ServerStore.getInstance().getMessageSender().sendSettingsBombPro(bombPro,
                BombPro.bobmProSettings.newBuilder()
                        .setDeviceUniquId(bombProConcrete.getSerialNumber())
                        .setActivationTime(settings.getActivationTime())
                        .setDeactivationTime(settings.getDeactivationTime())
                        .setTimeToExplode(settings.getTimeToExplode())
                        .setColorOfMiners(settings.getColorOfMiners().getValue())
                        .setOutputExplodePower(settings.getOutputExplodePower())
                        .setDamageValueHP(settings.getDamage())
                        .setGameMode(bombProConcrete.getBombProMode().getMode())
                        .build()
        );
    }

    /**
     * Sends IR strength, the message for the mode, then the language; unlike MS and CPSmart it
     * sends no volume.
     */
    public void sendSettingsOnMiniMS(MiniMS miniMS, MiniMSSettings miniMSSettings) {
        ServerStore.getInstance().getMessageSender().sendSetIRstrength(miniMS,
                ForpostServer.SetIRstrength.newBuilder()
                        .setIRStrength(miniMSSettings.getIRStrength())
                        .build()
        );
        switch (miniMSSettings.getMode()) {
            case RESURRECTION: {
                ServerStore.getInstance().getMessageSender().sendSettingsRespawnMode(miniMS, AdditionalDevice
                        .SettingsRespawnMode.newBuilder()
                        .setCpHealth(miniMSSettings.getAddDevHealth())
                        .setTeamColorOperate(miniMSSettings.getTeam().getValue())
                        .setInactivityPeriod(miniMSSettings.getInactivityTime())
                        .setSendRespawnTime(miniMSSettings.getIntervalBetweenActions())
                        .build());
                break;
            }
            case MEDKIT: {
                ServerStore.getInstance().getMessageSender().sendSettingsRadiationOrMedicineMode(miniMS, AdditionalDevice
                        .SettingsRadiationOrMedicineMode.newBuilder()
                        .setMode(miniMSSettings.getMode().getValue())
                        .setNumberHealthAddCode(miniMSSettings.getAddLifes())
                        .setCpHealth(miniMSSettings.getAddDevHealth())
                        .setSendMedicineTime(miniMSSettings.getIntervalBetweenActions())
                        .setTeamColorOperate(miniMSSettings.getTeam().getValue())
                        .setInactivityPeriod(miniMSSettings.getInactivityTime())
                        .build());
                break;
            }
            case RADIATION: {
                ServerStore.getInstance().getMessageSender().sendSettingsRadiationOrMedicineMode(miniMS,
                        AdditionalDevice.SettingsRadiationOrMedicineMode.newBuilder()
                                .setMode(miniMSSettings.getMode().getValue())
                                .setCpHealth(miniMSSettings.getAddDevHealth())
                                .setNumberHealthRADTakeCode(miniMSSettings.getDamageRadiation())
                                .setSendRadiationTime(miniMSSettings.getIntervalBetweenActions())
                                .setTeamColorOperate(miniMSSettings.getTeam().getValue())
                                .setInactivityPeriod(miniMSSettings.getInactivityTime())
                                .build()
                );
                break;
            }
            case AMMO: {
                // A missing ammo mode falls back to ADD_BULLETS.
                int ammoMode = miniMSSettings.getAmmoMode() != null ? miniMSSettings.getAmmoMode().getValue() :
                        ArsenalMode.ADD_BULLETS.getValue();
                AdditionalDevice.SettingsAmmoMode msg = AdditionalDevice.SettingsAmmoMode.newBuilder()
                        .setCpHealth(miniMSSettings.getAddDevHealth())
                        .setAmmoAddNumberCode(miniMSSettings.getBulletsAddNumber())
                        .setClipsAddNumberCode(miniMSSettings.getMagazineAddNumber())
                        .setSendAmmoTime(miniMSSettings.getIntervalBetweenActions())
                        .setGiveAmmoOrClips(ammoMode)
                        .setInactivityPeriod(miniMSSettings.getInactivityTime())
                        .setGiveCommandAuto(1)
                        .build();
                ServerStore.getInstance().getMessageSender().sendSettingsAmmoMode(miniMS,
                        msg
                );
                break;
            }
            case BASE: {
                ServerStore.getInstance().getMessageSender().sendSettingsBazeMode(miniMS, AdditionalDevice.SettingsBazeMode.newBuilder()
                        .setCpHealth(miniMSSettings.getAddDevHealth())
                        .setTeamColorOperate(miniMSSettings.getTeam().getValue())
                        .setInactivityPeriod(miniMSSettings.getInactivityTime())
                        .setNumberHealthRADTakeCode(miniMSSettings.getDamageRadiation())
                        .setSendBazeActivationTime(miniMSSettings.getIntervalBetweenActions())
                        .build());
                break;
            }

            case RANDOM: {
                // Random mode parts come from the settings stored on the device, not from the
                // miniMSSettings argument, while health, inactivity and team come from the
                // argument. Each part sends disable as the inverse of its enable flag.
                RandomModeMiniMs randomModeMiniMs = miniMS.getMiniMSSettings().getRandomModeMiniMs();
                CommonSettings commonSettings = randomModeMiniMs.getCommonSettings();
                MagnumModeSettings magnumModeSettings = randomModeMiniMs.getMagnumModeSettings();
                RadiationModeSettings radiationModeSettings = randomModeMiniMs.getRadiationModeSettings();
                MedicineModeSettings medicineModeSettings = randomModeMiniMs.getMedicineModeSettings();
                AmmoModeSettings ammoModeSettings = randomModeMiniMs.getAmmoModeSettings();
                AdditionalDevice.SettingsRandomMode.Builder messageBuilder = AdditionalDevice.SettingsRandomMode.newBuilder();
                messageBuilder.setCommonSettings(AdditionalDevice.CommonSettings.newBuilder()
                        .setHealth(miniMSSettings.getAddDevHealth())
                        .setInactivityTime(miniMSSettings.getInactivityTime())
                        .setMinActivateInterval(commonSettings.getMinInterval())
                        .setMaxActivateInterval(commonSettings.getMaxInterval())
                        .setRandomActiveInterval(commonSettings.isRandomInterval())
                        .setTeamColorOperate(miniMSSettings.getTeam().getValue())
                        .build());
                messageBuilder.setMedSettings(AdditionalDevice.MedecineModeSet.newBuilder()
                        .setDisable(!medicineModeSettings.getEnable())
                        .setIgnore(medicineModeSettings.getIgnore())
                        .setAddHealthCode(medicineModeSettings.getAddHealth())
                        .build());
                messageBuilder.setRadSettings(AdditionalDevice.RadiationModeSet.newBuilder()
                        .setDisable(!radiationModeSettings.getEnable())
                        .setIgnore(radiationModeSettings.getIgnore())
                        .setSubHealthCode(radiationModeSettings.getRadiationDamage())
                        .build());
                messageBuilder.setAmmoSettings(AdditionalDevice.AmmoModeSet.newBuilder()
                        .setDisable(!ammoModeSettings.getEnable())
                        .setIgnore(ammoModeSettings.getIgnore())
                        .setAddBulletsOrClips(ammoModeSettings.getAmmo().getProtoValue())
                        .setAddBulletsCode(ammoModeSettings.getAddBullets())
                        .setAddClipsCode(ammoModeSettings.getAddClips())
                        .build());
                messageBuilder.setMagSettings(AdditionalDevice.MagnumModeSet.newBuilder()
                        .setDisable(!magnumModeSettings.getEnable())
                        .setIgnore(magnumModeSettings.getIgnore())
                        .setSetShotPower(magnumModeSettings.getDamage())
                        .build());

                ServerStore.getInstance().getMessageSender().sendSettingsRandomMode(miniMS,
                        messageBuilder.build()
                );
                break;
            }
            case BONUS: {
                ServerStore.getInstance().getMessageSender().sendSettingsBonusMode(miniMS, AdditionalDevice
                        .SettingsBonusMode.newBuilder()
                        .setCpHealth(miniMSSettings.getAddDevHealth())
                        .setInactivityPeriod(miniMSSettings.getInactivityTime())
                        .setSendBonusTime(miniMSSettings.getIntervalBetweenActions())
                        .build());
                break;
            }
            case FLAG: {
                ArrayList<GameFinishCondition> conditionArrayList = ServerStore.getInstance()
                        .getGameScriptsRepository().getCurrentGameScript().getGameFinishConditions();
                // The flag count becomes 0 when the repository's current script has a
                // race-against-time or flag-capture-limit condition; otherwise the configured
                // amount is sent.
                int flagCount = miniMSSettings.getFlagAmount();
                if (conditionArrayList != null) {
                    for (GameFinishCondition condition : conditionArrayList) {
                        if (condition.getType() == FinishCondition.RACE_AGAINST_TIME ||
                                condition.getType() == FinishCondition.FLAG_CAPTURE_LIMIT) {
                            flagCount = 0;
                        }
                    }
                }
                ServerStore.getInstance().getMessageSender().sendSettingsCtfMode(miniMS, AdditionalDevice.SettingsCTFMode
                        .newBuilder()
                        .setFlagsCount(flagCount)
                        .setOwnerTeamColor(miniMSSettings.getTeam().getValue())
                        .setCooldownTime(miniMSSettings.getFlagCooldown())
                        .setSendRespawnTime(miniMSSettings.getPlayerRespawnTime())
                        .build());
                break;
            }
        }
        ForpostServer.LangugeType languageForDevice = this.getLanguageForDevice();
        ServerStore.getInstance().getMessageSender().sendSetLanguage(miniMS, ForpostServer.setLanguage.newBuilder()
                .setLanguage(languageForDevice).build());
    }

    /**
     * Sends the given language to every kit chosen in the game.
     */
    public void sendLanguageToTagger(ForpostServer.LangugeType languageForTagger) {
        for (TaggerKit kit : ServerStore.getInstance().getProtoPlayerStorage().getAllChosenInGame()) {
            ServerStore.getInstance().getMessageSender().sendSetLanguage(kit, ForpostServer.setLanguage
                    .newBuilder()
                    .setLanguage(languageForTagger).build());
        }
    }

    public boolean isGameRan() {
        return gameRan;
    }

    /**
     * True while the shared timer runs; most round checks here use this rather than gameRan.
     */
    public boolean isGameIsRuning() {
        return timer.isTimerRunning();
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    /**
     * Stamps the entry with the current time, appends it and hands each observer the list itself,
     * so observers see the same list that later calls change.
     */
    public void addItemToLog(BaseLogItem logItem) {
        logItem.setTime(DateTime.now());
        logEventList.add(logItem);
        for (LogWasChangedObserver observer : observers) {
            observer.onLogChanged(logEventList);
        }
    }

    /**
     * Returns the list itself, which is emptied in place when a round starts.
     */
    public List<BaseLogItem> getLogEventList() {
        return logEventList;
    }

    @Override
    public void onGeneralTimeChanged(String mins) {

    }

    /**
     * Each countdown tick lets the battle royal executor work on the current script.
     */
    @Override
    public void onCountDown(String fullRemainingTime) {
        battleRoyalExecutor.execute(mCurrentGameScript);
    }

    @Override
    public void onStarted() {

    }

    @Override
    public void onPaused() {

    }

    @Override
    public void onResumed() {

    }

    /**
     * When the timer stops with no winning kit, the team winner is worked out from points and
     * logged. Only the winning kit is tested here, so a round settled by a winner team alone also
     * gets this points-based entry.
     */
    @Override
    public void onStopped() {
        if (mWinnerDevice == null) {
            onSendLogWithoutWinner();
        }
    }

    /**
     * A stop requested through the callback ends the round with manual mode off, so the leading
     * team's kits do not get the mission-completed sound.
     */
    @Override
    public void onStopGame() {
        stopGame(false);
    }

    @Override
    public void onCheckGameConditional() {
        checkGameScriptConditions();
    }

    /**
     * Removes from the game each selected kit whose team is not a key of the script's team
     * settings map. Such a kit is unchosen, sent a stop whatever the timer state, and deleted from
     * the TV output.
     */
    public void checkTaggerKitInTeam(GameScript script) {
        List<TaggerKit> players = ServerStore.getInstance().getProtoPlayerStorage().getSelectedInTeam();
        List<TeamTagger> taggerKits = new ArrayList<>();
        for (Map.Entry<TeamTagger, PlayerSettings> pair : script.getTeamsSettingsMap().entrySet()) {
            taggerKits.add(pair.getKey());
        }


        for (TaggerKit player : players) {
            boolean flag = false;
            for (TeamTagger team : taggerKits) {
                if (player.getTeam() == team) {
                    flag = true;
                }
            }
            if (!flag) {
                player.setChosenInGame(false);
                ServerStore.getInstance().getMessageSender().sendStopGame(player);
                Tvout.DeletePlayer delete = Tvout.DeletePlayer.newBuilder().setPlayerId(player.getId()).build();
                ServerStore.getInstance().getSenderTvout().sendDeletePlayer(delete);
            }
        }
    }

    /**
     * Reapplies a changed preset to each chosen kit whose preset has the same id. The player's
     * volume is copied into the settings, then role and preset are stored. The same messages go
     * out whether or not the timer runs, except that while running the damage message goes first,
     * otherwise after super mode. Each matching kit ends with the preset settings and a
     * sendPresetSettingsToAll call; a zombie preset with 3 matching kits and 4 selected kits adds
     * 12 messages.
     */
    public void updatePresetInUsers(Preset preset) {
        ServerStore store = ServerStore.getInstance();
        List<TaggerKit> kits = store.getProtoPlayerStorage().getAllChosenInGame();
        for (TaggerKit kit : kits) {
            if (kit.getPlayerData().getPreset() != null) {
                if (kit.getPlayerData().getPreset().getId() == preset.getId()) {
                    if (preset.isUseThisSettings()) {
                        // When the preset carries its own settings they replace the kit's;
                        // otherwise the kit's current settings are changed in place.
                        kit.setTaggerSettings(TaggerSettings.from(preset.getSettings()));
                    }
                    TaggerSettings taggerSettings = kit.getTaggerSettings();
                    taggerSettings.setSoundVolume(kit.getPlayerData().getVolume());

                    kit.getPlayerData().setRole(preset.getRole());
                    kit.getPlayerData().setPreset(preset);

                    if (store.getGameManager().isGameIsRuning()) {
                        store.getMessageSender().sendDiffDamage(kit, taggerSettings.toDiffDamageMsg());
                        kit.setSettingsModificationTime(DateTime.now().getMillis());
                        // Same milliseconds-since-boot ticks as in setSettingsForTeams.
                        taggerSettings.setSettingsModificationTicks(
                                (int) (kit.getSettingsModificationTime() - kit.getDeviceBootTime()));
                        store.getGameManager().applySettings2_5ToDevice(kit);

                        ShockBand shockBand = kit.getTaggerSettings().getShockBand();
                        StressBelt.StressBeltSettings stressBeltSettings = StressBelt.StressBeltSettings.newBuilder()
                                .setManualModeChange(shockBand.isModeChange())
                                .setModeValue(shockBand.getMode())
                                .setVibroTimeMs(shockBand.getTimeOfVibro())
                                .setMultipleElectricShockAtDeath(shockBand.isMultipleElectricShockAtDeath())
                                .build();
                        store.getMessageSender().sendStressBeltSettings(kit, stressBeltSettings);

                        if (kit.getTaggerSettings().getSuperMode().getType() == SuperModeType.ENABLE_SUPER_MODE) {
                            Tagger.SuperModeSettings superModeSettings = Tagger.SuperModeSettings
                                    .newBuilder()
                                    .setActivityTime(kit.getTaggerSettings().getSuperMode().getActivityTime())
                                    .setCooldown(kit.getTaggerSettings().getSuperMode().getCooldown())
                                    .setIsActiv(kit.getTaggerSettings().getSuperMode().isActive() ?
                                            Tagger.StateBool.STATE_TRUE : Tagger.StateBool.STATE_FALSE)
                                    .setTimeToActivate(kit.getTaggerSettings().getSuperMode().getTimeToActivate())
                                    .build();
                            store.getMessageSender().sendSuperModeSettings(kit, superModeSettings);
                        } else {
                            Tagger.SuperModeSettings superModeSettings = Tagger.SuperModeSettings
                                    .newBuilder()
                                    .setActivityTime(kit.getTaggerSettings().getSuperMode().getActivityTime())
                                    .setCooldown(kit.getTaggerSettings().getSuperMode().getCooldown())
                                    .setIsActiv(kit.getTaggerSettings().getSuperMode().isActive() ?
                                            Tagger.StateBool.STATE_TRUE : Tagger.StateBool.STATE_FALSE)
                                    .setSpecies(kit.getTaggerSettings().getSuperMode().getType().toSpModSpecies())
                                    .setTimeToActivate(kit.getTaggerSettings().getSuperMode().getTimeToActivate())
                                    .build();
                            store.getMessageSender().sendSuperModeSettings(kit, superModeSettings);
                        }

                        Tagger.WeaponSettings weaponSettings = kit.getTaggerSettings().toWeaponSettings().build();
                        store.getMessageSender().sendWeaponSettings(kit, weaponSettings);
                    } else {
                        kit.setSettingsModificationTime(DateTime.now().getMillis());
                        taggerSettings.setSettingsModificationTicks(
                                (int) (kit.getSettingsModificationTime() - kit.getDeviceBootTime()));
                        store.getGameManager().applySettings2_5ToDevice(kit);

                        ShockBand shockBand = kit.getTaggerSettings().getShockBand();
                        StressBelt.StressBeltSettings stressBeltSettings = StressBelt.StressBeltSettings.newBuilder()
                                .setManualModeChange(shockBand.isModeChange())
                                .setModeValue(shockBand.getMode())
                                .setVibroTimeMs(shockBand.getTimeOfVibro())
                                .setMultipleElectricShockAtDeath(shockBand.isMultipleElectricShockAtDeath())
                                .build();
                        store.getMessageSender().sendStressBeltSettings(kit, stressBeltSettings);

                        if (kit.getTaggerSettings().getSuperMode().getType() == SuperModeType.ENABLE_SUPER_MODE) {
                            Tagger.SuperModeSettings superModeSettings = Tagger.SuperModeSettings
                                    .newBuilder()
                                    .setActivityTime(kit.getTaggerSettings().getSuperMode().getActivityTime())
                                    .setCooldown(kit.getTaggerSettings().getSuperMode().getCooldown())
                                    .setIsActiv(kit.getTaggerSettings().getSuperMode().isActive() ?
                                            Tagger.StateBool.STATE_TRUE : Tagger.StateBool.STATE_FALSE)
                                    .setTimeToActivate(kit.getTaggerSettings().getSuperMode().getTimeToActivate())
                                    .build();
                            store.getMessageSender().sendSuperModeSettings(kit, superModeSettings);
                        } else {
                            Tagger.SuperModeSettings superModeSettings = Tagger.SuperModeSettings
                                    .newBuilder()
                                    .setActivityTime(kit.getTaggerSettings().getSuperMode().getActivityTime())
                                    .setCooldown(kit.getTaggerSettings().getSuperMode().getCooldown())
                                    .setIsActiv(kit.getTaggerSettings().getSuperMode().isActive() ?
                                            Tagger.StateBool.STATE_TRUE : Tagger.StateBool.STATE_FALSE)
                                    .setSpecies(kit.getTaggerSettings().getSuperMode().getType().toSpModSpecies())
                                    .setTimeToActivate(kit.getTaggerSettings().getSuperMode().getTimeToActivate())
                                    .build();
                            store.getMessageSender().sendSuperModeSettings(kit, superModeSettings);
                        }

                        store.getMessageSender().sendDiffDamage(kit, taggerSettings.toDiffDamageMsg());
                        Tagger.WeaponSettings weaponSettings = kit.getTaggerSettings().toWeaponSettings().build();
                        store.getMessageSender().sendWeaponSettings(kit, weaponSettings);
                    }

                    Tagger.PresetSettings presetSetting = Tagger.PresetSettings.newBuilder()
                            .setPercentVampires(preset.getPercentVampires())
                            .setRadiationDamage(preset.getRadiationDamage())
                            .setZombieInfection(preset.isZombieInfection())
                            .setZombiesDamageChangeTeam(preset.isZombieChangeTeam())
                            .setMedicationDamage(preset.getMedicationDamage())
                            .setRolePlayer(preset.getRole().ordinal())
                            .build();
                    store.getMessageSender().sendPresetSettings(kit, presetSetting);

                    store.getGameManager().sendPresetSettingsToAll(preset);
                }
            }
        }
    }
}

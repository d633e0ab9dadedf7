/*
 * Keeps one process-wide hub that owns the app's repositories, the sound-service control, the
 * device storages and the network servers that talk to tagger kits, additional devices and the
 * TV-out client. Setup is done in steps. initLogger creates the log writer. initHolder creates the
 * server holder. initRepository stores the context and builds the repositories. initializeServers
 * then binds the servers, builds the sender and handler objects, and starts two periodic tasks. A
 * four-thread scheduled pool sends keep-alive pings every 5 seconds and advances per-kit timeouts
 * every second. UI listeners are refreshed through updateUi, which drops refreshes that come too
 * close together.
 */
package net.telvino.operator.proto_communication;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.util.Util;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import net.telvino.operator.RxJava2Bus;
import net.telvino.operator.data.database.AppDatabase;
import net.telvino.operator.data.database.FiscalStatisticLocalDataSource;
import net.telvino.operator.data.database.GameScriptsLocalDataSource;
import net.telvino.operator.data.database.PresetsLocalDataSource;
import net.telvino.operator.data.error_reporting.ErrorReportingManager;
import net.telvino.operator.data.error_reporting.ErrorReportingRepository;
import net.telvino.operator.data.game_entities.devices.DeviceType;
import net.telvino.operator.data.game_entities.devices.KindOfEquipment;
import net.telvino.operator.data.game_entities.devices.UnknownDevice;
import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmart;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmartSettings;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMS;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMSData;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMSSettings;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.playlist.PlaylistModel;
import net.telvino.operator.data.game_entities.presets.PresetsRepository;
import net.telvino.operator.data.game_entities.scripts.GameScriptsRepository;
import net.telvino.operator.data.management.GameManager;
import net.telvino.operator.data.management.StatisticContract;
import net.telvino.operator.data.management.StatisticManager;
import net.telvino.operator.data.management.storages.AdditionDevicesProtoStorage;
import net.telvino.operator.data.management.storages.ProtoPlayerStorage;
import net.telvino.operator.data.statistics.FiscalStatisticRepository;
import net.telvino.operator.proto_communication.proto_loggers.FastServerLogger;
import net.telvino.operator.proto_communication.proto_messages.AdditionalDevice;
import net.telvino.operator.proto_communication.proto_messages.ForpostServer;
import net.telvino.operator.proto_communication.servers.ProtoServer;
import net.telvino.operator.proto_communication.servers.ProtoTCPServer;
import net.telvino.operator.proto_communication.servers.ProtoUDPServer;
import net.telvino.operator.proto_communication.servers.ServerAutoDiscovery;
import net.telvino.operator.proto_communication.tagger.MessageHandler;
import net.telvino.operator.proto_communication.tagger.MessageSender;
import net.telvino.operator.proto_communication.tagger.TaggerServerApi;
import net.telvino.operator.proto_communication.tvout.HandlerTvout;
import net.telvino.operator.proto_communication.tvout.SenderTvout;
import net.telvino.operator.proto_communication.tvout.TvoutServerApi;
import net.telvino.operator.retrofit.StatisticInternetController;
import net.telvino.operator.screens.team_distribution_screen.TeamDistributionFragment;
import net.telvino.operator.screens.team_distribution_screen.UpdateTaggerItem;
import net.telvino.operator.services.SoundService.SoundPlayService;
import net.telvino.operator.util.AppExecutors;
import net.telvino.operator.util.AppSettings;
import net.telvino.operator.util.FileManager;
import net.telvino.operator.util.sounds.SoundsBox;

/**
 * The logger callback lets initLogger register this object on the FastServerLogger. Both callback
 * methods below are empty, so posted logs and messages go no further than the logger itself.
 */
public class ServerStore implements FastServerLogger.ServerLoggerCallback {

    /**
     * Value is in milliseconds. updateUi sends a refresh only if more than 25 ms have passed since
     * the last one it sent. Example: last refresh at 1000, a call at 1020 is dropped and a call at
     * 1026 goes out.
     */
    public static final int MIN_TIME_BETWEEN_UPDATE_UI = 25;
    /**
     * Value is in milliseconds. TimeOutExecutor divides it by 1000 to get 60 and compares that
     * with the count returned by each kit's incTimeout.
     */
    public final int OFFLINE_THRESHOLD = 60000;
    public final int ONE_MINUTE_TIMEOUT = 60000;
    public final  int OFFLINE_SHORT_TIME = 10_000;

    private ServerHolder serverHolder;
    /**
     * The field is volatile so that getInstance's double-checked locking never hands out a partly
     * built object to another thread.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile ServerStore instance;
    /**
     * Built at most once by initGameRepository and read through the synchronized getter.
     */
    private volatile GameScriptsRepository gameScriptsRepository;
    /**
     * initializeServers sets this to false and stopServers sets it to true.
     */
    private volatile boolean isStopped;
    private ProtoServer.LogWriter logWriter;
    private ProtoServer.LogFactory logFactory;
    private StatisticInternetController statisticInternetController;
    private PresetsRepository presetsRepository;
    private FiscalStatisticRepository fiscalStatisticRepository;
    private ErrorReportingRepository errorReportingRepository;
    /**
     * A copy-on-write list lets updateUi iterate from the scheduler threads while screens register
     * or unregister on the main thread, with no ConcurrentModificationException.
     */
    private List<OnUpdatedUI> observers = new CopyOnWriteArrayList<>();
    /**
     * Copy-on-write for the same reason as observers: updateTagger iterates while listeners may
     * change.
     */
    private List<UpdateTaggerItem> updateTaggerItems = new CopyOnWriteArrayList<>();
    private static UpdateTaggerItem updateTaggerItem;
    private ErrorReportingManager errorReportingManager;
    private SoundsBox soundsBox;
    /**
     * Time of the last refresh that updateUi actually delivered; the 25 ms throttle is measured
     * from here.
     */
    private long lastUpdateTime;
    private boolean updateUiPause;
    /**
     * Start and stop use this same Intent, so stopService targets the service that
     * startForegroundService launched.
     */
    private Intent startSoundsServiceIntent;
    private Context context;
    /**
     * Created lazily by putBombTimerCount and keyed by bomb count.
     */
    private Map<Integer, Long> bombTimerCounts;
    private StatisticContract statisticManager;
    /**
     * Runs PingExecutor and TimeOutExecutor on threads named by PingThreadFactory. stopServers
     * shuts it down.
     */
    private ScheduledExecutorService service = Executors.newScheduledThreadPool(4, new PingThreadFactory());


    /**
     * Becomes true once a current playlist is found and the sound service is started.
     * onStopSoundsPlayService calls stopService only while this is true.
     */
    private boolean isServerStarted = false;
    private TaggerServerApi serverApi;
    private TvoutServerApi tvoutServerApi;
    /**
     * Time of the last sendIdsToAllDevice call made by the player-list callback set up in the
     * constructor.
     */
    private long previousTime = 0;
    /**
     * The storages and the game manager are created with the object itself, so they exist before
     * initializeServers wires them into MessageHandler.
     */
    private ProtoPlayerStorage protoPlayerStorage = new ProtoPlayerStorage();
    private AdditionDevicesProtoStorage additionDevicesProtoStorage = new AdditionDevicesProtoStorage();
    private GameManager gameManager = new GameManager();
    /**
     * Stays null until initializeServers builds it from the tagger server API.
     */
    private MessageSender messageSender;

    public AdditionDevicesProtoStorage getAdditionDevicesProtoStorage() {
        return additionDevicesProtoStorage;
    }

    private MessageHandler messageHandler;

    public ProtoPlayerStorage getProtoPlayerStorage() {
        return protoPlayerStorage;
    }

    private SenderTvout senderTvout;
    private HandlerTvout handlerTvout;
    private Timer timer;

    public MessageSender getMessageSender() {
        return messageSender;
    }

    public MessageHandler getMessageHandler() {
        return messageHandler;
    }

    public SenderTvout getSenderTvout() {
        return senderTvout;
    }

    public HandlerTvout getHandlerTvout() {
        return handlerTvout;
    }

    /**
     * The contains check keeps each observer in the list only once, so each one gets one update
     * per refresh.
     */
    public void registerOnUpdatedUi(OnUpdatedUI observer) {
        if (!observers.contains(observer))
            observers.add(observer);
    }

    /**
     * Duplicates are skipped here too, so updateTagger calls each listener once per kit update.
     */
    public void registerOnTaggerUpdate(UpdateTaggerItem updateTaggerItem) {
        if (!updateTaggerItems.contains(updateTaggerItem))
            updateTaggerItems.add(updateTaggerItem);
    }

    public void unregisterOnTaggerUpdate(UpdateTaggerItem updateTaggerItem) {
        updateTaggerItems.remove(updateTaggerItem);
    }

    public void setUpdateTaggerItem(UpdateTaggerItem updateTaggerItem) {
        this.updateTaggerItem = updateTaggerItem;
    }

    public void unregisterOnUpdatedUi(OnUpdatedUI observer) {
        observers.remove(observer);
    }

    /**
     * The local copy means a normal call reads the volatile field only once. The lock is taken
     * only while no instance exists yet, and the second null check stops two threads that raced
     * past the first check from both creating an instance.
     */
    public static ServerStore getInstance() {
        ServerStore localInstance = instance;
        if (localInstance == null) {
            synchronized (ServerStore.class) {
                localInstance = instance;
                if (localInstance == null) {
                    instance = localInstance = new ServerStore();
                }
            }
        }
        return localInstance;
    }

    /**
     * Whenever the player list changes, the device ids are resent to all devices, but at most once
     * per 2000 ms. Changes inside that window are dropped, not delayed. Example: a send at t=0
     * skips a change at 1500, and a change at 2100 sends again.
     */
    private ServerStore() {
        protoPlayerStorage.addOnPlayerChangedListCallback(players -> {
            if (System.currentTimeMillis() - previousTime > 2000) {
                previousTime = System.currentTimeMillis();
                gameManager.sendIdsToAllDevice();
            }
        });
        timer = new Timer("Update UI timer");
    }

    /**
     * Logs are written under a TelvinoLogs folder inside workFolder. The logger is kept as the log
     * factory and its main log as the writer. initializeServers later gives that writer to
     * SenderTvout, so this should run first.
     */
    public ProtoServer.LogWriter initLogger(File workFolder) {
        FastServerLogger logger = new FastServerLogger(new File(workFolder, "TelvinoLogs").getAbsolutePath());
        logger.setCallback(this);
        logFactory = logger;
        logWriter = logger.getMainLog();
        return logWriter;
    }

    /**
     * serverHolder is used without a null check by initializeServers and stopServers, so this must
     * be called before either of them.
     */
    public void initHolder(ProtoServer.LogFactory factory) {
        this.serverHolder = new ServerHolder(factory);
    }

    public void initStatisticController(ProtoServer.LogWriter logWriter) {
        statisticInternetController = new StatisticInternetController(logWriter);
    }

    /**
     * Stores the context, which the sound-service start and stop and the playlist query use later.
     * It builds the game, preset and fiscal repositories from one database instance and a shared
     * AppExecutors, then creates the sounds box, the service Intent and the two bus listeners.
     */
    public void initRepository(Context context) {
        this.context = context;
        AppDatabase appDatabase = AppDatabase.getInstance(context);
        AppExecutors appExecutors = new AppExecutors();

        initGameRepository(appDatabase, appExecutors, context);

        initPresetRepository(appDatabase, appExecutors, context);

        initFiscalRepository(appDatabase, appExecutors);

        soundsBox = new SoundsBox(context);

        startSoundsServiceIntent = new Intent(context, SoundPlayService.class);

        initListenerStartSoundService();

        initListenerChangePlaylist();
    }

    public void initErrorReportManager(ProtoServer.LogWriter logWriter) {
        errorReportingManager = new ErrorReportingManager(logWriter);
    }

    /**
     * Creates the repository only on the first call. Later calls keep the first instance and
     * ignore their arguments.
     */
    public void initGameRepository(AppDatabase appDatabase, AppExecutors appExecutors, Context context) {
        if (gameScriptsRepository == null) {
            gameScriptsRepository = new GameScriptsRepository(
                    new GameScriptsLocalDataSource(
                            appExecutors, appDatabase.gameScriptDao()
                    ),
                    context.getResources(),
                    new FileManager(context),
                    appExecutors,
                    appDatabase
            );
        }
    }

    /**
     * Built only once, like the game repository. Both the repository and its local data source are
     * handed the presets DAO.
     */
    public void initPresetRepository(AppDatabase appDatabase, AppExecutors appExecutors, Context context) {
        if (presetsRepository == null) {
            presetsRepository = new PresetsRepository(
                    appDatabase.presetsDao(),
                    new PresetsLocalDataSource(appExecutors, appDatabase.presetsDao()),
                    context.getResources(),
                    new FileManager(context),
                    appExecutors
            );
        }
    }

    /**
     * Builds the fiscal statistics and error-reporting repositories if they are still null. The
     * sound-related steps below use the stored context field rather than a parameter, so they
     * depend on initRepository having set it.
     */
    public void initFiscalRepository(AppDatabase appDatabase, AppExecutors appExecutors) {
        if (fiscalStatisticRepository == null) {
            fiscalStatisticRepository = new FiscalStatisticRepository(
                    new FiscalStatisticLocalDataSource(
                            appExecutors,
                            appDatabase.gameFiscalStatisticDao(),
                            appDatabase.playerStatisticDao()
                    )
            );
        }
        if (errorReportingRepository == null) {
            errorReportingRepository = new ErrorReportingRepository(appDatabase.errorReportingDao());
        }
        soundsBox = new SoundsBox(context);

        startSoundsServiceIntent = new Intent(context, SoundPlayService.class);

        initListenerStartSoundService();

        initListenerChangePlaylist();
    }

    /**
     * The manager is created only when both arguments are non-null and none exists yet. Otherwise
     * getStatisticManager keeps returning the earlier value, or null.
     */
    public void initStatisticManager(FiscalStatisticRepository fiscalStatisticRepository, StatisticInternetController statisticInternetController) {

        if (statisticManager == null && fiscalStatisticRepository != null && statisticInternetController != null) {
            statisticManager = new StatisticManager(fiscalStatisticRepository, statisticInternetController);
        }
    }

    @NonNull
    public SoundsBox getSoundsBox() {
        return soundsBox;
    }

    /**
     * When the bus reports a playlist change while a game is running, the sound service is stopped
     * and started again. A false value, or no running game, leaves it alone. The Disposable is not
     * kept, so the subscription lasts as long as the bus stream.
     */
    private void initListenerChangePlaylist() {
        RxJava2Bus.getInstance().
                listenChangePlayList()
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean isChanged) {
                        if (gameManager.isGameIsRuning() && isChanged) {
                            onStopSoundsPlayService();
                            onStartSoundsPlayService();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A true value while a game is running starts the sound service. Any other case, a false value
     * or no running game, stops it.
     */
    private void initListenerStartSoundService() {
        RxJava2Bus.getInstance().
                listenStartSoundServiceInGame()
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Boolean isStartSoundService) {
                        if (gameManager.isGameIsRuning() && isStartSoundService) {
                            onStartSoundsPlayService();
                        } else {
                            onStopSoundsPlayService();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Does anything only when external sounds are enabled in settings. It loads all playlists on
     * the io scheduler, takes the result on the main thread, and starts the foreground service
     * only if one playlist is marked current. An empty list, no current playlist, or a query error
     * starts nothing.
     */
    public void onStartSoundsPlayService() {

        if (AppSettings.getPlayIsExternalSounds()) {
            AppDatabase.getInstance(context).playlistDao().getAllPlayLists()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<List<PlaylistModel>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(@NonNull List<PlaylistModel> playlistModels) {
                            if (!playlistModels.isEmpty()) {
                                for (PlaylistModel temp : playlistModels) {
                                    if (temp.isCurrentPlayList()) {
                                        isServerStarted = true;
                                        Util.startForegroundService(context, startSoundsServiceIntent);
                                        break;
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });


        }
    }

    /**
     * When no start has happened, nothing is stopped. This avoids calling stopService for a
     * service that this object never launched.
     */
    public void onStopSoundsPlayService() {

        if (isServerStarted) {
            context.stopService(startSoundsServiceIntent);
        }
    }

    public void setSoundsBox(SoundsBox soundsBox) {
        this.soundsBox = soundsBox;
    }

    public synchronized GameScriptsRepository getGameScriptsRepository() {
        return gameScriptsRepository;
    }

    public PresetsRepository getPresetsRepository() {
        return presetsRepository;
    }

    public FiscalStatisticRepository getFiscalStatisticRepository() {
        return fiscalStatisticRepository;
    }

    public ErrorReportingRepository getErrorReportingRepository() {
        return errorReportingRepository;
    }

    /**
     * Passes the same kit to every registered listener in registration order, on the caller's
     * thread.
     */
    public void updateTagger(TaggerKit taggerKit) {
        for (UpdateTaggerItem temp : updateTaggerItems) {
            temp.onUpdateTagger(taggerKit);
        }
    }

    /**
     * Полное обновление списка: флаг updateAll снимается после перерисовки через 2 секунды
     */
    public void updateAllItems() {

        TeamDistributionFragment.setUpdateAll(true);

        // The delayed post runs on the main looper, so both the refresh and the flag reset happen
        // on the UI thread. updateUi still applies its 25 ms throttle, so this refresh can be
        // skipped while the flag is cleared anyway.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            updateUi();
            TeamDistributionFragment.setUpdateAll(false);
        }, 2000);


    }

    /**
     * Returns the first kit whose player uuid equals the argument, or null if there is none. Kits
     * with a null uuid are filtered out before equals is called. No scheduler is involved, so
     * blockingGet runs the whole scan on the calling thread.
     */
    public TaggerKit isUuidUsed(String uuid) {
        List<TaggerKit> taggerKits = Observable.fromIterable(getProtoPlayerStorage().getAll())
                .filter(taggerKit -> taggerKit.getPlayerData().getUuid() != null)
                .filter(taggerKit -> taggerKit.getPlayerData().getUuid().equals(uuid))
                .toList().blockingGet();

        if (taggerKits.size() != 0) {
            return taggerKits.get(0);
        }
        return null;
    }

    /**
     * Observers run on whatever thread calls this, such as a scheduler thread from TimeOutExecutor
     * or the main thread from updateAllItems. Null entries are skipped.
     */
    public void updateUi() {
        if (System.currentTimeMillis() - lastUpdateTime > MIN_TIME_BETWEEN_UPDATE_UI) {
            for (OnUpdatedUI temp : observers) {
                if (temp != null)
                    temp.update();
            }
            lastUpdateTime = System.currentTimeMillis();
        }
    }

    /**
     * True only while the game manager reports a running game.
     */
    public boolean isRunning() {
        return gameManager != null && gameManager.isGameIsRuning();
    }

    /**
     * serverApi is assigned only in initializeServers, so a non-null value marks the servers as
     * already set up.
     */
    public boolean isAlreadyInitialized() {
        return serverApi != null;
    }

    /**
     * A second call returns at once, so servers, pools and periodic tasks are set up only once.
     * The UDP server on 4011 and the TCP server on 4000 share one tagger dispatcher backed by a
     * single-thread pool, so tagger commands from both transports are handled one at a time in
     * arrival order. The TV-out server on 4012 gets its own dispatcher and thread.
     */
    public void initializeServers(OnRequestToChangeEquipmentType onRequestToChangeEquipmentType) {
        if (isAlreadyInitialized()) {
            return;
        }
        isStopped = false;
        ProtoServer udpServer = new ProtoUDPServer(4011);
        ProtoServer tcpServer = new ProtoTCPServer(4000);
        ProtoServer tcpPortTVOUt = new ProtoTCPServer(4012);

        // ServerAutoDiscovery is given the stored server id and the same UDP port 4011 that the
        // tagger server uses.
        int id = AppSettings.getServerId();
        ServerAutoDiscovery autoDiscovery = new ServerAutoDiscovery(id, 4011);

        serverApi = new TaggerServerApi();
        tvoutServerApi = new TvoutServerApi();
        UIThreadServerCommandDispatcher taggerDispatcher = new UIThreadServerCommandDispatcher(serverApi.getProtocolDispatcher(), new HandlerWrapper(Executors.newFixedThreadPool(1)));

        UIThreadServerCommandDispatcher tvOutDispatcher = new UIThreadServerCommandDispatcher(tvoutServerApi.getProtocolDispatcher(), new HandlerWrapper(Executors.newFixedThreadPool(1)));
        udpServer.setProtocolDispatcher(taggerDispatcher);
        tcpServer.setProtocolDispatcher(taggerDispatcher);
        tcpPortTVOUt.setProtocolDispatcher(tvOutDispatcher);
        // SenderTvout and MessageSender are built before MessageHandler and HandlerTvout because
        // those two take the senders as constructor arguments.
        senderTvout = new SenderTvout(tvoutServerApi);
        senderTvout.setLogger(logWriter); // Для записи логов Sender
        messageSender = new MessageSender(serverApi);
        messageHandler = new MessageHandler(additionDevicesProtoStorage, protoPlayerStorage, messageSender, senderTvout, onRequestToChangeEquipmentType);
        handlerTvout = new HandlerTvout(senderTvout);
        serverHolder.add(udpServer);
        serverHolder.add(tcpServer);
        serverHolder.add(tcpPortTVOUt);
        serverHolder.add(autoDiscovery);
        // Started only after all four servers are added, so the holder starts them together.
        serverHolder.start();
        // Pings start at once and repeat every 5000 ms. Timeout ticks also start at once and
        // repeat every 1000 ms.
        service.scheduleAtFixedRate(new PingExecutor(), 0, PING_DELAY, TimeUnit.MILLISECONDS);
        service.scheduleAtFixedRate(new TimeOutExecutor(), 0, TIMEOUT_DELAY, TimeUnit.MILLISECONDS);

        // Runs when an additional device reconnects. A null device is ignored, and nothing is sent
        // unless a game is running. For MINI_MS and CP_SMART the current settings are resent, and
        // the saved state is replayed only when wasConnectedEarlier is false. Any device chosen
        // for the game then gets a silent StartGame message.
        additionDevicesProtoStorage.setOnAddDeviceReconnectedCallback(baseAdditionalDevice -> {

            if (baseAdditionalDevice == null) {
                return;
            }
            if (gameManager.isGameIsRuning()) {
                switch (baseAdditionalDevice.getKindOfEquipment()) {
                    case MINI_MS:
                        MiniMS miniMS = (MiniMS) baseAdditionalDevice;
                        gameManager.sendSettingsOnMiniMS(miniMS, (MiniMSSettings) baseAdditionalDevice.getSettings());
                        if(!baseAdditionalDevice.wasConnectedEarlier()){
                            restoreAddDeviceState(baseAdditionalDevice);
                        }
                        break;
                    case CP_SMART:
                        CPSmart cpSmart = (CPSmart) baseAdditionalDevice;
                        gameManager.sendSettingsOnCPSmart(cpSmart,(CPSmartSettings) baseAdditionalDevice.getSettings());
                        if(!baseAdditionalDevice.wasConnectedEarlier()){
                            restoreAddDeviceState(baseAdditionalDevice);
                        }
                        break;
                    default:
                        break;
                }
            if (baseAdditionalDevice.isChosenInGame()) {
                     messageSender.sendStartGame(baseAdditionalDevice, ForpostServer.StartGame.newBuilder().setSilent(true).build());
                 }
            }
        });

        // Registered after MessageHandler exists, so incoming messages can trigger the throttled
        // UI refresh.
        messageHandler.setOnUpdatedUICallback(this::updateUi);
    }

    public GameManager getGameManager() {
        return gameManager;
    }

    public StatisticContract getStatisticManager() {
        return statisticManager;
    }

    private boolean isStopped() {
        return isStopped;
    }

    /**
     * Stops the servers in the holder and empties it, then shuts down the ping and timeout pool so
     * no more periodic runs start.
     */
    public void stopServers() {
        isStopped = true;
        Log.e("stop_server", "stop_server");
        serverHolder.stop();
        serverHolder.clear();
        service.shutdown();
    }

    /**
     * Kits without a connection are skipped; otherwise the kit's connection is closed.
     */
    private void disconnectDevice(TaggerKit taggerKit) {
        if (taggerKit.getConnection() == null) return;
        taggerKit.getConnection().disconnect();
    }

    /**
     * Replays a device's stored state after it reconnects. For CP_SMART, the four per-team values
     * in the capture register are sent as a different message in each mode, followed by the owning
     * team's color. Example in TUG_OF_WAR: a register with RED=40 and BLUE=60 goes out as capture
     * percents 40 and 60. A mode with no case sends nothing.
     */
    void restoreAddDeviceState(BaseAdditionalDevice additionalDevice){
    if(additionalDevice.getKindOfEquipment() == KindOfEquipment.CP_SMART){
        CPSmart cpSmart = (CPSmart) additionalDevice;
        Map<TeamTagger, Integer> map = cpSmart.getData().getCaptTeamRegister();
        int red = map.get(TeamTagger.RED);
        int blue = map.get(TeamTagger.BLUE);
        int green = map.get(TeamTagger.GREEN);
        int yellow = map.get(TeamTagger.YELLOW);
        TeamTagger teamTagger = cpSmart.getData().getOwnerTeamTagger();
        switch (cpSmart.getCPSmartSettings().getMode()) {
                case CAPTURE_BY_TIME:
                    AdditionalDevice.RemainTimeToWin remainTimeToWin = AdditionalDevice.RemainTimeToWin.newBuilder().setRemainTimeRedTeam(red)
                            .setRemainTimeBlueTeam(blue).setRemainTimeGreenTeam(green).setRemainTimeYellowTeam(yellow).build();
                    messageSender.sendRemainTimeToWin(cpSmart, remainTimeToWin);
                    AdditionalDevice.CurrentCaptureColorTeam currentCaptureColorTeam = AdditionalDevice.CurrentCaptureColorTeam.newBuilder()
                            .setCaptureTeamColor(teamTagger.getValue()).build();
                    messageSender.sendCurrentCaptureColorTeam(cpSmart, currentCaptureColorTeam);
                    break;
                case CAPTURE_BY_SHOT:
                case CAPTURE_THE_FLAG:
                    AdditionalDevice.CurrentHealth currentHealth = AdditionalDevice.CurrentHealth.newBuilder().
                            setCurrentHealthRedTeam(red).setCurrentHealthBlueTeam(blue).setCurrentHealthYellowTeam(yellow)
                            .setCurrentHealthGreenTeam(green).build();
                    messageSender.sendCurrentHealth(cpSmart, currentHealth);
                    AdditionalDevice.CurrentCaptureColorTeam currentCaptureColor = AdditionalDevice.CurrentCaptureColorTeam.newBuilder()
                            .setCaptureTeamColor(teamTagger.getValue()).build();
                    messageSender.sendCurrentCaptureColorTeam(cpSmart, currentCaptureColor);
                    break;
                case TUG_OF_WAR:
                    AdditionalDevice.CaptureRateInPercent captureRateInPercent = AdditionalDevice.CaptureRateInPercent.newBuilder()
                            .setCapturePercentBlueTeam(blue)
                            .setCapturePercentRedTeam(red)
                            .setCapturePercentYellowTeam(yellow)
                            .setCapturePercentGreenTeam(green)
                            .build();
                    messageSender.sendCaptureRateInPercent(cpSmart, captureRateInPercent);
                    AdditionalDevice.CurrentCaptureColorTeam currentCaptureColorPercentTeam = AdditionalDevice.CurrentCaptureColorTeam.newBuilder()
                            .setCaptureTeamColor(teamTagger.getValue()).build();
                    messageSender.sendCurrentCaptureColorTeam(cpSmart, currentCaptureColorPercentTeam);
                    break;
                case TRIPLE_CAPTURE:
                    AdditionalDevice.TimeHoldByTeam timeHoldByTeam = AdditionalDevice.TimeHoldByTeam.newBuilder().setHoldTimeRedTeam(red)
                            .setHoldTimeBlueTeam(blue).setHoldTimeGreenTeam(green).setHoldTimeYelowTeam(yellow).build();
                    messageSender.sendTimeHoldByTeam(cpSmart, timeHoldByTeam);
                    AdditionalDevice.CurrentCaptureColorTeam currentCaptureColorTripleTeam = AdditionalDevice.CurrentCaptureColorTeam.newBuilder()
                            .setCaptureTeamColor(teamTagger.getValue()).build();
                    messageSender.sendCurrentCaptureColorTeam(cpSmart, currentCaptureColorTripleTeam);
            
            }
        }else if(additionalDevice.getKindOfEquipment() == KindOfEquipment.MINI_MS){
            MiniMS miniMS = (MiniMS) additionalDevice;
            MiniMSData miniMSData = miniMS.getData();
            int currentHealth = miniMSData.getCurrentHealth();
        // In BONUS, BASE and RANDOM modes the MiniMS's single health value is sent in the red-team
        // health field only. FLAG mode sends cooldown, flag number and availability instead.
        switch (miniMS.getMiniMSSettings().getMode()) {
            case BONUS:
            case BASE:
            case RANDOM:
                AdditionalDevice.CurrentHealth health = AdditionalDevice.CurrentHealth.newBuilder().
                        setCurrentHealthRedTeam(currentHealth).build();
                messageSender.sendCurrentHealth(miniMS, health);
                break;
            case FLAG:
                MiniMSData data = miniMS.getData();
                AdditionalDevice.FlagStat flagStat = AdditionalDevice.FlagStat.newBuilder()
                      .setRemainingCooldownTime(data.getRemainingCooldownTime())
                      .setCurrentFlagNumber(data.getCurrentFlagNumber())
                      .setFlagAvailable(data.isFlagAvailable())
                      .build();
                messageSender.sendFlagState(miniMS, flagStat);
                break;
            }
        }
    }

    @Override
    public void postLogObj(int level, String tag, String msg) {

    }

    @Override
    public void postMsg(String tag, String msg) {

    }

    public StatisticInternetController getStatisticInternetController() {
        return statisticInternetController;
    }

    /**
     * Periods in milliseconds for the scheduled ping and timeout tasks.
     */
    private static final int PING_DELAY = 5000;
    private static final int TIMEOUT_DELAY = 1000;
    private static final int SLAVE_INFO_DELAY = 10000;

    /**
     * Every pool thread gets the same name, so the ping and timeout tasks share one label in
     * thread dumps.
     */
    private static class PingThreadFactory implements ThreadFactory {

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            return new Thread(runnable, "PingThreadPool");
        }
    }

    /**
     * Each second, every kit's counter is advanced through incTimeout. When the returned value is
     * 60 or more, a UI refresh is requested. Example: a kit returning 59 triggers nothing, and the
     * next tick returns 60 and calls updateUi. Several kits over the limit in one tick usually
     * become a single refresh because of the 25 ms throttle.
     */
    private class TimeOutExecutor implements Runnable {
        @Override
        public void run() {
            for (TaggerKit taggerKit : protoPlayerStorage.getAll()) {
                int rssi = taggerKit.incTimeout();
                if ( rssi >= ServerStore.getInstance().OFFLINE_THRESHOLD/1000) {
                    updateUi();
                }
            }
        }
    }

    /**
     * Отправляем сообщения для поддержки сеанса связи
     */
    private class PingExecutor implements Runnable {

        /**
         * Pings are skipped until initializeServers has assigned serverApi. Kits and additional
         * devices are pinged only when they have a connection. Every unknown device is pinged, and
         * then the TV-out client. The catch matters because a scheduleAtFixedRate task that throws
         * is never run again, which would end all keep-alive pings.
         */
        @Override
        public void run() {
            try {
                if (serverApi != null) {
                    for (TaggerKit taggerKit : protoPlayerStorage.getAll()) {
                        if (taggerKit.getConnection() != null) {
                            messageSender.sendPing(taggerKit);
                        }
                    }

                    for (Map.Entry<Integer, BaseAdditionalDevice> item : additionDevicesProtoStorage.getAdditionalDeviceMap().entrySet()) {
                        if (item.getValue().getConnection() != null) {
                            messageSender.sendPing(item.getValue());
                        }
                    }

                    ConcurrentMap<Integer, UnknownDevice> unknownDevices = protoPlayerStorage.unknownDevices().getValue();
                    if (unknownDevices != null) {
                        for (Map.Entry<Integer, UnknownDevice> item : unknownDevices.entrySet()) {
                            messageSender.sendPing(item.getValue());
                        }
                    }
                    senderTvout.sendPing();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called by updateUi for a refresh. Implementations should expect to run off the main thread.
     */
    public interface OnUpdatedUI {
        void update();
    }

    /**
     * Passed into MessageHandler by initializeServers so that a device type change can be handed
     * back to the caller.
     */
    public interface OnRequestToChangeEquipmentType {
        void changeType(DeviceType kindOfEquipment);
    }

    public ErrorReportingManager getErrorReportingManager() {
        return errorReportingManager;
    }

    public ProtoServer.LogWriter getLogWriter() {
        return logWriter;
    }

    public ProtoServer.LogFactory getLogFactory() {
        return logFactory;
    }

    /**
     * Creates the map on first use. Storing under an existing key replaces the earlier time.
     */
    public void putBombTimerCount(int count_bomb, long countTime) {
        if (bombTimerCounts == null) {
            bombTimerCounts = new HashMap<>();
        }
        bombTimerCounts.put(count_bomb, countTime);
    }

    /**
     * Reads the time that putBombTimerCount stored under the same key.
     */
    public long getBombTimerCount(int countBomb) {
        return bombTimerCounts.get(countBomb);
    }
}

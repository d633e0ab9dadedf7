/*
 * Runs a game session from the operator side. Start, stop, settings and in-game effect requests
 * become commands from the CommandsFactory, which go through the Server, and protocol messages,
 * which go through ServerStore to networked taggers and additional devices. Each command method
 * gets a command by its CommandEnum, sets a device ID and any payload, and passes it to
 * server.startCommand, so setServer must be called before any of them. startGame and stopGame
 * cover three groups: online players chosen in a team, proto taggers selected in a team, and
 * additional devices chosen in the game. The current GameScript is kept between calls and defaults
 * lazily; checkGameScriptConditions uses it to log a victory, award winning points and stop the
 * game, while a LogItem list is kept and each registered observer is told when it grows or is
 * cleared.
 */
package net.telvino.operator.controller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.telvino.operator.controller.net.Timer.MainGameTimer;
import net.telvino.operator.controller.net.controller.AdditionalDevice;
import net.telvino.operator.controller.net.controller.ForpostServer;
import net.telvino.operator.controller.net.controller.Server;
import net.telvino.operator.controller.net.controller.ServerStore;
import net.telvino.operator.controller.net.model.BaseAdditionalDevice;
import net.telvino.operator.controller.net.model.CPSmart;
import net.telvino.operator.controller.net.model.CPSmartSettings;
import net.telvino.operator.controller.net.model.KindOfEquipment;
import net.telvino.operator.controller.net.model.MiniMS;
import net.telvino.operator.controller.net.model.MiniMSSettings;
import net.telvino.operator.controller.net.model.PlayerData;
import net.telvino.operator.controller.net.model.TaggerKit;
import net.telvino.operator.controller.net.model.TeamTagger;
import net.telvino.operator.controller.net.model.TeamUP;
import net.telvino.operator.controller.net.model.commands.AnomalyCommand;
import net.telvino.operator.controller.net.model.commands.BaseCommand;
import net.telvino.operator.controller.net.model.commands.ChangeColorCommand;
import net.telvino.operator.controller.net.model.commands.ChangeIDCommand;
import net.telvino.operator.controller.net.model.commands.CommandEnum;
import net.telvino.operator.controller.net.model.commands.CommandsFactory;
import net.telvino.operator.controller.net.model.commands.DoubleLifesCommand;
import net.telvino.operator.controller.net.model.commands.IncreaseNumberOfLifes;
import net.telvino.operator.controller.net.model.commands.PauseCommand;
import net.telvino.operator.controller.net.model.commands.QuickStartCommand;
import net.telvino.operator.controller.net.model.commands.RadiationCommand;
import net.telvino.operator.controller.net.model.commands.RebrithCommand;
import net.telvino.operator.controller.net.model.commands.RunPlaySettingsCommand;
import net.telvino.operator.controller.net.model.commands.SetSoundVolumeCommand;
import net.telvino.operator.controller.net.model.commands.SettingCommand;
import net.telvino.operator.controller.net.model.commands.StopCommand;
import net.telvino.operator.controller.net.model.commands.UnpauseCommand;
import net.telvino.operator.controller.net.model.commands.commands_8_3.QuietStartCommand_8_3;
import net.telvino.operator.controller.net.model.commands.commands_8_3.ResetStatisticsCommand_8_3;
import net.telvino.operator.controller.net.model.commands.commands_8_3.TransferData_8_3;
import net.telvino.operator.model.TaggerSettings;
import net.telvino.operator.model.log.LogEvent;
import net.telvino.operator.model.log.LogItem;
import net.telvino.operator.model.log.VictoryLogItem;
import net.telvino.operator.scriptconstructor.data.FinishCondition;
import net.telvino.operator.scriptconstructor.data.GameScript;
import net.telvino.operator.scriptconstructor.data.source.GameScriptsRepository;
import net.telvino.operator.settings.data.PlayerSettings;

public class GameManager {

    /**
     * Receives every command built here. It stays null until setServer is called, so startGame,
     * stopGame or any command method called before that throws NullPointerException.
     */
    private Server server;

    /**
     * Source of command instances. Each method casts the result of getCommandByName to the
     * concrete class it expects, so the factory must map each CommandEnum to that class or a
     * ClassCastException follows.
     */
    private CommandsFactory mFactory;
    /**
     * Listeners for log changes. This is a plain ArrayList, so an observer registered twice gets
     * each notification twice and must be unregistered twice.
     */
    private List<LogWasChangedObserver> observers;
    /**
     * Session log. startGame and quickStartGame clear it, addItemToLog appends to it, and
     * getLogEventList and the observers receive this same list object.
     */
    private List<LogItem> logEventList;
    /**
     * Winner set by the latest checkGameScriptConditions call that found one. It is set back to
     * null right after that call stops the game.
     */
    private TaggerKit mWinnerDevice;

    /**
     * Script whose finish conditions and point values drive the game. It may be null until
     * getCurrentScript, setSettingsOnDevice or updateCurrentGameScript fills it, and
     * setSettingsForTeams and stopGame do nothing with it while it is null.
     */
    private GameScript mCurrentGameScript;

    /**
     * The server is not set here. setServer must follow before any command can be sent or any
     * timer started.
     */
    public GameManager(CommandsFactory factory) {
        this.mFactory = factory;
        this.observers = new ArrayList<>();
        initializeLogList();
    }

    private void initializeLogList() {
        this.logEventList = new ArrayList<>();
    }

    /**
     * Empties the list in place, so any reference already given out by getLogEventList or in a
     * notification sees it empty. Then every observer is told once.
     */
    private void clearLogList(){
        logEventList.clear();
        for(LogWasChangedObserver logWasChangedObserver : observers){
            logWasChangedObserver.notifyClearLog();
        }
    }

    /**
     * Removes only the first matching registration. An observer that was never registered is
     * ignored without error.
     */
    public void unregisterObserver(LogWasChangedObserver observer) {
        observers.remove(observer);
    }

    public void registerObserver(LogWasChangedObserver observer) {
        observers.add(observer);
    }



    /**
     * Single path for every command in this class; the command object comes from the factory
     * already filled in by the caller.
     */
    private void startCommand(BaseCommand command){
        server.startCommand(command);
    }

    public void setServer(Server server) {
        this.server = server;
    }

    public CommandsFactory getFactory() {
        return mFactory;
    }

    /**
     * Order of steps: start the timer, clear the log so observers start from empty, reset all
     * players through the server held by ServerStore, then start online chosen devices, proto
     * taggers and chosen additional devices in that order.
     */
    public void startGame(){
        server.startTimer();
        clearLogList();
        ServerStore api = ServerStore.getInstance();
        api.getServer().getPlayerManager().resetAllPlayers();
        startAllDeviceInGame();
        startProtoTaggersChosenInTeam();
        startAllAdditional();

    }

    /**
     * Sends a QUICK_START to each online chosen device and a silent StartGame to each proto
     * tagger. Unlike startGame, it does not reset players, send settings or start additional
     * devices.
     */
    public void quickStartGame(){
        server.startTimer();
        clearLogList();
        ServerStore api = ServerStore.getInstance();
        for(TaggerKit dev : api.getServer().getPlayerManager().getAllOnlineChoosenInTeam()){
            quickStartDeviceInGame(dev);
        }
        quickStartProtoTaggers();
    }

    /**
     * Only the device ID is set on the command; no settings go with it.
     */
    public void quickStartDeviceInGame(TaggerKit taggerKit){
        QuickStartCommand quickStart = (QuickStartCommand) mFactory.getCommandByName(CommandEnum.QUICK_START);
        quickStart.setDeviceID(taggerKit.getId());
        startCommand(quickStart);
    }

    /**
     * Passes null settings and a null team, so startDeviceInGame rebuilds each device's settings
     * from its player data and does not override the color.
     */
    public void startAllDeviceInGame(){
        ServerStore api = ServerStore.getInstance();
        for(TaggerKit dev : api.getServer().getPlayerManager().getAllOnlineChoosenInTeam()){
            startDeviceInGame(dev, null, null);
        }
    }

    /**
     * Falls back to the repository's default script only when none is set. Once set, the same
     * script is returned until updateCurrentGameScript or checkGameScriptConditions replaces it.
     */
    public GameScript getCurrentScript(){

        if(this.mCurrentGameScript == null){
            this.mCurrentGameScript = GameScriptsRepository.getDefaultGameScript();
        }
        return this.mCurrentGameScript;
    }

    /**
     * Each selected proto tagger's client ID is looked up from its serial number. Its
     * SettingsArena25 goes out first, with the round timer drawn and set to the main game timer's
     * current minutes and seconds, and then a non-silent StartGame.
     */
    public void startProtoTaggersChosenInTeam() {

        ServerStore api = ServerStore.getInstance();

        List<TaggerKit> devices = api.protoPlayerStorage.getSelectedInTeam();
        for(TaggerKit dev: devices){
            int clientId = api.protoPlayerStorage.serialNumberToClientId(dev.getSerialNumber());

            api.sendSettingsArena25(clientId, dev.getTaggerSettings().toSettingsArena25().
                    setShouldDrawRaundTimer(true).setTimerTimeSec(MainGameTimer.getInstance().getCurrentSeconds()).
                        setTimerTimeMin(MainGameTimer.getInstance().getCurrentMinutes()).build());

            api.sendStartGame(clientId, ForpostServer.StartGame.newBuilder()
                    .setSilent(false).build());
        }
    }

    /**
     * Replaces the held script with the repository's current one. Later point values and condition
     * checks use it.
     */
    public void updateCurrentGameScript() {
        this.mCurrentGameScript = GameScriptsRepository.getCurrentGameScript();
    }

    /**
     * Sends only a silent StartGame and no settings, unlike startProtoTaggersChosenInTeam.
     */
    public void quickStartProtoTaggers() {
        List<TaggerKit> devices = ServerStore.getInstance().protoPlayerStorage.getSelectedInTeam();
        for(TaggerKit dev: devices){
            int clientId = ServerStore.getInstance().protoPlayerStorage.serialNumberToClientId(dev.getSerialNumber());
            ServerStore.getInstance().sendStartGame(clientId, ForpostServer.StartGame.newBuilder()
                    .setSilent(true).build());
        }
    }

    /**
     * Stops each selected proto tagger by the client ID mapped from its serial number.
     */
    public void stopProtoTaggers() {
        List<TaggerKit> devices = ServerStore.getInstance().protoPlayerStorage.getSelectedInTeam();
        for(TaggerKit dev: devices){
            int clientId = ServerStore.getInstance().protoPlayerStorage.serialNumberToClientId(dev.getSerialNumber());
            ServerStore.getInstance().sendStopGame(clientId);

        }
    }

    /**
     * When ts is null, settings are rebuilt from the player's data. Five values are then copied
     * from the device's current settings: reload time, auto rebirth, shot power, second hand
     * sensor and vibration. A ts passed in by the caller is used and changed in place.
     */
    public void startDeviceInGame(TaggerKit taggerKit, TaggerSettings ts, TeamTagger tt){
        RunPlaySettingsCommand runPlaySettingsCommand =
                (RunPlaySettingsCommand) mFactory.getCommandByName(CommandEnum.RUN_PLAY_WITH_SETTINGS);
        runPlaySettingsCommand.setDeviceID(taggerKit.getId());
        if(ts == null) {

            ts = TaggerSettings.from(taggerKit.getPlayerData());
            ts.setReloadTime(taggerKit.getTaggerSettings().getReloadTime());
            ts.setAuto_rebrith(taggerKit.getTaggerSettings().getAuto_rebrith());
            ts.setPowerOfShot(taggerKit.getTaggerSettings().getPowerOfShot());
            ts.setSecondHandSensorEnabled(taggerKit.getTaggerSettings().isSecondHandSensorEnabled());
            ts.setEnabledVibration(taggerKit.getTaggerSettings().isEnabledVibration());
        }

        // A non-null team overrides the color; otherwise the color is whatever ts already holds.
        if(tt != null){
            ts.setColorOfDevice(tt);
        }
        runPlaySettingsCommand.setDataFromTaggerSettings(ts);

        startCommand(runPlaySettingsCommand);
        // The settings just sent become the device's stored settings, so later calls that read
        // getTaggerSettings, such as the five values copied above, see them.
        taggerKit.setTaggerSettings(ts);

    }

    /**
     * Stops the timer, then online chosen devices, proto taggers and chosen additional devices. It
     * resets the script last, only if one is set.
     */
    public void stopGame(){
        server.stopTimer();
        ServerStore api = ServerStore.getInstance();
        for(TaggerKit dev: api.getServer().getPlayerManager().getAllOnlineChoosenInTeam()){
            stopDevice(dev);
        }
        stopProtoTaggers();
        stopAllAdditional();
        if(mCurrentGameScript != null){
            mCurrentGameScript.resetGameScript();
        }
    }

    public void stopDevice(TaggerKit taggerKit) {
        StopCommand stopCommand = (StopCommand) mFactory.getCommandByName(CommandEnum.STOP);
        stopCommand.setDeviceID(taggerKit.getId());
        startCommand(stopCommand);
    }

    /**
     * Synchronized like addItemToLog, so on one instance a condition check and a log append never
     * run at the same time. The script is reloaded from the game manager of the server held by
     * ServerStore before anything else.
     */
    public synchronized void checkGameScriptConditions() {

        this.mCurrentGameScript =
                ServerStore.getInstance().
                            getServer().getGameManager().getCurrentScript();

        // When no game is running, no winner is calculated and nothing is logged or awarded.
        if(!ServerStore.getInstance().getServer().isGameIsRuning()) return;

        // Uses all chosen players, not only online ones, and appends the selected proto taggers to
        // the list the player manager returns.
        List<TaggerKit> scriptParticipants = ServerStore.getInstance().getServer().getPlayerManager().getAllChosenInTeams();
        scriptParticipants.addAll(ServerStore.getInstance().protoPlayerStorage.getSelectedInTeam());
        List<BaseAdditionalDevice> addDevices = new ArrayList<>(ServerStore.getInstance().additionDevicesProtoStorage.
                                                                                                getAllAddDevicesChosenInGame().values());
        this.mCurrentGameScript.calculateWinnerDevice(scriptParticipants,
                                                        addDevices);
        this.mWinnerDevice = this.mCurrentGameScript.getWinner();

        // The running flag is checked again after the winner calculation, and the winner is acted
        // on only while a game is still running.
        if(ServerStore.getInstance().getServer().isGameIsRuning()) {
            // No winner means no finish condition has been met yet, and the game keeps running.
            if (mWinnerDevice == null) {
                return;
            }

            FinishCondition conditionType = this.mCurrentGameScript.getFulfilledCondition().getType();
            // Single-player conditions credit only the winning device; any other condition type
            // counts as a team win. With PLAYER_SCORE_LIMIT reached by one tagger, only that
            // tagger gets addWinningPoints and a PLAYER_WON entry. With any other type, a TEAM_WON
            // entry is logged and every device of the winner's color gets the points.
            if ((conditionType == FinishCondition.ONE_MAN_STANDING
                    || conditionType == FinishCondition.PLAYER_SCORE_LIMIT)) {
                ServerStore.getInstance().getServer().getGameManager().
                        addItemToLog(new VictoryLogItem(LogEvent.PLAYER_WON, this.mWinnerDevice.getName(),
                                this.mWinnerDevice.getPlayerData().getTeamTaggerColor(), this.mCurrentGameScript.getFulfilledCondition()));

                this.mWinnerDevice.getPlayerData().addWinningPoints();

            } else {
                ServerStore.getInstance().getServer().getGameManager().
                        addItemToLog(new VictoryLogItem(LogEvent.TEAM_WON, this.mWinnerDevice.getName(),
                                                    this.mWinnerDevice.getPlayerData().getTeamTaggerColor(),
                                                                                this.mCurrentGameScript.getFulfilledCondition()));
                // The team is looked up by the color in the winner's TaggerSettings, while the log
                // entry uses the team color from its PlayerData.
                List<TaggerKit> winnerTeam = ServerStore.getInstance().getServer().getPlayerManager().
                        getDeviceByTeam(this.mWinnerDevice.getTaggerSettings().getColorOfDevice());
                for (TaggerKit dev : winnerTeam) {
                    dev.getPlayerData().addWinningPoints();
                }
            }

            // Ends the game through the game manager held by ServerStore: timer, devices and
            // script reset, as in stopGame.
            ServerStore.getInstance().getServer().getGameManager().stopGame();

            // Cleared so no winner carries over to the next check or game.
            mWinnerDevice = null;

        }
    }

    /**
     * One settings object is reused for every device. Before each online device its volume is set
     * from that player, so each SETTINGS command carries that player's volume at the moment it is
     * sent.
     */
    public void setSettingsAll(TaggerSettings settings){
        ServerStore api = ServerStore.getInstance();
        for(TaggerKit dev : api.getServer().getPlayerManager().getAllOnlineChoosenInTeam()){
            PlayerData playerData = dev.getPlayerData();
            settings.setSoundVolume(playerData.getVolume());

            setSettingsOnDevice(dev, settings, null);
        }

        // Proto taggers get no command or message here. Their volume and color are set from their
        // player data and the settings are stored on the kit.
        for(TaggerKit dev : api.protoPlayerStorage.getSelectedInTeam()){
            PlayerData playerData = dev.getPlayerData();
            settings.setSoundVolume(playerData.getVolume());
            settings.setColorOfDevice(playerData.getTeamTaggerColor());
            dev.setTaggerSettings(settings);

        }
    }

    /**
     * Builds one TaggerSettings per team from the script's team map, then applies it by team to
     * online chosen players and selected proto taggers. A team missing from the map leaves its
     * slot null, and its devices fall back to their own stored settings.
     */
    public void setSettingsForTeams(){

        TaggerSettings redTeamSettings = null;
        TaggerSettings blueTeamSettings = null;
        TaggerSettings greenTeamSettings = null;
        TaggerSettings yellowTeamSettings = null;

       // Without a script there are no team settings, so nothing is sent.
       if(this.mCurrentGameScript == null) return;

        // A team not covered by the four cases is skipped in this loop.
        for (Map.Entry<TeamTagger, PlayerSettings> entry : this.mCurrentGameScript.getTeamsSettingsMap().entrySet()) {
            switch (entry.getKey()){
                case RED:
                    redTeamSettings = TaggerSettings.from( entry.getValue());
                    break;
                case BLUE:
                    blueTeamSettings = TaggerSettings.from( entry.getValue());
                    break;
                case GREEN:
                    greenTeamSettings = TaggerSettings.from( entry.getValue());
                    break;
                case YELLOW:
                    yellowTeamSettings = TaggerSettings.from( entry.getValue());
                    break;
            }

        }

        // Declared outside the loop and reassigned by the switch for each device's team.
        TaggerSettings currentSettings = null;
        List<TaggerKit> allChosenPlayers = ServerStore.getInstance().getServer().getPlayerManager().getAllOnlineChoosenInTeam();
        allChosenPlayers.addAll(ServerStore.getInstance().protoPlayerStorage.getSelectedInTeam());
        for(TaggerKit device : allChosenPlayers){
            switch (device.getTeam()){
                case RED:
                    currentSettings = redTeamSettings;
                    break;
                case BLUE:
                    currentSettings = blueTeamSettings;
                    break;
                case GREEN:
                    currentSettings = greenTeamSettings;
                    break;
                case YELLOW:
                    currentSettings = yellowTeamSettings;
                    break;
            }

            // Volume comes from each player, so team settings never replace a player's own volume.
            // The team object is updated for each device just before it is sent.
            int deviceSound = device.getPlayerData().getVolume();
            if(currentSettings == null){
                currentSettings = device.getTaggerSettings();
            }
            currentSettings.setSoundVolume(deviceSound);

            // Held as Integer so a device with no proto client ID can be checked for null. Such a
            // device gets only the SETTINGS command; one with an ID also gets a SettingsArena25
            // message.
            Integer clientId = ServerStore.getInstance().protoPlayerStorage.serialNumberToClientId(device.getSerialNumber());

            if(clientId == null) {
                setSettingsOnDevice(device, currentSettings, device.getTeam());
                continue;
            }

            setSettingsOnDevice(device, currentSettings, device.getTeam());
            ServerStore.getInstance().sendSettingsArena25(clientId,
                        currentSettings.toSettingsArena25().build());
        }

    }

    /**
     * Colors ts with tt or, when tt is null, the device's team, and sends a SETTINGS command. It
     * then copies the script's frag, death, victory and capture point values onto the player and
     * stores ts on the kit.
     */
    public void setSettingsOnDevice(TaggerKit taggerKit, TaggerSettings ts, TeamTagger tt){

        if(tt == null){
            ts.setColorOfDevice(taggerKit.getTeam());
        }else{
            ts.setColorOfDevice(tt);
        }

        SettingCommand settCommand = (SettingCommand) mFactory.getCommandByName(CommandEnum.SETTINGS);
        settCommand.setDataFromTaggerSettings(ts);
        settCommand.setDeviceID(taggerKit.getId());
        startCommand(settCommand);
        PlayerData playerData = taggerKit.getPlayerData();

        // Point values need a script, so the default one is loaded if none is set yet.
        if(this.mCurrentGameScript == null){
            this.mCurrentGameScript = GameScriptsRepository.getDefaultGameScript();
        }

        playerData.setKillPoints((this.mCurrentGameScript.getPointsForFrag()));
        playerData.setDeathPoints((this.mCurrentGameScript.getPointsForDeath()));
        playerData.setWinPoints((this.mCurrentGameScript.getPointsForVictory()));
        playerData.setCapturePoints((this.mCurrentGameScript.getPointsForCapture()));


        taggerKit.setTaggerSettings(ts);
    }


    /**
     * Addressed by the raw device ID, with no kit lookup.
     */
    public void setDeviceOnPause(int id){
        PauseCommand pauseCommand = (PauseCommand) mFactory.getCommandByName(CommandEnum.PAUSE);
        pauseCommand.setDeviceID(id);
        startCommand(pauseCommand);
    }

    /**
     * Counterpart of setDeviceOnPause, also addressed by the raw device ID.
     */
    public void unpauseDevice(int id){
        UnpauseCommand unpauseCommand = (UnpauseCommand) mFactory.getCommandByName(CommandEnum.UNPAUSE);
        unpauseCommand.setDeviceID(id);
        startCommand(unpauseCommand);
    }

    /**
     * The command is addressed to the old ID, and the new ID goes in as its payload.
     */
    public void changeID(int oldID, int newID){
        ChangeIDCommand changeIDCommand = (ChangeIDCommand) mFactory.getCommandByName(CommandEnum.CHANGE_ID);
        changeIDCommand.setDeviceID(oldID);
        changeIDCommand.setNewID(newID);
        startCommand(changeIDCommand);
    }

    /**
     * Both IDs must resolve to existing kits in the player manager. The new kit becomes chosen in
     * game and the old one does not, then the new kit is given the old kit's player data.
     */
    public void transferDataToAnotherTagger(int oldID,int newID){

        TaggerKit oldTaggerKit = ServerStore.getInstance().getServer().getPlayerManager().getPlayerById(oldID);
        TaggerKit newTaggerKit = ServerStore.getInstance().getServer().getPlayerManager().getPlayerById(newID);

        newTaggerKit.setChosenInGame(true);
        oldTaggerKit.setChosenInGame(false);

        newTaggerKit.setPlayerData(oldTaggerKit.getPlayerData());

        // The command carries the old player's raw data and no device ID is set on it here.
        TransferData_8_3 transferData_8_3 = (TransferData_8_3) mFactory.getCommandByName(CommandEnum.TRANSFER_DATA);
        transferData_8_3.setData(oldTaggerKit.getPlayerData().getRawData());
        startCommand(transferData_8_3);

    }

    /**
     * Online chosen devices get a SET_SOUND_VOLUME command through setSoundsOnDevice. Selected
     * proto taggers get their stored volume updated and a SetVolume message sent to their client
     * ID.
     */
    public void setSoundsForAll(int volume){

        ServerStore api = ServerStore.getInstance();
        for(TaggerKit dev : api.getServer().getPlayerManager().getAllOnlineChoosenInTeam()){
            setSoundsOnDevice(dev,volume);
        }

        for(TaggerKit dev : api.protoPlayerStorage.getSelectedInTeam()){
            dev.getTaggerSettings().setSoundVolume(volume);

            int clientId = api.protoPlayerStorage.serialNumberToClientId(dev.getSerialNumber());
            api.sendSetVolume(clientId, ForpostServer.SetVolume.newBuilder()
                    .setVolumeLevel(volume).build());
        }

    }

    /**
     * The stored volume is updated before the command is sent, so the kit's settings show the new
     * volume even before the device acts on it.
     */
    public void setSoundsOnDevice(TaggerKit taggerKit, int volume){

        taggerKit.getTaggerSettings().setSoundVolume(volume);

        SetSoundVolumeCommand setSoundVolumeCommand =
                (SetSoundVolumeCommand) mFactory.getCommandByName(CommandEnum.SET_SOUND_VOLUME);

        setSoundVolumeCommand.setDeviceID(taggerKit.getId());
        setSoundVolumeCommand.setSoundVolume(volume);

        startCommand(setSoundVolumeCommand);
    }

    /**
     * Sends only the new color. The kit's stored TaggerSettings are left as they were, unlike
     * setSettingsOnDevice.
     */
    public void changeColorOfDevice(TaggerKit taggerKit, TeamTagger team){

        ChangeColorCommand changeColorCommand = (ChangeColorCommand)
                mFactory.getCommandByName(CommandEnum.CHANGE_COLOR);

        changeColorCommand.setColorOfDevice(team);
        changeColorCommand.setDeviceID(taggerKit.getId());

        startCommand(changeColorCommand);

    }

    /**
     * The anomaly kind byte is passed to the command unchanged.
     */
    public void anomalyDevice(int id, byte anomalyKind){

        AnomalyCommand anomalyCommand = (AnomalyCommand)
                mFactory.getCommandByName(CommandEnum.ANOMALY);
        anomalyCommand.setDeviceID(id);
        anomalyCommand.setAnomaly(anomalyKind);

        startCommand(anomalyCommand);
    }

    /**
     * Does nothing unless the server reports is_8_3, since QUIET_START comes from the 8_3 command
     * set.
     */
    public void quietStartDeviceInGame(TaggerKit taggerKit){

        if(!server.is_8_3()) return;

        QuietStartCommand_8_3 quietStartCommand_8_3 = (QuietStartCommand_8_3)
                mFactory.getCommandByName(CommandEnum.QUIET_START);
        quietStartCommand_8_3.setDeviceID(taggerKit.getId());
        startCommand(quietStartCommand_8_3);
    }

    /**
     * Covers only online chosen players; proto taggers are not included.
     */
    public void resetStatisticOnAllDevices(){

        for(TaggerKit taggerKit : ServerStore.getInstance().
                getServer().getPlayerManager().
                            getAllOnlineChoosenInTeam()){
            resetStatisticOnDevice(taggerKit);
        }
    }

    /**
     * If the factory returns null for RESET_STATISTICS, this device is skipped without error.
     */
    private void resetStatisticOnDevice(TaggerKit taggerKit){
        ResetStatisticsCommand_8_3 resetStatisticsCommand_8_3 = (ResetStatisticsCommand_8_3)
                mFactory.getCommandByName(CommandEnum.RESET_STATISTICS);
        if(resetStatisticsCommand_8_3 == null) return;
        resetStatisticsCommand_8_3.setDeviceID(taggerKit.getId());
        startCommand(resetStatisticsCommand_8_3);
    }

    /**
     * The radiation kind byte is passed to the command unchanged.
     */
    public void radiationDevice(int id, byte radiationKind){

        RadiationCommand radiationCommand = (RadiationCommand)
                mFactory.getCommandByName(CommandEnum.RADIATION);
        radiationCommand.setDeviceID(id);
        radiationCommand.setRadiation(radiationKind);

        startCommand(radiationCommand);
    }

    /**
     * Only the device ID is set; the command carries no amount.
     */
    public void doubleLifeToDevice(int id){

        DoubleLifesCommand doubleLife = (DoubleLifesCommand)
                    mFactory.getCommandByName(CommandEnum.DOUBLE_lIFE);

        doubleLife.setDeviceID(id);

        startCommand(doubleLife);
    }

    /**
     * Only the device ID is set on the rebirth command.
     */
    public void rebrithToDevice(int id){

        RebrithCommand rebrith = (RebrithCommand)
                mFactory.getCommandByName(CommandEnum.REBRITH);

        rebrith.setDeviceID(id);

        startCommand(rebrith);
    }

    /**
     * The number of lives is passed unchanged, with no range check here.
     */
    public void addLifes(int id, int numberOfLifes){

        IncreaseNumberOfLifes incrCommand =
                        (IncreaseNumberOfLifes) mFactory.getCommandByName(CommandEnum.INCREASE_NUMBER_OF_LIFES);

        incrCommand.setDeviceID(id);
        incrCommand.setNumberOfLifes(numberOfLifes);

        startCommand(incrCommand);
    }

    /**
     * A current script must be set, since its additional devices are read without a null check on
     * the script. Returns when the script's list is null. Otherwise each script device is compared
     * with every connected device, so the cost is script devices times connected devices.
     */
    public void setScriptSettingsForAdditional(){

        HashMap<Integer, BaseAdditionalDevice> connectedDevice = ServerStore.getInstance().
                                                                    additionDevicesProtoStorage.getAdditoionalDeviceMap();

        ArrayList<BaseAdditionalDevice> scriptAdds = mCurrentGameScript.getAdditionalDevices();

        if(scriptAdds == null ) return;
        for(BaseAdditionalDevice scriptDev : scriptAdds){
            for(Map.Entry<Integer, BaseAdditionalDevice> connEntry : connectedDevice.entrySet()){
                // A match needs both the same ID and the same kind of equipment, so a MiniMS and a
                // CPSmart with the same ID are not confused. Every connected entry that matches
                // gets the settings and is marked chosen.
                if(connEntry.getValue().getId() == scriptDev.getId() &&
                        connEntry.getValue().getKindOfEquipment() == scriptDev.getKindOfEquipment()){
                    connEntry.getValue().setSettings(scriptDev.getSettings());
                    connEntry.getValue().setChosenInGame(true);
                }
            }
        }

    }

    /**
     * Map keys are client IDs and values are devices. For each device still marked chosen, its
     * settings go out first and then a non-silent StartGame.
     */
    private void startAllAdditional(){

        // The storage result is cast to a map of the concrete type, so it must hold only devices
        // of the requested kind.
        HashMap<Integer, MiniMS> miniMSinGame = (HashMap<Integer, MiniMS>) ServerStore.getInstance().
                                                    additionDevicesProtoStorage.getAddDeviceChosenInGame(KindOfEquipment.MINI_MS);
        HashMap<Integer, CPSmart> cpSmartInGame = (HashMap<Integer, CPSmart>) ServerStore.getInstance().
                                                    additionDevicesProtoStorage.getAddDeviceChosenInGame(KindOfEquipment.CP_SMART);
        for(Map.Entry<Integer, MiniMS> miniMSEntry : miniMSinGame.entrySet()){
            if(miniMSEntry.getValue().isChosenInGame()) {
                MiniMSSettings settings;
                // A device with no settings gets built-in defaults, which are saved back onto it
                // so later starts and readers of getMiniMSSettings see the same values.
                if(miniMSEntry.getValue().getMiniMSSettings() != null){
                    settings = miniMSEntry.getValue().getMiniMSSettings();
                }else{

                    settings = new MiniMSSettings.Builder().
                                    setMode(MiniMSSettings.Mode.RESURRECTION).
                                    setIRstrength(25).setAddDevHealth(100).
                                    setAddLifes(15).setBulletsAddNumber(15).setDamageRadiation(10).
                                    setIntervalBetweenActions(5).setMagazineAddNumber(1).setTargetTeam(TeamUP.RED).
                                    setInactivityTime(30).build();

                    miniMSEntry.getValue().setSettings(settings);
                }
                int serialNumber = miniMSEntry.getValue().getSerialNumber();
                int clientId = miniMSEntry.getKey();
                // Settings are addressed by serial number, which sendSettingsOnMiniMS maps back to
                // a client ID, while StartGame uses the map key directly.
                ServerStore.getInstance().getServer().getGameManager().sendSettingsOnMiniMS(serialNumber, settings);
                ServerStore.getInstance().sendStartGame(clientId,
                                    ForpostServer.StartGame.newBuilder().setSilent(false).build());

            }
        }

        for(Map.Entry<Integer, CPSmart> cpSmartEntry : cpSmartInGame.entrySet()){
            if(cpSmartEntry.getValue().isChosenInGame()) {
                CPSmartSettings settings;
                // Same fallback as for MiniMS: default CPSmart settings are built once and stored
                // on the device.
                if(cpSmartEntry.getValue().getCPSmartSettings() != null){
                    settings = cpSmartEntry.getValue().getCPSmartSettings();
                }else{
                    settings = new CPSmartSettings.Builder().
                                                    setMode(CPSmartSettings.Mode.CAPTURE_BY_TIME).
                                                    setCaptureDamage(50).setRadiationDamage(1).
                                                    setRadiationInterval(5).
                                                    setUseOncePerGame(true).
                                                    setCaptureTime(5).
                                                    build();
                    cpSmartEntry.getValue().setSettings(settings);
                }

                int serialNumber = cpSmartEntry.getValue().getSerialNumber();
                int clientId = cpSmartEntry.getKey();
                ServerStore.getInstance().getServer().getGameManager().sendSettingsOnCPSmart(serialNumber, settings);
                ServerStore.getInstance().sendStartGame(clientId,
                        ForpostServer.StartGame.newBuilder().setSilent(false).build());
            }
        }

    }

    /**
     * Sends StopGame to each chosen additional device by client ID. Statistics are reset inside
     * the loop, so with no chosen devices they are not reset at all.
     */
    private void stopAllAdditional(){
        Map<Integer,BaseAdditionalDevice> connectedOnGame = ServerStore.getInstance().
                                                additionDevicesProtoStorage.getAllAddDevicesChosenInGame();

        for(Map.Entry<Integer, BaseAdditionalDevice> entry : connectedOnGame.entrySet()){

            ServerStore.getInstance().sendStopGame(entry.getKey());
            ServerStore.getInstance().additionDevicesProtoStorage.resetAdditionalDevicesStatistic();
        }
    }

    /**
     * IR strength and volume are sent for every mode, then one mode-specific message. A mode not
     * listed in the switch gets only those two. useOncePerGame is passed unchanged to
     * canToReactive in every mode.
     */
    public void sendSettingsOnCPSmart(int serialNumber, CPSmartSettings settings){

        int clientID = ServerStore.getInstance().additionDevicesProtoStorage.serialNumberToClientId(serialNumber);

        ServerStore.getInstance().sendSetIRstrength(clientID,
                    ForpostServer.SetIRstrength.newBuilder().setIRStrength(settings.getIRPower()).build());

        ServerStore.getInstance().sendSetVolume(clientID,
                    ForpostServer.SetVolume.newBuilder().setVolumeLevel(settings.getVolume()).build());

        switch (settings.getMode()){
            case CAPTURE_BY_TIME:
                ServerStore.getInstance().sendSettingsTimeCapture(clientID, AdditionalDevice.SettingsTimeCapture.
                                    newBuilder().setSendRadiationTime(settings.getRadiationInterval()).
                                    setCanToReactive(settings.isUseOncePerGame()).
                                    setCaptureTime(settings.getCaptureTime()).
                                    setNumberHealthRADTakeCode(settings.getRadiationDamage()).
                                    setInactivityPeriod(settings.getInactivityTime())
                                    .build());
                break;
            // In shot and flag modes the capture damage is sent as the control point's health;
            // these two modes send no capture time.
            case CAPTURE_BY_SHOT:
                ServerStore.getInstance().sendSettingsCaptureByShot(clientID, AdditionalDevice.SettingsCaptureByShot.
                                    newBuilder().setCanToReactive(settings.isUseOncePerGame()).
                                    setCpHealth(settings.getCaptureDamage()).
                                    setInactivityPeriod(settings.getInactivityTime()).
                                    setNumberHealthRADTakeCode(settings.getRadiationDamage()).
                                    setSendRadiationTime(settings.getRadiationInterval()).build());
                break;
            case CAPTURE_THE_FLAG:
                ServerStore.getInstance().sendSettingsCaptureFlag(clientID, AdditionalDevice.SettingsCaptureFlag.
                                    newBuilder().setSendRadiationTime(settings.getRadiationInterval()).
                                    setCanToReactive(settings.isUseOncePerGame()).
                                    setNumberHealthRADTakeCode(settings.getRadiationDamage()).
                                    setInactivityPeriod(settings.getInactivityTime()).
                                    setCpHealth(settings.getCaptureDamage()).build());
                break;

            case TUG_OF_WAR:
                ServerStore.getInstance().sendSettingsTugOfWar(clientID, AdditionalDevice.SettingsTugOfWar.newBuilder().
                                    setCanToReactive(settings.isUseOncePerGame()).
                                    setCaptureTime(settings.getCaptureTime()).
                                    setNumberHealthRADTakeCode(settings.getRadiationDamage()).
                                    setSendRadiationTime(settings.getRadiationInterval()).
                                    setInactivityPeriod(settings.getInactivityTime()).build());

                break;
            case TRIPLE_CAPTURE:
                ServerStore.getInstance().sendSettingsThreePerson(clientID, AdditionalDevice.SettingsThreePerson.newBuilder().
                                        setSendRadiationTime(settings.getRadiationInterval()).
                                        setCanToReactive(settings.isUseOncePerGame()).
                                        setCaptureTime(settings.getCaptureTime()).
                                        setNumberHealthRADTakeCode(settings.getRadiationDamage()).
                                        setInactivityPeriod(settings.getInactivityTime()).build());

                break;
        }
    }

        /**
         * No volume is sent here, unlike for CPSmart. The interval between actions fills each
         * mode's own timer field: respawn, medicine, radiation, ammo, base activation or random.
         */
        public void sendSettingsOnMiniMS(int serialNumber, MiniMSSettings settings){

            int clientID = ServerStore.getInstance().additionDevicesProtoStorage.serialNumberToClientId(serialNumber);

            ServerStore.getInstance().sendSetIRstrength(clientID,
                    ForpostServer.SetIRstrength.newBuilder().setIRStrength(settings.getIRStrength()).build());
            switch (settings.getMode()){
                case RESURRECTION:
                    ServerStore.getInstance().sendSettingsRespawnMode(clientID, AdditionalDevice.SettingsRespawnMode.newBuilder().
                            setCpHealth(settings.getAddDevHealth()).
                            setTeamColorOperate(settings.getTeam().getValue()).
                            setInactivityPeriod(settings.getInactivityTime()).
                            setSendRespawnTime(settings.getIntervalBetweenActions()).build());
                    break;
                // MEDKIT and RADIATION share one message type and are told apart by the mode value
                // set in each branch. MEDKIT sends lives to add, RADIATION sends radiation damage.
                case MEDKIT:
                    ServerStore.getInstance().sendSettingsRadiationOrMedicineMode(clientID, AdditionalDevice.SettingsRadiationOrMedicineMode.
                            newBuilder().setMode(3).
                            setNumberHealthAddCode(settings.getAddLifes()).
                            setCpHealth(settings.getAddDevHealth()).
                            setSendMedicineTime(settings.getIntervalBetweenActions()).
                            setTeamColorOperate(settings.getTeam().getValue()).
                            setInactivityPeriod(settings.getInactivityTime()).build());
                    break;
                case RADIATION:
                    ServerStore.getInstance().sendSettingsRadiationOrMedicineMode(clientID, AdditionalDevice.SettingsRadiationOrMedicineMode.
                            newBuilder().setMode(2).
                            setCpHealth(settings.getAddDevHealth()).
                            setNumberHealthRADTakeCode(settings.getDamageRadiation()).
                            setSendRadiationTime(settings.getIntervalBetweenActions()).
                            setTeamColorOperate(settings.getTeam().getValue()).
                            setInactivityPeriod(settings.getInactivityTime()).build());
                    break;
                case AMMO:

                    ServerStore.getInstance().sendSettingsAmmoMode(clientID, AdditionalDevice.SettingsAmmoMode.
                            newBuilder().setCpHealth(settings.getAddDevHealth()).
                            setAmmoAddNumberCode(settings.getBulletsAddNumber()).
                            setClipsAddNumberCode(settings.getMagazineAddNumber()).
                            setSendAmmoTime(settings.getIntervalBetweenActions()).
                            setGiveAmmoOrClips(settings.getAmmoMode().getValue()).
                            setInactivityPeriod(settings.getInactivityTime()).build());
                    break;
                case BASE:

                    ServerStore.getInstance().sendSettingsBazeMode(clientID, AdditionalDevice.SettingsBazeMode.
                            newBuilder().setCpHealth(settings.getAddDevHealth()).
                            setTeamColorOperate(settings.getTeam().getValue()).
                            setInactivityPeriod(settings.getInactivityTime()).
                            setSendBazeActivationTime(settings.getIntervalBetweenActions()).build());
                    break;
                case RANDOM:
                    ServerStore.getInstance().sendSettingsRandomMode(clientID, AdditionalDevice.SettingsRandomMode.
                            newBuilder().setCpHealth(settings.getAddDevHealth()).
                            setInactivityPeriod(settings.getInactivityTime()).
                            setSendRandomTime(settings.getIntervalBetweenActions()).build());
                    break;
                // BONUS sends only health and inactivity time; no team or interval.
                case BONUS:
                    ServerStore.getInstance().sendSettingsBonusMode(clientID, AdditionalDevice.SettingsBonusMode.
                            newBuilder().setCpHealth(settings.getAddDevHealth()).
                            setInactivityPeriod(settings.getInactivityTime()).build());
                    break;
            }

    }

    /**
     * Appends, then gives every observer the live list, not a copy. Synchronized, so calls on one
     * instance append one at a time and each observer sees a list that includes its own append.
     */
    public synchronized void addItemToLog(LogItem hitsKillsLogItem) {
        this.logEventList.add(hitsKillsLogItem);
        for (LogWasChangedObserver observer : observers){
            observer.notifyLogWasChanged(logEventList);
        }
    }

    /**
     * Returns the live list, so callers see later appends and clears.
     */
    public List<LogItem> getLogEventList() {
        return logEventList;
    }

    /**
     * Returned from the factory with no device ID set here.
     */
    public BaseCommand getDefaultCommand(){
        return mFactory.getCommandByName(CommandEnum.CHECK_CONNECTION);
    }

    public BaseCommand getDefaultCommandUP(){
        return mFactory.getCommandByName(CommandEnum.UP);
    }

    public BaseCommand getDefaultCommandCP(){
        return mFactory.getCommandByName(CommandEnum.CP);
    }

    /**
     * notifyLogWasChanged gets the whole log after each append. notifyClearLog follows the log
     * being emptied at the start of a game or quick start.
     */
    public interface LogWasChangedObserver {
        void notifyLogWasChanged(List<LogItem> logEvents);
        void notifyClearLog();
    }
}

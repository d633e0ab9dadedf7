/*
 * Runs the team distribution screen. It turns the current game script's teams into a map from
 * board column index to team colour, fills each column with the kits of that team, and shows the
 * script name. When a kit is dragged to another column, changeTeam recolours the device and sends
 * its full settings through the server store's message sender. It also applies and deletes
 * scripts, resets player names, shares text log files, and passes game log changes to a static
 * listener. The column map is shared state: updateTeamColumns must fill it before
 * updateAllColumnContent or changeTeam can resolve indexes.
 */
package net.telvino.operator.screens.team_distribution_screen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.telvino.operator.data.database.data_sources.GameScriptsDataSource;
import net.telvino.operator.data.database.data_sources.PresetsDataSource;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.devices.kit.ShockBand;
import net.telvino.operator.data.game_entities.devices.kit.Sounds;
import net.telvino.operator.data.game_entities.devices.kit.SuperModeType;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKitSettingsType;
import net.telvino.operator.data.game_entities.devices.kit.TaggerSettings;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.log_events.BaseLogItem;
import net.telvino.operator.data.game_entities.presets.Preset;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsRepository;
import net.telvino.operator.data.management.GameManager;
import net.telvino.operator.data.management.storages.ProtoPlayerStorage;
import net.telvino.operator.data.management.timer.MainGameTimer;
import net.telvino.operator.data.management.timer.timer_listener.OnCountDownDispatcher;
import net.telvino.operator.data.management.timer.timer_listener.OnCountDownListener;
import net.telvino.operator.data.management.timer.timer_listener.OnPretimerCountDownDispatcher;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.ForpostServer;
import net.telvino.operator.proto_communication.proto_messages.StressBelt;
import net.telvino.operator.proto_communication.proto_messages.Tagger;
import net.telvino.operator.proto_communication.proto_messages.Tvout;
import net.telvino.operator.util.AppSettings;
import net.telvino.operator.util.SettingsManager;

import org.joda.time.DateTime;

/**
 * Serves as the view's presenter and listens for game log changes, UI refresh requests, script
 * list changes and single-kit updates; the last three are attached only between subscribeToUpdates
 * and unsubscribeToUpdates.
 */
public class TeamDistributionPresenter implements TeamDistributionContract.Presenter,
                                                  GameManager.LogWasChangedObserver,
                                                  ServerStore.OnUpdatedUI,
                                                  GameScriptsRepository.OnUpdatedScripts,
                                                  UpdateTaggerItem {

    /**
     * Script store given at construction, used for loading, deleting and applying scripts; the
     * teams and name of the current script are also read through ServerStore's repository.
     */
    private GameScriptsRepository repository;

    private TeamDistributionContract.View view;
    private Context context;

    /**
     * Latest list from updateScriptsFromRepo; it stays null until the load callback first delivers
     * a list.
     */
    private List<GameScript> gameScripts;

    /**
     * Board column index to team colour. updateTeamColumns replaces it with a LinkedHashMap so
     * iteration follows column order; until then it is an empty HashMap and updateAllColumnContent
     * draws nothing.
     */
    private Map<Integer,TeamTagger> teamsIndexesInBoardView;


    private ProtoPlayerStorage storage;

    /**
     * Static, so one log listener is shared by every presenter instance and outlives any single
     * one; set through setListener.
     */
    private static GameEventsListener listener;

    /**
     * Hands itself to the view and joins the game log observers right away, so log changes arrive
     * whether or not subscribeToUpdates has been called.
     */
    public TeamDistributionPresenter(TeamDistributionContract.View view,Context context,GameScriptsRepository repository){
        this.view = view;
        this.context = context;
        this.repository = repository;
        teamsIndexesInBoardView = new HashMap<>();
        storage = ServerStore.getInstance().getProtoPlayerStorage();
        this.view.setPresenter(this);
        // The log is passed on to the event log screen, which is shown while this screen is not.
        ServerStore.getInstance().getGameManager().registerObserver(this);
    }

    @Override
    public void start() {
        // Order matters: updateTeamColumns builds the column map that updateAllColumnContent then
        // walks.
        updateScriptsFromRepo();
        updateTeamColumns();
        updateAllColumnContent();
        // Listeners are made and registered once per resume, as unsubscribeToUpdates removes
        // them, so repeated start calls do not register duplicates.
        if (onCountDownMainTimerListener == null && onCountDownPreTimerListener == null) {
            // The main timer shows the game controls when it starts and hides them when it stops;
            // pause and resume leave them unchanged.
            onCountDownMainTimerListener = new OnCountDownListener() {
                @Override
                public void onCountDown(String second) {
                }

                @Override
                public void onGeneralTimeChanged(String time) {
                }

                @Override
                public void onStarted() {
                    view.showGameControlInterface(true);
                }

                @Override
                public void onPaused() {

                }

                @Override
                public void onResumed() {

                }

                @Override
                public void onStopped() {
                    view.showGameControlInterface(false);
                }
            };

            // For the pre-timer, resuming hides the controls just as stopping does, while starting
            // shows them.
            onCountDownPreTimerListener = new OnCountDownListener() {
                @Override
                public void onCountDown(String second) {
                }

                @Override
                public void onGeneralTimeChanged(String time) {
                }

                @Override
                public void onStarted() {
                    view.showGameControlInterface(true);
                }

                @Override
                public void onPaused() {

                }

                @Override
                public void onResumed() {
                    view.showGameControlInterface(false);
                }

                @Override
                public void onStopped() {
                    view.showGameControlInterface(false);
                }
            };
            OnCountDownDispatcher.addListener(onCountDownMainTimerListener);
            OnPretimerCountDownDispatcher.addListener(
                    onCountDownPreTimerListener);
        }
        // The name shown comes from ServerStore's repository, not from the one given to the
        // constructor.
        GameScriptsRepository currentRepository = ServerStore.getInstance().getGameScriptsRepository();
        view.showCurrentScriptName(setGameScriptName(currentRepository.getCurrentGameScript()));
    }
    private void updateScriptsFromRepo() {
        // Scripts are loaded for the equipment type chosen in settings.
        EquipmentType equipmentType = SettingsManager.getInstance().getEquipmentType();
        repository.getGameScripts(equipmentType, new GameScriptsDataSource.LoadGameScriptsCallback() {
            @Override
            public void onGameScriptsLoaded(List<GameScript> list) {
                // An empty result makes the repository fill the database with scripts, but this
                // callback still stores the empty list.
                if (list.isEmpty()) {
                    repository.populateDatabaseWithScripts();
                }
                gameScripts = list;
            }

            @Override
            public void onDataNotAvailable() {
            }
        });
    }
    /**
     * Rebuilds the column map from the current script's teams, numbering columns in TeamTagger
     * declaration order rather than set order. Example: if the script holds the second and fourth
     * declared colours, they become columns 0 and 1.
     */
    private void updateTeamColumns() {
        teamsIndexesInBoardView = new LinkedHashMap<>();
        int index = 0;

        Set<TeamTagger> teams = ServerStore.getInstance().getGameScriptsRepository().getCurrentGameScript().getTeams();

        for (TeamTagger teamColor : TeamTagger.values()) {
            if (teams.contains(teamColor)){
                teamsIndexesInBoardView.put(index++,teamColor);
            }
        }

        // Both branches loop over the column count the view currently draws and clear chosenInGame
        // for kits whose column team is not in the script; indexes beyond the new map's size look
        // up null.
        if(view.getDrawnColumnCount()==teams.size()){
            for (int i = 0; i < view.getDrawnColumnCount() ; i++) {
                TeamTagger teamTagger = teamsIndexesInBoardView.get(i);
                if (!teams.contains(teamTagger)){
                    for (TaggerKit item : storage.getAllByTeam(teamTagger)) {
                        item.setChosenInGame(false);
                    }
                }
            }
        }else if(view.getDrawnColumnCount() > teams.size()){
            for (int i = 0; i < view.getDrawnColumnCount() ; i++) {
                TeamTagger teamTagger = teamsIndexesInBoardView.get(i);
                if (!teams.contains(teamTagger)){
                    for (TaggerKit item : storage.getAllByTeam(teamTagger)) {
                        item.setChosenInGame(false);
                    }
                }
            }
        }

        // Passes the column count and the map so the view can redraw its columns.
        view.updateTeamColumns(teamsIndexesInBoardView.size(),teamsIndexesInBoardView);
    }

    /**
     * Falls back to RED when there are no columns; otherwise returns the team of the first entry
     * in insertion order, which is column 0 once updateTeamColumns has run.
     */
    private TeamTagger getExistingTeamColor() {
        if (teamsIndexesInBoardView.isEmpty()) {
            return TeamTagger.RED;
        }
        return teamsIndexesInBoardView.values().iterator().next();
    }

    @Override
    public void changeTeam(TaggerKit kit,int previousIndex,int newIndex) {
        // Acts only when the target column's team differs from the kit's current team.
        if (kit.getTeam() != teamsIndexesInBoardView.get(newIndex) ){
            ServerStore store = ServerStore.getInstance();

            // If newIndex has no team in the map, getValue throws NullPointerException and the
            // colour is sent as 0 instead.
            try{
                store.getMessageSender().sendChangeColor(kit,
                        Tagger.ChangeColor.newBuilder().setColor(teamsIndexesInBoardView.get(newIndex).getValue())
                                .build());

            }catch (NullPointerException e){
                store.getMessageSender().sendChangeColor(kit, Tagger.ChangeColor.newBuilder().setColor(0)
                        .build());
            }
            GameScript currentScript = store.getGameManager().getCurrentScript();

            PlayerSettings playerSettings;

            // Settings come from the script's general settings, or else from its entry for the
            // target team; a missing entry falls back to RED's entry, and if that is missing too,
            // to defaults tinted with the target colour.
            if(currentScript.isGeneralSettings()){
                playerSettings = currentScript.getGeneralSettings();
            }else {
                playerSettings = currentScript.getTeamsSettingsMap().get(teamsIndexesInBoardView.get(newIndex));
            }

            if(playerSettings == null){
                playerSettings = currentScript.getTeamsSettingsMap().get(TeamTagger.RED);
            }

            // A column with no team takes the first column's team, or RED when there are no
            // columns.
            TeamTagger  color = teamsIndexesInBoardView.get(newIndex) == null ? getExistingTeamColor(): teamsIndexesInBoardView.get(newIndex);

            kit.getPlayerData().setTeamTaggerColor(color);

            PlayerSettings settings = playerSettings;
            if (settings == null) {
                settings = PlayerSettings.getDefaultPlayerSettings();
                settings.setColorOfDevice(color);
            }
            // A kit with individual settings uses them in place of the script's choice.
            if (kit.getTaggerKitSettingsType() == TaggerKitSettingsType.INDIVIDUAL_SETTINGS) {
                settings = kit.getIndividualPlayerSettings();
            }

            TaggerSettings taggerSettings2_5;

            // A preset kit takes its tagger settings from its preset, ignoring both the script and
            // individual settings; the kit's own volume is then applied in every case.
            if(kit.getTaggerKitSettingsType() == TaggerKitSettingsType.PRESET_SETTINGS){
                PlayerSettings presetPlayerSettings = kit.getPlayerData().getPreset().getSettings();
                taggerSettings2_5 = TaggerSettings.from(presetPlayerSettings);
            }else{
                taggerSettings2_5 = TaggerSettings.from(settings);
            }
            taggerSettings2_5.setSoundVolume(kit.getPlayerData().getVolume());
            kit.setTaggerSettings(taggerSettings2_5);
            // Stamps the change time in epoch milliseconds, then stores its difference from the
            // kit's boot time as ticks, cast to int. Example: boot time 1,000,000 and change time
            // 1,250,000 give 250,000.
            kit.setSettingsModificationTime(DateTime.now().getMillis());
            taggerSettings2_5.setSettingsModificationTicks((int) (kit.getSettingsModificationTime() - kit.getDeviceBootTime()));

            // The settings go to the device through the game manager first; the messages below
            // then send non-aggression, healing run, stress belt, super mode, damage, play time
            // and a sound.
            store.getGameManager().applySettings2_5ToDevice(kit);

            store.getMessageSender().sendSettingsNotAgr(kit,
                    Tagger.SettingsNotAgr.newBuilder()
                            .setIsActiv(currentScript.isNotAggressionControl() ? Tagger.StateBool.STATE_TRUE : Tagger.StateBool.STATE_FALSE)
                            .setPercentageSensitivity(currentScript.getPercentageSensitivity())
                            .build());
            store.getMessageSender().sendSettingsHealingRun(kit, Tagger.SettingsHealingRun.newBuilder()
                    .setIsActiv(currentScript.getHealingRun().isEnable() ? Tagger.StateBool.STATE_TRUE : Tagger.StateBool.STATE_FALSE)
                    .setAmountHealth(currentScript.getHealingRun().getHpPerStep())
                    .build());

            // Read back from the settings just stored on the kit, so the belt values match what
            // was applied.
            ShockBand shockBand = kit.getTaggerSettings().getShockBand();

            store.getMessageSender().sendStressBeltSettings(kit,StressBelt.StressBeltSettings.newBuilder()
                    .setManualModeChange(shockBand.isModeChange())
                    .setModeValue(shockBand.getMode())
                    .setVibroTimeMs(shockBand.getTimeOfVibro())
                    .setMultipleElectricShockAtDeath(shockBand.isMultipleElectricShockAtDeath())
                    .build());

            // Both branches send the same super mode fields; only the branch for types other than
            // ENABLE_SUPER_MODE adds the species derived from the type.
            if(kit.getTaggerSettings().getSuperMode().getType() == SuperModeType.ENABLE_SUPER_MODE){
                ServerStore.getInstance().getMessageSender().sendSuperModeSettings(kit,Tagger.SuperModeSettings.newBuilder()
                        .setActivityTime(kit.getTaggerSettings().getSuperMode().getActivityTime())
                        .setCooldown(kit.getTaggerSettings().getSuperMode().getCooldown())
                        .setIsActiv(kit.getTaggerSettings().getSuperMode().isActive() ? Tagger.StateBool.STATE_TRUE : Tagger.StateBool.STATE_FALSE)
                        .setTimeToActivate(kit.getTaggerSettings().getSuperMode().getTimeToActivate())
                        .build());
            }else{
                ServerStore.getInstance().getMessageSender().sendSuperModeSettings(kit,Tagger.SuperModeSettings.newBuilder()
                        .setActivityTime(kit.getTaggerSettings().getSuperMode().getActivityTime())
                        .setCooldown(kit.getTaggerSettings().getSuperMode().getCooldown())
                        .setIsActiv(kit.getTaggerSettings().getSuperMode().isActive() ? Tagger.StateBool.STATE_TRUE : Tagger.StateBool.STATE_FALSE)
                        .setTimeToActivate(kit.getTaggerSettings().getSuperMode().getTimeToActivate())
                        .setSpecies(kit.getTaggerSettings().getSuperMode().getType().toSpModSpecies())
                        .build());
            }

            store.getMessageSender().sendDiffDamage(kit,taggerSettings2_5.toDiffDamageMsg());
            // Sends the main timer's current time in seconds to the kit.
            store.getMessageSender().sendSetPlayTime(kit,Tagger.SetPlayTime.newBuilder().setTimeSec(MainGameTimer.getInstance().getCurrentTimeInSeconds()).build());
            // Columns are redrawn before the confirmation sound is sent.
            updateAllColumnContent();

            ServerStore.getInstance().getMessageSender().sendPlaySound(kit, ForpostServer.PlaySound.newBuilder().setId(Sounds.SYSTEM_EVENT.getId()).build());
        }
    }
    /**
     * Turns taggers off and clears teams before stopping a running game, then redraws;
     * removeAllFromTeams does the same without the turn-off message.
     */
    @Override
    public void turnOffAllTaggersInTeams() {
        ServerStore.getInstance().getGameManager().sendTurnOffTaggersInTeams();
        ServerStore.getInstance().getGameManager().resetTeamForProtoPlayers();
        if (ServerStore.getInstance().getGameManager().isGameIsRuning()){
            ServerStore.getInstance().getGameManager().stopGame(false);
        }
        updateAllColumnContent();
    }
    /**
     * Shares every .txt file under the app's external Documents folder through a multi-file send
     * chooser with a fixed recipient and subject; nothing happens when no file is found.
     */
    @Override
    public void sendLogs() {
        List<File> files = getListFiles(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS));
        if(files.size()>0){
            ArrayList<Uri> plainUrlsList = new ArrayList<>();
            for(int i=0; i<files.size(); i++) {
                // The authority must match a FileProvider declared by the app, and each file must
                // lie in one of its configured paths, or getUriForFile throws.
                plainUrlsList.add(FileProvider.getUriForFile(context,"net.telvino.operator",files.get(i)));
            }
            Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.setType("vnd.android.cursor.dir/email");
            String to[] = new String[1];
            to[0] = "logs@mail.example";
            intent.putExtra(Intent.EXTRA_EMAIL, to);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, plainUrlsList);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
            context.startActivity(Intent.createChooser(intent, "Send email..."));
        }
    }

    /**
     * Resets stored names, gives each kit the name now stored for its id, sends each new name to
     * the TV output, and then redraws through update.
     */
    @Override
    public void resetName() {
        AppSettings.resetUserNames();
        for (TaggerKit kit : ServerStore.getInstance().getProtoPlayerStorage().getAll()) {
            kit.setName(AppSettings.getNameById(kit.getId()));
            ServerStore.getInstance().getSenderTvout().sendChangePlayerName(Tvout.ChangePlayerName.newBuilder().setName(kit.getName()).setPlayerId(kit.getId()).build());
        }
        update();
    }

    @Override
    public void scriptEditClicked(GameScript script) {
        view.scriptEditClicked(script);
    }

    @Override
    public void createNewScript() {
        view.createNewScript();
    }

    /**
     * Unlike deleteScript, this always switches ServerStore's current script to the default, even
     * when a different script was deleted, and then reloads the list.
     */
    @Override
    public void removeScript(GameScript script) {
        repository.deleteGameScript(script.getGameScriptName());
        GameManager gameManager = ServerStore.getInstance().getGameManager();
        GameScriptsRepository currentRepository = ServerStore.getInstance().getGameScriptsRepository();
        currentRepository.setCurrentGameScript(currentRepository.getDefaultGameScript());
        gameManager.updateCurrentGameScript();
        updateScriptsFromRepo();
    }

    @Override
    public void presetEditClicked(Preset preset) {
        view.presetEditClicked(preset);
    }

    @Override
    public void createNewPreset() {
        view.createNewPreset();
    }

    /**
     * Deletes the preset by name only; no view refresh follows here.
     */
    @Override
    public void removePreset(Preset preset) {
        ServerStore.getInstance().getPresetsRepository().deletePreset(preset.getName());
    }

    /**
     * Collects .txt files depth-first from all subfolders; a path that is not a directory or
     * cannot be listed gives back an empty list.
     */
    private List<File> getListFiles(File parentDir) {
        ArrayList<File> inFiles = new ArrayList<>();
        File[] files = parentDir.listFiles();
        if(files!=null){
            if (files.length > 0)
                for (File file : files) {
                    if (file.isDirectory()) {
                        inFiles.addAll(getListFiles(file));
                    } else {
                        if(file.getName().endsWith(".txt")){
                            inFiles.add(file);
                        }
                    }
                }
        }
        return inFiles;
    }
    /**
     * Set in start and cleared in unsubscribeToUpdates; both being null is the cue for start to
     * create and register new listeners.
     */
    private OnCountDownListener onCountDownMainTimerListener;
    private OnCountDownListener onCountDownPreTimerListener;
    @Override
    public void requestChooserDialog(TeamTagger previousColor) {
        view.showChooserDialog(previousColor);
    }

    @Override
    public void requestVolumeChangeDialog() {
        // The dialog opens with the stored tagger and vest volumes; on confirm both are saved
        // before setSoundsForAll runs on the game manager.
        int teggerVolume = AppSettings.getTaggerVolume();
        int vestVolume = AppSettings.getVestVolume();
        view.showVolumeDialog((newTaggerVolume, newVestVolume) -> {
            AppSettings.setTagerVolume(newTaggerVolume);
            AppSettings.setVestVolume(newVestVolume);
            ServerStore.getInstance().getGameManager().setSoundsForAll();
        }, teggerVolume, vestVolume);
    }

    /**
     * Should be paired with unsubscribeToUpdates, which also removes the timer listeners added in
     * start.
     */
    @Override
    public void subscribeToUpdates() {
        ServerStore.getInstance().registerOnUpdatedUi(this);
        ServerStore.getInstance().registerOnTaggerUpdate(this);
        repository.registerOnUpdatedScripts(this);
    }

    @Override
    public void unsubscribeToUpdates() {
        ServerStore.getInstance().unregisterOnUpdatedUi(this);
        ServerStore.getInstance().unregisterOnTaggerUpdate(this);
        repository.unregisterOnUpdatedScripts(this);
        OnCountDownDispatcher.removeListener(onCountDownMainTimerListener);
        OnPretimerCountDownDispatcher.removeListener(onCountDownPreTimerListener);
        // Nulling both lets the next start register fresh timer listeners.
        onCountDownMainTimerListener = null;
        onCountDownPreTimerListener = null;
    }

    /**
     * Switches to the default script first only when the one being deleted is current, then
     * deletes it and shows the current script name from the constructor's repository.
     */
    @Override
    public void deleteScript(String scriptName) {
        GameScriptsRepository currentRepository = ServerStore.getInstance().getGameScriptsRepository();
        GameManager gameManager = ServerStore.getInstance().getGameManager();
        if (gameManager.getCurrentScript().getGameScriptName().equals(scriptName)) {
            currentRepository.setCurrentGameScript(currentRepository.getDefaultGameScript());
            gameManager.updateCurrentGameScript();
        }
        repository.deleteGameScript(scriptName);
        view.showCurrentScriptName(setGameScriptName(repository.getCurrentGameScript()));
    }

    /**
     * Order matters: the script becomes current, then the game manager reloads it, pushes team and
     * additional settings and checks the kits against it, presets are loaded with a callback that
     * ignores the result, and finally the name and columns are refreshed.
     */
    @Override
    public void applyScript(GameScript script) {
        repository.setCurrentGameScript(script);
        ServerStore store = ServerStore.getInstance();
        store.getGameManager().updateCurrentGameScript();
        store.getGameManager().setSettingsForTeams();
        store.getGameManager().setScriptSettingsForAdditional();
        store.getGameManager().checkTaggerKitInTeam(script);
        store.getPresetsRepository().getPresets(new PresetsDataSource.LoadPresetsCallback() {
            @Override
            public void onPresetsLoaded(List<Preset> presets) {
            }

            @Override
            public void onDataNotAvailable() {
            }
        });
        view.showCurrentScriptName(setGameScriptName(repository.getCurrentGameScript()));
        updateTeamColumns();
        updateAllColumnContent();
    }

    @Override
    public void removeAllFromTeams() {
        ServerStore.getInstance().getGameManager().resetTeamForProtoPlayers();
        if (ServerStore.getInstance().getGameManager().isGameIsRuning()){
            ServerStore.getInstance().getGameManager().stopGame(false);
        }

        updateAllColumnContent();
    }

    /**
     * Refreshes each column in map order by asking storage for that team's kits; an empty map
     * shows nothing.
     */
    @Override
    public void updateAllColumnContent(){
        for (Map.Entry<Integer, TeamTagger> integerTeamTaggerEntry : teamsIndexesInBoardView.entrySet()) {
            updateTeamColumn(integerTeamTaggerEntry.getKey(),integerTeamTaggerEntry.getValue());
        }
    }

    private void updateTeamColumn(int index, TeamTagger teamTagger){
        List<TaggerKit> kits = ServerStore.getInstance().getProtoPlayerStorage().getAllByTeam(teamTagger);
        view.showPlayers(index,kits);
    }

    /**
     * Replaces the listener for all instances; passing null stops log forwarding.
     */
    public static void setListener(GameEventsListener listener) {
        TeamDistributionPresenter.listener = listener;
    }

    @Override
    public void onLogChanged(List<BaseLogItem> logEntriesList) {
        // Log changes are dropped while no listener is set.
        if (listener != null){
            listener.showLogEvents(logEntriesList);
        }
    }

    @Override
    public void onLogCleared() {
        if (listener != null){
            listener.clearLog();
        }
    }

    /**
     * timeLastUpdate is moved forward by update only when more than 300 ms have passed since its
     * last value.
     */
    private long timeLastUpdate = 0;
    private long timeLastUpdateLogs = 0;

    /**
     * Columns are redrawn on every call; the 300 ms check only moves the timestamp.
     */
    @Override
    public void update() {
        updateAllColumnContent();
        long now = System.currentTimeMillis();
        if(now - timeLastUpdate > 300){
            timeLastUpdate = now;

        }
    }
    /**
     * Reloads scripts and hands gameScripts to the view; the list passed is whatever the load
     * callback has stored by then.
     */
    @Override
    public void updateScript() {
        updateScriptsFromRepo();
        view.updatePlayersAndScripts(gameScripts);
    }
    /**
     * Chooses the label to show: a predefined script with a resource name uses that string
     * resource; another predefined script drops the first three characters of its name, so
     * xyzMatch becomes Match; a custom script keeps its name. A non-empty second name overrides
     * all of these.
     */
    private String setGameScriptName(GameScript script) {
        String name;
        String nameRes = script.getNameResource();
        if (nameRes != null && !nameRes.isEmpty() && script.isPredefined()) {
            // getIdentifier returns 0 for an unknown name, and getText then throws.
            int resId = context.getResources().getIdentifier(nameRes, "string", context.getPackageName());
            name = context.getResources().getText(resId).toString();
        } else {
            name = script.isPredefined() ? script.getGameScriptName().substring(3) : script.getGameScriptName();
        }
        if (script.getGameScriptSecondName() != null && script.getGameScriptSecondName().length() != 0) {
            name = script.getGameScriptSecondName();
        }
        return name;
    }

    /**
     * Refreshes only this kit's row instead of whole columns.
     */
    @Override
    public void onUpdateTagger(TaggerKit kit) {
        view.updateItemRecyclerView(kit);
    }

}

/*
 * Presenter for the game scripts screen that passes most view events straight back to the view and
 * does real work in a few places. start seeds the database when the repository returns no scripts
 * for the configured equipment type, then shows the current script's display name. applyScript
 * makes a script current in the repository and has GameManager reload it and push team and
 * accessory settings. It then sends the script name and the base and control-point devices over
 * the Tvout sender. removeScript and deleteScript fall back to the repository's default script,
 * and checkScenarioUpdating re-applies the current script when its stored name matches the one
 * saved by setChangedScriptName.
 */
package net.telvino.operator.screens.game_scripts_screen;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.List;

import net.telvino.operator.R;
import net.telvino.operator.data.database.data_sources.GameScriptsDataSource;
import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice;
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmart;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MS;
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSMode;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMS;
import net.telvino.operator.data.game_entities.devices.accessories.sirius.Mode;
import net.telvino.operator.data.game_entities.scripts.DifficultType;
import net.telvino.operator.data.game_entities.scripts.EquipmentType;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.data.game_entities.scripts.GameScriptsRepository;
import net.telvino.operator.data.management.GameManager;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.proto_communication.proto_messages.Tvout;
import net.telvino.operator.proto_communication.tvout.TvoutManager;
import net.telvino.operator.util.SettingsManager;

/**
 * Listens to user actions and updates the screen based on user data.
 */
public class ScriptsPresenter implements ScriptsContract.Presenter {

    /**
     * Receives every display call; the constructor registers this presenter on it through
     * setPresenter.
     */
    private final ScriptsContract.View view;
    private final Context context;
    /**
     * Repository passed in by the caller; start reads the current script from the ServerStore
     * repository instead of this field.
     */
    private final GameScriptsRepository gameScriptsRepository;
    /**
     * Both gameManager and serverStore come from the ServerStore singleton, so they are the same
     * shared game state other screens use.
     */
    private final GameManager gameManager;
    private final ServerStore serverStore;

    /** Save name here when we have to change script */
    private String changedScriptName;

    /**
     * Registers with the view first, then resolves ServerStore and its GameManager; no scripts are
     * loaded until start runs.
     */
    public ScriptsPresenter(ScriptsContract.View view,
                            Context context,
                            GameScriptsRepository gameScriptsRepository) {
        this.view = view;
        this.context = context;
        this.gameScriptsRepository = gameScriptsRepository;

        view.setPresenter(this);

        serverStore = ServerStore.getInstance();
        gameManager = serverStore.getGameManager();
    }

    // Make sure scripts exist and show the current script name
    @Override
    public void start() {
        // Only seeds the database when it is empty; nothing here waits on the load or reports its
        // outcome.
        updateScriptsFromRepo();

        // Local variable shadows the field of the same name, so the current script comes from the
        // ServerStore repository.
        GameScriptsRepository gameScriptsRepository = ServerStore.getInstance().getGameScriptsRepository();

        GameScript currentGameScript = gameScriptsRepository.getCurrentGameScript();
        // Converted to the display name, so a user-set second name or a localized title is shown
        // rather than the stored name.
        String gameScriptName = setGameScriptName(currentGameScript);
        view.showCurrentScriptName(gameScriptName);
    }

    /**
     * No listeners are held, so subscribing and unsubscribing both do nothing.
     */
    @Override
    public void subscribeToUpdates() {}

    @Override
    public void unsubscribeToUpdates() {}

    // If there are no scripts for the equipment type, fill the database with them
    private void updateScriptsFromRepo() {
        // Scripts are checked for the equipment type currently chosen in SettingsManager, so each
        // type is seeded separately.
        EquipmentType equipmentType = SettingsManager.getInstance().getEquipmentType();
        gameScriptsRepository.getGameScripts(
                equipmentType,
                new GameScriptsDataSource.LoadGameScriptsCallback() {
                    @Override
                    public void onGameScriptsLoaded(List<GameScript> gameScripts) {
                        // Seeding happens only on a successful but empty load; onDataNotAvailable
                        // does nothing, so a failed load leaves the database as it is.
                        if (gameScripts.isEmpty()) {
                            gameScriptsRepository.populateDatabaseWithScripts();
                        }
                    }

                    @Override
                    public void onDataNotAvailable() {
                    }
                }
        );
    }

    /**
     * This and the following methods up to createNewScript hand the call to the view unchanged;
     * the presenter adds no logic to them.
     */
    @Override
    public void scriptEditClicked(GameScript gameScript) {
        view.scriptEditClicked(gameScript);
    }

    @Override
    public void exportScenario() {
        view.exportScenario();
    }

    @Override
    public void importSingleGameScriptToast() {
        view.showImportSingleGameScriptToast();
    }

    @Override
    public void importZeroGameScriptToast() {
        view.showImportZeroGameScriptToast();
    }

    /**
     * The imported count is passed on as given.
     */
    @Override
    public void importMultiplyGameScriptToast(int countScripts) {
        view.showImportMultiplyGameScriptToast(countScripts);
    }

    @Override
    public void createNewScript() {
        view.createNewScript();
    }

    // Remove game script
    @Override
    public void removeScript(GameScript gameScript) {
        // Deletes by stored name, then resets the current script to the default whether or not the
        // deleted script was current, unlike deleteScript below.
        gameScriptsRepository.deleteGameScript(gameScript.getGameScriptName());
        gameScriptsRepository.setCurrentGameScript(gameScriptsRepository.getDefaultGameScript());
        // GameManager picks up the new current script from the repository, so this must follow
        // setCurrentGameScript.
        gameManager.updateCurrentGameScript();
        // The view gets the display name here, whereas deleteScript passes the stored name.
        view.showAdapterForDeletingGameScripts(setGameScriptName(gameScript));
    }

    @Override
    public void deleteScript(String name) {
        // Compared by stored name against GameManager's script; only a match switches to the
        // default, and that switch happens before the delete so the current script is moved off
        // the name first.
        if (gameManager.getCurrentScript().getGameScriptName().
                equals(name)) {
            gameScriptsRepository.setCurrentGameScript(
                    gameScriptsRepository.getDefaultGameScript()
            );
            gameManager.updateCurrentGameScript();
        }
        gameScriptsRepository.deleteGameScript(name);
        view.showAdapterForDeletingGameScripts(name);
    }

    @Override
    public void detailsScript(GameScript gameScript) {
        // Builds the same name as setGameScriptName except that a user-set second name is not
        // applied here.
        String nameResource = gameScript.getNameResource();
        String name;

        // The string-resource lookup is used only for predefined scripts that carry a non-empty
        // resource key; getIdentifier searches this app's package.
        if (nameResource != null && !nameResource.isEmpty() && gameScript.isPredefined()) {
            int resourceId = context.getResources().getIdentifier(nameResource, "string",
                    context.getPackageName());
            name = context.getResources().getText(resourceId).toString();
        } else {
            if (gameScript.isPredefined()) {
                // A predefined script without a resource key drops the first three characters of
                // its stored name: a stored "abcFlag" is shown as "Flag".
                name = gameScript.getGameScriptName().substring(3);
            } else {
                name = gameScript.getGameScriptName();
            }
        }

        String description;

        // Predefined scripts with a description key get the localized text; all others use the
        // stored description, which may be null.
        if (gameScript.isPredefined() && gameScript.getDescriptionId() != null
                && !gameScript.getDescriptionId().isEmpty()) {
            String descriptionId = gameScript.getDescriptionId();
            @SuppressLint("DiscouragedApi") int resourceId = context.getResources()
                    .getIdentifier(descriptionId, "string",
                            context.getPackageName());
            description = context.getResources().getString(resourceId);
        } else {
            description = gameScript.getDescription();
        }

        DifficultType difficultType = gameScript.getDifficultType();

        String iconId = gameScript.getIconId();
        // Stays 0 when there is no icon key, and getIdentifier also returns 0 for a name it cannot
        // find, so the view gets 0 in both cases.
        int imageId = 0;
        if (iconId != null && !iconId.isEmpty()) {
            @SuppressLint("DiscouragedApi") int resourceId = context.getResources()
                    .getIdentifier(iconId, "drawable",
                            context.getPackageName());
            imageId = resourceId;
        }
        view.showDetailGameScriptInfo(name, description, difficultType, imageId);
    }

    @Override
    public void applyScript(GameScript gameScript) {
        // The list is scrolled back up before the script is switched.
        view.scrollToTop();

        // Order matters: the repository's current script is set first, GameManager reloads it, and
        // only then are team, accessory and device settings applied and sent.
        gameScriptsRepository.setCurrentGameScript(gameScript);

        gameManager.updateCurrentGameScript();

        gameManager.setSettingsForTeams();
        gameManager.setScriptSettingsForAdditional();
        gameManager.sendSettingsAddDevice();

        // check the tagger kits of the teams for this script
        gameManager.checkTaggerKitInTeam(gameScript);

        // set game script name to show on main page
        view.showCurrentScriptName(
                setGameScriptName(gameScriptsRepository.getCurrentGameScript()));

        // The scenario name sent to Tvout is the display name of the applied script; the four team
        // names are the app's localized strings.
        serverStore.getSenderTvout().sendGameInfo(Tvout.GameInfo.newBuilder()
                .setScenariyName(setGameScriptName(gameScript))
                .setRedTeamName(context.getString(R.string.red_team))
                .setBlueTeamName(context.getString(R.string.blue_team))
                .setYellowTeamName(context.getString(R.string.yellow_team))
                .setGreenTeamName(context.getString(R.string.green_team))
                .build());

        // A null device list skips every per-device Tvout message; only the GameInfo above is
        // sent.
        if (gameScript.getAdditionalDevices() != null) {
            for (BaseAdditionalDevice dev : gameScript.getAdditionalDevices()) {
                // The KTSmart type is looked up by the numeric value of the device's mode, so each
                // mode number must match a Tvout.KTSmartType number.
                if (dev instanceof CPSmart) {
                    serverStore.getSenderTvout().sendAddKtSmartDop(
                            Tvout.AddKTSmartDop.newBuilder().setDopId(dev.getId())
                                    .setKtsmartType(Tvout.KTSmartType.forNumber
                                            (((CPSmart) dev).getCPSmartSettings()
                                                    .getMode().getNumber())).build()
                    );
                }
                // A MiniMS is announced only in BASE mode, with its team number mapped through
                // TvoutManager; other modes send nothing.
                if (dev instanceof MiniMS) {
                    if (((MiniMS) dev).getMiniMSSettings().getMode() == Mode.BASE) {
                        serverStore.getSenderTvout().sendAddSirius(
                                Tvout.AddSiriusDop.newBuilder()
                                        .setDopId(dev.getId())
                                        .setSiriusType(Tvout.SiriusType.SIRIUS_TYPE_BASE)
                                        .setBaseTeam(
                                                TvoutManager.getTvoutTeamFromTeamNumber(
                                                    ((MiniMS) dev).getMiniMSSettings()
                                                    .getTeam().getValue()
                                                )
                                        )
                                        .build()
                        );
                    }
                }
                // MS devices send a message only in BASE mode, with a mapped team, or
                // CONTROL_POINT mode; any other mode sends nothing.
                if (dev instanceof MS) {
                    if (((MS) dev).getMSSettings().getMode() == MSMode.BASE) {
                        serverStore.getSenderTvout().sendAddMs(
                                Tvout.AddMSDop.newBuilder()
                                        .setDopId(dev.getId())
                                        .setMsType(Tvout.MSType.MS_TYPE_BASE)
                                        .setBaseTeam(
                                                TvoutManager.getTvoutTeamFromTeamNumber(
                                                        ((MS) dev).getMSSettings()
                                                                .getTeam().getValue()
                                                )
                                        )
                                        .build()
                        );
                    }
                    // The control-point message carries only the device id and type, no base team.
                    if (((MS) dev).getMSSettings().getMode() == MSMode.CONTROL_POINT) {
                        serverStore.getSenderTvout().sendAddMs(
                                Tvout.AddMSDop.newBuilder()
                                        .setDopId(dev.getId())
                                        .setMsType(Tvout.MSType.MS_TYPE_CONTROL_POINT)
                                        .build()
                        );
                    }
                }
            }
        }
    }

    /**
     * Helper method to get the game script name to display
     * @param gameScript game script
     */
    private String setGameScriptName(GameScript gameScript) {
        String gameScriptName;

        // Precedence: a non-empty second name wins; otherwise a predefined script with a resource
        // key uses the localized string, other predefined scripts drop the first three characters,
        // and user scripts keep their stored name. Example: a user script stored as "Night" with
        // second name "Night 2" shows "Night 2".
        String nameResource = gameScript.getNameResource();

        // set localized game script name
        if (nameResource != null && !nameResource.isEmpty()
                && gameScript.isPredefined()) {
            int resourceId = context.getResources().getIdentifier(nameResource, "string",
                    context.getPackageName());
            gameScriptName = context.getResources().getText(resourceId).toString();

        } else { // set game script name
            if (gameScript.isPredefined()) {
                gameScriptName = gameScript.getGameScriptName().substring(3);
            } else {
                gameScriptName = gameScript.getGameScriptName();
            }
        }

        // set name from edit text
        if (gameScript.getGameScriptSecondName() != null &&
                gameScript.getGameScriptSecondName().length() != 0) {
            // This overrides even a localized title, so a renamed predefined script shows the
            // user's text.
            gameScriptName = gameScript.getGameScriptSecondName();
        }

        return gameScriptName;
    }

    /** Save name here when we have to change script */
    @Override
    public void setChangedScriptName(String name) {
        // Kept until overwritten; checkScenarioUpdating reads it but never clears it, so later
        // checks compare against the same name again.
        this.changedScriptName = name;
    }

    // if we change a current game script then apply changing
    @Override
    public void checkScenarioUpdating() {
        // Returns without doing anything when there is no current script or no saved name.
        GameScript currentScript = gameScriptsRepository.getCurrentGameScript();
        if (currentScript == null) {
            return;
        }

        if (changedScriptName == null) {
            return;
        }

        String currentScriptName = currentScript.getGameScriptName();
        // Matches on stored name, not display name; a match runs the full applyScript, resending
        // settings and Tvout messages.
        if (changedScriptName.equals(currentScriptName)) {
            applyScript(currentScript);
        }
    }
}

/*
 * Presenter for the teams tab. It loads the named game script, treats the keys of its
 * team-settings map as the active teams, and pushes them and the general-settings flag to the
 * view. Activating or deactivating a team reloads the script by name, edits that map, saves the
 * script and mirrors the change in mActiveTeams. Opening general or per-team settings starts
 * SettingsActivity with the extras "GameScriptName", "PlayerSettings" and "ActiveTeamList". Every
 * onDataNotAvailable handler is empty, so a missing script leaves the state unchanged.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.team_tab;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import net.telvino.operator.data.database.data_sources.GameScriptsDataSource;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.scripts.GameScript;
import net.telvino.operator.proto_communication.ServerStore;
import net.telvino.operator.screens.screen_player_settings.SettingsActivity;

public class TeamsTabPresenter implements TeamsTabContract.Presenter {
    private String mGameScriptName;
    /**
     * Mirrors the key set of the stored team map. It is changed in place, so the view keeps
     * receiving the same set object.
     */
    private HashSet<TeamTagger> mActiveTeams;
    /**
     * Null until start loads a script that has a map.
     */
    private HashMap<TeamTagger, PlayerSettings> mTeamSettings;
    private final TeamsTabContract.View mTeamsTabView;
    /**
     * Null until loaded; startGeneralTeamSettings falls back to defaults in that case.
     */
    private PlayerSettings mGeneralSettings;

    Context mContext;
    GameScriptsDataSource mRepository;

    public TeamsTabPresenter(TeamsTabContract.View teamsTabFragment,
                             Context context,
                             String gameScriptName,
                             GameScriptsDataSource repository) {
        mTeamsTabView = teamsTabFragment;
        // Registers itself with the view during construction, so the view has its presenter as
        // soon as this object exists.
        mTeamsTabView.setPresenter(this);
        mActiveTeams = new HashSet<>();
        mGameScriptName = gameScriptName;

        mContext = context;
        mRepository = repository;
    }

    @Override
    public void start() {
        mRepository.getGameScript(mGameScriptName, new GameScriptsDataSource.GetGameScriptCallback() {
            @Override
            public void onGameScriptLoaded(GameScript gameScript) {
                // A null script or null map leaves the teams and the view untouched.
                // mGeneralSettings is assigned before the map check, so it is still updated when
                // the map is null.
                if (gameScript == null)
                    return;
                HashMap<TeamTagger, PlayerSettings> settingsMap = gameScript.getTeamsSettingsMap();
                mGeneralSettings = gameScript.getGeneralSettings();
                if (settingsMap == null)
                    return;
                mTeamSettings = settingsMap;
                // For example, a map keyed by two teams gives mActiveTeams exactly those two. The
                // view then shows them and applies the stored general mode.
                initActiveTeamList();
                mTeamsTabView.updateActiveTeamsList(mActiveTeams);
                mTeamsTabView.setGeneralSettingsMode(gameScript.isGeneralSettings());
            }

            @Override
            public void onDataNotAvailable() {
            }
        });
    }

    private void initActiveTeamList() {
        // Clearing first drops teams that are no longer keys in the map.
        mActiveTeams.clear();
        if (mTeamSettings != null) {
            Iterator iterator = mTeamSettings.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                mActiveTeams.add((TeamTagger) entry.getKey()); // получаем ключ
            }
        } else mActiveTeams = new HashSet<>();
    }

    @Override
    public void startGeneralTeamSettings() {
        PlayerSettings settings;
        if (mGeneralSettings == null) {
            settings = PlayerSettings.getDefaultPlayerSettings();
        } else settings = mGeneralSettings;

        Intent intent = new Intent(mContext, SettingsActivity.class);
        intent.putExtra("GameScriptName", mGameScriptName);
        intent.putExtra("PlayerSettings", settings);
        // Only this path sends the active set; the per-team path sends null under the same key.
        intent.putExtra("ActiveTeamList", mActiveTeams);
        mContext.startActivity(intent);
    }

    @Override
    public void setGeneralSettingsState(boolean value) {
        mRepository.getGameScript(mGameScriptName, new GameScriptsDataSource.GetGameScriptCallback() {
            @Override
            public void onGameScriptLoaded(GameScript gameScript) {
                gameScript.setGeneralSettings(value);
                mRepository.saveGameScript(gameScript);
                mTeamsTabView.updateActiveTeamsList(mActiveTeams);
            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    @Override
    public void startIndividualTeamSettings(TeamTagger teamColor) {
        // Refreshes mTeamSettings through the ServerStore repository. The lookup below sees the
        // refreshed map only if that callback has already run.
        getTeamSettingsFromRepository(mGameScriptName);

        PlayerSettings settings;
        // A stored entry is used as-is, and the colour is written into that same object. A team
        // with no entry gets fresh defaults with the colour set.
        if (mTeamSettings != null && mTeamSettings.containsKey(teamColor)) {
            settings = mTeamSettings.get(teamColor);
            settings.setColorOfDevice(teamColor);
        } else {
            settings = PlayerSettings.getDefaultPlayerSettings();
            settings.setColorOfDevice(teamColor);
        }

        Intent intent = new Intent(mContext, SettingsActivity.class);
        intent.putExtra("GameScriptName", mGameScriptName);
        intent.putExtra("PlayerSettings", settings);
        // The cast selects the putExtra(String, Serializable) overload; a bare null would match
        // several overloads.
        intent.putExtra("ActiveTeamList", (Serializable) null);
        mContext.startActivity(intent);
    }

    @Override
    public void activateTeam(TeamTagger teamColor) {
        mRepository.getGameScript(mGameScriptName, new GameScriptsDataSource.GetGameScriptCallback() {
            @Override
            public void onGameScriptLoaded(GameScript gameScript) {
                // проверяем содержиться ли в бд список команд
                if (gameScript.getTeamsSettingsMap() != null) {
                    // добавляем в уже созданный список команд новую команду с установками по-умолчанию
                    HashMap<TeamTagger, PlayerSettings> settingsMap = gameScript.getTeamsSettingsMap();
                    // put also replaces the existing settings of an already active team with
                    // defaults.
                    settingsMap.put(teamColor, PlayerSettings.getDefaultPlayerSettings());
                    gameScript.setTeamsSettingsMap(settingsMap);
                } else {
                    // создаём список команд котроый ранее не содержался в быза
                    HashMap<TeamTagger, PlayerSettings> HashMap = new HashMap<>();
                    HashMap.put(teamColor, PlayerSettings.getDefaultPlayerSettings());
                    gameScript.setTeamsSettingsMap(HashMap);
                }
                mRepository.saveGameScript(gameScript);
                // The in-memory set is updated only after the save call, and the view is refreshed
                // from it.
                mActiveTeams.add(teamColor);
                mTeamsTabView.updateActiveTeamsList(mActiveTeams);
            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    @Override
    public void deactivateTeam(TeamTagger teamColor) {
        mRepository.getGameScript(mGameScriptName, new GameScriptsDataSource.GetGameScriptCallback() {
            @Override
            public void onGameScriptLoaded(GameScript gameScript) {
                // проверяем содержиться ли в бд список команд
                if (gameScript.getTeamsSettingsMap() != null) {
                    // удаляем команду из уже созданного списка команд
                    HashMap<TeamTagger, PlayerSettings> settingsMap = gameScript.getTeamsSettingsMap();
                    // Removing a team that is not in the map changes nothing.
                    settingsMap.remove(teamColor);
                    gameScript.setTeamsSettingsMap(settingsMap);
                }
                // For example, deactivating the only team leaves size 0, so the warning shows. The
                // script is still saved with an empty map, and the list is emptied.
                if (gameScript.getTeamsSettingsMap() == null || gameScript.getTeamsSettingsMap().size() == 0) {
                    mTeamsTabView.showWarringMessage();
                }
                mRepository.saveGameScript(gameScript);
                mActiveTeams.remove(teamColor);
                mTeamsTabView.updateActiveTeamsList(mActiveTeams);
            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    private void getTeamSettingsFromRepository(String name) {
        // Goes through the ServerStore singleton's repository, not the mRepository passed to the
        // constructor.
        ServerStore.getInstance().getGameScriptsRepository().getGameScript(name, new GameScriptsDataSource.GetGameScriptCallback() {
            @Override
            public void onGameScriptLoaded(GameScript gameScript) {
                // May set mTeamSettings to null when the script has no map.
                mTeamSettings = gameScript.getTeamsSettingsMap();
            }

            @Override
            public void onDataNotAvailable() {
            }
        });
    }

    /**
     * Both subscription hooks do nothing for this presenter.
     */
    @Override
    public void subscribeToUpdates() {

    }

    @Override
    public void unsubscribeToUpdates() {

    }
}

/*
 * Treats a team as active for the named script when it is a key in the script's team-settings map,
 * and opens SettingsActivity for general or per-team settings. start loads the script, rebuilds
 * mActiveTeams from the map's keys and sends the set to the view. activateTeam and deactivateTeam
 * each reload the script, add an entry with default settings or remove the team's entry, save the
 * script, then update the cached set and the view. The view receives mActiveTeams by reference and
 * keeps it.
 */
package net.telvino.operator.scriptconstructor.teamtab;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import net.telvino.operator.controller.net.model.TeamTagger;
import net.telvino.operator.model.AppExecutors;
import net.telvino.operator.scriptconstructor.data.GameScript;
import net.telvino.operator.scriptconstructor.data.source.GameScriptsDataSource;
import net.telvino.operator.scriptconstructor.data.source.GameScriptsDatabase;
import net.telvino.operator.scriptconstructor.data.source.GameScriptsLocalDataSource;
import net.telvino.operator.scriptconstructor.data.source.GameScriptsRepository;
import net.telvino.operator.settings.SettingsActivity;
import net.telvino.operator.settings.data.PlayerSettings;

public class TeamsTabPresenter implements TeamsTabContract.Presenter {

    /**
     * Settings for each team as last loaded; null until start or getTeamSettingsFromRepository
     * supplies a map.
     */
    private HashMap<TeamTagger, PlayerSettings> mTeamSettings;
    private PlayerSettings mGeneralSettings;
    private HashSet<TeamTagger> mActiveTeams;

    @NonNull
    private final TeamsTabContract.View mTeamsTabView;
    private String mGameScriptName;

    Context mContext;
    GameScriptsDataSource mRepository;

    public TeamsTabPresenter(@NonNull TeamsTabContract.View teamsTabView, Context context,
                             String gameScriptName, GameScriptsDataSource repository){
        mTeamsTabView = teamsTabView;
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
                // A null script or a null map leaves the cached set and the view untouched, though
                // general settings are still taken when only the map is null.
                if (gameScript == null) return;
                HashMap<TeamTagger, PlayerSettings> teamSettings = gameScript.getTeamsSettingsMap();
                mGeneralSettings = gameScript.getGeneralSettings();

                if (teamSettings == null) return;
                mTeamSettings = teamSettings;
                initActiveTeamList();
                if (!mTeamsTabView.isGeneralSettingsModeOn()){
                    mTeamsTabView.updateActiveTeamsList(mActiveTeams);
                } else {
                    // When general mode is on, the view ends in general mode with its rows rebuilt
                    // from the new set.
                    mTeamsTabView.setGeneralSettingsMode(false);
                    mTeamsTabView.updateActiveTeamsList(mActiveTeams);
                    mTeamsTabView.setGeneralSettingsMode(true);
                }
            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    private void initActiveTeamList(){
        // Cleared in place so the view, which holds this same set, sees the new contents.
        mActiveTeams.clear();
        if (mTeamSettings != null){
            for (Map.Entry<TeamTagger, PlayerSettings> entry : mTeamSettings.entrySet()) {
                mActiveTeams.add(entry.getKey());
            }
        } else {
            mActiveTeams = new HashSet<>();
        }
    }

    @Override
    public void startGeneralTeamSettings() {
        // Falls back to default settings when the script has no general settings.
        PlayerSettings settings = mGeneralSettings != null ? mGeneralSettings : PlayerSettings.getDefaultPlayerSettings();

        Intent intent = new Intent(mContext, SettingsActivity.class);
        intent.putExtra("GameScriptName", mGameScriptName);
        intent.putExtra("PlayerSettings", settings);
        // General settings receive the whole active set, while per-team settings receive null
        // below.
        intent.putExtra("ActiveTeamList", mActiveTeams);

        mContext.startActivity(intent);

    }

    @Override
    public void startIndividualTeamSettings(TeamTagger team) {
        // Refreshes mTeamSettings through its own callback; if that callback runs after this
        // method returns, the lines below still read the earlier map.
        getTeamSettingsFromRepository(mGameScriptName);

        PlayerSettings settings;
        if (mTeamSettings != null && mTeamSettings.containsKey(team)){
            settings = mTeamSettings.get(team);
            // Writes the team's colour onto the cached settings object itself.
            settings.setColorOfDevice(team);
        } else {
            settings = PlayerSettings.getDefaultPlayerSettings();
            settings.setColorOfDevice(team);
        }

        Intent intent = new Intent(mContext, SettingsActivity.class);
        intent.putExtra("GameScriptName", mGameScriptName);
        intent.putExtra("PlayerSettings", settings);
        // The cast chooses the Serializable overload of putExtra; a bare null would match more
        // than one overload.
        intent.putExtra("ActiveTeamList", (HashSet<TeamTagger>)null);

        mContext.startActivity(intent);
    }

    @Override
    public void activateTeam(final TeamTagger teamColor) {
        mRepository.getGameScript(mGameScriptName, new GameScriptsDataSource.GetGameScriptCallback() {
            @Override
            public void onGameScriptLoaded(GameScript gameScript) {
                // Re-activating a team that already has an entry replaces its settings with the
                // defaults.
                if (gameScript.getTeamsSettingsMap() != null){
                    HashMap<TeamTagger, PlayerSettings> map = gameScript.getTeamsSettingsMap();
                    map.put(teamColor, PlayerSettings.getDefaultPlayerSettings());
                    gameScript.setTeamsSettingsMap(map);
                } else {
                    HashMap<TeamTagger, PlayerSettings> map = new HashMap<>();
                    map.put(teamColor, PlayerSettings.getDefaultPlayerSettings());
                    gameScript.setTeamsSettingsMap(map);
                }

                // Saved before the local set and the view change.
                mRepository.saveGameScript(gameScript);
                mActiveTeams.add(teamColor);
                mTeamsTabView.updateActiveTeamsList(mActiveTeams);
            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }

    @Override
    public void deactivateTeam(final TeamTagger teamColor) {
        mRepository.getGameScript(mGameScriptName, new GameScriptsDataSource.GetGameScriptCallback() {
            @Override
            public void onGameScriptLoaded(GameScript gameScript) {
                if (gameScript.getTeamsSettingsMap() != null){
                    HashMap<TeamTagger, PlayerSettings> map = gameScript.getTeamsSettingsMap();
                    map.remove(teamColor);
                    gameScript.setTeamsSettingsMap(map);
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

    private void getTeamSettingsFromRepository(String scriptName){
        // Builds its own repository from the database singleton instead of using mRepository.
        GameScriptsDatabase database = GameScriptsDatabase.getInstance(mContext);
        GameScriptsRepository repository = GameScriptsRepository.getInstance(GameScriptsLocalDataSource.getInstance(new AppExecutors(), database.gameScriptDao()));
        repository.getGameScript(scriptName, new GameScriptsDataSource.GetGameScriptCallback() {
            @Override
            public void onGameScriptLoaded(GameScript script) {
                // Replaces the cache even when the script's map is null.
                mTeamSettings = script.getTeamsSettingsMap();
            }

            @Override
            public void onDataNotAvailable() {

            }
        });
    }
}

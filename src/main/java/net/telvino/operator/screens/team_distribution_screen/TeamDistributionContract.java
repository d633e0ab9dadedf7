/*
 * Pairs the team-distribution screen's View and Presenter. The View methods are what the presenter
 * calls to render players, team columns, script names and dialogs, and the Presenter methods are
 * what the view calls on user actions such as changing a team, editing presets and scripts, or
 * turning taggers off.
 */
package net.telvino.operator.screens.team_distribution_screen;

import java.util.List;
import java.util.Map;

import net.telvino.operator.base.BasePresenter;
import net.telvino.operator.base.BaseView;
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;
import net.telvino.operator.data.game_entities.presets.Preset;
import net.telvino.operator.data.game_entities.scripts.GameScript;

public interface TeamDistributionContract {

    interface View extends BaseView<Presenter> {

        void updateColumnsAfterClosingDialog();
        void showGameControlInterface(boolean isShow);
        void showVolumeDialog(VolumeChangeListener volumeChangeListener, int volume, int taggerId);
        void presetEditClicked(Preset preset);
        void scriptEditClicked(GameScript script);
        void createNewPreset();
        void createNewScript();
        void updatePlayersAndScripts(List<GameScript> scripts);
        int getDrawnColumnCount();
        /**
         * Shows the given players in the column identified by teamId.
         */
        void showPlayers(int teamId, List<TaggerKit> taggerKitList);
        void showChooserDialog(TeamTagger teamTagger);
        void showCurrentScriptName(String scriptName);
        /**
         * Sets the number of team columns and which team each column index shows.
         */
        void updateTeamColumns(int teamColumns, Map<Integer, TeamTagger> columnsTeamMap);
        void updateItemRecyclerView(TaggerKit taggerKit);

        /**
         * Passed into showVolumeDialog and called back with the chosen volume and the tagger id it
         * applies to.
         */
        interface VolumeChangeListener{
            void changeGeneralVolume(int volume, int taggerId);
        }
    }

    interface Presenter extends BasePresenter {

        void updateAllColumnContent();

        void requestVolumeChangeDialog();
        /**
         * Gets the player, the column it goes to and its position in that column's adapter, so one
         * item can be updated.
         */
        void changeTeam(TaggerKit taggerKit, int columnNumber, int itemPositionInAdapter);

        void presetEditClicked(Preset preset);
        void scriptEditClicked(GameScript script);
        void createNewPreset();
        void createNewScript();
        void removePreset(Preset preset);
        void removeScript(GameScript script);
        void deleteScript(String scriptName);
        /**
         * Through this request the View's showChooserDialog opens the team picker for the given
         * team.
         */
        void requestChooserDialog(TeamTagger teamTagger);
        void applyScript(GameScript gameScript);
        void resetName();
        void removeAllFromTeams();
        void turnOffAllTaggersInTeams();
        void sendLogs();
    }
}

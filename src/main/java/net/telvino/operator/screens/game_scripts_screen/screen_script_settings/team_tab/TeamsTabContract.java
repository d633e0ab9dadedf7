/*
 * Contract between the teams tab view and its presenter. The presenter pushes the set of active
 * teams, the general-settings flag and a warning to the view. The view passes user actions back:
 * toggling a team on or off, opening general or per-team settings, and switching general mode.
 */
package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.team_tab;

import java.util.HashSet;

import net.telvino.operator.base.BasePresenter;
import net.telvino.operator.base.BaseView;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;

public interface TeamsTabContract {
    interface View extends BaseView<Presenter>{
        void updateActiveTeamsList(HashSet<TeamTagger> activeTeams);
        void setGeneralSettingsMode(boolean mode);
        void showWarringMessage();
    }
    interface Presenter extends BasePresenter{
        void startGeneralTeamSettings();
        void setGeneralSettingsState(boolean bool);
        void startIndividualTeamSettings(TeamTagger TagCol);
        void activateTeam(TeamTagger tag);
        void deactivateTeam(TeamTagger tag);
    }
}

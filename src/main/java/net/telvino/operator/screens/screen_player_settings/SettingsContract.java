/*
 * Defines how the settings presenter and its view talk. The presenter toggles teams and saves or
 * resets settings. The view displays settings and teams and exposes script-wide values, such as
 * healing run, non-aggression control and sensitivity, which the presenter writes back into the
 * game script.
 */
package net.telvino.operator.screens.screen_player_settings;

import java.util.HashSet;

import net.telvino.operator.base.BasePresenter;
import net.telvino.operator.base.BaseView;
import net.telvino.operator.data.game_entities.devices.kit.PlayerSettings;
import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;

public interface SettingsContract {
    interface Presenter extends BasePresenter{
        void updateActiveTeamsList(TeamTagger teamTagger);
        void saveSettings(PlayerSettings playerSettings);
        void resetSettings();
    }
    interface View extends BaseView<Presenter> {
        void updateDisplayedValues(PlayerSettings playerSettings);

        void updateActiveTeamsView(HashSet<TeamTagger> activeTeams);

        int getHealingRunValue();
        void setHealingRunValue(int value);

        boolean getNotAggressionControl();
        void setNotAggressionControl(boolean someState);

        int getPercentageSensitivity();
        void setPercentageSensitivity(int persCent);

        int getVestVolumeValue();

        void hideActiveTeams();
    }
}

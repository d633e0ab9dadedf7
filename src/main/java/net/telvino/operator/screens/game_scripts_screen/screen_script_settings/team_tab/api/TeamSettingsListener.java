package net.telvino.operator.screens.game_scripts_screen.screen_script_settings.team_tab.api;

import net.telvino.operator.data.game_entities.devices.kit.TeamTagger;

/**
 * Интерфейс для обратных вызовов на стороне команд
 */
public interface TeamSettingsListener {

    //Включен/Выключен переключатель команды
    void onSwitchButtonChecked(TeamTagger team);
    /**
     * Called with the same team that was passed to onSwitchButtonChecked, once the switch is
     * turned off.
     */
    void onSwitchButtonUnchecked(TeamTagger team);

    //Нажатие на кнопку команды
    void onTeamSettingsClick(TeamTagger team);

    //Включение/отключение общих настроек команд
    void onChangeGeneralSettings(boolean on);
}

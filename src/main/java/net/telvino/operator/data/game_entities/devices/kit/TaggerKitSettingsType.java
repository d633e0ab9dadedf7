package net.telvino.operator.data.game_entities.devices.kit;

/** Определяет, тип настроек для тагера*/
public enum TaggerKitSettingsType {
    /**Настройки, с которыми начинается игра*/    GAME_SCRIPT_SETTINGS,
    /**Настройки, которые изменяются на устройстве игрока*/INDIVIDUAL_SETTINGS,
    /**Настройки, для коллективной установки*/       PRESET_SETTINGS,
    /** Настройки, которые пришли с удаленного сервера*/REMOTE_SETTINGS;
}

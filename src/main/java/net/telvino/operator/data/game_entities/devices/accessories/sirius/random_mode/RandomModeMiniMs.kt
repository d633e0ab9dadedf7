package net.telvino.operator.data.game_entities.devices.accessories.sirius.random_mode

import net.telvino.operator.data.game_entities.devices.accessories.sirius.random_mode.ammo.AmmoModeSettings

/**
 * Groups the common timing and every per-mode block, each built from DefaultRandomModeSettings
 * values.
 */
class RandomModeMiniMs {

    //Общие настройки для всех режимов
    var commonSettings = CommonSettings()

    //Настройки режима патронов и магазинов
    var ammoModeSettings = AmmoModeSettings()

    //Настройки для мгновенной смерти
    var magnumModeSettings = MagnumModeSettings()

    //Настройки для добавления ХП
    var medicineModeSettings = MedicineModeSettings()

    //Настройки для радиационного фона
    var radiationModeSettings = RadiationModeSettings()
}

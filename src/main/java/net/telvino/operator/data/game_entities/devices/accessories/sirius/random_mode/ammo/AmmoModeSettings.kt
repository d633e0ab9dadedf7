package net.telvino.operator.data.game_entities.devices.accessories.sirius.random_mode.ammo

import net.telvino.operator.data.game_entities.devices.accessories.sirius.random_mode.BaseModeSettings
import net.telvino.operator.data.game_entities.devices.accessories.sirius.random_mode.DefaultRandomModeSettings

/**
 * Which count applies depends on ammo; the other value is kept but not relevant to the chosen
 * mode.
 */
class AmmoModeSettings : BaseModeSettings() {

    //вариант добавления патронов
    var ammo: Ammo = DefaultRandomModeSettings.ammoMode

    //Количество добавляемых патронов (если выбрано добавление патронов)
    var addBullets: Int = DefaultRandomModeSettings.addMagazine

    //Количество добавляемых магазинов (если выбрано добавление магазинов)
    var addClips: Int = DefaultRandomModeSettings.addClips
}

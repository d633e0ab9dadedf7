package net.telvino.operator.data.game_entities.devices.accessories.sirius.random_mode

/**
 * The damage value is the instant-kill threshold for this mode.
 */
class MagnumModeSettings : BaseModeSettings() {
    //максимальное здоровье для мгновенного убийства
    var damage: Int = DefaultRandomModeSettings.magnumDamage
}

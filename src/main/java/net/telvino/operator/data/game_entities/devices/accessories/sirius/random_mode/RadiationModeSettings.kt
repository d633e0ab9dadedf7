package net.telvino.operator.data.game_entities.devices.accessories.sirius.random_mode

/**
 * Removes radiationDamage health, which defaults to 9.
 */
class RadiationModeSettings : BaseModeSettings() {
    //значение здоровья которое будет убрано
    var radiationDamage: Int = DefaultRandomModeSettings.radiationDamage
}

package net.telvino.operator.data.game_entities.devices.accessories.sirius.random_mode

/**
 * Heals by addHealth, which defaults to 9.
 */
class MedicineModeSettings : BaseModeSettings() {
    //значение здоровья которое будет добавлено
    var addHealth: Int = DefaultRandomModeSettings.addHealthMedicineMode
}

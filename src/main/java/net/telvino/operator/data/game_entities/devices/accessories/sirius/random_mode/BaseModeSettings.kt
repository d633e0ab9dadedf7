package net.telvino.operator.data.game_entities.devices.accessories.sirius.random_mode

/**
 * Shared base for every random mode; each subclass adds only its own value.
 */
open class BaseModeSettings {

    //Включен ли данный режим
    var enable = false

    //Игнорировать ли данный режим (не использовать в качестве результата)
    var ignore = DefaultRandomModeSettings.ignore

}

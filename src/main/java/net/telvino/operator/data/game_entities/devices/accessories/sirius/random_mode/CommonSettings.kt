package net.telvino.operator.data.game_entities.devices.accessories.sirius.random_mode

/**
 * Timing rules that apply to all random modes at once.
 */
class CommonSettings {

    //Если ли генерация каждый минимальный интервал минут либо рандомно
    //из диапазона событий [Min, Max]
    var isRandomInterval: Boolean = DefaultRandomModeSettings.intervalMode

    //Интервал минимальный в минутах
    var minInterval: Int = DefaultRandomModeSettings.minIntervalValue

    //Интервал максимальный в минутах
    var maxInterval: Int = DefaultRandomModeSettings.maxIntervalValue
}

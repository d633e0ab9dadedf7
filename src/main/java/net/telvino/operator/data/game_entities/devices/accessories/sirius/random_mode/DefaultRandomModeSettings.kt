package net.telvino.operator.data.game_entities.devices.accessories.sirius.random_mode

import net.telvino.operator.data.game_entities.devices.accessories.sirius.random_mode.ammo.Ammo

/**
 * Initial values for a fresh RandomModeMiniMs; changing them changes only newly created settings
 * objects.
 */
object DefaultRandomModeSettings {

    //Включен ли данный режим
    const val enable = true

    //Игнорировать ли данный режим (не использовать в качестве результата)
    const val ignore = false

    //Если ли генерация каждый минимальный интервал минут либо рандомно
    //из диапазона событий [Min, Max]
    const val intervalMode = true

    //мин значение для интервала
    const val minIntervalValue = 10

    //макс значение для интервала
    const val maxIntervalValue = 100

    //====================================================================================

    //вариант добавления патронов
    val ammoMode = Ammo.ADD_MAGAZINES

    //Количество добавляемых патронов (если выбрано добавление патронов)
    const val addMagazine = 0

    //Количество добавляемых магазинов (если выбрано добавление магазинов)
    const val addClips = 5

    //====================================================================================

    //Урон для мгновенного убийства от магнума
    const val magnumDamage = 14
    const val enableMagnum = false

    //====================================================================================

    //Значение для добавления здоровья через мини МС
    const val addHealthMedicineMode = 9

    //====================================================================================

    //Урон от радиации
    const val radiationDamage = 9
}

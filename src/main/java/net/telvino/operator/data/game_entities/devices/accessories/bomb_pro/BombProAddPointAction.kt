package net.telvino.operator.data.game_entities.devices.accessories.bomb_pro

/**
 * Order matters if the ordinal is ever persisted or sent, so append new actions at the end.
 */
enum class BombProAddPointAction {
    DEMINE,    // Обезвреживание
    ACTIVATED, // Активация
    EXPLODED   // Срабатывание (взрыв)
}

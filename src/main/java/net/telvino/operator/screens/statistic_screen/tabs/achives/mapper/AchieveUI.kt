package net.telvino.operator.screens.statistic_screen.tabs.achives.mapper

import net.telvino.operator.data.game_entities.devices.kit.Achievement

/**
 * One honour-desk card: the achievement and the "name (ID n)" of the player who holds it, or "-".
 */
data class AchieveUI(val achieve: Achievement, val deviceNameAndID: String)

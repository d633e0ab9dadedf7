/*
 * Turns a map from achievements to devices into AchieveUI rows ordered by achievement priority,
 * each with a label for the device that earns it. convert walks every entry and gets the label
 * from deviceNameAndIDMaster. That method hands the choice to deviceAchieve and falls back to "-"
 * when the list is null or empty, or when no device is chosen. For most achievements,
 * deviceAchieve sorts the devices by the statistic tied to that achievement and takes the leader
 * only when its value is nonzero.
 */
package net.telvino.operator.screens.statistic_screen.tabs.achives.mapper

import net.telvino.operator.data.game_entities.devices.kit.Achievement
import net.telvino.operator.data.game_entities.devices.kit.TaggerKit

class AchieveMapper {

    companion object {

        fun convert(map: Map<Achievement, List<TaggerKit>>): List<AchieveUI> {
            val achieves = mutableListOf<AchieveUI>()
            map.forEach { (achieve, devices) ->
                achieves.add(AchieveUI(achieve, deviceNameAndIDMaster(achieve, devices)))
            }
            // sortBy is stable, so achievements with equal priority keep the map's iteration
            // order.
            achieves.sortBy { it.achieve.priority }
            return achieves
        }

        private fun deviceNameAndIDMaster(
            achieve: Achievement,
            devices: List<TaggerKit>?
        ): String {
            var deviceNameAndID = "-"
            // This check is needed because deviceAchieve reads deviceList[0] directly and would
            // throw on an empty list.
            if (devices != null && !devices.isEmpty()) {
                val device = deviceAchieve(achieve, devices)
                if (device != null) {
                    // For example, name "Alpha" with id 7 gives "Alpha (ID 7)".
                    deviceNameAndID = device.name + " (ID " + device.id + ")"
                }
            }
            return deviceNameAndID
        }

        private fun deviceAchieve(
            achieve: Achievement,
            devices: List<TaggerKit>
        ): TaggerKit? {
            var device: TaggerKit? = null
            // Achievements with no branch here return null, which the caller shows as "-".
            when (achieve) {
                Achievement.PROFESSIONAL ->                     //KDR
                {
                    // The descending sort puts the highest KDR first, and on a tie the earlier
                    // device in the input wins. A top value of exactly 0.0 leaves the result null,
                    // while a negative top value is still chosen. The branches below follow the
                    // same rule.
                    val deviceList = devices.sortedByDescending { it.playerData.kdr }
                    if (deviceList[0].playerData.kdr != 0.0) {
                        device = deviceList[0]
                    }
                }
                Achievement.IRRESISTIBLE ->                     //очки
                {
                    val deviceList = devices.sortedByDescending { it.playerData.playerGamePoints }
                    if (deviceList[0].playerData.playerGamePoints != 0) {
                        device = deviceList[0]
                    }
                }
                Achievement.DOMINATOR ->                     //захват КТ
                {
                    val deviceList = devices.sortedByDescending { it.playerData.capturesCpCount }
                    if (deviceList[0].playerData.capturesCpCount != 0) {
                        device = deviceList[0]
                    }
                }
                Achievement.DEACTIVATOR ->                     //убийство
                {
                    val deviceList = devices.sortedByDescending { it.playerData.killedCount }
                    if (deviceList[0].playerData.killedCount != 0) {
                        device = deviceList[0]
                    }
                }
                Achievement.SNIPER ->                     //меткость
                {
                    val deviceList = devices.sortedByDescending { it.playerData.accuracy }
                    if (deviceList[0].playerData.accuracy != 0.0) {
                        device = deviceList[0]
                    }
                }
                Achievement.STORMTROOPER ->                     //ранение
                {
                    val deviceList = devices.sortedByDescending { it.playerData.woundedCount }
                    if (deviceList[0].playerData.woundedCount != 0) {
                        device = deviceList[0]
                    }
                }
                Achievement.FAST ->                     //быстрый
                {
                    // Only players whose first-kill time is above zero are considered; a time of
                    // zero or less leaves the device unassigned. The earliest first kill wins.
                    val deviceList = devices.sortedBy { it.playerData.firstKillTime }
                    for (i in deviceList) {
                        if (i.playerData.firstKillTime > 0.0) {
                            device = i
                            break
                        }
                    }
                }
                else -> {
                }
            }
            return device
        }
    }
}

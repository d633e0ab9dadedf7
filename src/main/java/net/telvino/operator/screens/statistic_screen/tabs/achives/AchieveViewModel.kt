/*
 * Exposes the achievement map from player storage as a list of AchieveUI items. The map is run
 * through AchieveMapper.convert each time the source LiveData emits, and every call to achieves()
 * builds a new mapped LiveData.
 */
package net.telvino.operator.screens.statistic_screen.tabs.achives

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import net.telvino.operator.proto_communication.ServerStore
import net.telvino.operator.screens.statistic_screen.tabs.achives.mapper.AchieveMapper
import net.telvino.operator.screens.statistic_screen.tabs.achives.mapper.AchieveUI

class AchieveViewModel : ViewModel() {

    fun achieves(): LiveData<List<AchieveUI>> = Transformations.map(ServerStore.getInstance().protoPlayerStorage.achieves()) { map ->
        AchieveMapper.convert(map)
    }
}

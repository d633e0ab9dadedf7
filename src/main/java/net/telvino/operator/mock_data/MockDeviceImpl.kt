/*
 * Builds fake device lists for a given DevType without real hardware. Both public methods dispatch
 * on the type with a when. Each accessory type goes to a private generator that creates
 * countMockDevice objects numbered from 1 and gives most of them default settings from their
 * builders. The Netronic tagger list is empty, and types outside the listed cases get an empty
 * mutable list. The class holds no changing state, so every call builds fresh lists and objects.
 */
package net.telvino.operator.mock_data

import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice
import net.telvino.operator.data.game_entities.devices.accessories.BaseDevice
import net.telvino.operator.data.game_entities.devices.accessories.bomb_pro.BombPRO
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmart
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmartData
import net.telvino.operator.data.game_entities.devices.accessories.cp_smart.CPSmartSettings
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MS
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSData
import net.telvino.operator.data.game_entities.devices.accessories.multi_station.MSSettings
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMS
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMSData
import net.telvino.operator.data.game_entities.devices.accessories.sirius.MiniMSSettings
import net.telvino.operator.proto_communication.proto_messages.ForpostServer.DevType

class MockDeviceImpl : MockDevice {
    /**
     * Every accessory generator loops over 1..countMockDevice, so each list holds 15 devices with
     * ids 1 through 15.
     */
    private val countMockDevice: Int = 15
    private val countMockDeviceKTS: Int = 5
    private val countMockDeviceMS: Int = 5
    private val countMockDeviceMiniMS: Int = 5
    private val countMockDeviceBombPro: Int = 5

    /**
     * Only TAGER_NETRONIC reaches a generator, which returns an empty list; types not named here
     * also yield an empty list.
     */
    override fun initDevice(type: DevType): List<BaseDevice> {
        return when (type) {
            DevType.TAGER_NETRONIC -> generateTaggerNetronic()
            DevType.TAGER_ECLIPSE -> TODO()
            DevType.TAGER_PULSE -> TODO()
            DevType.TAGER_F05 -> TODO()
            else -> {
                mutableListOf<BaseDevice>()
            }
        }
    }

    /**
     * The four accessory types map to their generators; a tagger or any other type gets an empty
     * list rather than an error.
     */
    override fun initAddDevice(type: DevType): List<BaseAdditionalDevice> {
        return when (type) {
            DevType.KTS -> generateKTS()
            DevType.MS -> generateMS()
            DevType.miniMS -> generateMiniMS()
            DevType.BOMB_PRO -> generateBombPro()
            else -> mutableListOf()
        }
    }

    private fun generateTaggerNetronic(): List<BaseDevice> {
        return mutableListOf<BaseDevice>()
    }

    private fun generateKTS(): List<BaseAdditionalDevice> {
        val res = mutableListOf<BaseAdditionalDevice>()
        // The loop index doubles as the device id, so the list holds CPSmart ids 1 to 15 in order.
        for (x in 1..countMockDevice) {
            var cpSmartSettings: CPSmart = CPSmart(CPSmartData(), id = x)
            // No builder options are set, so each mock gets the builder's default settings,
            // assigned before the device joins the list.
            val builder = CPSmartSettings.Builder()
            cpSmartSettings.settings = builder.build()
            cpSmartSettings.getCPSmartSettings()
            res.add(cpSmartSettings)
        }
        return res
    }

    private fun generateMS(): List<BaseAdditionalDevice> {
        val res = mutableListOf<BaseAdditionalDevice>()
        for (x in 1..countMockDevice) {
            // Same pattern as KTS: fresh MSData, id x and default MSSettings per device.
            val msSettings: MS = MS(MSData(), id = x)
            val builder = MSSettings.Builder()
            msSettings.settings = builder.build()
            res.add(msSettings)
        }
        return res
    }

    private fun generateMiniMS(): List<BaseAdditionalDevice> {
        val res = mutableListOf<BaseAdditionalDevice>()
        for (x in 1..countMockDevice) {
            val miniMSData = MiniMSData()
            var miniMSSettings: MiniMS = MiniMS(miniMSData, id = x)
            val builder = MiniMSSettings.Builder()
            miniMSSettings.settings = builder.build()
            res.add(miniMSSettings)
        }
        return res
    }

    private fun generateTaggerEclipse(): List<BaseDevice> {
        return mutableListOf<BaseDevice>()
    }


    private fun generateTaggerPulse(): List<BaseDevice> {
        return mutableListOf<BaseDevice>()
    }

    private fun generateBombPro(): List<BaseAdditionalDevice> {
        // apply fills the list in place and returns it; BombPRO receives only the id, with no data
        // or settings object.
        return mutableListOf<BaseAdditionalDevice>().apply {
            for (x in 1..countMockDevice) {
                add(BombPRO(x))
            }
        }
    }

    private fun generateTaggerF06(): List<BaseDevice> {
        return mutableListOf<BaseDevice>()
    }
}

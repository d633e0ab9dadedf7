/*
 * Contract for producing mock device lists from a DevType, one call returning BaseDevice lists and
 * the other BaseAdditionalDevice lists.
 */
package net.telvino.operator.mock_data

import net.telvino.operator.data.game_entities.devices.accessories.BaseAdditionalDevice
import net.telvino.operator.data.game_entities.devices.accessories.BaseDevice
import net.telvino.operator.proto_communication.proto_messages.ForpostServer.DevType

interface MockDevice {
    fun initDevice(type: DevType): List<BaseDevice>
    fun initAddDevice(type: DevType): List<BaseAdditionalDevice>
}

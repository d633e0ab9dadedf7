/*
 * Enumerates ways of adding ammo, each pairing a protocol number with a string resource.
 */
package net.telvino.operator.data.game_entities.devices.accessories.sirius.random_mode.ammo

import net.telvino.operator.OperatorApplication
import net.telvino.operator.R

enum class Ammo constructor(
    val protoValue: Int,
    val stringRes: Int
) {
    ADD_BULLETS(1, R.string.add_bullets),
    ADD_MAGAZINES(2, R.string.add_magazines);

    /**
     * Shows the localized label, read through the application context.
     */
    override fun toString(): String {
        return OperatorApplication.getAppContext().getString(stringRes)
    }
}

/*
 * Callbacks for switching on service mode and opening the logs fragment.
 */
package net.telvino.operator.screens.global_settings_screen

interface ServiceModeActivatedImpl{
    fun onActivateServiceMode()

    fun onActivateLogsFragment()
}

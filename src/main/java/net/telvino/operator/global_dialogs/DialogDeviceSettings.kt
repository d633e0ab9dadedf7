/*
 * Contract a settings dialog implements to set up its root view and UI.
 */
package net.telvino.operator.global_dialogs

interface DialogDeviceSettings {
    fun initRootView()
    fun initUI()
}

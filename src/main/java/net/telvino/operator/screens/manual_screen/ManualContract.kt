/*
 * Callback that hides a progress indicator; ManualFragment implements it.
 */
package net.telvino.operator.screens.manual_screen

interface ManualContract {

    fun hideProgressBar()
}

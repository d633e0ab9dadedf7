/*
 * Callback that CustomPresetFragment fires after a tapped preset is applied or cleared.
 */
package net.telvino.operator.screens.team_distribution_screen.dialogs.action_dialog.fragments;

public interface OnChangedPresetListener {
    void changed();
}

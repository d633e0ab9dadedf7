package net.telvino.operator.screens.team_distribution_screen.dialogs.action_dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which PlayerActionDialog receives its injections within the fragment component.
 */
@OriginatingElement(
    topLevelClass = PlayerActionDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlayerActionDialog_GeneratedInjector {
  /**
   * Called once per dialog from Hilt_PlayerActionDialog.inject(), which sets the dialog's injected
   * fields from the fragment component.
   */
  void injectPlayerActionDialog(PlayerActionDialog playerActionDialog);
}

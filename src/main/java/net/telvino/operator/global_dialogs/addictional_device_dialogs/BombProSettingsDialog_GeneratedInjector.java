/*
 * Declares one method that injects a BombProSettingsDialog instance's members.
 */
package net.telvino.operator.global_dialogs.addictional_device_dialogs;

public interface BombProSettingsDialog_GeneratedInjector {
  void injectBombProSettingsDialog(BombProSettingsDialog bombProSettingsDialog);
}

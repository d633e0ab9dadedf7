/*
 * Declares the single entry point that injects a StatisticActionDialog's members.
 */
package net.telvino.operator.screens.statistic_screen.dialogs;

public interface StatisticActionDialog_GeneratedInjector {
  void injectStatisticActionDialog(StatisticActionDialog statisticActionDialog);
}

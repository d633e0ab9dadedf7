/*
 * Declares the single method through which dependencies are injected into a LogsFragment.
 */
package net.telvino.operator.screens.logs_screen;

public interface LogsFragment_GeneratedInjector {
  void injectLogsFragment(LogsFragment logsFragment);
}

/*
 * Declares the one method that injects dependencies into a HelpActivity.
 */
package net.telvino.operator.screens.screen_help;

public interface HelpActivity_GeneratedInjector {
  void injectHelpActivity(HelpActivity helpActivity);
}

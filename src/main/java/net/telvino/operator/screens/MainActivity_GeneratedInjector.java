/*
 * Exposes the one call a component uses to fill a MainActivity's injected fields.
 */
package net.telvino.operator.screens;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}

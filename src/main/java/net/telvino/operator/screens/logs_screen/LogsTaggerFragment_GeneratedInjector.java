package net.telvino.operator.screens.logs_screen;

/**
 * Hilt entry point through which a LogsTaggerFragment receives its injected fields.
 */
public interface LogsTaggerFragment_GeneratedInjector {
  void injectLogsTaggerFragment(LogsTaggerFragment logsTaggerFragment);
}

package net.telvino.operator.screens.presets_screen;

/** Generated entry point to inject the members into {@code PresetsFragment}. */
public interface PresetsFragment_GeneratedInjector {
  /**
   * Hilt calls this to inject the fragment's fields.
   */
  void injectPresetsFragment(PresetsFragment presetsFragment);
}

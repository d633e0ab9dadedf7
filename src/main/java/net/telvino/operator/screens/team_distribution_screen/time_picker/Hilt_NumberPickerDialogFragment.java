package net.telvino.operator.screens.team_distribution_screen.time_picker;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import net.telvino.operator.base.ParentDialogFragment;

/**
 * Hilt base class that NumberPickerDialogFragment extends. Its own base, ParentDialogFragment, already holds the component manager
 * and calls inject() from onAttach; this class only makes that call inject NumberPickerDialogFragment.
 */
public abstract class Hilt_NumberPickerDialogFragment extends ParentDialogFragment {
  private boolean injected = false;

  Hilt_NumberPickerDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    // Runs once per instance, even if onAttach calls it more than once.
    if (!injected) {
      // The flag is set before injecting, so an injection that throws is not attempted again. Only
      // this class's flag is checked here.
      injected = true;
      ((NumberPickerDialogFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectNumberPickerDialogFragment(UnsafeCasts.<NumberPickerDialogFragment>unsafeCast(this));
    }
  }
}

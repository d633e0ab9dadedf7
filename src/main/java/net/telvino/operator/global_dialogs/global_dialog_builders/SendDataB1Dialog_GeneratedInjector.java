package net.telvino.operator.global_dialogs.global_dialog_builders;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which SendDataB1Dialog receives its injections within the fragment component.
 */
@OriginatingElement(
    topLevelClass = SendDataB1Dialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SendDataB1Dialog_GeneratedInjector {
  void injectSendDataB1Dialog(SendDataB1Dialog sendDataB1Dialog);
}

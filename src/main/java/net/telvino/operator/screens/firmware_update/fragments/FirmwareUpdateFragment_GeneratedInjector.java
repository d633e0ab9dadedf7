/*
 * Hilt entry point, installed in the fragment component, through which FirmwareUpdateFragment's
 * @Inject fields are filled when the fragment attaches.
 */
package net.telvino.operator.screens.firmware_update.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FirmwareUpdateFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FirmwareUpdateFragment_GeneratedInjector {
  void injectFirmwareUpdateFragment(FirmwareUpdateFragment firmwareUpdateFragment);
}

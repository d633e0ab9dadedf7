/*
 * Declares the Hilt entry point, installed in the fragment component, through which the fragment's
 * @Inject fields such as messagesController are filled.
 */
package net.telvino.operator.screens.addictional_devices_screen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AdditionalDevicesFragment_GeneratedInjector {
  void injectAdditionalDevicesFragment(AdditionalDevicesFragment additionalDevicesFragment);
}

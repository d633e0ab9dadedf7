/*
 * Hilt entry point installed in the fragment component; its single method injects the dependencies
 * of a given GameEventsFragment.
 */
package net.telvino.operator.screens.game_events;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GameEventsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GameEventsFragment_GeneratedInjector {
  void injectGameEventsFragment(GameEventsFragment gameEventsFragment);
}

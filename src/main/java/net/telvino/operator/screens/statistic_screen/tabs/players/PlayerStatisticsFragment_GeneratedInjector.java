/*
 * Hilt entry point installed in FragmentComponent; its single method injects dependencies into a
 * PlayerStatisticsFragment instance within that fragment's component.
 */
package net.telvino.operator.screens.statistic_screen.tabs.players;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlayerStatisticsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlayerStatisticsFragment_GeneratedInjector {
  void injectPlayerStatisticsFragment(PlayerStatisticsFragment playerStatisticsFragment);
}

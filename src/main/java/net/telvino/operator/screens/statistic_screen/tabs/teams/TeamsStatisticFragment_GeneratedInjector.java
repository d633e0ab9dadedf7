package net.telvino.operator.screens.statistic_screen.tabs.teams;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which TeamsStatisticFragment receives its injections within the fragment component.
 */
@OriginatingElement(
    topLevelClass = TeamsStatisticFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TeamsStatisticFragment_GeneratedInjector {
  void injectTeamsStatisticFragment(TeamsStatisticFragment teamsStatisticFragment);
}

/*
 * Hilt entry point, generated for TeamDistributionFragment and installed in FragmentComponent,
 * through which Hilt injects that fragment's dependencies.
 */
package net.telvino.operator.screens.team_distribution_screen;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TeamDistributionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TeamDistributionFragment_GeneratedInjector {
  void injectTeamDistributionFragment(TeamDistributionFragment teamDistributionFragment);
}

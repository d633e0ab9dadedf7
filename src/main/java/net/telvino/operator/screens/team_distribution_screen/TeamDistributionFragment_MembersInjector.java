/*
 * Fills a TeamDistributionFragment's messagesController field from a MessagesController provider.
 * The create method wraps the provider, and each injectMembers call takes one instance from it and
 * assigns it through the static injectMessagesController helper.
 */
package net.telvino.operator.screens.team_distribution_screen;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.telvino.operator.util.message_controller.MessagesController;

public final class TeamDistributionFragment_MembersInjector implements MembersInjector<TeamDistributionFragment> {
  private final Provider<MessagesController> messagesControllerProvider;

  public TeamDistributionFragment_MembersInjector(
      Provider<MessagesController> messagesControllerProvider) {
    this.messagesControllerProvider = messagesControllerProvider;
  }

  public static MembersInjector<TeamDistributionFragment> create(
      Provider<MessagesController> messagesControllerProvider) {
    return new TeamDistributionFragment_MembersInjector(messagesControllerProvider);
  }

  @Override
  public void injectMembers(TeamDistributionFragment instance) {
    // The provider is asked for an instance on every injection, so its scope decides whether
    // fragments share one controller.
    injectMessagesController(instance, messagesControllerProvider.get());
  }

  public static void injectMessagesController(TeamDistributionFragment instance,
      MessagesController messagesController) {
    // The fragment field is assigned directly, so it must stay visible to this package.
    instance.messagesController = messagesController;
  }
}

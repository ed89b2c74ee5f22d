/*
 * Gives a ConversationFragment its NotificationService by assigning the fragment's
 * notificationService field directly. The provider is kept from construction. Each injectMembers
 * call fetches a service from it and passes that service to the static injectNotificationService.
 * That setter can also be called on its own with a service already in hand.
 */
package com.ixlafen.fauna.conversation;

import com.ixlafen.fauna.util.NotificationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationFragment_MembersInjector implements MembersInjector<ConversationFragment> {
  private final Provider<NotificationService> notificationServiceProvider;

  public ConversationFragment_MembersInjector(
      Provider<NotificationService> notificationServiceProvider) {
    this.notificationServiceProvider = notificationServiceProvider;
  }

  public static MembersInjector<ConversationFragment> create(
      Provider<NotificationService> notificationServiceProvider) {
    return new ConversationFragment_MembersInjector(notificationServiceProvider);
  }

  @Override
  public void injectMembers(ConversationFragment instance) {
    injectNotificationService(instance, notificationServiceProvider.get());
  }

  public static void injectNotificationService(ConversationFragment instance,
      NotificationService notificationService) {
    instance.notificationService = notificationService;
  }
}

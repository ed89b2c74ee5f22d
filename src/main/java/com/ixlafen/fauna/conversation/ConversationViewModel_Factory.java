/*
 * Builds ConversationViewModel objects from a ConversationRepository provider. Each get call takes
 * one repository from the provider and passes it to newInstance, which calls the constructor;
 * create wraps the provider in a new factory. A ConversationRepository_Factory, being a Provider
 * too, fits the constructor argument.
 */
package com.ixlafen.fauna.conversation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationViewModel_Factory implements Factory<ConversationViewModel> {
  private final Provider<ConversationRepository> conversationRepositoryProvider;

  public ConversationViewModel_Factory(
      Provider<ConversationRepository> conversationRepositoryProvider) {
    this.conversationRepositoryProvider = conversationRepositoryProvider;
  }

  @Override
  public ConversationViewModel get() {
    return newInstance(conversationRepositoryProvider.get());
  }

  public static ConversationViewModel_Factory create(
      Provider<ConversationRepository> conversationRepositoryProvider) {
    return new ConversationViewModel_Factory(conversationRepositoryProvider);
  }

  public static ConversationViewModel newInstance(
      ConversationRepository conversationRepository) {
    return new ConversationViewModel(conversationRepository);
  }
}

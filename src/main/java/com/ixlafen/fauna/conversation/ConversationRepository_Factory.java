/*
 * Builds ConversationRepository objects from a provider of ConversationDataSource. get fetches a
 * data source on every call and hands it to newInstance, which runs the constructor; create wraps
 * a provider in a new factory. Since a Factory is also a Provider, a
 * ConversationDataSource_Factory fits the constructor argument.
 */
package com.ixlafen.fauna.conversation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationRepository_Factory implements Factory<ConversationRepository> {
  private final Provider<ConversationDataSource> conversationDataSourceProvider;

  public ConversationRepository_Factory(
      Provider<ConversationDataSource> conversationDataSourceProvider) {
    this.conversationDataSourceProvider = conversationDataSourceProvider;
  }

  @Override
  public ConversationRepository get() {
    return newInstance(conversationDataSourceProvider.get());
  }

  public static ConversationRepository_Factory create(
      Provider<ConversationDataSource> conversationDataSourceProvider) {
    return new ConversationRepository_Factory(conversationDataSourceProvider);
  }

  public static ConversationRepository newInstance(
      ConversationDataSource conversationDataSource) {
    return new ConversationRepository(conversationDataSource);
  }
}

/*
 * Builds NotificationRepository objects for Dagger from a ConversationDataSource provider and a
 * CoroutineContext provider. The providers are kept from construction. Each get() call reads both
 * providers and hands the values to newInstance, which calls the NotificationRepository
 * constructor with the same argument order. create does the same work as the public constructor,
 * and newInstance builds a repository from values the caller already holds.
 */
package com.ixlafen.fauna.util;

import com.ixlafen.fauna.conversation.ConversationDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
  private final Provider<ConversationDataSource> conversationDataSourceProvider;

  private final Provider<CoroutineContext> processContextProvider;

  public NotificationRepository_Factory(
      Provider<ConversationDataSource> conversationDataSourceProvider,
      Provider<CoroutineContext> processContextProvider) {
    this.conversationDataSourceProvider = conversationDataSourceProvider;
    this.processContextProvider = processContextProvider;
  }

  @Override
  public NotificationRepository get() {
    // The providers are read only here, so any failure in building a dependency shows up at get()
    // time rather than when the factory is created.
    return newInstance(conversationDataSourceProvider.get(), processContextProvider.get());
  }

  public static NotificationRepository_Factory create(
      Provider<ConversationDataSource> conversationDataSourceProvider,
      Provider<CoroutineContext> processContextProvider) {
    return new NotificationRepository_Factory(conversationDataSourceProvider, processContextProvider);
  }

  public static NotificationRepository newInstance(ConversationDataSource conversationDataSource,
      CoroutineContext processContext) {
    return new NotificationRepository(conversationDataSource, processContext);
  }
}

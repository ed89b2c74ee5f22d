/*
 * Produces a NotificationRepository from a ConversationDataSource and a CoroutineContext. Both are
 * pulled from providers when get() runs and passed to
 * DatabaseModule.providesNotificationRepository. The static method is the single path to the
 * module call: get() uses it, and it can also be called directly with values already resolved.
 */
package com.ixlafen.fauna.di;

import com.ixlafen.fauna.conversation.ConversationDataSource;
import com.ixlafen.fauna.util.NotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class DatabaseModule_ProvidesNotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final DatabaseModule module;

  private final Provider<ConversationDataSource> conversationDataSourceProvider;

  /**
   * Supplies the coroutine context that the module hands to the repository alongside the
   * conversation data source.
   */
  private final Provider<CoroutineContext> processContextProvider;

  public DatabaseModule_ProvidesNotificationRepositoryFactory(DatabaseModule module,
      Provider<ConversationDataSource> conversationDataSourceProvider,
      Provider<CoroutineContext> processContextProvider) {
    this.module = module;
    this.conversationDataSourceProvider = conversationDataSourceProvider;
    this.processContextProvider = processContextProvider;
  }

  @Override
  public NotificationRepository get() {
    // Java evaluates arguments left to right, so the conversation data source is resolved before
    // the context. A provider that throws stops the call before the module is reached.
    return providesNotificationRepository(module, conversationDataSourceProvider.get(), processContextProvider.get());
  }

  public static DatabaseModule_ProvidesNotificationRepositoryFactory create(DatabaseModule module,
      Provider<ConversationDataSource> conversationDataSourceProvider,
      Provider<CoroutineContext> processContextProvider) {
    return new DatabaseModule_ProvidesNotificationRepositoryFactory(module, conversationDataSourceProvider, processContextProvider);
  }

  public static NotificationRepository providesNotificationRepository(DatabaseModule module,
      ConversationDataSource conversationDataSource, CoroutineContext processContext) {
    return Preconditions.checkNotNullFromProvides(module.providesNotificationRepository(conversationDataSource, processContext));
  }
}

/*
 * Supplies a ConversationDataSource by passing an ApolloClient and a CoroutineContext from their
 * providers to DatabaseModule.providesConversationDataSource. The conversation repository factory
 * consumes the result. Both providers are resolved on every get(), and nothing is cached in this
 * class. The static method lets callers that already hold a client and context build the data
 * source directly.
 */
package com.ixlafen.fauna.di;

import com.apollographql.apollo.ApolloClient;
import com.ixlafen.fauna.conversation.ConversationDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class DatabaseModule_ProvidesConversationDataSourceFactory implements Factory<ConversationDataSource> {
  private final DatabaseModule module;

  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<CoroutineContext> processContextProvider;

  public DatabaseModule_ProvidesConversationDataSourceFactory(DatabaseModule module,
      Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineContext> processContextProvider) {
    this.module = module;
    this.apolloClientProvider = apolloClientProvider;
    this.processContextProvider = processContextProvider;
  }

  @Override
  public ConversationDataSource get() {
    // Evaluation is left to right, so the client is obtained before the context.
    return providesConversationDataSource(module, apolloClientProvider.get(), processContextProvider.get());
  }

  public static DatabaseModule_ProvidesConversationDataSourceFactory create(DatabaseModule module,
      Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineContext> processContextProvider) {
    return new DatabaseModule_ProvidesConversationDataSourceFactory(module, apolloClientProvider, processContextProvider);
  }

  public static ConversationDataSource providesConversationDataSource(DatabaseModule instance,
      ApolloClient apolloClient, CoroutineContext processContext) {
    // Converts a null result from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesConversationDataSource(apolloClient, processContext));
  }
}

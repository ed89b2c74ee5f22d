/*
 * Creates ConversationDataSource objects from an ApolloClient provider and a CoroutineContext
 * provider. get pulls one value from each provider, in constructor-argument order, and passes them
 * to newInstance, which calls the constructor. create wraps the two providers in a new factory.
 */
package com.ixlafen.fauna.conversation;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

public final class ConversationDataSource_Factory implements Factory<ConversationDataSource> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<CoroutineContext> processContextProvider;

  public ConversationDataSource_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineContext> processContextProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.processContextProvider = processContextProvider;
  }

  @Override
  public ConversationDataSource get() {
    // Both providers are asked again on each call, so how many data sources and clients exist
    // depends on how those providers are scoped.
    return newInstance(apolloClientProvider.get(), processContextProvider.get());
  }

  public static ConversationDataSource_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<CoroutineContext> processContextProvider) {
    return new ConversationDataSource_Factory(apolloClientProvider, processContextProvider);
  }

  public static ConversationDataSource newInstance(ApolloClient apolloClient,
      CoroutineContext processContext) {
    return new ConversationDataSource(apolloClient, processContext);
  }
}

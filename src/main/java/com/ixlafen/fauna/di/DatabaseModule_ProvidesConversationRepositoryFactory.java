/*
 * Supplies a ConversationRepository by handing the ConversationDataSource from its provider to
 * DatabaseModule.providesConversationRepository. It sits at the top of the conversation chain: the
 * client and context go into the data source, and only the data source reaches the repository.
 * get() and the static method share the same module call.
 */
package com.ixlafen.fauna.di;

import com.ixlafen.fauna.conversation.ConversationDataSource;
import com.ixlafen.fauna.conversation.ConversationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesConversationRepositoryFactory implements Factory<ConversationRepository> {
  private final DatabaseModule module;

  private final Provider<ConversationDataSource> conversationDataSourceProvider;

  public DatabaseModule_ProvidesConversationRepositoryFactory(DatabaseModule module,
      Provider<ConversationDataSource> conversationDataSourceProvider) {
    this.module = module;
    this.conversationDataSourceProvider = conversationDataSourceProvider;
  }

  @Override
  public ConversationRepository get() {
    // The data source is requested on every call, before the module method runs.
    return providesConversationRepository(module, conversationDataSourceProvider.get());
  }

  public static DatabaseModule_ProvidesConversationRepositoryFactory create(DatabaseModule module,
      Provider<ConversationDataSource> conversationDataSourceProvider) {
    return new DatabaseModule_ProvidesConversationRepositoryFactory(module, conversationDataSourceProvider);
  }

  public static ConversationRepository providesConversationRepository(DatabaseModule instance,
      ConversationDataSource conversationDataSource) {
    // A null repository from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesConversationRepository(conversationDataSource));
  }
}

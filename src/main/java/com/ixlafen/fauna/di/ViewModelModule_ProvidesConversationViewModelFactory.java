/*
 * Supplies ConversationViewModel objects by resolving a ConversationRepository from its provider
 * and passing it to ViewModelModule.providesConversationViewModel. create builds the factory from
 * the module and provider, get resolves the repository each time it is called, and the static
 * providesConversationViewModel calls the module and refuses a null result.
 */
package com.ixlafen.fauna.di;

import com.ixlafen.fauna.conversation.ConversationRepository;
import com.ixlafen.fauna.conversation.ConversationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelModule_ProvidesConversationViewModelFactory implements Factory<ConversationViewModel> {
  private final ViewModelModule module;

  private final Provider<ConversationRepository> conversationRepositoryProvider;

  public ViewModelModule_ProvidesConversationViewModelFactory(ViewModelModule module,
      Provider<ConversationRepository> conversationRepositoryProvider) {
    this.module = module;
    this.conversationRepositoryProvider = conversationRepositoryProvider;
  }

  @Override
  public ConversationViewModel get() {
    // No view model is kept between calls; each get asks the provider for a repository and calls
    // the module again.
    return providesConversationViewModel(module, conversationRepositoryProvider.get());
  }

  public static ViewModelModule_ProvidesConversationViewModelFactory create(
      ViewModelModule module,
      Provider<ConversationRepository> conversationRepositoryProvider) {
    return new ViewModelModule_ProvidesConversationViewModelFactory(module, conversationRepositoryProvider);
  }

  public static ConversationViewModel providesConversationViewModel(ViewModelModule instance,
      ConversationRepository conversationRepository) {
    // A null return from the module method raises a NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesConversationViewModel(conversationRepository));
  }
}

/*
 * Registers ConversationViewModel with Hilt's view-model lookup: KeyModule adds the class name to
 * the key set, and BindsModule binds ConversationViewModel as a ViewModel into the map under the
 * same name.
 */
package com.ixlafen.fauna.conversation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConversationViewModel_HiltModules {
  private ConversationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string and the StringKey below must be identical, so that the key-set entry finds its
      // map binding.
      return "com.ixlafen.fauna.conversation.ConversationViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixlafen.fauna.conversation.ConversationViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ConversationViewModel vm);
  }
}

package com.ixlafen.fauna.animal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AnimalViewModel_HiltModules {
  private AnimalViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Same fully qualified name that KeyModule returns. Both must change together if
     * AnimalViewModel moves or is renamed.
     */
    @Binds
    @IntoMap
    @StringKey("com.ixlafen.fauna.animal.AnimalViewModel")
    public abstract ViewModel binds(AnimalViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.ixlafen.fauna.animal.AnimalViewModel";
    }
  }
}

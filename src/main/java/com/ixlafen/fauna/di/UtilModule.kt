/*
 * Supplies SpacesFileRepository to the singleton component, built from the application context.
 */
package com.ixlafen.fauna.di

import android.content.Context

import com.ixlafen.fauna.util.SpacesFileRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class UtilModule {

    /**
     * Unscoped, so each injection creates a new SpacesFileRepository.
     */
    @Provides
    fun provides(@ApplicationContext appContext: Context): SpacesFileRepository {
        return SpacesFileRepository(appContext)
    }
}

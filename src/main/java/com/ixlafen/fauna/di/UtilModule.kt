package com.ixlafen.fauna.di

import android.content.Context

import com.ixlafen.fauna.util.SpacesFileRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * SpacesFileRepository is unscoped and holds only the application context, never an Activity.
 */
@Module
class UtilModule {

    @Provides
    fun provides(@ApplicationContext appContext: Context): SpacesFileRepository {
        return SpacesFileRepository(appContext)
    }
}

package com.ixlafen.fauna.di

import android.app.Application

import dagger.hilt.android.HiltAndroidApp

/**
 * This generates the application-level Hilt component that the modules install into.
 */
@HiltAndroidApp
class FaunaApplication : Application()

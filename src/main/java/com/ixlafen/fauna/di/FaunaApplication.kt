/*
 * Hilt entry point whose generated base class creates the app-wide singleton component.
 */
package com.ixlafen.fauna.di

import android.app.Application

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class FaunaApplication : Hilt_FaunaApplication()

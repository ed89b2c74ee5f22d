/*
 * Builds the app-wide object graph for the GraphQL-backed data layer. One shared ApolloClient is
 * created from a User, each feature's data source wraps that client plus a coroutine context, and
 * each repository wraps its data source. Hilt resolves every parameter from these bindings, so
 * requesting a repository pulls in its data source, which pulls in the client and the context.
 * Only the client and the login repository are scoped; every other binding yields a fresh instance
 * per injection.
 */
package com.ixlafen.fauna.di

import android.content.Context

import com.apollographql.apollo.ApolloClient
import com.ixlafen.fauna.apolloClient
import com.ixlafen.fauna.animal.AnimalDataSource
import com.ixlafen.fauna.animal.AnimalRepository
import com.ixlafen.fauna.animalOverview.VaccinationCardsDataSource
import com.ixlafen.fauna.animalOverview.VaccinationCardsRepository
import com.ixlafen.fauna.appointments.AppointmentsDataSource
import com.ixlafen.fauna.appointments.AppointmentsRepository
import com.ixlafen.fauna.barcode.BarcodeDataSource
import com.ixlafen.fauna.barcode.BarcodeRepository
import com.ixlafen.fauna.conversation.ConversationDataSource
import com.ixlafen.fauna.conversation.ConversationRepository
import com.ixlafen.fauna.createAccount.AccountDataSource
import com.ixlafen.fauna.dischargeNotes.DischargeNotesDataSource
import com.ixlafen.fauna.dischargeNotes.DischargeNotesRepository
import com.ixlafen.fauna.household.HouseholdDataSource
import com.ixlafen.fauna.household.HouseholdRepository
import com.ixlafen.fauna.login.LoginRepository
import com.ixlafen.fauna.userCode.UserDataSource
import com.ixlafen.fauna.userCode.UserRepository
import com.ixlafen.fauna.util.NotificationRepository
import com.ixlafen.fauna.util.User
import com.ixlafen.fauna.welcome.WelcomeRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers

/**
 * Installed in SingletonComponent, so its bindings live as long as the Application and can receive
 * the application Context.
 */
@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {

    /**
     * Singleton scope means apolloClient(user) runs once, so the client is built from the User
     * passed on that first call, while later User injections get new objects.
     */
    @Provides
    @Singleton
    fun provideDatabase(user: User): ApolloClient {
        return apolloClient(user)
    }

    /**
     * Unscoped, so each dependent (the client, AccountDataSource, UserRepository,
     * WelcomeRepository) receives its own User built from the application context rather than a
     * shared one.
     */
    @Provides
    fun provideUser(@ApplicationContext appContext: Context): User {
        return User(appContext)
    }

    /**
     * This is the sole CoroutineContext binding, and Hilt feeds it to every processContext
     * parameter below, so changing the dispatcher here changes it for all data sources and for the
     * repositories that take one.
     */
    @Provides
    fun provideProcessContext(): CoroutineContext {
        return Dispatchers.Default
    }

    /**
     * Dagger always supplies processContext from provideProcessContext; the Kotlin default only
     * applies if this method is called directly, and it matches that binding anyway.
     */
    @Provides
    fun providesAnimalDataSource(
        apolloClient: ApolloClient,
        processContext: CoroutineContext = Dispatchers.Default
    ): AnimalDataSource {
        return AnimalDataSource(apolloClient, processContext)
    }


    @Provides
    fun provideAnimalRepository(animalDataSource: AnimalDataSource): AnimalRepository {
        return AnimalRepository(animalDataSource)
    }

    @Provides
    fun provideUserDataSource(
        apolloClient: ApolloClient,
        processContext: CoroutineContext = Dispatchers.Default
    ): UserDataSource {
        return UserDataSource(apolloClient, processContext)
    }

    /**
     * Takes a User rather than a coroutine context, unlike the other data sources here.
     */
    @Provides
    fun provideAccountDataSource(apolloClient: ApolloClient, user: User): AccountDataSource {
        return AccountDataSource(apolloClient, user)
    }

    @Provides
    fun provideHouseholdDataSource(
        apolloClient: ApolloClient,
        processContext: CoroutineContext = Dispatchers.Default
    ): HouseholdDataSource {
        return HouseholdDataSource(apolloClient, processContext)
    }

    @Provides
    fun provideHouseholdRepository(householdDataSource: HouseholdDataSource): HouseholdRepository {
        return HouseholdRepository(householdDataSource)
    }

    /**
     * Receives a User instance separate from the one the ApolloClient was built with.
     */
    @Provides
    fun providesUserRepository(
        userDataSource: UserDataSource,
        user: User
    ): UserRepository {
        return UserRepository(userDataSource, user)
    }

    @Provides
    fun providesVaccinationCardsDataSource(
        apolloClient: ApolloClient,
        processContext: CoroutineContext = Dispatchers.Default
    ): VaccinationCardsDataSource {
        return VaccinationCardsDataSource(apolloClient, processContext)
    }

    @Provides
    fun providesVaccinationCardsRepository(vaccinationCardsDataSource: VaccinationCardsDataSource): VaccinationCardsRepository {
        return VaccinationCardsRepository(vaccinationCardsDataSource)
    }

    @Provides
    fun providesDischargeNotesDataSource(
        apolloClient: ApolloClient,
        processContext: CoroutineContext = Dispatchers.Default
    ): DischargeNotesDataSource {
        return DischargeNotesDataSource(apolloClient, processContext)
    }

    @Provides
    fun providesDischargeNotesRepository(dischargeNotesDataSource: DischargeNotesDataSource): DischargeNotesRepository {
        return DischargeNotesRepository(dischargeNotesDataSource)
    }

    @Provides
    fun providesConversationDataSource(
        apolloClient: ApolloClient,
        processContext: CoroutineContext = Dispatchers.Default
    ): ConversationDataSource {
        return ConversationDataSource(apolloClient, processContext)
    }

    @Provides
    fun providesConversationRepository(
        conversationDataSource: ConversationDataSource
    ): ConversationRepository {
        return ConversationRepository(conversationDataSource)
    }

    /**
     * Declaration order is irrelevant to Hilt, so the repository can be listed before the data
     * source it depends on.
     */
    @Provides
    fun providesAppointmentRepository(
        appointmentsDataSource: AppointmentsDataSource
    ): AppointmentsRepository {
        return AppointmentsRepository(appointmentsDataSource)
    }

    @Provides
    fun providesAppointmentsDataSource(
        apolloClient: ApolloClient, processContext: CoroutineContext = Dispatchers.Default
    ): AppointmentsDataSource {
        return AppointmentsDataSource(apolloClient, processContext)
    }

    /**
     * Gets its own ConversationDataSource, not the one held by ConversationRepository, because
     * that data source is unscoped.
     */
    @Provides
    fun providesNotificationRepository(
        conversationDataSource: ConversationDataSource, processContext: CoroutineContext = Dispatchers.Default
    ): NotificationRepository {
        return NotificationRepository(conversationDataSource, processContext)
    }

    /**
     * Singleton, so every injection shares one LoginRepository and the single AccountDataSource it
     * was built with; other AccountDataSource injections get new instances.
     */
    @Provides
    @Singleton
    fun providesLoginRepository(
        accountDataSource: AccountDataSource
    ): LoginRepository {
        return LoginRepository(accountDataSource)
    }

    @Provides
    fun providesWelcomeRepository(
        user: User
    ): WelcomeRepository {
        return WelcomeRepository(user)
    }

    @Provides
    fun providesBarcodeDataSource(
        apolloClient: ApolloClient,
        processContext: CoroutineContext = Dispatchers.Default
    ): BarcodeDataSource {
        return BarcodeDataSource(apolloClient, processContext)
    }

    /**
     * Like NotificationRepository, this repository takes the coroutine context directly in
     * addition to its data source.
     */
    @Provides
    fun provideBarcodeRepository(
        barcodeDataSource: BarcodeDataSource,
        processContext: CoroutineContext = Dispatchers.Default
    ): BarcodeRepository {
        return BarcodeRepository(barcodeDataSource, processContext)
    }

}

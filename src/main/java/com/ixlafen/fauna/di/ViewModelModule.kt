/*
 * Tells Dagger how to build each view model and the NotificationService in the application-wide
 * singleton component. Each provider receives its repositories and services as parameters, which
 * Dagger resolves by type from other bindings, and then calls the view model's constructor. With
 * no scope, every injection point that asks for one of these types runs its provider again. Two
 * view models that both need NotificationService therefore each get their own instance.
 */
package com.ixlafen.fauna.di

import android.content.Context

import com.ixlafen.fauna.MainViewModel
import com.ixlafen.fauna.animal.AnimalRepository
import com.ixlafen.fauna.animal.AnimalViewModel
import com.ixlafen.fauna.animalOverview.VaccinationCardViewModel
import com.ixlafen.fauna.animalOverview.VaccinationCardsRepository
import com.ixlafen.fauna.appointments.AppointmentsRepository
import com.ixlafen.fauna.appointments.AppointmentsViewModel
import com.ixlafen.fauna.barcode.BarcodeRepository
import com.ixlafen.fauna.barcode.BarcodeViewModel
import com.ixlafen.fauna.clinic.ClinicViewModel
import com.ixlafen.fauna.conversation.ConversationRepository
import com.ixlafen.fauna.conversation.ConversationViewModel
import com.ixlafen.fauna.dischargeNotes.DischargeNotesRepository
import com.ixlafen.fauna.dischargeNotes.DischargeNotesViewModel
import com.ixlafen.fauna.household.HouseholdViewModel
import com.ixlafen.fauna.login.LoginRepository
import com.ixlafen.fauna.login.PhoneNumberViewModel
import com.ixlafen.fauna.userCode.UserRepository
import com.ixlafen.fauna.userCode.UserViewModel
import com.ixlafen.fauna.userEdit.UserEditViewModel
import com.ixlafen.fauna.util.NotificationRepository
import com.ixlafen.fauna.util.NotificationService
import com.ixlafen.fauna.welcome.WelcomeRepository
import com.ixlafen.fauna.welcome.WelcomeViewModel

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * Builds the view models from the repositories of DatabaseModule, and the NotificationService
 * that the view models and fragments share the read times through. All unscoped.
 */
@Module
@InstallIn(SingletonComponent::class)
class ViewModelModule {

    @Provides
    fun provideBarcodeViewModel(
        userRepository: UserRepository,
        barcodeRepository: BarcodeRepository
    ): BarcodeViewModel {
        // Dagger matches parameters by type, so the provider's parameter order need not follow the
        // constructor's, which takes barcodeRepository first.
        return BarcodeViewModel(barcodeRepository, userRepository)
    }

    @Provides
    fun provideClinicViewModel(
        userRepository: UserRepository,
        notificationRepository: NotificationRepository,
        notificationService: NotificationService
    ): ClinicViewModel {
        // The NotificationRepository and the NotificationService are separate bindings, resolved
        // independently of each other.
        return ClinicViewModel(userRepository, notificationRepository, notificationService)
    }

    /**
     * The single-repository providers from here on only pass their argument to the constructor.
     */
    @Provides
    fun provideHouseholdViewModel(userRepository: UserRepository): HouseholdViewModel {
        return HouseholdViewModel(userRepository)
    }

    @Provides
    fun providePhoneNumberViewModel(loginRepository: LoginRepository): PhoneNumberViewModel {
        return PhoneNumberViewModel(loginRepository)
    }

    @Provides
    fun provideUserEditViewModel(userRepository: UserRepository): UserEditViewModel {
        return UserEditViewModel(userRepository)
    }

    @Provides
    fun provideWelcomeViewModel(welcomeRepository: WelcomeRepository): WelcomeViewModel {
        return WelcomeViewModel(welcomeRepository)
    }

    @Provides
    fun providesAnimalViewModel(animalRepository: AnimalRepository): AnimalViewModel {
        return AnimalViewModel(animalRepository)
    }

    @Provides
    fun providesAppointmentsViewModel(
        appointmentsRepository: AppointmentsRepository,
        service: NotificationService
    ): AppointmentsViewModel {
        // The appointments, discharge notes and vaccination card view models each get a fresh
        // NotificationService from providesNotificationMessageService.
        return AppointmentsViewModel(appointmentsRepository, service)
    }

    @Provides
    fun providesConversationViewModel(conversationRepository: ConversationRepository): ConversationViewModel {
        return ConversationViewModel(conversationRepository)
    }

    @Provides
    fun providesDischargeNotesViewModel(
        dischargeNotesRepository: DischargeNotesRepository,
        service: NotificationService
    ): DischargeNotesViewModel {
        return DischargeNotesViewModel(dischargeNotesRepository, service)
    }

    @Provides
    fun providesMainViewModel(): MainViewModel {
        // MainViewModel has no dependencies, so this provider only calls its no-argument
        // constructor.
        return MainViewModel()
    }

    @Provides
    fun providesNotificationMessageService(@ApplicationContext appContext: Context): NotificationService {
        return NotificationService(appContext)
    }

    @Provides
    fun providesUserViewModel(userRepository: UserRepository): UserViewModel {
        return UserViewModel(userRepository)
    }

    @Provides
    fun providesVaccinationCardsViewModel(
        vaccinationCardsRepository: VaccinationCardsRepository,
        service: NotificationService
    ): VaccinationCardViewModel {
        return VaccinationCardViewModel(vaccinationCardsRepository, service)
    }
}

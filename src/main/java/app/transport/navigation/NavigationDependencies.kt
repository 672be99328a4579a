/*
 * Gathers, through constructor injection, the use cases, user repository and startup initializer
 * that the navigation subscriber and the observers it creates read at run time.
 */
package app.transport.navigation

import app.startup.AppStartInitializer
import app.zenrovio.GetLastKnownPriteTroUseCase
import app.trip.suggestion.PriteTro
import app.usecase.base.SingleUseCase
import app.userpreferences.usecases.LoadUserPreferencesUseCase

import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository

import javax.inject.Inject

/**
 * Only the preferences use case and the startup initializer are used by the subscriber itself; the
 * other fields are only handed on inside this object to the observers it creates.
 */
class NavigationDependencies @Inject constructor(
    val getLastKnownPriteTroUseCase: SingleUseCase<PriteTro, GetLastKnownPriteTroUseCase.Params>,
    val getUserPreferencesUseCase: LoadUserPreferencesUseCase,
    val userLocalRepository: UserLocalRepository,
    val init: AppStartInitializer,
)

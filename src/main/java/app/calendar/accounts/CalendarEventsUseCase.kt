/*
 * Builds the calendar event list for the user by combining two sources: trips for the next year,
 * narrowed to meeting items, and the events gathered from every enabled calendar account. Each
 * account event becomes a CalendarEvent, flagged when some meeting shares its external id and
 * DensityUtils.isSameDate holds for their start times. The error flag and empty-screen type pass
 * through unchanged from the account results, which CalendarResultsCombiner produces.
 * CalendarResultsCombiner also calls mergeAccount to disable an account whose query failed.
 */
package app.calendar.accounts

import app.config.AppConfigurationModel
import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.trip.items.TripItemMeetingModel
import app.trips.GetTripsUseCase
import app.usecase.base.SingleUseCase
import app.calendar2.CalendarEventMapper
import calendar4.CalendarEvent
import calendar4.CalendarEventsResult
import com.ixsatix.travel.enterprise.model.CalendarEventEnterpriseModel
import com.ixsatix.travel.enterprise.model.calendar.CalendarResult
import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import com.ixsatix.travel.enterprise.repository.calendar.LocalCalendarRepository
import com.ixsatix.travel.enterprise.repository.google.calendar.GoogleAPIRemoteRepository
import com.ixsatix.travel.enterprise.repository.microsoft.graph.MicrosoftGraphAPIRemoteRepository
import com.ixsatix.travel.enterprise.repository.userPreferences.UserPreferencesLocalRepository
import config.AppConfigProvider
import idtoken.FlowHelpers
import io.reactivex.Single
import javax.inject.Inject
import app.util2.DensityUtils

/**
 * The repositories are public because helpers that are handed this instance reach them through it.
 * CalendarResultsCombiner, for one, saves preferences through userPreferencesRepository.
 */
class CalendarEventsUseCase @Inject constructor(
    val localCalendarRepository: LocalCalendarRepository,
    private val eventMapper: CalendarEventMapper,
    private val accountRepository: GetTripsUseCase,
    val userPreferencesRepository: UserPreferencesLocalRepository,
    val googleRepository: GoogleAPIRemoteRepository,
    val microsoftRepository: MicrosoftGraphAPIRemoteRepository,
    private val appConfiguration: AppConfigProvider,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : SingleUseCase<CalendarEventsResult, Unit>(threadExecutor, postExecutionThread) {

    /**
     * Merged output of all account queries: events sorted by start date, whether any account
     * failed, and an empty-screen type that is null whenever events exist.
     */
    data class AllCalendarResults(
        val calendarEvents: List<CalendarEventEnterpriseModel>,
        val errorOccurred: Boolean,
        val emptyScreenType: CalendarEventsResult.EmptyScreenType?
    )

    /**
     * params is not read. combineSources yields a pair that is destructured into the meeting trips
     * and the AllCalendarResults. For example, an event with id A starting on the 3rd is flagged
     * when a meeting has externalId A and starts on the 3rd. The same id with a meeting on the 4th
     * gives false.
     */
    override fun buildUseCaseSingle(params: Unit?): Single<CalendarEventsResult> {
        return FlowHelpers.combineSources(
            accountRepository.tripsForNextYear.map { trips -> trips.filterIsInstance<TripItemMeetingModel>() },
            calendarEventsForEnabledAccounts()
        ).map { (tripEvents, userPrefsCalendarPair) ->
            CalendarEventsResult(
                userPrefsCalendarPair.calendarEvents.map { calendarEvent ->
                    CalendarEvent(
                        calendarEvent.id,
                        calendarEvent.title,
                        calendarEvent.organizer,
                        calendarEvent.isAllDay,
                        calendarEvent.summary,
                        calendarEvent.location,
                        calendarEvent.startDate,
                        calendarEvent.endDate,
                        calendarEvent.url,
                        tripEvents.any { tripItem ->
                            tripItem.externalId == calendarEvent.id &&
                                DensityUtils.isSameDate(
                                    tripItem.startDateTime,
                                    calendarEvent.startDate
                                )
                        }
                    )
                },
                userPrefsCalendarPair.errorOccurred,
                userPrefsCalendarPair.emptyScreenType
            )
        }
    }

    private fun calendarEventsForEnabledAccounts(): Single<AllCalendarResults> {
        // The configuration is read each time the use case builds its Single, so a change to the
        // provider list applies from the next build.
        val remoteContentProviders = appConfiguration.get().features.businessCalendars.contentProviders
        val includeGoogle =
            remoteContentProviders.contains(AppConfigurationModel.Features.Feature.BusinessCalendars.CalendarProvider.Google)
        val includeMicrosoft =
            remoteContentProviders.contains(AppConfigurationModel.Features.Feature.BusinessCalendars.CalendarProvider.Microsoft)

        // Each enabled account (local calendar, and Google / Outlook when configured) is queried;
        // CalendarEventsForEnabledAccounts zips the per-account results with CalendarResultsCombiner.
        return userPreferencesRepository.userPreferences.flatMap(CalendarEventsForEnabledAccounts(includeGoogle, includeMicrosoft, this)::invoke)
    }

    // Replaces the account with the same type and user name (ignoring case) by the given one
    fun mergeAccount(accounts: List<CalendarAccount>, calendarAccount: CalendarAccount): ArrayList<CalendarAccount> =
        ArrayList<CalendarAccount>().apply {
            // Keeps each account that differs in type, or in user name ignoring case. Two null
            // user names count as equal, so a same-type account with a null name is also replaced.
            addAll(
                accounts.filter { oldCalendarAccount ->
                    oldCalendarAccount.accountType != calendarAccount.accountType ||
                        oldCalendarAccount.userName?.lowercase() != calendarAccount.userName?.lowercase()
                }
            )
            // The new account is appended last, so a replaced account moves to the end. For
            // example, merging Google "A" into [Google a, Microsoft b] gives [Microsoft b, Google
            // A].
            add(calendarAccount)
        }

}

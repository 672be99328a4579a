/*
 * Runs a one-time migration that copies profile name, email, merchant id and access token from
 * preferences into the stored user, moves the old home location and its suggestions into their new
 * stores, then saves the user. A preferences flag guards the work: it is checked when the
 * Completable is built and set only after the final save completes. The update steps are function
 * objects that receive this use case along with the values they apply.
 */
package app.usecases.user

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.repository.homeLocationSuggestions.HomeLocationSuggestionsLocalRepository
import com.ixsatix.travel.enterprise.repository.profile.ProfileLocalRepository
import com.ixsatix.travel.enterprise.repository.sharedPreferences.PreferencesHelper
import com.ixsatix.travel.enterprise.repository.user.UserLocalRepository
import com.ixsatix.travel.enterprise.repository.user.UserRemoteRepository
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class MigrateUserDataUseCase @Inject constructor(
    val preferencesHelper: PreferencesHelper,
    private val userLocalRepository: UserLocalRepository,
    val userRemoteRepository: UserRemoteRepository,
    val profileLocalRepository: ProfileLocalRepository,
    private val homeLocationSuggestionsLocalRepository: HomeLocationSuggestionsLocalRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) : CompletableUseCase<Unit>(threadExecutor, postExecutionThread) {

  /**
   * The flag is read when the Completable is built, not when it is subscribed, so a Completable
   * built before a migration finishes still carries the full chain.
   */
  override fun buildUseCaseCompletable(params: Unit?): Completable =
      if (!preferencesHelper.isUserDataAlreadyMigrated()) {
        // All four values are read eagerly; merchant id and access token are turned into empty
        // strings by orEmpty when null, while profile name and email are passed on as read.
        val profileName = preferencesHelper.userProfileName
        val merchantId = preferencesHelper.userMerchantId
        val accessToken = preferencesHelper.roadmapAccessToken
        val emailAddress = preferencesHelper.userEmailAddress

        // Each step maps the user to an updated copy. The two home-location steps fall back to the
        // unchanged user on any error, so a missing old location or suggestion list does not stop
        // the migration, while an error in the first three steps or the save fails the whole
        // Completable and leaves the flag unset.
        userLocalRepository.getUser()
            .flatMap(UserProfileNameUpdate(profileName, this, emailAddress))
            .flatMap(MerchantIdUpdate(merchantId.orEmpty(), this))
            .flatMap(RoadmapAccessTokenUpdate(accessToken.orEmpty(), this))
            .flatMap { userModel ->
              profileLocalRepository.getOldHomeLocation()
                  .flatMap(HomeLocationUpdate(this, userModel))
                  // Catch any errors and keep the user unchanged
                  .onErrorResumeNext { Single.just(userModel) }
            }
            .flatMap { userModel ->
              profileLocalRepository.getOldHomeLocationSuggestions()
                  .flatMap { homeLocationSuggestions ->
                    profileLocalRepository.deleteOldHomeLocationSuggestions()
                        .andThen(homeLocationSuggestionsLocalRepository.saveHomeLocationSuggestions(homeLocationSuggestions))
                        .andThen(Single.just(userModel))
                  }
                  // Catch any errors and keep the user unchanged
                  .onErrorResumeNext { Single.just(userModel) }
            }
            .flatMapCompletable {
              // The flag is set only once the save completes, so a failed save leaves it unset.
              userLocalRepository.saveUserModel(it)
                  .doOnComplete { preferencesHelper.setUserDataAlreadyMigrated(true) }
            }
      } else {
        // The value returned by the in-memory read is discarded, and the Completable completes at
        // once.
        userLocalRepository.getFromMemory()
        Completable.complete()
      }
}

/*
 * Pushes locally pending membership changes to the server. It reads the list of unsaved markers
 * and handles each one by its state with a create, update or delete call. A marker is cleared only
 * after its server call succeeded. Nothing is sent while the move-membership feature is off in the
 * app config or there is no internet connection. All per-entry chains run together through merge,
 * and errors inside the chain end it with completion instead of an error.
 */
package app.loyalty

import app.executor.PostExecutionThread
import app.executor.ThreadExecutor
import app.usecase.base.CompletableUseCase
import com.ixsatix.travel.enterprise.model.syneTor.UnsavedLoyaltyProgramMembershipModel.UnsavedState.Delete
import com.ixsatix.travel.enterprise.model.syneTor.UnsavedLoyaltyProgramMembershipModel.UnsavedState.New
import com.ixsatix.travel.enterprise.model.syneTor.UnsavedLoyaltyProgramMembershipModel.UnsavedState.Update
import com.ixsatix.travel.enterprise.repository.RemoteDataStore
import com.ixsatix.travel.enterprise.repository.syneTor.LoyaltyProgramMembershipsLocalRepository
import com.ixsatix.travel.enterprise.repository.syneTor.LoyaltyProgramMembershipsRemoteRepository
import config.AppConfigProvider
import io.reactivex.Completable
import javax.inject.Inject

class SyncUnsavedMembershipsUseCase @Inject constructor(
    private val remoteRepository: LoyaltyProgramMembershipsRemoteRepository,
    private val localRepository: LoyaltyProgramMembershipsLocalRepository,
    private val remoteDataStore: RemoteDataStore,
    private val appConfiguration: AppConfigProvider,
    threadExecutor: ThreadExecutor,
    postExecutionThread: PostExecutionThread
) :
    CompletableUseCase<Unit>(threadExecutor, postExecutionThread) {
    override fun buildUseCaseCompletable(params: Unit?): Completable {

        // A failed marker deletion is ignored, so it cannot error the merged chain and cancel the
        // other entries; that marker just stays in the local store.
        fun deleteUnsavedMembership(id: String): Completable {
            return localRepository
                .deleteUnsavedLoyaltyProgramMembership(id)
                .onErrorComplete()
        }

        // Sends every locally pending change to the server; an entry is dropped once the server accepted it
        return when {
            // With the feature disabled, markers are left untouched and the sync does nothing.
            appConfiguration.get().features.loyaltyProgramOnboarding.enableMoveLoyaltyProgramMembership.not() ->
                Completable.complete()
            // Connectivity is checked before the local query, so an offline sync does not read the
            // database at all.
            remoteDataStore.hasInternetConnection().not() ->
                Completable.complete()
            else -> localRepository
                .getUnsavedLoyaltyProgramMemberships()
                .flatMapCompletable { unsavedList ->
                    when {
                        // An empty list of markers ends the sync with no server calls.
                        unsavedList.isEmpty() ->
                            Completable.complete()
                        else -> Completable.merge(unsavedList.map { model ->
                            when (model.state) {
                                // For a New marker, its id is the key under which the membership
                                // was stored locally, so the full record is looked up to rebuild
                                // the create request.
                                New -> localRepository
                                    .getLoyaltyProgramMembershipById(model.id)
                                    .flatMapCompletable { maybeConfirmed ->
                                        when {
                                            // If the record is gone, the marker points at nothing
                                            // and is just cleared; otherwise the server creates it
                                            // from number and program fields, not the local id.
                                            maybeConfirmed.isPresent -> maybeConfirmed
                                                .get()
                                                .let {
                                                    // The create result is turned into a Boolean so a
                                                    // server error does not end the chain: success gives
                                                    // true, failure gives false.
                                                    remoteRepository
                                                        .saveLoyaltyProgramMembership(
                                                            membershipNumber = it.membershipNumber,
                                                            loyaltyProgramId = it.loyaltyProgramId,
                                                            loyaltyProgramName = it.loyaltyProgramName
                                                        ).toSingleDefault(true)
                                                        .onErrorReturnItem(false)
                                                        .flatMapCompletable {
                                                            // True clears the marker; false leaves it, so the
                                                            // same create is tried again on a later sync.
                                                            when {
                                                                it -> deleteUnsavedMembership(model.id)
                                                                else -> Completable.complete()
                                                            }
                                                        }
                                                }
                                            else -> deleteUnsavedMembership(model.id)
                                        }
                                    }
                                // For an Update marker, the stored record supplies the current
                                // field values sent to the server.
                                Update -> localRepository
                                    .getLoyaltyProgramMembershipById(model.id)
                                    .flatMapCompletable {
                                        when {
                                            it.isPresent -> {
                                                val confirmed = it.get()
                                                val confirmedId = confirmed.id
                                                when {
                                                    // A missing record, or one with a null or empty id,
                                                    // cannot be updated remotely, so its marker is
                                                    // dropped without a server call.
                                                    confirmedId.isNullOrEmpty() -> deleteUnsavedMembership(model.id)
                                                    else -> remoteRepository
                                                        .updateLoyaltyProgramMembership(
                                                            membershipId = confirmedId,
                                                            membershipNumber = confirmed.membershipNumber,
                                                            loyaltyProgramId = confirmed.loyaltyProgramId,
                                                            loyaltyProgramName = confirmed.loyaltyProgramName
                                                        )
                                                        .toSingleDefault(true)
                                                        .onErrorReturnItem(false)
                                                        .flatMapCompletable {
                                                            // As with create, only a successful update clears
                                                            // the marker; a failed one keeps it for the next
                                                            // run.
                                                            when {
                                                                it -> deleteUnsavedMembership(model.id)
                                                                else -> Completable.complete()
                                                            }
                                                        }
                                                }
                                            }
                                            else -> deleteUnsavedMembership(model.id)
                                        }
                                    }
                                // A Delete marker needs no local lookup: its own id is sent as the
                                // server membership id.
                                Delete -> remoteRepository
                                    .deleteLoyaltyProgramMembership(model.id)
                                    .toSingleDefault(true)
                                    .onErrorReturnItem(false)
                                    .flatMapCompletable {
                                        when {
                                            // If the delete fails, the marker stays, so the
                                            // deletion is retried on a later sync.
                                            it -> deleteUnsavedMembership(model.id)
                                            else -> Completable.complete()
                                        }
                                    }
                            }
                        }).onErrorComplete()
                    }
                }
                .onErrorComplete()
        }
    }
}

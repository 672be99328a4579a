package app.storage

import io.reactivex.functions.Action

/**
 * When run, deletes the single trip item with this id, on whatever thread runs the Action.
 */
class TripItemDeleteRunnable(private val owner: TripsLocalDatastoreImpl, private val tripItemId: String) : Action {
    override fun run() {
        val daoAccess: TripsDao = owner.tripsDatabase.tripsDao()
        daoAccess.deleteTripItem(tripItemId)
    }
}

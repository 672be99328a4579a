/*
 * Deletes one trip item by id through the trips DAO when the Action runs.
 */
package app.storage

import app.storage.dao.TripsDao

import io.reactivex.functions.Action

class TripItemDeleteRunnable(val owner: TripsLocalDatastoreImpl, val tripItemId: String) : Action {
    override fun run() {
        val daoAccess: TripsDao = owner.tripsDatabase.tripsDao()
        daoAccess.deleteTripItemById(tripItemId)
    }
}

/*
 * Holds an injected LocalDataStore so it can be passed around as one dependency.
 */
package app.mapping

import com.ixsatix.travel.enterprise.repository.LocalDataStore
import javax.inject.Inject

class LocalDataStoreHolder @Inject constructor(
    val localDataStore: LocalDataStore
)

package com.ixsatix.travel.enterprise.repository.profile

import com.ixsatix.travel.enterprise.model.HomeLocationModel
import com.ixsatix.travel.enterprise.model.HomeLocationSuggestionModel
import java.util.Optional
import ws.b
import ws.y_2

/**
 * The two delete calls each remove one kind of old home data, and clear() is a separate operation.
 */
interface ProfileLocalRepository {

    fun getOldHomeLocationSuggestions(): y_2<List<HomeLocationSuggestionModel>>

    fun getOldHomeLocation(): y_2<Optional<HomeLocationModel>>

    fun deleteOldHomeLocationSuggestions(): b

    fun deleteOldHomeLocation(): b

    fun clear(): b

}

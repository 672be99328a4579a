package com.ixsatix.travel.enterprise.repository.about

import io.reactivex.Single

/** The merchant's "about" text, in the app's language. */
interface CalsaTraDataStore {
    fun getText(): Single<String>
}

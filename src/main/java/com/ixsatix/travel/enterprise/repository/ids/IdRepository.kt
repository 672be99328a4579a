/*
 * Declares the id repository callers use, with the same members as IdLocalDatastore: boolean flags
 * read and written synchronously or through Rx, dates saved and read, and ids removed.
 */
package com.ixsatix.travel.enterprise.repository.ids

import io.reactivex.Completable
import io.reactivex.Single
import java.io.IOException
import org.joda.time.DateTime

interface IdRepository {
    @Throws(IOException::class)
    fun getAsync(id: String): Single<Boolean>
    fun getDate(id: String): DateTime?
    fun getSync(id: String): Boolean
    fun remove(id: String)
    fun saveAsync(id: String, value: Boolean): Completable
    fun saveDate(id: String, date: DateTime)
    @Throws(IOException::class)
    fun saveSync(id: String, value: Boolean)
}

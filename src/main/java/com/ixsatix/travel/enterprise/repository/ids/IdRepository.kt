package com.ixsatix.travel.enterprise.repository.ids

import java.io.IOException
import org.joda.time.DateTime
import ws.b
import ws.y_2

interface IdRepository {
    @Throws(IOException::class)
    fun getAsync(id: String): y_2<Boolean>
    fun getDate(id: String): DateTime?
    fun getSync(id: String): Boolean
    fun remove(id: String)
    fun saveAsync(id: String, value: Boolean): b
    fun saveDate(id: String, date: DateTime)
    /**
     * saveSync declares IOException but saveAsync and saveDate do not; callers must handle it.
     */
    @Throws(IOException::class)
    fun saveSync(id: String, value: Boolean)
}

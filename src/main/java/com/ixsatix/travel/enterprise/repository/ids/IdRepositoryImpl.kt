package com.ixsatix.travel.enterprise.repository.ids

import java.io.IOException
import javax.inject.Inject
import org.joda.time.DateTime
import ws.b
import ws.y_2

class IdRepositoryImpl @Inject constructor(private val localDatastore: IdLocalDatastore) : IdRepository {
    @Throws(IOException::class)
    override fun getAsync(id: String): y_2<Boolean> = localDatastore.getAsync(id)
    override fun getDate(id: String): DateTime? = localDatastore.getDate(id)
    override fun getSync(id: String): Boolean = localDatastore.getSync(id)
    /**
     * Every method forwards unchanged to localDatastore; ids are neither validated nor transformed
     * here.
     */
    override fun remove(id: String) = localDatastore.remove(id)
    override fun saveAsync(id: String, value: Boolean): b = localDatastore.saveAsync(id, value)
    override fun saveDate(id: String, date: DateTime) = localDatastore.saveDate(id, date)
    @Throws(IOException::class)
    override fun saveSync(id: String, value: Boolean) = localDatastore.saveSync(id, value)
}

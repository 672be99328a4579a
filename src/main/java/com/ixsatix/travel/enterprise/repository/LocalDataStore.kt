/*
 * Contract for a local store: clear runs asynchronously, while removeClutter returns nothing.
 */
package com.ixsatix.travel.enterprise.repository

import io.reactivex.Completable


interface LocalDataStore {
    fun clear(): Completable
    fun removeClutter()
}

/*
 * Runs one of three lookups chosen by kind and wraps the answer in a Single: an id or region query
 * wrapped in Optional, or a key match test.
 */
package app.storage

import io.reactivex.Single
import java.util.Optional
import java.util.concurrent.Callable

class LookupCallable(

    val target: Any,

    val key: String?,

    val kind: Int,
) : Callable<Any> {

    constructor(key: String?, target: MatchingValueStore) : this(target, key, 1)

    override fun call(): Any {
        return when (kind) {
            0 -> Single.just(Optional.ofNullable((target as IdLocalDataStore).database.dao().getById(key!!)))
            // A null key gives false without reading trueValue.
            1 -> if (key == null || key != (target as MatchingValueStore).trueValue) {
                Single.just(false)
            } else {
                Single.just(true)
            }
            else -> Single.just(Optional.ofNullable((target as RegionLocalDataStore).database.dao().getByRegion(key!!)))
            }
    }
}

package idtoken

import io.reactivex.Single

/** The helpers of FlowHelpers.kt for callers that name them through an object. */
object FlowHelpers {
    fun <T1 : Any, T2 : Any> combineSources(first: Single<T1>, other: Single<T2>): Single<Pair<T1, T2>> =
        idtoken.combineSources(first, other)
}

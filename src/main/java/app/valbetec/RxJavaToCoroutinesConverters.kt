/*
 * Turns RxJava Completable and Single sources into suspend functions that return a Result instead
 * of throwing. The await functions subscribe inside a cancellable suspension and resume with
 * success or failure. The get functions build the source inside withContext, await it, then log
 * and wrap other exceptions and rethrow cancellation.
 */
package app.valbetec

import app.di.DispatcherProvider
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.Logger
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Awaiting completable
 * @param [completable]
 */
suspend fun awaitCompletable(completable: CompletableSource): Result<Unit> =
    suspendCancellableCoroutine { continuation ->
        val observer = object : CompletableObserver {
            override fun onComplete() {
                continuation.resume(Result.success(Unit))
            }

            override fun onSubscribe(d: Disposable) {
                // Cancelling the awaiting coroutine disposes the Rx subscription, so upstream work
                // is stopped instead of being left running.
                continuation.invokeOnCancellation { d.dispose() }
            }

            override fun onError(e: Throwable) {
                // Errors come back as a failed Result, so callers of the await functions never get
                // an exception thrown by the source.
                continuation.resume(Result.failure(e))
            }
        }
        completable.subscribe(observer)
    }

/**
 * Awaiting single
 * @param [single]
 */
suspend fun <T> awaitSingle(single: Single<T>): Result<T> =
    suspendCancellableCoroutine { continuation ->
        val observer = object : SingleObserver<T> {
            override fun onSubscribe(d: Disposable) {
                continuation.invokeOnCancellation { d.dispose() }
            }

            override fun onError(error: Throwable) {
                continuation.resume(Result.failure(error))
            }

            override fun onSuccess(t: T & Any) {
                continuation.resume(Result.success(t))
            }
        }
        single.subscribe(observer)
    }

/**
 * Returning result of completable according to given [context] and [block] implementing completable
 * @param [context]
 * @param [block]
 */
suspend fun getCompletableResult(
    context: CoroutineDispatcher = Dispatchers.IO,
    block: suspend () -> Completable
): Result<Unit> =
    try {
        // Because context is added last, its dispatcher replaces any dispatcher from
        // DispatcherProvider.io(), so the dispatcher passed in decides the thread.
        withContext(DispatcherProvider.io() + context) {
            // Block is invoked inside withContext, so building the Completable also runs on that
            // dispatcher, and any exception it throws is caught below.
            awaitCompletable(block.invoke())
        }
    } catch (cancellation: CancellationException) {
        // Cancellation is rethrown so it still propagates, because the Exception catch below would
        // otherwise turn it into a failed Result.
        throw cancellation
    } catch (exception: Exception) {
        // Other exceptions from block or withContext are logged and returned as a failed Result
        // rather than propagated.
        Logger.error(exception)
        Result.failure(exception)
    }

/**
 * Returning result of single
 * @param [context]
 * @param [block]
 */
suspend fun <T> getSingleResult(
    context: CoroutineDispatcher,
    block: suspend () -> Single<T>
): Result<T> =
    try {
        withContext(DispatcherProvider.io() + context) {
            awaitSingle(block.invoke())
        }
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (exception: Exception) {
        Logger.error(exception)
        Result.failure(exception)
    }

package com.ixsatix.travel.remote.utils

import logging.Logger
import retrofit2.HttpException
import retrofit2.Response

suspend fun <T> getResult(block: suspend () -> Response<T>): Result<T> {
    try {
        val response = block()
        if (response.isSuccessful) {
            // A successful response without a body is passed on as null.
            return Result.success<T>(response.body() as T)
        } else {
            // Non-2xx responses become HttpException failures; thrown exceptions are logged and
            // returned as failures, not rethrown.
            return Result.failure(HttpException(response))
        }
    } catch (e: Exception) {
        Logger.logException(e)
        return Result.failure(e)
    }
}

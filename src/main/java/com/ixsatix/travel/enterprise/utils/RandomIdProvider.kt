/*
 * Declares a source of random UUIDs, as text or as objects.
 */
package com.ixsatix.travel.enterprise.utils

import java.util.UUID

interface RandomIdProvider {
    fun getRandomStringUUID(): String
    fun getRandomUUUID(): UUID
}

/*
 * Supplies random version 4 UUIDs from UUID.randomUUID, a new value on every call, as a string or
 * as a UUID.
 */
package com.ixsatix.travel.enterprise.utils

import java.util.UUID
import javax.inject.Inject

class RandomIdProviderImpl @Inject constructor() : RandomIdProvider {
    override fun getRandomStringUUID(): String {
        return UUID.randomUUID().toString()
    }

    override fun getRandomUUUID(): UUID {
        return UUID.randomUUID()
    }
}

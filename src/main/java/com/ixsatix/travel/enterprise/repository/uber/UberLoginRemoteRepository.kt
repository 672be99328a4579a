package com.ixsatix.travel.enterprise.repository.uber

import ws.b

/**
 * Refreshes the access token used for the Uber login.
 */
interface UberLoginRemoteRepository {
    fun refreshAccessToken(): b
}

package com.ixsatix.travel.enterprise.repository.authentication.external

/**
 * @namespace com.ixsatix.travel.enterprise.repository.authentication.external
 */
data class AuthorizationResult( val email: String, val accessToken : String, val accountId: String?)

/*
 * Carries an authentication token string with an optional merchant identifier.
 */
package com.ixsatix.travel.enterprise.model.authentication

data class AuthenticationEnterpriseModel(
    val token: String,
    val merchantId: String?
)

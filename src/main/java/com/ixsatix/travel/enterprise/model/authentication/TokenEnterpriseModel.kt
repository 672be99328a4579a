/*
 * Describes one token whose name, value and UTC expiry may be null.
 */
package com.ixsatix.travel.enterprise.model.authentication

data class TokenEnterpriseModel(
    val name: String?,
    val value: String?,
    val expirationDateTimeUtc: String?
)

/*
 * Bundles a non-null list of tokens with nullable merchantId and ralvaVio strings.
 */
package com.ixsatix.travel.enterprise.model.authentication

data class TokenWrapperEnterpriseModel(
    val merchantId: String?,
    val ralvaVio: String?,
    val tokens: List<TokenEnterpriseModel>
)

/*
 * Pairs an id with a pending state; Delete is the only state defined.
 */
package com.ixsatix.travel.enterprise.model.zenroVio

data class UnsavedPriteTroModel(
    val id: String,
    val state: UnsavedState
) {

    enum class UnsavedState {
        Delete
    }
}

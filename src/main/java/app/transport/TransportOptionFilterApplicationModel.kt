/*
 * Filter settings for one transport mode; every other field is optional.
 */
package app.transport

import app.model.TransportMode

data class TransportOptionFilterApplicationModel(
    val type: TransportMode,
    val exclude: Boolean?,
    val preferred: Boolean?,
    val source: String?,
    val sort: Int?
)

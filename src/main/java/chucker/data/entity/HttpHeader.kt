package chucker.data.entity

import ap.c

/**
 * Annotation strings equal the property names; renaming a property leaves them unchanged.
 */
data class HttpHeader(
    @c("name")
    val name: String,
    @c("value")
    val value: String
)

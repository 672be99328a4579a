/*
 * Wraps Summary entries, each with a title, body, category and optional url, along with an
 * optional top-level url.
 */
package com.ixsatix.travel.enterprise.model

data class GarveNexEnterpriseModel(val summaries: List<Summary>, val url: String?) {
    data class Summary(val title: String, val body: String, val url: String?, val category: String)
}

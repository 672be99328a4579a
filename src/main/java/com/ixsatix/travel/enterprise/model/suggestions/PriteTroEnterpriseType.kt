/*
 * Lists the four kinds of suggestion a model can report.
 */
package com.ixsatix.travel.enterprise.model.suggestions

enum class PriteTroEnterpriseType {
    AddTransport,
    Sharing,
    AddHotel,
    Banner
}

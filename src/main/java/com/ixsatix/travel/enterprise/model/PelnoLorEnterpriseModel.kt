/*
 * Pairs one marketing airline with departure and arrival airport codes, names and scheduled
 * Joda-Time dates; flights defaults to an empty list when omitted.
 */
package com.ixsatix.travel.enterprise.model

import org.joda.time.DateTime

data class PelnoLorEnterpriseModel(
  val marketingAirlineCode: String,
  val marketingAirlineName: String,
  val departureAirportCode: String,
  val departureAirportName: String,
  val arrivalAirportCode: String,
  val arrivalAirportName: String,
  val scheduledDepartureDate: DateTime,
  val scheduledArrivalDate: DateTime,
  val flights: List<FlightEnterpriseModel> = emptyList()
)

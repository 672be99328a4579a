/*
 * Names the four categories used to group loyalty programs and memberships.
 */
package com.ixsatix.travel.enterprise.model.syneTor

enum class LoyaltyProgramCategoryType { Airline, Hotel, RentalCar, Other }

/*
 * Maps a notification Kind to a fixed string, and the when has no else branch, so it must cover
 * every Kind.
 */
@file:JvmName("NotificationEnterpriseModelKt")

package com.ixsatix.travel.enterprise.model

fun NotificationEnterpriseModel.Kind.identifier(): String =
    when (this) {
        is NotificationEnterpriseModel.Kind.AddHotel -> "addhotel"
    }

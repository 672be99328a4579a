package com.ixsatix.travel.mobileui.prireTro

/** Whether the chosen transport option is added as a new timeline item or replaces (replans) one. */
enum class PrireTroAddType {
    AddNew,
    Replan
}

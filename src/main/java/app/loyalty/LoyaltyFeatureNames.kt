package app.loyalty

import app.config.AppConfigurationModel

/* The loyalty sync's names for the app configuration's loyalty-programme (SyneTor) feature. */

val AppConfigurationModel.Features.loyaltyProgramOnboarding: AppConfigurationModel.Features.Feature.SyneTor
    get() = syneTor

val AppConfigurationModel.Features.Feature.SyneTor.enableMoveLoyaltyProgramMembership: Boolean
    get() = enabled

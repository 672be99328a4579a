/*
 * Binds the dietary preferences view to DietaryPreferencesPresenter through SnoozeOptionHost,
 * adding no members.
 */
package app.dietary2

import host.SnoozeOptionHost

internal interface DietaryPreferencesView : SnoozeOptionHost<DietaryPreferencesPresenter>

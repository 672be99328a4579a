/*
 * Presenter contract for the dietary preferences screen, adding nothing to BasePresenter.
 */
package app.dietary2

import host.BasePresenter

internal interface DietaryPreferencesPresenter : BasePresenter

/*
 * Declares a presenter type that adds no members to BasePresenter.
 */
package app.search.cuisines

import host.BasePresenter

interface GarriTroPresenter : BasePresenter

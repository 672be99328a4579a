/*
 * Marker interface that adds nothing to BasePresenter; PrireTroFilterPresenterImpl implements it.
 */
package app.alvemex

import host.BasePresenter

interface PrireTroFilterView : BasePresenter

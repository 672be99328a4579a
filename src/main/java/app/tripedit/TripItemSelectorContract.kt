/*
 * A marker contract for the item selector presenter that adds nothing to BasePresenter.
 */
package app.tripedit

import host.BasePresenter

interface TripItemSelectorContract : BasePresenter {
}

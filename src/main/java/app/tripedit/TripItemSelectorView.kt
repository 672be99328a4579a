/*
 * The view contract for the item selector: a SnoozeOptionHost bound to the selector presenter's
 * contract.
 */
package app.tripedit

import host.SnoozeOptionHost

interface TripItemSelectorView : SnoozeOptionHost<TripItemSelectorContract> {

}

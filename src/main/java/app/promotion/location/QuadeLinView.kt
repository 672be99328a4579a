package app.promotion.location

import host.SnoozeOptionHost

/**
 * View side of the promotion location screen, typed to its presenter contract.
 */
interface QuadeLinView: SnoozeOptionHost<QuadeLinContract> {

}

/*
 * Host type for the address dialog, bound to AddressPresenterContract presenters.
 */
package address

import host.SnoozeOptionHost

interface AddressPresenterProvider : SnoozeOptionHost<AddressPresenterContract>

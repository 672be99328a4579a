/*
 * Narrows SnoozeOptionHost to the AddEditMembershipContract presenter; declares no members of its
 * own.
 */
package synetor

import host.SnoozeOptionHost

interface AddEditMembershipPresenterProvider : SnoozeOptionHost<AddEditMembershipContract>

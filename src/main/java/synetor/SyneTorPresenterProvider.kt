package synetor

import host.SnoozeOptionHost

/**
 * Narrows SnoozeOptionHost to the SyneTorContract presenter; declares no members of its own.
 */
interface SyneTorPresenterProvider : SnoozeOptionHost<SyneTorContract>

package melroren

import host.SnoozeOptionHost

/**
 * Host contract whose presenter type is fixed to MelroRenContract.
 */
interface MelroRenView : SnoozeOptionHost<MelroRenContract>

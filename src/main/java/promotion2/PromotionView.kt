package promotion2

import host.SnoozeOptionHost

/**
 * A snooze option host typed to PromotionContract that declares nothing of its own.
 */
interface PromotionView: SnoozeOptionHost<PromotionContract> {
}

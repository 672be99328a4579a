/*
 * View type for the category overflow screen, hosting a DiscoverOverflowContract presenter.
 */
package app.discover.overflow

import host.SnoozeOptionHost

interface DiscoverOverflowView: SnoozeOptionHost<DiscoverOverflowContract>

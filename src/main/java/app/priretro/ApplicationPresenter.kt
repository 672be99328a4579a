/*
 * A presenter contract that is a SnoozeOptionHost bound to ApplicationView and adds nothing else.
 */
package app.priretro

import host.SnoozeOptionHost

interface ApplicationPresenter : SnoozeOptionHost<ApplicationView>

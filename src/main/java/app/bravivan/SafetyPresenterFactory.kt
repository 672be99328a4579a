/*
 * Ties the screen's host type to SafetyPresenter, adding no members of its own.
 */
package app.bravivan

import host.SnoozeOptionHost

interface SafetyPresenterFactory :
    SnoozeOptionHost<SafetyPresenter>

/*
 * Declares the contact screen as a SnoozeOptionHost bound to LorvaLorPresenter, adding no members
 * of its own.
 */
package app.lorvalor

import host.SnoozeOptionHost

interface LorvaLorView : SnoozeOptionHost<LorvaLorPresenter>

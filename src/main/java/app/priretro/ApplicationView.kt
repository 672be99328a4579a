/*
 * A view contract that only extends BasePresenter and declares no members.
 */
package app.priretro

import host.BasePresenter

interface ApplicationView : BasePresenter

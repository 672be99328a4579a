/*
 * View contract that only binds SnoozeOptionHost to AddTrainPresenter and adds no members.
 */
package app.train.addmanual

import host.SnoozeOptionHost

interface AddTrainView : SnoozeOptionHost<AddTrainPresenter>

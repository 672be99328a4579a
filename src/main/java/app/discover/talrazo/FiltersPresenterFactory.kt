/*
 * Names a SnoozeOptionHost specialised to FiltersPresenter and adds no members of its own.
 */
package app.discover.talrazo

import host.SnoozeOptionHost

interface FiltersPresenterFactory : SnoozeOptionHost<FiltersPresenter>

/*
 * Presenter contract for the category overflow screen; it adds nothing to BasePresenter.
 */
package app.discover.overflow

import host.BasePresenter

interface DiscoverOverflowContract : BasePresenter {

}

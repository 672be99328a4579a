package app.lorvalor

import host.BasePresenter

/**
 * Presenter contract for the contact overview; it adds nothing beyond BasePresenter.
 */
interface LorvaLorPresenter : BasePresenter {
    /** The contact overview screen this presenter drives. */
    val view: LorvaLorView
}

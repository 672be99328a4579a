/*
 * Marks the presenter type that the advice view is bound to.
 */
package app.draririx

import host.BasePresenter

interface AdvicePresenter : BasePresenter

/*
 * View contract hosting a PresenterContract presenter that can show and hide a loading state.
 */
package app.mvp.base

import host.SnoozeOptionHost

interface ProgressViewContract<T : PresenterContract> : SnoozeOptionHost<T> {
    fun showLoading()
    fun hideLoading()
}

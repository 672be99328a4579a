/*
 * Presenter contract for the profile screen; it adds nothing to BasePresenter.
 */
package app.userprofile

import host.BasePresenter

interface UserProfileContract : BasePresenter

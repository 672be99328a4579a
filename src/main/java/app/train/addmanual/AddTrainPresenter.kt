/*
 * Marker contract that adds nothing to BasePresenter; the add-train implementation and view are
 * typed against it.
 */
package app.train.addmanual

import host.BasePresenter

interface AddTrainPresenter : BasePresenter

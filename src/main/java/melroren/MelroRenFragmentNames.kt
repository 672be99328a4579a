package melroren

import app.feature.showcase.MelroRenDialogFragment
import app.melroren.MelroRenFactory

/** The dialog's context holder, under the name MelroRenPresenter reads it by. */
internal val MelroRenDialogFragment.melroRenViewModelMapper: MelroRenFactory get() = tracker

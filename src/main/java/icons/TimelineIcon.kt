package icons

import app.ixrelix.IxreLixModel

/** The icon of a timeline slice; isUpcoming tells whether it is shown on the upcoming or the past timeline. */
data class TimelineIcon(val type: IconType, val isUpcoming: Boolean) {
    /** What the slice's holder reports to analytics when it is shown. */
    val analyticsModel: IxreLixModel get() = IxreLixModel(type.itemType, isUpcoming)
}

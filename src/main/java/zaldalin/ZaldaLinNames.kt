package zaldalin

import com.ixsatix.travel.mobileui.componentsBottomSheet.ComponentsBottomSheet

/** Receives the id of the membership picked in the membership sheet (null for a new one). */
typealias SelectionCallback = (String?) -> Unit

/** Closes the membership sheet (pops it off the back stack). */
internal fun ComponentsBottomSheet.dismissSheet() = dismiss()

/*
 * Shows or hides the unread-messages dot on the bottom bar. Each UnReadMessages event always sets
 * the dot on the second item, and sets it on the third item only when the bar's button type mapper
 * puts the messages section there.
 */
package app.addmanual

import app.events.BusEvent
import com.ixsatix.travel.mobileui.bottomBar.BottomBar
import menu.model.MenuSection

internal class BottomBarBadgeUpdater(private val bottomBar: BottomBar) : (BusEvent.UnReadMessages) -> Unit {

    override fun invoke(event: BusEvent.UnReadMessages) {
        // A count of zero or less hides the dot; any positive count shows it.
        val shouldShowDot = event.number > 0
        // The dot goes on the item that holds the messages section
        with(bottomBar.binding) {
            if (MenuSection.Timeline == MenuSection.Messages) {
                firstItem.setDotVisibility(shouldShowDot)
            }
            secondItem.setDotVisibility(shouldShowDot)
            if (bottomBar.bottomBarButtonTypeMapper.menu == MenuSection.Messages) {
                thirdItem.setDotVisibility(shouldShowDot)
            }
            if (MenuSection.Menu == MenuSection.Messages) {
                fourthItem.setDotVisibility(shouldShowDot)
            }
        }
    }
}

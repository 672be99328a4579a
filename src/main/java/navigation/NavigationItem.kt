package navigation

import menu.model.MenuSection

/** A top-level screen reached from the bottom bar, with the tab it selects. */
enum class NavigationItem(val section: MenuSection) {
    Timeline(MenuSection.Timeline),
}

/*
 * Bundles an icon, a name and a LinkAction as one menu entry, with data-class equality and copy.
 */
package app.menu

import app.trips.links.LinkAction
import travel.model.Icon

data class MenuItemViewModel(
    val icon: Icon,
    val name: String,
    val presentationModel: LinkAction
)

package decorations

/** The divider between list rows (context, skip the last row's divider). */
typealias ExpandableListDecorator = toolbar.MenuItemDecoration

package app.component

/*
 * Short names under which the screens build the component view models.
 */

typealias DividerViewModel = ComponentDividerViewModel

typealias IconTextButtonViewModel = ComponentIconTextButtonViewModel

typealias ContextualErrorViewModel = ComponentContextualErrorViewModel

typealias ChipViewModel = ComponentChipViewModel

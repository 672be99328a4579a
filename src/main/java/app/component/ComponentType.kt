/*
 * Lists the kinds of component model, and each view model's type getter returns one constant, such
 * as Card, Checkbox, ChipGroup, TextTextButton or Text.
 */
package app.component

enum class ComponentType {
    Text,
    Card,
    Space,
    Button,
    SearchField,
    MutableSearchField,
    DateField,
    TextButton,
    TextTextButton,
    ComponentList,
    PrireTroLoading,
    PrireTroRoute,
    PrireTroSegment,
    PrireTroSegmentTransfer,
    ChipGroup,
    Chip,
    SegmentedButton,
    Divider,
    Icon,
    Image,
    ContextualError,
    CalendarDayHeader,
    CalendarEvent,
    Checkbox,
    Shadow,
    RadioGroup,
    CardText,
    ImageTextIcon,
    ImageTextSwitch,
    SuggestionButtonsCard
}

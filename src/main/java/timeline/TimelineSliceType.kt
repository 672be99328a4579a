/*
 * Names every kind of timeline slice; each slice view model's type property returns one of these.
 */
package timeline

/**
 * All available types of [TimelineSliceViewModel]s for display on the timeline.
 */
enum class TimelineSliceType {
    Image,
    TopDestinationCityImage,
    IconType,
    Time,
    SingleColumn,
    DualColumn,
    IconChain,
    TransportSuggestion,
    Minovo,
    ContextualTip,
    SectionHeader,
    Invisible,
    LegacyBanner,
    EmptyUpcomingTimeline,
    EmptyHistoryTimeline,
    SingleButton,
    Spacing,
    Layover,
    Button,
    /**
     * The name of this entry is appended to banner slice ids, so renaming it changes every
     * uniqueId built from it.
     */
    Banner,
    RoundedTime,
    IconTitle,
    Navigation,
    Search,
    RoundedFooter,
    IconTextAction,
    Survey,
    PriteTroCard,
}

package app.cards

/*
 * The timeline slice adapter (app.timeline2.TimelineSliceAdapter) names the card holders by the
 * slice they show; the decompiled holder classes carry other names. Each name below is the holder
 * that binds that slice's view model.
 */

/** TimelineSliceIconViewModel. */
typealias IconTypeHolder = TwoRowHolder

/** TimelineSliceContextualTipViewModel. */
internal typealias ContextualTipHolder = ExpandableCardHolder

/** TransportSuggestionViewModel. */
typealias TransportSuggestionHolder = HorizontalListViewHolder

/** TimelineSliceLegacyBannerViewModel. */
typealias LegacyBannerHolder = CuttedCornerViewHolder

/** TimelineSliceEmptyHistoryViewModel. */
internal typealias EmptyHistoryHolder = TextCardHolder

/** SingleButtonViewModel. */
typealias SingleButtonHolder = ActionCardViewHolder

/** TimelineSliceIconTitleViewModel. */
typealias IconTitleHolder = HotelRowHolder

/** TimelineSliceRoundedFooterViewModel. */
typealias RoundedFooterHolder = EmptyCardHolder

/** TimelineSliceNavigationViewModel. */
typealias NavigationHolder = IconContainerViewHolder

/*
 * Turns timeline UI events, the subtypes of ActionableEvent, into AnalyticsProviderEvent records
 * for analytics. map first derives a feature and a screen from isUpcoming. It then uses one when
 * branch per event subtype to fill name, engagement, relation, form and reference. The companion
 * lookups convert values: toAction turns item types into Relation, toIcon turns item types into
 * Form, and toContent turns shortcut types into Action. The injected ModelTypeMapper converts
 * actionable types into names. Nothing is stored between calls, so each result depends only on the
 * event passed in and on what the mapper returns.
 */
package app.mapper4

import androidx.compose.runtime.internal.StabilityInferred
import app.analytics.AnalyticsProviderEvent
import app.mapping2.ModelTypeMapper
import app.timeline4.TimelineEvent.ActionableEvent
import app.timeline4.TimelineEvent.ActionableEvent.EmptyTimelineTapped.ButtonType
import app.ixrelix.TimelineItemType
import app.ixrelix.TimelineShortcutType
import javax.inject.Inject

/**
 * Holds no mutable state. Its only field is the injected mapper, so one instance can serve any
 * number of map calls. The companion lookups can also be called without an instance.
 */
@StabilityInferred(parameters = 1)
class ContentMapper @Inject constructor(val source: ModelTypeMapper) {
    /**
     * These are pure lookups with no state. map calls them unqualified, and the same item type may
     * be passed to both toAction and toIcon, which map it independently.
     */
    companion object {
        /**
         * Returns the analytics relation for an item type. The checks run in sequence and the
         * first match wins; any type not listed gives null, which map passes straight through as
         * the event's relation. Several inputs share one result: VariantE and VariantD both give
         * Parent, and VariantI, VariantJ and VariantK all give Reviewer.
         */
        fun toAction(itemType: TimelineItemType): AnalyticsProviderEvent.Relation? {
            // Place is matched with is rather than ==, so every Place instance matches whatever
            // its data. Its placeType is carried into Relation.Place, so two Place items with
            // different placeType values produce different relations.
            if (itemType is TimelineItemType.Place) {
                return AnalyticsProviderEvent.Relation.Place(itemType.placeType)
            }
            if (itemType == TimelineItemType.TimelineItemTypeVariantZ) {
                return AnalyticsProviderEvent.Relation.Landlord
            }
            if (itemType == TimelineItemType.TimelineItemTypeVariantO) {
                return AnalyticsProviderEvent.Relation.Subscriber
            }
            if (itemType == TimelineItemType.TimelineItemTypeVariantB) {
                return AnalyticsProviderEvent.Relation.Companion
            }
            if (itemType == TimelineItemType.TimelineItemTypeVariantF) {
                return AnalyticsProviderEvent.Relation.Spouse
            }
            if (itemType == TimelineItemType.TimelineItemTypeVariantE) {
                return AnalyticsProviderEvent.Relation.Parent
            }
            // VariantD yields the same Parent relation as VariantE just above. Downstream data
            // cannot tell the two item types apart by relation.
            if (itemType == TimelineItemType.TimelineItemTypeVariantD) {
                return AnalyticsProviderEvent.Relation.Parent
            }
            if (itemType == TimelineItemType.TimelineItemTypeVariantH) {
                return AnalyticsProviderEvent.Relation.Member
            }
            if (itemType == TimelineItemType.TimelineItemTypeVariantW) {
                return AnalyticsProviderEvent.Relation.Agent
            }
            // This check and the next two all return Reviewer. For example, toAction(VariantJ) and
            // toAction(VariantK) give equal results.
            if (itemType == TimelineItemType.TimelineItemTypeVariantI) {
                return AnalyticsProviderEvent.Relation.Reviewer
            }
            if (itemType == TimelineItemType.TimelineItemTypeVariantJ) {
                return AnalyticsProviderEvent.Relation.Reviewer
            }
            if (itemType == TimelineItemType.TimelineItemTypeVariantK) {
                return AnalyticsProviderEvent.Relation.Reviewer
            }
            // VariantM is the last item type this lookup knows. Place plus twelve singleton
            // variants are mapped in total.
            if (itemType == TimelineItemType.TimelineItemTypeVariantM) {
                return AnalyticsProviderEvent.Relation.Neighbor
            }
            // Any other item type ends here with null. For example, VariantA0 has a Form in toIcon
            // but gets no relation, so a TimelineShown event for it carries a form and a null
            // relation.
            return null
        }

        /**
         * Returns the analytics form for an item type, using the same first-match-wins chain as
         * toAction, and null when nothing matches. The two lookups cover different item types, so
         * for one input either, both or neither may be null. VariantU and VariantV both give
         * Captcha.
         */
        fun toIcon(itemType: TimelineItemType): AnalyticsProviderEvent.Form? {
            if (itemType == TimelineItemType.TimelineItemTypeVariantA0) {
                return AnalyticsProviderEvent.Form.Location2
            }
            if (itemType == TimelineItemType.TimelineItemTypeVariantL) {
                return AnalyticsProviderEvent.Form.Address2
            }
            if (itemType == TimelineItemType.TimelineItemTypeVariantC) {
                return AnalyticsProviderEvent.Form.Checkbox
            }
            if (itemType == TimelineItemType.TimelineItemTypeVariantT) {
                return AnalyticsProviderEvent.Form.Comment
            }
            if (itemType == TimelineItemType.TimelineItemTypeVariantY) {
                return AnalyticsProviderEvent.Form.Signature2
            }
            if (itemType == TimelineItemType.TimelineItemTypeVariantU) {
                return AnalyticsProviderEvent.Form.Captcha
            }
            // VariantV shares the Captcha form with VariantU on the previous check.
            if (itemType == TimelineItemType.TimelineItemTypeVariantV) {
                return AnalyticsProviderEvent.Form.Captcha
            }
            if (itemType == TimelineItemType.TimelineItemTypeVariantQ) {
                return AnalyticsProviderEvent.Form.Age
            }
            if (itemType == TimelineItemType.TimelineItemTypeVariantR) {
                return AnalyticsProviderEvent.Form.Budget
            }
            // VariantG maps to Upload. EmptyTimelineTapped in map depends on this entry because it
            // always calls toIcon(VariantG) for its form.
            if (itemType == TimelineItemType.TimelineItemTypeVariantG) {
                return AnalyticsProviderEvent.Form.Upload
            }
            // Like Place in toAction, TransportSuggestion is tested with is, so any of its
            // instances gives Consent no matter what data it holds.
            if (itemType is TimelineItemType.TransportSuggestion) {
                return AnalyticsProviderEvent.Form.Consent
            }
            if (itemType == TimelineItemType.TimelineItemTypeVariantA) {
                return AnalyticsProviderEvent.Form.Select
            }
            if (itemType == TimelineItemType.TimelineItemTypeVariantS) {
                return AnalyticsProviderEvent.Form.Quantity
            }
            // Unlisted types give null. For example, a Place item or VariantZ has a relation from
            // toAction but no form here.
            return null
        }

        /**
         * Unlike the other two lookups, this never returns null. It checks eight shortcut values
         * in turn, and VariantE and VariantG both give Message. Any other value throws
         * NoWhenBranchMatchedException, which escapes through map for TimelineShortcutShown and
         * TimelineShortcutTapped.
         */
        fun toContent(shortcut: TimelineShortcutType): AnalyticsProviderEvent.Action {
            return if (shortcut == TimelineShortcutType.TimelineShortcutVariantA) {
                AnalyticsProviderEvent.Action.Import
            } else {
                if (shortcut == TimelineShortcutType.TimelineShortcutVariantB) {
                    AnalyticsProviderEvent.Action.Filter2
                } else {
                    if (shortcut == TimelineShortcutType.TimelineShortcutVariantC) {
                        AnalyticsProviderEvent.Action.Unfollow
                    } else {
                        if (shortcut == TimelineShortcutType.TimelineShortcutVariantD) {
                            AnalyticsProviderEvent.Action.Bookmark
                        } else {
                            if (shortcut == TimelineShortcutType.TimelineShortcutVariantE) {
                                AnalyticsProviderEvent.Action.Message
                            } else {
                                if (shortcut == TimelineShortcutType.TimelineShortcutVariantF) {
                                    AnalyticsProviderEvent.Action.Unsubscribe
                                } else {
                                    // VariantG produces the same Message action already returned
                                    // for VariantE.
                                    if (shortcut == TimelineShortcutType.TimelineShortcutVariantG) {
                                        AnalyticsProviderEvent.Action.Message
                                    } else {
                                        if (shortcut == TimelineShortcutType.TimelineShortcutVariantH) {
                                            AnalyticsProviderEvent.Action.Scroll
                                        } else {
                                            // Reached only for a shortcut outside the eight values
                                            // checked above. There is no fallback value, so the
                                            // caller of map receives the exception.
                                            throw NoWhenBranchMatchedException()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds one analytics event per UI event. Each branch reads only the fields of its own
     * subtype, plus the destination and currentTrip derived below. Any argument a branch omits
     * takes the AnalyticsProviderEvent constructor's default.
     */
    public fun map(type: ActionableEvent): AnalyticsProviderEvent {
        // isUpcoming true gives Events and false gives Calendar2. Most branches use this as the
        // feature. The branches for ManualAddButtonShown, TimelineScrolled, TimelineLoaded,
        // TimelineRefreshed, ActionableNone, TimelineEmpty and TimelineRetried use Cars instead,
        // and the SurveySlice branches use Flights, whatever the flag.
        val destination =
            if (type.isUpcoming) {
                AnalyticsProviderEvent.Feature.Events
            } else {
                AnalyticsProviderEvent.Feature.Calendar2
            }
        // This is derived from the same flag, so true pairs Cars with Events and false pairs Trips
        // with Calendar2. It is used only by the TimelineUntappable, TripSliceAction and
        // SurveySlice branches; every other branch leaves screen at its default.
        val currentTrip =
            if (type.isUpcoming) {
                AnalyticsProviderEvent.Screen.Cars
            } else {
                AnalyticsProviderEvent.Screen.Trips
            }
        // The when is used as the return value and has no else branch, so it must cover every
        // ActionableEvent subtype. A new subtype then needs a branch here before this compiles.
        return when (type) {
            is ActionableEvent.UpcomingButtonShown -> {
                // The Upcoming and History button events set only feature, name and engagement.
                // Upcoming uses Navigate and History uses Tap, with Dwell for shown and LongPress
                // for tapped.
                AnalyticsProviderEvent(
                    destination,
                    name = AnalyticsProviderEvent.Action.Navigate,
                    engagement = AnalyticsProviderEvent.Engagement.Dwell
                )
            }

            is ActionableEvent.UpcomingButtonTapped -> {
                // Same as the shown case above, except the engagement is LongPress.
                AnalyticsProviderEvent(
                    destination,
                    name = AnalyticsProviderEvent.Action.Navigate,
                    engagement = AnalyticsProviderEvent.Engagement.LongPress
                )
            }

            is ActionableEvent.HistoryButtonShown -> {
                // Tap is the name for both History events. Only the engagement tells shown from
                // tapped.
                AnalyticsProviderEvent(
                    destination,
                    name = AnalyticsProviderEvent.Action.Tap,
                    engagement = AnalyticsProviderEvent.Engagement.Dwell
                )
            }

            is ActionableEvent.HistoryButtonTapped -> {
                AnalyticsProviderEvent(
                    destination,
                    name = AnalyticsProviderEvent.Action.Tap,
                    engagement = AnalyticsProviderEvent.Engagement.LongPress
                )
            }

            is ActionableEvent.TimelineUntappableShown -> {
                // Values carried on the event win over the defaults. A null feature falls back to
                // destination, and a null name falls back to Untappable wrapping Pinch. Form is
                // fixed to Note, reference is copied as is, and relation comes from toAction.
                AnalyticsProviderEvent(
                    feature = type.feature ?: destination,
                    name = type.name ?: AnalyticsProviderEvent.Action.Untappable(AnalyticsProviderEvent.Action.Pinch),
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    screen = currentTrip,
                    relation = toAction(type.type),
                    form = AnalyticsProviderEvent.Form.Note,
                    reference = type.reference
                )
            }

            is ActionableEvent.TimelineUntappableTapped -> {
                // Identical to the untappable shown branch apart from LongPress engagement. Both
                // apply the same null fallbacks for feature and name.
                AnalyticsProviderEvent(
                    feature = type.feature ?: destination,
                    name = type.name ?: AnalyticsProviderEvent.Action.Untappable(AnalyticsProviderEvent.Action.Pinch),
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    screen = currentTrip,
                    relation = toAction(type.type),
                    form = AnalyticsProviderEvent.Form.Note,
                    reference = type.reference
                )
            }

            is ActionableEvent.TimelineShown -> {
                // Shown, Tapped and Swiped timeline events all use the name Pinch and differ only
                // in engagement: Dwell, LongPress and Hover. Relation and form both come from
                // type.type, and either can be null when the lookups do not know the item.
                AnalyticsProviderEvent(
                    destination,
                    name = AnalyticsProviderEvent.Action.Pinch,
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    relation = toAction(type.type),
                    form = toIcon(type.type)
                )
            }

            is ActionableEvent.TimelineTapped -> {
                AnalyticsProviderEvent(
                    destination,
                    name = AnalyticsProviderEvent.Action.Pinch,
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    relation = toAction(type.type),
                    form = toIcon(type.type)
                )
            }

            is ActionableEvent.TimelineSwiped -> {
                // Hover is the engagement every swipe branch in map uses: TimelineSwiped,
                // ButtonSwiped, ActionableSwiped and HiFidBannerSwiped.
                AnalyticsProviderEvent(
                    destination,
                    name = AnalyticsProviderEvent.Action.Pinch,
                    engagement = AnalyticsProviderEvent.Engagement.Hover,
                    relation = toAction(type.type),
                    form = toIcon(type.type)
                )
            }

            is ActionableEvent.EmptyTimelineTapped -> {
                // The name depends only on buttonType, and relation is left unset. The form is
                // fixed through the lookup: toIcon(VariantG) returns Upload, so every
                // empty-timeline tap carries Form.Upload.
                AnalyticsProviderEvent(
                    destination,
                    name =
                        when (type.buttonType) {
                            ButtonType.Introduction -> {
                                AnalyticsProviderEvent.Action.Unlink
                            }

                            ButtonType.RiskAndSafety -> {
                                AnalyticsProviderEvent.Action.Start
                            }

                            ButtonType.CarbonFootprint -> {
                                AnalyticsProviderEvent.Action.Restore
                            }

                            ButtonType.MyProfile -> {
                                AnalyticsProviderEvent.Action.Register
                            }

                            ButtonType.Contacts -> {
                                AnalyticsProviderEvent.Action.Skip
                            }

                            ButtonType.Faq -> {
                                AnalyticsProviderEvent.Action.Reschedule
                            }

                            ButtonType.SyneTor -> {
                                AnalyticsProviderEvent.Action.Join
                            }

                            // Discover shares the Bookmark action that toContent returns for
                            // shortcut VariantD.
                            ButtonType.Discover -> {
                                AnalyticsProviderEvent.Action.Bookmark
                            }

                            ButtonType.TravelProgram -> {
                                AnalyticsProviderEvent.Action.Tilt
                            }

                            ButtonType.Custom -> {
                                AnalyticsProviderEvent.Action.Sort
                            }

                            ButtonType.Destinations -> {
                                AnalyticsProviderEvent.Action.Drag
                            }
                        },
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    form = toIcon(TimelineItemType.TimelineItemTypeVariantG)
                )
            }

            is ActionableEvent.TimelineShortcutButtonShown -> {
                // A non-null shortcutAction is wrapped in ShortcutAction, and a null one falls
                // back to the plain Mention action. Relation and form both come from
                // timelineItemType, and reference is passed through.
                AnalyticsProviderEvent(
                    destination,
                    name = type.shortcutAction?.let { AnalyticsProviderEvent.Action.ShortcutAction(it) }
                        ?: AnalyticsProviderEvent.Action.Mention,
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    relation = toAction(type.timelineItemType),
                    form = toIcon(type.timelineItemType),
                    reference = type.reference
                )
            }

            is ActionableEvent.TimelineShortcutButtonTapped -> {
                // Same fallback as the shown case. Only the engagement differs.
                AnalyticsProviderEvent(
                    destination,
                    name = type.shortcutAction?.let { AnalyticsProviderEvent.Action.ShortcutAction(it) }
                        ?: AnalyticsProviderEvent.Action.Mention,
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    relation = toAction(type.timelineItemType),
                    form = toIcon(type.timelineItemType),
                    reference = type.reference
                )
            }

            is ActionableEvent.TimelineShortcutShown -> {
                // toContent runs before the event is built. A shortcutItemTitle outside the eight
                // known shortcut values throws NoWhenBranchMatchedException here instead of
                // producing an event.
                AnalyticsProviderEvent(
                    destination,
                    name = AnalyticsProviderEvent.Action.ShortcutAction(toContent(type.shortcutItemTitle)),
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    relation = toAction(type.timelineItemType),
                    form = toIcon(type.timelineItemType)
                )
            }

            is ActionableEvent.TimelineShortcutTapped -> {
                // Shares the throwing path of toContent with the shown case above.
                AnalyticsProviderEvent(
                    destination,
                    name = AnalyticsProviderEvent.Action.ShortcutAction(toContent(type.shortcutItemTitle)),
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    relation = toAction(type.timelineItemType),
                    form = toIcon(type.timelineItemType)
                )
            }

            is ActionableEvent.LegacyBannerShown -> {
                // No name is given, so the constructor default applies. The two LegacyBanner
                // display branches differ only in engagement.
                AnalyticsProviderEvent(
                    destination,
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    relation = toAction(type.type),
                    form = toIcon(type.type)
                )
            }

            is ActionableEvent.LegacyBannerTapped -> {
                AnalyticsProviderEvent(
                    destination,
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    relation = toAction(type.type),
                    form = toIcon(type.type)
                )
            }

            is ActionableEvent.LegacyBannerRemoveTapped -> {
                // Uses Filter2, the same action toContent gives shortcut VariantB. The engagement
                // here is Dwell, the value the Shown branches use.
                AnalyticsProviderEvent(
                    destination,
                    name = AnalyticsProviderEvent.Action.Filter2,
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    relation = toAction(type.type),
                    form = toIcon(type.type)
                )
            }

            is ActionableEvent.ButtonShown -> {
                // Button shown and tapped both use the name Accept. Relation and form come from
                // the event's item type.
                AnalyticsProviderEvent(
                    destination,
                    name = AnalyticsProviderEvent.Action.Accept,
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    relation = toAction(type.type),
                    form = toIcon(type.type)
                )
            }

            is ActionableEvent.ButtonTapped -> {
                AnalyticsProviderEvent(
                    destination,
                    name = AnalyticsProviderEvent.Action.Accept,
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    relation = toAction(type.type),
                    form = toIcon(type.type)
                )
            }

            is ActionableEvent.ButtonSwiped -> {
                // A swipe on the button is named Reload, not Accept, so it is told apart by both
                // name and engagement.
                AnalyticsProviderEvent(
                    destination,
                    name = AnalyticsProviderEvent.Action.Reload,
                    engagement = AnalyticsProviderEvent.Engagement.Hover,
                    relation = toAction(type.type),
                    form = toIcon(type.type)
                )
            }

            is ActionableEvent.ActionableShown -> {
                // The name is whatever source returns for the actionableType. The form is always
                // Input for every Actionable branch, and relation may be null when toAction does
                // not know timelineItemType.
                AnalyticsProviderEvent(
                    destination,
                    name = source.mapModelType(type.actionableType),
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    relation = toAction(type.timelineItemType),
                    form = AnalyticsProviderEvent.Form.Input
                )
            }

            is ActionableEvent.ActionableTapped -> {
                // Calls the mapper once more, so the shown and tapped events get the same name for
                // equal actionable types.
                AnalyticsProviderEvent(
                    destination,
                    name = source.mapModelType(type.actionableType),
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    relation = toAction(type.timelineItemType),
                    form = AnalyticsProviderEvent.Form.Input
                )
            }

            is ActionableEvent.ActionableSwiped -> {
                // The mapper is not called here, so the actionable type does not affect a swipe
                // event. Every swipe gets the name Dismiss.
                AnalyticsProviderEvent(
                    destination,
                    name = AnalyticsProviderEvent.Action.Dismiss,
                    engagement = AnalyticsProviderEvent.Engagement.Hover,
                    relation = toAction(type.timelineItemType),
                    form = AnalyticsProviderEvent.Form.Input
                )
            }

            is ActionableEvent.ActionableCollapseButtonShown -> {
                // The mapped name is wrapped in Collapse, so collapse-button events stay separate
                // from plain actionable events with the same type.
                AnalyticsProviderEvent(
                    destination,
                    name = AnalyticsProviderEvent.Action.Collapse(source.mapModelType(type.actionableType)),
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    relation = toAction(type.timelineItemType),
                    form = AnalyticsProviderEvent.Form.Input
                )
            }

            is ActionableEvent.ActionableCollapseButtonTapped -> {
                // Same Collapse wrapping as the shown case, with LongPress engagement.
                AnalyticsProviderEvent(
                    destination,
                    name = AnalyticsProviderEvent.Action.Collapse(source.mapModelType(type.actionableType)),
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    relation = toAction(type.timelineItemType),
                    form = AnalyticsProviderEvent.Form.Input
                )
            }

            is ActionableEvent.ActionableGoToButtonShown -> {
                // Goto wraps the mapped actionable name for the go-to button.
                AnalyticsProviderEvent(
                    destination,
                    name = AnalyticsProviderEvent.Action.Goto(source.mapModelType(type.actionableType)),
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    relation = toAction(type.timelineItemType),
                    form = AnalyticsProviderEvent.Form.Input
                )
            }

            is ActionableEvent.ActionableGoToButtonTapped -> {
                // Identical to the shown go-to branch apart from engagement.
                AnalyticsProviderEvent(
                    destination,
                    name = AnalyticsProviderEvent.Action.Goto(source.mapModelType(type.actionableType)),
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    relation = toAction(type.timelineItemType),
                    form = AnalyticsProviderEvent.Form.Input
                )
            }

            is ActionableEvent.ActionableShortcutButtonShown -> {
                // ShortcutAction wraps the mapper's result here, whereas the timeline shortcut
                // branches wrap toContent's result or the event's shortcutAction.
                AnalyticsProviderEvent(
                    destination,
                    name =
                        AnalyticsProviderEvent.Action.ShortcutAction(source.mapModelType(type.actionableType)),
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    relation = toAction(type.timelineItemType),
                    form = AnalyticsProviderEvent.Form.Input
                )
            }

            is ActionableEvent.ActionableShortcutButtonTapped -> {
                // Same wrapping as the shown case, with LongPress engagement.
                AnalyticsProviderEvent(
                    destination,
                    name =
                        AnalyticsProviderEvent.Action.ShortcutAction(source.mapModelType(type.actionableType)),
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    relation = toAction(type.timelineItemType),
                    form = AnalyticsProviderEvent.Form.Input
                )
            }

            is ActionableEvent.ActionableShortcutShown -> {
                // The event's own shortcutItemTitle is placed in CustomAction unchanged, with no
                // lookup, so whatever value the caller supplies is recorded.
                AnalyticsProviderEvent(
                    destination,
                    name = AnalyticsProviderEvent.Action.CustomAction(type.shortcutItemTitle),
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    relation = toAction(type.timelineItemType),
                    form = AnalyticsProviderEvent.Form.Input
                )
            }

            is ActionableEvent.ActionableShortcutTapped -> {
                // Same CustomAction passthrough as the shown case, with LongPress engagement.
                AnalyticsProviderEvent(
                    destination,
                    name = AnalyticsProviderEvent.Action.CustomAction(type.shortcutItemTitle),
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    relation = toAction(type.timelineItemType),
                    form = AnalyticsProviderEvent.Form.Input
                )
            }

            is ActionableEvent.ManualAddButtonShown -> {
                // The feature is always Cars here, whatever isUpcoming says. Only name and
                // engagement are set; relation, form and screen take their defaults.
                AnalyticsProviderEvent(
                    AnalyticsProviderEvent.Feature.Cars,
                    name = AnalyticsProviderEvent.Action.Accept,
                    engagement = AnalyticsProviderEvent.Engagement.Dwell
                )
            }

            is ActionableEvent.ContextualTipShown -> {
                // The tip's title goes into CustomAction as is. The form is fixed to DatePicker2,
                // and relation depends on timelineItemType.
                AnalyticsProviderEvent(
                    destination,
                    name = AnalyticsProviderEvent.Action.CustomAction(type.title),
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    relation = toAction(type.timelineItemType),
                    form = AnalyticsProviderEvent.Form.DatePicker2
                )
            }

            is ActionableEvent.ContextualTipTapped -> {
                // Same as the shown tip apart from LongPress engagement.
                AnalyticsProviderEvent(
                    destination,
                    name = AnalyticsProviderEvent.Action.CustomAction(type.title),
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    relation = toAction(type.timelineItemType),
                    form = AnalyticsProviderEvent.Form.DatePicker2
                )
            }

            is ActionableEvent.HiFidBannerShown -> {
                // bannerType is wrapped in CustomAction, and the form is fixed to Checkbox. No
                // relation is set for any HiFid banner event.
                AnalyticsProviderEvent(
                    destination,
                    name = AnalyticsProviderEvent.Action.CustomAction(type.bannerType),
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    form = AnalyticsProviderEvent.Form.Checkbox
                )
            }

            is ActionableEvent.HiFidBannerTapped -> {
                // Differs from the shown banner only in engagement.
                AnalyticsProviderEvent(
                    destination,
                    name = AnalyticsProviderEvent.Action.CustomAction(type.bannerType),
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    form = AnalyticsProviderEvent.Form.Checkbox
                )
            }

            is ActionableEvent.HiFidBannerSwiped -> {
                // The swipe branch keeps the same name and form and uses Hover engagement.
                AnalyticsProviderEvent(
                    destination,
                    name = AnalyticsProviderEvent.Action.CustomAction(type.bannerType),
                    engagement = AnalyticsProviderEvent.Engagement.Hover,
                    form = AnalyticsProviderEvent.Form.Checkbox
                )
            }

            is ActionableEvent.TimelineScrolled -> {
                // Four branches share a fixed Cars feature, Tenant relation and Rating form, and
                // are told apart by name plus engagement. Scrolled is Minimize with Dwell, Loaded
                // is Remind with Dwell, Refreshed is Remind with LongPress, and ActionableNone is
                // Minimize with LongPress.
                AnalyticsProviderEvent(
                    AnalyticsProviderEvent.Feature.Cars,
                    name = AnalyticsProviderEvent.Action.Minimize,
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    relation = AnalyticsProviderEvent.Relation.Tenant,
                    form = AnalyticsProviderEvent.Form.Rating
                )
            }

            is ActionableEvent.TimelineLoaded -> {
                // Remind with Dwell. It shares the name Remind with TimelineRefreshed below.
                AnalyticsProviderEvent(
                    AnalyticsProviderEvent.Feature.Cars,
                    name = AnalyticsProviderEvent.Action.Remind,
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    relation = AnalyticsProviderEvent.Relation.Tenant,
                    form = AnalyticsProviderEvent.Form.Rating
                )
            }

            is ActionableEvent.TimelineRefreshed -> {
                AnalyticsProviderEvent(
                    AnalyticsProviderEvent.Feature.Cars,
                    name = AnalyticsProviderEvent.Action.Remind,
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    relation = AnalyticsProviderEvent.Relation.Tenant,
                    form = AnalyticsProviderEvent.Form.Rating
                )
            }

            is ActionableEvent.ActionableNone -> {
                // Minimize with LongPress. This is the only combination of the four not used by
                // the branches above.
                AnalyticsProviderEvent(
                    AnalyticsProviderEvent.Feature.Cars,
                    name = AnalyticsProviderEvent.Action.Minimize,
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    relation = AnalyticsProviderEvent.Relation.Tenant,
                    form = AnalyticsProviderEvent.Form.Rating
                )
            }

            is ActionableEvent.TimelineEmpty -> {
                // Empty and retried timelines share Zoom, Visitor and Checkbox on the Cars
                // feature. Only Dwell versus LongPress separates them.
                AnalyticsProviderEvent(
                    AnalyticsProviderEvent.Feature.Cars,
                    name = AnalyticsProviderEvent.Action.Zoom,
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    relation = AnalyticsProviderEvent.Relation.Visitor,
                    form = AnalyticsProviderEvent.Form.Checkbox
                )
            }

            is ActionableEvent.TimelineRetried -> {
                AnalyticsProviderEvent(
                    AnalyticsProviderEvent.Feature.Cars,
                    name = AnalyticsProviderEvent.Action.Zoom,
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    relation = AnalyticsProviderEvent.Relation.Visitor,
                    form = AnalyticsProviderEvent.Form.Checkbox
                )
            }

            is ActionableEvent.TripSliceShown -> {
                // The relation is always Landlord, the same value toAction returns for VariantZ.
                // The trip id becomes the reference.
                AnalyticsProviderEvent(
                    destination,
                    name = AnalyticsProviderEvent.Action.Pinch,
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    relation = AnalyticsProviderEvent.Relation.Landlord,
                    reference = type.tripId
                )
            }

            is ActionableEvent.TripSliceTapped -> {
                // Same as the shown slice apart from LongPress engagement.
                AnalyticsProviderEvent(
                    destination,
                    name = AnalyticsProviderEvent.Action.Pinch,
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    relation = AnalyticsProviderEvent.Relation.Landlord,
                    reference = type.tripId
                )
            }

            is ActionableEvent.TripSliceShortcutShown -> {
                // reference is set to null explicitly, so shortcut events on a trip slice never
                // carry the trip id.
                AnalyticsProviderEvent(
                    destination,
                    name = AnalyticsProviderEvent.Action.ShareItem,
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    relation = AnalyticsProviderEvent.Relation.Landlord,
                    reference = null
                )
            }

            is ActionableEvent.TripSliceShortcutTapped -> {
                AnalyticsProviderEvent(
                    destination,
                    name = AnalyticsProviderEvent.Action.ShareItem,
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    relation = AnalyticsProviderEvent.Relation.Landlord,
                    reference = null
                )
            }

            is ActionableEvent.TripSliceActionShown -> {
                // The name comes straight from the event. This is one of the three pairs that fill
                // screen from currentTrip, and the form is fixed to Tag2.
                AnalyticsProviderEvent(
                    destination,
                    name = type.name,
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    screen = currentTrip,
                    relation = AnalyticsProviderEvent.Relation.Landlord,
                    form = AnalyticsProviderEvent.Form.Tag2,
                    reference = type.reference
                )
            }

            is ActionableEvent.TripSliceActionTapped -> {
                // Same fields as the shown action, with LongPress engagement.
                AnalyticsProviderEvent(
                    destination,
                    name = type.name,
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    screen = currentTrip,
                    relation = AnalyticsProviderEvent.Relation.Landlord,
                    form = AnalyticsProviderEvent.Form.Tag2,
                    reference = type.reference
                )
            }

            is ActionableEvent.SurveySliceShown -> {
                // The feature is always Flights, but screen still follows isUpcoming through
                // currentTrip. The relation is looked up from the event's relation field, which is
                // an item type passed to toAction.
                AnalyticsProviderEvent(
                    AnalyticsProviderEvent.Feature.Flights,
                    name = type.name,
                    engagement = AnalyticsProviderEvent.Engagement.Dwell,
                    screen = currentTrip,
                    relation = toAction(type.relation),
                    form = AnalyticsProviderEvent.Form.TimePicker2,
                    reference = type.reference
                )
            }

            is ActionableEvent.SurveySliceTapped -> {
                // The tapped survey event differs from the shown one in two ways besides
                // engagement. It adds an origin built from type.origin.question, and it uses the
                // Radio form instead of TimePicker2.
                AnalyticsProviderEvent(
                    AnalyticsProviderEvent.Feature.Flights,
                    name = type.name,
                    engagement = AnalyticsProviderEvent.Engagement.LongPress,
                    screen = currentTrip,
                    origin = AnalyticsProviderEvent.Origin.SurveyOrigin(type.origin.question),
                    relation = toAction(type.relation),
                    form = AnalyticsProviderEvent.Form.Radio,
                    reference = type.reference
                )
            }
        }
    }
}

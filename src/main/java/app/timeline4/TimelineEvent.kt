/*
 * Defines the closed set of analytics event values that the timeline and nearby screens report. It
 * is one sealed hierarchy: each family is a sealed subclass of TimelineEvent, plus the single data
 * class AnalyticsEvent, and each case is a singleton object or a data class. Because the hierarchy
 * is sealed, a `when` over TimelineEvent or over one family can be exhaustive, and adding a case
 * breaks every such `when` that has no else branch. Several data classes store a value under one
 * name and expose it under a sibling event's name through a getter, so readers of both cases can
 * use one property name. The objects CalendarAccountEvent, SurveyFeedbackEvent and Actionable only
 * hold factory calls that return existing cases; they add no cases of their own.
 */
package app.timeline4

import app.analytics.AnalyticsProviderEvent
import app.ixrelix.TimelineAction
import app.ixrelix.TimelineItemType
import app.ixrelix.TimelineShortcutType
import app.providers.SnoozeOption
import app.providers.SocialLoginProvider
import app.trips.links.LinkAction
import com.ixsatix.travel.enterprise.model.userPreferences.CalendarAccount
import com.ixsatix.travel.enterprise.model.userPreferences.Cuisine
import com.ixsatix.travel.enterprise.model.userPreferences.DietaryPreference
import com.ixsatix.travel.mobileui.model.PlaceViewCategory
import timeline.TimelineSliceCategory

/**
 * Every analytics event the app reports. Screens hand one to a TripNavigationListener
 * (onResultReceived / track), and AnalyticsTracker maps each family to an AnalyticsProviderEvent
 * through the mapper that ScreenModel holds for it. Events without data are objects (matched by
 * equality), events with data are data classes (matched with `is`).
 */
sealed class TimelineEvent {

    /**
     * Cases without data are singletons, so `event == CollapseEvent.Mute` and `event ===
     * CollapseEvent.Mute` give the same answer. The data cases compare by their constructor
     * values: ItemSelected("a") equals any other ItemSelected("a") built elsewhere, but never
     * equals TagRemoved("a"), even though both hold one id string, because they are different
     * classes.
     */
    sealed class CollapseEvent : TimelineEvent() {
        object Bookmark : CollapseEvent()
        object Remove : CollapseEvent()
        object Mute : CollapseEvent()
        object Unmute : CollapseEvent()
        object Retry : CollapseEvent()
        object Share : CollapseEvent()
        object Restore : CollapseEvent()
        object Duplicate : CollapseEvent()
        object Edit : CollapseEvent()
        object Pin : CollapseEvent()
        object Move : CollapseEvent()
        object Collapse : CollapseEvent()
        object Rename : CollapseEvent()
        object Hide : CollapseEvent()
        object Show : CollapseEvent()
        object Unpin : CollapseEvent()
        object Archive : CollapseEvent()
        object Like : CollapseEvent()
        object Unlike : CollapseEvent()
        object Export : CollapseEvent()
        object Print : CollapseEvent()
        object Undo : CollapseEvent()
        object Redo : CollapseEvent()
        data class Message(val text: String) : CollapseEvent()
        data class ItemSelected(val timelineItemId: String) : CollapseEvent()
        data class Tag2(val text: String) : CollapseEvent()
        data class TagRemoved(val timelineItemId: String) : CollapseEvent()
        data class Comment(val text: String) : CollapseEvent()
        data class CommentDeleted(val timelineItemId: String) : CollapseEvent()
        data class NoteAdded(val text: String) : CollapseEvent()
        /**
         * The default null makes NoteRemoved("id") and NoteRemoved("id", null) the same value, so
         * they are equal and hash alike. NoteRemoved("id", "x") differs from both, because text
         * takes part in equals and hashCode.
         */
        data class NoteRemoved(val timelineItemId: String, val text: String? = null) : CollapseEvent()
    }

    /**
     * Expanded here is a different object from CategoryEvent.Expanded and Attachment.Expanded, and
     * distinct objects are never equal to each other, so matching must use the qualified name of
     * the family that was posted.
     */
    sealed class ClickEvent : TimelineEvent() {
        object Expanded : ClickEvent()
        object Cancel : ClickEvent()
    }

    /** Timeline list events; isUpcoming tells whether the upcoming or the past timeline is shown. */
    sealed class ActionableEvent : TimelineEvent() {
        /**
         * Every subclass must supply isUpcoming. Most data cases take it as a constructor value,
         * the banner and button cases default it to true, and the parameterless objects return
         * true from a getter. Code that reads isUpcoming on any ActionableEvent therefore gets a
         * non-null Boolean without a cast.
         */
        abstract val isUpcoming: Boolean

        /**
         * These five cases carry only the flag, so UpcomingButtonShown(true) and
         * UpcomingButtonShown(false) are different values, and a set or map keeps them apart.
         */
        data class UpcomingButtonShown(override val isUpcoming: Boolean) : ActionableEvent()
        data class UpcomingButtonTapped(override val isUpcoming: Boolean) : ActionableEvent()
        data class HistoryButtonShown(override val isUpcoming: Boolean) : ActionableEvent()
        data class HistoryButtonTapped(override val isUpcoming: Boolean) : ActionableEvent()
        data class ManualAddButtonShown(override val isUpcoming: Boolean) : ActionableEvent()

        /**
         * The three trailing values default to null, so a call that passes only the type and the
         * flag builds an event whose feature, name and reference are all null. The Tapped twin
         * below has the same constructor shape, so both can be built with the same argument list.
         */
        data class TimelineUntappableShown(
            val timelineItemType: TimelineItemType,
            override val isUpcoming: Boolean,
            val feature: AnalyticsProviderEvent.Feature? = null,
            val name: AnalyticsProviderEvent.Action? = null,
            val reference: String? = null
        ) : ActionableEvent() {
            /**
             * type is a getter over timelineItemType, not a constructor property, so it is left
             * out of equals, hashCode, toString, copy and the componentN functions. To change it,
             * copy must name timelineItemType; type then follows automatically.
             */
            val type: TimelineItemType get() = timelineItemType
        }

        data class TimelineUntappableTapped(
            val timelineItemType: TimelineItemType,
            override val isUpcoming: Boolean,
            val feature: AnalyticsProviderEvent.Feature? = null,
            val name: AnalyticsProviderEvent.Action? = null,
            val reference: String? = null
        ) : ActionableEvent() {
            val type: TimelineItemType get() = timelineItemType
        }

        /**
         * The shown, tapped and swiped cases share a constructor of item type plus flag, and each
         * adds the same type getter. Code written against the name type therefore works on all
         * three and on the untappable cases above.
         */
        data class TimelineShown(val timelineItemType: TimelineItemType, override val isUpcoming: Boolean) : ActionableEvent() {
            val type: TimelineItemType get() = timelineItemType
        }
        data class TimelineTapped(val timelineItemType: TimelineItemType, override val isUpcoming: Boolean) : ActionableEvent() {
            val type: TimelineItemType get() = timelineItemType
        }
        data class TimelineSwiped(val timelineItemType: TimelineItemType, override val isUpcoming: Boolean) : ActionableEvent() {
            val type: TimelineItemType get() = timelineItemType
        }

        /**
         * buttonType must be one of the nested enum's entries. Because the enum is nested in this
         * case, code outside it writes ActionableEvent.EmptyTimelineTapped.ButtonType.Faq, for
         * example.
         */
        data class EmptyTimelineTapped(val buttonType: ButtonType, override val isUpcoming: Boolean) : ActionableEvent() {
            /** The empty-timeline button that was tapped. */
            enum class ButtonType {
                /**
                 * There are eleven entries, with ordinals running in declaration order from 0 for
                 * Discover to 10 for Custom. Inserting an entry shifts the ordinal and the natural
                 * compareTo order of every entry after it.
                 */
                Discover, Destinations, RiskAndSafety, Contacts, Faq, Introduction, MyProfile, SyneTor,
                TravelProgram, CarbonFootprint, Custom
            }
        }

        /**
         * The shown case stores reference and shortcutAction directly. The tapped case below
         * stores differently named values and aliases them, so both cases answer to reference and
         * shortcutAction.
         */
        data class TimelineShortcutButtonShown(
            val timelineItemType: TimelineItemType,
            override val isUpcoming: Boolean,
            val reference: String?,
            val shortcutAction: AnalyticsProviderEvent.Action?
        ) : ActionableEvent()

        data class TimelineShortcutButtonTapped(
            val timelineItemType: TimelineItemType,
            override val isUpcoming: Boolean,
            val shortcutOrigin: String?,
            val shortcutSelection: AnalyticsProviderEvent.Action?
        ) : ActionableEvent() {
            /**
             * The alias getters are outside the generated data class members.
             * TimelineShortcutButtonTapped(t, true, "r", a).toString() lists shortcutOrigin=r
             * rather than reference=r, and copy takes shortcutOrigin and shortcutSelection, not
             * the alias names.
             */
            val reference: String? get() = shortcutOrigin
            val shortcutAction: AnalyticsProviderEvent.Action? get() = shortcutSelection
        }

        /**
         * Here the shortcut is the typed TimelineShortcutType, whereas the actionable shortcut
         * cases further down carry a plain String title. Titles from the two families cannot be
         * compared directly without converting one side.
         */
        data class TimelineShortcutShown(
            val timelineItemType: TimelineItemType,
            val shortcutItemTitle: TimelineShortcutType,
            override val isUpcoming: Boolean
        ) : ActionableEvent()

        data class TimelineShortcutTapped(
            val timelineItemType: TimelineItemType,
            val shortcutItemTitle: TimelineShortcutType,
            override val isUpcoming: Boolean
        ) : ActionableEvent()

        /**
         * The banner and button cases default isUpcoming to true, so LegacyBannerShown(t) equals
         * LegacyBannerShown(t, true) and differs from LegacyBannerShown(t, false). A caller
         * reporting the past timeline must pass false explicitly.
         */
        data class LegacyBannerShown(val type: TimelineItemType, override val isUpcoming: Boolean = true) : ActionableEvent()
        data class LegacyBannerTapped(val type: TimelineItemType, override val isUpcoming: Boolean = true) : ActionableEvent()
        data class LegacyBannerRemoveTapped(val type: TimelineItemType, override val isUpcoming: Boolean = true) : ActionableEvent()

        data class ButtonShown(val type: TimelineItemType, override val isUpcoming: Boolean = true) : ActionableEvent()
        data class ButtonTapped(val type: TimelineItemType, override val isUpcoming: Boolean = true) : ActionableEvent()
        data class ButtonSwiped(val type: TimelineItemType, override val isUpcoming: Boolean = true) : ActionableEvent()

        /**
         * ActionableShown carries isExpanded while ActionableTapped does not, and ActionableSwiped
         * carries isExpanded but no actionableType. A reader cannot assume that a shown case and
         * its tapped or swiped partner expose the same fields.
         */
        data class ActionableShown(
            val timelineItemType: TimelineItemType,
            val actionableType: TimelineAction,
            val isExpanded: Boolean,
            override val isUpcoming: Boolean
        ) : ActionableEvent()

        data class ActionableTapped(
            val timelineItemType: TimelineItemType,
            val actionableType: TimelineAction,
            override val isUpcoming: Boolean
        ) : ActionableEvent()

        data class ActionableSwiped(
            val timelineItemType: TimelineItemType,
            val isExpanded: Boolean,
            override val isUpcoming: Boolean
        ) : ActionableEvent()

        data class ActionableCollapseButtonShown(
            val timelineItemType: TimelineItemType,
            val actionableType: TimelineAction,
            override val isUpcoming: Boolean
        ) : ActionableEvent()

        data class ActionableCollapseButtonTapped(
            val timelineItemType: TimelineItemType,
            val actionableType: TimelineAction,
            override val isUpcoming: Boolean
        ) : ActionableEvent()

        /**
         * action is nullable in both go-to cases, so an event may name no target. A null action is
         * a value of its own and compares equal only to another null action.
         */
        data class ActionableGoToButtonShown(
            val timelineItemType: TimelineItemType,
            val actionableType: TimelineAction,
            val action: String?,
            override val isUpcoming: Boolean
        ) : ActionableEvent()

        data class ActionableGoToButtonTapped(
            val timelineItemType: TimelineItemType,
            val actionableType: TimelineAction,
            val action: String?,
            override val isUpcoming: Boolean
        ) : ActionableEvent()

        data class ActionableShortcutButtonShown(
            val timelineItemType: TimelineItemType,
            val actionableType: TimelineAction,
            override val isUpcoming: Boolean
        ) : ActionableEvent()

        data class ActionableShortcutButtonTapped(
            val timelineItemType: TimelineItemType,
            val actionableType: TimelineAction,
            override val isUpcoming: Boolean
        ) : ActionableEvent()

        /**
         * shortcutItemTitle is free text here. Two events with the same item type and flag but
         * titles that differ only in letter case are different values, because String equality is
         * case-sensitive.
         */
        data class ActionableShortcutShown(
            val timelineItemType: TimelineItemType,
            val shortcutItemTitle: String,
            override val isUpcoming: Boolean
        ) : ActionableEvent()

        data class ActionableShortcutTapped(
            val timelineItemType: TimelineItemType,
            val shortcutItemTitle: String,
            override val isUpcoming: Boolean
        ) : ActionableEvent()

        data class ContextualTipShown(
            val timelineItemType: TimelineItemType,
            val title: String,
            override val isUpcoming: Boolean
        ) : ActionableEvent()

        /**
         * The tapped tip stores type and aliases timelineItemType, the reverse of
         * ContextualTipShown. Positional construction uses the same (type, title, flag) order in
         * both, but named arguments must say type here and timelineItemType there.
         */
        data class ContextualTipTapped(
            val type: TimelineItemType,
            val title: String,
            override val isUpcoming: Boolean
        ) : ActionableEvent() {
            val timelineItemType: TimelineItemType get() = type
        }

        /**
         * The HiFid banner cases identify the banner by a string rather than by TimelineItemType.
         * Unlike the legacy banner cases, they give isUpcoming no default, so every call must pass
         * it.
         */
        data class HiFidBannerShown(val bannerType: String, override val isUpcoming: Boolean) : ActionableEvent()
        data class HiFidBannerTapped(val bannerType: String, override val isUpcoming: Boolean) : ActionableEvent()
        data class HiFidBannerSwiped(val bannerType: String, override val isUpcoming: Boolean) : ActionableEvent()

        /**
         * These objects override isUpcoming with a getter that returns true on every read,
         * whichever timeline was on screen. Being singletons, they hold no per-event state.
         */
        object TimelineScrolled : ActionableEvent() { override val isUpcoming: Boolean get() = true }
        object TimelineLoaded : ActionableEvent() { override val isUpcoming: Boolean get() = true }
        object TimelineRefreshed : ActionableEvent() { override val isUpcoming: Boolean get() = true }
        object ActionableNone : ActionableEvent() { override val isUpcoming: Boolean get() = true }
        object TimelineEmpty : ActionableEvent() { override val isUpcoming: Boolean get() = true }
        object TimelineRetried : ActionableEvent() { override val isUpcoming: Boolean get() = true }

        /**
         * The trip slice cases identify the trip by tripId. The shortcut pair carries only the
         * flag, so every shortcut event with the same flag and class is equal to every other.
         */
        data class TripSliceShown(val tripId: String, override val isUpcoming: Boolean) : ActionableEvent()
        data class TripSliceTapped(val tripId: String, override val isUpcoming: Boolean) : ActionableEvent()
        data class TripSliceShortcutShown(override val isUpcoming: Boolean) : ActionableEvent()
        data class TripSliceShortcutTapped(override val isUpcoming: Boolean) : ActionableEvent()

        /**
         * Unlike the untappable cases, feature, name and reference have no default here. Every
         * constructor call must pass all three, even if only as null.
         */
        data class TripSliceActionShown(
            val timelineItemType: TimelineItemType,
            override val isUpcoming: Boolean,
            val feature: AnalyticsProviderEvent.Feature?,
            val name: AnalyticsProviderEvent.Action?,
            val reference: String?
        ) : ActionableEvent()

        data class TripSliceActionTapped(
            val timelineItemType: TimelineItemType,
            override val isUpcoming: Boolean,
            val feature: AnalyticsProviderEvent.Feature?,
            val name: AnalyticsProviderEvent.Action?,
            val reference: String?
        ) : ActionableEvent()

        /**
         * The survey cases require a non-null action name. Only the tapped case carries origin, of
         * the nested SurveyOrigin type, so a reader of origin must handle the shown case
         * separately.
         */
        data class SurveySliceShown(
            override val isUpcoming: Boolean,
            val name: AnalyticsProviderEvent.Action,
            val relation: TimelineItemType,
            val reference: String?
        ) : ActionableEvent()

        data class SurveySliceTapped(
            override val isUpcoming: Boolean,
            val name: AnalyticsProviderEvent.Action,
            val origin: AnalyticsProviderEvent.Origin.SurveyOrigin,
            val relation: TimelineItemType,
            val reference: String?
        ) : ActionableEvent()
    }

    /**
     * Category names are plain strings. Selected("Food") and Deselected("Food") are unequal
     * because their classes differ even though their fields match, and Selected("food") differs
     * from Selected("Food").
     */
    sealed class CategoryEvent : TimelineEvent() {
        object Collapsed : CategoryEvent()
        object Expanded : CategoryEvent()
        data class CategoryLoaded(val category: String) : CategoryEvent()
        data class Selected(val category: String) : CategoryEvent()
        data class Deselected(val category: String) : CategoryEvent()
    }

    /**
     * All four cases are field-less singletons, so repeated events of one kind are
     * indistinguishable once posted.
     */
    sealed class ListEvent : TimelineEvent() {
        object WeatherLongPress : ListEvent()
        object WeatherDwell : ListEvent()
        object CarsLongPress : ListEvent()
        object CarsDwell : ListEvent()
    }

    /**
     * Back here is a separate object from Compose.Back and BannerEvent.Back, so a `when` branch on
     * BookEvent.Back matches nothing from those families.
     */
    sealed class BookEvent : TimelineEvent() {
        object Home : BookEvent()
        object Reload : BookEvent()
        object Scroll : BookEvent()
        object Zoom : BookEvent()
        object Back : BookEvent()
        object Forward : BookEvent()
    }

    /**
     * There are twelve singleton cases with no fields. Since each object has one instance, an ==
     * comparison and a constant branch in `when` behave the same.
     */
    sealed class ScreenEvent : TimelineEvent() {
        object ScreenReset : ScreenEvent()
        object ScreenCleared : ScreenEvent()
        object ScreenPaused : ScreenEvent()
        object ScreenResumed : ScreenEvent()
        object ScreenLoaded : ScreenEvent()
        object ScreenFailed : ScreenEvent()
        object ScreenStarted : ScreenEvent()
        object ScreenStopped : ScreenEvent()
        object ScreenRefreshed : ScreenEvent()
        object ScreenRetried : ScreenEvent()
        object ScreenAppeared : ScreenEvent()
        object ScreenDisappeared : ScreenEvent()
    }

    /**
     * Loaded and Loaded2 are distinct objects and never equal each other, so code matching one
     * does not see the other. Cleared defaults its text to null, so Cleared() equals
     * Cleared(null).
     */
    sealed class Attachment : TimelineEvent() {
        object Loaded : Attachment()
        object Dragged : Attachment()
        object Unpinned : Attachment()
        object Selected : Attachment()
        object Collapsed : Attachment()
        object Pinned : Attachment()
        object Scrolled : Attachment()
        object Expanded : Attachment()
        object Loaded2 : Attachment()
        object Refreshed : Attachment()
        object Reordered : Attachment()
        object Shared : Attachment()
        data class ItemDeleted(val text: String) : Attachment()
        data class ItemEdited(val timelineItemId: String) : Attachment()
        data class ItemRenamed(val text: String) : Attachment()
        data class ItemCopied(val timelineItemId: String) : Attachment()
        data class ItemRemoved(val text: String) : Attachment()
        data class ItemMoved(val timelineItemId: String) : Attachment()
        data class ItemOpened(val text: String) : Attachment()
        data class Cleared(val text: String? = null) : Attachment()
    }

    /**
     * Only the shown and tapped cases carry the SocialLoginProvider. The other eighteen cases are
     * field-less singletons.
     */
    sealed class DismissEvent : TimelineEvent() {
        data class SourceShown(val source: SocialLoginProvider) : DismissEvent()
        data class SourceTapped(val source: SocialLoginProvider) : DismissEvent()
        object SourceOpened : DismissEvent()
        object SourceClosed : DismissEvent()
        object SourceCreated : DismissEvent()
        object SourceDeleted : DismissEvent()
        object SourceDeselected : DismissEvent()
        object SourceDragged : DismissEvent()
        object SourceDropped : DismissEvent()
        object SourceFailed : DismissEvent()
        object SourceLoaded : DismissEvent()
        object SourceLongPressed : DismissEvent()
        object SourceMuted : DismissEvent()
        object SourcePinned : DismissEvent()
        object SourceRefreshed : DismissEvent()
        object SourceRenamed : DismissEvent()
        object SourceSelected : DismissEvent()
        object SourceSwiped : DismissEvent()
        object SourceUnmuted : DismissEvent()
        object SourceUnpinned : DismissEvent()
    }

    sealed class HoverEvent : TimelineEvent() {
        object MenuOpened : HoverEvent()
        object MenuClosed : HoverEvent()
        object MenuDelete : HoverEvent()
        object MenuMarkRead : HoverEvent()
        object MenuSearch : HoverEvent()
        object MenuFilter : HoverEvent()
        object MenuSort : HoverEvent()
        object MenuSelectAll : HoverEvent()
    }

    /**
     * The trailing data cases default timelineItemId to null, so RateDwell() equals
     * RateDwell(null) but not RateDwell("id"). The objects above carry nothing at all.
     */
    sealed class DragEvent : TimelineEvent() {
        object ReviewDwell : DragEvent()
        object ReviewLongPress : DragEvent()
        object ReviewHover : DragEvent()
        object AcceptDwell : DragEvent()
        object AcceptDwellAlt : DragEvent()
        object AcceptDwellCtor : DragEvent()
        object AcceptLongPress : DragEvent()
        object AddDwell : DragEvent()
        object AddDwellAlt : DragEvent()
        object AddLongPress : DragEvent()
        object AddLongPressAlt : DragEvent()
        object BookmarkDwell : DragEvent()
        object BookmarkLongPress : DragEvent()
        object CopyDwell : DragEvent()
        object CopyLongPress : DragEvent()
        object DeleteDwell : DragEvent()
        object DeleteLongPress : DragEvent()
        object GoHomeDwell : DragEvent()
        object GoHomeLongPress : DragEvent()
        object HotelPhotosShown : DragEvent()
        object HotelReviewsShown : DragEvent()
        object HotelSurveyShown : DragEvent()
        object ImportDwell : DragEvent()
        object ImportLongPress : DragEvent()
        object JoinDwell : DragEvent()
        object JoinLongPress : DragEvent()
        object LikeDwell : DragEvent()
        object LikeLongPress : DragEvent()
        object Menu2Dwell : DragEvent()
        object Menu2LongPress : DragEvent()
        object MessageDwell : DragEvent()
        object MessageLongPress : DragEvent()
        object OpenSettingsDwell : DragEvent()
        object OpenSettingsLongPress : DragEvent()
        object PreviousDwell : DragEvent()
        object ResetPasswordDwell : DragEvent()
        object ResumeDwell : DragEvent()
        object ResumeLongPress : DragEvent()
        object ScrollDwell : DragEvent()
        object ScrollLongPress : DragEvent()
        object UnlockDwell : DragEvent()
        object UnlockHover : DragEvent()
        data class BookingSourceShown(val timelineItemId: String? = null) : DragEvent()
        data class RotateDwell(val timelineItemId: String? = null) : DragEvent()
        data class RotateLongPress(val timelineItemId: String? = null) : DragEvent()
        data class HoldDwell(val timelineItemId: String? = null) : DragEvent()
        data class HoldLongPress(val timelineItemId: String? = null) : DragEvent()
        data class DowngradeDwell(val timelineItemId: String? = null) : DragEvent()
        data class DowngradeLongPress(val timelineItemId: String? = null) : DragEvent()
        data class RateDwell(val timelineItemId: String? = null) : DragEvent()
        data class RateLongPress(val timelineItemId: String? = null) : DragEvent()
    }

    sealed class Shortcut : TimelineEvent() {
        object ShortcutAddShown : Shortcut()
        object ShortcutAddTapped : Shortcut()
        object ShortcutArchiveShown : Shortcut()
        object ShortcutArchiveTapped : Shortcut()
        /** The survey comment screen closed with its close button (CommentCloseAction). */
        object ShortcutSecond : Shortcut()
    }

    sealed class FeedbackEvent : TimelineEvent() {
        /**
         * Every feedback case exposes type as a TimelineSliceCategory, so a reader can take the
         * category from any FeedbackEvent without first finding out which case it holds.
         */
        abstract val type: TimelineSliceCategory

        data class SubmitSurveyShown(override val type: TimelineSliceCategory) : FeedbackEvent()
        data class SubmitSurveyTapped(override val type: TimelineSliceCategory) : FeedbackEvent()
        data class CloseSurveyShown(override val type: TimelineSliceCategory) : FeedbackEvent()
        data class CloseSurveyTapped(override val type: TimelineSliceCategory) : FeedbackEvent()
        data class AlertErrorShown(override val type: TimelineSliceCategory) : FeedbackEvent()
        data class AlertSuccessShown(override val type: TimelineSliceCategory) : FeedbackEvent()
        data class SliderShown(override val type: TimelineSliceCategory) : FeedbackEvent()
        /**
         * SliderTapped stores category and supplies type through an overriding getter. Its copy
         * and toString use category, while SliderTapped(c).type still returns c.
         */
        data class SliderTapped(val category: TimelineSliceCategory) : FeedbackEvent() {
            override val type: TimelineSliceCategory get() = category
        }
        data class RatingBarShown(override val type: TimelineSliceCategory) : FeedbackEvent()
        data class RatingBarTapped(override val type: TimelineSliceCategory) : FeedbackEvent()
    }

    /**
     * The add, departure and arrival buttons each have a shown and a tapped singleton. None
     * carries data, so the event says which button was involved but nothing about the item.
     */
    sealed class ActionButton : TimelineEvent() {
        object AddButtonTapped : ActionButton()
        object AddButtonShown : ActionButton()
        object DepartureButtonTapped : ActionButton()
        object DepartureButtonShown : ActionButton()
        object ArrivalButtonTapped : ActionButton()
        object ArrivalButtonShown : ActionButton()
    }

    /**
     * The currency code is kept exactly as given, so "eur" and "EUR" make different events. The
     * cleared, reset and unknown cases carry no code.
     */
    sealed class CurrencyOptionEvent : TimelineEvent() {
        data class CurrencyOptionShown(val currencyCode: String) : CurrencyOptionEvent()
        data class CurrencyOptionTapped(val currencyCode: String) : CurrencyOptionEvent()
        object CurrencyOptionCleared : CurrencyOptionEvent()
        object CurrencyOptionReset : CurrencyOptionEvent()
        object CurrencyOptionUnknown : CurrencyOptionEvent()
    }

    /**
     * The option cases hold a SnoozeOption under the name category. The cancelled and impression
     * cases carry no option.
     */
    sealed class SnoozeEvent : TimelineEvent() {
        object SnoozeCancelled : SnoozeEvent()
        object SnoozeImpression : SnoozeEvent()
        data class SnoozeOptionShown(val category: SnoozeOption) : SnoozeEvent()
        data class SnoozeOptionTapped(val category: SnoozeOption) : SnoozeEvent()
    }

    sealed class UiEvent : TimelineEvent() {
        data class PromotionShownEvent(val promotionType: String, val templateId: String, val contentId: String) : UiEvent()
        data class TabBarButtonShownEvent(
            val screenTitle: String,
            val title: String,
            val templateId: String,
            val contentId: String
        ) : UiEvent()
        data class TabBarButtonTappedEvent(val contentId: String) : UiEvent()
        data class SearchBarShownEvent(
            val feature: AnalyticsProviderEvent.Feature,
            val name: String,
            val screen: AnalyticsProviderEvent.Screen,
            val contentId: String
        ) : UiEvent()
        /**
         * SearchBarTappedEvent stores destination, origin and cardName and exposes them as name,
         * screen and contentId, the names that SearchBarShownEvent stores. For example,
         * SearchBarTappedEvent(f, "d", s, "c").name is "d" and .contentId is "c".
         */
        data class SearchBarTappedEvent(
            val feature: AnalyticsProviderEvent.Feature,
            val destination: String,
            val origin: AnalyticsProviderEvent.Screen,
            val cardName: String
        ) : UiEvent() {
            val name: String get() = destination
            val screen: AnalyticsProviderEvent.Screen get() = origin
            val contentId: String get() = cardName
        }
    }

    /** A free-form event that names its own feature, action and engagement. */
    data class AnalyticsEvent(val featureName: String, val actionName: String, val engagementName: String) : TimelineEvent() {
        /**
         * The factory is named like a type. TimelineEvent.AnalyticsEvent.UserAction("F", "A", "E")
         * returns a new AnalyticsEvent equal to AnalyticsEvent("F", "A", "E"), because data class
         * equality compares the three names.
         */
        companion object {
            /** A user action reported by its feature, action and engagement names. */
            fun UserAction(featureName: String, actionName: String, engagementName: String) =
                AnalyticsEvent(featureName, actionName, engagementName)
        }
    }

    /**
     * Both cases hold the LinkAction itself, so their equality and hash follow LinkAction's own
     * equals and hashCode.
     */
    sealed class DragEvent2 : TimelineEvent() {
        data class ItemShown(val item: LinkAction) : DragEvent2()
        data class ItemTapped(val item: LinkAction) : DragEvent2()
    }

    /**
     * Back, Retry and Close here are separate objects from the same-named cases in other families.
     * Only the qualified Compose name matches them.
     */
    sealed class Compose : TimelineEvent() {
        object Welcome : Compose()
        object Next : Compose()
        object Back : Compose()
        object Skip : Compose()
        object Done : Compose()
        object Close : Compose()
        object Help : Compose()
        object Retry : Compose()
        object Finish : Compose()
    }

    /**
     * The learn-more cases take cityName before tripId. Both are String, so a positional call with
     * the two swapped still compiles and produces a different value.
     */
    sealed class TripDetailEvent : TimelineEvent() {
        data class EditButtonShown(val tripId: String) : TripDetailEvent()
        data class EditButtonTapped(val tripId: String) : TripDetailEvent()
        data class RiskAndSafetyShown(val tripId: String) : TripDetailEvent()
        data class RiskAndSafetyLearnMoreShown(val cityName: String, val tripId: String) : TripDetailEvent()
        data class RiskAndSafetyLearnMoreTapped(val cityName: String, val tripId: String) : TripDetailEvent()
    }

    sealed class SaveEvent : TimelineEvent() {
        data class SaveButtonShown(val tripId: String) : SaveEvent()
        data class SaveButtonTapped(val tripId: String) : SaveEvent()
    }

    sealed class ProfileEvent : TimelineEvent() {
        object ProfileOpenedEvent : ProfileEvent()
        object ProfileEditEvent : ProfileEvent()
        object ProfileSaveEvent : ProfileEvent()
        object ProfileNameEvent : ProfileEvent()
        object ProfileBioEvent : ProfileEvent()
        object ProfilePhotoEvent : ProfileEvent()
        object ProfileAvatarEvent : ProfileEvent()
        object ProfileEmailEvent : ProfileEvent()
        object ProfilePhoneEvent : ProfileEvent()
        object ProfileLinkEvent : ProfileEvent()
        object ProfileFollowEvent : ProfileEvent()
        object ProfileBlockEvent : ProfileEvent()
        object ProfileReportEvent : ProfileEvent()
        object ProfileShareEvent : ProfileEvent()
        object ProfileTagEvent : ProfileEvent()
        object ProfileDeleteEvent : ProfileEvent()
        object ProfileLogoutEvent : ProfileEvent()
        data class CurrencySavedEvent(val currencyCode: String) : ProfileEvent()
        data class HomeLocationSavedEvent(val cityName: String) : ProfileEvent()
        data class OfficeLocationSavedEvent(val countryCode: String) : ProfileEvent()
    }

    sealed class ReminderEvent : TimelineEvent() {
        data class ReminderDialogShown(val origin: AnalyticsProviderEvent.Origin) : ReminderEvent()
        object ReminderDismissed : ReminderEvent()
        object ReminderConfirmed : ReminderEvent()
        object ReminderCancelled : ReminderEvent()
        object ReminderSnoozed : ReminderEvent()
    }

    /**
     * The list cases key on messageId and supplier, while the detail cases key on supplier and
     * reference. In both groups, shown and tapped are separate classes with the same fields.
     */
    sealed class MessageAction : TimelineEvent() {
        data class MessageShown(val messageId: String, val name: String, val supplier: String) : MessageAction()
        data class MessageTapped(val messageId: String, val name: String, val supplier: String) : MessageAction()
        data class MessageUntapableShown(val messageId: String, val name: String, val supplier: String) : MessageAction()
        data class SwipeDeleteShown(val messageId: String, val supplier: String) : MessageAction()
        data class SwipeDeleteTapped(val messageId: String, val supplier: String) : MessageAction()
        data class SwipeReadShown(val messageId: String, val supplier: String) : MessageAction()
        data class SwipeReadTapped(val messageId: String, val supplier: String) : MessageAction()
        data class SwipeUnReadShown(val messageId: String, val supplier: String) : MessageAction()
        data class SwipeUnReadTapped(val messageId: String, val supplier: String) : MessageAction()
        data class MessageDetailActionShown(val name: String, val supplier: String, val reference: String) : MessageAction()
        data class MessageDetailActionTapped(val name: String, val supplier: String, val reference: String) : MessageAction()
        /**
         * MessageDetailDeleteShown stores id and aliases it as reference, so its copy takes id
         * while readers can still ask for reference, as they do on the other detail cases.
         */
        data class MessageDetailDeleteShown(val supplier: String, val id: String) : MessageAction() {
            val reference: String get() = id
        }
        data class MessageDetailDeleteTapped(val supplier: String, val reference: String) : MessageAction()
        data class MessageDetailReadShown(val supplier: String, val reference: String) : MessageAction()
        data class MessageDetailReadTapped(val supplier: String, val reference: String) : MessageAction()
        data class MessageDetailUnreadShown(val supplier: String, val reference: String) : MessageAction()
        data class MessageDetailUnreadTapped(val supplier: String, val reference: String) : MessageAction()
        object MessageCleared : MessageAction()
        object MessageForwarded : MessageAction()
        object MessageOpened : MessageAction()
        object MessageReplied : MessageAction()
        object MessageStarred : MessageAction()
        object Archive : MessageAction()
        object Delete : MessageAction()
        object Dismiss : MessageAction()
        object Refresh : MessageAction()
        object Retry : MessageAction()
        object Undo : MessageAction()
    }

    /**
     * Most place cases carry a PlaceViewCategory. The singleton cases, such as MailButtonShown
     * next to the category-carrying MailButtonTapped, have none, so a reader that wants the
     * category must handle them separately.
     */
    sealed class ButtonAction : TimelineEvent() {
        data class PlaceCategoryShown(val category: PlaceViewCategory) : ButtonAction()
        data class PlaceCategoryChecked(val category: PlaceViewCategory) : ButtonAction()
        object PlaceCategoryUnchecked : ButtonAction()
        object PlaceCategoryLoaded : ButtonAction()
        object PlaceCategoryEmpty : ButtonAction()
        object PlaceCategoryCleared : ButtonAction()
        object PlaceCategoryRefreshed : ButtonAction()
        object PlaceCategoryExpanded : ButtonAction()
        object PlaceCategoryCollapsed : ButtonAction()
        object PlaceCategoryReset : ButtonAction()
        object PlaceCategoryDismissed : ButtonAction()
        data class CategoryOverflowPlaceCategoryShown(val category: PlaceViewCategory) : ButtonAction()
        data class CategoryOverflowPlaceCategoryTapped(val category: PlaceViewCategory) : ButtonAction()
        data class PlacePointShown(val category: PlaceViewCategory, val uniqueId: String) : ButtonAction()
        data class PlacePointTapped(val category: PlaceViewCategory, val uniqueId: String) : ButtonAction()
        data class TripItemPointShown(val tripItemId: String) : ButtonAction()
        data class TripItemPointTapped(val tripItemId: String) : ButtonAction()
        data class AddToTimelineButtonShown(val category: PlaceViewCategory) : ButtonAction()
        data class AddToTimelineButtonTapped(val category: PlaceViewCategory) : ButtonAction()
        data class TakeMeThereButtonShown(val category: PlaceViewCategory) : ButtonAction()
        data class TakeMeThereButtonTapped(val category: PlaceViewCategory) : ButtonAction()
        data class ShowTaxiDriverButtonShown(val category: PlaceViewCategory) : ButtonAction()
        data class ShowTaxiDriverButtonTapped(val category: PlaceViewCategory) : ButtonAction()
        data class CallButtonShown(val category: PlaceViewCategory) : ButtonAction()
        data class CallButtonTapped(val category: PlaceViewCategory) : ButtonAction()
        object MailButtonShown : ButtonAction()
        data class MailButtonTapped(val category: PlaceViewCategory) : ButtonAction()
        data class WebButtonShown(val category: PlaceViewCategory) : ButtonAction()
        data class WebButtonTapped(val category: PlaceViewCategory) : ButtonAction()
        data class BookATableButtonShown(val category: PlaceViewCategory) : ButtonAction()
        data class BookATableButtonTapped(val category: PlaceViewCategory) : ButtonAction()
        data class CuisineFilterChipShown(val cuisine: Cuisine) : ButtonAction()
        /**
         * The tapped filter chips also carry checked. Tapping the same cuisine on and then off
         * gives two unequal events, CuisineFilterChipTapped(c, true) and
         * CuisineFilterChipTapped(c, false).
         */
        data class CuisineFilterChipTapped(val cuisine: Cuisine, val checked: Boolean) : ButtonAction()
        data class DietaryPreferenceFilterChipShown(val preference: DietaryPreference) : ButtonAction()
        data class DietaryPreferenceFilterChipTapped(val preference: DietaryPreference, val checked: Boolean) : ButtonAction()
    }

    /**
     * ExternalLinkTapped takes pageTitle before url. Both are String, so a swapped positional call
     * still compiles and yields a different value.
     */
    sealed class CancelEvent : TimelineEvent() {
        data class TabShown(val pageTitle: String) : CancelEvent()
        data class TabTapped(val pageTitle: String) : CancelEvent()
        /** Carbon footprint slice events: the emission type shown or tapped and the page it is on. */
        data class EmissionShown(val type: app.config.AppConfigurationModel.Features.Feature.CarbonEmission.CarbonEmissionType, val pageTitle: String) : CancelEvent()
        /**
         * The emission type is written fully qualified because it is not imported here. Changing
         * it means changing both the shown and the tapped declaration.
         */
        data class EmissionTapped(val type: app.config.AppConfigurationModel.Features.Feature.CarbonEmission.CarbonEmissionType, val pageTitle: String) : CancelEvent()
        data class ExternalLinkTapped(val pageTitle: String, val url: String) : CancelEvent()
    }

    sealed class CitizenshipEvent : TimelineEvent() {
        object CitizenshipOpenedEvent : CitizenshipEvent()
        object CitizenshipClosedEvent : CitizenshipEvent()
        object CitizenshipBackEvent : CitizenshipEvent()
        object CitizenshipDoneEvent : CitizenshipEvent()
        object CitizenshipSearchEvent : CitizenshipEvent()
        object CitizenshipSubmitEvent : CitizenshipEvent()
        /**
         * ToSearchResultEvent and FromSearchResultEvent store source and googlePlaceId and alias
         * them as city and placeId. The two cases are distinct classes, so equal fields still make
         * unequal events.
         */
        data class ToSearchResultEvent(val source: String, val googlePlaceId: String) : CitizenshipEvent() {
            val city: String get() = source
            val placeId: String get() = googlePlaceId
        }
        data class FromSearchResultEvent(val source: String, val googlePlaceId: String) : CitizenshipEvent() {
            val city: String get() = source
            val placeId: String get() = googlePlaceId
        }
        data class ItemTappedEvent(val name: String) : CitizenshipEvent()
    }

    /**
     * The numbered cases carry cardNumber as a plain Int that the constructor accepts as given, so
     * CardShown(0) and CardShown(-1) are both valid values.
     */
    sealed class CardEvent : TimelineEvent() {
        data class CardShown(val cardNumber: Int) : CardEvent()
        data class CardSwiped(val cardNumber: Int) : CardEvent()
        data class BackButtonTapped(val cardNumber: Int) : CardEvent()
        data class CloseButtonShown(val cardNumber: Int) : CardEvent()
        data class CloseButtonTapped(val cardNumber: Int) : CardEvent()
        data class GetStartedButtonShown(val cardNumber: Int) : CardEvent()
        data class GetStartedButtonTapped(val cardNumber: Int) : CardEvent()
        data class SkipIntroductionTapped(val cardNumber: Int) : CardEvent()
        object IntroductionShown : CardEvent()
        object IntroductionSkipped : CardEvent()
        object SaveCard : CardEvent()
        object SkipIntroduction : CardEvent()
    }

    sealed class Reply : TimelineEvent() {
        data class RouteShown(
            val isRecommended: Boolean,
            val numberOfSegments: Int,
            val vehicleType: String?,
            val isExpanded: Boolean
        ) : Reply()
        /**
         * RouteTapped stores isPreferred, segmentCount and firstSegmentMode and exposes them under
         * RouteShown's names. RouteTapped(true, 3, "BUS").numberOfSegments is 3 and .vehicleType
         * is "BUS"; RouteTapped has no isExpanded.
         */
        data class RouteTapped(val isPreferred: Boolean, val segmentCount: Int, val firstSegmentMode: String?) : Reply() {
            val isRecommended: Boolean get() = isPreferred
            val numberOfSegments: Int get() = segmentCount
            val vehicleType: String? get() = firstSegmentMode
        }
        data class AddToTimelineButtonShown(val numberOfSegments: Int) : Reply()
        /**
         * AddToTimelineButtonTapped likewise aliases segmentCount as numberOfSegments, the name
         * the shown case stores.
         */
        data class AddToTimelineButtonTapped(val segmentCount: Int) : Reply() {
            val numberOfSegments: Int get() = segmentCount
        }
        data class FilterChipShown(val vehicleType: String?) : Reply()
        /**
         * FilterChipTapped carries checked, so the same vehicle type toggled on and off gives
         * unequal events. A null vehicleType is a valid value that equals only another null.
         */
        data class FilterChipTapped(val vehicleType: String?, val checked: Boolean) : Reply()
        object RouteCollapsed : Reply()
        object RouteCompared : Reply()
        object RouteDeselected : Reply()
        object RouteExpanded : Reply()
        object RouteFiltered : Reply()
        object RouteHidden : Reply()
        object RouteListClosed : Reply()
        object RouteListOpened : Reply()
        object RouteListRefreshed : Reply()
        object RouteListScrolled : Reply()
        object RoutePinned : Reply()
        object RouteReset : Reply()
        object RouteSaved : Reply()
        object RouteSelected : Reply()
        object RouteShared : Reply()
        object RouteSorted : Reply()
        /**
         * Reply has its own TimelineLoaded, TimelineRefreshed and TimelineScrolled objects,
         * distinct from the same-named ActionableEvent objects. Those report isUpcoming; these do
         * not.
         */
        object TimelineCleared : Reply()
        object TimelineCollapsed : Reply()
        object TimelineEmptied : Reply()
        object TimelineExpanded : Reply()
        object TimelineLoaded : Reply()
        object TimelineRefreshed : Reply()
        object TimelineScrolled : Reply()
    }

    sealed class AddToTimelineOneWay : TimelineEvent() {
        /**
         * isOneWayTrain is nullable, which gives three possible values, true, false and null, and
         * each compares unequal to the other two.
         */
        data class AddToTimelineOneWayShown(val isOneWayTrain: Boolean?) : AddToTimelineOneWay()
        data class AddToTimelineOneWayTapped(val isOneWayTrain: Boolean?) : AddToTimelineOneWay()
        object Cleared : AddToTimelineOneWay()
        object Reset : AddToTimelineOneWay()
    }

    sealed class BannerEvent : TimelineEvent() {
        object AddFlightShown : BannerEvent()
        object AddToTimelineTapped : BannerEvent()
        object Back : BannerEvent()
        object BackTapped : BannerEvent()
        object BannerEventB : BannerEvent()
        object ConfirmShown : BannerEvent()
        object ConfirmTapped : BannerEvent()
    }

    sealed class Refresh : TimelineEvent() {
        object ActionStarted : Refresh()
        object ActionTapped : Refresh()
        object ActionFinished : Refresh()
    }

    /**
     * Refresh and Dialog2 both declare an ActionStarted object. These are different objects of
     * different families, so only the qualified name picks the intended one.
     */
    sealed class Dialog2 : TimelineEvent() {
        object ActionStarted : Dialog2()
        object ActionCompleted : Dialog2()
        object ActionFailed : Dialog2()
    }

    sealed class Toast2 : TimelineEvent() {
        object BannerShown : Toast2()
        object BannerDismissed : Toast2()
    }

    /**
     * Both cases hold the AddPlaceType object itself, so their equality follows the implementer's
     * equals. Two different implementers with the same placeType are equal only if that equals
     * says so.
     */
    sealed class AddToTimeline : TimelineEvent() {
        /** placeType is the place being added; its own placeType names the category. */
        data class AddToTimelineShown(val placeType: AddPlaceType) : AddToTimeline()
        data class AddToTimelineTapped(val placeType: AddPlaceType) : AddToTimeline()

        /** What AddToTimeline events need of the place: its category. */
        interface AddPlaceType {
            /**
             * The interface is nested here and extends nothing, so any class can implement it by
             * exposing placeType. It is not itself a TimelineEvent.
             */
            val placeType: PlaceViewCategory
        }
    }

    sealed class Backup : TimelineEvent() {
        /**
         * countryCode is abstract and nullable, so every Backup case answers it: the data cases
         * take it as a constructor value, and the Dismissed and Retry objects return null.
         */
        abstract val countryCode: String?

        data class ContactButtonShown(val name: String, override val countryCode: String?, val supplier: String?) : Backup()
        data class ContactButtonTapped(val name: String, override val countryCode: String?, val supplier: String?) : Backup()
        /**
         * ContactLogoShown takes countryCode before name, the reverse of the contact button cases,
         * so positional callers must follow this order rather than the neighbours' order.
         */
        data class ContactLogoShown(override val countryCode: String?, val name: String) : Backup()
        data class ContactQuestionShown(val name: String, override val countryCode: String?, val supplier: String?) : Backup()
        data class QuestionButtonShown(val name: String, override val countryCode: String?, val supplier: String?) : Backup()
        data class QuestionButtonTapped(val name: String, override val countryCode: String?, val supplier: String?) : Backup()
        data class SelectCountryOfficeButtonShown(override val countryCode: String?) : Backup()
        data class SelectCountryOfficeButtonTapped(override val countryCode: String?) : Backup()
        data class SupplierButtonShown(override val countryCode: String?, val supplier: String?) : Backup()
        data class SupplierButtonTapped(override val countryCode: String?, val supplier: String?) : Backup()
        object Dismissed : Backup() { override val countryCode: String? get() = null }
        object Retry : Backup() { override val countryCode: String? get() = null }
    }

    /**
     * ButtonEvent.ButtonShown is a field-less object, unlike ActionableEvent.ButtonShown, which is
     * a data class with a type and a flag. The two never compare equal.
     */
    sealed class ButtonEvent : TimelineEvent() {
        object ButtonShown : ButtonEvent()
        object ButtonTapped : ButtonEvent()
        object ButtonHidden : ButtonEvent()
        object ButtonFocused : ButtonEvent()
        object ButtonLongPressed : ButtonEvent()
        object ButtonReleased : ButtonEvent()
        object ButtonEnabled : ButtonEvent()
        object ButtonDisabled : ButtonEvent()
    }

    sealed class LoyaltyProgramEvent : TimelineEvent() {
        object Opened : LoyaltyProgramEvent()
        object Closed : LoyaltyProgramEvent()
        data class CategoryShown(val screen: String) : LoyaltyProgramEvent()
        data class CategoryTapped(val screen: String) : LoyaltyProgramEvent()
        /**
         * CategorySaved stores action and exposes it as screen, so CategorySaved("c", "s").screen
         * is "s". The other category cases store screen directly.
         */
        data class CategorySaved(val category: String, val action: String) : LoyaltyProgramEvent() {
            val screen: String get() = action
        }
        data class ProgramShown(val screen: String) : LoyaltyProgramEvent()
        data class ProgramTapped(val screen: String) : LoyaltyProgramEvent()
        data class ProgramSaved(val program: String, val screen: String) : LoyaltyProgramEvent()
        data class MembershipNumberShown(val screen: String) : LoyaltyProgramEvent()
        data class MembershipNumberTapped(val screen: String) : LoyaltyProgramEvent()
        data class MembershipNumberSaved(val screen: String) : LoyaltyProgramEvent()
        data class MembershipShown(val membershipId: String) : LoyaltyProgramEvent()
        data class MembershipTapped(val membershipId: String) : LoyaltyProgramEvent()
        data class EditButtonShown(val membershipId: String) : LoyaltyProgramEvent()
        data class EditButtonTapped(val membershipId: String) : LoyaltyProgramEvent()
        data class DeleteButtonShown(val membershipId: String) : LoyaltyProgramEvent()
        data class DeleteButtonTapped(val membershipId: String) : LoyaltyProgramEvent()
        /**
         * membershipId is nullable only in the save cases; every other membership case requires an
         * id.
         */
        data class SaveButtonShown(val membershipId: String?, val title: String, val screen: String) : LoyaltyProgramEvent()
        data class SaveButtonTapped(val membershipId: String?, val title: String, val screen: String) : LoyaltyProgramEvent()
    }

    sealed class CalendarAccount2 : TimelineEvent() {
        /**
         * CalendarAccountStatus pairs the account type with its enabled flag, so the same account
         * type reported as enabled and as disabled gives two unequal events.
         */
        data class CalendarAccountStatus(val calendarAccountType: CalendarAccount.Type, val isEnabled: Boolean) : CalendarAccount2()
        object AccountLinked : CalendarAccount2()
        object AccountUnlinked : CalendarAccount2()
        object AccountSwitched : CalendarAccount2()
        object AccountRefreshed : CalendarAccount2()
        object AccountRemoved : CalendarAccount2()
        object SignInStarted : CalendarAccount2()
        object SignInCancelled : CalendarAccount2()
        object SignInCompleted : CalendarAccount2()
        data class SignInToAccountErrorShown(val accountType: CalendarAccount.Type) : CalendarAccount2()
        data class SignInToAccountErrorButtonShown(val accountType: CalendarAccount.Type) : CalendarAccount2()
        data class SignInToAccountErrorButtonTapped(val accountType: CalendarAccount.Type) : CalendarAccount2()
    }
    /** Hotel detail screen events. */
    sealed class Hotel : TimelineEvent() {
        /**
         * `is Hotel` is also true for the HotelDetailEvent objects declared below. A `when` that
         * lists `is Hotel` before `is HotelDetailEvent` therefore never reaches the latter branch.
         */
        object AddButtonShown : Hotel()
        object CorporateBenefitsShown : Hotel()
        object CylafenShown : Hotel()
        object EmailShown : Hotel()
        object ExploreButtonShown : Hotel()
        object HotelEmailed : Hotel()
        object NotesShown : Hotel()
        object PhoneShown : Hotel()
        object SyneTorShown : Hotel()
        object TaxiButtonShown : Hotel()
        object TransportButtonShown : Hotel()
        object WebsiteShown : Hotel()
        data class CarbonEmissionDetailShown(val timelineItemId: String) : Hotel()
        data class CarbonFootprintShown(val timelineItemId: String) : Hotel()
        data class CarbonOffsetShown(val timelineItemId: String) : Hotel()
    }

    /** Hotel detail taps; a part of [Hotel], so it is reported with that family. */
    sealed class HotelDetailEvent : Hotel() {
        /** The hotel's location card was tapped (opens Discover around the hotel). */
        object CardEvent : HotelDetailEvent()
        /** The add button was tapped (opens the add-hotel screen prefilled with this hotel). */
        object Backup : HotelDetailEvent()
    }

    /** Rental car detail screen events. */
    sealed class CarRental : TimelineEvent() {
        object ActionExpanded : CarRental()
        object ActionShared : CarRental()
        object MapPreviewButtonTapped : CarRental()
        object MapSelected : CarRental()
        object TransferAfterButtonTapped : CarRental()
        object TransferPreviewButtonTapped : CarRental()
        /**
         * The three carbon cases each carry a name string. They are distinct classes, so equal
         * names still make unequal events.
         */
        data class CarbonEstimateTapped(val name: String) : CarRental()
        data class CarbonPlasticTapped(val name: String) : CarRental()
        data class CarbonRemedyTapped(val name: String) : CarRental()
    }

    /** Detail screens opened (the screen's own event, tracked once on create). */
    sealed class Details : TimelineEvent() {
        /**
         * Within Details, the name CarRental refers to this object and hides the CarRental family
         * for code nested here. Outside, TimelineEvent.Details.CarRental and
         * TimelineEvent.CarRental are unrelated types.
         */
        object CarRental : Details()
    }

    /** Place (point of interest) detail screen events. */
    sealed class Place : TimelineEvent() {
        object PlaceRemoved : Place()
    }

    /** Trip edit screen events. */
    sealed class TripEdit : TimelineEvent() {
        /**
         * tripId is nullable, so ApplyTapped(null) is a valid value, distinct from any ApplyTapped
         * that carries an id.
         */
        data class ApplyTapped(val tripId: String?) : TripEdit()
    }

    /** Survey comment screen events (CommentActivity, tracked on create). */
    sealed class CommentFeedbackEvent : TimelineEvent() {
        object EnterCommentFeedbackView : CommentFeedbackEvent()
        object EnterCommentFeedbackValidationView : CommentFeedbackEvent()
    }

    /** Promotion (content) screen events. */
    sealed class Promotion : TimelineEvent() {
        /**
         * Every promotion field is nullable, unlike UiEvent.PromotionShownEvent, whose strings are
         * all required. The two are different classes, so they are unequal even when their values
         * match.
         */
        data class Shown(val title: String?, val templateId: String?, val contentId: String?) : Promotion()
        data class TabPage(val screenTitle: String?, val pageTitle: String?, val templateId: String?, val contentId: String?) : Promotion()
    }
    /** The calendar-account events under the name the calendar screens use (CalendarAccount2). */
    object CalendarAccountEvent {
        /**
         * These getters return the CalendarAccount2 singletons themselves, so
         * CalendarAccountEvent.SignInStarted === CalendarAccount2.SignInStarted, and either name
         * can be matched in a `when`.
         */
        val SignInStarted get() = CalendarAccount2.SignInStarted
        val SignInCancelled get() = CalendarAccount2.SignInCancelled
        /**
         * The function is named like a class. Each call builds a new
         * CalendarAccount2.CalendarAccountStatus, equal to any other built with the same type and
         * flag.
         */
        fun CalendarAccountStatus(calendarAccountType: CalendarAccount.Type, isEnabled: Boolean) =
            CalendarAccount2.CalendarAccountStatus(calendarAccountType, isEnabled)
    }

    /** The survey screen's feedback events under the name it uses (FeedbackEvent). */
    object SurveyFeedbackEvent {
        /**
         * Each call returns a new FeedbackEvent data value, so
         * SurveyFeedbackEvent.CloseSurveyShown(c) == FeedbackEvent.CloseSurveyShown(c) for the
         * same category c.
         */
        fun CloseSurveyShown(type: TimelineSliceCategory) = FeedbackEvent.CloseSurveyShown(type)
        fun SubmitSurveyShown(type: TimelineSliceCategory) = FeedbackEvent.SubmitSurveyShown(type)
    }

    /** Actionable events as the card click listeners name them and their arguments (ActionableEvent). */
    object Actionable {
        /**
         * Arguments map by position: tripItemType to timelineItemType and isUpcomingTrip to
         * isUpcoming. So Actionable.ActionableTapped(t, a, false) equals
         * ActionableEvent.ActionableTapped(t, a, false).
         */
        fun ActionableTapped(tripItemType: TimelineItemType, actionableType: TimelineAction, isUpcomingTrip: Boolean) =
            ActionableEvent.ActionableTapped(tripItemType, actionableType, isUpcomingTrip)
        /**
         * The go-to button call forwards the same way, keeping action third and the flag last, and
         * passes a null action through unchanged.
         */
        fun ActionableGoToButtonTapped(tripItemType: TimelineItemType, actionableType: TimelineAction, action: String?, isUpcomingTrip: Boolean) =
            ActionableEvent.ActionableGoToButtonTapped(tripItemType, actionableType, action, isUpcomingTrip)
    }
}


/*
 * Describes one analytics event as a single immutable value: AnalyticsProviderEvent requires a
 * feature and an engagement, and may also carry an action, screen, origin, form, relation,
 * supplier and a free-text reference. Each of these dimensions is a sealed hierarchy nested inside
 * the event class. Fixed values are singleton objects, and values that take parameters are data
 * classes that compare by their fields. Most hierarchies also offer free-text variants, either
 * Custom with a non-null string or a Custom-prefixed class with a nullable id. Apart from a few
 * property getters the code has no behaviour, holds no shared state and needs no call order.
 */
package app.analytics

import com.ixsatix.travel.mobileui.model.PlaceViewCategory

/**
 * Only feature and engagement have no default, so the smallest valid event is
 * AnalyticsProviderEvent(feature = Feature.Home, engagement = Engagement.View) with every other
 * field null. Being a data class, two events with equal fields are equal, and copy(screen =
 * Screen.Map) derives a variant without changing the original.
 */
data class AnalyticsProviderEvent(
    val feature: Feature,
    val name: Action? = null,
    val engagement: Engagement,
    val screen: Screen? = null,
    val origin: Origin? = null,
    val form: Form? = null,
    val relation: Relation? = null,
    val supplier: Supplier? = null,
    val reference: String? = null
) {
/**
 * How the user met the subject of the event. Objects are singletons, so Engagement.Click ===
 * Engagement.Click, while Custom("x") equals any other Custom("x") by value.
 */
sealed class Engagement{object Impression : Engagement()
    object Cancel : Engagement()
    object Check : Engagement()
    object Enabled : Engagement()
    object NotEnabled : Engagement()
    object Uncheck : Engagement()
    object View : Engagement()
    object Click : Engagement()
    object Scroll : Engagement()
    object Swipe : Engagement()
    object Hover : Engagement()
    object LongPress : Engagement()
    object DoubleTap : Engagement()
    object Dwell : Engagement()
    /**
     * Covers engagements that have no object; the text is stored exactly as given and is never
     * trimmed or checked.
     */
    data class Custom(val text: String) : Engagement()
}

/**
 * Adding a subclass to any of these sealed types makes every exhaustive when over that type fail
 * to compile until the new case is handled, so each change here has to be followed through every
 * such when.
 */
sealed class Feature{object Home : Feature()
    object AddMeeting : Feature()
    object AddTripItem : Feature()
    object AlternateFlights : Feature()
    object CalendarAccounts : Feature()
    object Co2Footprint : Feature()
    object Co2FootprintOverview : Feature()
    object Contacts : Feature()
    object Currency : Feature()
    /**
     * name and text are two read-only views of the same value, the id or an empty string when the
     * id is null, so CustomFeature(null).name == CustomFeature(null).text. Equality and hashCode
     * still use the raw id, so CustomFeature(null) is not equal to CustomFeature("").
     */
    data class CustomFeature(val id: String?) : Feature() { val name: String get() = id.orEmpty(); val text: String get() = id.orEmpty() }
    object Directions : Feature()
    object Discover : Feature()
    object Explore : Feature()
    object FenvoVio : Feature()
    object GarveNex : Feature()
    object HistoryTimeline : Feature()
    object Introduction : Feature()
    object Menu : Feature()
    object MessagingCenter : Feature()
    object NotificationReminder : Feature()
    object PrireTro : Feature()
    object Review : Feature()
    object ReviewComment : Feature()
    object RiskAndSafety : Feature()
    object Snooze : Feature()
    object StoreReview : Feature()
    object SyneTor : Feature()
    object Timeline : Feature()
    object TimelineDetails : Feature()
    object UpcomingTimeline : Feature()
    object Search : Feature()
    object Results : Feature()
    object Feed : Feature()
    object Map2 : Feature()
    object Cars : Feature()
    object Flights : Feature()
    object Tours : Feature()
    object Events : Feature()
    object Profile : Feature()
    object Booking : Feature()
    object Trips : Feature()
    object Wishlist : Feature()
    object Settings : Feature()
    object Notifications : Feature()
    object Help : Feature()
    object Offers : Feature()
    object Rewards : Feature()
    object Calendar2 : Feature()
    object Chat : Feature()
    object Share : Feature()
    object Login : Feature()
    object Logout : Feature()
    object Onboarding : Feature()
    object Gallery : Feature()
    object Checkout : Feature()
    object Reviews : Feature()
    object Hotels : Feature()
    object Weather : Feature()
    /**
     * Differs from CustomFeature in that text cannot be null, and Custom("a") is never equal to
     * CustomFeature("a") because they are distinct classes.
     */
    data class Custom(val text: String) : Feature()
}

/**
 * The screen on which the event happened; the event leaves it null when no screen applies.
 */
sealed class Screen{object Login : Screen()
    /**
     * AddPlaceScreen and AddPlace both hold a PlaceViewCategory but are separate classes, so
     * AddPlaceScreen(c) != AddPlace(c) for the same c, and a when over Screen has to handle both.
     */
    data class AddPlaceScreen(val placeType: PlaceViewCategory) : Screen()
    object Banner : Screen()
    object Calendar : Screen()
    /**
     * Uses the same null-to-empty reading as the other Custom-prefixed variants, so both getters
     * return "" only when id is null.
     */
    data class CustomScreen(val id: String?) : Screen() { val name: String get() = id.orEmpty(); val text: String get() = id.orEmpty() }
    object Map : Screen()
    object Reviews : Screen()
    object Register : Screen()
    object Onboard : Screen()
    object Dashboard : Screen()
    object Splash : Screen()
    object Search : Screen()
    object Results : Screen()
    object Gallery : Screen()
    object Detail : Screen()
    object Modal : Screen()
    object Listing : Screen()
    object Profile : Screen()
    object Settings : Screen()
    object Checkout : Screen()
    object Feed : Screen()
    object Map2 : Screen()
    object Hotels : Screen()
    object Tours : Screen()
    object Cars : Screen()
    object Flights : Screen()
    object Trips : Screen()
    object Booking : Screen()
    object Wishlist : Screen()
    object Favorites : Screen()
    data class AddPlace(val placeType: PlaceViewCategory) : Screen()
    /**
     * Free-text screen name, stored unchanged.
     */
    data class Custom(val text: String) : Screen()
    object Help : Screen()
    object Offers : Screen()
    object Rewards : Screen()
    object Calendar2 : Screen()
    object Chat : Screen()
    object Notifications : Screen()
}

/**
 * Where the flow that led to the event started. Unknown is an explicit value, distinct from
 * leaving origin null on the event.
 */
sealed class Origin{object Deeplink : Origin()
    /**
     * Both getters return the id, or an empty string when the id is null.
     */
    data class CustomOrigin(val id: String?) : Origin() { val name: String get() = id.orEmpty(); val text: String get() = id.orEmpty() }
    /**
     * SurveyOrigin and SurveyQuestion each wrap one question string, yet SurveyOrigin("q") !=
     * SurveyQuestion("q") because equality in a data class also requires the same class.
     */
    data class SurveyOrigin(val question: String) : Origin()
    object Notification2 : Origin()
    object Widget : Origin()
    object Email : Origin()
    object Search : Origin()
    object Unknown : Origin()
    /**
     * This is a different type from Action.SurveyQuestion with the same shape, so one cannot be
     * passed where the other is expected.
     */
    data class SurveyQuestion(val question: String) : Origin()
    data class Custom(val text: String) : Origin() }

/**
 * The kind of UI element involved. Every member is a singleton object, so this hierarchy has no
 * way to carry free text.
 */
sealed class Form {
    object Actionable : Form()
    object AddHotel : Form()
    object Banner : Form()
    object Button : Form()
    object Card : Form()
    object Carousel : Form()
    object ContextualTip : Form()
    object Dialog : Form()
    object EmptyTimeline : Form()
    object Layover : Form()
    object Link : Form()
    object MelroRen : Form()
    object Pin : Form()
    object SearchBar : Form()
    object Segment : Form()
    object ShareACoffee : Form()
    object ShareAMeal : Form()
    object ShareARide : Form()
    object ShowMoreHistory : Form()
    object Slice : Form()
    object Tag : Form()
    object TextField : Form()
    object TimePicker : Form()
    object TopBanner : Form()
    object TransportSuggestion : Form()
    object TravelPolicy : Form()
    /**
     * An explicit "no specific form" value; it is not the same thing as a null form on the event.
     */
    object Unspecified : Form()
    object UntappableSlice : Form()
    object Note : Form()
    object Input : Form()
    object Select : Form()
    object Checkbox : Form()
    object Radio : Form()
    object Dropdown : Form()
    object Toggle : Form()
    object Slider : Form()
    object DatePicker2 : Form()
    object TimePicker2 : Form()
    object Upload : Form()
    object Rating : Form()

    /**
     * Groups of objects separated by blank lines have no distinct type; they are all direct
     * subclasses of Form.
     */
    object Address2 : Form()
    object Phone : Form()
    object Email : Form()
    object Password : Form()
    object Name : Form()
    object Age : Form()
    object Budget : Form()
    object Quantity : Form()
    object Comment : Form()
    object Tag2 : Form()
    object Code : Form()

    object Captcha : Form()
    object Consent : Form()
    object Signature2 : Form()
    object Location2 : Form()

}

/**
 * The action performed, stored in the event's `name` field. Indentation and blank lines only group
 * the objects visually; every object, however deep its indent, is a direct subclass of Action.
 */
sealed class Action {
    object Activate : Action()
    object Add : Action()
    object Agree : Action()
    object Apply : Action()
    object Backup : Action()
    object Block : Action()
    object Bookmark : Action()
    object Call2 : Action()
    object CarbonEmission : Action()
    /**
     * Currency2 and Currency have the same shape, and currencyCode simply returns code. They are
     * still different classes, so Currency2("EUR") != Currency("EUR").
     */
    data class Currency2(val code: String) : Action() { val currencyCode: String get() = code }
    /**
     * Both getters return the id, or an empty string when the id is null; equality compares the
     * raw id.
     */
    data class CustomAction(val id: String?) : Action() { val name: String get() = id.orEmpty(); val text: String get() = id.orEmpty() }
    object Deactivate : Action()
    object Delete : Action()
    object Delete2 : Action()
    object Disagree : Action()
    object Downgrade : Action()
    object Expand : Action()
    object Flip : Action()
    object Hide : Action()
    object Hold : Action()
    object Lock : Action()
    object Menu2 : Action()
    object Notify : Action()
    object Open : Action()
    object Pin : Action()
    object Reload : Action()
    object Restart : Action()
    object Retry : Action()
    object Rotate : Action()
    object Search2 : Action()
    object SearchBarShown : Action()
    object SelectItem : Action()
    object Shake : Action()
    object ShareItem : Action()
    object Show : Action()
    object Tilt : Action()
    object Unlock : Action()
    object Unpin : Action()
    object Upgrade : Action()

            /**
             * The extra indentation here does not nest these objects inside Upgrade; they are
             * siblings of every other Action.
             */
            object Tap : Action()
            object Press : Action()
            object Click : Action()
            object DoubleTapAction : Action()
            object LongPressAction : Action()
            object Swipe : Action()
            object Scroll : Action()
            object Pinch : Action()
            object Zoom : Action()
            object Pan : Action()
            object Drag : Action()
            object Drop : Action()

            object Navigate : Action()
            object GoHome : Action()
            object Back : Action()
            object Forward : Action()
            object Next : Action()
            object Previous : Action()
            object Continue : Action()
            object Skip : Action()
            object Finish : Action()

            object Login : Action()
            object SignIn : Action()
            object SignOut : Action()
            object Logout : Action()
            object Register : Action()
            object ChangePassword : Action()
            object ResetPassword : Action()
            object ForgotPassword : Action()
            object Verify : Action()

            object Submit : Action()
            object Save : Action()
            object Cancel : Action()
            object Clear : Action()
            object Reset : Action()
            object Edit : Action()
            object Update : Action()

            object Search : Action()
            object Filter : Action()
            object Sort : Action()
            object Refresh : Action()
            object Sync : Action()
            object Export : Action()
            object Import : Action()
            object Download : Action()
            object Upload : Action()

            object Call : Action()
            object EmailAction : Action()
            object Message : Action()
            object Chat : Action()
            object Share : Action()
            object Invite : Action()
            object Mention : Action()

            object Book : Action()
            object Cancel2 : Action()
            object Reschedule : Action()
            object Check2 : Action()
            object Pay : Action()
            object Refund : Action()
            object Rebook : Action()

            object Compare : Action()
            object Reserve : Action()
            object Confirm : Action()
            object Rate : Action()
            object Review : Action()
            object Report : Action()

            object Play : Action()
            object Pause : Action()
            object Stop : Action()
            object Resume : Action()
            object Fullscreen : Action()
            object Mute : Action()
            object Unmute : Action()

            object Like : Action()
            object Unlike : Action()
            object Follow : Action()
            object Unfollow : Action()
            object Subscribe : Action()
            object Unsubscribe : Action()
            object Comment : Action()
            object Tag : Action()

            object Minimize : Action()
            object Maximize : Action()
            object Close : Action()
            object OpenSettings : Action()
            object Enable : Action()
            object Disable : Action()
            object Select : Action()
            object Deselect : Action()
            object Join : Action()
            object Leave : Action()
            object Start : Action()
            object Previous2 : Action()
            object Accept : Action()
            object Decline : Action()
            object Ignore : Action()
            object Dismiss : Action()
            object Snooze : Action()
            object Remind : Action()
            object Print : Action()
            object Scan : Action()
            object Undo : Action()
            object Redo : Action()
            object Copy : Action()
            object Paste : Action()
            object Cut : Action()
            object Select2 : Action()
            object Multi : Action()
            object Archive : Action()
            object Restore : Action()
            object Sort2 : Action()
            object Filter2 : Action()
            object Group : Action()
            object Nest : Action()
            object Link2 : Action()
            object Unlink : Action()
            object Follow2 : Action()
            object UnfollowAction : Action()
            object Subscribe2 : Action()
            object Unsubscribe2 : Action()
            object Join2 : Action()
            object Leave2 : Action()
            object Start2 : Action()

    /**
     * Wraps any Action, including another wrapper, so nested values such as Goto(Collapse(Open))
     * are allowed. Equality compares the whole nested chain.
     */
    data class Goto(val action: Action) : Action()
    /**
     * code is stored as given, with no check of its length or case, and currencyCode is another
     * name for it.
     */
    data class Currency(val code: String) : Action() { val currencyCode: String get() = code }
    /**
     * The parameter type is the object type Action.Pinch, so the only value it can hold is the
     * Pinch singleton; every Untappable is therefore equal to every other.
     */
    data class Untappable(val action: Action.Pinch) : Action()
    /**
     * Likewise restricted to the Back singleton, so ShowAll(Action.Back) is the only possible
     * value.
     */
    data class ShowAll(val action: Action.Back) : Action()
    /**
     * Takes any Action and, like Goto and ShortcutAction, adds no check against wrapping itself.
     */
    data class Collapse(val action: Action) : Action()
    data class ShortcutAction(val action: Action) : Action()
    /**
     * The category string is free text and is not checked against any Snooze-related value.
     */
    data class SnoozeOption(val category: String) : Action()
    /**
     * SurveyAnswer and SurveyQuestion each hold one string and are distinct classes, so an answer
     * never equals a question with the same text.
     */
    data class SurveyAnswer(val answer: String) : Action()
    data class SurveyQuestion(val question: String) : Action()

    /**
     * Here the free text is called name, while Custom variants in other hierarchies call it text.
     */
    data class Custom(val name: String) : Action()
}

/**
 * The kind of provider tied to the event; CustomSupplier takes a nullable id, while Custom takes a
 * required name.
 */
sealed class Supplier{
    /**
     * Both getters return the id, or an empty string when the id is null.
     */
    data class CustomSupplier(val id: String?) : Supplier() { val name: String get() = id.orEmpty(); val text: String get() = id.orEmpty() }
    object Airline : Supplier()
    object Hotel : Supplier()
    object CarRental : Supplier()
    object TourOperator : Supplier()
    object Insurer : Supplier()
    object Restaurant : Supplier()
    object Attraction : Supplier()
    object Train : Supplier()
    object Ferry : Supplier()
    data class Custom(val name: String) : Supplier()
}

/**
 * The relation of the event's subject to something else, ranging from people roles to place and
 * account types.
 */
sealed class Relation{object Friend : Relation()
    object Banner : Relation()
    data class CustomRelation(val id: String?) : Relation() { val name: String get() = id.orEmpty(); val text: String get() = id.orEmpty() }
    object Listing : Relation()
    object Reviewer : Relation()
    object Family : Relation()
    object Partner : Relation()
    object Child : Relation()
    object Parent : Relation()
    object Sibling : Relation()
    object Spouse : Relation()
    object Colleague : Relation()
    object Guest : Relation()
    object Host : Relation()
    object Neighbor : Relation()
    object Stranger : Relation()
    object Mentor : Relation()
    object Advisor : Relation()
    object Client : Relation()
    object Vendor : Relation()
    object Agent : Relation()
    object Broker : Relation()
    object Driver : Relation()
    object Passenger : Relation()
    object Tenant : Relation()
    object Landlord : Relation()
    object Member : Relation()
    object Admin : Relation()
    object Manager : Relation()
    object Owner : Relation()
    object Supporter : Relation()
    object Contributor : Relation()
    object Creator : Relation()
    object Follower : Relation()
    object Subscriber : Relation()
    object Visitor : Relation()
    object Traveler : Relation()
    object Companion : Relation()
    object Affiliate : Relation()
    object Sponsor : Relation()
    /**
     * Place and AddPlace both wrap a PlaceViewCategory but never compare equal to each other for
     * the same category.
     */
    data class Place (val placeType: PlaceViewCategory) : Relation()
    /**
     * accountType is a raw string; nothing here limits which values it may take.
     */
    data class CalendarAccountType(val accountType: String) : Relation()
    data class AddPlace(val placeType: PlaceViewCategory) : Relation()
    data class Custom(val name: String) : Relation()
}


/** State value some mappers pass; Unknown means no origin is known. */
sealed class OriginLike { object Unknown : OriginLike() }

/** Which end of a route search a result is for. */
sealed class SearchResult { object From : SearchResult(); object To : SearchResult() }

/** Where a hover event sits; builders that have no relation of their own use Relation (none). */
object Placement { val Relation: AnalyticsProviderEvent.Relation? = null }

/** Form values that some mappers import under this name. */
object Property {
    /**
     * Each access evaluates the getter and returns the shared Form singleton, so Property.Password
     * === Form.Password always holds.
     */
    val Password: Form get() = Form.Password
    val Radio: Form get() = Form.Radio
    val Tag2: Form get() = Form.Tag2
}

} // End of AnalyticsProviderEvent

/*
 * Maps the app's custom-scheme deep link URIs to the screens that handle them, and serves as the
 * Parser used by the DeepLinkDispatch library. A static initializer builds one DeepLinkEntry per
 * URI template in a fixed order and publishes them as an unmodifiable list. parseUri then walks
 * that list in the same order and returns the first entry whose template matches the URI, so
 * registration order decides the winner when more than one template could match. CLASS entries
 * point straight at an activity class, while METHOD entries point at a nested DeepLinkIntent class
 * plus the name of a static method on it.
 */
package app.deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;
import com.ixsatix.travel.mobileui.addManual.flight.AddFlightActivity;
import com.ixsatix.travel.mobileui.addManual.hotel.AddHotelActivity;
import com.ixsatix.travel.mobileui.addManual.meeting.AddMeetingActivity;
import com.ixsatix.travel.mobileui.addManual.rentalCar.AddRentalCarActivity;
import com.ixsatix.travel.mobileui.addManual.train.AddTrainActivity;
import com.ixsatix.travel.mobileui.carbonFootprint.CarbonFootprintActivity;
import com.ixsatix.travel.mobileui.compose.features.login.email.EmailLoginActivity;
import com.ixsatix.travel.mobileui.contact.multi.LorvaLorActivity;
import com.ixsatix.travel.mobileui.garvenex.GarveNexDeepLinkActivity;
import com.ixsatix.travel.mobileui.details.flight.FlightDetailActivity;
import com.ixsatix.travel.mobileui.details.hotel.HotelDetailActivity;
import com.ixsatix.travel.mobileui.discover.DiscoverActivity;
import com.ixsatix.travel.mobileui.login.saml.SamlCompletionActivity;
import com.ixsatix.travel.mobileui.syneTor.SyneTorActivity;
import com.ixsatix.travel.mobileui.messages.MessagesActivity;
import com.ixsatix.travel.mobileui.promotion.PromotionActivity;
import com.ixsatix.travel.mobileui.quadeLin.QuadeLinActivity;
import com.ixsatix.travel.mobileui.bravivan.RiskAndSafetyActivity;
import com.ixsatix.travel.mobileui.survey.SurveyQuestionActivity;
import com.ixsatix.travel.mobileui.timeline.TimelineActivity;
import com.ixsatix.travel.mobileui.userProfile.UserProfileActivity;
import com.ixsatix.travel.mobileui.web.CustomTabDeepLinkActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Parser that returns the first registered DeepLinkEntry matching a given uri.
 */
public final class DeepLinkRegistry implements Parser {

    /**
     * Braces mark placeholders that the matcher binds from the incoming URI; for example, a link
     * ending in promotion/location?locationId=42 binds locationId to 42. This shares the promotion
     * path with PROMOTION_DEEPLINK but adds the location segment.
     */
    private static final String PROMOTION_LOCATION_DEEPLINK = "roadmapp://deeplink/promotion/location?locationId={locationId}";
    /**
     * The five add-manual templates carry no placeholders, so a link must match the path exactly.
     */
    private static final String ADD_FLIGHT_DEEPLINK = "roadmapp://deeplink/addmanual/flight";
    private static final String ADD_HOTEL_DEEPLINK = "roadmapp://deeplink/addmanual/hotel";
    private static final String ADD_MEETING_DEEPLINK = "roadmapp://deeplink/addmanual/meeting";
    private static final String ADD_RENTAL_CAR_DEEPLINK = "roadmapp://deeplink/addmanual/rentalcar";
    private static final String ADD_TRAIN_DEEPLINK = "roadmapp://deeplink/addmanual/train";

    private static final String ETRAVEL_DEEPLINK = "roadmapp://deeplink/obt/etravel";

    /**
     * Flight and hotel details share the timeline path and differ only in the last segment.
     */
    private static final String FLIGHT_DETAILS_DEEPLINK = "roadmapp://deeplink/timeline/flight";
    private static final String HOTEL_DETAILS_DEEPLINK = "roadmapp://deeplink/timeline/hotel";

    /**
     * Declares five query placeholders, so a risk-and-safety link can carry both the destination
     * and the departure location.
     */
    private static final String RISK_AND_SAFETY_DEEPLINK = "roadmapp://deeplink/riskandsafety?countryId={countryId}&stateId={stateId}&cityName={cityName}&departureCountryId={departureCountryId}&departureCityName={departureCityName}";

    private static final String DISCOVER_DEEPLINK = "roadmapp://deeplink/discover?latitude={latitude}&longitude={longitude}&category={category}";

    private static final String SURVEY_DEEPLINK = "roadmapp://deeplink/review?reviewId={reviewId}&tripItemId={tripItemId}&reference={reference}";

    private static final String PROMOTION_DEEPLINK = "roadmapp://deeplink/promotion?templateId={templateId}&contentId={contentId}";

    /**
     * Unlike the other templates, this one uses a different host from deeplink, and its query keys
     * are capitalised while the placeholder names are lower case.
     */
    private static final String SAML_COMPLETION_DEEPLINK = "roadmapp://samlauthentication?RequestId={requestid}&FirstName={firstname}";

    private static final String CONTACT_OVERVIEW_DEEPLINK = "roadmapp://deeplink/lorvalor?contactid={contactid}";

    private static final String COUNTRY_ADVICE_DEEPLINK = "roadmapp://deeplink/garvenex?countrycode={countrycode}";

    private static final String LOYALTY_PROGRAMS_DEEPLINK = "roadmapp://deeplink/synetor?membershipId={membershipId}";

    private static final String MESSAGES_DEEPLINK = "roadmapp://deeplink/messagecenter?id={id}";

    private static final String TIMELINE_DEEPLINK = "roadmapp://deeplink/actionable";

    private static final String CARBON_FOOTPRINT_DEEPLINK = "roadmapp://deeplink/carbonfootprint";

    private static final String USER_PROFILE_DEEPLINK = "roadmapp://deeplink/userprofile";

    /**
     * Here the placeholder is a path segment, not a query value, so a link ending in
     * verifycode/abc binds code to abc.
     */
    private static final String VERIFY_CODE_DEEPLINK = "roadmapp://verifycode/{code}";

    /**
     * Public and assigned exactly once in the static initializer below. Because it is wrapped as
     * unmodifiable, add calls from outside fail instead of changing the lookup table.
     */
    public static final List<DeepLinkEntry> entries;

    static {
        // The list that we'll be adding deep links to.
        List<DeepLinkEntry> list = new ArrayList<>();

        // For CLASS entries the fourth argument is null because no method name is needed; the
        // activity class itself is the target.
        list.add(new DeepLinkEntry(PROMOTION_LOCATION_DEEPLINK, DeepLinkEntry.Type.CLASS, QuadeLinActivity.class, null));
        list.add(new DeepLinkEntry(ADD_FLIGHT_DEEPLINK, DeepLinkEntry.Type.CLASS, AddFlightActivity.class, null));
        // METHOD entries name the static method deepLinkedInstance on the nested DeepLinkIntent
        // class instead of naming the activity class directly.
        list.add(new DeepLinkEntry(ADD_HOTEL_DEEPLINK, DeepLinkEntry.Type.METHOD, AddHotelActivity.DeepLinkIntent.class, "deepLinkedInstance"));
        list.add(new DeepLinkEntry(ADD_MEETING_DEEPLINK, DeepLinkEntry.Type.CLASS, AddMeetingActivity.class, null));
        list.add(new DeepLinkEntry(ADD_RENTAL_CAR_DEEPLINK, DeepLinkEntry.Type.CLASS, AddRentalCarActivity.class, null));
        list.add(new DeepLinkEntry(ADD_TRAIN_DEEPLINK, DeepLinkEntry.Type.CLASS, AddTrainActivity.class, null));
        
        list.add(new DeepLinkEntry(ETRAVEL_DEEPLINK, DeepLinkEntry.Type.METHOD, CustomTabDeepLinkActivity.DeepLinkIntent.class, "deepLinkedInstance"));
        
        list.add(new DeepLinkEntry(FLIGHT_DETAILS_DEEPLINK, DeepLinkEntry.Type.CLASS, FlightDetailActivity.class, null));
        list.add(new DeepLinkEntry(HOTEL_DETAILS_DEEPLINK, DeepLinkEntry.Type.CLASS, HotelDetailActivity.class, null));
        
        list.add(new DeepLinkEntry(RISK_AND_SAFETY_DEEPLINK, DeepLinkEntry.Type.CLASS, RiskAndSafetyActivity.class, null));
        
        list.add(new DeepLinkEntry(DISCOVER_DEEPLINK, DeepLinkEntry.Type.METHOD, DiscoverActivity.DeepLinkIntent.class, "deepLinkedInstance"));
        
        list.add(new DeepLinkEntry(SURVEY_DEEPLINK, DeepLinkEntry.Type.CLASS, SurveyQuestionActivity.class, null));
        
        list.add(new DeepLinkEntry(PROMOTION_DEEPLINK, DeepLinkEntry.Type.CLASS, PromotionActivity.class, null));

        list.add(new DeepLinkEntry(SAML_COMPLETION_DEEPLINK, DeepLinkEntry.Type.METHOD, SamlCompletionActivity.DeepLinkIntent.class, "deepLinkedInstance"));
        list.add(new DeepLinkEntry(CONTACT_OVERVIEW_DEEPLINK, DeepLinkEntry.Type.METHOD, LorvaLorActivity.DeepLinkIntent.class, "deepLinkedInstance"));
        list.add(new DeepLinkEntry(COUNTRY_ADVICE_DEEPLINK, DeepLinkEntry.Type.METHOD, GarveNexDeepLinkActivity.DeepLinkIntent.class, "deepLinkedInstance"));
        list.add(new DeepLinkEntry(LOYALTY_PROGRAMS_DEEPLINK, DeepLinkEntry.Type.CLASS, SyneTorActivity.class, null));
        list.add(new DeepLinkEntry(MESSAGES_DEEPLINK, DeepLinkEntry.Type.CLASS, MessagesActivity.class, null));
        list.add(new DeepLinkEntry(TIMELINE_DEEPLINK, DeepLinkEntry.Type.CLASS, TimelineActivity.class, null));

        list.add(new DeepLinkEntry(CARBON_FOOTPRINT_DEEPLINK, DeepLinkEntry.Type.METHOD, CarbonFootprintActivity.DeepLinkIntent.class, "deepLinkedInstance"));
        list.add(new DeepLinkEntry(USER_PROFILE_DEEPLINK, DeepLinkEntry.Type.CLASS, UserProfileActivity.class, null));
        // Registered last, so any earlier template that also matched a given URI would take
        // precedence over this one.
        list.add(new DeepLinkEntry(VERIFY_CODE_DEEPLINK, DeepLinkEntry.Type.CLASS, EmailLoginActivity.class, null));
        // Wrap as unmodifiable for immutability
        entries = Collections.unmodifiableList(list);
    }

    @Override
    public DeepLinkEntry parseUri(String uri) {
        // Linear scan in registration order, so each lookup costs up to one matches call per
        // entry, 21 in total.
        for (DeepLinkEntry entry : entries) {
            if (entry.matches(uri)) {
                return entry;
            }
        }
        // Reached when no template matches, so callers must handle a null result.
        return null;
    }
}

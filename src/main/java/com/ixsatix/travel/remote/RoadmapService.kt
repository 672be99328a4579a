/*
 * Declares the Retrofit endpoints that the app calls. Relative paths resolve against the Retrofit
 * base URL, while absolute URLs in the annotations go to their own hosts regardless of it. Most
 * methods return RxJava Single or Completable, which send the request only when subscribed and
 * signal non-2xx statuses as errors. Methods wrapped in Response<Void> instead emit the response
 * for any status, so the caller checks the code. The suspend methods return Response, so HTTP
 * failures come back as values while network failures throw. Any nullable @Query argument is left
 * out of the URL when it is null.
 */
package com.ixsatix.travel.remote

import app.about.AboutResponse
import api.model.AppSettingsResponse
import api.model.EmailCodeVerificationRequest
import api.model.EmailCodeVerificationResponse
import api.model.RequestEmailCodeRequest
import timeline.minovo.MinovoResponse
import flight.alternates.AlternateFlightsResponse
import analytics4.AnalyticsRemoteModel
import app.config2.AppConfigV1Response
import auth3.SsoRequestBody
import auth3.Token
import auth3.TokenResponse
import auth3.TokenWrapper
import app.velretec.EvveNexRequest
import app.velretec.TripCardResponse
import com.ixsatix.travel.remote.model.IdResponse
import app.contacts2.ContactResponseModel
import draririx.GarveNexResponseModel
import faq2.FaqResponse
import flight.leg.FlightLegResponse
import app.transport2.GapResponse
import homelocation.HomeLocationRequest
import homelocation.HomeLocationResponse
import itinerary.FenvoVioResponse
import app.loyalty5.LoyaltyProgramMembershipRequestBody
import app.loyalty5.LoyaltyProgramMembershipResponse
import app.loyalty5.SyneTorResponse
import app.menu2.MenuLinkResponse
import messages2.DeleteRequestModel
import messages2.MessagesResponseModel
import messages2.ReadRequestModel
import preferences.remote.UserPreferencesRemoteModel
import app.content.elements.QuadeLinResponse
import app.content.elements.PromotionResponse
import requests.ManualTimelineRequest
import requests.TripRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import app.review2.ReviewRequest
import app.review2.ReviewResponse
import tips.ContextualTipsResponse
import transport.TransportOptionsOrderResponse
import booking.carrental.TripsResponse
import pritetro.ZenroVioResponse
import weather.WeatherResponse
import io.reactivex.Completable
import io.reactivex.Single

interface RoadmapService {

    /**
     * The MerchantID key is sent exactly as spelled here, so changing its casing changes the
     * request.
     */
    @GET("2/ExternalMenuLink/android")
    fun getExternalMenuLinks(
        @Query("MerchantID") merchantId: String
    ): Single<MenuLinkResponse>

    /**
     * Same endpoint as EmburseService.getSyneTor, but returned through Single instead of a
     * suspend Response.
     */
    @GET("https://synetor.travelapi.example/1/synetor")
    fun getSyneTor(): Single<SyneTorResponse>

    /**
     * Same path as the overload below; this one sends no date range.
     */
    @GET("5/mytrips")
    fun getTrips(): Single<TripsResponse>

    /**
     * from and to are sent as plain strings in whatever format the caller supplies.
     */
    @GET("5/mytrips")
    fun getTrips(
        @Query("from") from: String,
        @Query("to") to: String
    ): Single<TripsResponse>

    /**
     * Returns a single location, while getPromotionLocations uses the same locationId key on the
     * getall path and returns a list.
     */
    @GET("https://destinations.travelapi.example/api/locations")
    fun getQuadeLin(
        @Query("locationId") locationId: String
    ): Single<QuadeLinResponse>

    @GET("https://destinations.travelapi.example/api/locations/getall")
    fun getPromotionLocations(
        @Query("locationId") locationId: String
    ): Single<List<QuadeLinResponse>>

    /**
     * All five parameters are non-null, so each is always sent. The Doubles are written through
     * toString, so a radius of 2.5 goes out as radiusInKm=2.5.
     */
    @GET("https://destinations.travelapi.example/api/locations/geolocation")
    fun getPromotionLocationsWithCoordinate(
        @Query("merchantId") merchantId: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("radiusInKm") radiusInKm: Double,
        @Query("type") type: String
    ): Single<List<QuadeLinResponse>>

    /**
     * The singular form of getPromotions, using the same two template and content keys.
     */
    @GET("https://templates.travelapi.example/api/enrichedtemplates")
    fun getPromotion(
        @Query("templateId") templateId: String,
        @Query("contentId") contentId: String
    ): Single<PromotionResponse>

    @GET("https://templates.travelapi.example/api/enrichedtemplates/getall")
    fun getPromotions(
        @Query("templateId") templateId: String,
        @Query("contentId") contentId: String
    ): Single<List<PromotionResponse>>

    /**
     * stateId, citizenship and departureCountryId are dropped from the URL when they are null,
     * while the other three are always sent.
     */
    @GET("https://riskandsafety.travelapi.example/2/enrichedtemplates")
    fun getRiskAndSafety(
        @Query("templateId") templateId: String,
        @Query("countryId") countryId: String,
        @Query("stateId") stateId: String?,
        @Query("cityName") cityName: String,
        @Query("citizenship") citizenship: String?,
        @Query("departureCountryId") departureCountryId: String?
    ): Single<PromotionResponse>

    /**
     * merchantId fills a whole path segment and language fills part of the file name; language
     * "en" gives android.en.1.json. Both are URL-encoded, so a slash in either is escaped rather
     * than adding a segment.
     */
    @GET("https://about.travelapi.example/{merchantId}/android.{language}.1.json")
    fun getAbout(
        @Path("merchantId") merchantId: String,
        @Path("language") language: String
    ): Single<AboutResponse>

    /**
     * Same URL pattern as getAbout, but as a suspend call, so the caller must check isSuccessful
     * before reading the body.
     */
    @GET("https://faq.travelapi.example/2/{merchantId}/android.{language}.1.json")
    suspend fun getFaq(
        @Path("merchantId") merchantId: String,
        @Path("language") language: String
    ): Response<FaqResponse>

    /**
     * A null fromDateTimeUtc removes the parameter from the request entirely.
     */
    @GET("https://messagecenter.travelapi.example/1/messages")
    fun getMessages(
        @Query("FromDateTimeUtc") fromDateTimeUtc: String?
    ): Single<MessagesResponseModel>

    /**
     * notificationId is URL-encoded into the last segment. The Void body is discarded, so only the
     * status code is meaningful.
     */
    @PUT("https://messagecenter.travelapi.example/1/messages/readpushnotification/{notificationId}")
    fun readPushNotification(
        @Path("notificationId") notificationId: String
    ): Single<Response<Void>>

    /**
     * Uses the same path as getMessages, but with PUT and a ReadRequestModel body.
     */
    @PUT("https://messagecenter.travelapi.example/1/messages")
    fun readMessages(
        @Body request: ReadRequestModel
    ): Single<Response<Void>>

    @HTTP(method = "DELETE", path = "https://messagecenter.travelapi.example/1/messages", hasBody = true)
    fun deleteMessages(
        @Body request: DeleteRequestModel
    ): Single<Response<Void>>

    /**
     * The three values fill the path segments in the order shown and are URL-encoded.
     */
    @GET("https://sp.travelapi.example/accesstoken/{merchantId}/{deviceId}/{requestId}")
    fun getSamlAuthentication(
        @Path("merchantId") merchantId: String,
        @Path("deviceId") deviceId: String,
        @Path("requestId") requestId: String
    ): Single<TokenResponse>

    @GET("4/authentication/signout")
    fun signout(): Single<Response<Void>>

    /**
     * The merchantId and deviceId path values are URL-encoded here, unlike the email-code calls
     * below.
     */
    @POST("4/Authentication/{merchantId}/Devices/{deviceId}/ExternalAuthentication")
    fun sendExternalAuthentication(
        @Path("merchantId") merchantId: String,
        @Path("deviceId") deviceId: String,
        @Body requestBody: SsoRequestBody
    ): Single<TokenResponse>

    /**
     * A Completable ignores any response body and only reports whether the status was 2xx.
     */
    @GET("1/forgetaboutme")
    fun forgetAboutMe(): Completable

    @GET("1/getmydata")
    fun getMyData(): Completable

    @GET("1/ralvavio")
    fun getRalvaVio(): Single<String>

    /**
     * GET and POST share this path; postToken below sends the token list as the request body.
     */
    @GET("1/traveller/token")
    fun getToken(): Single<TokenWrapper>

    @POST("1/traveller/token")
    fun postToken(@Body json: List<Token>): Completable

    /**
     * Uses the same path and model as saveUserPreferences, so what is read can be posted back
     * unchanged.
     */
    @GET("1/preferences")
    fun getUserPreferences(): Single<UserPreferencesRemoteModel>

    @POST("1/preferences")
    fun saveUserPreferences(
        @Body remoteModel: UserPreferencesRemoteModel
    ): Completable

    /**
     * numberOfDays and both coordinates are non-null, so all three are always sent.
     */
    @GET("https://weather.travelapi.example/3/forecast/coordinate")
    fun getWeather(
        @Query("numberOfDays") numberOfDays: Int,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Single<WeatherResponse>

    @GET("https://appconfiguration.travelapi.example/1")
    fun getAppConfiguration(): Single<AppConfigV1Response>

    /**
     * With encoded = true, merchantId and deviceId are inserted verbatim. The caller must escape
     * them, since a slash would add path segments.
     */
    @POST("https://api.travelapi.example/4/Authentication/{merchantId}/Devices/{deviceId}/EmailAddressCodeRequest")
    suspend fun requestEmailVerificationCode(
        @Body requestEmailCodeRequest: RequestEmailCodeRequest,
        @Path(value = "merchantId", encoded = true) merchantId: String,
        @Path(value = "deviceId", encoded = true) deviceId: String
    ): Response<String>

    /**
     * Same encoded path values as requestEmailVerificationCode; the response carries the
     * verification result in a typed body.
     */
    @POST("https://api.travelapi.example/4/Authentication/{merchantId}/Devices/{deviceId}/EmailAddressVerification")
    suspend fun sendEmailVerificationCode(
        @Body emailCodeVerificationRequest: EmailCodeVerificationRequest,
        @Path(value = "merchantId", encoded = true) merchantId: String,
        @Path(value = "deviceId", encoded = true) deviceId: String
    ): Response<EmailCodeVerificationResponse>

    /**
     * This MerchantId key differs in casing from the MerchantID key of getExternalMenuLinks, and
     * each is sent exactly as written.
     */
    @GET("https://api.travelapi.example/1/appsettings")
    suspend fun getAppSettings(
        @Query("MerchantId") merchantId: String
    ): Response<AppSettingsResponse>

    /**
     * Despite its name, this is a POST whose body is the list of city requests, and it returns a
     * list of trip cards.
     */
    @POST("https://riskandsafety.travelapi.example/2/tripcards")
    fun getEvveNex(
        @Body cities: List<EvveNexRequest>
    ): Single<List<TripCardResponse>>

    /**
     * Creates an item and returns its id, which updateTripItem and deleteTripItem then take as
     * their path value.
     */
    @POST("2/ManualTimeLineItem")
    fun addTripItem(
        @Body tripItem: ManualTimelineRequest
    ): Single<IdResponse>

    /**
     * The id is URL-encoded into the path, and the Void body leaves only the status code to check.
     */
    @PUT("2/ManualTimeLineItem/{id}")
    fun updateTripItem(
        @Path("id") id: String,
        @Body tripItem: ManualTimelineRequest
    ): Single<Response<Void>>

    @DELETE("2/ManualTimeLineItem/{id}")
    fun deleteTripItem(
        @Path("id") id: String
    ): Single<Response<Void>>

    /**
     * Completes only on a 2xx status; any response body is ignored.
     */
    @POST("1/trips")
    fun postTrip(
        @Body tripBody: TripRequest
    ): Completable

    /**
     * All eight parameters are required and sent as query strings, with take written as an
     * integer.
     */
    @GET("https://alternateflights.travelapi.example/1/")
    fun getAlternateFlights(
        @Query("type") type: String,
        @Query("airlineCode") airlineCode: String,
        @Query("flightNumber") flightNumber: String,
        @Query("departureAirportCode") departureAirportCode: String,
        @Query("arrivalAirportCode") arrivalAirportCode: String,
        @Query("departureDateTime") departureDateTime: String,
        @Query("arrivalDateTime") arrivalDateTime: String,
        @Query("take") take: Int
    ): Single<List<AlternateFlightsResponse>>

    @GET("https://contextualtips.travelapi.example/1/contextualtips")
    fun getContextualTips(): Single<ContextualTipsResponse>

    @GET("https://minovo.travelapi.example/1/minovo")
    fun getMinovo(): Single<MinovoResponse>

    @GET("https://zenrovio.travelapi.example/1/zenrovio")
    fun getZenroVio(): Single<ZenroVioResponse>

    /**
     * The id is inserted verbatim because of encoded = true, so reserved characters in it are not
     * escaped.
     */
    @POST("https://zenrovio.travelapi.example/1/dismiss/{id}")
    fun dismissPriteTro(
        @Path(value = "id", encoded = true) id: String
    ): Completable

    /**
     * Batch form of dismissPriteTro: the ids go in the JSON body rather than the path.
     */
    @POST("https://zenrovio.travelapi.example/1/dismiss")
    fun dismissZenroVio(
        @Body ids: List<String>
    ): Completable

    /**
     * Read and write share this path; postHomeLocation sends a separate request model.
     */
    @GET("1/homelocation")
    fun getHomeLocation(): Single<HomeLocationResponse>

    @POST("1/homelocation")
    fun postHomeLocation(
        @Body updateHomeLocationRequest: HomeLocationRequest
    ): Completable

    @GET("https://contacts.travelapi.example/1")
    fun getContacts(): Single<ContactResponseModel>

    /**
     * Each coordinate is dropped independently when null, so one can be sent without the other.
     */
    @GET("https://suggestions.travelapi.example/1/transportoptionsorder")
    fun getTransportPreferences(
        @Query("latitude") latitude: Double?,
        @Query("longitude") longitude: Double?
    ): Single<TransportOptionsOrderResponse>

    /**
     * Three calls on the same resource: list all reviews, fetch one by two path segments, and post
     * a new review.
     */
    @GET("https://reviews.travelapi.example/3")
    fun getReviews(): Single<List<ReviewResponse>>

    /**
     * reviewId and tripItemId fill two successive URL-encoded segments.
     */
    @GET("https://reviews.travelapi.example/3/{reviewId}/{tripItemId}")
    fun getReviewsBy(
        @Path("reviewId") reviewId: String,
        @Path("tripItemId") tripItemId: String
    ): Single<ReviewResponse>

    @POST("https://reviews.travelapi.example/3")
    fun postReviews(
        @Body review: ReviewRequest
    ): Completable

    /**
     * iso2Code is sent as a plain query value without any format check here.
     */
    @GET("https://anvil.travelapi.example/1/GarveNex")
    fun getGarveNex(
        @Query("iso2Code") iso2Code: String
    ): Single<GarveNexResponseModel>

    /**
     * Both values go out as strings, so the date format is set by the caller.
     */
    @GET("3/flight")
    fun getFlightLegs(
        @Query("flightNumber") flightNumber: String,
        @Query("flightDate") flightDate: String
    ): Single<List<FlightLegResponse>>

    /**
     * Same endpoint and body as the suspend method of this name in the other service interface,
     * but exposed as a Completable.
     */
    @POST("https://messagingmetrics.travelapi.example/1")
    fun sendEmburseAnalyticsEvent(
        @Body body: AnalyticsRemoteModel
    ): Completable

    /**
     * The list of item ids forms the whole request body.
     */
    @POST("https://fenvovio.travelapi.example/1/")
    fun postFenvoVio(
        @Body travelItemIds: List<String>
    ): Single<FenvoVioResponse>

    @GET("1/GapSuggestions")
    fun getGaps(): Single<List<GapResponse>>

    /**
     * Memberships follow create, read, update and delete on one resource, with the id appended for
     * update and delete.
     */
    @GET("https://synetor.travelapi.example/1/memberships")
    fun getLoyaltyProgramMemberships(): Single<LoyaltyProgramMembershipResponse>

    @POST("https://synetor.travelapi.example/1/memberships")
    fun saveLoyaltyProgramMembership(
        @Body body: LoyaltyProgramMembershipRequestBody
    ): Completable

    /**
     * The id is inserted verbatim because of encoded = true, and the body travels with PUT.
     */
    @PUT("https://synetor.travelapi.example/1/memberships/{id}")
    fun updateLoyaltyProgramMembership(
        @Body body: LoyaltyProgramMembershipRequestBody,
        @Path(value = "id", encoded = true) id: String
    ): Completable

    /**
     * Uses the same verbatim id encoding as updateLoyaltyProgramMembership.
     */
    @DELETE("https://synetor.travelapi.example/1/memberships/{id}")
    fun deleteLoyaltyProgramMembership(
        @Path(value = "id", encoded = true) id: String
    ): Completable
}

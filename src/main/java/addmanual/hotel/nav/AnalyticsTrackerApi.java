package addmanual.hotel.nav;

/**
 * Entry point of the activity component that injects AddHotelActivity (the activity has no
 * injected fields, so inject takes no argument).
 */
public interface AnalyticsTrackerApi {
  void inject(com.ixsatix.travel.mobileui.addManual.hotel.AddHotelActivity activity);
}

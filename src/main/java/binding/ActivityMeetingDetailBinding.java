/*
 * Keeps the meeting detail layout's fourteen views in public final fields that the constructor
 * sets once, so the screen reaches each one without lookups; getRoot returns the root FrameLayout
 * as a View.
 */
package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding built by MeetingDetailActivity.kt.inflateBinding. */
public final class ActivityMeetingDetailBinding implements ViewBinding {
  /**
   * getRoot widens this to View, so code that needs FrameLayout methods reads the field.
   */
  @NonNull public final android.widget.FrameLayout rootView;
  @NonNull public final android.widget.TextView addressView;
  @NonNull public final android.widget.ImageButton closeButton;
  /**
   * One of four RoadmapTextBlock fields (description, end date, organizer, start date); only the
   * constructor position tells them apart.
   */
  @NonNull public final com.ixsatix.travel.mobileui.views.RoadmapTextBlock descriptionView;
  @NonNull public final com.ixsatix.travel.mobileui.views.RoadmapTextBlock endDateView;
  @NonNull public final android.widget.ImageView headerImageView;
  /**
   * One of four RoadmapImageButton fields (map, taxi, transport, website), each bound by its own
   * constructor position.
   */
  @NonNull public final com.ixsatix.travel.mobileui.views.RoadmapImageButton mapButton;
  @NonNull public final android.widget.LinearLayout notesContainer;
  @NonNull public final com.ixsatix.travel.mobileui.views.RoadmapTextBlock organizerView;
  @NonNull public final com.ixsatix.travel.mobileui.views.RoadmapTextBlock startDateView;
  @NonNull public final com.ixsatix.travel.mobileui.views.RoadmapImageButton taxiButton;
  @NonNull public final android.widget.TextView titleView;
  @NonNull public final com.ixsatix.travel.mobileui.views.RoadmapImageButton transportButton;
  @NonNull public final com.ixsatix.travel.mobileui.views.RoadmapImageButton websiteButton;

  public ActivityMeetingDetailBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.TextView addressView, @NonNull android.widget.ImageButton closeButton, @NonNull com.ixsatix.travel.mobileui.views.RoadmapTextBlock descriptionView, @NonNull com.ixsatix.travel.mobileui.views.RoadmapTextBlock endDateView, @NonNull android.widget.ImageView headerImageView, @NonNull com.ixsatix.travel.mobileui.views.RoadmapImageButton mapButton, @NonNull android.widget.LinearLayout notesContainer, @NonNull com.ixsatix.travel.mobileui.views.RoadmapTextBlock organizerView, @NonNull com.ixsatix.travel.mobileui.views.RoadmapTextBlock startDateView, @NonNull com.ixsatix.travel.mobileui.views.RoadmapImageButton taxiButton, @NonNull android.widget.TextView titleView, @NonNull com.ixsatix.travel.mobileui.views.RoadmapImageButton transportButton, @NonNull com.ixsatix.travel.mobileui.views.RoadmapImageButton websiteButton) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.closeButton = closeButton;
    this.descriptionView = descriptionView;
    this.endDateView = endDateView;
    this.headerImageView = headerImageView;
    this.mapButton = mapButton;
    this.notesContainer = notesContainer;
    this.organizerView = organizerView;
    this.startDateView = startDateView;
    this.taxiButton = taxiButton;
    this.titleView = titleView;
    this.transportButton = transportButton;
    this.websiteButton = websiteButton;
  }

  /**
   * Returns the same rootView instance on each call.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

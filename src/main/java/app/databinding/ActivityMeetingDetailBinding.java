/*
 * Holds one layout's views in public final fields: a ScrollView root, two RoadmapImageButtons and
 * five TextViews. The constructor stores each argument unchanged, and no field is reassigned
 * later, so a binding keeps the views it was built with. Callers reach the views through the
 * fields and the root through getRoot.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the screen's layout; the caller inflates the layout and looks up the views. */
public final class ActivityMeetingDetailBinding implements ViewBinding {
  @NonNull public final android.widget.ScrollView rootView;
  @NonNull public final android.widget.TextView alternateAcTextView;
  @NonNull public final com.ixsatix.travel.mobileui.views.RoadmapImageButton appButton;
  @NonNull public final com.ixsatix.travel.mobileui.views.RoadmapImageButton callButton;
  @NonNull public final android.widget.TextView membershipCodeTextView;
  @NonNull public final android.widget.TextView membershipTextView;
  @NonNull public final android.widget.TextView numberTextView;
  @NonNull public final android.widget.TextView titleTextView;

  /**
   * Arguments are positional and five of them are TextViews, so swapping two of those still
   * compiles but binds the wrong view to a field.
   */
  public ActivityMeetingDetailBinding(@NonNull android.widget.ScrollView rootView, @NonNull android.widget.TextView alternateAcTextView, @NonNull com.ixsatix.travel.mobileui.views.RoadmapImageButton appButton, @NonNull com.ixsatix.travel.mobileui.views.RoadmapImageButton callButton, @NonNull android.widget.TextView membershipCodeTextView, @NonNull android.widget.TextView membershipTextView, @NonNull android.widget.TextView numberTextView, @NonNull android.widget.TextView titleTextView) {
    this.rootView = rootView;
    this.alternateAcTextView = alternateAcTextView;
    this.appButton = appButton;
    this.callButton = callButton;
    this.membershipCodeTextView = membershipCodeTextView;
    this.membershipTextView = membershipTextView;
    this.numberTextView = numberTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Returns the ScrollView type itself, narrowing ViewBinding's View return, so callers need no
   * cast to use the root as a ScrollView.
   */
  @Override
  @NonNull
  public android.widget.ScrollView getRoot() {
    return rootView;
  }
}

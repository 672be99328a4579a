/*
 * Looks up the edit-trip screen's views once, by id under a ScrollView root, and keeps them in
 * public fields so callers need no further searches. The constructor is private, so inflate is the
 * only way to build the binding. inflate inflates the layout and hands the root to the
 * constructor, which fills every field in declaration order, and getRoot returns that same root.
 */
package com.emburse.allianz.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.emburse.allianz.travel.R;

/** View binding of layout/activity_edit_trip.xml. */
public final class ActivityEditTripBinding implements ViewBinding {
  @NonNull public final ScrollView rootView;
  @NonNull public final android.widget.ImageButton closeButton;
  @NonNull public final android.widget.EditText tripNameEditText;
  /**
   * This field through noStartTripsView, and tripEndView through noEndTripsView, form two parallel
   * sets with the same view types in the same order: one for the start side and one for the end
   * side.
   */
  @NonNull public final android.widget.LinearLayout tripStartView;
  @NonNull public final android.widget.TextView tripStartDate;
  @NonNull public final android.widget.LinearLayout startTripItemView;
  @NonNull public final android.widget.ImageView iconImageView;
  @NonNull public final android.widget.ImageView subIconImageView;
  @NonNull public final android.widget.TextView firstRow;
  @NonNull public final android.widget.TextView secondRow;
  @NonNull public final android.widget.TextView noStartTripsView;
  @NonNull public final android.widget.LinearLayout tripEndView;
  @NonNull public final android.widget.TextView tripEndDate;
  @NonNull public final android.widget.LinearLayout endTripItemView;
  @NonNull public final android.widget.ImageView endIconImageView;
  @NonNull public final android.widget.ImageView endSubIconImageView;
  @NonNull public final android.widget.TextView endFirstRow;
  @NonNull public final android.widget.TextView endSecondRow;
  @NonNull public final android.widget.TextView noEndTripsView;
  @NonNull public final android.widget.TextView buttonView;
  /** The trip name suggestions row (label and horizontal list). */
  @NonNull public final android.widget.LinearLayout suggestionsContainer;
  @NonNull public final android.widget.TextView suggestionsTextView;
  @NonNull public final androidx.recyclerview.widget.RecyclerView suggestionsRecyclerView;

  /**
   * findViewById searches the whole tree under rootView, so each id may sit at any depth; the
   * lookups are independent of each other, so their order does not matter.
   */
  private ActivityEditTripBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
    this.closeButton = rootView.findViewById(R.id.closeButton);
    this.tripNameEditText = rootView.findViewById(R.id.tripNameEditText);
    this.tripStartView = rootView.findViewById(R.id.tripStartView);
    this.tripStartDate = rootView.findViewById(R.id.tripStartDate);
    this.startTripItemView = rootView.findViewById(R.id.startTripItemView);
    this.iconImageView = rootView.findViewById(R.id.iconImageView);
    this.subIconImageView = rootView.findViewById(R.id.subIconImageView);
    this.firstRow = rootView.findViewById(R.id.firstRow);
    this.secondRow = rootView.findViewById(R.id.secondRow);
    this.noStartTripsView = rootView.findViewById(R.id.noStartTripsView);
    this.tripEndView = rootView.findViewById(R.id.tripEndView);
    this.tripEndDate = rootView.findViewById(R.id.tripEndDate);
    this.endTripItemView = rootView.findViewById(R.id.endTripItemView);
    this.endIconImageView = rootView.findViewById(R.id.endIconImageView);
    this.endSubIconImageView = rootView.findViewById(R.id.endSubIconImageView);
    this.endFirstRow = rootView.findViewById(R.id.endFirstRow);
    this.endSecondRow = rootView.findViewById(R.id.endSecondRow);
    this.noEndTripsView = rootView.findViewById(R.id.noEndTripsView);
    this.buttonView = rootView.findViewById(R.id.buttonView);
    this.suggestionsContainer = rootView.findViewById(R.id.suggestionsContainer);
    this.suggestionsTextView = rootView.findViewById(R.id.suggestionsTextView);
    this.suggestionsRecyclerView = rootView.findViewById(R.id.suggestionsRecyclerView);
  }

  @NonNull
  public static ActivityEditTripBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller decides where the view goes. The
    // cast requires the layout's root element to be a ScrollView and throws ClassCastException
    // otherwise.
    return new ActivityEditTripBinding((ScrollView) inflater.inflate(R.layout.activity_edit_trip, null, false));
  }

  @Override
  @NonNull
  public View getRoot() {
    // The same ScrollView the fields were found under, so attaching it shows exactly the views
    // this binding holds.
    return rootView;
  }
}

/*
 * Inflates the timeline time slice and checks, one after another, that nine required child views
 * are present before wrapping the ConstraintLayout root. None of the found views is kept, since
 * the binding exposes only the root. The first absent id stops the checks and raises an exception
 * that names that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.emburse.allianz.travel.R;

public final class SliceTimelineTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public SliceTimelineTimeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SliceTimelineTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Because attachToRoot is false, the view is not added to parent; parent, which may be null,
    // only provides layout parameters.
    View root = inflater.inflate(R.layout.slice_timeline_time, parent, false);
    int id;
    // The checks run in a fixed order and stop at the first miss. For example, if durationLabel
    // were absent, the actionView and durationDiff checks pass, id becomes durationLabel, and the
    // break skips the remaining six checks. The message then names durationLabel.
    missingId: {
      id = R.id.actionView;
      ImageView actionView = ViewBindings.findChildViewById(root, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.durationDiff;
      TextView durationDiff = ViewBindings.findChildViewById(root, id);
      if (durationDiff == null) {
        break missingId;
      }

      id = R.id.durationLabel;
      TextView durationLabel = ViewBindings.findChildViewById(root, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.durationTime;
      TextView durationTime = ViewBindings.findChildViewById(root, id);
      if (durationTime == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(root, id);
      if (separator == null) {
        break missingId;
      }

      // Unlike the other ids, this one is read from another package's R class; the lookup depends
      // only on its integer value.
      id = com.okta.oidc.R.id.time;
      TextView time = ViewBindings.findChildViewById(root, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timeContainer;
      ConstraintLayout timeContainer = ViewBindings.findChildViewById(root, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.timeDiff;
      TextView timeDiff = ViewBindings.findChildViewById(root, id);
      if (timeDiff == null) {
        break missingId;
      }

      id = R.id.timeZone;
      TextView timeZone = ViewBindings.findChildViewById(root, id);
      if (timeZone == null) {
        break missingId;
      }

      return new SliceTimelineTimeBinding((ConstraintLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

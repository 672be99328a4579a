/*
 * Inflates the view_icon_subicon layout into a FrameLayout holding two ImageViews, iconImageView
 * and subIconImageView, and keeps both in final fields. inflate looks up each child by id in turn;
 * on the first one that is absent it throws with that id's resource name instead of returning a
 * partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.emburse.allianz.travel.R;

public final class IconSubiconBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ImageView subIconImageView;

  public IconSubiconBinding(@NonNull FrameLayout root, @NonNull ImageView iconImageView,
      @NonNull ImageView subIconImageView) {
    this.root = root;
    this.iconImageView = iconImageView;
    this.subIconImageView = subIconImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static IconSubiconBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so layout_
    // attributes on the root element are dropped until the caller adds the view with its own
    // parameters.
    View rootView = inflater.inflate(R.layout.view_icon_subicon, null, false);
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, R.id.iconImageView);
      if (iconImageView == null) {
        id = R.id.iconImageView;
        break missingId;
      }
      // Checked only after iconImageView is found, so when both are missing the exception names
      // iconImageView.
      ImageView subIconImageView = ViewBindings.findChildViewById(rootView, R.id.subIconImageView);
      if (subIconImageView == null) {
        id = R.id.subIconImageView;
        break missingId;
      }
      return new IconSubiconBinding((FrameLayout) rootView, iconImageView, subIconImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

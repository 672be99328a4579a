/*
 * Inflates the country header list item and checks that its header text view exists before
 * wrapping the LinearLayout root; getRoot returns that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.emburse.allianz.travel.R;

public final class ListItemCountryHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ListItemCountryHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCountryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Because false is passed, the new view is not added to parent; parent, which may be null,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.list_item_country_header, parent, false);
    int id;
    missingId: {
      id = R.id.list_item_country_header_text;
      TextView listItemCountryHeaderText = ViewBindings.findChildViewById(root, id);
      if (listItemCountryHeaderText == null) {
        // Leaving the labelled block skips the return and reaches the throw, and id still holds
        // the identifier that was not found, so the message names it.
        break missingId;
      }

      return new ListItemCountryHeaderBinding((LinearLayout) root);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

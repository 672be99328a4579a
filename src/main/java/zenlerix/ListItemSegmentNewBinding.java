/*
 * Keeps the views of one segment row: the distance, duration, place and type texts, an icon, and
 * two line views. All are final fields that the constructor assigns once, and getRoot returns the
 * row's LinearLayout.
 */
package zenlerix;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/list_item_segment_new.xml (one segment row of a route's segment list). */
public final class ListItemSegmentNewBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView distance;
  @NonNull public final TextView duration;
  @NonNull public final ImageView icon;
  /**
   * The two line fields are typed only as View, so any view kind in the layout fits them.
   */
  @NonNull public final View lineBottom;
  @NonNull public final View lineTop;
  @NonNull public final TextView place;
  @NonNull public final TextView type;

  public ListItemSegmentNewBinding(@NonNull LinearLayout rootView, @NonNull TextView distance,
      @NonNull TextView duration, @NonNull ImageView icon, @NonNull View lineBottom,
      @NonNull View lineTop, @NonNull TextView place, @NonNull TextView type) {
    this.rootView = rootView;
    this.distance = distance;
    this.duration = duration;
    this.icon = icon;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.place = place;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

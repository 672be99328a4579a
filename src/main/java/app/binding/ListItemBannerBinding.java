/*
 * Holds the views of one banner list row so an adapter can reach them without repeated lookups.
 * The constructor stores the six references it is given and checks none of them. getRoot hands
 * back the card that wraps the row.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** Binding of layout/list_item_banner.xml; BannerAdapter looks the views up and builds it. */
public final class ListItemBannerBinding implements ViewBinding {
  @NonNull public final CardView rootView;
  @NonNull public final View clickView;
  @NonNull public final ImageView imageView;
  @NonNull public final TextView subTitleTextView;
  @NonNull public final TextView titleTextView;
  @NonNull public final TextView typeTextView;

  public ListItemBannerBinding(@NonNull CardView rootView, @NonNull View clickView,
      @NonNull ImageView imageView, @NonNull TextView subTitleTextView,
      @NonNull TextView titleTextView, @NonNull TextView typeTextView) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.imageView = imageView;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
    this.typeTextView = typeTextView;
  }

  /**
   * Declared to return CardView rather than View, so callers get the card type without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}

/*
 * Keeps the name, price and duration text views of one price row next to its LinearLayout root.
 * The constructor sets them all once, and getRoot returns that root.
 */
package zenlerix;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of layout/list_item_transport_price.xml (one price row of a transport option). */
public final class PriceItemBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;
  @NonNull public final TextView duration;
  @NonNull public final TextView name;
  @NonNull public final TextView price;

  /**
   * Views are matched by position, so they must be passed as duration, then name, then price.
   */
  public PriceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView duration,
      @NonNull TextView name, @NonNull TextView price) {
    this.rootView = rootView;
    this.duration = duration;
    this.name = name;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

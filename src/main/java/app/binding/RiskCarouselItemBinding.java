/*
 * Keeps the icon, title, text and root views of one carousel item as supplied by the caller, and
 * getRoot returns the ConstraintLayout.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the screen's layout; the caller inflates the layout and looks up the views. */
public final class RiskCarouselItemBinding implements ViewBinding {
  @NonNull public final androidx.constraintlayout.widget.ConstraintLayout rootView;
  @NonNull public final android.widget.ImageView iconView;
  @NonNull public final android.widget.TextView textView;
  @NonNull public final android.widget.TextView titleView;

  /**
   * The root is the last parameter although it is the first field. textView and titleView share a
   * type, so swapping them compiles.
   */
  public RiskCarouselItemBinding(@NonNull android.widget.ImageView iconView, @NonNull android.widget.TextView textView, @NonNull android.widget.TextView titleView, @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.textView = textView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * Stores a card row's views, an image, an initials text, a title and a subtitle inside a CardView,
 * plus the ConstraintLayout root, exactly as passed; getRoot returns that root, not the CardView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one component row; the component adapter looks them up and builds this.
 */
public final class CardTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView cardInitials;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final CardView card;

  /**
   * cardInitials, subtitle and title are all TextViews, so swapping any two arguments compiles;
   * subtitle comes before title in this order.
   */
  public CardTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardImage, @NonNull TextView cardInitials, @NonNull TextView subtitle, @NonNull TextView title, @NonNull CardView card) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cardInitials = cardInitials;
    this.subtitle = subtitle;
    this.title = title;
    this.card = card;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

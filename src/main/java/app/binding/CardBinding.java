/*
 * Holds the views of a card row: a ConstraintLayout root, an inner card ConstraintLayout, icon and
 * chevron images, title and subtitle texts, and a divider view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final ImageView chevronImage;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Two ConstraintLayouts, two ImageViews and two TextViews are passed here in an order that
   * differs from the fields, so swapping two arguments of the same type still compiles but binds
   * the wrong views.
   */
  public CardBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView titleText, @NonNull ConstraintLayout card,
      @NonNull ImageView iconImage, @NonNull ImageView chevronImage,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.titleText = titleText;
    this.card = card;
    this.iconImage = iconImage;
    this.chevronImage = chevronImage;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

/*
 * Stores the discover card's views, already found by the caller, as public fields over a CardView
 * root. The three Group fields are ConstraintLayout Groups: setting one's visibility shows or
 * hides every view it references, so each block of the card can be toggled in one call.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the discover bottom card (view_discover_bottom_card.xml), bound by DiscoverBottomCard:
 * name, icon, summary, walking time, arrival/departure times and the action buttons.
 */
public final class DiscoverBottomCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Group actionButtonGroup;

  @NonNull
  public final RecyclerView actionButtonList;

  @NonNull
  public final Group arrivalDepartureGroup;

  @NonNull
  public final TextView arrivalTextView;

  @NonNull
  public final View clickView;

  @NonNull
  public final TextView departureTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView summaryTextView;

  @NonNull
  public final Group walkingGroup;

  @NonNull
  public final TextView walkingTextView;

  /**
   * Five parameters are TextViews (arrival, departure, name, summary, walking) and three are
   * Groups, so arguments passed in the wrong order within either type still compile and bind the
   * wrong views.
   */
  public DiscoverBottomCardBinding(@NonNull CardView rootView, @NonNull Group actionButtonGroup,
      @NonNull RecyclerView actionButtonList, @NonNull Group arrivalDepartureGroup,
      @NonNull TextView arrivalTextView, @NonNull View clickView, @NonNull TextView departureTextView,
      @NonNull ImageView iconImageView, @NonNull TextView nameTextView,
      @NonNull TextView summaryTextView, @NonNull Group walkingGroup,
      @NonNull TextView walkingTextView) {
    this.rootView = rootView;
    this.actionButtonGroup = actionButtonGroup;
    this.actionButtonList = actionButtonList;
    this.arrivalDepartureGroup = arrivalDepartureGroup;
    this.arrivalTextView = arrivalTextView;
    this.clickView = clickView;
    this.departureTextView = departureTextView;
    this.iconImageView = iconImageView;
    this.nameTextView = nameTextView;
    this.summaryTextView = summaryTextView;
    this.walkingGroup = walkingGroup;
    this.walkingTextView = walkingTextView;
  }

  /**
   * Narrows ViewBinding.getRoot's View return type to CardView, so callers can use card methods
   * without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}

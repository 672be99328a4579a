/*
 * Stores the views of one transport suggestion row, all given by the caller: the root, the card, a
 * container for segment icons, and the price, time and type texts.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout/list_item_transport_suggestion.xml; TransportSuggestionAdapter builds it. The
 * root layout is also the card.
 */
public final class TransportSuggestionBinding implements ViewBinding {
  @NonNull public final RelativeLayout rootView;
  @NonNull public final RelativeLayout card;
  @NonNull public final LinearLayout segmentIconsContainer;
  @NonNull public final TextView transportPrice;
  @NonNull public final TextView transportTime;
  @NonNull public final TextView transportType;

  /**
   * rootView and card are both RelativeLayouts, and the constructor does not check whether they
   * are the same view. transportPrice, transportTime and transportType are three adjacent
   * TextViews, so the argument order has to match.
   */
  public TransportSuggestionBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout card,
      @NonNull LinearLayout segmentIconsContainer, @NonNull TextView transportPrice,
      @NonNull TextView transportTime, @NonNull TextView transportType) {
    this.rootView = rootView;
    this.card = card;
    this.segmentIconsContainer = segmentIconsContainer;
    this.transportPrice = transportPrice;
    this.transportTime = transportTime;
    this.transportType = transportType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}

/*
 * Holds the views of a list screen in a FrameLayout root: a back button, title and subtitle texts,
 * two RecyclerViews, header and footer containers, a divider and an overlay view. The constructor
 * only stores the views it is given and checks nothing, and getRoot returns the frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final View overlay;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters follow a different order from the fields. With same-type pairs (two
   * RecyclerViews, two TextViews, two plain Views) a swapped argument still compiles, so match
   * arguments by parameter name.
   */
  public ListScreenBinding(@NonNull FrameLayout rootView, @NonNull ImageButton backButton,
      @NonNull View divider, @NonNull View overlay, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull RecyclerView primaryList,
      @NonNull RecyclerView secondaryList, @NonNull LinearLayout headerContainer,
      @NonNull LinearLayout footerContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.divider = divider;
    this.overlay = overlay;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.headerContainer = headerContainer;
    this.footerContainer = footerContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

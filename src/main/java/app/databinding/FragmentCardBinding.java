/*
 * Holds nine views of a card layout in public final fields: a NestedScrollView root, a
 * FloatingActionButton, a LinearLayout, two TextViews, an ImageView and three FrameLayouts. The
 * constructor stores each argument unchanged and nothing reassigns them afterwards. The root comes
 * back through getRoot as its own type.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Binding of layout/fragment_card.xml; CardDialogFragment looks the views up and builds it. */
public final class FragmentCardBinding implements ViewBinding {
  @NonNull public final NestedScrollView rootView;
  @NonNull public final FloatingActionButton addToTimelineButton;
  @NonNull public final LinearLayout buttonContainer;
  @NonNull public final TextView buttonTextView;
  @NonNull public final FrameLayout buttonView;
  @NonNull public final ImageView closeIcon;
  @NonNull public final TextView labelView;
  @NonNull public final FrameLayout middleView;
  @NonNull public final FrameLayout topView;

  /**
   * Parameters follow the field order, and buttonView, middleView and topView are all FrameLayouts
   * (as buttonTextView and labelView are both TextViews), so swapped arguments still compile but
   * bind the wrong view.
   */
  public FragmentCardBinding(@NonNull NestedScrollView rootView,
      @NonNull FloatingActionButton addToTimelineButton, @NonNull LinearLayout buttonContainer,
      @NonNull TextView buttonTextView, @NonNull FrameLayout buttonView, @NonNull ImageView closeIcon,
      @NonNull TextView labelView, @NonNull FrameLayout middleView, @NonNull FrameLayout topView) {
    this.rootView = rootView;
    this.addToTimelineButton = addToTimelineButton;
    this.buttonContainer = buttonContainer;
    this.buttonTextView = buttonTextView;
    this.buttonView = buttonView;
    this.closeIcon = closeIcon;
    this.labelView = labelView;
    this.middleView = middleView;
    this.topView = topView;
  }

  /**
   * Narrows ViewBinding's View return to NestedScrollView, so callers can use scroll methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}

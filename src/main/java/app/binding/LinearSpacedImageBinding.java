/*
 * Holds a LinearLayout root, an icon ImageView and two Space views, all stored as given; getRoot
 * returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearSpacedImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Space leftSpacer;

  @NonNull
  public final Space rightSpacer;

  /**
   * Parameters run leftSpacer, iconImage, rightSpacer; the two Space arguments share a type, so
   * swapping them would go unnoticed by the compiler.
   */
  public LinearSpacedImageBinding(@NonNull LinearLayout rootView, @NonNull Space leftSpacer,
      @NonNull ImageView iconImage, @NonNull Space rightSpacer) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.leftSpacer = leftSpacer;
    this.rightSpacer = rightSpacer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

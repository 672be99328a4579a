/*
 * Holds a LinearLayout root with a left and a right ImageView, all stored unchanged; getRoot
 * returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImagePairBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  /**
   * leftImage and rightImage share a type, so only their argument order keeps them apart.
   */
  public ImagePairBinding(@NonNull LinearLayout rootView, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

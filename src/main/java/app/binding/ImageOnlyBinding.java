/*
 * Wraps a LinearLayout root and its single icon ImageView, storing both and returning the root
 * from getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageOnlyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  public ImageOnlyBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
  }

  /**
   * Gives ViewBinding callers the LinearLayout as a View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A FrameLayout root holding one TextView. Both are required and stay fixed once constructed.
 */
public final class FrameMessageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView messageText;

  /** The button frame (the same view as rootView), as the button actions name it. */
  @NonNull
  public final FrameLayout rootLayout;

  public FrameMessageBinding(@NonNull FrameLayout rootView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.rootLayout = rootView;
  }

  /**
   * Always returns the root given to the constructor.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

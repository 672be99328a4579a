/*
 * Holds the views of one timeline row: a dot image, a label, and two ConstraintLayout Groups for
 * the lines above and below it. All of them are supplied by the caller, and getRoot returns the
 * root layout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one component row; the component adapter looks them up and builds this.
 */
public final class TimelineDotBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group bottomLineGroup;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Group topLineGroup;

  /**
   * bottomLineGroup comes before topLineGroup. Both are Groups, so swapped arguments compile and
   * each group then stands for the other line.
   */
  public TimelineDotBinding(@NonNull ConstraintLayout rootView, @NonNull Group bottomLineGroup, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull Group topLineGroup) {
    this.rootView = rootView;
    this.bottomLineGroup = bottomLineGroup;
    this.imageView = imageView;
    this.textView = textView;
    this.topLineGroup = topLineGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

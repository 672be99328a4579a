/*
 * Stores one calendar event row's four texts and its ConstraintLayout root as public final fields,
 * exactly as passed; nothing is looked up or inflated here.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one component row; the component adapter looks them up and builds this.
 */
public final class CalendarEventBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView end;

  /**
   * location, title, start and end share the TextView type, so a mix-up in argument order still
   * compiles and binds the wrong views.
   */
  public CalendarEventBinding(@NonNull ConstraintLayout rootView, @NonNull TextView location, @NonNull TextView title, @NonNull TextView start, @NonNull TextView end) {
    this.rootView = rootView;
    this.location = location;
    this.title = title;
    this.start = start;
    this.end = end;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}

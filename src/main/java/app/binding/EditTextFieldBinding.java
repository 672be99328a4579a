/*
 * Groups an input row's views under one ConstraintLayout root: an icon, a divider, a close button,
 * a title and an EditTextWithListenerTracking input. Each is held in a final field set once by the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.views.editText.EditTextWithListenerTracking;

public final class EditTextFieldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final EditTextWithListenerTracking inputField;

  /**
   * iconView and closeButton are both ImageView, so passing them in swapped order compiles but
   * binds each field to the other view.
   */
  public EditTextFieldBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
      @NonNull View dividerView, @NonNull ImageView closeButton, @NonNull TextView titleView,
      @NonNull EditTextWithListenerTracking inputField) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.dividerView = dividerView;
    this.closeButton = closeButton;
    this.titleView = titleView;
    this.inputField = inputField;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

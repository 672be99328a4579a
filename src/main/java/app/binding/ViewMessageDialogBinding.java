/*
 * Binds the dialog's icon, title, message and two buttons. The views come either from a caller
 * that already has them or from bind, which finds them under an inflated root. bind looks up the
 * five children in a fixed order and fails on the first one missing, so a binding built by it
 * always has every view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.emburse.allianz.travel.R;
import com.ixsatix.travel.mobileui.views.RoadmapRoundedButton;

/**
 * Views of the message dialog layout (view_message_dialog): icon, title, message and two buttons.
 */
public final class ViewMessageDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView messageTextView;

  /**
   * leftButton and rightButton share a type, so the constructor accepts them in either order
   * without error.
   */
  @NonNull
  public final RoadmapRoundedButton leftButton;

  @NonNull
  public final RoadmapRoundedButton rightButton;

  public ViewMessageDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImageView,
      @NonNull TextView titleTextView, @NonNull TextView messageTextView,
      @NonNull RoadmapRoundedButton leftButton, @NonNull RoadmapRoundedButton rightButton) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.titleTextView = titleTextView;
    this.messageTextView = messageTextView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view just
    // searched for, so the code after the block knows which id to report.
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }
      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }
      id = R.id.leftButton;
      RoadmapRoundedButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }
      id = R.id.rightButton;
      RoadmapRoundedButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }
      // The cast runs only after all five children were found, and it throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ViewMessageDialogBinding((LinearLayout) rootView, iconImageView, titleTextView,
          messageTextView, leftButton, rightButton);
    }
    // For example, if messageTextView is absent, the break leaves id at R.id.messageTextView and
    // the exception names that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a bar of one text view, an underline and four image buttons to typed fields. The static
 * bind method looks up each view by id under a given root in a fixed order and stops at the first
 * one that is not found. It then throws with that id's resource name. When every view is found, it
 * builds the binding around the root, which must be a FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.emburse.allianz.travel.R;

public final class ButtonsBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView leftButton;

  @NonNull
  public final ImageView rightButton;

  @NonNull
  public final ImageView rightButton2;

  @NonNull
  public final ImageView rightButton3;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View underline;

  public ButtonsBarBinding(@NonNull FrameLayout rootView, @NonNull ImageView leftButton,
      @NonNull ImageView rightButton, @NonNull ImageView rightButton2,
      @NonNull ImageView rightButton3, @NonNull TextView textView, @NonNull View underline) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.rightButton2 = rightButton2;
    this.rightButton3 = rightButton3;
    this.textView = textView;
    this.underline = underline;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonsBarBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Every failed lookup breaks out of this labelled block, so only a complete set of views
    // reaches the return inside it.
    missingId: {
      id = R.id.buttonsContainer;
      // This view is required but not stored. A layout without it fails here, before any button is
      // checked.
      ConstraintLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.leftButton;
      ImageView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.rightButton;
      ImageView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.rightButton2;
      ImageView rightButton2 = ViewBindings.findChildViewById(rootView, id);
      if (rightButton2 == null) {
        break missingId;
      }

      id = R.id.rightButton3;
      ImageView rightButton3 = ViewBindings.findChildViewById(rootView, id);
      if (rightButton3 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a FrameLayout.
      return new ButtonsBarBinding((FrameLayout) rootView, leftButton, rightButton, rightButton2,
          rightButton3, textView, underline);
    }
    // Turns the numeric id into its resource name, so the error reports a readable name rather
    // than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates a suggestion card and binds its title, subtitle, spacing view and two FrameLayout
 * buttons. inflate looks up nine required children in a fixed order, stops at the first one that
 * is absent and throws with its resource name. Only when all nine are found does it call the
 * constructor, which keeps the root and five of the child views. getRoot then returns the
 * ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.emburse.allianz.travel.R;

public final class SuggestionButtonsCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as plain View, so it can hold any kind of view from the layout.
   */
  @NonNull
  public final View buttonsSpace;

  @NonNull
  public final TextView cardTextSubtitle;

  @NonNull
  public final TextView cardTextTitle;

  @NonNull
  public final FrameLayout primaryButton;

  @NonNull
  public final FrameLayout secondaryButton;

  // closeButton and the button texts are required views but not kept by the binding
  public SuggestionButtonsCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View buttonsSpace, @NonNull TextView cardTextSubtitle,
      @NonNull TextView cardTextTitle, @NonNull ImageView closeButton,
      @NonNull FrameLayout primaryButton, @NonNull TextView primaryButtonText,
      @NonNull FrameLayout secondaryButton, @NonNull TextView secondaryButtonText) {
    this.rootView = rootView;
    this.buttonsSpace = buttonsSpace;
    this.cardTextSubtitle = cardTextSubtitle;
    this.cardTextTitle = cardTextTitle;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionButtonsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToParent is false, so parent only supplies layout parameters and the new view is not
    // added to it; parent may be null.
    View rootView = inflater.inflate(R.layout.component_suggestion_buttons_card, parent, false);
    // Set before each lookup so that, after a break, it holds the ID of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.buttonsContainer;
      // buttonsContainer is only checked for presence; it is not passed to the binding.
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.buttonsSpace;
      View buttonsSpace = ViewBindings.findChildViewById(rootView, id);
      if (buttonsSpace == null) {
        break missingId;
      }

      id = R.id.cardTextSubtitle;
      TextView cardTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTextSubtitle == null) {
        break missingId;
      }

      id = R.id.cardTextTitle;
      TextView cardTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTextTitle == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      FrameLayout primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.primaryButtonText;
      TextView primaryButtonText = ViewBindings.findChildViewById(rootView, id);
      if (primaryButtonText == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      FrameLayout secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButtonText;
      TextView secondaryButtonText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButtonText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new SuggestionButtonsCardBinding((ConstraintLayout) rootView, buttonsSpace,
          cardTextSubtitle, cardTextTitle, closeButton, primaryButton, primaryButtonText,
          secondaryButton, secondaryButtonText);
    }
    // Reached only through break missingId. For example, if primaryButtonText is absent, id holds
    // R.id.primaryButtonText, the checks for secondaryButton and secondaryButtonText never run,
    // and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

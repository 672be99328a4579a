/*
 * Keeps the contact card's nine views in public final fields set once by the constructor. Its root
 * is a ContactLogoLayout, and getRoot returns that type, so callers use its own members without a
 * cast.
 */
package binding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** View binding of the screen's layout; the caller inflates the layout and looks up the views. */
public final class ViewContactCardBinding implements ViewBinding {
  @NonNull public final com.ixsatix.travel.mobileui.contact.multi.ContactLogoLayout rootView;
  /**
   * First of four RoadmapImageButton fields (call, chat bot, email, website). The constructor
   * takes them at different positions, so swapped arguments of this type still compile.
   */
  @NonNull public final com.ixsatix.travel.mobileui.views.RoadmapImageButton callButton;
  @NonNull public final com.ixsatix.travel.mobileui.views.RoadmapImageButton chatBotButton;
  /**
   * Typed as ImageView, not a button class, like logoImageView; the two are told apart only by
   * position.
   */
  @NonNull public final android.widget.ImageView closeButton;
  @NonNull public final android.widget.TextView descriptionTextView;
  @NonNull public final com.ixsatix.travel.mobileui.views.RoadmapImageButton emailButton;
  @NonNull public final android.widget.ImageView logoImageView;
  @NonNull public final android.widget.TextView nameTextView;
  @NonNull public final com.ixsatix.travel.mobileui.views.RoadmapImageButton websiteButton;

  public ViewContactCardBinding(@NonNull com.ixsatix.travel.mobileui.contact.multi.ContactLogoLayout rootView, @NonNull com.ixsatix.travel.mobileui.views.RoadmapImageButton callButton, @NonNull com.ixsatix.travel.mobileui.views.RoadmapImageButton chatBotButton, @NonNull android.widget.ImageView closeButton, @NonNull android.widget.TextView descriptionTextView, @NonNull com.ixsatix.travel.mobileui.views.RoadmapImageButton emailButton, @NonNull android.widget.ImageView logoImageView, @NonNull android.widget.TextView nameTextView, @NonNull com.ixsatix.travel.mobileui.views.RoadmapImageButton websiteButton) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.chatBotButton = chatBotButton;
    this.closeButton = closeButton;
    this.descriptionTextView = descriptionTextView;
    this.emailButton = emailButton;
    this.logoImageView = logoImageView;
    this.nameTextView = nameTextView;
    this.websiteButton = websiteButton;
  }

  @Override
  @NonNull
  public com.ixsatix.travel.mobileui.contact.multi.ContactLogoLayout getRoot() {
    return rootView;
  }
}

/*
 * Holds the views under a ContactLogoLayout root: a logo image with a label and a sub-label, plus
 * four RoadmapImageButton actions named call, email, swap and more. The constructor copies the
 * references it receives into final fields, and getRoot returns the custom layout itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.contact.multi.ContactLogoLayout;
import com.ixsatix.travel.mobileui.views.RoadmapImageButton;

public final class ContactLogoBinding implements ViewBinding {
  @NonNull
  public final ContactLogoLayout rootView;

  @NonNull
  public final RoadmapImageButton callButton;

  @NonNull
  public final RoadmapImageButton emailButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView logoLabel;

  @NonNull
  public final TextView logoSubLabel;

  @NonNull
  public final RoadmapImageButton moreButton;

  @NonNull
  public final RoadmapImageButton swapButton;

  // contactLogoView is part of the layout but not kept by the binding
  public ContactLogoBinding(@NonNull ContactLogoLayout rootView,
      @NonNull RoadmapImageButton callButton, @NonNull RoadmapImageButton emailButton,
      @NonNull ImageView contactLogoView, @NonNull TextView logoLabel,
      @NonNull RoadmapImageButton swapButton, @NonNull ImageView logoImage,
      @NonNull TextView logoSubLabel, @NonNull RoadmapImageButton moreButton) {
    // Two ImageView arguments share a type, contactLogoView in fourth place and logoImage in
    // seventh, so passing them in swapped order compiles but binds logoImage to the wrong view.
    this.rootView = rootView;
    this.callButton = callButton;
    this.emailButton = emailButton;
    this.logoImage = logoImage;
    this.logoLabel = logoLabel;
    this.logoSubLabel = logoSubLabel;
    this.moreButton = moreButton;
    this.swapButton = swapButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

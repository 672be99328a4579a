/*
 * Gives typed, final access to the views of a FrameLayout card: a header image, several
 * RoadmapTextBlock texts, a close ImageButton and four RoadmapImageButton actions for adding a
 * contact, downloading, sending email and sharing. The constructor only stores the references it
 * receives, and getRoot returns the frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.views.RoadmapImageButton;
import com.ixsatix.travel.mobileui.views.RoadmapTextBlock;

public final class ImageButtonCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoadmapImageButton addContactButton;

  /**
   * closeButton is a plain ImageButton, while the four other buttons are RoadmapImageButton.
   */
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout contactStepDescription;

  @NonNull
  public final TextView contactStepTitle;

  @NonNull
  public final RoadmapImageButton downloadButton;

  @NonNull
  public final TextView footerNoteText;

  @NonNull
  public final RoadmapTextBlock header1Text;

  @NonNull
  public final RoadmapTextBlock header2Text;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RoadmapTextBlock includesItems;

  @NonNull
  public final RoadmapTextBlock noteText2;

  @NonNull
  public final RoadmapImageButton sendEmailButton;

  @NonNull
  public final RoadmapImageButton shareButton;

  /**
   * Arguments follow a different order from the fields: contactStepTitle comes right after the
   * root, and addContactButton sits between headerImage and contactStepDescription. There are four
   * RoadmapTextBlock and four RoadmapImageButton parameters, so a swap between same-typed
   * arguments compiles and binds the wrong view.
   */
  public ImageButtonCardBinding(@NonNull FrameLayout rootView,
      @NonNull TextView contactStepTitle, @NonNull ImageButton closeButton,
      @NonNull RoadmapTextBlock header1Text, @NonNull RoadmapTextBlock header2Text,
      @NonNull ImageView headerImage, @NonNull RoadmapImageButton addContactButton,
      @NonNull LinearLayout contactStepDescription, @NonNull RoadmapTextBlock includesItems,
      @NonNull RoadmapTextBlock noteText2, @NonNull RoadmapImageButton downloadButton,
      @NonNull TextView footerNoteText, @NonNull RoadmapImageButton sendEmailButton,
      @NonNull RoadmapImageButton shareButton) {
    this.rootView = rootView;
    this.addContactButton = addContactButton;
    this.closeButton = closeButton;
    this.contactStepDescription = contactStepDescription;
    this.contactStepTitle = contactStepTitle;
    this.downloadButton = downloadButton;
    this.footerNoteText = footerNoteText;
    this.header1Text = header1Text;
    this.header2Text = header2Text;
    this.headerImage = headerImage;
    this.includesItems = includesItems;
    this.noteText2 = noteText2;
    this.sendEmailButton = sendEmailButton;
    this.shareButton = shareButton;
  }

  /**
   * Returns the stored root typed as View.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

/*
 * Gathers the views of a large detail screen under a FrameLayout root: two image pagers with their
 * indicators and previous and next buttons, an overlay area, three RecyclerView lists, a selection
 * panel with a MultiSelectionToggle, text blocks and a row of RoadmapImageButton actions. The
 * constructor stores all 47 views it receives in final fields without looking anything up or
 * checking for null. getRoot returns the frame. Code that uses the screen reaches each view
 * through these fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixsatix.travel.mobileui.views.RoadmapImageButton;
import com.ixsatix.travel.mobileui.views.RoadmapTextBlock;
import com.ixsatix.travel.mobileui.views.multiSelectionToggle.MultiSelectionToggle;

import me.relex.circleindicator.CircleIndicator;

public final class DetailScreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoadmapImageButton actionButton;

  @NonNull
  public final LinearLayout actionsContainer;

  @NonNull
  public final ImageView bannerImage;

  /**
   * One of three RecyclerView fields, with rightPanelList and topInfoBlock3; nothing in this class
   * sets an adapter or layout manager on any of them.
   */
  @NonNull
  public final RecyclerView bottomCardsList;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final RoadmapTextBlock bottomDescription;

  /**
   * This closeButton is a RoadmapImageButton, unlike toolbarImageButton, which is a plain
   * ImageButton.
   */
  @NonNull
  public final RoadmapImageButton closeButton;

  @NonNull
  public final ImageView contentImage;

  /**
   * contentInfoBlock1 is a LinearLayout, while contentInfoBlock2 and contentInfoBlock3 are
   * RoadmapTextBlock.
   */
  @NonNull
  public final LinearLayout contentInfoBlock1;

  @NonNull
  public final RoadmapTextBlock contentInfoBlock2;

  @NonNull
  public final RoadmapTextBlock contentInfoBlock3;

  @NonNull
  public final LinearLayout contentInfoContainer;

  @NonNull
  public final RoadmapImageButton favoriteButton;

  @NonNull
  public final RoadmapImageButton footerButton;

  @NonNull
  public final RoadmapTextBlock footerNote;

  @NonNull
  public final RoadmapTextBlock footerWarning;

  /**
   * The class has two ViewPager fields and two CircleIndicator fields; it stores them separately
   * and ties no indicator to any pager.
   */
  @NonNull
  public final ViewPager imagePager;

  @NonNull
  public final ConstraintLayout imageViewerLayout;

  @NonNull
  public final RoadmapImageButton menuButton;

  @NonNull
  public final RoadmapImageButton nextImageButton;

  @NonNull
  public final RoadmapImageButton overlayButton;

  @NonNull
  public final CircleIndicator overlayIndicator;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final ViewPager overlayPager;

  @NonNull
  public final TextView overlayText;

  @NonNull
  public final CircleIndicator pagerIndicator;

  @NonNull
  public final RoadmapImageButton previousImageButton;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View primaryOverlay;

  /**
   * Of the five primaryOverlayInfoBlock fields, number 3 is a RoadmapTextBlock and the rest are
   * LinearLayout, so code handling all five together can only share the View type.
   */
  @NonNull
  public final LinearLayout primaryOverlayInfoBlock1;

  @NonNull
  public final LinearLayout primaryOverlayInfoBlock2;

  @NonNull
  public final RoadmapTextBlock primaryOverlayInfoBlock3;

  @NonNull
  public final LinearLayout primaryOverlayInfoBlock4;

  @NonNull
  public final LinearLayout primaryOverlayInfoBlock5;

  @NonNull
  public final RecyclerView rightPanelList;

  @NonNull
  public final LinearLayout rightPanelSelectionContainer;

  @NonNull
  public final MultiSelectionToggle rightPanelSelectionToggle;

  @NonNull
  public final RoadmapImageButton shareButton;

  @NonNull
  public final ImageButton toolbarImageButton;

  @NonNull
  public final RoadmapTextBlock topDescription;

  /**
   * The three topInfoBlock fields have unrelated types: RoadmapImageButton, TextView and
   * RecyclerView.
   */
  @NonNull
  public final RoadmapImageButton topInfoBlock1;

  @NonNull
  public final TextView topInfoBlock2;

  @NonNull
  public final RecyclerView topInfoBlock3;

  @NonNull
  public final TextView topSubtitle;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView topTotalPrice;

  @NonNull
  public final RoadmapImageButton trailingButton;

  /**
   * Takes 47 views, root first, in an order that follows neither the field declarations nor the
   * numbers in the names: overlayText comes second, and primaryOverlayInfoBlock3 comes before
   * primaryOverlayInfoBlock2. There are eleven RoadmapImageButton, nine LinearLayout, seven
   * RoadmapTextBlock and five TextView parameters, so a positional slip among same-typed arguments
   * compiles and binds the wrong view. Check every argument by name when changing a call.
   */
  public DetailScreenBinding(@NonNull FrameLayout rootView,
      @NonNull RoadmapImageButton actionButton, @NonNull TextView overlayText,
      @NonNull LinearLayout actionsContainer, @NonNull RecyclerView bottomCardsList,
      @NonNull TextView topInfoBlock2, @NonNull RoadmapTextBlock bottomDescription,
      @NonNull RecyclerView rightPanelList, @NonNull RoadmapTextBlock contentInfoBlock2,
      @NonNull LinearLayout bottomContainer,
      @NonNull MultiSelectionToggle rightPanelSelectionToggle,
      @NonNull ConstraintLayout imageViewerLayout, @NonNull TextView topSubtitle,
      @NonNull RoadmapImageButton closeButton, @NonNull ImageButton toolbarImageButton,
      @NonNull LinearLayout contentInfoBlock1, @NonNull ImageView bannerImage,
      @NonNull LinearLayout contentInfoContainer, @NonNull RecyclerView topInfoBlock3,
      @NonNull RoadmapTextBlock contentInfoBlock3, @NonNull TextView topTitle,
      @NonNull RoadmapImageButton favoriteButton, @NonNull RoadmapImageButton menuButton,
      @NonNull ImageView contentImage, @NonNull RoadmapTextBlock footerNote,
      @NonNull RoadmapTextBlock footerWarning, @NonNull CircleIndicator overlayIndicator,
      @NonNull LinearLayout primaryOverlayInfoBlock1,
      @NonNull RoadmapImageButton nextImageButton,
      @NonNull RoadmapTextBlock primaryOverlayInfoBlock3,
      @NonNull LinearLayout primaryOverlayInfoBlock2,
      @NonNull RoadmapImageButton previousImageButton,
      @NonNull RoadmapTextBlock topDescription, @NonNull ViewPager overlayPager,
      @NonNull LinearLayout primaryOverlayInfoBlock4,
      @NonNull LinearLayout primaryOverlayInfoBlock5,
      @NonNull LinearLayout rightPanelSelectionContainer,
      @NonNull CircleIndicator pagerIndicator, @NonNull RelativeLayout overlayLayout,
      @NonNull View primaryOverlay, @NonNull ViewPager imagePager,
      @NonNull RoadmapImageButton shareButton, @NonNull TextView topTotalPrice,
      @NonNull RoadmapImageButton topInfoBlock1, @NonNull RoadmapImageButton footerButton,
      @NonNull RoadmapImageButton overlayButton, @NonNull RoadmapImageButton trailingButton) {
    // Assignments follow the field order, not the parameter order; every argument, the root
    // included, is stored and none is dropped.
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionsContainer = actionsContainer;
    this.bannerImage = bannerImage;
    this.bottomCardsList = bottomCardsList;
    this.bottomContainer = bottomContainer;
    this.bottomDescription = bottomDescription;
    this.closeButton = closeButton;
    this.contentImage = contentImage;
    this.contentInfoBlock1 = contentInfoBlock1;
    this.contentInfoBlock2 = contentInfoBlock2;
    this.contentInfoBlock3 = contentInfoBlock3;
    this.contentInfoContainer = contentInfoContainer;
    this.favoriteButton = favoriteButton;
    this.footerButton = footerButton;
    this.footerNote = footerNote;
    this.footerWarning = footerWarning;
    this.imagePager = imagePager;
    this.imageViewerLayout = imageViewerLayout;
    this.menuButton = menuButton;
    this.nextImageButton = nextImageButton;
    this.overlayButton = overlayButton;
    this.overlayIndicator = overlayIndicator;
    this.overlayLayout = overlayLayout;
    this.overlayPager = overlayPager;
    this.overlayText = overlayText;
    this.pagerIndicator = pagerIndicator;
    this.previousImageButton = previousImageButton;
    this.primaryOverlay = primaryOverlay;
    this.primaryOverlayInfoBlock1 = primaryOverlayInfoBlock1;
    this.primaryOverlayInfoBlock2 = primaryOverlayInfoBlock2;
    this.primaryOverlayInfoBlock3 = primaryOverlayInfoBlock3;
    this.primaryOverlayInfoBlock4 = primaryOverlayInfoBlock4;
    this.primaryOverlayInfoBlock5 = primaryOverlayInfoBlock5;
    this.rightPanelList = rightPanelList;
    this.rightPanelSelectionContainer = rightPanelSelectionContainer;
    this.rightPanelSelectionToggle = rightPanelSelectionToggle;
    this.shareButton = shareButton;
    this.toolbarImageButton = toolbarImageButton;
    this.topDescription = topDescription;
    this.topInfoBlock1 = topInfoBlock1;
    this.topInfoBlock2 = topInfoBlock2;
    this.topInfoBlock3 = topInfoBlock3;
    this.topSubtitle = topSubtitle;
    this.topTitle = topTitle;
    this.topTotalPrice = topTotalPrice;
    this.trailingButton = trailingButton;
  }

  /**
   * Returns the stored FrameLayout typed as View, as the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

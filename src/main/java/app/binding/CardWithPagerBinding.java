/*
 * Holds direct references to the views of a card with a ViewPager, a CircleIndicator, previous and
 * next buttons, several text blocks and top action buttons, so callers reach each view through a
 * final field instead of repeated lookups. The constructor only stores the views it is given, and
 * getRoot hands back the outer FrameLayout, so whoever builds the binding must already have
 * located every view.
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
import androidx.viewpager.widget.ViewPager;

import com.ixsatix.travel.mobileui.views.RoadmapImageButton;
import com.ixsatix.travel.mobileui.views.RoadmapTextBlock;

import me.relex.circleindicator.CircleIndicator;

public final class CardWithPagerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoadmapImageButton actionButton;

  @NonNull
  public final RoadmapTextBlock body2Text;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final TextView contentText1;

  @NonNull
  public final RoadmapTextBlock contentText2;

  @NonNull
  public final RoadmapTextBlock footerText;

  /**
   * Stored separately from pager; nothing in this class connects the indicator to the pager.
   */
  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final RoadmapImageButton nextButton;

  @NonNull
  public final LinearLayout pageDetailsContainer;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RoadmapImageButton previousButton;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final LinearLayout sectionContainer;

  @NonNull
  public final RoadmapTextBlock subtitleText;

  @NonNull
  public final RoadmapTextBlock titleText;

  @NonNull
  public final RoadmapImageButton topActionButton1;

  @NonNull
  public final RoadmapImageButton topActionButton2;

  @NonNull
  public final RoadmapImageButton topActionButton3;

  @NonNull
  public final TextView txtIncluded;

  public CardWithPagerBinding(@NonNull FrameLayout rootView,
      @NonNull RoadmapImageButton actionButton, @NonNull TextView contentText1,
      @NonNull ImageButton closeButton, @NonNull LinearLayout contentContainer,
      @NonNull ImageView contentImage, @NonNull TextView secondaryText,
      @NonNull RoadmapTextBlock body2Text, @NonNull CircleIndicator indicator,
      @NonNull RoadmapImageButton nextButton, @NonNull LinearLayout pageDetailsContainer,
      @NonNull RoadmapImageButton previousButton, @NonNull RoadmapTextBlock contentText2,
      @NonNull ViewPager pager, @NonNull RoadmapTextBlock titleText,
      @NonNull RoadmapTextBlock subtitleText, @NonNull LinearLayout sectionContainer,
      @NonNull RoadmapTextBlock footerText, @NonNull RoadmapImageButton topActionButton1,
      @NonNull TextView txtIncluded, @NonNull RoadmapImageButton topActionButton2,
      @NonNull RoadmapImageButton topActionButton3) {
    // Each field is final and assigned once here, so the binding keeps these exact view instances
    // for its whole life.
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.body2Text = body2Text;
    this.closeButton = closeButton;
    this.contentContainer = contentContainer;
    this.contentImage = contentImage;
    this.contentText1 = contentText1;
    this.contentText2 = contentText2;
    this.footerText = footerText;
    this.indicator = indicator;
    this.nextButton = nextButton;
    this.pageDetailsContainer = pageDetailsContainer;
    this.pager = pager;
    this.previousButton = previousButton;
    this.secondaryText = secondaryText;
    this.sectionContainer = sectionContainer;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.topActionButton1 = topActionButton1;
    this.topActionButton2 = topActionButton2;
    this.topActionButton3 = topActionButton3;
    this.txtIncluded = txtIncluded;
  }

  /**
   * Returns the FrameLayout field typed as View, as the ViewBinding contract asks; read rootView
   * directly when FrameLayout methods are needed.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}

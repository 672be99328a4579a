/*
 * Collects the views of one large FrameLayout screen into public final fields. These cover
 * RoadmapImageButton controls, twenty-four RoadmapTextBlock fields, two RecyclerViews, a
 * MultiSelectionToggle, a Google Maps MapView, and a ViewPager with its CircleIndicator. They also
 * include several LinearLayout, ConstraintLayout, RelativeLayout and NestedScrollView containers.
 * The constructor takes all sixty references by position and stores each one unchanged, and
 * getRoot returns the FrameLayout root. The class looks up, creates and configures nothing, so
 * whoever builds it must already hold every view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixsatix.travel.mobileui.views.RoadmapImageButton;
import com.ixsatix.travel.mobileui.views.RoadmapTextBlock;
import com.ixsatix.travel.mobileui.views.multiSelectionToggle.MultiSelectionToggle;
import com.google.android.gms.maps.MapView;

import me.relex.circleindicator.CircleIndicator;

public final class HomeScreenBinding implements ViewBinding {
    /**
     * getRoot exposes only this root through the ViewBinding interface. Every other view is
     * reached directly as a public field.
     */
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * Eleven fields are RoadmapImageButton: back, next, menu, close, share, favourite, locate, up,
     * down, edit and delete. They are spread through the declaration order rather than grouped,
     * and the constructor expects them at those same scattered positions.
     */
    @NonNull
    public final RoadmapImageButton backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RoadmapImageButton nextButton;
    /**
     * The RoadmapTextBlock fields are numbered first to twenty-fourth by declaration position
     * only. The number says nothing about what a block shows, so check which view the caller
     * passes at each position before relying on one.
     */
    @NonNull
    public final RoadmapTextBlock firstTextBlock;
    @NonNull
    public final RoadmapTextBlock secondTextBlock;
    @NonNull
    public final RoadmapImageButton menuButton;
    @NonNull
    public final RoadmapTextBlock thirdTextBlock;
    @NonNull
    public final RoadmapTextBlock fourthTextBlock;
    @NonNull
    public final RoadmapTextBlock fifthTextBlock;
    @NonNull
    public final RoadmapTextBlock sixthTextBlock;
    @NonNull
    public final RoadmapTextBlock seventhTextBlock;
    /**
     * This is one of two RecyclerViews here; the other is listRecyclerView, the last field. Each
     * shows no items until it has both its own adapter and a layout manager.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RoadmapTextBlock eighthTextBlock;
    @NonNull
    public final LinearLayout toggleLayout;
    @NonNull
    public final MultiSelectionToggle multiSelectionToggle;
    /**
     * This is the only ConstraintLayout field. The root of this binding is a FrameLayout, unlike
     * most bindings in this package, whose roots are ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final RoadmapImageButton closeButton;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final RoadmapImageButton shareButton;
    @NonNull
    public final RoadmapTextBlock ninthTextBlock;
    @NonNull
    public final RoadmapTextBlock tenthTextBlock;
    /**
     * This is the only plain ImageButton here. Every other button field is a RoadmapImageButton,
     * so this slot needs a different view type from its neighbours.
     */
    @NonNull
    public final ImageButton imageButton;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final RoadmapTextBlock eleventhTextBlock;
    @NonNull
    public final RoadmapTextBlock twelfthTextBlock;
    @NonNull
    public final RoadmapTextBlock thirteenthTextBlock;
    @NonNull
    public final RoadmapImageButton favouriteButton;
    @NonNull
    public final RoadmapTextBlock fourteenthTextBlock;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final RoadmapTextBlock fifteenthTextBlock;
    @NonNull
    public final RoadmapTextBlock sixteenthTextBlock;
    @NonNull
    public final LinearLayout actionLayout;
    @NonNull
    public final RoadmapImageButton locateButton;
    /**
     * The binding only holds the MapView and forwards no lifecycle calls to it. The Maps SDK
     * expects the host to call onCreate, onStart, onResume, onPause, onStop, onDestroy and
     * onLowMemory on a MapView, or the map does not render or release its resources properly.
     */
    @NonNull
    public final MapView mapView;
    @NonNull
    public final RoadmapTextBlock seventeenthTextBlock;
    @NonNull
    public final RoadmapTextBlock eighteenthTextBlock;
    @NonNull
    public final RoadmapTextBlock nineteenthTextBlock;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    /**
     * The indicator reflects viewPager's pages once linked with setViewPager. It reads the page
     * count from the pager's adapter, so the adapter should be in place before linking or the
     * indicator shows no dots.
     */
    @NonNull
    public final CircleIndicator pageIndicator;
    @NonNull
    public final RelativeLayout relativeLayout;
    /**
     * Typed as a bare View, so any view type can be passed in this slot without a compile error.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RoadmapTextBlock twentiethTextBlock;
    @NonNull
    public final RoadmapTextBlock twentyFirstTextBlock;
    @NonNull
    public final RoadmapImageButton upButton;
    @NonNull
    public final RoadmapImageButton downButton;
    @NonNull
    public final RoadmapTextBlock twentySecondTextBlock;
    @NonNull
    public final RoadmapTextBlock twentyThirdTextBlock;
    /**
     * subtitleText, like titleText, statusText, counterText, labelText and footerText, is a plain
     * TextView. The six are told apart only by their constructor position.
     */
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final RoadmapImageButton editButton;
    @NonNull
    public final RoadmapTextBlock twentyFourthTextBlock;
    @NonNull
    public final RoadmapImageButton deleteButton;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final RecyclerView listRecyclerView;

    public HomeScreenBinding(@NonNull FrameLayout rootView,
                             @NonNull LinearLayout contentLayout,
                             @NonNull RoadmapImageButton backButton,
                             @NonNull TextView titleText,
                             @NonNull RoadmapImageButton nextButton,
                             @NonNull RoadmapTextBlock firstTextBlock,
                             @NonNull RoadmapTextBlock secondTextBlock,
                             @NonNull RoadmapImageButton menuButton,
                             @NonNull RoadmapTextBlock thirdTextBlock,
                             @NonNull RoadmapTextBlock fourthTextBlock,
                             @NonNull RoadmapTextBlock fifthTextBlock,
                             @NonNull RoadmapTextBlock sixthTextBlock,
                             @NonNull RoadmapTextBlock seventhTextBlock,
                             @NonNull RecyclerView recyclerView,
                             @NonNull RoadmapTextBlock eighthTextBlock,
                             @NonNull LinearLayout toggleLayout,
                             @NonNull MultiSelectionToggle multiSelectionToggle,
                             @NonNull ConstraintLayout containerLayout,
                             @NonNull TextView statusText,
                             @NonNull RoadmapImageButton closeButton,
                             @NonNull TextView counterText,
                             @NonNull RoadmapImageButton shareButton,
                             @NonNull RoadmapTextBlock ninthTextBlock,
                             @NonNull RoadmapTextBlock tenthTextBlock,
                             @NonNull ImageButton imageButton,
                             @NonNull LinearLayout footerLayout,
                             @NonNull RoadmapTextBlock eleventhTextBlock,
                             @NonNull RoadmapTextBlock twelfthTextBlock,
                             @NonNull RoadmapTextBlock thirteenthTextBlock,
                             @NonNull RoadmapImageButton favouriteButton,
                             @NonNull RoadmapTextBlock fourteenthTextBlock,
                             @NonNull TextView labelText,
                             @NonNull RoadmapTextBlock fifteenthTextBlock,
                             @NonNull RoadmapTextBlock sixteenthTextBlock,
                             @NonNull LinearLayout actionLayout,
                             @NonNull RoadmapImageButton locateButton,
                             @NonNull MapView mapView,
                             @NonNull RoadmapTextBlock seventeenthTextBlock,
                             @NonNull RoadmapTextBlock eighteenthTextBlock,
                             @NonNull RoadmapTextBlock nineteenthTextBlock,
                             @NonNull LinearLayout leftLayout,
                             @NonNull LinearLayout rightLayout,
                             @NonNull CircleIndicator pageIndicator,
                             @NonNull RelativeLayout relativeLayout,
                             @NonNull View divider,
                             @NonNull ViewPager viewPager,
                             @NonNull NestedScrollView scrollView,
                             @NonNull RoadmapTextBlock twentiethTextBlock,
                             @NonNull RoadmapTextBlock twentyFirstTextBlock,
                             @NonNull RoadmapImageButton upButton,
                             @NonNull RoadmapImageButton downButton,
                             @NonNull RoadmapTextBlock twentySecondTextBlock,
                             @NonNull RoadmapTextBlock twentyThirdTextBlock,
                             @NonNull TextView subtitleText,
                             @NonNull RoadmapImageButton editButton,
                             @NonNull RoadmapTextBlock twentyFourthTextBlock,
                             @NonNull RoadmapImageButton deleteButton,
                             @NonNull LinearLayout bottomLayout,
                             @NonNull TextView footerText,
                             @NonNull RecyclerView listRecyclerView) {
        // Each assignment copies only the reference, so the binding and the caller share the same
        // view objects. The final fields can never be repointed once this constructor returns.
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.backButton = backButton;
        this.titleText = titleText;
        this.nextButton = nextButton;
        this.firstTextBlock = firstTextBlock;
        this.secondTextBlock = secondTextBlock;
        this.menuButton = menuButton;
        this.thirdTextBlock = thirdTextBlock;
        this.fourthTextBlock = fourthTextBlock;
        this.fifthTextBlock = fifthTextBlock;
        this.sixthTextBlock = sixthTextBlock;
        this.seventhTextBlock = seventhTextBlock;
        this.recyclerView = recyclerView;
        this.eighthTextBlock = eighthTextBlock;
        this.toggleLayout = toggleLayout;
        this.multiSelectionToggle = multiSelectionToggle;
        this.containerLayout = containerLayout;
        this.statusText = statusText;
        this.closeButton = closeButton;
        this.counterText = counterText;
        this.shareButton = shareButton;
        this.ninthTextBlock = ninthTextBlock;
        this.tenthTextBlock = tenthTextBlock;
        this.imageButton = imageButton;
        this.footerLayout = footerLayout;
        this.eleventhTextBlock = eleventhTextBlock;
        this.twelfthTextBlock = twelfthTextBlock;
        this.thirteenthTextBlock = thirteenthTextBlock;
        this.favouriteButton = favouriteButton;
        this.fourteenthTextBlock = fourteenthTextBlock;
        this.labelText = labelText;
        this.fifteenthTextBlock = fifteenthTextBlock;
        this.sixteenthTextBlock = sixteenthTextBlock;
        this.actionLayout = actionLayout;
        this.locateButton = locateButton;
        this.mapView = mapView;
        this.seventeenthTextBlock = seventeenthTextBlock;
        this.eighteenthTextBlock = eighteenthTextBlock;
        this.nineteenthTextBlock = nineteenthTextBlock;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.pageIndicator = pageIndicator;
        this.relativeLayout = relativeLayout;
        this.divider = divider;
        this.viewPager = viewPager;
        this.scrollView = scrollView;
        this.twentiethTextBlock = twentiethTextBlock;
        this.twentyFirstTextBlock = twentyFirstTextBlock;
        this.upButton = upButton;
        this.downButton = downButton;
        this.twentySecondTextBlock = twentySecondTextBlock;
        this.twentyThirdTextBlock = twentyThirdTextBlock;
        this.subtitleText = subtitleText;
        this.editButton = editButton;
        this.twentyFourthTextBlock = twentyFourthTextBlock;
        this.deleteButton = deleteButton;
        this.bottomLayout = bottomLayout;
        this.footerText = footerText;
        this.listRecyclerView = listRecyclerView;
    }

    /**
     * Returns the same FrameLayout on every call. This is the view to hand to setContentView or to
     * return from a fragment's onCreateView.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

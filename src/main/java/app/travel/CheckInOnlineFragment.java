/*
 * Fragment that loads a check-in page from its "url" argument in an embedded WebView. When a
 * flightNumber argument is present, it also shows a collapsible header with one tap-to-copy row
 * for each non-empty booking value. onCreateView does all the setup: it validates the arguments,
 * builds rows through createCopyItem, attaches the layout listener that swaps the arrows, and
 * configures the WebView with a CheckInWebViewClient. The copiedVisible flag is shared with the
 * copy and layout listeners to decide when the copied value appears in the collapsed header.
 */
package app.travel;

import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.andexert.expandablelayout.library.ExpandableLayout;
import com.emburse.allianz.travel.R;

import app.startup2.DrawableHelper;
import app.startup2.TransportIcons;

/**
 * Content of the activity
 *
 */
public class CheckInOnlineFragment extends FragmentBase {

    public static final int DEFAULT_FLAGS = 0;
    /**
     * Set true by CopyToClipboardClickListener after a copy; ExpandableCopyLayoutListener reads it
     * to decide whether to show the copied value while the panel is closed.
     */
    public boolean copiedVisible;
    public View rootView;
    public WebView webView;
    /**
     * Start page, read from the "url" argument; it stays null when there are no arguments.
     */
    public String url;

    /**
     * Cached in onCreateView; the WebView client and the copy listeners use it for resources, the
     * clipboard service and the title update.
     */
    public FragmentActivity activity;
    /**
     * Screen name returned by getScreenName: "Check-in" when a flight number was given, otherwise
     * the class name, and null if onCreateView returned early on an argument error.
     */
    public String title;

    @Override
    public final String getScreenName() {
        return title;
    }

    /**
     * Builds one copy row: fills in its label and value, appends it to the container and makes a
     * tap copy the value. Returns the new row, or null when the value is null or empty, so callers
     * can tell whether a row was added.
     */
    public final View createCopyItem(LayoutInflater inflater,
                              ExpandableLayout expandableLayout,
                              FrameLayout headerLayout,
                              ViewGroup container,
                              @StringRes int labelRes,
                              String value) {
        View copyItem = null;
        if (value != null && value.length() > 0) {
            // Inflated with attachToRoot false so that the row itself is returned rather than the
            // container; it is added explicitly below.
            copyItem = inflater.inflate(R.layout.button_copy_paste_content_item, container, false);
            ((TextView) copyItem.findViewById(R.id.headerText)).setText(labelRes);
            ((TextView) copyItem.findViewById(R.id.detailText)).setText(value);
            container.addView(copyItem);
            // The listener keeps the header and the expandable layout so that a tap can collapse
            // the panel and show feedback in the header.
            CopyToClipboardClickListener listener = new CopyToClipboardClickListener(this, labelRes, value, headerLayout,expandableLayout);
            copyItem.setOnClickListener(listener);
        }
        return copyItem;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        activity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_web, container, false);
        BaseBundle args = getArguments();

        // With no arguments, or a null or empty url, only the error is shown. The bare layout is
        // returned, title stays null and no WebView is configured.
        if (args == null) {
            showDefaultError();
            return rootView;
        }

        url = args.getString("url");
        if (url == null || url.length() <= 0) {
            showDefaultError();
            return rootView;
        }

        //to be set for flight number
        String flightNumber = args.getString("flightNumber");

        //to be set for flight reference
        String flightReference =
                args.getString("flightReference");

        //to be set for  E-Ticket
        String eticketNumber =
                args.getString("eticketNumber");

        //to be set for booking
        String bookingReference =
                args.getString("bookingReference");

        // The copy panel is built whenever a flightNumber argument exists, even an empty one. For
        // example, flightNumber "" with bookingReference "ABC" shows the panel with only a booking
        // row.
        if (flightNumber != null) {
            View webViewContainer = rootView.findViewById(R.id.webViewContainer);

            final ExpandableLayout expandableLayout = rootView.findViewById(R.id.checkInOnlineContainer);
            expandableLayout.setVisibility(View.VISIBLE);
            final FrameLayout headerLayout = expandableLayout.getHeaderLayout();
            // measure(0, 0) uses unspecified specs, which gives the header its natural height.
            // Padding the WebView container by that height makes the page start below the header.
            headerLayout.measure(0, 0);
            final int measuredHeight = headerLayout.getMeasuredHeight();
            webViewContainer.setPadding(0, measuredHeight, 0, 0);

            // One down-arrow drawable serves both the main arrow and the arrow of the copied-value
            // row.
            final Drawable arrowDownDrawable = DrawableHelper.createMarkerDrawable(activity,
                    R.drawable.ic_arrow_down,
                    TransportIcons.IconSize.SMALL);
            final ImageView arrowDownView = headerLayout.findViewById(R.id.arrowDown);
            arrowDownView.setImageDrawable(arrowDownDrawable);
            final ImageView copiedArrowDownView = headerLayout.findViewById(R.id.showCopiedTextContainerArrowDown);
            copiedArrowDownView.setImageDrawable(arrowDownDrawable);
            final Drawable arrowUpDrawable = DrawableHelper.createMarkerDrawable(this.activity,
                    R.drawable.ic_arrow_up,
                    TransportIcons.IconSize.SMALL);
            final ImageView arrowUpView = headerLayout.findViewById(R.id.arrowUp);
            arrowUpView.setImageDrawable(arrowUpDrawable);
            // Called on every layout pass of the expandable layout, so the arrows and header style
            // follow each open or close.
            final ExpandableCopyLayoutListener layoutChangeListener =
                    new ExpandableCopyLayoutListener(this, expandableLayout, arrowDownView, arrowUpView, headerLayout);
            expandableLayout.addOnLayoutChangeListener(layoutChangeListener);
            final ViewGroup copyPasteContainer = expandableLayout.getContentLayout().findViewById(R.id.copyPasteContainer);

            // The first added item hides its vertical line
            View lastAdded = createCopyItem(inflater, expandableLayout, headerLayout, copyPasteContainer, R.string.flight_number, flightNumber);
            // Records whether a row has already hidden its line, so only the first row present
            // does so. For example, with only flightReference and bookingReference set, the flight
            // reference row hides its line and the booking row keeps it.
            boolean endSet = false;
            if (lastAdded != null) {
                View verticalLine = lastAdded.findViewById(R.id.verticalLine);
                verticalLine.setVisibility(View.INVISIBLE);
                endSet = true;
            }

            lastAdded = createCopyItem(inflater, expandableLayout, headerLayout, copyPasteContainer, R.string.flight_ref, flightReference);
            if (lastAdded != null) {
                if (!endSet) {
                    View verticalLine = lastAdded.findViewById(R.id.verticalLine);
                    verticalLine.setVisibility(View.INVISIBLE);
                    endSet = true;
                }
            }
            lastAdded = createCopyItem(inflater, expandableLayout, headerLayout, copyPasteContainer, R.string.e_ticket_number, eticketNumber);
            if (lastAdded != null) {
                if (!endSet) {
                    View verticalLine = lastAdded.findViewById(R.id.verticalLine);
                    verticalLine.setVisibility(View.INVISIBLE);
                    endSet = true;
                }
            }
            lastAdded = createCopyItem(inflater, expandableLayout, headerLayout, copyPasteContainer, R.string.booking_ref, bookingReference);
            if (lastAdded != null) {
                if (!endSet) {
                    View verticalLine = lastAdded.findViewById(R.id.verticalLine);
                    verticalLine.setVisibility(View.INVISIBLE);
                }
            }
            title = "Check-in";
        } else {
            title = "CheckInOnlineFragment";
        }

        this.webView = rootView.findViewById(R.id.webView);
        // Guarded because the lookup can return null; in that case no page is loaded.
        if (webView != null) {
            final ProgressBar loadingBar = rootView.findViewById(R.id.loadingBar);
            // JavaScript and DOM storage are enabled for the loaded site. Wide viewport with
            // overview mode fits the page width to the screen, and pinch zoom works without
            // on-screen zoom buttons.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setDomStorageEnabled(true);
            // The client toggles the loading bar, puts the page host in the activity title and
            // routes mailto links to a send intent.
            final CheckInWebViewClient webViewClient = new CheckInWebViewClient(this, loadingBar);
            webView.setWebViewClient(webViewClient);
            webView.loadUrl(url);
            // Lets this WebView accept third-party cookies.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }

        return rootView;
    }


}

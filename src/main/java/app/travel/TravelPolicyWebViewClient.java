/*
 * Routes link navigation in the travel policy WebView and clears its history when the activity's
 * loaded flag is set. Both shouldOverrideUrlLoading overloads delegate to handleUrl, whose true
 * result tells the WebView not to load the URL itself.
 */
package app.travel;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixsatix.travel.web.TravelPolicyActivity;

import punchout.PunchOut;
import app.icons.PackageUtil;
import app.icons.PunchOutLoader;

public final class TravelPolicyWebViewClient extends WebViewClient {

    public final TravelPolicyActivity activity;
    public final WebView webView;

    public TravelPolicyWebViewClient(TravelPolicyActivity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    /**
     * Checks run in order: local PDF, known punch-out app, intent scheme, then any other URL,
     * which is handed to an external viewer. The punch-out lookup runs for every URL, even a PDF.
     */
    public final boolean handleUrl(WebView webView, String url) {
        Context context = this.activity;
        PunchOut findPunchOutByUrl = PunchOutLoader.INSTANCE.findPunchOutByUrl(context, url);
        if (url.startsWith("file://") && url.endsWith(".pdf")) {
            webView.loadUrl("file:///android_asset/pdfjs-min/web/viewer.html?file="+url+"#zoom=page-width");
        } else if (findPunchOutByUrl != null) {
            PackageUtil.INSTANCE.openPackageOrStore(context, findPunchOutByUrl.getPackageName());
        } else if (url.startsWith("intent://")) {
            try {
                Context context2 = webView.getContext();
                Intent parseUri = Intent.parseUri(url, 1);
                // Adding the browsable category and clearing the component and selector means only
                // activities matched by action, category and data can receive the intent, not a
                // target named in the URL.
                parseUri.addCategory(Intent.CATEGORY_BROWSABLE);
                parseUri.setComponent(null);
                parseUri.setSelector(null);
                if (parseUri == null) {
                    return true;
                }
                else if (context2.getPackageManager().resolveActivity(parseUri, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    context.startActivity(parseUri);
                    return true;
                }
                return false;
            }
            catch (Exception unused) {
                return false;
            }
        }
        else {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            catch (ActivityNotFoundException unused) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        int unused = TravelPolicyActivity.NONE;
        TravelPolicyActivity travelPolicyActivity = this.activity;
        // Clearing history once after the flagged load makes canGoBack false for earlier pages, so
        // BackButtonListener closes the activity instead of going back.
        if (travelPolicyActivity.loaded) {
            travelPolicyActivity.loaded = false;
            this.webView.clearHistory();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return handleUrl(webView, webResourceRequest.getUrl().toString());
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return handleUrl(webView, url);
    }

}

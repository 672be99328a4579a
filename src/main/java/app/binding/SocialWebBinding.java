/*
 * Inflates the social web activity layout and resolves its toolbar, toolbar title and web view,
 * failing at once if any of them is absent. inflate checks the three ids in order, each only after
 * the previous one was found, and builds the binding only when all three exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.emburse.allianz.travel.R;

public final class SocialWebBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final WebView webView;

    public SocialWebBinding(@NonNull CoordinatorLayout root, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull WebView webView) {
        this.root = root;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.webView = webView;
    }

    @NonNull
    public static SocialWebBinding inflate(@NonNull LayoutInflater factory) {
        // No parent is given, so the returned root is unattached and the caller must attach it
        // itself.
        View root = factory.inflate(R.layout.activity_social_web, null, false);
        // id always holds the id currently being looked up, so a null result leaves it pointing at
        // the missing view. If the toolbar title is absent, the message names toolbarTitleView and
        // the web view is never searched for.
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar != null) {
            id = R.id.toolbarTitleView;
            TextView toolbarTitle = ViewBindings.findChildViewById(root, id);
            if (toolbarTitle != null) {
                id = R.id.webView;
                WebView webView = ViewBindings.findChildViewById(root, id);
                if (webView != null) {
                    // Casting root assumes the inflated layout's top element is a
                    // CoordinatorLayout.
                    return new SocialWebBinding((CoordinatorLayout) root, toolbar, toolbarTitle, webView);
                }
            }
        }
        // The exception is a NullPointerException carrying the resource name of the first missing
        // view.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}

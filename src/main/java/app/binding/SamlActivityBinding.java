/*
 * Inflates the sign-in activity layout and checks that each required child view exists before
 * returning a binding. inflate looks up six ids in a fixed order and keeps three of the views
 * (description text, hidden tap view, login button) together with the root; the other three are
 * only checked for presence. The first missing id ends the chain and becomes an exception that
 * names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.emburse.allianz.travel.R;

public final class SamlActivityBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView description;

    @NonNull
    public final View fiveTapHidden;

    @NonNull
    public final TextView loginButton;

    public SamlActivityBinding(@NonNull ConstraintLayout root, @NonNull TextView description, @NonNull View fiveTapHidden, @NonNull TextView loginButton) {
        this.root = root;
        this.description = description;
        this.fiveTapHidden = fiveTapHidden;
        this.loginButton = loginButton;
    }

    @NonNull
    public static SamlActivityBinding inflate(@NonNull LayoutInflater factory) {
        // Inflating with a null parent and attachToRoot set to false leaves the view detached, so
        // the caller must attach getRoot() itself.
        View root = factory.inflate(R.layout.activity_saml, null, false);
        // id is updated before each lookup, so when a lookup returns null it still holds that
        // view's id for the error message. For example, if the description text view is absent, id
        // equals R.id.descriptionTextView when control falls through to the throw.
        int id = R.id.bottomDivider;
        if (ViewBindings.findChildViewById(root, id) != null) {
            id = R.id.descriptionTextView;
            TextView description = ViewBindings.findChildViewById(root, id);
            if (description != null) {
                id = R.id.fiveTapHiddenView;
                View fiveTapHidden = ViewBindings.findChildViewById(root, id);
                if (fiveTapHidden != null) {
                    id = R.id.loginButton;
                    TextView loginButton = ViewBindings.findChildViewById(root, id);
                    if (loginButton != null) {
                        id = R.id.logoImageView;
                        // The logo image is required by this check but not stored, and the same is
                        // true of both dividers.
                        if ((ImageView) ViewBindings.findChildViewById(root, id) != null) {
                            id = R.id.topDivider;
                            if (ViewBindings.findChildViewById(root, id) != null) {
                                // The cast assumes the inflated layout's top element is a
                                // ConstraintLayout; any other root type throws ClassCastException
                                // here.
                                return new SamlActivityBinding((ConstraintLayout) root, description, fiveTapHidden, loginButton);
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null; getResourceName turns the int id
        // into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}

/*
 * Groups the views of a layout whose linear root holds a contact card, two recycler lists and a
 * constraint layout container. The fields are fixed at construction, and getRoot returns the
 * linear layout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixsatix.travel.mobileui.contact.multi.ContactCardView;

public final class ContactListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ContactCardView contactCard;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView secondList;

    /**
     * list and secondList are both RecyclerView, so their argument positions must match the layout
     * or an adapter ends up on the other list.
     */
    public ContactListBinding(@NonNull LinearLayout root, @NonNull ContactCardView contactCard, @NonNull RecyclerView list, @NonNull ConstraintLayout container, @NonNull RecyclerView secondList) {
        this.root = root;
        this.contactCard = contactCard;
        this.list = list;
        this.container = container;
        this.secondList = secondList;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

}

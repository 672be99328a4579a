/*
 * Shows the user-agreement acceptance screen: a logo, an acceptance text with the agreement phrase
 * coloured as a link, a checkbox, and a next button that starts disabled. The host Context must
 * implement EulaAcceptListener. It is captured on attach and called through NextClickListener when
 * next is pressed. Ticking the checkbox enables the button through CheckboxListener. The checkBox
 * field is public so the host activity can tick it directly.
 */
package com.ixsatix.travel.login.eula;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.emburse.allianz.travel.R;
import com.ixsatix.travel.mobileui.views.RoadmapImageButton;

import app.startup2.ColorResolver;
import app.startup2.DrawableHelper;

import common.AcceptTextClickListener;
import common.BaseFragment;

public class EulaAcceptFragment extends BaseFragment {
    public CheckBox checkBox;

    public EulaAcceptListener listener;

    public interface EulaAcceptListener {
        void onAccept();
    }

    /**
     * Casts the host to EulaAcceptListener. A host that does not implement it fails at attach time
     * with a ClassCastException whose message starts with the host's toString.
     */
    public final void attachListener(Context context) {
        try {
            listener = (EulaAcceptListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnPhoneNumberListener");
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        attachListener(context);
    }

    /**
     * Both onAttach overloads call attachListener, so the listener is set whichever one the
     * framework invokes. If both run, the same assignment simply repeats.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        attachListener(activity);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_login_accept, viewGroup, false);
        ImageView logo = (ImageView) view.findViewById(R.id.login_logo);
        logo.setImageDrawable(DrawableHelper.getDrawableSafe(getActivity(), R.drawable.ic_app_logo));

        TextView textView = (TextView) view.findViewById(R.id.login_accept_text);
        textView.setOnClickListener(new AcceptTextClickListener(this));

        // The phrase built here, app name plus a space plus the agreement title, is both formatted
        // into the acceptance text and searched for again below so it can be coloured.
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.inAppName));
        sb.append(" ");
        sb.append(getString(R.string.UserAgreement));
        String string = getString(R.string.AcceptUserAgreementText, new Object[] { sb.toString() });
        int linkedTextColor = ColorResolver.getColor2(getActivity(), R.color.LinkedTextColor);
        getActivity();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        boolean phraseFound = false;
        String phrase = sb.toString();
        int indexOf = 0;
        int length;
        // A blank phrase gets no span. Otherwise the span covers indexOf up to indexOf plus the
        // phrase length. For example, a 20-character phrase found at 12 is coloured from 12 to 32.
        // If the phrase is not found, indexOf is -1, so phraseFound stays false and no span is
        // set.
        if (phrase.length() <= 0 || phrase.trim().equals("")) {
            length = 0;
        } else {
            indexOf = string.indexOf(phrase);
            length = phrase.length() + indexOf;
            phraseFound = (indexOf < 0 || length < 0) ? false : true;
        }
        if (phraseFound) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(linkedTextColor), indexOf, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Lets the text view react to touches on clickable spans. Taps on the text as a whole go
        // to AcceptTextClickListener, which was set above.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

        RoadmapImageButton roadmapImageButton = (RoadmapImageButton) view.findViewById(R.id.login_accept_next);
        // Starts disabled so next cannot be pressed until the checkbox is ticked.
        roadmapImageButton.setEnabled(false);
        roadmapImageButton.setOnClickListener(new NextClickListener(this));

        // Kept in a field so EulaActivity can tick the box itself after a successful result.
        this.checkBox = (CheckBox) view.findViewById(R.id.login_accept_checkbox);
        this.checkBox.setOnCheckedChangeListener(new CheckboxListener(roadmapImageButton));

        return view;
    }

    @Override
    public final String getScreenName() {
        return "EULA";
    }
}

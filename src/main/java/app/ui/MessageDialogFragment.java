/*
 * Shows a full-screen translucent message dialog built entirely from its arguments Bundle.
 * newInstance stores the message id, icon type, title, text and button settings, and onCreateView
 * renders them. The button listeners and onCancel report to a Listener before dismissWithAnimation
 * slides the buttons away. onSaveInstanceState copies the arguments into saved state and
 * onCreateView merges them back, so a recreated dialog shows the same content. The listener is
 * taken from the attaching context when that context implements Listener and no listener was set
 * beforehand.
 */
package app.ui;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import app.startup2.ColorResolver;
import app.startup2.TransportIcons;

import com.emburse.allianz.travel.R;
import com.ixsatix.travel.mobileui.views.RoadmapRoundedButton;

/**
 * Translucent message dialog with an icon, a title, a text and either a tap hint or up to two buttons.
 */
public final class MessageDialogFragment extends DialogFragment {


    /**
     * onCancel sends DialogCancelled to onDialogResult; the dismiss button sends null instead of a
     * value from this enum.
     */
    public enum ButtonResult {
        ButtonPressed,
        DialogCancelled
    }

    /**
     * onDialogResult carries the messageID argument, so one listener can tell several dialogs
     * apart; onActionClicked carries the dialog's text argument.
     */
    public interface Listener {
        void onDialogResult(MessageDialogFragment fragment, int messageId, ButtonResult result);
        void onActionClicked(MessageDialogFragment fragment, String text);
    }

    /**
     * Can be assigned directly before showing; otherwise onAttach fills it from the context, and
     * only if it is still null.
     */
    public Listener listener;
    /**
     * Set in onAttach and used to build the icon, so onCreateView depends on attach having run
     * first.
     */
    public Context context;
    public RoadmapRoundedButton rightButton;
    /**
     * Assigned only in the non-tappable branch of onCreateView, which is the only branch where
     * dismissWithAnimation uses it.
     */
    public View buttonContainer;

    /**
     * The public no-argument constructor lets the framework recreate the fragment, with its
     * content coming back through the arguments.
     */
    public MessageDialogFragment() {

    }

    /**
     * Always stores buttonType2 as 2 and tappable as false, so dialogs from this factory always
     * use the button layout. A null buttonText2 gives a single button. For example, buttonType1 =
     * 1 gives the left button the secondary colour scheme, while any other value keeps the
     * layout's default look.
     */
    public static MessageDialogFragment newInstance(int messageID, int iconType, String title, String text, String buttonText1, int buttonType1, String buttonText2) {
        final MessageDialogFragment fragment = new MessageDialogFragment();

        final Bundle args = new Bundle();
        args.putInt("messageID", messageID);
        args.putInt("icontype", iconType);
        args.putString("title", title);
        args.putString("text", text);
        args.putString("buttonText1", buttonText1);
        args.putInt("buttonType1", buttonType1);
        args.putString("buttonText2", buttonText2);
        args.putInt("buttonType2", 2);
        args.putBoolean("tappable", false);
        fragment.setArguments(args);

        return fragment;
    }

    public final void show(Activity activity)
    {
        // Silently does nothing when there is no live activity to host the dialog.
        if(activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        android.app.FragmentTransaction ft = activity.getFragmentManager()
                .beginTransaction();
        ft.add(this, "message");
        // Allowing state loss avoids an exception when the dialog is shown after the activity
        // saved its state, but the dialog may then not come back after recreation.
        ft.commitAllowingStateLoss();
    }

    public final void dismissWithAnimation()
    {
        // A tappable dialog has no button container to animate, so it closes at once.
        if(getArguments().getBoolean("tappable"))
        {
            dismiss();
        }
        else
        {
            Animation slideOut = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_bottom_quick);
            buttonContainer.startAnimation(slideOut);
            // Dismissal waits for onAnimationEnd, so the dialog stays up for the whole slide-out.
            // The container is set to GONE first so it is not drawn again in its resting place.
            slideOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    buttonContainer.setVisibility(View.GONE);
                    dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No dialog frame plus a translucent theme means the dialog layout covers the screen with
        // the activity visible behind it.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_message_dialog, container);


        // After recreation, the saved values are written over the arguments. Tappable is not
        // copied and keeps its value from the arguments.
        if(savedInstanceState != null) {
            Bundle lol = new Bundle();
            lol.putInt("messageID", savedInstanceState.getInt("messageID"));
            lol.putInt("icontype", savedInstanceState.getInt("icontype"));
            lol.putString("title", savedInstanceState.getString("title"));
            lol.putString("text", savedInstanceState.getString("text"));
            lol.putString("buttonText1", savedInstanceState.getString("buttonText1"));
            lol.putInt("buttonType1", savedInstanceState.getInt("buttonType1"));
            lol.putString("buttonText2", savedInstanceState.getString("buttonText2"));
            lol.putInt("buttonType2", savedInstanceState.getInt("buttonType2"));
            getArguments().putAll(lol);
        }

        ImageView icon                      = (ImageView) view.findViewById(R.id.message_dialog_icon);
        TextView title                      = (TextView) view.findViewById(R.id.message_dialog_title);
        TextView text                       = (TextView) view.findViewById(R.id.message_dialog_text);
        Space buttonSpace                   = (Space) view.findViewById(R.id.message_dialog_button_space);

        LayerDrawable pay_online;
        // Icon types 1 and 3 use the positive colour with a white glyph, and 4 and 5 use the
        // secondary colour with a primary glyph. Any other value, including 2 or a missing key
        // (0), falls to the error icon on the negative colour. For example, iconType 7 shows the
        // error icon.
        switch (getArguments().getInt("icontype")) {
            case 1:
                pay_online = TransportIcons.createTransportIcon(context, R.drawable.ic_dialog_success, ColorResolver.getColor2(context, R.color.PositiveColor), R.color.white, TransportIcons.IconSize.LARGE);
                break;
            case 3:
                pay_online = TransportIcons.createTransportIcon(context, R.drawable.ic_emburse_phone_call, ColorResolver.getColor2(context, R.color.PositiveColor), R.color.white, TransportIcons.IconSize.LARGE);
                break;
            case 4:
                pay_online = TransportIcons.createTransportIcon(context, R.drawable.ic_dialog_info, ColorResolver.getColor2(context, R.color.secondary), R.color.primary, TransportIcons.IconSize.LARGE);
                break;
            case 5:
                pay_online = TransportIcons.createTransportIcon(getActivity(), R.drawable.ic_dialog_notice, ColorResolver.getColor2(context, R.color.secondary), R.color.primary, TransportIcons.IconSize.LARGE);
                break;
            default:
                pay_online = TransportIcons.createTransportIcon(context, R.drawable.ic_dialog_error, ColorResolver.getColor2(context, R.color.NegativeColor), R.color.white, TransportIcons.IconSize.LARGE);
                break;
        }

        icon.setImageDrawable(pay_online);

        // A missing or null title shows as empty text, and a missing or null text shows as "-".
        title.setText(getArguments().getString("title", ""));

        text.setText(getArguments().getString("text", "-"));



        // In tappable mode the whole root view closes the dialog on tap, and buttonText1 is used
        // as the hint text instead of a button label.
        if(getArguments().getBoolean("tappable"))
        {
            TextView tapActionText          = (TextView)view.findViewById(R.id.tapActionText);
            tapActionText.setText(getArguments().getString("buttonText1", "-"));
            tapActionText.setVisibility(View.VISIBLE);
            view.setOnClickListener(new DismissClickListener(this));
        }
        else
        {
            RoadmapRoundedButton leftButton = (RoadmapRoundedButton)view.findViewById(R.id.message_dialog_left_button);
            leftButton.setVisibility(View.VISIBLE);
            leftButton.setText(getArguments().getString("buttonText1", "-"));
            // Only the value 1 restyles the left button; every other buttonType1 keeps the
            // layout's default colours.
            if(getArguments().getInt("buttonType1") == 1)
            {
                leftButton.setBackgroundColorRoadmap(R.color.secondary);
                leftButton.setBackgroundColorPressedRoadmap(R.color.secondary_transparent);
                leftButton.setTextColorRoadmap(R.color.primary);
                leftButton.setTextColorPressedRoadmap(R.color.secondary);
                leftButton.setBorderColorRoadmap(R.color.secondary);
            }

            rightButton = (RoadmapRoundedButton)view.findViewById(R.id.message_dialog_right_button);

            // The presence of buttonText2 decides between one and two buttons, and the spacer is
            // shown only when there are two.
            if(getArguments().getString("buttonText2") != null) {

                rightButton.setVisibility(View.VISIBLE);
                rightButton.setText(getArguments().getString("buttonText2", null));

                buttonSpace.setVisibility(View.VISIBLE);

                // newInstance stores 2 here, so a dialog from that factory keeps the right
                // button's default colours.
                if (getArguments().getInt("buttonType2") == 1) {
                    rightButton.setBackgroundColorRoadmap(R.color.secondary);
                    rightButton.setBackgroundColorPressedRoadmap(R.color.secondary_transparent);
                    rightButton.setTextColorRoadmap(R.color.primary);
                    rightButton.setTextColorPressedRoadmap(R.color.secondary);
                    rightButton.setBorderColorRoadmap(R.color.secondary);
                }
            } else {
                rightButton.setVisibility(View.GONE);
                buttonSpace.setVisibility(View.GONE);
            }

            // The left button ends the dialog with a null result, and the right button reports an
            // action with the text argument.
            leftButton.setOnClickListener(new DismissClickListener(this));

            rightButton.setOnClickListener(new ActionClickListener(this));

            //open the button-container
            buttonContainer = (View) view.findViewById(R.id.message_dialog_button_container);

            // The container becomes visible in onAnimationStart, so it appears together with the
            // slide-in.
            Animation slideIn = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_bottom_quick);
            buttonContainer.startAnimation(slideIn);
            slideIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    buttonContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        }

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The defaults used here match those used in onCreateView, so a restored dialog looks the
        // same. A null buttonText2 stays null, so a single-button dialog stays single.
        outState.putInt("messageID", getArguments().getInt("messageID"));
        outState.putInt("icontype", getArguments().getInt("icontype"));
        outState.putString("title", getArguments().getString("title", ""));
        outState.putString("text", getArguments().getString("text", "-"));
        outState.putString("buttonText1", getArguments().getString("buttonText1", "-"));
        outState.putInt("buttonType1", getArguments().getInt("buttonType1"));
        outState.putString("buttonText2", getArguments().getString("buttonText2", null));
        outState.putInt("buttonType2", getArguments().getInt("buttonType2"));
        outState.putBoolean("tappable", getArguments().getBoolean("tappable"));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This overload and onAttach(Activity) both store the context and adopt the listener only
        // when none is set, so an explicitly assigned listener always wins.
        this.context = context;

        if (listener == null && context instanceof Listener) {
            listener = (Listener)context;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;

        if (listener == null && activity instanceof Listener) {
            listener = (Listener)activity;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling reports DialogCancelled with the message id before the dialog closes, with
        // the same animation as a button press.
        if (listener != null) {
            listener.onDialogResult(this, getArguments().getInt("messageID"), ButtonResult.DialogCancelled);
        }
        dismissWithAnimation();
    }
}

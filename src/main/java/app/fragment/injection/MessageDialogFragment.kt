/*
 * Frameless, translucent dialog fragment showing an optional icon and animation, a title, a
 * message and up to two buttons. The texts travel through the arguments bundle written by
 * newInstance and read back in onCreateView. The icon, animation, cancel listener and callbacks
 * are plain fields, not arguments, so they must be set before the view is created.
 */
package app.fragment.injection

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.binding.ViewMessageDialogBinding
import app.zenlerix.ClickActionListener
import app.ui.base.NavigationClickListener
import com.emburse.allianz.travel.R
import logging.Logger

class MessageDialogFragment : InjectableDialogFragment() {

    /**
     * Called from onCancel after the base handling; LoadingDialogController sets a
     * DialogDismissListener here.
     */
    var onCancelListener: DialogInterface.OnCancelListener? = null

    /**
     * Set by show and by ErrorDialogHelper's dialogs; newInstance leaves it null.
     */
    var dismissCallback: MessageDialogCallbacks? = null

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewMessageDialogBinding

    var iconDrawable: Drawable? = null

    var animation: Animation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No frame and a translucent theme, so only the inflated layout is drawn.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.view_message_dialog, container, false)
        binding = ViewMessageDialogBinding.bind(rootView)
        // Missing keys or absent arguments give null; a null title or message sets empty text.
        val title = arguments?.getString(TITLE)
        val description = arguments?.getString(MESSAGE_TEXT)
        val firstButtonText = arguments?.getString(BUTTON_FIRST)
        val secondButtonText = arguments?.getString(BUTTON_SECOND)

        iconDrawable?.let {
            binding.iconImageView.setImageDrawable(it)
        }
        animation?.let {
            binding.iconImageView.animation = it
        }

        binding.titleTextView.text = title
        binding.messageTextView.text = description

        // For example, newInstance(title, text, "OK", null) sets up leftButton alone, while a
        // non-null second text also restyles leftButton and shows rightButton.
        if (firstButtonText != null) {
            with(binding.leftButton) {
                text = firstButtonText
                visibility = View.VISIBLE
                setOnClickListener(NavigationClickListener(this@MessageDialogFragment, 4))
            }
        }

        if (secondButtonText != null) {
            // With a second button, the first one takes the secondary style
            with(binding.leftButton) {
                setBackgroundColorRoadmap(R.color.secondary)
                setBackgroundColorPressedRoadmap(R.color.secondary_transparent)
                setTextColorRoadmap(R.color.primary)
                setTextColorPressedRoadmap(R.color.secondary)
                setBorderColorRoadmap(R.color.secondary)
            }
            with(binding.rightButton) {
                text = secondButtonText
                visibility = View.VISIBLE
                setOnClickListener(ClickActionListener(this@MessageDialogFragment, 5))
            }
        }
        return binding.root
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs only on a cancel, such as back or an outside touch, not on dismiss().
        onCancelListener?.onCancel(dialog)
    }

    /**
     * Both hooks default to no-ops, so a caller overrides only the one it needs.
     */
    abstract class MessageDialogCallbacks {

        open fun onConfirm() {}

        open fun onDismiss() {}
    }

    companion object MessageDialogFactory {

        /**
         * Bundle keys written by newInstance and read back in onCreateView.
         */
        private const val TITLE = "title"
        private const val MESSAGE_TEXT = "messageText"
        private const val BUTTON_FIRST = "buttonFirst"
        private const val BUTTON_SECOND = "buttonSecond"

        /**
         * Each text is stored even when null, which onCreateView reads back as null.
         */
        fun newInstance(title: String?, messageText: String?, buttonFirst: String?, buttonSecond: String?): MessageDialogFragment {
            val dialogFragment = MessageDialogFragment()
            val bundle = Bundle()
            bundle.putString(TITLE, title)
            bundle.putString(MESSAGE_TEXT, messageText)
            bundle.putString(BUTTON_FIRST, buttonFirst)
            bundle.putString(BUTTON_SECOND, buttonSecond)
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }

    fun show(activity: FragmentActivity, callbacks: MessageDialogCallbacks?) {
        // Replaces any earlier callbacks, then shows with the fixed tag messageDialog through
        // DialogFragment.show, which commits normally rather than allowing state loss.
        dismissCallback = callbacks
        Logger.log("GenericDialog show")
        show(activity.supportFragmentManager, "messageDialog")
    }
}

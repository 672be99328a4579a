package app.isos

import android.widget.EditText
import android.widget.TextView
import app.databinding.ActivityMeetingDetailBinding
import app.ui.LoadingDialog
import com.ixsatix.travel.contact.isos.ContactIsosAssistanceActivity
import com.ixsatix.travel.mobileui.views.RoadmapImageButton
import se.emilsjolander.stickylistheaders.StickyListHeadersListView
import zenlerix.ActivityIsosAssistanceCenterListBinding

/*
 * The assistance screens' names for their views. Contact screen: the title line lists the
 * centre, the number line its phone number, the membership lines the code and its label, and
 * the app button opens the International SOS app. List screen: the sticky-header list and the
 * search bar.
 */
internal val ActivityMeetingDetailBinding.assistanceCenterText: TextView get() = titleTextView
internal val ActivityMeetingDetailBinding.phoneNumberText: TextView get() = numberTextView
internal val ActivityMeetingDetailBinding.membershipCodeText: TextView get() = membershipCodeTextView
internal val ActivityMeetingDetailBinding.membershipCodeLabel: TextView get() = membershipTextView
internal val ActivityMeetingDetailBinding.settingsButton: RoadmapImageButton get() = appButton

/** The contact screen's progress dialog. */
internal var ContactIsosAssistanceActivity.loadingDialog: LoadingDialog?
    get() = progressDialog
    set(value) { progressDialog = value }

internal val ActivityIsosAssistanceCenterListBinding.recyclerView: StickyListHeadersListView get() = listView
internal val ActivityIsosAssistanceCenterListBinding.searchField: EditText get() = searchBar

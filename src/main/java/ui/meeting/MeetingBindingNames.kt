package ui.meeting

import android.widget.TextView
import binding.ActivityMeetingDetailBinding
import com.ixsatix.travel.mobileui.views.RoadmapImageButton
import com.ixsatix.travel.mobileui.views.RoadmapTextBlock

/*
 * The meeting subscriber's names for ActivityMeetingDetailBinding's views (by what it puts in
 * them): the meeting title goes to the title, the location to the address line, the organizer,
 * the summary to the description, and the meeting URL to the website button.
 */
val ActivityMeetingDetailBinding.footerText: TextView get() = titleView
val ActivityMeetingDetailBinding.titleText: TextView get() = addressView
val ActivityMeetingDetailBinding.thirdBlock: RoadmapTextBlock get() = organizerView
val ActivityMeetingDetailBinding.firstBlock: RoadmapTextBlock get() = descriptionView
val ActivityMeetingDetailBinding.nextButton: RoadmapImageButton get() = websiteButton

package app.carservice.presenter

import android.widget.LinearLayout
import app.binding.DetailFormBinding
import com.ixsatix.travel.mobileui.views.RoadmapImageButton

/*
 * The car service observer's names for three of DetailFormBinding's views. The activity's
 * inflateBinding passes the layout ids in constructor order: ..., notesContainer (panelLayout),
 * notesView, pickupCallButton (actionButton), ..., pickupTransportButton (secondActionButton), ...
 */
internal val DetailFormBinding.notesContainer: LinearLayout get() = panelLayout
internal val DetailFormBinding.pickupCallButton: RoadmapImageButton get() = actionButton
internal val DetailFormBinding.pickupTransportButton: RoadmapImageButton get() = secondActionButton

package timeline

/** Where an actionable comes from: its type, the timeline item it belongs to and its campaign. */
data class ActionableContext(
    val type: ActionableType,
    val timelineItemId: String,
    val campaignId: String? = null
)

/*
 * Translates every TimelineEvent.MessageAction into an AnalyticsProviderEvent under
 * Feature.Onboarding, with one branch per subtype and no fallback. Apart from
 * MessageUntapableShown and MessageStarred, the branches come in pairs: the first of each pair
 * gets Engagement.Dwell and its partner gets Engagement.LongPress. Screen, origin and form mark
 * the group a pair belongs to. Subtypes that carry data pass their supplier through
 * Supplier.CustomSupplier and send a messageId or reference as the event name. The other subtypes
 * send only fixed fields and leave the rest to the constructor's defaults.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.timeline4.TimelineEvent
import javax.inject.Inject

/**
 * Has no dependencies and holds no state, so one instance can serve every caller and toOptionModel
 * can be called in any order.
 */
class OptionTypeMapper @Inject constructor() {

  /**
   * Builds a fresh event on each call. Five subtypes are matched by equality: MessageReplied,
   * MessageForwarded, MessageOpened, MessageCleared and MessageStarred. Every other subtype is
   * matched with an is check. The when is the return value and has no else branch, so it must
   * cover every MessageAction subtype, and adding a subtype fails to compile until a branch is
   * written here. Carried values such as type.name and type.supplier are wrapped as they are,
   * without checks.
   */
  fun toOptionModel(type: TimelineEvent.MessageAction): AnalyticsProviderEvent {
    // Every branch up to Dismiss uses Screen.Reviews. MessageUntapableShown, MessageShown and
    // MessageTapped put type.name into Action.CustomAction; the untapable one uses Form.Note and
    // the other two use Form.Tag. The swipe branches add Origin.Widget and Form.Radio and take
    // their action from the swipe kind: Delete gives Filter, Read gives Disable and UnRead gives
    // LongPressAction. Refresh/Archive, Delete/Undo and Retry/Dismiss reuse those three actions in
    // the same order with Origin.Search and send no supplier or name. For example, SwipeReadTapped
    // with supplier s and messageId m yields Disable, LongPress, Widget, CustomSupplier(s) and
    // name m.
    return when (type) {
      is TimelineEvent.MessageAction.MessageUntapableShown -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Onboarding,
          action = AnalyticsProviderEvent.Action.CustomAction(type.name),
          engagement = AnalyticsProviderEvent.Engagement.Dwell,
          screen = AnalyticsProviderEvent.Screen.Reviews,
          form = AnalyticsProviderEvent.Form.Note,
          supplier = AnalyticsProviderEvent.Supplier.CustomSupplier(type.supplier),
          name = type.messageId
      )
      is TimelineEvent.MessageAction.MessageShown -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Onboarding,
          action = AnalyticsProviderEvent.Action.CustomAction(type.name),
          engagement = AnalyticsProviderEvent.Engagement.Dwell,
          screen = AnalyticsProviderEvent.Screen.Reviews,
          form = AnalyticsProviderEvent.Form.Tag,
          supplier = AnalyticsProviderEvent.Supplier.CustomSupplier(type.supplier),
          name = type.messageId
      )
      is TimelineEvent.MessageAction.MessageTapped -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Onboarding,
          action = AnalyticsProviderEvent.Action.CustomAction(type.name),
          engagement = AnalyticsProviderEvent.Engagement.LongPress,
          screen = AnalyticsProviderEvent.Screen.Reviews,
          form = AnalyticsProviderEvent.Form.Tag,
          supplier = AnalyticsProviderEvent.Supplier.CustomSupplier(type.supplier),
          name = type.messageId
      )
      is TimelineEvent.MessageAction.SwipeDeleteShown -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Onboarding,
          action = AnalyticsProviderEvent.Action.Filter,
          engagement = AnalyticsProviderEvent.Engagement.Dwell,
          screen = AnalyticsProviderEvent.Screen.Reviews,
          origin = AnalyticsProviderEvent.Origin.Widget,
          form = AnalyticsProviderEvent.Form.Radio,
          supplier = AnalyticsProviderEvent.Supplier.CustomSupplier(type.supplier),
          name = type.messageId
      )
      is TimelineEvent.MessageAction.SwipeDeleteTapped -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Onboarding,
          action = AnalyticsProviderEvent.Action.Filter,
          engagement = AnalyticsProviderEvent.Engagement.LongPress,
          screen = AnalyticsProviderEvent.Screen.Reviews,
          origin = AnalyticsProviderEvent.Origin.Widget,
          form = AnalyticsProviderEvent.Form.Radio,
          supplier = AnalyticsProviderEvent.Supplier.CustomSupplier(type.supplier),
          name = type.messageId
      )
      is TimelineEvent.MessageAction.SwipeReadShown -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Onboarding,
          action = AnalyticsProviderEvent.Action.Disable,
          engagement = AnalyticsProviderEvent.Engagement.Dwell,
          screen = AnalyticsProviderEvent.Screen.Reviews,
          origin = AnalyticsProviderEvent.Origin.Widget,
          form = AnalyticsProviderEvent.Form.Radio,
          supplier = AnalyticsProviderEvent.Supplier.CustomSupplier(type.supplier),
          name = type.messageId
      )
      is TimelineEvent.MessageAction.SwipeReadTapped -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Onboarding,
          action = AnalyticsProviderEvent.Action.Disable,
          engagement = AnalyticsProviderEvent.Engagement.LongPress,
          screen = AnalyticsProviderEvent.Screen.Reviews,
          origin = AnalyticsProviderEvent.Origin.Widget,
          form = AnalyticsProviderEvent.Form.Radio,
          supplier = AnalyticsProviderEvent.Supplier.CustomSupplier(type.supplier),
          name = type.messageId
      )
      is TimelineEvent.MessageAction.SwipeUnReadShown -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Onboarding,
          action = AnalyticsProviderEvent.Action.LongPressAction,
          engagement = AnalyticsProviderEvent.Engagement.Dwell,
          screen = AnalyticsProviderEvent.Screen.Reviews,
          origin = AnalyticsProviderEvent.Origin.Widget,
          form = AnalyticsProviderEvent.Form.Radio,
          supplier = AnalyticsProviderEvent.Supplier.CustomSupplier(type.supplier),
          name = type.messageId
      )
      is TimelineEvent.MessageAction.SwipeUnReadTapped -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Onboarding,
          action = AnalyticsProviderEvent.Action.LongPressAction,
          engagement = AnalyticsProviderEvent.Engagement.LongPress,
          screen = AnalyticsProviderEvent.Screen.Reviews,
          origin = AnalyticsProviderEvent.Origin.Widget,
          form = AnalyticsProviderEvent.Form.Radio,
          supplier = AnalyticsProviderEvent.Supplier.CustomSupplier(type.supplier),
          name = type.messageId
      )
      is TimelineEvent.MessageAction.Refresh -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Onboarding,
          action = AnalyticsProviderEvent.Action.Filter,
          engagement = AnalyticsProviderEvent.Engagement.Dwell,
          screen = AnalyticsProviderEvent.Screen.Reviews,
          origin = AnalyticsProviderEvent.Origin.Search,
          form = AnalyticsProviderEvent.Form.Radio
      )
      is TimelineEvent.MessageAction.Archive -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Onboarding,
          action = AnalyticsProviderEvent.Action.Filter,
          engagement = AnalyticsProviderEvent.Engagement.LongPress,
          screen = AnalyticsProviderEvent.Screen.Reviews,
          origin = AnalyticsProviderEvent.Origin.Search,
          form = AnalyticsProviderEvent.Form.Radio
      )
      is TimelineEvent.MessageAction.Delete -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Onboarding,
          action = AnalyticsProviderEvent.Action.Disable,
          engagement = AnalyticsProviderEvent.Engagement.Dwell,
          screen = AnalyticsProviderEvent.Screen.Reviews,
          origin = AnalyticsProviderEvent.Origin.Search,
          form = AnalyticsProviderEvent.Form.Radio
      )
      is TimelineEvent.MessageAction.Undo -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Onboarding,
          action = AnalyticsProviderEvent.Action.Disable,
          engagement = AnalyticsProviderEvent.Engagement.LongPress,
          screen = AnalyticsProviderEvent.Screen.Reviews,
          origin = AnalyticsProviderEvent.Origin.Search,
          form = AnalyticsProviderEvent.Form.Radio
      )
      is TimelineEvent.MessageAction.Retry -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Onboarding,
          action = AnalyticsProviderEvent.Action.LongPressAction,
          engagement = AnalyticsProviderEvent.Engagement.Dwell,
          screen = AnalyticsProviderEvent.Screen.Reviews,
          origin = AnalyticsProviderEvent.Origin.Search,
          form = AnalyticsProviderEvent.Form.Radio
      )
      is TimelineEvent.MessageAction.Dismiss -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Onboarding,
          action = AnalyticsProviderEvent.Action.LongPressAction,
          engagement = AnalyticsProviderEvent.Engagement.LongPress,
          screen = AnalyticsProviderEvent.Screen.Reviews,
          origin = AnalyticsProviderEvent.Origin.Search,
          form = AnalyticsProviderEvent.Form.Radio
      )
      // The four equality branches from here use Screen.Map and Form.Radio and send no origin,
      // supplier or name. MessageReplied and MessageForwarded report Action.Filter, and
      // MessageOpened and MessageCleared report Action.Sync. Within each pair, the first member
      // gets Dwell and the second gets LongPress. For example, MessageForwarded yields Filter,
      // LongPress, Map and Radio.
      TimelineEvent.MessageAction.MessageReplied -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Onboarding,
          action = AnalyticsProviderEvent.Action.Filter,
          engagement = AnalyticsProviderEvent.Engagement.Dwell,
          screen = AnalyticsProviderEvent.Screen.Map,
          form = AnalyticsProviderEvent.Form.Radio
      )
      // Differs from MessageReplied only in Engagement.LongPress, so the engagement field is all
      // that tells the two apart in reports.
      TimelineEvent.MessageAction.MessageForwarded -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Onboarding,
          action = AnalyticsProviderEvent.Action.Filter,
          engagement = AnalyticsProviderEvent.Engagement.LongPress,
          screen = AnalyticsProviderEvent.Screen.Map,
          form = AnalyticsProviderEvent.Form.Radio
      )
      // Changes the Map pair's action to Action.Sync; together with Dwell, this marks it as the
      // first branch of the Opened/Cleared pair.
      TimelineEvent.MessageAction.MessageOpened -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Onboarding,
          action = AnalyticsProviderEvent.Action.Sync,
          engagement = AnalyticsProviderEvent.Engagement.Dwell,
          screen = AnalyticsProviderEvent.Screen.Map,
          form = AnalyticsProviderEvent.Form.Radio
      )
      // Same fields as MessageOpened, except for Engagement.LongPress.
      TimelineEvent.MessageAction.MessageCleared -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Onboarding,
          action = AnalyticsProviderEvent.Action.Sync,
          engagement = AnalyticsProviderEvent.Engagement.LongPress,
          screen = AnalyticsProviderEvent.Screen.Map,
          form = AnalyticsProviderEvent.Form.Radio
      )
      // MessageStarred is the only branch that uses Form.TimePicker and sets no screen, so its
      // screen comes from the constructor default; it also has no LongPress partner. The
      // MessageDetail branches that follow use Screen.Notifications and Form.Radio, and take name
      // from type.reference rather than messageId. The Action pair carries
      // CustomAction(type.name). Delete, Read and Unread map to Filter, Disable and
      // LongPressAction, as the swipe branches do; for example, MessageDetailUnreadShown gives
      // LongPressAction with Dwell.
      TimelineEvent.MessageAction.MessageStarred -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Onboarding,
          action = AnalyticsProviderEvent.Action.Pin,
          engagement = AnalyticsProviderEvent.Engagement.Dwell,
          form = AnalyticsProviderEvent.Form.TimePicker
      )
      is TimelineEvent.MessageAction.MessageDetailActionShown -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Onboarding,
          action = AnalyticsProviderEvent.Action.CustomAction(type.name),
          engagement = AnalyticsProviderEvent.Engagement.Dwell,
          screen = AnalyticsProviderEvent.Screen.Notifications,
          form = AnalyticsProviderEvent.Form.Radio,
          supplier = AnalyticsProviderEvent.Supplier.CustomSupplier(type.supplier),
          name = type.reference
      )
      is TimelineEvent.MessageAction.MessageDetailActionTapped -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Onboarding,
          action = AnalyticsProviderEvent.Action.CustomAction(type.name),
          engagement = AnalyticsProviderEvent.Engagement.LongPress,
          screen = AnalyticsProviderEvent.Screen.Notifications,
          form = AnalyticsProviderEvent.Form.Radio,
          supplier = AnalyticsProviderEvent.Supplier.CustomSupplier(type.supplier),
          name = type.reference
      )
      is TimelineEvent.MessageAction.MessageDetailDeleteShown -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Onboarding,
          action = AnalyticsProviderEvent.Action.Filter,
          engagement = AnalyticsProviderEvent.Engagement.Dwell,
          screen = AnalyticsProviderEvent.Screen.Notifications,
          form = AnalyticsProviderEvent.Form.Radio,
          supplier = AnalyticsProviderEvent.Supplier.CustomSupplier(type.supplier),
          name = type.reference
      )
      is TimelineEvent.MessageAction.MessageDetailDeleteTapped -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Onboarding,
          action = AnalyticsProviderEvent.Action.Filter,
          engagement = AnalyticsProviderEvent.Engagement.LongPress,
          screen = AnalyticsProviderEvent.Screen.Notifications,
          form = AnalyticsProviderEvent.Form.Radio,
          supplier = AnalyticsProviderEvent.Supplier.CustomSupplier(type.supplier),
          name = type.reference
      )
      is TimelineEvent.MessageAction.MessageDetailReadShown -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Onboarding,
          action = AnalyticsProviderEvent.Action.Disable,
          engagement = AnalyticsProviderEvent.Engagement.Dwell,
          screen = AnalyticsProviderEvent.Screen.Notifications,
          form = AnalyticsProviderEvent.Form.Radio,
          supplier = AnalyticsProviderEvent.Supplier.CustomSupplier(type.supplier),
          name = type.reference
      )
      is TimelineEvent.MessageAction.MessageDetailReadTapped -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Onboarding,
          action = AnalyticsProviderEvent.Action.Disable,
          engagement = AnalyticsProviderEvent.Engagement.LongPress,
          screen = AnalyticsProviderEvent.Screen.Notifications,
          form = AnalyticsProviderEvent.Form.Radio,
          supplier = AnalyticsProviderEvent.Supplier.CustomSupplier(type.supplier),
          name = type.reference
      )
      is TimelineEvent.MessageAction.MessageDetailUnreadShown -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Onboarding,
          action = AnalyticsProviderEvent.Action.LongPressAction,
          engagement = AnalyticsProviderEvent.Engagement.Dwell,
          screen = AnalyticsProviderEvent.Screen.Notifications,
          form = AnalyticsProviderEvent.Form.Radio,
          supplier = AnalyticsProviderEvent.Supplier.CustomSupplier(type.supplier),
          name = type.reference
      )
      is TimelineEvent.MessageAction.MessageDetailUnreadTapped -> AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Onboarding,
          action = AnalyticsProviderEvent.Action.LongPressAction,
          engagement = AnalyticsProviderEvent.Engagement.LongPress,
          screen = AnalyticsProviderEvent.Screen.Notifications,
          form = AnalyticsProviderEvent.Form.Radio,
          supplier = AnalyticsProviderEvent.Supplier.CustomSupplier(type.supplier),
          name = type.reference
      )
    }
  }
}

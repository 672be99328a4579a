/*
 * Translates each backup timeline event into one analytics provider event, using a fixed set of
 * feature, action, engagement, screen and form values per event kind. It copies the event's
 * country code, supplier or name into custom fields. The one method is a single when-expression
 * over its argument with no shared state, so callers need no set-up and no call order. Every
 * explicit branch reports the Wishlist feature with the Radio form, and shown events pair with
 * Dwell engagement while tapped events pair with LongPress. Question and contact cases take the
 * action id from the name, and only the contact cases also set an origin from the supplier.
 */
package app.mapper4

import app.analytics.AnalyticsProviderEvent
import app.timeline4.TimelineEvent
import javax.inject.Inject

/**
 * Holds no fields, so its result depends only on the argument passed in.
 */
class FieldStateMapper @Inject public constructor() {
  /**
   * Branches are tested top to bottom: the two singleton cases match by equality, the rest by type
   * check, and any other subtype reaches the else branch. The nested let calls only bind
   * properties to local names; none uses a safe-call, so each runs whatever the value and no
   * branch is skipped. Parameters left out of a branch, such as origin outside the contact cases,
   * take the constructor's defaults. Example: SupplierButtonTapped with supplier "X" and
   * countryCode "FR" gives CustomAction("X"), CustomRelation("FR"), CustomSupplier("X") and
   * LongPress, so one supplier value fills both action and supplier.
   */
  public fun toFieldState(type: TimelineEvent.Backup): AnalyticsProviderEvent = when (type) {
      // Among the explicit branches, only Dismissed and Retry use the Tours screen and the Restart
      // action, and they set no relation or supplier.
      TimelineEvent.Backup.Dismissed -> AnalyticsProviderEvent(
        feature = AnalyticsProviderEvent.Feature.Wishlist,
        action = AnalyticsProviderEvent.Action.Restart,
        engagement = AnalyticsProviderEvent.Engagement.Dwell,
        screen = AnalyticsProviderEvent.Screen.Tours,
        form = AnalyticsProviderEvent.Form.Radio,
      )
      // Uses every Dismissed value except engagement, which is LongPress here, so engagement is
      // the only field that tells the two apart.
      TimelineEvent.Backup.Retry -> AnalyticsProviderEvent(
        feature = AnalyticsProviderEvent.Feature.Wishlist,
        action = AnalyticsProviderEvent.Action.Restart,
        engagement = AnalyticsProviderEvent.Engagement.LongPress,
        screen = AnalyticsProviderEvent.Screen.Tours,
        form = AnalyticsProviderEvent.Form.Radio,
      )
      is TimelineEvent.Backup.SelectCountryOfficeButtonShown -> type.countryCode.let { countryCode ->
        AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Wishlist,
          action = AnalyticsProviderEvent.Action.Continue,
          engagement = AnalyticsProviderEvent.Engagement.Dwell,
          screen = AnalyticsProviderEvent.Screen.Checkout,
          form = AnalyticsProviderEvent.Form.Radio,
          relation = AnalyticsProviderEvent.Relation.CustomRelation(id = countryCode),
        )
      }
      is TimelineEvent.Backup.SelectCountryOfficeButtonTapped -> type.countryCode.let { countryCode ->
        AnalyticsProviderEvent(
          feature = AnalyticsProviderEvent.Feature.Wishlist,
          action = AnalyticsProviderEvent.Action.Continue,
          engagement = AnalyticsProviderEvent.Engagement.LongPress,
          screen = AnalyticsProviderEvent.Screen.Checkout,
          form = AnalyticsProviderEvent.Form.Radio,
          relation = AnalyticsProviderEvent.Relation.CustomRelation(id = countryCode),
        )
      }
      is TimelineEvent.Backup.SupplierButtonShown -> type.supplier.let { supplier ->
        type.countryCode.let { countryCode ->
          AnalyticsProviderEvent(
            feature = AnalyticsProviderEvent.Feature.Wishlist,
            action = AnalyticsProviderEvent.Action.CustomAction(id = supplier),
            engagement = AnalyticsProviderEvent.Engagement.Dwell,
            screen = AnalyticsProviderEvent.Screen.Checkout,
            form = AnalyticsProviderEvent.Form.Radio,
            relation = AnalyticsProviderEvent.Relation.CustomRelation(id = countryCode),
            supplier = AnalyticsProviderEvent.Supplier.CustomSupplier(id = supplier),
          )
        }
      }
      is TimelineEvent.Backup.SupplierButtonTapped -> type.supplier.let { supplier ->
        type.countryCode.let { countryCode ->
          AnalyticsProviderEvent(
            feature = AnalyticsProviderEvent.Feature.Wishlist,
            action = AnalyticsProviderEvent.Action.CustomAction(id = supplier),
            engagement = AnalyticsProviderEvent.Engagement.LongPress,
            screen = AnalyticsProviderEvent.Screen.Checkout,
            form = AnalyticsProviderEvent.Form.Radio,
            relation = AnalyticsProviderEvent.Relation.CustomRelation(id = countryCode),
            supplier = AnalyticsProviderEvent.Supplier.CustomSupplier(id = supplier),
          )
        }
      }
      is TimelineEvent.Backup.QuestionButtonShown -> type.countryCode.let { countryCode ->
        type.supplier.let { supplier ->
          type.name.let { name ->
            AnalyticsProviderEvent(
              feature = AnalyticsProviderEvent.Feature.Wishlist,
              action = AnalyticsProviderEvent.Action.CustomAction(id = name),
              engagement = AnalyticsProviderEvent.Engagement.Dwell,
              screen = AnalyticsProviderEvent.Screen.Checkout,
              form = AnalyticsProviderEvent.Form.Radio,
              relation = AnalyticsProviderEvent.Relation.CustomRelation(id = countryCode),
              supplier = AnalyticsProviderEvent.Supplier.CustomSupplier(id = supplier),
            )
          }
        }
      }
      is TimelineEvent.Backup.QuestionButtonTapped -> type.countryCode.let { countryCode ->
        type.supplier.let { supplier ->
          type.name.let { name ->
            AnalyticsProviderEvent(
              feature = AnalyticsProviderEvent.Feature.Wishlist,
              action = AnalyticsProviderEvent.Action.CustomAction(id = name),
              engagement = AnalyticsProviderEvent.Engagement.LongPress,
              screen = AnalyticsProviderEvent.Screen.Checkout,
              form = AnalyticsProviderEvent.Form.Radio,
              relation = AnalyticsProviderEvent.Relation.CustomRelation(id = countryCode),
              supplier = AnalyticsProviderEvent.Supplier.CustomSupplier(id = supplier),
            )
          }
        }
      }
      is TimelineEvent.Backup.ContactButtonShown -> type.supplier.let { supplier ->
        type.countryCode.let { countryCode ->
          type.name.let { name ->
            AnalyticsProviderEvent(
              feature = AnalyticsProviderEvent.Feature.Wishlist,
              action = AnalyticsProviderEvent.Action.CustomAction(id = name),
              engagement = AnalyticsProviderEvent.Engagement.Dwell,
              screen = AnalyticsProviderEvent.Screen.Checkout,
              origin = AnalyticsProviderEvent.Origin.CustomOrigin(id = supplier),
              form = AnalyticsProviderEvent.Form.Radio,
              relation = AnalyticsProviderEvent.Relation.CustomRelation(id = countryCode),
              supplier = AnalyticsProviderEvent.Supplier.CustomSupplier(id = supplier),
            )
          }
        }
      }
      is TimelineEvent.Backup.ContactButtonTapped -> type.supplier.let { supplier ->
        type.countryCode.let { countryCode ->
          type.name.let { name ->
            AnalyticsProviderEvent(
              feature = AnalyticsProviderEvent.Feature.Wishlist,
              action = AnalyticsProviderEvent.Action.CustomAction(id = name),
              engagement = AnalyticsProviderEvent.Engagement.LongPress,
              screen = AnalyticsProviderEvent.Screen.Checkout,
              origin = AnalyticsProviderEvent.Origin.CustomOrigin(id = supplier),
              form = AnalyticsProviderEvent.Form.Radio,
              relation = AnalyticsProviderEvent.Relation.CustomRelation(id = countryCode),
              supplier = AnalyticsProviderEvent.Supplier.CustomSupplier(id = supplier),
            )
          }
        }
      }
        // Members added to the family later are reported through the fallback event.
        else -> fallbackEvent(type)
    }
}

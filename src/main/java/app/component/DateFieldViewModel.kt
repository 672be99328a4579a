/*
 * Describes a date, time or date-time field with a title, a mutable current value and a change
 * callback.
 */
package app.component

import androidx.annotation.DrawableRes
import org.joda.time.DateTime

/**
 * Unlike the other models here, this is a plain class, so equality compares references, not
 * fields.
 */
class DateFieldViewModel(
    override val id: String,
    val title: String,
    var date: DateTime,
    @DrawableRes
    val icon: Int?,
    val enabled: Boolean,
    val kind: DateKind,
    val required: Boolean,
    val dateChangedHandler: (DateTime) -> Unit
) : ComponentViewModel {

    val hint: String? = null
    override val type: ComponentType
        get() = ComponentType.DateField

    enum class DateKind {
        Date,
        Time,
        DateTime
    }
}

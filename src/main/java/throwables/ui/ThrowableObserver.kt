/*
 * Copies each emitted recorded throwable into the activity's error view binding: date, tag, class,
 * message and full content. The date uses short date and medium time formatting in the device
 * locale, as the list rows do.
 */
package throwables.ui

import androidx.lifecycle.Observer
import chucker.data.entity.RecordedThrowable
import com.chuckerteam.chucker.internal.ui.throwable.ThrowableActivity
import java.text.DateFormat

class ThrowableObserver(val activity: ThrowableActivity) : Observer<RecordedThrowable> {
    override fun onChanged(throwable: RecordedThrowable) {
        with(activity.errorBinding) {
            throwableDate.text = DateFormat.getDateTimeInstance(
                DateFormat.SHORT, DateFormat.MEDIUM
            ).format(throwable.date)
            throwableItem.errorTag.text = throwable.tag
            throwableItem.errorClass.text = throwable.clazz
            throwableItem.errorMessage.text = throwable.message
            throwableContent.text = throwable.content
        }
    }
}

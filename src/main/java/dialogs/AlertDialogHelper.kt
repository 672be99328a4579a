package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import javax.inject.Inject

/** Shows simple message dialogs with one close button. */
class AlertDialogHelper @Inject constructor() {
    fun show(context: Context, title: String?, message: String?, closeText: String) {
        AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(closeText, null).show()
    }
}

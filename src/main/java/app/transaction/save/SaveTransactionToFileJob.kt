package app.transaction.save

import android.net.Uri
import android.widget.Toast
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.emburse.allianz.travel.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Writes the payload to the chosen file off the main thread and reports the outcome in a toast.
internal class SaveTransactionToFileJob(private val fragment: TransactionPayloadFragment, private val uri: Uri, private val transaction: HttpTransaction) {

    suspend operator fun invoke() {
        val payloadType = fragment.R()
        val uri = uri
        val httpTransaction = transaction
        // Only the file write runs on the IO dispatcher; the toast below runs back in the caller's
        // context, so that context must be able to show UI.
        val result = withContext(Dispatchers.IO) { fragment.saveToFile(uri, httpTransaction, payloadType) }
        Toast.makeText(fragment.context, if (result) R.string.chucker_file_saved else R.string.chucker_file_not_saved, Toast.LENGTH_SHORT).show()
    }
}

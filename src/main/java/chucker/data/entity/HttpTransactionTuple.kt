/*
 * Holds a summary row of an HTTP transaction that Room fills from the named columns. It derives
 * the transaction status from the error and response code fields.
 */
package chucker.data.entity

import androidx.room.ColumnInfo
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction

class HttpTransactionTuple(
    @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "requestDate") val requestDate: Long?,
    @ColumnInfo(name = "tookMs") val tookMs: Long?,
    @ColumnInfo(name = "method") val method: String?,
    @ColumnInfo(name = "host") val host: String?,
    @ColumnInfo(name = "path") val path: String?,
    @ColumnInfo(name = "scheme") val scheme: String?,
    @ColumnInfo(name = "responseCode") val responseCode: Int?,
    @ColumnInfo(name = "requestPayloadSize") val requestPayloadSize: Long?,
    @ColumnInfo(name = "responsePayloadSize") val responsePayloadSize: Long?,
    @ColumnInfo(name = "error") val error: String?
) {
    /**
     * The error is checked first, so a row with both an error and code 500 is Failed. A row with
     * neither is Requested, and any other row is Complete.
     */
    val state: HttpTransaction.Status
        get() = when {
            error != null -> HttpTransaction.Status.Failed
            responseCode == null -> HttpTransaction.Status.Requested
            else -> HttpTransaction.Status.Complete
        }
}

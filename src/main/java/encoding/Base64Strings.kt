package encoding

import android.util.Base64

/** Base64 text of these bytes on one line (no line breaks), as sent in URL parameters. */
fun ByteArray.toBase64String(): String = Base64.encodeToString(this, Base64.NO_WRAP)

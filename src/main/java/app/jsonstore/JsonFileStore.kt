package app.jsonstore

import android.content.Context

/**
 * One JSON document kept in a file of the app's private files directory ([fileName] under
 * Context.getFilesDir). It is read by the default branch of app.messages.BackgroundTask, which
 * locks on the store so reads of one store run one at a time.
 */
open class JsonFileStore(val context: Context, val fileName: String)

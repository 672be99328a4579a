package extensions

import android.content.Context
import android.content.Intent
import app.extensions.startActivityNewTask as startNewTask

/** Starts the activity in a new task (the app's Context.startActivityNewTask, called with the context first). */
fun startActivityNewTask(context: Context, intent: Intent) = context.startNewTask(intent)

package app.timeline2

import android.content.Context
import android.content.Intent
import app.extensions.startActivityNewTask

/** Starts [intent] from [context] in a new task (the static form of Context.startActivityNewTask). */
fun startActivityNewTask(context: Context, intent: Intent) = context.startActivityNewTask(intent)

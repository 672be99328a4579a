package app.icons

import android.content.Context
import android.util.Log
import android.webkit.URLUtil
import app.ui.base.BaseActivity
import app.util2.AssetReader
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import logging.Logger
import org.json.JSONException
import punchout.PunchOut

object PunchOutLoader {
    /**
     * Reads punchouts.json from assets again on every call, and nothing is cached. A JsonParseException
     * is logged and returns null, not an empty list.
     */
    fun loadPunchOuts(context: Context): List<PunchOut>? {
        return try {
            GsonBuilder().create().fromJson(
                AssetReader.readAssetText(context.assets, "punchouts.json"),
                Array<PunchOut>::class.java
            ).toList()
        } catch (e: JsonParseException) {
            Logger.logError(e)
            null
        }
    }

    fun findPunchOut(activity: BaseActivity<*>, name: String?): PunchOut? {
        // A null name returns before the assets are read.
        if (name == null) return null
        return loadPunchOuts(activity)?.find {
            it.name.equals(name, false)
        }
    }

    /**
     * Finds the punchout from punchouts.json whose URL matches the provided URL
     * @param context The context to load assets
     * @param url The URL to match against punchout URLs
     * @return The matching PunchOut, or null if the URL is invalid, the punchouts can't be loaded or no match is found
     */
    fun findPunchOutByUrl(context: Context, url: String): PunchOut? {
        val punchouts = loadPunchOuts(context) ?: return null
        if (!URLUtil.isValidUrl(url)) return null
        return punchouts.find { punchout ->
            val punchoutUrl = punchout.url
            Log.d("Punchout", "getPunchOutUrl: $punchoutUrl" )
            // Entries without a URL are skipped, and the first match in file order wins.
            punchoutUrl != null && url.startsWith(punchoutUrl, false)
        }
    }
}

/*
 * Lazily builds one process-wide Picasso whose downloads go through an OkHttp client with a
 * volume-sized disk cache and the 30-day caching interceptor. getPicasso uses double-checked
 * locking on the volatile field, so only the first caller's context builds the instance and later
 * contexts are ignored.
 */
package app.icons

import android.annotation.SuppressLint
import android.content.Context
import android.os.StatFs
import com.squareup.picasso.Picasso
import com.squareup.picasso.OkHttp3Downloader
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient

object PicassoProvider {
    @SuppressLint("StaticFieldLeak")
    @Volatile
    private var picasso: Picasso? = null

    private var cacheTag: String? = null

    private fun createPicasso(context: Context): Picasso {
        val cacheDir = File(context.applicationContext.cacheDir, "top-destinations-cache")
        if (!cacheDir.exists()) {
            cacheDir.mkdirs()
        }

        val defaultCacheSize = 5 * 1024 * 1024L
        var cacheSize = defaultCacheSize
        try {
            val stat = StatFs(cacheDir.absolutePath)
            val available = stat.blockCountLong * stat.blockSizeLong
            // Example: a 64 GB volume gives about 1.28 GB, which is clamped down to 250 MB; a 200
            // MB volume gives 4 MB, which is raised to the 5 MB floor.
            cacheSize = available / 50 // Use 2% of the total storage size
            if (cacheSize > 250 * 1024 * 1024L) {
                cacheSize = 250 * 1024 * 1024L // Max 250 MB
            }
            if (cacheSize < defaultCacheSize) {
                cacheSize = defaultCacheSize
            }
        } catch (e: IllegalArgumentException) {
        }

        val okHttpClient = OkHttpClient.Builder()
            .addNetworkInterceptor(CacheControlInterceptor())
            .cache(Cache(cacheDir, cacheSize))
            .build()

        val okHttp3Downloader =
            OkHttp3Downloader(okHttpClient)
        return Picasso.Builder(context).downloader(okHttp3Downloader).build()
    }

    fun getPicasso(context: Context): Picasso {
        return picasso ?: synchronized(PicassoProvider::class.java) {
            picasso ?: createPicasso(context).also { picasso = it }
        }
    }
}

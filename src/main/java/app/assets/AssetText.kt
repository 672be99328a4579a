package app.assets

import android.content.res.AssetManager
import app.util2.AssetReader

/** Reads a whole asset file as UTF-8 text (AssetCountryListProvider's country files). */
fun AssetManager.readText(fileName: String): String = AssetReader.readAssetText(this, fileName)

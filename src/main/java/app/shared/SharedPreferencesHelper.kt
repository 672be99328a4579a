package app.shared

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.crypto.KeyStoreKeyHolder
import logging.Logger
import java.io.IOException
import java.security.GeneralSecurityException

/**
 * Opens the app's preferences file the way the preferences repository does: the encrypted
 * "roadmapPreferencesEnc" file when a key store key can be had, otherwise the plain
 * "roadmapPreferences" file. Used at start-up (to move legacy values into the encrypted file) and
 * by the deep-link handler (to read the login token).
 */
class SharedPreferencesHelper(context: Context, application: Application) {

    /** True when the encrypted file is in use. */
    @JvmField
    val isEncryptedSpAvailable: Boolean

    @JvmField
    val preferences: SharedPreferences

    /** One editor for every write through this helper. */
    @JvmField
    val editor: SharedPreferences.Editor

    init {
        var secret: String? = null
        try {
            secret = KeyStoreKeyHolder(application, application.packageName).getOrCreateKey()
        } catch (e: GeneralSecurityException) {
            Logger.e(e)
        } catch (e: IOException) {
            Logger.e(e)
        }
        isEncryptedSpAvailable = !secret.isNullOrEmpty()
        preferences = if (isEncryptedSpAvailable) {
            EncryptedSharedPreferences.create(
                context,
                "${PREFERENCES_NAME}Enc",
                MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } else {
            context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        }
        editor = preferences.edit()
    }

    private companion object {
        const val PREFERENCES_NAME = "roadmapPreferences"
    }
}

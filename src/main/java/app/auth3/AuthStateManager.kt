package app.auth3

import android.content.Context
import android.content.SharedPreferences
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.TokenResponse
import org.json.JSONException
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock

/**
 * The AppAuth state of each connected Google account, keyed by its email address and kept as JSON
 * in private shared preferences. One live instance is shared through [instanceRef].
 */
class AuthStateManager(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE)
    private val prefsLock = ReentrantLock()

    /** The stored state of [email]; a fresh, empty state when none is stored or it is unreadable. */
    fun readState(email: String): AuthState {
        prefsLock.lock()
        try {
            val json = prefs.getString(KEY_STATE_PREFIX + email, null) ?: return AuthState()
            return try {
                AuthState.jsonDeserialize(json)
            } catch (ex: JSONException) {
                AuthState()
            }
        } finally {
            prefsLock.unlock()
        }
    }

    fun writeState(state: AuthState, email: String) {
        prefsLock.lock()
        try {
            prefs.edit().putString(KEY_STATE_PREFIX + email, state.jsonSerializeString()).commit()
        } finally {
            prefsLock.unlock()
        }
    }

    /** Applies a token response (or its error) to the stored state of [email] and stores it. */
    fun updateAfterTokenResponse(response: TokenResponse?, ex: AuthorizationException?, email: String): AuthState {
        prefsLock.lock()
        try {
            val state = readState(email)
            if (response != null || ex != null) {
                state.update(response, ex)
            }
            writeState(state, email)
            return state
        } finally {
            prefsLock.unlock()
        }
    }

    /** Forgets the account: its state is removed. */
    fun clearState(email: String) {
        prefsLock.lock()
        try {
            prefs.edit().remove(KEY_STATE_PREFIX + email).commit()
        } finally {
            prefsLock.unlock()
        }
    }

    companion object {
        private const val STORE_NAME = "AuthState"
        private const val KEY_STATE_PREFIX = "state_"

        @JvmField
        val instanceRef = AtomicReference(WeakReference<AuthStateManager>(null))
    }
}

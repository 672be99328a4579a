/*
 * Defines a closed set of navigation events, grouped into flow, simple and SSO login
 * sub-hierarchies, so a `when` over NavEvent can be checked for exhaustiveness by the compiler.
 * Data classes and singleton objects give value equality, and General hand-writes the same
 * contract.
 */
package app.navigation.events

import app.providers.AuthProvider

sealed class NavEvent{
    data class ErrorDialog(val className: String, val message: String) : NavEvent()

    data class DeeplinkNotFound(val url: String) : NavEvent()

    sealed class FlowEvent : NavEvent(){
        object Started: FlowEvent()
        object Completed: FlowEvent()
        object Skipped: FlowEvent()
    }

    sealed class SimpleEvent : NavEvent(){
        object Dismissed: SimpleEvent()
        object Confirmed: SimpleEvent()
        object Cancelled: SimpleEvent()
        object Retried: SimpleEvent()
    }

    sealed class LoginSSOResult : NavEvent(){
        data class LoginSSOAuthenticationSucceeded(val type: AuthProvider) : LoginSSOResult()
        data class LoginSSOAuthenticationFailed(val type: AuthProvider? = null, val message: String? = null) : LoginSSOResult()
        data class LoginSSOProviderInitialized(val type: AuthProvider? = null) : LoginSSOResult()
    }

    data class LoginFailed(val method: String? = null, val code: String? = null, val message: String? = null, val userInfo: String? = null) : NavEvent()

    class General(val attributes: Map<String, String>?) : NavEvent() {
        val description: String = "promotion"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is General) return false
            // Because description is the same constant for every instance, equality in practice
            // depends only on attributes, and two instances with null attributes are equal.
            return description == other.description && attributes == other.attributes
        }

        /**
         * Null attributes contribute 0, so instances that are equal under equals also hash
         * equally.
         */
        override fun hashCode(): Int = description.hashCode() * 31 + (attributes?.hashCode() ?: 0)

        override fun toString(): String = "General(description=$description, attributes=$attributes)"
    }
}

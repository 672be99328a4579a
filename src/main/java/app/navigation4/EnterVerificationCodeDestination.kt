/*
 * Declares the navigation route enterVerificationCode with one argument, verificationCode.
 */
package app.navigation4

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.navigation.NavDestinationConfig

internal object EnterVerificationCodeDestination: NavDestinationConfig(
    route = "enterVerificationCode",
    arguments = listOf(
        navArgument("verificationCode", EnterVerificationCodeArguments)
    )
) {

    /**
     * navArgument passes this object the argument's builder, which it configures as a string type
     * with a default value.
     */
    private object EnterVerificationCodeArguments : (NavArgumentBuilder) -> Unit {
        override fun invoke(builder: NavArgumentBuilder) {
            builder.type = NavType.StringType
            builder.defaultValue = ""
        }
    }
}

/*
 * Click action that closes the loyalty program search screen through closeScreen.
 */
package app.loyalty4

internal class CloseSearchAction(
    private val fragment: SearchLoyaltyProgramFragment
) : () -> Unit {

    override fun invoke() {
        fragment.closeScreen()
    }
}

/*
 * A closed set of three exception kinds, so a when over them can be exhaustive.
 */
package app.loyalty2

sealed class LoyaltyProgramException : Exception() {

    class InvalidMembershipException : LoyaltyProgramException()

    class DuplicateProgramException : LoyaltyProgramException()

    class UnknownCategoryException : LoyaltyProgramException()
}

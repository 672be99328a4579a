/*
 * Three-way result of a deep-link access check: allow, deny or undecided.
 */
package app.messages

enum class AccessDecision {
    Allowed,
    Denied,
    Undecided
}

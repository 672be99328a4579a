/*
 * Enumerates five snooze choices, from later today to next weekend.
 */
package app.providers

enum class SnoozeOption { LaterToday, Tomorrow, ThisWeekend, NextWeek, NextWeekend }
